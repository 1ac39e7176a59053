/*
 * Drives the tile for a smart socket. setDevice shows the socket icon. ctrl toggles the socket
 * through the dedicated socket switch request instead of the generic switch request. gotoActivity
 * opens the socket screen.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.elec.activity.HomeSocketControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

public class SmartSocketViewWrapper extends ElecViewWrapper {

    public SmartSocketViewWrapper(View deviceView) {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice) {
        super.setDevice(objDevice);
        ivIcon.setImageResource(R.drawable.select_img_home_zncz);
    }

    @Override
    public void ctrl() {
        boolean statusBeChanged = getDevStatus();
        // This requests the inverse of the status, and the result and earlier status then go to
        // setStatusChange.
        int ret = MiLinkSuperApi.requestSocketSwitch(objDevice.getDevid(),!statusBeChanged);
        setStatusChange(ret, statusBeChanged);
    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeSocketControl.class);
        intent.putExtra("endpointId", objDevice.getDevid() + "");
        // fid is also converted to a String, while the name is passed as returned.
        intent.putExtra("deviceId", objDevice.getFid() + "");
        intent.putExtra("deviceName", objDevice.getName());
        context.startActivity(intent);
    }
}
