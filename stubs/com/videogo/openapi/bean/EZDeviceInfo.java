// Stand-in for the Ezviz camera SDK: a camera device as the cloud lists it.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EZDeviceInfo implements Parcelable {
    private String deviceSerial, deviceName, deviceType, category, deviceVersion, deviceCover;
    private long addTime;
    private int status, isEncrypt, defence, cameraNum, detectorNum, supportChannelNums;
    private boolean supportDefence = true, supportMirrorCenter = true, supportPTZ = true, supportZoom = true;
    private List<EZCameraInfo> cameraInfoList = new ArrayList<>();

    public EZDeviceInfo() {
    }

    protected EZDeviceInfo(Parcel in) {
        deviceSerial = in.readString(); deviceName = in.readString(); deviceType = in.readString();
        category = in.readString(); addTime = in.readLong(); deviceVersion = in.readString(); deviceCover = in.readString();
        status = in.readInt(); isEncrypt = in.readInt(); defence = in.readInt(); cameraNum = in.readInt();
        detectorNum = in.readInt(); supportChannelNums = in.readInt();
        boolean[] b = new boolean[4];
        in.readBooleanArray(b);
        supportDefence = b[0]; supportMirrorCenter = b[1]; supportPTZ = b[2]; supportZoom = b[3];
        in.readTypedList(cameraInfoList, EZCameraInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial); dest.writeString(deviceName); dest.writeString(deviceType);
        dest.writeString(category); dest.writeLong(addTime); dest.writeString(deviceVersion); dest.writeString(deviceCover);
        dest.writeInt(status); dest.writeInt(isEncrypt); dest.writeInt(defence); dest.writeInt(cameraNum);
        dest.writeInt(detectorNum); dest.writeInt(supportChannelNums);
        dest.writeBooleanArray(new boolean[]{supportDefence, supportMirrorCenter, supportPTZ, supportZoom});
        dest.writeTypedList(cameraInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EZDeviceInfo> CREATOR = new Creator<EZDeviceInfo>() {
        public EZDeviceInfo createFromParcel(Parcel in) {
            return new EZDeviceInfo(in);
        }

        public EZDeviceInfo[] newArray(int size) {
            return new EZDeviceInfo[size];
        }
    };

    public String getDeviceSerial() { return deviceSerial; }
    public void setDeviceSerial(String v) { deviceSerial = v; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String v) { deviceName = v; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String v) { deviceType = v; }
    public String getCategory() { return category; }
    public void setCategory(String v) { category = v; }
    public long getAddTime() { return addTime; }
    public void setAddTime(long v) { addTime = v; }
    public String getDeviceVersion() { return deviceVersion; }
    public void setDeviceVersion(String v) { deviceVersion = v; }
    public String getDeviceCover() { return deviceCover; }
    public void setDeviceCover(String v) { deviceCover = v; }
    public int getStatus() { return status; }
    public void setStatus(int v) { status = v; }
    public int getIsEncrypt() { return isEncrypt; }
    public void setIsEncrypt(int v) { isEncrypt = v; }
    public int getDefence() { return defence; }
    public void setDefence(int v) { defence = v; }
    public int getCameraNum() { return cameraNum; }
    public void setCameraNum(int v) { cameraNum = v; }
    public int getDetectorNum() { return detectorNum; }
    public void setDetectorNum(int v) { detectorNum = v; }
    public int getSupportChannelNums() { return supportChannelNums; }
    public void setSupportChannelNums(int v) { supportChannelNums = v; }
    public boolean isSupportDefence() { return supportDefence; }
    public boolean isSupportMirrorCenter() { return supportMirrorCenter; }
    public boolean isSupportPTZ() { return supportPTZ; }
    public boolean isSupportZoom() { return supportZoom; }
    public List<EZCameraInfo> getCameraInfoList() { return cameraInfoList; }
    public void setCameraInfoList(List<EZCameraInfo> v) { cameraInfoList = v; }
}
