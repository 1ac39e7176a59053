// Stand-in for the smart-home cloud SDK: firmware upgrade state of a device (upgradeStatus 0 none, 1 available, 2 upgrading).
package com.calverex.smart.android.device.bean;

public class UpgradeInfoBean {
    public int type, upgradeStatus, timeout = 60;
    public String currentVersion, version, typeDesc, desc = "";
    public long fileSize;

    public int getType() { return type; }
    public int getUpgradeStatus() { return upgradeStatus; }
    public int getTimeout() { return timeout; }
    public String getCurrentVersion() { return currentVersion; }
    public String getVersion() { return version; }
    public String getTypeDesc() { return typeDesc; }
    public String getDesc() { return desc; }
    public long getFileSize() { return fileSize; }
}
