/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Camera list response made of a device list and an h5Url object that carries one deviceUrl. All
 * of it is read-only, except that each camera's videoUrl can be replaced after parsing.
 */
public class IpcListEntity {
    /**
     * Null, not empty, when the response lacks a device key, since Gson leaves absent fields at
     * their defaults.
     */
    private List<IpcEntity> device;
    private H5Url h5Url;

    public List<IpcEntity> getDevice() {
        return device;
    }

    public H5Url getH5Url() {
        return h5Url;
    }

    public static class H5Url {
        private String deviceUrl;

        public String getDeviceUrl() {
            return deviceUrl;
        }
    }

    /**
     * One camera entry from the list; every field has a getter, and only videoUrl also has a
     * setter.
     */
    public static class IpcEntity {
        private String videoUrl;
        private String sn;
        private String channel;
        private String name;
        private String videoAddr;
        /**
         * The only numeric field here; when the key is absent it stays 0.
         */
        private int onlineStatus;
        private String addr;
        /**
         * Coordinates are kept as strings, so callers must parse them before doing any arithmetic.
         */
        private String lat;
        private String lng;
        private String snapshoot;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getSn() {
            return sn;
        }

        public String getChannel() {
            return channel;
        }

        public String getName() {
            return name;
        }

        public String getVideoAddr() {
            return videoAddr;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public String getAddr() {
            return addr;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getSnapshoot() {
            return snapshoot;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
