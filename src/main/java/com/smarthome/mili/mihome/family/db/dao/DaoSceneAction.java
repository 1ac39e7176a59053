/*
 * Stores, changes, deletes and reads ObjSceneAction records in a Realm database, selecting them by
 * their sceneid field. Each method opens a Realm with DBUtils.getRealm, works on it directly or
 * inside a synchronous or background transaction, then passes it to DBUtils.closeRealm, except
 * the methods that register a change listener, which keep their Realm open for it. Read
 * methods turn managed objects into plain instances through creatObjSceneAction, so callers get
 * objects detached from the Realm. Async methods take success or change listeners, and the
 * transaction-starting ones keep their RealmAsyncTask in one shared field that each new call
 * overwrites.
 */
package com.smarthome.mili.mihome.family.db.dao;

import android.content.Context;

import com.smarthome.mili.mihome.family.db.entity.ObjSceneAction;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;

public class DaoSceneAction {

    /**
     * Holds the handle of the most recent background transaction started by insertAsy,
     * updateOneAsy or deleteAsy; each of those calls replaces it.
     */
    private RealmAsyncTask realmAsyncTask;

    /**
     * The context argument is neither stored nor used.
     */
    public DaoSceneAction(Context context) {
    }

    /**
     * Builds an unmanaged copy through the seven-argument constructor, passing endpointid, name,
     * type, keytype, value, delay and sceneid, so the result has no link to the Realm that held
     * the source.
     */
    private ObjSceneAction creatObjSceneAction(ObjSceneAction obj) {
        return new ObjSceneAction(obj.getEndpointid(), obj.getName(), obj.getType(), obj.getKeytype(), obj.getValue(), obj.getDelay(), obj.getSceneid());
    }

    /**
     * Inserts obj within an explicit begin and commit pair and reports 1 when copyToRealm returned
     * an object, 0 otherwise.
     */
    public int insertSyn(final ObjSceneAction obj) {
        Realm realm = DBUtils.getRealm();
        realm.beginTransaction();
        ObjSceneAction newObj;
        try {
            newObj = realm.copyToRealm(obj);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            DBUtils.closeRealm(realm);
            throw e;
        }
        DBUtils.closeRealm(realm);
        if (newObj != null) {
            return 1;
        } else {
            return 0;
        }
    }

