/*
 * Binds a gas-switch tile: the shared binding runs first, then the gas icon is set. A tap sends a
 * plain switch command with the opposite of the current on/off state and passes the request result
 * and old state to setStatusChange. A long press opens HomeGasControl for the device.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.elec.activity.HomeGasControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

/**
 * 燃气开关
 */
public class CoalGasViewWrapper extends ElecViewWrapper {

    public CoalGasViewWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_gas);
    }

    @Override
    public void ctrl() {
        boolean currSts = getDevStatus();
        setStatusChange(MiLinkSuperApi.requestSwitchControl(objDevice.getDevid(), !currSts), currSts);
    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeGasControl.class);
        intent.putExtra("endpointId", "" + objDevice.getDevid());
        context.startActivity(intent);
    }
}
