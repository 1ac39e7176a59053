/*
 * Projector tile, active only for control type "1". A tap loads the stored endpoint, runs
 * getDevStatus to get the index and the next status, and sends command 1 through
 * requestUniversalInfraredCtrl. It then saves that status on both the device and the row and posts
 * a refresh. gotoActivity opens the infrared projector screen with the ids, name and selection
 * flag, and is a no-op for any other type.
 */
package com.pritatec.smartapp.home.infrared.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.infrared.activity.HomeProInfraredControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

public class IrProjectorViewWrapper extends InfraredViewWrapper {
    public IrProjectorViewWrapper(View v) {
        super(v);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_pro);
    }

    @Override
    public void ctrl() {
        if ("1".equals(objDevice.getCtrlDevType())) {
            Context ctx = deviceView.getContext();
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(ctx, this.objDevice.getDevid());
            // Without a stored row the method returns and nothing is sent.
            if (endpoint == null) return;
            // irEnpoint and status must be set here before they are used below. The boolean result
            // is discarded.
            getDevStatus(endpoint);
            MiLinkSuperApi.requestUniversalInfraredCtrl(endpoint.getDevid(), irEnpoint, 1);
            // A status of 1 is reported as on and every other value as off.
            boolean isOff = objDevice.getStatus() != 1;
            objDevice.setDeviceSts(status);
            endpoint.setDeviceSts(status);
            // The saved row carries the same status string just set on the device.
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

            intent = new Intent(ctx, HomeProInfraredControl.class);
            intent.putExtra("mEndPointId", objDevice.getDevid());
            intent.putExtra("mDeviceName", objDevice.getName());
            intent.putExtra("mDeviceId", objDevice.getFid());
            intent.putExtra("mRemoteId", objDevice.getRemoteid());
            intent.putExtra("mIsSelect", objDevice.isSelect());
            ctx.startActivity(intent);
        }
    }
}
