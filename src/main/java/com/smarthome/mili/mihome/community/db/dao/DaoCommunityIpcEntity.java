/*
 * Keeps the current user's community camera entries in Realm, grouped by community id. The Context
 * constructor sets the static userPhone that filters deletes and queries, so it must run before
 * them. insertOrUpdate stores entities exactly as given and does not add the user to them.
 * queryAllSyn turns each managed row into an unmanaged copy through the private createNewObj
 * before the Realm is closed.
 */
package com.smarthome.mili.mihome.community.db.dao;

import android.content.Context;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityIpcEntity;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoCommunityIpcEntity {

    /**
     * Static and shared across instances; it is rewritten every time an instance is constructed.
     */
    private static String userPhone ;

    public DaoCommunityIpcEntity(Context context){
        userPhone = UserCache.getUserName();
    }

    private ObjCommunityIpcEntity createNewObj(ObjCommunityIpcEntity dbVent){
        // The copy takes every value from the stored row, including its own user phone and
        // community id.
        ObjCommunityIpcEntity entity = new ObjCommunityIpcEntity(dbVent.getSn(),
                dbVent.getChannel(),
                dbVent.getName(),
                dbVent.getVideoAddr(),
                dbVent.getOnlineStatus(),
                dbVent.getAddr(),
                dbVent.getLat(),
                dbVent.getLng(),
                dbVent.getVideoUrl(),
                dbVent.getUserPhone(),dbVent.getCommunityId(),dbVent.getSnapshoot());
        return entity;
    }

    public void insertOrUpdate(final ObjCommunityIpcEntity dbEntity){
        final Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(dbEntity);
            }
        });
        DBUtils.closeRealm(realm);
    }

    public void deleteSyn(int communityId){
        final Realm realm = DBUtils.getRealm();
        // Removes only rows that match both the community and the current user; other users'
        // cameras in that community stay.
        final RealmResults<ObjCommunityIpcEntity> data = realm.where(ObjCommunityIpcEntity.class).equalTo("communityId",communityId).equalTo("userPhone",userPhone).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                data.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    public List<ObjCommunityIpcEntity> queryAllSyn(int communityId){
        final Realm realm = DBUtils.getRealm();
        List<ObjCommunityIpcEntity> dataSet = new ArrayList<ObjCommunityIpcEntity>();
        RealmResults<ObjCommunityIpcEntity> data = realm.where(ObjCommunityIpcEntity.class).equalTo("userPhone",userPhone).equalTo("communityId",communityId).findAll();
        for(int i = 0 ; i < data.size() ; i ++){
            ObjCommunityIpcEntity entity = data.get(i);
            if(entity != null){
                dataSet.add(createNewObj(entity));
            }
        }
        DBUtils.closeRealm(realm);
        return dataSet;
    }
}
