/*
 * Builds the view of one service authorization a user holds, with the list of devices granted
 * under it, from database entity objects. createNewObj takes a service entity and its item
 * entities and converts each item through newObj, producing a CommunityUserServiceBeam whose item
 * list follows the input order. Each device is a nested CommunityUserServiceItemBeam, which can
 * also be built from an entity together with its collection entries (createNewObj1) or copied from
 * another item (createNewObj). Those collection entries become CommunityCollectionEntityBeam pairs
 * of position and capability type. All conversions are plain field copies with no lookups or
 * validation.
 */
package com.smarthome.mili.mihome.community.beam;

import com.smarthome.mili.mihome.community.db.entity.ObjComCollectionEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityServiceEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, and the nested item type held in item implements Serializable as well.
 */
public class CommunityUserServiceBeam implements Serializable {

    /**
     * id and service_id are separate values, copied from the entity's getId and getService_id;
     * nothing here links them.
     */
    private long id;
    private long service_id;
    private String service_name;
    private String end_time;
    private String status;//授权状态  0 正常   1 清退

    private int is_generable;//是否可生成ic卡密码   0 不可  1 可
    private List<CommunityUserServiceItemBeam> item;

    /**
     * Leaves item null; the seven-argument constructor and createNewObj are the ways that set it.
     */
    public CommunityUserServiceBeam() {
    }

    /**
     * Stores the given list itself, not a copy, so later changes made through that list are seen
     * by this beam.
     */
    public CommunityUserServiceBeam(long id, long service_id, String service_name, String end_time,
                                    String status,int is_generable,
                                    List<CommunityUserServiceItemBeam> item) {
        this.id = id;
        this.service_id = service_id;
        this.service_name = service_name;
        this.end_time = end_time;
        this.status = status;
        this.is_generable = is_generable;
        this.item = item;
    }



    /**
     * Converts each item entity with newObj, appending in iteration order, then copies id,
     * service_id, service_name, end_time, status and is_generable from the service entity. An
     * empty entity list gives an empty, non-null item list; a null list throws
     * NullPointerException at the for-each. Example: a service entity with two item entities
     * yields a beam whose getItem() has size 2, with item 0 built from the first entity.
     */
    public static CommunityUserServiceBeam createNewObj(ObjCommunityServiceEntity objCommunityServiceEntity, List<ObjCommunityUserServiceItemEntity> objCommunityUserServiceItemEntityList) {
        List<CommunityUserServiceItemBeam> serviceItems = new ArrayList<>();
        for (ObjCommunityUserServiceItemEntity entity : objCommunityUserServiceItemEntityList) {
            CommunityUserServiceItemBeam item = newObj(entity);
            serviceItems.add(item);
        }
        CommunityUserServiceBeam service = new CommunityUserServiceBeam(objCommunityServiceEntity.getId(),
                objCommunityServiceEntity.getService_id(), objCommunityServiceEntity.getService_name(),
                objCommunityServiceEntity.getEnd_time(), objCommunityServiceEntity.getStatus(),objCommunityServiceEntity.getIs_generable(), serviceItems);

        return service;
    }

