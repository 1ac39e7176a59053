/*
 * Realm model that caches one camera's details as received from the server, along with the owning
 * user and community. Both filling constructors build the primary key from the camera's sn and the
 * user. Storing the same camera again for the same user therefore replaces its row, while each
 * user keeps a separate row. The key is fixed when the object is built: there is no setter for it,
 * and later changes to sn or userPhone leave it as it was.
 */
package com.smarthome.mili.mihome.community.db.entity;

import com.pritatec.milink.https.entity.IpcListEntity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class ObjCommunityIpcEntity extends RealmObject{
    /**
     * Empty after the no-argument constructor; the other two constructors compose it as sn + "-" +
     * userPhone.
     */
    @PrimaryKey
    @Required
    private String pkid;

    private String channel;
    @Required
    private String videoUrl;
    @Required
    private String sn;
    private String name;
    private String videoAddr;
    private int onlineStatus;
    private String addr;
    private String lat;
    private String lng;
    private String snapshoot;
    private String userPhone; //用户绑定
    /**
     * Not part of pkid, so the same camera under another community for the same user maps to the
     * same row.
     */
    private int communityId;

    public ObjCommunityIpcEntity() {
        pkid = "";
    }

    //服务器返回值
    public ObjCommunityIpcEntity(String userPhone,int communityId,IpcListEntity.IpcEntity ipc) {
        pkid = "";
        // For sn "A1" and user "p" the key becomes "A1-p"; the empty string assigned just before
        // is always overwritten.
        this.pkid = ipc.getSn()+ "-" +userPhone;
        this.sn = ipc.getSn();
        this.channel = ipc.getChannel();
        this.name = ipc.getName();
        this.videoAddr = ipc.getVideoAddr();
        this.onlineStatus = ipc.getOnlineStatus();
        this.addr = ipc.getAddr();
        this.lat = ipc.getLat();
        this.lng = ipc.getLng();
        this.videoUrl = ipc.getVideoUrl();
        this.snapshoot = ipc.getSnapshoot();

        this.userPhone = userPhone;
        this.communityId = communityId;
    }

    // 服务器返回值
    public ObjCommunityIpcEntity( String sn,String channel,String name,String videoAddr,int onlineStatus,
                                  String addr,String lat,String lng,String videoUrl, String userPhone,
                                  int communityId,String snapshoot) {
        pkid = "";
        // Same key rule as the other constructor; here the snapshot comes from its own parameter
        // instead of an IpcEntity.
        this.pkid = sn + "-" + userPhone;
        this.sn = sn;
        this.channel = channel;
        this.name = name;
        this.videoAddr = videoAddr;
        this.onlineStatus = onlineStatus;
        this.addr = addr;
        this.lat = lat;
        this.lng = lng;
        this.videoUrl = videoUrl;

        this.userPhone = userPhone;
        this.communityId = communityId;
        this.snapshoot = snapshoot;
    }

    // 存储到db的会用到的值
    public String getPkid() {
        return pkid;
    }

    public String getSn() {
        return sn;
    }

    /**
     * Changing sn does not recompute pkid.
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoAddr() {
        return videoAddr;
    }

    public void setVideoAddr(String videoAddr) {
        this.videoAddr = videoAddr;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getVideoUrl() {
        return videoUrl
                ;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * pkid keeps the user the object was built with.
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getSnapshoot() {
        return snapshoot;
    }

    public void setSnapshoot(String snapshoot) {
        this.snapshoot = snapshoot;
    }
}
