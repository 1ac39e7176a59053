// Stand-in for the Ezviz camera SDK: progress of a firmware upgrade (status 0 upgrading, 1 finished, 2 already newest).
package com.videogo.openapi.bean;

public class EZDeviceUpgradeStatus {
    private final int upgradeStatus, upgradeProgress;

    public EZDeviceUpgradeStatus(int upgradeStatus, int upgradeProgress) {
        this.upgradeStatus = upgradeStatus;
        this.upgradeProgress = upgradeProgress;
    }

    public int getUpgradeStatus() { return upgradeStatus; }
    public int getUpgradeProgress() { return upgradeProgress; }
}
