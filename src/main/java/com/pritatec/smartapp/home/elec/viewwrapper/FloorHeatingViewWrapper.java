/*
 * Binds a floor-heating tile: after the shared binding it sets the floor icon, and a long press
 * opens HomeFloorControl for the device. A tap rebuilds the control arguments from the stored
 * value, flips the on state and passes the request result to setStatusChange.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.smartapp.home.elec.activity.HomeFloorControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

/**
 * 地暖
 */
public class FloorHeatingViewWrapper extends ElecViewWrapper {

    public FloorHeatingViewWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_floor);
    }

    @Override
    public void ctrl() {
        boolean currSts = getDevStatus();
        FloorHeatingArgs ctrlArgs = FloorHeatingArgs.parse(
                objDevice.getValue());
        // With no parsable stored value, it sends temperature 25 and mode 0. Otherwise the stored
        // mode is kept only if it is 0 or 1 (else 0), and the temperature is clamped to 16..30, so
        // 12 becomes 16 and 34 becomes 30.
        if (ctrlArgs == null) {
            ctrlArgs = new FloorHeatingArgs(currSts);
            ctrlArgs.setTemperature(25);
            ctrlArgs.setMode(0);
        } else {
            int currMode = ctrlArgs.getMode();
            int currTemp = ctrlArgs.getTemperature();
            int mode = currMode == 0 || currMode == 1 ? currMode : 0;
            if (currTemp < 16) {
                currTemp = 16;
            } else if (currTemp > 30) {
                currTemp = 30;
            }
            ctrlArgs.setMode(mode);
            ctrlArgs.setTemperature(currTemp);
        }
        // Set last so the on flag always reflects the opposite of the state read before the
        // request, whichever branch built the arguments.
        ctrlArgs.setTurnOn(!currSts);
        setStatusChange(MiLinkSuperApi.requestFloorHeatingControl(objDevice.getDevid(), ctrlArgs), currSts);
    }

    @Override
    public void gotoActivity() {
        final Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeFloorControl.class);
        intent.putExtra("endpointId", "" + objDevice.getDevid());
        context.startActivity(intent);

    }
}
