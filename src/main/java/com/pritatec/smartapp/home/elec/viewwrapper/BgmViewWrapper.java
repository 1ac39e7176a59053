/*
 * Binds a background-music tile: the shared binding runs first, then the music icon is set. A tap
 * toggles playback starting from the device's last stored value and reports the request result,
 * with the old state, to setStatusChange. A long press opens HomeMusicControl with the device id
 * as a string extra.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.smartapp.home.elec.activity.HomeMusicControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

/**
 * 背景音乐
 */
public class BgmViewWrapper extends ElecViewWrapper {


    public BgmViewWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_music);
    }

    @Override
    public void ctrl() {
        boolean currSts = getDevStatus();
        BgmCtrlArgs ctrlArgs;
        // If the stored value cannot be parsed, a fresh BgmCtrlArgs is used instead. The toggle
        // then starts from that object's default on/off state.
        try {
            ctrlArgs = BgmCtrlArgs.parse(objDevice.getValue());
        } catch (Exception e) {
            ctrlArgs = new BgmCtrlArgs();
        }
        if (ctrlArgs.isTurnOn()) {
            ctrlArgs.turnOff();
        } else {
            ctrlArgs.turnOn();
        }
        setStatusChange(MiLinkSuperApi.requestBgmControl(objDevice.getDevid(), ctrlArgs), currSts);

    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeMusicControl.class);
        intent.putExtra("endpointId", "" + objDevice.getDevid());
        context.startActivity(intent);
    }
}
