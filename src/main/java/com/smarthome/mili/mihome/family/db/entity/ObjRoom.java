/*
 * Holds one room as one user sees it, as a Realm-persisted record. The full constructor keys the
 * row by roomid and userName, and the no-argument constructor keys it with DBUtils.getUUID();
 * every other member is a plain accessor.
 */
package com.smarthome.mili.mihome.family.db.entity;

import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class ObjRoom extends RealmObject{
    @PrimaryKey
    @Required
    private String pkid;/**roomid-userName*/
    @Required
    private Long roomid;
    private String roomname;
    private String city;
    private String address;
    private String contacts;
    private String usertel;
    private String photourl;
    private String expand;
    private int photourIndex;
    @Required
    private String userName;

    public ObjRoom() {
        pkid = DBUtils.getUUID();
    }

    public ObjRoom(long roomid, String roomname, String city, String address,
                   String contacts, String usertel, String photourl,
                   String expand, int photourIndex, String userName) {
        // For example roomid 12 and userName "u1" give "12-u1", so the same room id under two
        // users yields two distinct rows.
        pkid = roomid+"-"+userName;
        this.roomid = roomid;
        this.roomname = roomname;
        this.city = city;
        this.address = address;
        this.contacts = contacts;
        this.usertel = usertel;
        this.photourl = photourl;
        this.expand = expand;
        this.photourIndex = photourIndex;
        this.userName = userName;
    }

    public Long getRoomid() {
        return roomid;
    }

    /**
     * Changing roomid here does not rebuild pkid, which keeps the value from construction;
     * setUserName behaves the same way.
     */
    public void setRoomid(Long roomid) {
        this.roomid = roomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getUsertel() {
        return usertel;
    }

    public void setUsertel(String usertel) {
        this.usertel = usertel;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public int getPhotourIndex() {
        return photourIndex;
    }

    public void setPhotourIndex(int photourIndex) {
        this.photourIndex = photourIndex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
