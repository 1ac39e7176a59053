/*
 * Backs a list of automation entries in which each row shows the entry's name and carries a delete
 * control alongside it. setData replaces the held entries and refreshes the list. getView wraps
 * the row layout and the delete layout in one DragDelItem, and every delete tap goes to the single
 * click listener passed to the constructor, which reads the row position from a tag on the tapped
 * view.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.milink.https.entity.AutomationEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.DragDelItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterAuto extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter fills this list only through setData, and getData hands out this same list
     * object, so changes made through it show up on the next refresh.
     */
    private List<AutomationEntity> mList = new ArrayList<>();
    private View.OnClickListener listener;

    public AdapterAuto(Context context, View.OnClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setData(List<AutomationEntity> list) {
        // The held list is emptied before copying, and null elements of the input are dropped, so
        // an input of three entries with one null gives two rows.
        mList.removeAll(mList);
        for (AutomationEntity object : list) {
            if (object != null) {
                mList.add(object);
            }
        }
        notifyDataSetChanged();
    }

    public List<AutomationEntity> getData(){
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public AutomationEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            View inflate = inflater.inflate(R.layout.item_autolist, null);
            View inflateDel = inflater.inflate(R.layout.item_lv_del, null);
            // The two inflated layouts become one DragDelItem that serves as the recycled row. The
            // holder is bound against that combined view and stores itself as its tag, so a
            // recycled row gets its holder back through getTag.
            convertView = new DragDelItem(inflate, inflateDel);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AutomationEntity automation = getItem(position);

        holder.itemAutoName.setText(automation.getName());
        // The position is stored under the delete view's own id as the key, so the shared listener
        // can tell which row's delete was tapped. It is set again on every bind because rows are
        // reused for other positions.
        holder.itemDelTv.setTag(R.id.item_del_tv, position);
        holder.itemDelTv.setOnClickListener(listener);

        return convertView;
    }

    private String getDescribe(AutomationEntity rs) {
        return "";
    }

    class ViewHolder {
        @BindView(R.id.item_del_tv)
        TextView itemDelTv;
        @BindView(R.id.item_auto_name)
        TextView itemAutoName;

        ViewHolder(View view) {
            view.setTag(this);
            ButterKnife.bind(this, view);
        }
    }
}
