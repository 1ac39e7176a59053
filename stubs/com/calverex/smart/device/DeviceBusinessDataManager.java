// Stand-in for the smart-home cloud SDK: gateway migration (moving the sub-devices of a broken gateway to another gateway of the home).
package com.calverex.smart.device;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.device.migration.IMigratedStateListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeviceBusinessDataManager {
    private static final DeviceBusinessDataManager INSTANCE = new DeviceBusinessDataManager();
    private final MigrationManager migrationManager = new MigrationManager();

    public static DeviceBusinessDataManager getInstance() {
        return INSTANCE;
    }

    public MigrationManager getMigrationManager() {
        return migrationManager;
    }

    public static class MigrationManager {
        private final Map<String, Map<String, Object>> states = new HashMap<>();
        private IMigratedStateListener stateListener;

        static boolean isGateway(DeviceBean d) {
            return d != null && d.category != null && d.category.contains("wg");
        }

        public void isSupportedMigrationWithGwId(String gwId, Business.ResultListener<Boolean> l) {
            l.onSuccess(new BusinessResponse(null, null), isGateway(ThingHomeSdk.devices.get(gwId)), "isSupportedMigration");
        }

        public void getEnableMigratedGatewayList(String gwId, long homeId, Business.ResultListener<ArrayList<String>> l) {
            ArrayList<String> ids = new ArrayList<>();
            for (DeviceBean d : ThingHomeSdk.getDataInstance().getHomeDeviceList(homeId)) {
                if (isGateway(d) && !d.devId.equals(gwId)) ids.add(d.devId);
            }
            l.onSuccess(new BusinessResponse(null, null), ids, "getEnableMigratedGatewayList");
        }

        public void getMigratedGwState(String gwId, Business.ResultListener<Map<String, Object>> l) {
            Map<String, Object> s = states.get(gwId);
            if (s == null) {
                s = new HashMap<>();
                s.put("transferStatus", "NONE");
            }
            l.onSuccess(new BusinessResponse(null, null), s, "getMigratedGwState");
        }

        public void startMigrateGateway(String gwId, String targetGwId, long homeId, Business.ResultListener<Map<String, Object>> l) {
            DeviceBean target = ThingHomeSdk.devices.get(targetGwId);
            if (!isGateway(target) || !isGateway(ThingHomeSdk.devices.get(gwId))) {
                l.onFailure(new BusinessResponse("GATEWAY_NOT_EXIST", "no such gateway"), null, "startMigrateGateway");
                return;
            }
            for (DeviceBean d : ThingHomeSdk.getDataInstance().getSubDeviceBean(gwId)) d.meshId = targetGwId;
            Map<String, Object> s = new HashMap<>();
            s.put("transferStatus", "FINISH");
            s.put("targetGwId", targetGwId);
            states.put(gwId, s);
            l.onSuccess(new BusinessResponse(null, null), s, "startMigrateGateway");
            if (stateListener != null) {
                MqttMessageBean m = new MqttMessageBean();
                m.data.put("data", JSON.toJSONString(s));
                stateListener.migratedState(m);
            }
        }

        public void registerMigratedStateListener(IMigratedStateListener l) {
            stateListener = l;
        }

        public void unregisterMigratedStateListener() {
            stateListener = null;
        }
    }
}
