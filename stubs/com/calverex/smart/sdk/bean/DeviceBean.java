// Stand-in for the smart-home cloud SDK: a device of the in-memory cloud with its data points (dps).
package com.calverex.smart.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.calverex.smart.android.device.bean.SchemaBean;

import java.util.HashMap;
import java.util.Map;

public class DeviceBean {
    public String devId, name, iconUrl, productId, schema, category = "", mac, uuid, ip, meshId, nodeId, gwType = "";
    public String pv = "2.2", lat = "", lon = "", timezoneId = "", firmware = "1.0.0";
    public int rssi = -50;
    public Boolean isOnline = true, isLocalOnline = false, isShare = false;
    public boolean virtual, zigBeeWifi, blueMesh;
    public long time;
    public Map<String, Object> dps = new HashMap<>();
    public ProductBean productBean = new ProductBean();

    public static class ProductBean {
        public boolean supportGroup, zigBee;
        public SchemaInfo schemaInfo = new SchemaInfo();

        public boolean isSupportGroup() { return supportGroup; }
        public boolean hasZigBee() { return zigBee; }
        public SchemaInfo getSchemaInfo() { return schemaInfo; }
    }

    public static class SchemaInfo {
        public Map<String, SchemaBean> schemaMap = new HashMap<>();

        @JSONField(serialize = false)
    public Map<String, SchemaBean> getSchemaMap() { return schemaMap; }
    }

    public String getDevId() { return devId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconUrl() { return iconUrl; }
    public String getProductId() { return productId; }
    public String getSchema() { return schema; }
    public String getCategory() { return category; }
    public String getDeviceCategory() { return category; }
    public String getMac() { return mac; }
    public String getUuid() { return uuid; }
    public String getIp() { return ip; }
    public String getMeshId() { return meshId; }
    public String getNodeId() { return nodeId; }
    public String getGwType() { return gwType; }
    public String getPv() { return pv; }
    public String getLat() { return lat; }
    public String getLon() { return lon; }
    public String getTimezoneId() { return timezoneId; }
    public Boolean getIsOnline() { return isOnline; }
    public Boolean getIsLocalOnline() { return isLocalOnline; }
    public Boolean getIsShare() { return isShare; }
    public boolean isVirtual() { return virtual; }
    public boolean isZigBeeWifi() { return zigBeeWifi; }
    public boolean isBlueMesh() { return blueMesh; }
    public boolean isSupportGroup() { return productBean.supportGroup; }
    public long getTime() { return time; }
    public Map<String, Object> getDps() { return dps; }
    public ProductBean getProductBean() { return productBean; }
    @JSONField(serialize = false)
    public Map<String, SchemaBean> getSchemaMap() { return productBean.schemaInfo.schemaMap; }

    @JSONField(serialize = false)
    public Map<String, Object> getDpCodes() {
        Map<String, Object> codes = new HashMap<>();
        for (SchemaBean s : getSchemaMap().values()) codes.put(s.code, dps.get(s.id));
        return codes;
    }
}
