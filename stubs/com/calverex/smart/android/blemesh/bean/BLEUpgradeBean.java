// Stand-in for the smart-home cloud SDK: firmware upgrade state of a bluetooth device.
package com.calverex.smart.android.blemesh.bean;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;

public class BLEUpgradeBean extends UpgradeInfoBean {
    public String url;

    public String getUrl() { return url; }
}
