/*
 * Drives the tile for a fresh-air unit. setDevice shows the fresh-air icon and ctrl toggles its
 * power. ctrl reads the current on/off state from getDevStatus and rebuilds the command from the
 * device's stored value, resetting any field that is out of range. It then requests the opposite
 * power state through MiLinkSuperApi and hands the request result and the earlier state to
 * setStatusChange. gotoActivity opens the detailed control screen.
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

public class IrFreshAirViewWrapper extends ElecViewWrapper {

    public IrFreshAirViewWrapper(View deviceView) {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice) {
        super.setDevice(objDevice);
        ivIcon.setImageResource(R.drawable.select_img_home_fresh);
    }

    @Override
    public void ctrl() {
        boolean statusBeChanged = getDevStatus();
        FreshAirArgs freshAirArgs = FreshAirArgs.parse(objDevice.getValue());
        // If the stored value cannot be parsed, the command starts with mode and both volumes set
        // to 0.
        if (freshAirArgs == null) {
            freshAirArgs = new FreshAirArgs(statusBeChanged);
            freshAirArgs.setMode(0);
            freshAirArgs.setOutVolume(0);
            freshAirArgs.setInVolume(0);
        } else {
            int mode = freshAirArgs.getMode();
            int temperature = freshAirArgs.getTemperature();
            // Only modes 0 and 1 are kept, so a stored mode of 2 is sent as 0.
            if (mode != 0 && mode != 1) {
                mode = 0;
            }

            int outVolume = 0, inVolume = 0;

            // The loop scans the whole array. A volume is kept only when it exactly matches an
            // entry in DevHelp.volumeArrayFresh; otherwise it stays 0.
            for (int i : DevHelp.volumeArrayFresh) {
                if (i == freshAirArgs.getOutVolume()) {
                    outVolume = freshAirArgs.getOutVolume();
                }
                if (i == freshAirArgs.getInVolume()) {
                    inVolume = freshAirArgs.getInVolume();
                }
            }

            // Temperature is clamped to 16..30, so a stored 35 is sent as 30 and a stored 10 as
            // 16.
            if (temperature < 16) {
                temperature = 16;
            } else if (temperature > 30) {
                temperature = 30;
            }


            freshAirArgs.setMode(mode);
            freshAirArgs.setTemperature(temperature);
            freshAirArgs.setInVolume(inVolume);
            freshAirArgs.setOutVolume(outVolume);
        }
        // This is set after both branches, so the request always asks for the inverse of the
        // status read at the start.
        freshAirArgs.setTurnOn(!statusBeChanged);
        int ret = MiLinkSuperApi.requestFreshAirControl(objDevice.getDevid(), freshAirArgs);

        setStatusChange(ret, statusBeChanged);
    }


    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent = new Intent(context, HomeFreshAirControl.class);
        // Concatenation turns the id into a String, so the screen must read it as a string extra.
        intent.putExtra("endpointId", objDevice.getDevid() + "");
        context.startActivity(intent);
    }
}
