/*
 * Describes one product model: its identity, transport, channel count, capabilities and
 * configurations. Every capability lookup goes through `checkDevType`. That step copies the
 * product's device-type list into any capability that has none, so capabilities inherit it and the
 * shared `CapacityInfo` objects are changed in place. Configs are looked up by `keytype_Contain`.
 */
package com.pritatec.milink.thing.product;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：单品信息
 */

public class ProductInfo implements Serializable {
    private String modelid;             // 型号
    private String model;               // 网关上报的型号
    private String desc;                // 型号说明
    private String comm;		        // 通信方式
    /**
     * Same "|"-separated format as `CapacityInfo`'s list, and used as its fallback.
     */
    private String devtype;	        	// RPC消息使用的设备类型
    private String net;                 // 通信网络方式
    private int channel;                // 设备通道数
    private long offline;               // 设备离线定义时间等等，和服务端定义相关

    private List<CapacityInfo> capacitylist;    //功能项描述
    private List<ConfigInfo> config;            //配置信息

    public String getModelId() {
        return modelid;
    }

    public String getModel() {
        return model;
    }

    public String getDesc() {
        return desc;
    }

    public String getDevType() {
        return devtype;
    }

    public int getChannel() {
        return channel;
    }

    public long getOffline() {
        return offline;
    }

    public String getComm() {
        return comm;
    }

    public String getNet() {
        return net;
    }

    /**
     * Fills in device types on every capability before returning the list. Unlike the lookups
     * below, it assumes the list has been set.
     */
    public List<CapacityInfo> getCapacityList() {
        for (CapacityInfo ci : capacitylist) {
            checkDevType(ci);
        }
        return capacitylist;
    }

    public List<ConfigInfo> getConfigList() {
        return config;
    }

    public void setModelId(String modelid) {
        this.modelid = modelid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDevType(String devtype) {
        this.devtype = devtype;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setOffline(long offline) {
        this.offline = offline;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setCapacityList(List<CapacityInfo> capacitylist) {
        this.capacitylist = capacitylist;
    }

    public void setConfigList(List<ConfigInfo> config) {
        this.config = config;
    }

    /**
     * Input models (prefixes 0111, 0121, 0131) default to `KT_10`. Otherwise the first listed type
     * is used, for example "5|6" gives 5, and an empty list gives 0.
     */
    public int getDefaultDevType() {
        if (ProductHelper.isInput(modelid)) {
            return IProductInfo.KT_10;
        } else {
            final int[] arr = ProductHelper.parseDevTypeArray(devtype);
            if (arr != null && arr.length > 0) {
                return arr[0];
            } else {
                return 0;
            }
        }
    }

    /**
     * Returns the first capability whose key equals `key`, with its device types filled in, or
     * null. `key` must be non-null.
     */
    public CapacityInfo getCapacityInfo(String key) {
        if (capacitylist != null) {
            for (CapacityInfo info : capacitylist) {
                if (key.equals(info.getKey())) {
                    return checkDevType(info);
                }
            }
        }
        return null;
    }

    /**
     * Returns the first capability with the given keytype, after filling in its device types, or
     * null.
     */
    public CapacityInfo getCapacityTemplate(int keytype) {
        if (capacitylist != null) {
            for (CapacityInfo info : capacitylist) {
                if (keytype == info.getKeyType()) {
                    return checkDevType(info);
                }
            }
        }
        return null;
    }

    /**
     * Matches on `keytype_Contain` and returns the first hit or null.
     */
    public ConfigInfo getConfigInfo(int keytype) {
        if (getConfigList() != null) {
            for (ConfigInfo info : config) {
                if (info.getKeyTypeContain() == keytype) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Overwrites the device-type list only when it is empty, and returns the same object.
     */
    private CapacityInfo checkDevType(CapacityInfo ci) {
        if (TextUtils.isEmpty(ci.getDevType())) {
            ci.setDevType(devtype);
        }
        return ci;
    }
}
