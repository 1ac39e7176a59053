/*
 * Drives the air-conditioner tile, taking one of two paths by control type. For type "1" it loads
 * the endpoint row, flips the on flag in the parsed control arguments, and sends them. It then
 * writes the new hex value and status to both the device and the row, saves the row and posts a
 * refresh. Other types rebuild the arguments from the device value, force each field into an
 * allowed set or range, and send them. gotoActivity opens a different screen for each path.
 */
package com.pritatec.smartapp.home.infrared.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.smartapp.home.elec.activity.HomeAirControl;
import com.pritatec.smartapp.home.infrared.activity.HomeAirInfraredControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;

public class IrAirViewWrapper extends InfraredViewWrapper {

    public IrAirViewWrapper(View v) {
        super(v);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_ari);
    }

    @Override
    public void ctrl() {
        if ("1".equals(objDevice.getCtrlDevType())) {
            Context ctx = deviceView.getContext();
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(ctx, objDevice.getDevid());
            // If no row is stored, no command is sent and nothing is changed.
            if (endpoint == null) return;
            AirCtrlArgs airCtrlArgs = AirCtrlArgs.parse(endpoint.getValue());
            if (airCtrlArgs == null) return;
            // The state before the toggle is what setStatusChange receives at the end of this
            // branch.
            boolean isTurnOn = airCtrlArgs.isTurnOn();
            airCtrlArgs.setTurnOn(!airCtrlArgs.isTurnOn());
            int mode = airCtrlArgs.getMode();
            // Modes 0, 3 and 4 are sent as 1, and any other mode passes through unchanged.
            if (mode == 0 || mode == 3 || mode == 4) {
                mode = 1;
                airCtrlArgs.setMode(mode);
            }
            // A direction of zero is sent as 0x81. Other directions are sent as parsed.
            if (airCtrlArgs.getDirection() == 0) {
                airCtrlArgs.setDirection(0x81);
            }
            MiLinkSuperApi.requestAirControl(endpoint.getDevid(), airCtrlArgs);
            objDevice.setValue(airCtrlArgs.toHexValue());
            objDevice.setDeviceSts(SaveDataUtils.getDeviceStsEnd(endpoint.getDevtype(), objDevice.getValue(), endpoint.getDevid(), endpoint.getStatus()));
            // The endpoint's value is replaced before its status is derived, so the saved row
            // status comes from the new arguments.
            endpoint.setValue(airCtrlArgs.toHexValue());
            endpoint.setDeviceSts(SaveDataUtils.getDeviceStsEnd(endpoint.getDevtype(), endpoint.getValue(), endpoint.getDevid(), endpoint.getStatus()));
            SQLiteHelpers.insertOrUpdateEndpoint(ctx, endpoint);
            refreshData();
            // The fixed 100 is passed here, and the return value of requestAirControl in this
            // branch is not used.
            setStatusChange(100, isTurnOn);
            return;
        }
        // The inherited no-argument getDevStatus supplies the state, which sets both the default
        // arguments and the final on flag.
        boolean isOff = getDevStatus();
        int temperature, mode, direction, volume;
        AirCtrlArgs airCtrlArgs = AirCtrlArgs.parse(objDevice.getValue());
        // If the stored value cannot be parsed, the arguments start from fixed defaults: 25
        // degrees, direction 0, mode 1 and volume 0.
        if (airCtrlArgs == null) {
            airCtrlArgs = new AirCtrlArgs(isOff);
            temperature = 25;
            direction = 0;
            mode = 1;
            volume = 0;
            airCtrlArgs.setVolume(volume);
            airCtrlArgs.setTemperature(temperature);
            airCtrlArgs.setDirection(direction);
            airCtrlArgs.setMode(mode);
        } else {
            temperature = airCtrlArgs.getTemperature();

            direction = 0;
            // Each field keeps its parsed value only if that value appears in the matching DevHelp
            // array. Otherwise it falls back to direction 0, mode 1 or volume 0.
            for (int i : DevHelp.directionArray) {
                if (i == airCtrlArgs.getDirection()) {
                    direction = airCtrlArgs.getDirection();
                    break;
                }
            }

            mode = 1;
            for (int i : DevHelp.modeArray) {
                if (i == airCtrlArgs.getMode()) {
                    mode = airCtrlArgs.getMode();
                    break;
                }
            }

            volume = 0;
            for (int i : DevHelp.volumeArray) {
                if (i == airCtrlArgs.getVolume()) {
                    volume = airCtrlArgs.getVolume();
                    break;
                }
            }

            // The temperature is clamped to 16..30, so 12 becomes 16 and 35 becomes 30.
            if (temperature < 16) {
                temperature = 16;
            } else if (temperature > 30) {
                temperature = 30;
            }

            airCtrlArgs.setMode(mode);
            airCtrlArgs.setDirection(direction);
            airCtrlArgs.setTemperature(temperature);
            airCtrlArgs.setVolume(volume);
        }
        // This replaces the flag given to the constructor above: the command asks for on exactly
        // when isOff is false.
        airCtrlArgs.setTurnOn(!isOff);
        // Unlike the infrared branch, the API's return code is passed on to setStatusChange.
        int result = MiLinkSuperApi.requestAirControl(objDevice.getDevid(), airCtrlArgs);
        setStatusChange(result, isOff);
    }

    @Override
    public void gotoActivity() {
        Intent intent;
        Context ctx = deviceView.getContext();
        // The infrared screen receives the ids, name, remote id and selection flag. The other
        // screen receives only the endpoint id, turned into a string.
        if ("1".equals(objDevice.getCtrlDevType())) {
            intent = new Intent(ctx, HomeAirInfraredControl.class);
            intent.putExtra("mEndPointId", objDevice.getDevid());
            intent.putExtra("mDeviceName", objDevice.getName());
            intent.putExtra("mDeviceId", objDevice.getFid());
            intent.putExtra("mRemoteId", objDevice.getRemoteid());
            intent.putExtra("mIsSelect", objDevice.isSelect());
        } else {
            intent = new Intent(ctx, HomeAirControl.class);
            intent.putExtra("endpointId", objDevice.getDevid() + "");
        }
        ctx.startActivity(intent);
    }

}
