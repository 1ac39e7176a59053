/*
 * Amplifier tile that acts only for control type "1". ctrl loads the endpoint row and lets
 * getDevStatus fill irEnpoint and the toggled status. It then sends infrared command 1, stores the
 * new status on the device and the row, saves the row and posts a refresh. gotoActivity opens the
 * infrared amplifier screen with the device's ids, name and selection flag, and other control
 * types do nothing.
 */
package com.pritatec.smartapp.home.infrared.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.infrared.activity.HomePaInfraredControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

public class IrAmplifierViewWrapper extends InfraredViewWrapper {
    public IrAmplifierViewWrapper(View v) {
        super(v);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_pa);
    }

    @Override
    public void ctrl() {
        if ("1".equals(objDevice.getCtrlDevType())) {
            Context ctx = deviceView.getContext();
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(ctx, this.objDevice.getDevid());
            // If no row is stored, no command is sent and nothing is changed.
            if (endpoint == null) return;
            // This must run before the send, because it sets irEnpoint and status. Its return
            // value is ignored.
            getDevStatus(endpoint);
            MiLinkSuperApi.requestUniversalInfraredCtrl(endpoint.getDevid(), irEnpoint, 1);
            // The reported state comes from the device's status field, not from getDevStatus: any
            // status other than 1 counts as off.
            boolean isOff = objDevice.getStatus() != 1;
            objDevice.setDeviceSts(status);
            endpoint.setDeviceSts(status);
            // The row is saved before refreshData posts its event.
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

            intent = new Intent(ctx, HomePaInfraredControl.class);
            intent.putExtra("mEndPointId", objDevice.getDevid());
            intent.putExtra("mDeviceName", objDevice.getName());
            intent.putExtra("mDeviceId", objDevice.getFid());
            intent.putExtra("mRemoteId", objDevice.getRemoteid());
            intent.putExtra("mIsSelect", objDevice.isSelect());
            ctx.startActivity(intent);
        }
    }
}
