/*
 * Stores and reads lock records in the Realm database for the current user. The user name cached
 * at construction is matched against each record's phone field when querying or deleting by
 * item_id. Every method opens its own Realm from DBUtils, does its work and closes it before
 * returning, so no Realm handle is kept between calls. Reads return detached copies, so callers
 * can still use them after the Realm is closed.
 */
package com.smarthome.mili.mihome.family.db.dao;

import android.content.Context;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.family.db.entity.ObjLockRecord;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoLockRecord {
    /**
     * Static, so constructing any DaoLockRecord overwrites the user for every instance. All
     * user-scoped queries use the value set last, and it stays null until an instance is
     * constructed.
     */
    private static String userName;

    public DaoLockRecord(Context context) {
        userName = UserCache.getUserName();
    }

    /**
     * Builds an unmanaged ObjLockRecord from the eight fields passed to the constructor, so the
     * copy does not depend on an open Realm.
     */
    private ObjLockRecord createNewObj(ObjLockRecord objLockRecord){
        ObjLockRecord objLockRecordNew = new ObjLockRecord(
                objLockRecord.getTime(),
                objLockRecord.getService_id(),
                objLockRecord.getItem_id(),
                objLockRecord.getDescribe(),
                objLockRecord.getRecord_type(),
                objLockRecord.getKey(),
                objLockRecord.getValue(),
                objLockRecord.getPhone()
        );
        return objLockRecordNew;
    }

    /**
     * 如果已经包含了，自动替换
     * @param obj
     */
    public void insertOrUpdate(final ObjLockRecord obj) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate replaces a stored record that has the same primary key
                // instead of adding a second one.
                realm.copyToRealmOrUpdate(obj);
                ArrayList<ObjArea> objAreaArrayList = new ArrayList<>();
                realm.insertOrUpdate(objAreaArrayList);
                realm.copyToRealmOrUpdate(objAreaArrayList);
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * 如果已经包含了，自动替换
     * @param records
     */
    public void insertOrUpdate(final List<ObjLockRecord> records) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The whole list is written in one transaction, so either every record is saved
                // or, if one fails, none are.
                realm.copyToRealmOrUpdate(records);
            }
        });
        DBUtils.closeRealm(realm);
    }

    public void updateList() {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Selects the areas whose userName equals the cached user; the loop below sets
                // those names to empty strings.
                final List<ObjArea> objList = realm.where(ObjArea.class).equalTo("userName", userName).findAll();
                while (objList.size() > 0){
                    objList.get(0).setUserName("");
                }
            }
        });
        DBUtils.closeRealm(realm);
    }


    public void deleteSyn(final String item_id){
        Realm realm = DBUtils.getRealm();
        // The query runs before the transaction, but deleteAllFromRealm must run inside it,
        // because Realm rejects writes outside a transaction.
        final RealmResults<ObjLockRecord> results=realm.where(ObjLockRecord.class).equalTo("phone",userName).equalTo("item_id",item_id).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    public ArrayList<ObjLockRecord> queryAllFor(String item_id) {
        Realm realm = DBUtils.getRealm();

        final ArrayList<ObjLockRecord> objAreaList = new ArrayList<>();
        final RealmResults<ObjLockRecord> areaRealmResults = realm.where(ObjLockRecord.class).equalTo("item_id", item_id).equalTo("phone",userName).findAll();
        for (int i = 0; i < areaRealmResults.size(); i++) {
            ObjLockRecord area = areaRealmResults.get(i);
            if(area != null){
                // Each result is copied because managed Realm objects can no longer be used once
                // the Realm is closed at the end of this method.
                ObjLockRecord ObjLockRecordNew = createNewObj(area);
                objAreaList.add(ObjLockRecordNew);
            }
        }
        DBUtils.closeRealm(realm);
        return objAreaList;
    }
}
