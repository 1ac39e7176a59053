/*
 * Caches the current user's community service records in Realm. createNewObj turns server entities
 * into unmanaged ObjCommunityServiceEntity objects stamped with the static userPhone, and
 * insertOrUpdate stores them. The delete and query overloads select rows by userPhone alone or
 * together with fid or id. Both createNewObj overloads read userPhone, so a
 * DaoCommunityDevice(Context) must have been built first or the owner written is null. Every query
 * copies managed rows into new objects before the Realm from DBUtils is closed, so callers never
 * hold live Realm objects.
 */
package com.smarthome.mili.mihome.community.db.dao;

import android.content.Context;

import com.pritatec.milink.https.entity.CommunityUserServiceEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityServiceEntity;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoCommunityDevice {

    /**
     * Shared by every instance and by the static factories; only the Context constructor assigns
     * it.
     */
    private static String userPhone;

    public DaoCommunityDevice(){

    }

    /**
     * The context argument is not used; construction only refreshes the shared user name.
     */
    public DaoCommunityDevice(Context context){
        userPhone = UserCache.getUserName();
    }

    public static ObjCommunityServiceEntity createNewObj(ObjCommunityServiceEntity dbEntity){
        // Takes the owner from the current userPhone rather than from the stored row.
        return new ObjCommunityServiceEntity(userPhone,dbEntity.getId(),dbEntity.getService_id(),dbEntity.getService_name(),dbEntity.getEnd_time(),dbEntity.getStatus(),dbEntity.getIs_generable(),dbEntity.getFid());
    }

    public static ObjCommunityServiceEntity createNewObj(CommunityUserServiceEntity commVent , String fid){
        ObjCommunityServiceEntity entity = new ObjCommunityServiceEntity(userPhone,commVent.getId(),commVent.getService_id(),commVent.getService_name(),commVent.getEnd_time(),commVent.getStatus(),commVent.getIs_generable(),fid);
        // Key is the service record id, a dash and the fid, so id 5 with fid "9" gives "5-9"; one
        // record can therefore be stored once per fid.
        entity.setPkid(commVent.getId()+"-"+fid);
        return entity;
    }

    public void insertOrUpdate(final ObjCommunityServiceEntity entity){
        final Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(entity);
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Removes only this user's rows for the given fid; the no-argument overload below clears all
     * of the user's rows.
     */
    public void deleteAllSyn(String fid){
        final Realm realm = DBUtils.getRealm();
        final RealmResults<ObjCommunityServiceEntity> items = realm.where(ObjCommunityServiceEntity.class).equalTo("userPhone",userPhone).equalTo("fid",fid).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                items.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    public void deleteAllSyn(){
        final Realm realm = DBUtils.getRealm();
        final RealmResults<ObjCommunityServiceEntity> items = realm.where(ObjCommunityServiceEntity.class).equalTo("userPhone",userPhone).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                items.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    public List<ObjCommunityServiceEntity> queryAllSyn(String fid){
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityServiceEntity> dataSet = new ArrayList<ObjCommunityServiceEntity>();
        RealmResults<ObjCommunityServiceEntity> items = realm.where(ObjCommunityServiceEntity.class).equalTo("userPhone",userPhone).equalTo("fid",fid).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjCommunityServiceEntity item = items.get(i);
            if(item != null){
                dataSet.add(createNewObj(item));
            }
        }
        DBUtils.closeRealm(realm);
        return dataSet;
    }

    /**
     * Unlike the list overloads, returns one copy of the first matching row, or null when nothing
     * matches.
     */
    public ObjCommunityServiceEntity queryAllSyn(Long id){
        Realm realm = DBUtils.getRealm();
        ObjCommunityServiceEntity data = realm.where(ObjCommunityServiceEntity.class).equalTo("userPhone",userPhone).equalTo("id",id).findFirst();
        ObjCommunityServiceEntity dblist = null;
        if(data != null){
            dblist = createNewObj(data);
        }
        DBUtils.closeRealm(realm);
        return dblist;
    }

    /**
     * Returns every row of the current user whatever its fid; the list is empty when none are
     * stored.
     */
    public List<ObjCommunityServiceEntity> queryAllSyn(){
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityServiceEntity> dataSet = new ArrayList<ObjCommunityServiceEntity>();
        RealmResults<ObjCommunityServiceEntity> items = realm.where(ObjCommunityServiceEntity.class).equalTo("userPhone",userPhone).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjCommunityServiceEntity item = items.get(i);
            if(item != null){
                dataSet.add(createNewObj(item));
            }
        }
        DBUtils.closeRealm(realm);
        return dataSet;
    }
}
