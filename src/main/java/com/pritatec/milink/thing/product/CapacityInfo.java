/*
 * Describes one capability (key) of a product: its key metadata, the "|"-separated list of device
 * types that carry it, and optional per-device-type channel limits and paging limits.
 * `ProductInfo` fills in an empty device-type list from the product's own list before handing out
 * instances. `getDefaultDevType` and `getChannelMax` read that list and the limits to choose a
 * device type and its limit.
 */
package com.pritatec.milink.thing.product;

import java.io.Serializable;

/**
 * 描述：功能项
 */

public class CapacityInfo implements Serializable {

    private String key;     // KEY定义
    private String op;      // 支持的操作即读写权限
    private int keytype;    // KEY对应的类型
    private String name;    // KEY对应的名称
    private String desc;    // KEY对应的描述，具体可为KEY对应属性的含义说明
    /**
     * Format is integers joined by "|", for example "1|2". The string is parsed on demand by
     * `ProductHelper.parseDevTypeArray`.
     */
    private String devtype; // 是哪几路拥有此属性。
    private int type;       // KEY对应的数据类型
    private String range;   // KEY对应的数值范围
    private int unit;       // KEY对应的单位
    private String value;   // KEY的默认值
    /**
     * Defaults to shown (1) when nothing sets it.
     */
    private int visible = 1;// KEY是否显示 0不显示 1显示

    /**
     * Each entry lists the device types it applies to together with a max; `getChannelMax` returns
     * the first entry that covers a given type.
     */
    private ChannelMax[] channel_max;
    private PageMax pagenum_max;

    public String getKey() {
        return key;
    }

    public String getOp() {
        return op;
    }

    public int getKeyType() {
        return keytype;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getDevType() {
        return devtype;
    }

    /**
     * The string is re-parsed on every call. Null or empty gives an empty array, and a non-numeric
     * part throws NumberFormatException.
     */
    public int[] getDevTypeArray() {
        return ProductHelper.parseDevTypeArray(devtype);
    }

    /**
     * Keytypes that `ProductHelper.isInputEndpoint` accepts always default to `KT_10`. Otherwise
     * the first listed type is used, for example "3|4" gives 3, and an empty list gives 0.
     */
    public int getDefaultDevType() {
        if (ProductHelper.isInputEndpoint(keytype)) {
            return IProductInfo.KT_10;
        } else {
            final int[] arr = getDevTypeArray();
            if (arr != null && arr.length > 0) {
                return arr[0];
            } else {
                return 0;
            }
        }
    }

    public int getType() {
        return type;
    }

    public String getRange() {
        return range;
    }

    public int getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public int getVisible() {
        return visible;
    }

    /**
     * Scans the entries in order and returns the first one whose device types include `devtype`.
     * Returns null if nothing matches or if there are no entries.
     */
    public ChannelMax getChannelMax(int devtype) {
        if (channel_max != null && channel_max.length > 0) {
            for (ChannelMax c : channel_max) {
                int[] devs = c.getDevTypes();
                for (int dev : devs) {
                    if (dev == devtype) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    public PageMax getPageMax() {
        return pagenum_max;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setKeyType(int keytype) {
        this.keytype = keytype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDevType(String devtype) {
        this.devtype = devtype;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
