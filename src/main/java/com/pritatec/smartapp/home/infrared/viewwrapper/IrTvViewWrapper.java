/*
 * TV tile with two control paths. For type "1" it uses the stored endpoint: getDevStatus sets the
 * index and toggled status, command 2 is sent when it reports off and command 1 otherwise, and the
 * new status is saved to the device and the row before a refresh is posted. Other types send the
 * TV CLOSE or OPEN code picked from the inherited no-argument getDevStatus. gotoActivity chooses
 * between the infrared TV screen and HomeTVControl by the same control type.
 */
package com.pritatec.smartapp.home.infrared.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.enums.IRCode;
import com.pritatec.smartapp.home.elec.activity.HomeTVControl;
import com.pritatec.smartapp.home.infrared.activity.HomeTvInfraredControl;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

public class IrTvViewWrapper extends InfraredViewWrapper {
    public IrTvViewWrapper(View v) {
        super(v);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_tv);
    }

    @Override
    public void ctrl() {
        boolean isOff;
        if ("1".equals(objDevice.getCtrlDevType())) {
            Context ctx = deviceView.getContext();
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(ctx, this.objDevice.getDevid());
            // If no row is stored, nothing is sent or saved.
            if (endpoint == null) return;
            // The result is true when the stored status does not end in 104, for example "1,103"
            // gives true. The call also sets irEnpoint and status.
            isOff = getDevStatus(endpoint);
            if (isOff) {

                MiLinkSuperApi.requestUniversalInfraredCtrl(endpoint.getDevid(), irEnpoint, 2);

            } else {

                MiLinkSuperApi.requestUniversalInfraredCtrl(endpoint.getDevid(), irEnpoint, 1);

            }
            // The reported state is recomputed from the device's status field and replaces the
            // value that picked the command.
            isOff = (objDevice.getStatus() == 1) ? false : true;
            objDevice.setDeviceSts(status);
            endpoint.setDeviceSts(status);
            SQLiteHelpers.insertOrUpdateEndpoint(ctx, endpoint);
            refreshData();
            setStatusChange(100, isOff);

        } else {
            int type;
            // The inherited check decides the code: when it reports off, CLOSE is sent, otherwise
            // OPEN.
            isOff = getDevStatus();
            if (isOff) {
                type = IRCode.TvCode.CLOSE.getCode();
            } else {
                type = IRCode.TvCode.OPEN.getCode();
            }
            MiLinkSuperApi.requestInfraredControl(objDevice.getDevid(), type);
            // Always reports 100, because the result of requestInfraredControl is not checked.
            setStatusChange(100, isOff);
        }
    }

    @Override
    public void gotoActivity() {
        Intent intent;
        Context ctx = deviceView.getContext();
        // The infrared screen receives the ids, name, remote id and selection flag. HomeTVControl
        // receives only the endpoint id.
        if ("1".equals(objDevice.getCtrlDevType())) {
            intent = new Intent(ctx, HomeTvInfraredControl.class);
            intent.putExtra("mEndPointId", objDevice.getDevid());
            intent.putExtra("mDeviceName", objDevice.getName());
            intent.putExtra("mDeviceId", objDevice.getFid());
            intent.putExtra("mRemoteId", objDevice.getRemoteid());
            intent.putExtra("mIsSelect", objDevice.isSelect());
        } else {
            intent = new Intent(ctx, HomeTVControl.class);
            intent.putExtra("endpointId", objDevice.getDevid());
        }
        ctx.startActivity(intent);
    }
}
