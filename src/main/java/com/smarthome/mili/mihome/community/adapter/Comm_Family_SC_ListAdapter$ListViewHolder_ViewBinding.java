/*
 * Binds the two child views of Comm_Family_SC_ListAdapter's row holder. The constructor finds
 * title_name and recy_used_list in the row view and stores them on the holder, failing if either
 * is missing or of another type. unbind clears both fields and the stored holder.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Comm_Family_SC_ListAdapter$ListViewHolder_ViewBinding implements Unbinder {
    private Comm_Family_SC_ListAdapter.ListViewHolder target;

    public Comm_Family_SC_ListAdapter$ListViewHolder_ViewBinding(Comm_Family_SC_ListAdapter.ListViewHolder target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.recyUsedList = Utils.findRequiredViewAsType(source, R.id.recy_used_list, "field 'recyUsedList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Comm_Family_SC_ListAdapter.ListViewHolder target = this.target;
        // A second unbind throws, because the stored holder is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.recyUsedList = null;
    }
}
