/*
 * Binds a curtain tile: after the shared binding it sets the curtain icon, and a long press opens
 * HomeCurtainsControl with the device id as a string extra.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.elec.activity.HomeCurtainsControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

/**
 * 窗帘Curtain
 */
public class CurtainViewWrapper extends ElecViewWrapper {

    public CurtainViewWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_curtains);
    }


    @Override
    public void ctrl() {
        boolean currSts = getDevStatus();
        // The curtain command takes a numeric action rather than a boolean. It sends 2 when the
        // device currently reads as on and 1 when off. The request's return code and the old state
        // then drive the tile's status text through setStatusChange.
        int m = currSts ? MiLinkSuperApi.requestCurtainControl(objDevice.getDevid(), 2) : MiLinkSuperApi.requestCurtainControl(objDevice.getDevid(), 1);
        setStatusChange(m, currSts);
    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeCurtainsControl.class);
        intent.putExtra("endpointId", "" + objDevice.getDevid());
        context.startActivity(intent);
    }
}
