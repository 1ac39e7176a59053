/*
 * Binds a background-music tile: the music icon is set after the shared binding. A tap toggles
 * playback starting from the last stored device value and passes the request result and old state
 * to setStatusChange. A long press opens HomeMusicControl with the device id as a string extra.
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
public class IrBgmViewWrapper extends ElecViewWrapper {


    public IrBgmViewWrapper(View itemView) {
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
        // An unparsable stored value falls back to a new BgmCtrlArgs, whose default on/off state
        // then decides which way the toggle goes.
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
