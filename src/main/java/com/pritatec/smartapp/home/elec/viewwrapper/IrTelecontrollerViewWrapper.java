/*
 * Drives the tile for an infrared remote. setDevice shows the remote icon and ctrl sends an
 * infrared open or close code. gotoActivity opens the remote control screen with the device id as
 * a string.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.enums.IRCode;
import com.pritatec.smartapp.home.elec.activity.HomeRemoteControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

public class IrTelecontrollerViewWrapper extends ElecViewWrapper {

    public IrTelecontrollerViewWrapper(View deviceView) {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice) {
        super.setDevice(objDevice);
        ivIcon.setImageResource(R.drawable.select_img_home_remote);
    }

    @Override
    public void ctrl() {
        boolean statusBeChanged = getDevStatus();
        // The return value of requestInfraredControl is never read, so setStatusChange always
        // receives 100 together with the state read before sending.
        int ret = 100;

        // A true status sends the CLOSE custom code and a false one sends OPEN.
        if (!statusBeChanged) {
            MiLinkSuperApi.requestInfraredControl(objDevice.getDevid(), IRCode.CustomCode.OPEN.getCode());
        } else {
            MiLinkSuperApi.requestInfraredControl(objDevice.getDevid(), IRCode.CustomCode.CLOSE.getCode());
        }
        setStatusChange(ret,statusBeChanged);
    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeRemoteControl.class);
        intent.putExtra("endpointId", objDevice.getDevid() + "");
        context.startActivity(intent);
    }
}
