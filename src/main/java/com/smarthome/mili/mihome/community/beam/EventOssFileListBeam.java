/*
 * Groups event files for one listing: a domain name, a time string and two lists of
 * EventOssObjectBeam entries. Each entry describes one stored event file by device, path key,
 * size, file type, event type, event time and expiry flag. Both classes define equals and hashCode
 * over chosen fields, so instances can be compared or used in hash-based collections; display-only
 * fields such as titles and names are left out of those comparisons.
 */
package com.smarthome.mili.mihome.community.beam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EventOssFileListBeam {
    /**
     * Starts as an empty string, and the two lists start as empty lists, so a fresh instance
     * compares equal to another fresh one. equals dereferences all four fields directly, so keep
     * them non-null when calling the setters.
     */
    private String domainName="";
    private String time="";
    private List<EventOssObjectBeam> ossobjectLyList=new ArrayList<>();
    private List<EventOssObjectBeam> ossobjectZpList=new ArrayList<>();

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<EventOssObjectBeam> getOssobjectLyList() {
        return ossobjectLyList;
    }

    /**
     * Replaces the list reference itself; the default empty list is discarded.
     */
    public void setOssobjectLyList(List<EventOssObjectBeam> ossobjectLyList) {
        this.ossobjectLyList = ossobjectLyList;
    }

    public List<EventOssObjectBeam> getOssobjectZpList() {
        return ossobjectZpList;
    }

    public void setOssobjectZpList(List<EventOssObjectBeam> ossobjectZpList) {
        this.ossobjectZpList = ossobjectZpList;
    }

    /**
     * Compares all four fields. The lists compare element by element in order through
     * EventOssObjectBeam.equals, so the same entries in a different order make the two unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EventOssFileListBeam that = (EventOssFileListBeam) o;
        return domainName.equals(that.domainName) &&
                time.equals(that.time) &&
                ossobjectLyList.equals(that.ossobjectLyList) &&
                ossobjectZpList.equals(that.ossobjectZpList);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(domainName, time, ossobjectLyList, ossobjectZpList);
    }

    /**
     * One event file entry. timeTitle and typeTitle start as empty strings; every other reference
     * field starts null unless a constructor sets it.
     */
    public static class  EventOssObjectBeam implements Serializable {
        private String timeTitle = "";
        private String typeTitle = "";
        private boolean isTible;//设备无响应消息

        /**
         * Equality uses isTible, device_id, size, fileType, eventType, isOverdue, key and etime.
         * device_id is compared null-safely, but key and etime are dereferenced on this side, so
         * the receiver must have them set. Entries that differ only in titles, event parameter,
         * intercom type, device name or description compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            EventOssObjectBeam that = (EventOssObjectBeam) o;
            return isTible == that.isTible &&
                    Objects.equals(device_id, that.device_id) &&
                    size == that.size &&
                    fileType == that.fileType &&
                    eventType == that.eventType &&
                    isOverdue == that.isOverdue &&
                    key.equals(that.key) &&
                    etime.equals(that.etime);
        }

        /**
         * Uses exactly the eight fields that equals compares, so equal entries always hash alike.
         */
        @Override
        public int hashCode() {
            return Objects.hash(isTible, device_id, key, size, fileType, eventType, etime, isOverdue);
        }

        private String device_id;// 设备id
        private String key;// oss图片路径
        private long size;// 文件大小
        private int fileType;// 1 视频、2图片、3 录音
        private String eventParam;//事件参数
        private int eventType;// 事件类型
        private String etime;// 事件时间
        private int isOverdue;// 是否过期（1未过期）
        private int intercomType;//视频设备种类
        private String deviceName;
        private String eventDesc;

        public String getEventDesc() {
            return eventDesc;
        }

        public void setEventDesc(String eventDesc) {
            this.eventDesc = eventDesc;
        }



        public int getIntercomType() {
            return intercomType;
        }

        public void setIntercomType(int intercomType) {
            this.intercomType = intercomType;
        }

        public String getEventParam() {
            return eventParam;
        }

        public void setEventParam(String eventParam) {
            this.eventParam = eventParam;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public boolean isTible() {
            return isTible;
        }

        public void setTible(boolean isTible) {
            this.isTible = isTible;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public int getEventType() {
            return eventType;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public int getIsOverdue() {
            return isOverdue;
        }

        public void setIsOverdue(int isOverdue) {
            this.isOverdue = isOverdue;
        }

        public String getTimeTitle() {
            return timeTitle;
        }

        public void setTimeTitle(String timeTitle) {
            this.timeTitle = timeTitle;
        }

        public String getTypeTitle() {
            return typeTitle;
        }

        public void setTypeTitle(String typeTitle) {
            this.typeTitle = typeTitle;
        }

        /**
         * Leaves key and etime null, so an instance built this way must have both set before
         * equals is called on it.
         */
        public EventOssObjectBeam() {
        }



        /**
         * Takes device_id as a long and stores its decimal string: 1024 becomes "1024". Such an
         * entry compares equal to one built by the other constructor with device_id "1024" and the
         * same other compared fields. deviceName and eventDesc are not set and stay null.
         */
        public EventOssObjectBeam(boolean isTible,long device_id,String key,long size,int fileType,String eventParam ,int eventType,String etime,int isOverdue,int intercomType) {
            this.isTible=isTible;
            this.device_id = String.valueOf(device_id);
            this.key = key;
            this.size=size;
            this.fileType=fileType;
            this.eventParam=eventParam;
            this.eventType=eventType;
            this.etime=etime;
            this.isOverdue=isOverdue;
            this.intercomType = intercomType;
        }

        /**
         * Stores device_id exactly as given, so it can be null or non-numeric; also sets
         * deviceName and eventDesc, which equals ignores.
         */
        public EventOssObjectBeam(boolean isTible,String deviceName,String device_id,String key, String eventDesc,long size,int fileType,String eventParam ,int eventType,String etime,int isOverdue,int intercomType) {
            this.isTible=isTible;
            this.deviceName = deviceName;
            this.device_id = device_id;
            this.key = key;
            this.eventDesc=eventDesc;
            this.size=size;
            this.fileType=fileType;
            this.eventParam=eventParam;
            this.eventType=eventType;
            this.etime=etime;
            this.isOverdue=isOverdue;
            this.intercomType = intercomType;
        }
    }
}
