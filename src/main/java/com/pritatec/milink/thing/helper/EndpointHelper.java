/*
 * Builds endpoint objects from a product's capacity list, and keeps deprecated helpers that format
 * and split endpoint id strings of the form classId_objId or classId_objId_key. createEnvirInfo
 * and createSocketInfo look up capacities by key and hand each one to createEndpointByCapacity,
 * which leaves id formatting to EndpointId. The parse helpers split on underscores and accept only
 * two or three segments, so ids are understood only when the object id and key contain no
 * underscore.
 */
package com.pritatec.milink.thing.helper;

import android.text.TextUtils;

import com.pritatec.milink.thing.entities.DeviceObj;
import com.pritatec.milink.thing.entities.EndpointObj;
import com.pritatec.milink.thing.entities.NetDeviceObj;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.product.CapacityInfo;
import com.pritatec.milink.thing.product.ProductInfo;
import com.pritatec.milink.thing.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 生成终端Id；
 * 解析终端Id的规则为：
 *       classId = endpointId 按下划线分组，第1段
 *       objId = endpointId 按下划线分组，第2段
 *       key = endpointId 按下划线分组，第3段
 */
public class EndpointHelper {

    /***
     * 通过能力信息生成Endpoint对象
     */
    public static EndpointObj createEndpointByCapacity(CapacityInfo capacityInfo, String deviceId, ClassId classId){
        // The endpoint id is classId_deviceId_key, and the device id is also stored as the parent
        // id; e.g. key "07" on device "abc" with a class value of 2 yields "2_abc_07".
        EndpointObj endpointObj = new EndpointObj();

        EndpointId id = EndpointId.create(classId, deviceId, capacityInfo.getKey());
        endpointObj.setId(id.toString());
        endpointObj.setFid(deviceId);
        endpointObj.setName(capacityInfo.getDesc());
        endpointObj.setKeyType(capacityInfo.getKeyType());
        endpointObj.setDevType(capacityInfo.getDefaultDevType());
        endpointObj.setKey(capacityInfo.getKey());

        return endpointObj;
    }

    public static List<EndpointObj> createEnvirInfo(ProductInfo productInfo, DeviceObj deviceObj, int flags){
        // A null product gives null, not an empty list, so callers must handle both results.
        if(productInfo == null) return null;

        // The device takes the product description as its name even when no capacity is found and
        // the returned list stays empty.
        deviceObj.setName(productInfo.getDesc());
        List<EndpointObj> list = new ArrayList<>();
        // Each flag bit enables one sensor group: bit 0 PM2.5 and PM10, bit 1 VOC, bit 2 HCHO, bit
        // 3 CO2, bit 4 temperature, bit 5 humidity; e.g. flags 0x05 adds PM2.5, PM10 and HCHO
        // endpoints, in that order. A capacity missing from the product is skipped without error.
        if((flags & 0x01) == 1){
            CapacityInfo pm2_5 = productInfo.getCapacityInfo(EnvirStatus.KEY_PM2_5);
            if(pm2_5 != null) {
                list.add(createEndpointByCapacity(pm2_5, deviceObj.getDevId(), ClassId.Device));
            }
            CapacityInfo pm10 = productInfo.getCapacityInfo(EnvirStatus.KEY_PM10);
            if(pm10 != null) {
                list.add(createEndpointByCapacity(pm10, deviceObj.getDevId(), ClassId.Device));
            }
        }
        if(((flags >> 1) & 0x01) == 1){
            CapacityInfo voc = productInfo.getCapacityInfo(EnvirStatus.KEY_VOC);
            if(voc != null) {
                list.add(createEndpointByCapacity(voc, deviceObj.getDevId(), ClassId.Device));
            }
        }
        if(((flags >> 2) & 0x01) == 1){
            CapacityInfo hcho = productInfo.getCapacityInfo(EnvirStatus.KEY_HCHO);
            if(hcho != null) {
                list.add(createEndpointByCapacity(hcho, deviceObj.getDevId(), ClassId.Device));
            }
        }
        if(((flags >> 3) & 0x01) == 1){
            CapacityInfo co2 = productInfo.getCapacityInfo(EnvirStatus.KEY_CO2);
            if(co2 != null) {
                list.add(createEndpointByCapacity(co2, deviceObj.getDevId(), ClassId.Device));
            }
        }
        if(((flags >> 4) & 0x01) == 1){
            CapacityInfo temp = productInfo.getCapacityInfo(EnvirStatus.KEY_TEMP);
            if(temp != null) {
                list.add(createEndpointByCapacity(temp, deviceObj.getDevId(), ClassId.Device));
            }
        }
        if(((flags >> 5) & 0x01) == 1){
            CapacityInfo humi = productInfo.getCapacityInfo(EnvirStatus.KEY_HUMI);
            if(humi != null) {
                list.add(createEndpointByCapacity(humi, deviceObj.getDevId(), ClassId.Device));
            }
        }
        return list;
    }

