// Stand-in for the Ezviz camera SDK: one channel (camera) of a device.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.EZConstants;

import java.util.ArrayList;
import java.util.List;

public class EZCameraInfo implements Parcelable {
    private String deviceSerial, cameraName, cameraCover;
    private int cameraNo, isShared, videoLevel = 1;

    public EZCameraInfo() {
    }

    protected EZCameraInfo(Parcel in) {
        deviceSerial = in.readString(); cameraName = in.readString(); cameraCover = in.readString();
        cameraNo = in.readInt(); isShared = in.readInt(); videoLevel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial); dest.writeString(cameraName); dest.writeString(cameraCover);
        dest.writeInt(cameraNo); dest.writeInt(isShared); dest.writeInt(videoLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EZCameraInfo> CREATOR = new Creator<EZCameraInfo>() {
        public EZCameraInfo createFromParcel(Parcel in) {
            return new EZCameraInfo(in);
        }

        public EZCameraInfo[] newArray(int size) {
            return new EZCameraInfo[size];
        }
    };

    public String getDeviceSerial() { return deviceSerial; }
    public void setDeviceSerial(String v) { deviceSerial = v; }
    public String getCameraName() { return cameraName; }
    public void setCameraName(String v) { cameraName = v; }
    public String getCameraCover() { return cameraCover; }
    public void setCameraCover(String v) { cameraCover = v; }
    public int getCameraNo() { return cameraNo; }
    public void setCameraNo(int v) { cameraNo = v; }
    public int getIsShared() { return isShared; }
    public void setIsShared(int v) { isShared = v; }
    public EZConstants.EZVideoLevel getVideoLevel() { return EZConstants.EZVideoLevel.valueOf(videoLevel); }
    public void setVideoLevel(int v) { videoLevel = v; }

    public List<EZVideoQualityInfo> getVideoQualityInfos() {
        List<EZVideoQualityInfo> list = new ArrayList<>();
        for (EZConstants.EZVideoLevel l : EZConstants.EZVideoLevel.values()) list.add(new EZVideoQualityInfo(l.getVideoLevel()));
        return list;
    }
}
