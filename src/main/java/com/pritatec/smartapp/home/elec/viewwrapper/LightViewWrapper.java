/*
 * Drives the tile for a light. setDevice shows the light icon. ctrl flips the switch by requesting
 * the inverse of getDevStatus, then passes the result and the earlier state to setStatusChange.
 * gotoActivity opens the dimming screen.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.elec.activity.HomeAdjustLight;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

public class LightViewWrapper extends ElecViewWrapper {

    public LightViewWrapper(View deviceView) {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice) {
        super.setDevice(objDevice);
        ivIcon.setImageResource(R.drawable.select_img_home_light);
    }

    @Override
    public void ctrl() {
        boolean statusBeChanged = getDevStatus();
        int ret = MiLinkSuperApi.requestSwitchControl(objDevice.getDevid(), !statusBeChanged);

        setStatusChange(ret,statusBeChanged);
    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeAdjustLight.class);
        // Concatenation turns the id into a String, so the screen must read it as a string extra.
        intent.putExtra("endpointId", objDevice.getDevid() + "");
        context.startActivity(intent);
    }
}
