// Stand-in for the smart-home cloud SDK: the add-device flow; binds the devices in pairing mode to the current home.
package com.calverex.smart.activator.plug.mesosphere;

import android.app.Activity;

import com.calverex.smart.activator.plug.mesosphere.api.IThingDeviceActiveListener;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.builder.ActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ThingDeviceActivatorManager {
    public static final ThingDeviceActivatorManager INSTANCE = new ThingDeviceActivatorManager();
    private final List<IThingDeviceActiveListener> listeners = new ArrayList<>();

    public void addListener(IThingDeviceActiveListener l) {
        listeners.add(l);
    }

    public void removeListener(IThingDeviceActiveListener l) {
        listeners.remove(l);
    }

    /**
     * No add-device screens open here, unlike the SDK call. The stub pairs every device held as
     * pairable into the current home. It tells the listeners only after all of them succeed, and
     * it drops token and pairing errors unheard.
     */
    public void startDeviceActiveAction(Activity activity) {
        AbsBizBundleFamilyService family = MicroContext.findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        if (family == null || ThingHomeSdk.pairable.isEmpty()) return;
        int count = ThingHomeSdk.pairable.size();
        List<String> added = new ArrayList<>();
        ThingHomeSdk.getActivatorInstance().getActivatorToken(family.getCurrentHomeId(), new IThingActivatorGetToken() {
            public void onSuccess(String token) {
                ThingHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder().setContext(activity).setToken(token)
                        .setListener(new IThingSmartActivatorListener() {
                            public void onError(String code, String msg) { }

                            public void onActiveSuccess(DeviceBean dev) {
                                added.add(dev.devId);
                                if (added.size() < count) return;
                                for (IThingDeviceActiveListener l : new ArrayList<>(listeners)) {
                                    l.onDevicesAdd(added);
                                    l.onRoomDataUpdate();
                                }
                            }

                            public void onStep(String step, Object data) { }
                        })).start();
            }

            public void onFailure(String errorCode, String errorMsg) { }
        });
    }
}
