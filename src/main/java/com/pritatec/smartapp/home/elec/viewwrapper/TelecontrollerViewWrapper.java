/*
 * Shows a remote control tile with the remote icon. ctrl sends no command, so the only action is
 * gotoActivity, which opens the remote control screen with the device id as a string.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.smartapp.home.elec.activity.HomeRemoteControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

public class TelecontrollerViewWrapper extends ElecViewWrapper {

    public TelecontrollerViewWrapper(View deviceView) {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice) {
        super.setDevice(objDevice);
        ivIcon.setImageResource(R.drawable.select_img_home_remote);
    }

    @Override
    public void ctrl() {
    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeRemoteControl.class);
        // This uses the same key and string form as the infrared remote tile, so both open
        // HomeRemoteControl the same way.
        intent.putExtra("endpointId", objDevice.getDevid() + "");
        context.startActivity(intent);
    }
}
