/*
 * Drives the tile for an air conditioner. ctrl reads the on/off state from getDevStatus and
 * rebuilds the command from the stored value, resetting fields that are outside their allowed set
 * or range. It requests the opposite power state and passes the result and earlier state to
 * setStatusChange. gotoActivity picks a screen based on the device's control type.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.smartapp.home.elec.activity.HomeAirControl;
import com.pritatec.smartapp.home.infrared.activity.HomeAirInfraredControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;

public class NewAirConditionerViewWrapper extends ElecViewWrapper {
    public NewAirConditionerViewWrapper(View deviceView) {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice) {
        super.setDevice(objDevice);
        ivIcon.setImageResource(R.drawable.select_img_home_ari);
    }

    @Override
    public void ctrl() {
        boolean statusBeChanged = getDevStatus();
        AirCtrlArgs ctrlArgs = AirCtrlArgs.parse(objDevice.getValue());
        // If the stored value cannot be parsed, the defaults are volume 0, temperature 25,
        // direction 0 and mode 1.
        if (ctrlArgs == null) {
            ctrlArgs = new AirCtrlArgs(statusBeChanged);
            ctrlArgs.setVolume(0);
            ctrlArgs.setTemperature(25);
            ctrlArgs.setDirection(0);
            ctrlArgs.setMode(1);
        } else {
            int temperature = ctrlArgs.getTemperature();
            // These are the fallbacks used when a stored field is not found in its DevHelp array.
            // Each loop copies the stored value only on an exact match, so a direction missing
            // from directionArray stays 0.
            int direction = 0, mode = 1, volume = 0;
            for (int i : DevHelp.directionArray) {
                if (i == ctrlArgs.getDirection()) {
                    direction = ctrlArgs.getDirection();
                }
            }
            for (int i : DevHelp.modeArray) {
                if (i == ctrlArgs.getMode()) {
                    mode = ctrlArgs.getMode();
                }
            }
            for (int i : DevHelp.volumeArray) {
                if (i == ctrlArgs.getVolume()) {
                    volume = ctrlArgs.getVolume();
                }
            }
            // Temperature is clamped to 16..30, so a stored 31 becomes 30.
            if (temperature < 16) {
                temperature = 16;
            } else if (temperature > 30) {
                temperature = 30;
            }

            ctrlArgs.setMode(mode);
            ctrlArgs.setDirection(direction);
            ctrlArgs.setTemperature(temperature);
            ctrlArgs.setVolume(volume);
        }

        // This is set after both branches, so the command always asks for the inverse of the
        // status read at the start.
        ctrlArgs.setTurnOn(!statusBeChanged);
        int ret = MiLinkSuperApi.requestAirControl(objDevice.getDevid(), ctrlArgs);
        setStatusChange(ret, statusBeChanged);
    }

    @Override
    public void gotoActivity() {
        Context context = deviceView.getContext();
        Intent intent;
        // Control type "1" opens the infrared screen and passes the name, fid, remote id and
        // selection flag. The id goes under mEndPointId in its own type, not as a string.
        if ("1".equals(objDevice.getCtrlDevType())) {
            intent = new Intent(context, HomeAirInfraredControl.class);
            intent.putExtra("mEndPointId", objDevice.getDevid());
            intent.putExtra("mDeviceName", objDevice.getName());
            intent.putExtra("mDeviceId", objDevice.getFid());
            intent.putExtra("mRemoteId", objDevice.getRemoteid());
            intent.putExtra("mIsSelect", objDevice.isSelect());
        } else {
            // Any other type, including null, opens the regular screen with the id passed as a
            // string under endpointId.
            intent = new Intent(context, HomeAirControl.class);
            intent.putExtra("endpointId", objDevice.getDevid() + "");
        }
        context.startActivity(intent);
    }
}
