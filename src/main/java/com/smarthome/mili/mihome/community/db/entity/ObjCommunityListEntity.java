/*
 * Realm model for a community the user belongs to: its id, name, QR code security level, lift
 * level and user key, scoped by userPhone. It also carries two nested Serializable classes, one
 * for a service and one for a room. Neither is a Realm model, and no field of the outer class
 * refers to them.
 */
package com.smarthome.mili.mihome.community.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

public class ObjCommunityListEntity  extends RealmObject implements Serializable {
    /**
     * Fixed, so Java serialization does not derive the id from the class shape, which would shift
     * whenever members change.
     */
    private static final long serialVersionUID = -3208686557000514368L;
    private int community_id;
    private String qrcode_security_lv;
    private String community_name;
    private String lift_lv;
    private String userKey;
    /**
     * The DAO queries filter on this field under the name "userPhone"; it has no getter or setter.
     */
    public String userPhone;

    /**
     * Both constructors leave it "", and only setPkid changes it; objects saved while still ""
     * share one key, so a later save replaces the earlier row.
     */
    @PrimaryKey
    @Required
    private String pkid;

    public ObjCommunityListEntity() {
        pkid = "";
    }

    public ObjCommunityListEntity(String userPhone, int community_id, String community_name,
                                  String qrcode_security_lv,String lift_lv,String userKey) {
        pkid = "";
        this.userPhone = userPhone;
        this.community_id = community_id;
        this.community_name = community_name;
        this.qrcode_security_lv = qrcode_security_lv;
        this.lift_lv = lift_lv;
        this.userKey = userKey;
    }

    /**
     * Plain Serializable holder of a service id and name that Realm does not store.
     */
    public static class CommunityServiceEntity implements Serializable {
        private int service_id;
        private String service_name;

        public CommunityServiceEntity() {
        }

        public CommunityServiceEntity(int service_id, String service_name) {
            this.service_id = service_id;
            this.service_name = service_name;
        }

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }
    }

    /**
     * Plain Serializable holder of a room's id, name and code; ObjCommunityRoomEntity keeps the
     * same room fields for Realm, adding a key, fid and user.
     */
    public static class CommunityRoomEntity implements Serializable {
        private long room_id;
        private String room_name;
        private String room_code;

        public CommunityRoomEntity() {
        }

        public CommunityRoomEntity(long room_id, String room_name, String room_code) {
            this.room_id = room_id;
            this.room_name = room_name;
            this.room_code = room_code;
        }

        public long getRoom_id() {
            return room_id;
        }

        public void setRoom_id(long room_id) {
            this.room_id = room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getRoom_code() {
            return room_code;
        }

        public void setRoom_code(String room_code) {
            this.room_code = room_code;
        }
    }

    public String getQrcode_security_lv() {
        return qrcode_security_lv;
    }

    public void setQrcode_security_lv(String qrcode_security_lv) {
        this.qrcode_security_lv = qrcode_security_lv;
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getLift_lv() {
        return lift_lv;
    }

    public void setLift_lv(String lift_lv) {
        this.lift_lv = lift_lv;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
