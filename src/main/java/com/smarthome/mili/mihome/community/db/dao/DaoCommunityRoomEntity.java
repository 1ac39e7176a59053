/*
 * Caches the current user's community rooms in Realm. createNewObj builds unmanaged room entities
 * from a server entity or from a stored row, giving both kinds a key made of room id and user
 * name. insertOrUpdate stores them, and deleteAllSyn clears all of the user's rooms. queryAllSyn
 * returns copies of the user's rooms for one fid. Only the Context constructor sets the static
 * userPhone used in those filters, and all instances share it.
 */
package com.smarthome.mili.mihome.community.db.dao;

import android.content.Context;

import com.pritatec.milink.https.entity.CommunityRoomEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityRoomEntity;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoCommunityRoomEntity {
    private static String userPhone;

    public DaoCommunityRoomEntity(){

    }

    public DaoCommunityRoomEntity(Context context){
        userPhone = UserCache.getUserName();
    }

    public static ObjCommunityRoomEntity createNewObj(String userName,CommunityRoomEntity vEntity , String fid){
        ObjCommunityRoomEntity entity = new ObjCommunityRoomEntity(userName,vEntity.getRoom_id(),vEntity.getRoom_name(),vEntity.getRoom_code(),fid);
        // Key joins room id and user name, so room 7 for user "u1" gives "7-u1"; a room therefore
        // gets one key per user whatever its fid.
        entity.setPkid(vEntity.getRoom_id()+"-"+userName);
        return entity;
    }

    public static ObjCommunityRoomEntity createNewObj(ObjCommunityRoomEntity dbVent){
        ObjCommunityRoomEntity entity = new ObjCommunityRoomEntity(dbVent.getUserPhone(),dbVent.getRoom_id(),dbVent.getRoom_name(),dbVent.getRoom_code(),dbVent.getFid());
        // Rebuilds the key from the stored room id and user phone, so the copy carries the same
        // key form as a freshly built room.
        entity.setPkid(dbVent.getRoom_id()+"-"+dbVent.getUserPhone());
        return entity;
    }

    public void insertOrUpdate(final ObjCommunityRoomEntity entity){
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
     * Clears the user's rooms for every fid, not just one.
     */
    public void deleteAllSyn(){
        final Realm realm = DBUtils.getRealm();
        final RealmResults<ObjCommunityRoomEntity> items = realm.where(ObjCommunityRoomEntity.class).equalTo("userPhone",userPhone).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                items.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    public List<ObjCommunityRoomEntity> queryAllSyn(String fid){
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityRoomEntity> dataSet = new ArrayList<ObjCommunityRoomEntity>();
        RealmResults<ObjCommunityRoomEntity> items = realm.where(ObjCommunityRoomEntity.class).equalTo("fid",fid).equalTo("userPhone",userPhone).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjCommunityRoomEntity item = items.get(i);
            if(item != null){
                // Copies are made before the Realm is closed so the returned list remains usable.
                dataSet.add(createNewObj(item));
            }
        }
        DBUtils.closeRealm(realm);
        return dataSet;
    }
}
