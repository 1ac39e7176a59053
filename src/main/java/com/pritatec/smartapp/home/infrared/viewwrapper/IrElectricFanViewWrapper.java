/*
 * Electric-fan tile that works only when the control type is "1". ctrl reads the endpoint row,
 * parses its index and toggled status through getDevStatus, and sends command 1 on that index. It
 * copies the status to the device and the row, saves the row, then posts a refresh and reports the
 * state. gotoActivity starts the infrared fan screen with the device ids, name and selection flag,
 * and does nothing for other types.
 */
package com.pritatec.smartapp.home.infrared.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.infrared.activity.HomeFanInfraredControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

public class IrElectricFanViewWrapper extends InfraredViewWrapper {
    public IrElectricFanViewWrapper(View v) {
        super(v);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_fan);
    }

    @Override
    public void ctrl() {
        if ("1".equals(objDevice.getCtrlDevType())) {
            Context ctx = deviceView.getContext();
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(ctx, this.objDevice.getDevid());
            // A missing row ends the call before any command or write.
            if (endpoint == null) return;
            // Called only for its side effects on irEnpoint and status, which the next two steps
            // read. The returned flag is not used.
            getDevStatus(endpoint);
            MiLinkSuperApi.requestUniversalInfraredCtrl(endpoint.getDevid(), irEnpoint, 1);
            // Off means the device status is anything but 1, no matter what getDevStatus found.
            boolean isOff = objDevice.getStatus() != 1;
            objDevice.setDeviceSts(status);
            endpoint.setDeviceSts(status);
            // The endpoint is written back with the new status before the refresh event goes out.
            SQLiteHelpers.insertOrUpdateEndpoint(ctx, endpoint);
            refreshData();
            setStatusChange(100, isOff);

        }
    }

    @Override
    public void gotoActivity() {
        Context ctx = deviceView.getContext();
        if ("1".equals(objDevice.getCtrlDevType())) {
            Intent intent;
            intent = new Intent(ctx, HomeFanInfraredControl.class);
            intent.putExtra("mEndPointId", objDevice.getDevid());
            intent.putExtra("mDeviceName", objDevice.getName());
            intent.putExtra("mDeviceId", objDevice.getFid());
            intent.putExtra("mRemoteId", objDevice.getRemoteid());
            intent.putExtra("mIsSelect", objDevice.isSelect());
            ctx.startActivity(intent);
        }
    }

}