    /**
     * Maps one entity into the 21-argument item constructor; entity.getRoom_code() becomes
     * roomCode and entity.getStandardValue() becomes standardValue. The fields that constructor
     * does not take, state, comm_id and beamList, stay at 0, null and null.
     */
    public static CommunityUserServiceItemBeam newObj(ObjCommunityUserServiceItemEntity entity) {
        return new CommunityUserServiceItemBeam(entity.getId(), entity.getName(), entity.getLicense(),
                entity.getDevice_mac(), entity.getDevice_code(), entity.getMac(), entity.getPin(),
                entity.getIs_share(), entity.getModel_type(), entity.getSn(), entity.getDd_deviceid(),
                entity.getIntercom_type(), entity.getOnline_status(), entity.getIs_collection(), entity.getCollection_position(),
                entity.getPosition(), entity.getCapability_type(), entity.getRoom_code(),
                entity.getNetwork_type(), entity.getFid(), entity.getStandardValue());
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getService_id() {
        return service_id;
    }

    public void setService_id(long service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIs_generable() {
        return is_generable;
    }

    public void setIs_generable(int is_generable) {
        this.is_generable = is_generable;
    }

    public List<CommunityUserServiceItemBeam> getItem() {
        return item;
    }

    public void setItem(List<CommunityUserServiceItemBeam> item) {
        this.item = item;
    }

    /**
     * Pair of a collection position and a capability type attached to an item; it has no behaviour
     * beyond its accessors, and within this file only createNewObj1 fills it.
     */
    public static class CommunityCollectionEntityBeam implements Serializable{
         private String collection_position;
         private int capability_type;

        public CommunityCollectionEntityBeam() {
        }

        public CommunityCollectionEntityBeam(String collection_position, int capability_type) {
            this.collection_position = collection_position;
            this.capability_type = capability_type;
        }

        public String getCollection_position() {
            return collection_position;
        }

        public void setCollection_position(String collection_position) {
            this.collection_position = collection_position;
        }

        public int getCapability_type() {
            return capability_type;
        }

        public void setCapability_type(int capability_type) {
            this.capability_type = capability_type;
        }
    }

    /**
     * One device granted under a service. Most fields come in through the 21-argument constructor;
     * state, beamList and comm_id are only set afterwards, through their setters or, for comm_id,
     * through the public field directly.
     */
    public static class CommunityUserServiceItemBeam implements Serializable{
        /**
         * Public as well as having accessors, so it can be read or written without getComm_id or
         * setComm_id; it is nullable and none of the factories here sets it.
         */
        public Integer comm_id;
        private long id;

        public Integer getComm_id() {
            return comm_id;
        }

        public void setComm_id(Integer comm_id) {
            this.comm_id = comm_id;
        }

        private String name;
        private String license;
        private String mac;
        private String pin;
        private String is_share;//	1 = 可转授权，0 不可转授权
        private String model_type;
        private String sn;
        private long dd_deviceid;
        private int intercom_type;// 1 语音版  5 智能版
        private int online_status;
        private int is_collection;
        private String collection_position;
        private String position;
        private int capability_type;
        private String roomCode;
        private int state;// 0 未激活  1 已激活 显示
        private String device_code;

        /**
         * Null unless createNewObj1 or setBeamList fills it; the other factories and constructors
         * leave it null.
         */
        private List<CommunityCollectionEntityBeam> beamList;

        private int network_type;// 1 WIFI 2 有线 3WIFI+电话
        private String fid;
        private String device_mac;
        /**
         * Copies the 21 constructor fields from another item, reading through the getters. Because
         * getMac and getPin turn null into an empty string, a source whose mac is null produces a
         * copy whose mac is an empty string. state, comm_id and beamList are not copied, so the
         * copy holds 0, null and null there.
         */
        public static CommunityUserServiceItemBeam createNewObj(CommunityUserServiceItemBeam bean){
            CommunityUserServiceItemBeam entity = new CommunityUserServiceItemBeam(bean.getId(),bean.getName(),bean.getLicense(),bean.getDevice_mac(),bean.getDevice_code(),bean.getMac(),bean.getPin(),bean.getIs_share(),bean.getModel_type(),bean.getSn(),bean.getDd_deviceid(),
                    bean.getIntercom_type(),bean.getOnline_status(),bean.getIs_collection(),bean.getCollection_position(),bean.getPosition(),bean.getCapability_type(),bean.getRoomCode(),bean.getNetwork_type(),bean.getFid(),bean.getStandardValue());
            return entity;
        }
        /**
         * Uses the same field mapping as newObj, then wraps each collection entity as a
         * CommunityCollectionEntityBeam of its position and capability type, keeping input order,
         * and installs the new list with setBeamList. An empty collection list gives an empty,
         * non-null beamList; a null list throws NullPointerException at the loop.
         */
        public static CommunityUserServiceItemBeam createNewObj1(ObjCommunityUserServiceItemEntity objCommunityUserServiceItemEntity, List<ObjComCollectionEntity> comCollectionEntities) {

            CommunityUserServiceItemBeam beam = new CommunityUserServiceItemBeam(objCommunityUserServiceItemEntity.getId(), objCommunityUserServiceItemEntity.getName(), objCommunityUserServiceItemEntity.getLicense(),
                    objCommunityUserServiceItemEntity.getDevice_mac(),objCommunityUserServiceItemEntity.getDevice_code(),objCommunityUserServiceItemEntity.getMac(), objCommunityUserServiceItemEntity.getPin()
                    , objCommunityUserServiceItemEntity.getIs_share(), objCommunityUserServiceItemEntity.getModel_type(), objCommunityUserServiceItemEntity.getSn(), objCommunityUserServiceItemEntity.getDd_deviceid()
                    , objCommunityUserServiceItemEntity.getIntercom_type(), objCommunityUserServiceItemEntity.getOnline_status(),objCommunityUserServiceItemEntity.getIs_collection(),objCommunityUserServiceItemEntity.getCollection_position(),
                    objCommunityUserServiceItemEntity.getPosition(),objCommunityUserServiceItemEntity.getCapability_type(),objCommunityUserServiceItemEntity.getRoom_code(),
                    objCommunityUserServiceItemEntity.getNetwork_type(),objCommunityUserServiceItemEntity.getFid(),objCommunityUserServiceItemEntity.getStandardValue());

            List<CommunityCollectionEntityBeam> entityBeams = new ArrayList<>();
            for(ObjComCollectionEntity entity : comCollectionEntities){
                CommunityCollectionEntityBeam bean = new CommunityCollectionEntityBeam(entity.getCollection_position(),entity.getCapability_type());
                entityBeams.add(bean);
            }
            beam.setBeamList(entityBeams);
            return beam;
        }

        private String standardValue;//属性值

        public String getDevice_code() {
            return device_code;
        }

        public void setDevice_code(String device_code) {
            this.device_code = device_code;
        }

        public List<CommunityCollectionEntityBeam> getBeamList() {
            return beamList;
        }

        public void setBeamList(List<CommunityCollectionEntityBeam> beamList) {
            this.beamList = beamList;
        }

        public int getNetwork_type() {
            return network_type;
        }

        public void setNetwork_type(int network_type) {
            this.network_type = network_type;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getDevice_mac() {
            return device_mac;
        }

        public void setDevice_mac(String device_mac) {
            this.device_mac = device_mac;
        }

        public int getCapability_type() {
            return capability_type;
        }

        public void setCapability_type(int capability_type) {
            this.capability_type = capability_type;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        /**
         * No constructor or factory here sets state, so it reads 0 until setState is called.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public CommunityUserServiceItemBeam() {
        }

        /**
         * Partial constructor: driverNames is stored in standardValue, and license, mac, pin and
         * every other field not listed stay null or 0; getMac and getPin still return empty
         * strings for them.
         */
        public CommunityUserServiceItemBeam(long id, String name, String sn, long dd_id, int network_type,int intercom_type,String deviceCode,String driverNames) {
            this.id = id;
            this.name = name;
            this.sn=sn;
            this.dd_deviceid=dd_id;
            this.network_type = network_type;
            this.intercom_type=intercom_type;
            this.device_code=deviceCode;
            this.standardValue = driverNames;
        }


        /**
         * Full constructor. Arguments are positional, and the string parameters license,
         * device_mac, device_code, mac and pin come in a different order from the field
         * declarations, so swapping two of them still compiles and stores the values in the wrong
         * fields. value becomes standardValue.
         */
        public CommunityUserServiceItemBeam(long id,String name, String license,String device_mac,String device_code, String mac, String pin, String is_share, String model_type, String sn, long dd_deviceid, int intercom_type, int online_status,int is_collection,String collection_position,String position,int capability_type,String roomCode,
                                            int network_type,String fid,String value) {
            this.id = id;
            this.name = name;
            this.license = license;
            this.device_mac=device_mac;
            this.device_code=device_code;
            this.mac = mac;
            this.pin = pin;
            this.is_share = is_share;
            this.model_type = model_type;
            this.sn = sn;
            this.dd_deviceid = dd_deviceid;
            this.intercom_type = intercom_type;
            this.online_status = online_status;
            this.is_collection = is_collection;
            this.collection_position = collection_position;
            this.position = position;
            this.capability_type = capability_type;
            this.roomCode = roomCode;
            this.network_type = network_type;
            this.fid = fid;
            this.standardValue = value;

        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        /**
         * Returns an empty string in place of null so callers can use the result without a null
         * check; the field itself keeps null.
         */
        public String getMac() {
            return (null==mac)?"":mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        /**
         * Same null-to-empty mapping as getMac.
         */
        public String getPin() {
            return (null==pin)?"":pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public String getIs_share() {
            return is_share;
        }

        public void setIs_share(String is_share) {
            this.is_share = is_share;
        }

        public String getModel_type() {
            return model_type;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public long getDd_deviceid() {
            return dd_deviceid;
        }

        public void setDd_deviceid(long dd_deviceid) {
            this.dd_deviceid = dd_deviceid;
        }

        public int getIntercom_type() {
            return intercom_type;
        }

        public void setIntercom_type(int intercom_type) {
            this.intercom_type = intercom_type;
        }

        public int getOnline_status() {
            return online_status;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public String getCollection_position() {
            return collection_position;
        }

        public void setCollection_position(String collection_position) {
            this.collection_position = collection_position;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getStandardValue() {
            return standardValue;
        }

        public void setStandardValue(String standardValue) {
            this.standardValue = standardValue;
        }
    }



}
