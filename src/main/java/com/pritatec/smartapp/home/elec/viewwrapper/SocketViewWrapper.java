/*
 * Drives the tile for a three-hole socket, using the same icon as the smart socket. ctrl uses the
 * generic switch request, sending the inverse of getDevStatus and reporting the result and earlier
 * state to setStatusChange. gotoActivity opens the three-hole socket screen.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.elec.activity.HomeThreeHoleSocketControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

public class SocketViewWrapper extends ElecViewWrapper {

    public SocketViewWrapper(View deviceView) {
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
        int ret = MiLinkSuperApi.requestSwitchControl(objDevice.getDevid(), !statusBeChanged);
        setStatusChange(ret,statusBeChanged);

    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeThreeHoleSocketControl.class);
        // The id is passed as a String under endpointId.
        intent.putExtra("endpointId", objDevice.getDevid() + "");
        context.startActivity(intent);
    }
}
