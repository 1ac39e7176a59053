/*
 * Persists community list rows in Realm for the user whose name UserCache returns. That name sits
 * in a static field that the Context constructor sets and that every query and copy reads. Writes
 * go through insertOrUpdate, removals through deleteAllSyn, and reads through queryAllSyn. Each of
 * them opens a Realm from DBUtils and passes it to DBUtils.closeRealm when done. Reads return
 * detached copies built by createNewObj, not the query results themselves.
 */
package com.smarthome.mili.mihome.community.db.dao;

import android.content.Context;

import com.pritatec.milink.https.entity.CommunityServiceListEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityListEntity;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoCommunityServer{
    /**
     * Static, so all instances share it: the no-argument constructor leaves it at whatever the
     * last Context constructor set, or null if none has run.
     */
    private static String userPhone;

    private ObjCommunityListEntity createNewObj(ObjCommunityListEntity communityEntity) {
        // The copy takes the current userPhone and an empty pkid, not the stored row's key.
        return new ObjCommunityListEntity(userPhone,communityEntity.getCommunity_id(),
                communityEntity.getCommunity_name(),communityEntity.getQrcode_security_lv(),
                communityEntity.getLift_lv(),communityEntity.getUserKey());
    }

    public ObjCommunityListEntity createNewObj(CommunityServiceListEntity communityEntity) {
        return new ObjCommunityListEntity(userPhone,communityEntity.getCommunity_id(),
                communityEntity.getCommunity_name(),communityEntity.getQrcode_security_lv(),
                communityEntity.getLift_lv(),communityEntity.getUserKey());
    }

    public DaoCommunityServer() {
    }

    public DaoCommunityServer(Context context) {
        userPhone = UserCache.getUserName();
    }

    public void insertOrUpdate(final ObjCommunityListEntity obj){
        final Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Replaces the row whose pkid matches obj's key, or adds a new row when none
                // matches.
                realm.copyToRealmOrUpdate(obj);
            }
        });
        DBUtils.closeRealm(realm);
    }

    public void deleteAllSyn() {
        final Realm realm = DBUtils.getRealm();
        // Only the current user's rows are deleted; the query is built first and the deletion runs
        // inside the write transaction.
        final RealmResults<ObjCommunityListEntity> results = realm.where(ObjCommunityListEntity.class)
                .equalTo("userPhone", userPhone)
                .findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });

        DBUtils.closeRealm(realm);
    }

    public List<ObjCommunityListEntity> queryAllSyn() {
        Realm realm = DBUtils.getRealm();
        List<ObjCommunityListEntity> list = new ArrayList<>();
        RealmResults<ObjCommunityListEntity> results = realm.where(ObjCommunityListEntity.class).equalTo("userPhone", userPhone).findAll();
        for (int i = 0; i < results.size(); i++) {
            ObjCommunityListEntity obj = results.get(i);
            if (obj != null) {
                // Copies are made while the Realm is still open, so the returned list holds none
                // of the query's result objects.
                list.add(createNewObj(obj));
            }
        }
        DBUtils.closeRealm(realm);
        return list;
    }

}
