/*
 * Stores and reads ObjExpand records in Realm, with lookups and deletes limited to the user name
 * taken from UserCache when the DAO is built. Every method opens its own Realm through DBUtils,
 * does one query or transaction, and closes that Realm before returning. The query methods pass
 * what they find through creatNewObj, so callers get a plain object built with new rather than the
 * managed record of a Realm that is already closed.
 */
package com.smarthome.mili.mihome.family.db.dao;

import android.content.Context;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.family.db.entity.ObjExpand;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;

public class DaoExpand {
    /**
     * Static, so each constructor call overwrites it for every DaoExpand instance. The deletes and
     * queries filter on it, while the inserts keep whatever user name the passed object already
     * carries.
     */
    private static String userName;
    private RealmAsyncTask realmAsyncTask;

    /**
     * The Context argument is not used; only the cached user name is read.
     */
    public DaoExpand(Context context) {
        userName = UserCache.getUserName();
    }

    /**
     * Builds an unmanaged copy from the six values the constructor takes, so the result can still
     * be read after the Realm is closed.
     */
    private ObjExpand creatNewObj(ObjExpand obj) {
        return new ObjExpand(obj.getKey(), obj.getUserName(), obj.getExpand(), obj.getIconIndex(), obj.getObjType(), obj.getPhotourIndex());
    }

    /**
     * copyToRealm hands back the managed copy, so 1 is returned once the commit step is reached.
     */
    public int insertSyn(ObjExpand obj) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.beginTransaction();
        ObjExpand objRealm = null;
        try {
            objRealm = mRealm.copyToRealm(obj);
            mRealm.commitTransaction();
        } finally {
            if (mRealm.isInTransaction()) {
                mRealm.cancelTransaction();
            }
            DBUtils.closeRealm(mRealm);
        }
        if (objRealm != null) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * copyToRealmOrUpdate overwrites the stored record that has the same primary key, or adds one
     * if there is none. executeTransaction commits when the block returns and cancels if it
     * throws.
     */
    public void insertOrUpdate(final ObjExpand obj) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final ObjExpand objRealm = realm.copyToRealmOrUpdate(obj);
            }
        });
        DBUtils.closeRealm(mRealm);

    }

    /**
     * The results are found before the transaction and deleted inside it, because deleting needs
     * an open write transaction. A record must match objType, pkid and the shared userName.
     */
    public void deleteSynForPkid(String pkid, int objType) {
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjExpand> results = realm.where(ObjExpand.class).equalTo("objType", objType).equalTo("pkid", pkid).equalTo("userName", userName).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Removes every record with this key for the current user whatever its objType, whereas
     * queryOneForKey also filters on type.
     */
    public void deleteSynForKey(String key) {
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjExpand> results = realm.where(ObjExpand.class).equalTo("key", key).equalTo("userName", userName).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * findFirst gives null when nothing matches, and then null is returned. Otherwise the record
     * is copied before the Realm is closed.
     */
    public ObjExpand queryOneForKey(String key, int objType) {
        Realm mRealm = DBUtils.getRealm();
        ObjExpand obj = null;
        ObjExpand objTemp = null;
        objTemp = mRealm.where(ObjExpand.class).equalTo("key", key).equalTo("objType", objType).equalTo("userName", userName).findFirst();
        if (objTemp != null) {
            obj = creatNewObj(objTemp);
        }
        DBUtils.closeRealm(mRealm);
        return obj;
    }

    /**
     * Matches on pkid and user only; if several records match, the first is copied.
     */
    public ObjExpand queryOneForPkid(String pkid) {
        Realm mRealm = DBUtils.getRealm();
        ObjExpand obj = null;
        ObjExpand objTemp = null;
        objTemp = mRealm.where(ObjExpand.class).equalTo("pkid", pkid).equalTo("userName", userName).findFirst();

        if (objTemp != null) {
            obj = creatNewObj(objTemp);
        }
        DBUtils.closeRealm(mRealm);
        return obj;
    }
}
