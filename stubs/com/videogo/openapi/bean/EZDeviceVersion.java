// Stand-in for the Ezviz camera SDK: firmware version of a device.
package com.videogo.openapi.bean;

public class EZDeviceVersion {
    private final String currentVersion, newestVersion;

    public EZDeviceVersion(String currentVersion, String newestVersion) {
        this.currentVersion = currentVersion;
        this.newestVersion = newestVersion;
    }

    public String getCurrentVersion() { return currentVersion; }
    public String getNewestVersion() { return newestVersion; }
    public int getIsNeedUpgrade() { return currentVersion.equals(newestVersion) ? 0 : 1; }
}
