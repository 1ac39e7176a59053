// Stand-in for the Ezviz camera SDK: what a device supports for network setup.
package com.videogo.openapi.bean;

public class EZProbeDeviceInfo {
    private final int supportAP, supportWifi, supportSoundWave;

    public EZProbeDeviceInfo(int supportAP, int supportWifi, int supportSoundWave) {
        this.supportAP = supportAP;
        this.supportWifi = supportWifi;
        this.supportSoundWave = supportSoundWave;
    }

    public int getSupportAP() { return supportAP; }
    public int getSupportWifi() { return supportWifi; }
    public int getSupportSoundWave() { return supportSoundWave; }
}
