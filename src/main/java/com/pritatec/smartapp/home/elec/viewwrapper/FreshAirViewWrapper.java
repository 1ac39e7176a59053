/*
 * Binds a fresh-air tile: after the shared binding it sets the fresh-air icon, and a long press
 * opens HomeFreshAirControl. A tap rebuilds the control arguments from the stored value, flips the
 * on state and passes the request result, with the old state, to setStatusChange.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.smartapp.home.elec.activity.HomeFreshAirControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;

/**
 * 新风
 */
public class FreshAirViewWrapper extends ElecViewWrapper {


    public FreshAirViewWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_fresh);
    }

    @Override
    public void ctrl() {
        boolean currSts = getDevStatus();
        FreshAirArgs ctrlArgs = FreshAirArgs.parse(objDevice.getValue());
        // Without a parsable stored value, mode and both volumes are sent as 0.
        if (ctrlArgs == null) {
            ctrlArgs = new FreshAirArgs(currSts);
            ctrlArgs.setMode(0);
            ctrlArgs.setOutVolume(0);
            ctrlArgs.setInVolume(0);
        } else {
            int currMode = ctrlArgs.getMode();
            int currTemp = ctrlArgs.getTemperature();
            // Mode is kept only when it is 0 or 1, otherwise reset to 0. The temperature is
            // clamped to 16..30, so 10 is sent as 16.
            int mode = currMode == 0 || currMode == 1 ? currMode : 0;
            int out = 0, in = 0;
            // Each volume is kept only if it equals some entry of DevHelp.volumeArrayFresh;
            // otherwise it is sent as 0. The in and out values are checked separately, so one can
            // be zeroed while the other is kept.
            for (int v : DevHelp.volumeArrayFresh) {
                if (v == ctrlArgs.getOutVolume()) {
                    out = ctrlArgs.getOutVolume();
                }
                if (v == ctrlArgs.getInVolume()) {
                    in = ctrlArgs.getInVolume();
                }
            }
            if (currTemp < 16) {
                currTemp = 16;
            } else if (currTemp > 30) {
                currTemp = 30;
            }
            ctrlArgs.setMode(mode);
            ctrlArgs.setTemperature(currTemp);
            ctrlArgs.setInVolume(in);
            ctrlArgs.setOutVolume(out);
        }
        ctrlArgs.setTurnOn(!currSts);
        setStatusChange(MiLinkSuperApi.requestFreshAirControl(objDevice.getDevid(), ctrlArgs), currSts);
    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeFreshAirControl.class);
        intent.putExtra("endpointId", "" + objDevice.getDevid());
        context.startActivity(intent);
    }
}
