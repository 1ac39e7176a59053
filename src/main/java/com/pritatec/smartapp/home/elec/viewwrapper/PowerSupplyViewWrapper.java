/*
 * Drives the tile for a power supply. setDevice shows the power icon. ctrl sends a switch request
 * for the inverse of getDevStatus and passes its result and the earlier state to setStatusChange.
 * gotoActivity opens the power control screen.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.elec.activity.HomePowerControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

public class PowerSupplyViewWrapper extends ElecViewWrapper {

    public PowerSupplyViewWrapper(View deviceView) {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice) {
        super.setDevice(objDevice);
        ivIcon.setImageResource(R.drawable.select_img_home_power);
    }

    @Override
    public void ctrl() {
        boolean statusBeChanged = getDevStatus();
        // The switch argument is the negation of the status, so a device read as on is asked to
        // turn off.
        int ret = MiLinkSuperApi.requestSwitchControl(objDevice.getDevid(), !statusBeChanged);
        setStatusChange(ret,statusBeChanged);
    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomePowerControl.class);
        intent.putExtra("endpointId", objDevice.getDevid() + "");
        context.startActivity(intent);
    }
}
