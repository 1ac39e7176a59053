// Stand-in for the Ezviz camera SDK: constants and enums of the open API.
package com.videogo.openapi;

public class EZConstants {
    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET(0), VIDEO_LEVEL_BALANCED(1), VIDEO_LEVEL_HD(2), VIDEO_LEVEL_SUPERCLEAR(3);
        private final int level;

        EZVideoLevel(int level) {
            this.level = level;
        }

        public int getVideoLevel() {
            return level;
        }

        public static EZVideoLevel valueOf(int level) {
            for (EZVideoLevel l : values()) if (l.level == level) return l;
            return VIDEO_LEVEL_BALANCED;
        }
    }

    public enum EZPTZCommand { EZPTZCommandUp, EZPTZCommandDown, EZPTZCommandLeft, EZPTZCommandRight }

    public enum EZPTZAction { EZPTZActionSTART, EZPTZActionSTOP }

    public enum EZPTZDisplayCommand { EZPTZDisplayCommandFlip }

    public enum EZDefenceStatus {
        EZDefence_IPC_CLOSE(0), EZDefence_IPC_OPEN(1);
        private final int status;

        EZDefenceStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public enum EZPlaybackRate {
        EZ_PLAYBACK_RATE_1(1), EZ_PLAYBACK_RATE_4(4), EZ_PLAYBACK_RATE_8(8), EZ_PLAYBACK_RATE_16(16);
        public final int speed;

        EZPlaybackRate(int speed) {
            this.speed = speed;
        }
    }

    public enum EZWifiConfigStatus { DEVICE_WIFI_CONNECTED, DEVICE_PLATFORM_REGISTED, TIME_OUT }

    public static class EZWiFiConfigMode {
        public static final int EZWiFiConfigSmart = 1;
        public static final int EZWiFiConfigWave = 2;
    }
}
