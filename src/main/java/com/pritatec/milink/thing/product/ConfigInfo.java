/*
 * Holds the configuration for one sub-device of a product, identified by `keytype_Contain`, as a
 * list of config items. The items are filtered by condition or by key, with a fall back to
 * unconditional or key-less items. Each item supplies gateway data, index-specific device data, a
 * device address and link items looked up by target key.
 */
package com.pritatec.milink.thing.product;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：配置信息
 */

public class ConfigInfo implements Serializable {

    /**
     * Boxed so that "absent" is distinct from 0; `hasCondition` tests it. `getKeyType` unboxes it
     * and throws NullPointerException when it is null, so check `hasCondition` first.
     */
    private Integer keytype;      //指示应用归属对应那个子设备的配置
    /**
     * `ProductInfo.getConfigInfo` matches on this field, not on `keytype`.
     */
    private int keytype_Contain;  //指示keytype或者哪一路
    private List<ConfigItem> item; //可能的配置参数

    public static class ConfigItem implements Serializable {
        /**
         * Binds the JSON field "if", which cannot be a Java field name.
         */
        @SerializedName("if")
        private String condition;               //配置参数是否有条件
        private String[] data_dev_ex;           //数组 只有一个元素时 index=0 多个元素格式 index（指定key）|data_dev，用于当不同的key、操作都对应到同一个数据且数据不同时
        private String key;                     //该应用支持的KEY
        private String data_gw;                 //网关端操作的数据
        private String data_dev;                //设备上的操作数据data_dev_ex 非空时为空,需要匹配key（与上面的key）
        private String sendaddr_dev;            //该应用在设备端的地址
        private int key_index;                  //当前配置项在这个key组内对应的索引
        private List<LinkItem> linkItem;        //联动设置时appkey

        /**
         * 获取配置项的条件
         */
        public String getCondition() {
            return condition;
        }

        public String getKey() {
            return key;
        }

        public int getKeyIndex() {
            return key_index;
        }

        public String getGatewayData() {
            return data_gw;
        }

        /**
         * With no `data_dev_ex`, returns `data_dev`. Otherwise an entry "n|text" returns text when
         * n equals `index`, and an entry with no "|" becomes the fallback, with the last such
         * entry winning. For example, ["A","2|B"] gives "B" for index 2 and "A" for index 5.
         * Entries with more than one "|" are skipped, no match and no fallback gives "", and a
         * non-numeric n throws NumberFormatException.
         */
        public String getDeviceData(int index) {
            if (data_dev_ex == null) {
                return data_dev;
            }
            String fallback = "";
            String[] data;
            for (String entry : data_dev_ex) {
                data = entry.split("\\|");
                if (data.length == 1) {
                    fallback = entry;
                } else if (data.length == 2) {
                    if (index == Integer.parseInt(data[0])) {
                        return data[1];
                    }
                }
            }
            return fallback;
        }

        public String getDeviceAddr() {
            return sendaddr_dev;
        }

        /**
         * Returns the first link item whose `key_link` equals `appKey`, or null. `appKey` must be
         * non-null.
         */
        public LinkItem getLinkItem(String appKey) {
            if (linkItem != null) {
                for (LinkItem item : linkItem) {
                    if (appKey.equals(item.getKeyLink())) {
                        return item;
                    }
                }
            }
            return null;
        }
    }

    public static class LinkItem implements Serializable {
        private String data_dev_ex;
        private String data_gw;
        private String key_link;    //联动的目标设置的KEY 若原配置相同直接返回原配置
        private String key_out;     //在该配置下的输出KEY 若原配置相同直接返回原配置 若原来没相同的key则默认返回联动key

        public String getKeyLink() {
            return key_link;
        }

        public String getKeyOut() {
            return key_out;
        }

        public String getGatewayData() {
            return data_gw;
        }

        public String getDevExtData() {
            return data_dev_ex;
        }
    }

    public int getKeyType() {
        return keytype;
    }

    public int getKeyTypeContain() {
        return keytype_Contain;
    }

    public boolean hasCondition() {
        return keytype != null;
    }

    public List<ConfigItem> getConfigList() {
        return item;
    }

    /**
     * Items whose condition equals `condition` are collected apart from unconditional items.
     * Matches are returned when there are any, and only otherwise the unconditional items, so the
     * two groups are never mixed. The result is null only when there are no items. `condition`
     * must be non-null if any item has a condition.
     */
    public List<ConfigItem> getConfigList(String condition) {
        if (item == null) {
            return null;
        }
        List<ConfigItem> list = new ArrayList<>();
        List<ConfigItem> other = new ArrayList<>();
        for (ConfigItem ci : item) {
            if (TextUtils.isEmpty(ci.getCondition())) {
                other.add(ci);
            } else {
                if (condition.equals(ci.getCondition())) {
                    list.add(ci);
                }
            }
        }
        if (list.size() != 0) {
            return list;
        }
        return other;
    }

    /**
     * Same selection as the condition filter, keyed on `ConfigItem.key`: exact key matches if any
     * exist, else the items with no key.
     */
    public List<ConfigItem> getConfigListByKey(String key) {
        if (item == null) {
            return null;
        }
        List<ConfigItem> list = new ArrayList<>();
        List<ConfigItem> other = new ArrayList<>();
        for (ConfigItem ci : item) {
            if (TextUtils.isEmpty(ci.getKey())) {
                other.add(ci);
            } else {
                if (key.equals(ci.getKey())) {
                    list.add(ci);
                }
            }
        }
        if (list.size() != 0) {
            return list;
        }
        return other;
    }
}