    private void insertSynOther(final ObjSceneAction obj) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjSceneAction newObj = realm.copyToRealm(obj);
            }
        });
        DBUtils.closeRealm(realm);
    }

    public RealmAsyncTask insertAsy(final ObjSceneAction obj, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        // executeTransactionAsync runs the block on a background thread and calls onSuccess after
        // the commit; the returned task lets the caller cancel it.
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjSceneAction newObj = realm.copyToRealm(obj);
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    public void insertOrUpdate(final ObjSceneAction obj) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate overwrites the stored row that has the same primary key
                // instead of adding a second row.
                ObjSceneAction newObj = realm.copyToRealmOrUpdate(obj);
            }
        });
        DBUtils.closeRealm(realm);
    }

    private void updateOneSyn(final ObjSceneAction obj) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Matches on sceneid only, so when several actions share a scene only the first
                // match is overwritten; with no match nothing changes and no row is created.
                ObjSceneAction result = realm.where(ObjSceneAction.class).equalTo("sceneid", obj.getSceneid()).findFirst();
                if (result != null) {
                    result.setName(obj.getName());
                    result.setDelay(obj.getDelay());
                    result.setEndpointid(obj.getEndpointid());
                    result.setKeytype(obj.getKeytype());
                    result.setSceneid(obj.getSceneid());
                    result.setType(obj.getType());
                    result.setValue(obj.getValue());
                }
            }
        });
        DBUtils.closeRealm(realm);
    }

    private RealmAsyncTask updateOneAsy(final ObjSceneAction obj, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Same field-by-field overwrite as updateOneSyn, but run in a background
                // transaction with onSuccess called afterwards.
                ObjSceneAction result = realm.where(ObjSceneAction.class).equalTo("sceneid", obj.getSceneid()).findFirst();
                if (result != null) {
                    result.setName(obj.getName());
                    result.setDelay(obj.getDelay());
                    result.setEndpointid(obj.getEndpointid());
                    result.setKeytype(obj.getKeytype());
                    result.setSceneid(obj.getSceneid());
                    result.setType(obj.getType());
                    result.setValue(obj.getValue());
                }
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    public void deleteSyn(final Long sceneid) {
        Realm realm = DBUtils.getRealm();
        // The query runs before the transaction and the block captures its live results;
        // deleteAllFromRealm removes every action of the scene, and an empty result deletes
        // nothing.
        final RealmResults<ObjSceneAction> results = realm.where(ObjSceneAction.class).equalTo("sceneid", sceneid).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    public RealmAsyncTask deleteAsy(final Long sceneid, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The query is built inside the block from the background Realm, because results
                // from the caller's Realm cannot be used on another thread.
                realm.where(ObjSceneAction.class).equalTo("sceneid", sceneid).findAll().deleteAllFromRealm();
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    private void deleteAllSyn(final Long sceneid) {
        Realm realm = DBUtils.getRealm();
        // Same steps as deleteSyn: every action with this sceneid is removed in one synchronous
        // transaction.
        final RealmResults<ObjSceneAction> results = realm.where(ObjSceneAction.class).equalTo("sceneid", sceneid).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    public ObjSceneAction queryOneSyn(final Long sceneid) {
        Realm realm = DBUtils.getRealm();
        ObjSceneAction objSceneAction = null;
        // Gives null when no action has this sceneid; otherwise a detached copy of the first
        // match, made before the Realm is closed so its fields stay readable.
        ObjSceneAction result = realm.where(ObjSceneAction.class).equalTo("sceneid", sceneid).findFirst();
        if (result != null) {
            objSceneAction = creatObjSceneAction(result);
        }
        DBUtils.closeRealm(realm);
        return objSceneAction;
    }

    public void queryOneAsy(final Long sceneid, RealmChangeListener<ObjSceneAction> changeListener) {
        Realm realm = DBUtils.getRealm();
        // findFirstAsync returns an object at once that is filled in later; the listener fires
        // when the query finishes and on later changes to the matched row.
        ObjSceneAction result = realm.where(ObjSceneAction.class).equalTo("sceneid", sceneid).findFirstAsync();
        result.addChangeListener(changeListener);
    }

    public ArrayList<ObjSceneAction> queryAllSyn(final Long sceneid) {
        Realm realm = DBUtils.getRealm();
        ArrayList<ObjSceneAction> results = new ArrayList<>();
        // For example, three stored actions with sceneid 5 yield a list of three detached copies;
        // no match yields an empty list, never null.
        RealmResults<ObjSceneAction> listTemps = realm.where(ObjSceneAction.class).equalTo("sceneid", sceneid).findAll();
        for (int i = 0; i < listTemps.size(); i++) {
            ObjSceneAction obj = listTemps.get(i);
            if (obj != null) {
                results.add(creatObjSceneAction(obj));
            }
        }
        DBUtils.closeRealm(realm);
        return results;
    }

    /**
     * Same copy loop as queryAllSyn, but filters on whichever String field key names.
     */
    private ArrayList<ObjSceneAction> queryAllSyn(String key, String value) {
        Realm realm = DBUtils.getRealm();
        ArrayList<ObjSceneAction> results = new ArrayList<>();
        RealmResults<ObjSceneAction> listTemps = realm.where(ObjSceneAction.class).equalTo(key, value).findAll();
        for (int i = 0; i < listTemps.size(); i++) {
            ObjSceneAction obj = listTemps.get(i);
            if (obj != null) {
                results.add(creatObjSceneAction(obj));
            }
        }
        DBUtils.closeRealm(realm);
        return results;
    }

    public ArrayList<ObjSceneAction> queryAllAsy(final Long sceneid, RealmChangeListener<RealmResults<ObjSceneAction>> listener) {
        Realm realm = DBUtils.getRealm();
        // findAll loads the results now, so the copy loop below returns every matching action; the
        // listener receives each later change.
        RealmResults<ObjSceneAction> listTemps = realm.where(ObjSceneAction.class).equalTo("sceneid", sceneid).findAll();
        listTemps.addChangeListener(listener);
        ArrayList<ObjSceneAction> results = new ArrayList<>();
        for (int i = 0; i < listTemps.size(); i++) {
            ObjSceneAction obj = listTemps.get(i);
            if (obj != null) {
                results.add(creatObjSceneAction(obj));
            }
        }
        return results;
    }
}
