/*
 * Caches the devices of the current user's community services in Realm and looks them up by record
 * id, device code, fid, community id, serial number or dd_deviceid. Three static createNewObj
 * overloads turn server entities, bean items or stored rows into unmanaged
 * ObjCommunityUserServiceItemEntity objects. All three stamp the static userPhone, which only the
 * Context constructor sets. Every read filters by that userPhone and returns copies made before
 * the Realm from DBUtils is closed, so results stay usable afterwards. Writes go through
 * insertOrUpdate one entity at a time, each in its own transaction.
 */
package com.smarthome.mili.mihome.community.db.dao;

import android.content.Context;

import com.pritatec.milink.https.entity.CommunityUserServiceItemEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoCommunityItemDevice {
    /**
     * Static, so it is shared by all instances and the static factories; it stays null until an
     * instance is built with a Context.
     */
    private static String userPhone;

    public DaoCommunityItemDevice(){
    }

    public DaoCommunityItemDevice(Context context){
        userPhone = UserCache.getUserName();
    }

    public static ObjCommunityUserServiceItemEntity createNewObj(ObjCommunityUserServiceItemEntity item){
        // Rebuilds a stored row field by field, taking the owner from the current userPhone
        // instead of from the row.
        ObjCommunityUserServiceItemEntity entity = new ObjCommunityUserServiceItemEntity(
                userPhone,item.getId(),item.getName(),item.getLicense(),item.getDevice_mac(),item.getDevice_code(),item.getMac(),item.getPin(),item.getIs_share(),item.getModel_type(),
                item.getSn(),item.getDd_deviceid(),item.getIntercom_type(),item.getOnline_status(),item.getIs_collection(),
                item.getCollection_position(),item.getPosition(),item.getCapability_type(),item.getRoom_code(),item.getNetwork_type(),item.getStandardValue(),item.getComm_id(),item.getFid());
        return entity;
    }

    public static ObjCommunityUserServiceItemEntity createNewObj(CommunityUserServiceItemEntity item,String fid, int communityId){
        // A null device code or serial number is stored as an empty string, so the device_code and
        // sn queries below see "" rather than null for such devices. comm_id comes from the
        // communityId argument, not from the server item.
        ObjCommunityUserServiceItemEntity entity = new ObjCommunityUserServiceItemEntity(
                userPhone,item.getId(),item.getName(),item.getLicense(),item.getDevice_mac(),
                item.getDevice_code() == null ? "" : item.getDevice_code()
                ,item.getMac(),item.getPin(),item.getIs_share(),item.getModel_type(),
                item.getSn() == null ? "" : item.getSn(),
                item.getDd_deviceid(),item.getIntercom_type(),item.getOnline_status(),item.getIs_collection(),
                item.getCollection_position(),item.getPosition(),item.getCapability_type(),item.getRoom_code(),item.getNetwork_type(),item.getStandardValue(),Integer.valueOf(communityId),fid);
        // Key is the item id, a dash and the fid, so id 42 with fid "7" gives "42-7".
        entity.setPkid(item.getId()+"-"+fid);
        return entity;
    }

    public static ObjCommunityUserServiceItemEntity createNewObj(CommunityUserServiceBeam.CommunityUserServiceItemBeam item){
        // Bean items supply no standard value, so that field is passed as null; comm_id and fid
        // come from the bean itself.
        ObjCommunityUserServiceItemEntity entity = new ObjCommunityUserServiceItemEntity(
                userPhone,item.getId(),item.getName(),item.getLicense(),item.getDevice_mac(),
                item.getDevice_code(),item.getMac(),item.getPin(),item.getIs_share(),item.getModel_type(),
                item.getSn(),item.getDd_deviceid(),item.getIntercom_type(),item.getOnline_status(),item.getIs_collection(),
                item.getCollection_position(),item.getPosition(),item.getCapability_type(),
                item.getRoomCode(),item.getNetwork_type(),null,item.getComm_id(),item.getFid());
        // Unlike the server-entity overload, this key joins the id with the user name instead of
        // the fid, so one id yields one key per user rather than one per fid.
        entity.setPkid(item.getId()+"-"+userPhone);

        return entity;
    }

    public void insertOrUpdate(final ObjCommunityUserServiceItemEntity item){
        final Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Overwrites any stored row with the same primary key, so the keys built above
                // decide whether an item is updated or added.
                realm.copyToRealmOrUpdate(item);
            }
        });
        DBUtils.closeRealm(realm);
    }

    public void deleteAllSyn(){
        final Realm realm = DBUtils.getRealm();
        final RealmResults<ObjCommunityUserServiceItemEntity> items = realm.where(ObjCommunityUserServiceItemEntity.class).equalTo("userPhone",userPhone).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                items.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Clears this user's devices for one community only; the overload above clears all of them.
     */
    public void deleteAllSyn(final int comm_id){
        final Realm realm = DBUtils.getRealm();
        final RealmResults<ObjCommunityUserServiceItemEntity> items = realm.where(ObjCommunityUserServiceItemEntity.class).equalTo("userPhone",userPhone).equalTo("comm_id",comm_id).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                items.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Walks every match and keeps the last copy made, so if several rows share an id the final one
     * wins; the result is null when none match.
     */
    public ObjCommunityUserServiceItemEntity queryDveIdAllSyn(Long id){
        ObjCommunityUserServiceItemEntity obj = null;
        Realm realm = DBUtils.getRealm();
        RealmResults<ObjCommunityUserServiceItemEntity> items = realm.where(ObjCommunityUserServiceItemEntity.class).equalTo("id",id).equalTo("userPhone",userPhone).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjCommunityUserServiceItemEntity item = items.get(i);
            if(item != null){
                obj = createNewObj(item);
            }
        }
        DBUtils.closeRealm(realm);
        return obj;
    }

    /**
     * Matches device_code exactly, so a device saved through the server-entity factory without a
     * code is found only by an empty string.
     */
    public List<ObjCommunityUserServiceItemEntity> queryDevIdAllSyn(String devId){
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityUserServiceItemEntity> objList = new ArrayList<ObjCommunityUserServiceItemEntity>();
        RealmResults<ObjCommunityUserServiceItemEntity> items = realm.where(ObjCommunityUserServiceItemEntity.class).equalTo("device_code",devId).equalTo("userPhone",userPhone).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjCommunityUserServiceItemEntity item = items.get(i);
            if(item != null){
                objList.add(createNewObj(item));
            }
        }
        DBUtils.closeRealm(realm);
        return objList;
    }

    public List<ObjCommunityUserServiceItemEntity> queryFidAllSyn(String fid){
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityUserServiceItemEntity> objList = new ArrayList<ObjCommunityUserServiceItemEntity>();
        RealmResults<ObjCommunityUserServiceItemEntity> items = realm.where(ObjCommunityUserServiceItemEntity.class).equalTo("fid",fid).equalTo("userPhone",userPhone).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjCommunityUserServiceItemEntity item = items.get(i);
            if(item != null){
                objList.add(createNewObj(item));
            }
        }
        DBUtils.closeRealm(realm);
        return objList;
    }

    /**
     * Uses the same filter as queryDveIdAllSyn but returns every matching copy as a list instead
     * of only the last one.
     */
    public List<ObjCommunityUserServiceItemEntity> queryDevIdAllSyn(Long id){
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityUserServiceItemEntity> objList = new ArrayList<ObjCommunityUserServiceItemEntity>();
        RealmResults<ObjCommunityUserServiceItemEntity> items = realm.where(ObjCommunityUserServiceItemEntity.class).equalTo("id",id).equalTo("userPhone",userPhone).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjCommunityUserServiceItemEntity item = items.get(i);
            if(item != null){
                objList.add(createNewObj(item));
            }
        }
        DBUtils.closeRealm(realm);
        return objList;
    }

    public List<ObjCommunityUserServiceItemEntity> queryCommIdAllSyn(Long commId){
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityUserServiceItemEntity> objList = new ArrayList<ObjCommunityUserServiceItemEntity>();
        RealmResults<ObjCommunityUserServiceItemEntity> items = realm.where(ObjCommunityUserServiceItemEntity.class).equalTo("comm_id",commId).equalTo("userPhone",userPhone).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjCommunityUserServiceItemEntity item = items.get(i);
            if(item != null){
                objList.add(createNewObj(item));
            }
        }
        DBUtils.closeRealm(realm);
        return objList;
    }

    public List<ObjCommunityUserServiceItemEntity> querySnAllSyn(String sn){
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityUserServiceItemEntity> objList = new ArrayList<ObjCommunityUserServiceItemEntity>();
        RealmResults<ObjCommunityUserServiceItemEntity> items = realm.where(ObjCommunityUserServiceItemEntity.class).equalTo("sn",sn).equalTo("userPhone",userPhone).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjCommunityUserServiceItemEntity item = items.get(i);
            if(item != null){
                objList.add(createNewObj(item));
            }
        }
        DBUtils.closeRealm(realm);
        return objList;
    }

    /**
     * Matches dd_deviceid as an int across all fids of the current user.
     */
    public List<ObjCommunityUserServiceItemEntity> queryDongDidAllSyn(int dd_deviceid){
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityUserServiceItemEntity> objList = new ArrayList<ObjCommunityUserServiceItemEntity>();
        RealmResults<ObjCommunityUserServiceItemEntity> items = realm.where(ObjCommunityUserServiceItemEntity.class).equalTo("dd_deviceid",dd_deviceid).equalTo("userPhone",userPhone).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjCommunityUserServiceItemEntity item = items.get(i);
            if(item != null){
                objList.add(createNewObj(item));
            }
        }
        DBUtils.closeRealm(realm);
        return objList;
    }


    /**
     * Returns all of the current user's devices; the list is empty when none are stored.
     */
    public List<ObjCommunityUserServiceItemEntity> queryAllSyn(){
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityUserServiceItemEntity> objList = new ArrayList<ObjCommunityUserServiceItemEntity>();
        RealmResults<ObjCommunityUserServiceItemEntity> items = realm.where(ObjCommunityUserServiceItemEntity.class).equalTo("userPhone",userPhone).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjCommunityUserServiceItemEntity item = items.get(i);
            if(item != null){
                objList.add(createNewObj(item));
            }
        }
        DBUtils.closeRealm(realm);
        return objList;
    }

    /**
     * Returns a list of at most one element: the first row matching user, fid and dd_deviceid, or
     * an empty list when none match.
     */
    public List<ObjCommunityUserServiceItemEntity> queryDevidSyn(String fid,String did) {
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityUserServiceItemEntity> objList = new ArrayList<ObjCommunityUserServiceItemEntity>();
        ObjCommunityUserServiceItemEntity item = realm.where(ObjCommunityUserServiceItemEntity.class).equalTo("userPhone", userPhone).equalTo("fid", fid).equalTo("dd_deviceid", did).findFirst();
        if (item != null) {
            objList.add(createNewObj(item));
        }
        DBUtils.closeRealm(realm);
        return objList;
    }
}
