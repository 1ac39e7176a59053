/*
 * Stores the current user's community collection rows in Realm. createNewObj builds unmanaged
 * entities from server data or from stored rows, and insertOrUpdate writes them. The delete and
 * query methods act only on rows whose userPhone matches the static userPhone. Only the Context
 * constructor fills that field, and every instance shares it, so one such instance must exist
 * before the filtered methods are used; the no-argument constructor leaves it as it was. Each
 * method opens its own Realm through DBUtils and closes it before returning.
 */
package com.smarthome.mili.mihome.community.db.dao;

import android.content.Context;

import com.pritatec.milink.https.entity.CommunityCollectionEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.community.db.entity.ObjComCollectionEntity;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoComCollectionEntity {
    /**
     * Static, so the last instance built with a Context sets it for all instances; it is null
     * until then.
     */
    private static String userPhone;
    private Context content;

    public DaoComCollectionEntity(){}

    public DaoComCollectionEntity(Context content){
        this.content = content;
        userPhone = UserCache.getUserName();
    }

    public static ObjComCollectionEntity createNewObj(CommunityCollectionEntity commEntity, String userName,Long fid){
        ObjComCollectionEntity entity = new ObjComCollectionEntity(userName,
                commEntity.getCollection_position(),
                commEntity.getCapability_type(),fid);
        // The key joins fid and capability type with a dash, so fid 12 with capability type 3
        // gives "12-3".
        entity.setPkid(fid+"-"+commEntity.getCapability_type());
        return entity;
    }

    public static ObjComCollectionEntity createNewObj(ObjComCollectionEntity dbEntity,String userName){
        ObjComCollectionEntity entity = new ObjComCollectionEntity(userName,
                dbEntity.getCollection_position(),
                dbEntity.getCapability_type(),
                dbEntity.getFid());
        entity.setPkid(dbEntity.getFid()+"-"+dbEntity.getCapability_type());
        return entity;
    }


    public void insertOrUpdate(final ObjComCollectionEntity entity){
        final Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate replaces a stored object that has the same primary key
                // instead of adding a second one.
                realm.copyToRealmOrUpdate(entity);
            }
        });
        DBUtils.closeRealm(realm);
    }

    public void deleteAllSyn(String pkid){
        final Realm realm = DBUtils.getRealm();
        // The results are built outside the transaction on the same Realm instance that
        // deleteAllFromRealm then uses; the delete itself must run inside a write transaction.
        final RealmResults<ObjComCollectionEntity> items = realm.where(ObjComCollectionEntity.class).equalTo("userPhone",userPhone).equalTo("pkid",pkid).findAll();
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
        final RealmResults<ObjComCollectionEntity> items = realm.where(ObjComCollectionEntity.class).equalTo("userPhone",userPhone).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                items.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    public List<ObjComCollectionEntity> queryAllSyn(Long fid){
        Realm realm = DBUtils.getRealm();
        List<ObjComCollectionEntity> dataSet = new ArrayList<ObjComCollectionEntity>();
        RealmResults<ObjComCollectionEntity> items = realm.where(ObjComCollectionEntity.class).equalTo("userPhone",userPhone).equalTo("fid",fid).findAll();
        for(int i = 0 ; i < items.size() ; i ++){
            ObjComCollectionEntity item = items.get(i);
            if(item != null){
                // Copies each managed row into a fresh object so the returned list stays usable
                // after the Realm is closed below.
                dataSet.add(createNewObj(item,userPhone));
            }
        }
        DBUtils.closeRealm(realm);
        return dataSet;
    }
}
