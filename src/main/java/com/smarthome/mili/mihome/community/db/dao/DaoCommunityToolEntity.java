/*
 * Stores community service permission rows in Realm per user and per fid. A static userPhone, set
 * from UserCache by the constructor, scopes every delete and read and feeds the second
 * createNewObj, so that static factory sees null until an instance has been constructed.
 * insertOrUpdate writes by pkid, deleteAllSyn clears the current user's rows, and queryAllSyn
 * returns detached copies for one fid.
 */
package com.smarthome.mili.mihome.community.db.dao;

import android.content.Context;

import com.pritatec.milink.https.entity.CommunityServiceEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityToolEntity;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoCommunityToolEntity{
    private static String userPhone;

    public DaoCommunityToolEntity(Context context) {
        userPhone = UserCache.getUserName();
    }

    /**
     * The userPhone parameter, not the static field, is used here; the key joins sn, service id
     * and user, so sn 7, service 3 and user "p" give "7-3-p".
     */
    public static ObjCommunityToolEntity createNewObj(String userPhone, final long sn ,CommunityServiceEntity toolEntity,String fid){
        ObjCommunityToolEntity entity = new ObjCommunityToolEntity(userPhone,toolEntity.getService_id(),toolEntity.getService_auth(),fid);
        entity.setPkid(sn+ "-" +  toolEntity.getService_id() + "-" + userPhone);
        return entity;
    }

    public static ObjCommunityToolEntity createNewObj(ObjCommunityToolEntity obj,String fid){
        // Uses the static userPhone and a key without sn: service 3 and user "p" give "3-p",
        // unlike the three-part key of the other overload.
        ObjCommunityToolEntity entity = new ObjCommunityToolEntity(userPhone,obj.getService_id(),obj.getService_auth(),fid);
        entity.setPkid(obj.getService_id() + "-" + userPhone);
        return entity;
    }

    public void insertOrUpdate(final ObjCommunityToolEntity obj){
        final Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A row with the same pkid is replaced; otherwise a new one is added.
                realm.copyToRealmOrUpdate(obj);
            }
        });
        DBUtils.closeRealm(realm);
    }

    public void deleteAllSyn() {
        final Realm realm = DBUtils.getRealm();
        // Limited to the current user; the query is built before the transaction and the deletion
        // runs inside it.
        final RealmResults<ObjCommunityToolEntity> results = realm.where(ObjCommunityToolEntity.class)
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

    public List<ObjCommunityToolEntity> queryAllSyn(String fid) {
        final Realm realm = DBUtils.getRealm();
        List<ObjCommunityToolEntity> list = new ArrayList<>();
        // Both fid and userPhone must match, and the copies are made before the Realm is passed
        // back.
        RealmResults<ObjCommunityToolEntity> results = realm.where(ObjCommunityToolEntity.class)
                .equalTo("fid", fid).equalTo("userPhone", userPhone).findAll();
        for (int i = 0; i < results.size(); i++) {
            ObjCommunityToolEntity obj = results.get(i);
            if (obj != null) {
                list.add(realm.copyFromRealm(obj));
            }
        }
        DBUtils.closeRealm(realm);
        return list;
    }
}
