/*
 * Binds IdCardListAdapter.ViewHolder to its card layout. The constructor finds each required view,
 * casts it to the field's type and stores it on the holder, then wires the upload and delete views
 * to the holder's onViewClicked. It keeps its own references to those two views so unbind can
 * detach their listeners after clearing the holder's fields.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class IdCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IdCardListAdapter.ViewHolder target;

    /**
     * Kept only so unbind can remove the click listeners once the holder's fields are nulled.
     */
    private View tvUpPictureView;
    private View tvDeleteView;

    public IdCardListAdapter$ViewHolder_ViewBinding(final IdCardListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
        target.imgIdCardState = Utils.findRequiredViewAsType(source, R.id.img_idcard_state, "field 'imgIdCardState'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        View view;
        // Fetched as a plain View first, because it needs both the typed field and a click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_upPicture, "field 'tvUpPicture' and method 'onViewClicked'");
        target.tvUpPicture = Utils.castView(view, R.id.tv_upPicture, "field 'tvUpPicture'", TextView.class);
        tvUpPictureView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, then hands the clicked view
        // to onViewClicked, which picks the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRenZhengUser = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_user, "field 'tvRenZhengUser'", TextView.class);
    }

    @Override
    public void unbind() {
        IdCardListAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCard = null;
        target.imgIdCardState = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvUpPicture = null;
        target.tvDelete = null;
        target.tvState = null;
        target.tvAddress = null;
        target.tvRenZhengUser = null;

        // Removing the listeners stops the views from referring to this binding and, through it,
        // to the holder.
        tvUpPictureView.setOnClickListener(null);
        tvUpPictureView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
