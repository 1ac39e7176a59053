// Stand-in for the smart-home cloud SDK: multi-control support of a device (it has switch data points).
package com.calverex.smart.control.plug.api;

import android.app.Activity;
import android.os.Bundle;

import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

public interface IPluginControlService {
    boolean isDeviceSupportMultiControl(String devId);

    void gotoMultiControl(Activity activity, String devId);

    class Default implements IPluginControlService {
        public boolean isDeviceSupportMultiControl(String devId) {
            DeviceBean d = ThingHomeSdk.devices.get(devId);
            if (d != null) for (SchemaBean s : d.getSchemaMap().values()) if (s.code != null && s.code.contains("switch")) return true;
            return false;
        }

        public void gotoMultiControl(Activity activity, String devId) {
            Bundle b = new Bundle();
            b.putString("devId", devId);
            UrlRouter.execute(UrlRouter.makeBuilder(activity, "multiControl", b));
        }
    }
}
