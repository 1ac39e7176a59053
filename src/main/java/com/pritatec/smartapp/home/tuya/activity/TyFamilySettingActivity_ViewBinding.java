/*
 * Binds the activity's annotated view fields from the layout by id and releases them again. The
 * constructor looks up each required view under a root view and assigns it to the matching field
 * of the target; a missing view or wrong type makes the lookup fail. unbind nulls the same fields
 * and the held target, and it can succeed only once per binding.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyFamilySettingActivity_ViewBinding implements Unbinder {
    private TyFamilySettingActivity target;

    public TyFamilySettingActivity_ViewBinding(TyFamilySettingActivity target) {
        // Uses the window's decor view as the root, so the activity's content layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TyFamilySettingActivity_ViewBinding(TyFamilySettingActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the id is absent; ids such as
        // tv_add_menbers must match the layout exactly as spelled.
        target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
        target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
        target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
        target.constFamilyName = Utils.findRequiredViewAsType(source, R.id.const_family_name, "field 'constFamilyName'", ConstraintLayout.class);
        target.tvAddMembers = Utils.findRequiredViewAsType(source, R.id.tv_add_menbers, "field 'tvAddMembers'", TextView.class);
        target.recyFamilyMembers = Utils.findRequiredViewAsType(source, R.id.recy_family_menbers, "field 'recyFamilyMembers'", RecyclerView.class);
        target.tvDeleteFamily = Utils.findRequiredViewAsType(source, R.id.tv_delete_family, "field 'tvDeleteFamily'", TextView.class);
        target.imgCreateHome = Utils.findRequiredViewAsType(source, R.id.img_create_home, "field 'imgCreateHome'", ImageView.class);
        target.constManageRoom = Utils.findRequiredViewAsType(source, R.id.const_manage_room, "field 'constManageRoom'", ConstraintLayout.class);
        target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
        target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
        target.constTransferAuthority = Utils.findRequiredViewAsType(source, R.id.const_transfer_authority, "field 'constTransferAuthority'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TyFamilySettingActivity target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor filled, so a new binding must be added in both
        // places.
        target.titleNormalHint = null;
        target.titleBackBack = null;
        target.tvFamilyName = null;
        target.constFamilyName = null;
        target.tvAddMembers = null;
        target.recyFamilyMembers = null;
        target.tvDeleteFamily = null;
        target.imgCreateHome = null;
        target.constManageRoom = null;
        target.tvRoomNum = null;
        target.tvDeviceNumber = null;
        target.constTransferAuthority = null;
    }
}
