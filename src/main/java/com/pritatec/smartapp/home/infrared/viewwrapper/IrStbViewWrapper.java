/*
 * Set-top-box tile, handling only control type "1". ctrl fetches the endpoint row, has
 * getDevStatus derive the infrared index and the toggled status string, and sends command 1. It
 * then writes the status to the device and the row, persists the row and posts a refresh.
 * gotoActivity launches the infrared set-top-box screen with the device's ids, name and selection
 * flag, and other types are ignored.
 */
package com.pritatec.smartapp.home.infrared.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.infrared.activity.HomeSTBInfraredControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

public class IrStbViewWrapper extends InfraredViewWrapper {
    public IrStbViewWrapper(View v) {
        super(v);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_stb);
    }

    @Override
    public void ctrl() {
        if ("1".equals(objDevice.getCtrlDevType())) {
            Context ctx = deviceView.getContext();
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(ctx, this.objDevice.getDevid());
            // If nothing is stored for this device, the tap has no effect.
            if (endpoint == null) return;
            // It fills irEnpoint and status for the send and the writes below. Its return value is
            // unused here.
            getDevStatus(endpoint);
            MiLinkSuperApi.requestUniversalInfraredCtrl(endpoint.getDevid(), irEnpoint, 1);
            // The state passed on is taken from the device's status field: anything but 1 is off.
            boolean isOff = objDevice.getStatus() != 1;
            objDevice.setDeviceSts(status);
            endpoint.setDeviceSts(status);
            // The row is persisted with the new status before refreshData runs.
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
            intent = new Intent(ctx, HomeSTBInfraredControl.class);
            intent.putExtra("mEndPointId", objDevice.getDevid());
            intent.putExtra("mDeviceName", objDevice.getName());
            intent.putExtra("mDeviceId", objDevice.getFid());
            intent.putExtra("mRemoteId", objDevice.getRemoteid());
            intent.putExtra("mIsSelect", objDevice.isSelect());
            ctx.startActivity(intent);
        }
    }
}
