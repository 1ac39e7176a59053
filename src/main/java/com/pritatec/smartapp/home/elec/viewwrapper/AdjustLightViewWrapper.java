/*
 * Binds a dimmable light to a home-screen tile. After the shared binding it sets the light icon
 * and, for a tile drawn as on, shows brightness. A tap sends one of two light-control commands,
 * chosen by the current on/off state, and hands the request result to the shared status update. A
 * long press opens HomeAdjustLight with the device id as a string extra.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.LightCtrlArgs;
import com.pritatec.milink.thing.helper.ElecStatus;
import com.pritatec.smartapp.home.elec.activity.HomeAdjustLight;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;

/**
 * 无极调光
 */
public class AdjustLightViewWrapper extends ElecViewWrapper {

    public AdjustLightViewWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_light_adjust);
        // selectBg is filled in by super.setDevice, so the base call must run first. Only tiles it
        // marked as 1 get this brightness text, which replaces the description the base wrote.
        if (selectBg == 1) {
            ElecStatus status = ElecStatus.parse(device.getValue());
            if (status != null) {
                int proForLight = DevHelp.getProForLight(status.getValue());
                // A brightness of 0 shows the open label instead of "0%". A value of 60 would show
                // "60%".
                if (proForLight == 0) {
                    tvStatus.setText(AppHolder.getString(R.string.ml_open));
                } else {
                    tvStatus.setText(proForLight + "%");
                }
            }
        }
    }

    @Override
    public void ctrl() {
        boolean currSts = getDevStatus();
        LightCtrlArgs ctrlArgs = currSts ? new LightCtrlArgs((byte) 10) : new LightCtrlArgs((byte) 9);
        setStatusChange(MiLinkSuperApi.requestLightControl(objDevice.getDevid(), ctrlArgs), currSts);
    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeAdjustLight.class);
        intent.putExtra("endpointId", "" + objDevice.getDevid());
        context.startActivity(intent);
    }
}