    public static List<EndpointObj> createSocketInfo(ProductInfo productInfo, NetDeviceObj deviceObj) {
        if(productInfo == null) return null;
        // Sockets expose only capacity key "101", registered under ClassId.NetDevice with the
        // device's getId rather than a devId; the returned singleton list is immutable.
        CapacityInfo elec = productInfo.getCapacityInfo("101");
        if(elec == null) return null;
        return Collections.singletonList(createEndpointByCapacity(elec, deviceObj.getId(), ClassId.NetDevice));
    }

    /**
     * 建议直接使用{@link EndpointHelper#createEndpointByCapacity}生成，生成id示例：
     * 1_d624124aa1steeef_01
     */
    @Deprecated
    public static String createId(int classId, String objId, String key){
        StringBuilder buffer = new StringBuilder();
        buffer.append(classId).append('_').append(objId);
        // TextUtils.isEmpty treats null and "" alike, so createId(1, "abc", null) gives "1_abc"
        // while key "07" gives "1_abc_07".
        if(!TextUtils.isEmpty(key)) {
            buffer.append('_').append(key);
        }
        return buffer.toString();
    }

    /**
     * 建议直接使用{@link EndpointHelper#createEndpointByCapacity}生成，生成id示例：
     * 2_coovermxqq0c11_01
     */
    @Deprecated
    public static String createId(ClassId classId, String objId, String key){
        return createId(classId.value(), objId, key);
    }

    @Deprecated
    public static String createId(int classId, String objId){
        StringBuilder buffer = new StringBuilder();
        buffer.append(classId).append('_').append(objId);
        return buffer.toString();
    }

    @Deprecated
    public static String createId(ClassId classId, String objId){
        return createId(classId.value(), objId);
    }

    @Deprecated
    public static boolean isClassId(String endpointId, ClassId classId){
        // The trailing underscore keeps class 1 from matching ids that start with "12_".
        return endpointId.startsWith(Integer.toString(classId.value()) + "_");
    }

    @Deprecated
    public static int parseClassId(String endpointId){
        String[] items = endpointId.split("_");
        // Any id without two or three segments logs an error and gives 0; a non-numeric first
        // segment makes parseInt throw NumberFormatException.
        if(items.length != 2 && items.length != 3) {
            LogUtils.e("The format of the endpoint Id is not correct!");
            return 0;
        }
        return Integer.parseInt(items[0]);
    }

    /**
     * 子设备wifi模组sn号， 针对插座
     */
    @Deprecated
    public static String parseSN(String endpointId){
        String[] items = endpointId.split("_");
        if(items.length != 2 && items.length != 3) {
            return null;
        }
        int classId = Integer.parseInt(items[0]);
        // Net device ids carry the serial directly as the object id; device ids carry it before a
        // single hyphen, e.g. object id "sn01-3" gives "sn01", and any other shape gives null.
        if(classId == ClassId.NetDevice.value()) {
            return items[1];
        } else if(classId == ClassId.Device.value()){
            String[] objIdParts = items[1].split("-");
            if(objIdParts.length == 2) {
                return objIdParts[0];
            }
        }
        return null;
    }

    @Deprecated
    public static String parseDevId(String endpointId){
        String[] items = endpointId.split("_");
        if(items.length != 2 && items.length != 3) {
            LogUtils.e("The format of the endpoint Id is not correct!");
            return "";
        }
        return items[1];
    }

    @Deprecated
    public static String parseKey(String endpointId){
        String[] items = endpointId.split("_");
        // With only two segments the object id is returned as the key.
        if(items.length == 3) return items[2];
        if(items.length == 2) return items[1];
        LogUtils.e("The format of the endpoint Id is not correct!");
        return "";
    }

    @Deprecated
    public static boolean isScene(String endpointId){
        return isClassId(endpointId, ClassId.Scene);
    }

    @Deprecated
    public static String parseSceneId(String endpointId){
        // Non-scene ids give an empty string rather than null.
        return isScene(endpointId) ? endpointId.split("_")[1] : "";
    }
}
