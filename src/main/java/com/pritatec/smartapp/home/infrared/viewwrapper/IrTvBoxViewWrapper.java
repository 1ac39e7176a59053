/*
 * TV-box tile that responds only to control type "1". ctrl reads the stored endpoint, uses
 * getDevStatus to set the infrared index and the next status, and sends command 1. It records that
 * status on the device and the row, saves the row and posts a refresh. gotoActivity starts the
 * infrared box screen with the device ids, name and selection flag, and skips other types.
 */
package com.pritatec.smartapp.home.infrared.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.infrared.activity.HomeBoxInfraredControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

public class IrTvBoxViewWrapper extends InfraredViewWrapper {
    public IrTvBoxViewWrapper(View v) {
        super(v);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_box);
    }

    @Override
    public void ctrl() {
        if ("1".equals(objDevice.getCtrlDevType())) {
            Context ctx = deviceView.getContext();
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(ctx, this.objDevice.getDevid());
            // A device with no stored row is left untouched.
            if (endpoint == null) return;
            // This sets irEnpoint and status, which the send and the writes depend on. The flag it
            // returns is ignored.
            getDevStatus(endpoint);
            MiLinkSuperApi.requestUniversalInfraredCtrl(endpoint.getDevid(), irEnpoint, 1);
            // The device's status field decides the reported state: only 1 counts as on.
            boolean isOff = objDevice.getStatus() != 1;
            objDevice.setDeviceSts(status);
            endpoint.setDeviceSts(status);
            // The status is saved to the row before the refresh event is posted.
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
            intent = new Intent(ctx, HomeBoxInfraredControl.class);
            intent.putExtra("mEndPointId", objDevice.getDevid());
            intent.putExtra("mDeviceName", objDevice.getName());
            intent.putExtra("mDeviceId", objDevice.getFid());
            intent.putExtra("mRemoteId", objDevice.getRemoteid());
            intent.putExtra("mIsSelect", objDevice.isSelect());
            ctx.startActivity(intent);
        }
    }
}
