/*
 * Stores and reads ObjEndpoint rows in Realm, scoped to one user through a static userName that
 * the constructor takes from UserCache. Every method opens its own Realm with DBUtils.getRealm,
 * runs a query or a sync or async transaction, and calls DBUtils.closeRealm before it returns,
 * except the methods that register a change listener, which keep their Realm open for it.
 * Read methods turn managed rows into detached ObjEndpoint copies through createNewObj, so callers
 * can use them after the Realm is closed. Because userName is static, building any instance
 * switches every instance to the current cache user, so an instance must be built before any
 * user-filtered call. createEndPointEntity maps a row onto the network-side EndPointEntity.
 */
package com.smarthome.mili.mihome.family.db.dao;

import android.content.Context;

import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.db.DBUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoEndoint {
    /**
     * Holds the last task started by insertAsy, updateListAsy, updateOneAsy or deleteAsy. Each of
     * those calls overwrites it and returns the same handle, so the caller can cancel that
     * particular transaction.
     */
    private RealmAsyncTask realmAsyncTask;
    /**
     * Shared by every instance and read by every user-filtered query and transaction; async blocks
     * use the value it had when their method was called. Its value is whatever the most recent
     * constructor read from UserCache.
     */
    private static String userName;

    /**
     * context is not read; the constructor's only effect is to refresh the static userName.
     */
    public DaoEndoint(Context context) {
        userName = UserCache.getUserName();
    }


    /**
     * Inserts obj with an explicit begin and commit pair and reports 1 when copyToRealm returns
     * the managed copy, 0 otherwise. obj itself stays unmanaged, so later changes to it are not
     * stored.
     */
    public int insertSyn(final ObjEndpoint obj) {
        int length = 0;
        Realm realm = DBUtils.getRealm();
        ObjEndpoint copyObj;
        try {
            realm.beginTransaction();
            copyObj = realm.copyToRealm(obj);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        } finally {
            DBUtils.closeRealm(realm);
        }

        if (copyObj != null) {
            length = 1;
        }
        return length;

    }

    /**
     * Performs the same insert as insertSyn but through executeTransaction, which commits when the
     * block finishes and cancels the transaction if it throws. The managed copy is discarded.
     */
    private void insertSynOther(final ObjEndpoint obj) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjEndpoint copyObj = realm.copyToRealm(obj);
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Queues the insert on Realm's background thread and returns the task handle at once, before
     * the row exists. onSuccess is the point at which the row can be relied on.
     */
    public RealmAsyncTask insertAsy(final ObjEndpoint obj, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjEndpoint copyObj = realm.copyToRealm(obj);
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * Unlike insertSyn, this uses copyToRealmOrUpdate, so a stored row sharing obj's primary key
     * is overwritten instead of being added again.
     */
    public void insertOrUpdate(final ObjEndpoint obj) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjEndpoint copyObj = realm.copyToRealmOrUpdate(obj);
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Overwrites the first row whose devid matches obj, whatever its userName, with every listed
     * field of obj, including obj's userName. ctrlDevType, remoteid and mac are not copied. If no
     * row matches, nothing changes.
     */
    private void updateOneSyn(final ObjEndpoint obj) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjEndpoint endpoint = realm.where(ObjEndpoint.class).equalTo("devid", obj.getDevid()).findFirst();
                if (endpoint != null) {
                    endpoint.setUserName(obj.getUserName());
                    endpoint.setFid(obj.getFid());
                    endpoint.setDevid(obj.getDevid());
                    endpoint.setName(obj.getName());
                    endpoint.setDevtype(obj.getDevtype());
                    endpoint.setKey(obj.getKey());
                    endpoint.setKeytype(obj.getKeytype());
                    endpoint.setAreaindex(obj.getAreaindex());
                    endpoint.setAreaname(obj.getAreaname());
                    endpoint.setImgurl(obj.getImgurl());
                    endpoint.setImgindex(obj.getImgindex());
                    endpoint.setAreaid(obj.getAreaid());
                    endpoint.setRealdev(obj.getRealdev());
                    endpoint.setIs_collection(obj.getIs_collection());
                    endpoint.setCategoryType(obj.getCategoryType());
                    endpoint.setCollection_position(obj.getCollection_position());
                    endpoint.setArea_position(obj.getArea_position());
                    endpoint.setCategory_position(obj.getCategory_position());
                    endpoint.setExpend(obj.getExpend());
                    endpoint.setValue(obj.getValue());
                    endpoint.setRoomid(obj.getRoomid());
                    endpoint.setStatus(obj.getStatus());
                    endpoint.setRoomName(obj.getRoomName());
                    endpoint.setDeviceSts(obj.getDeviceSts());
                }
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * On a background thread, blanks userName on every row of the current user. The rows stay
     * stored, but they drop out of every user-filtered query in this class.
     */
    public RealmAsyncTask updateListAsy(Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        final String currentUser = userName;
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<ObjEndpoint> endpoints = realm.where(ObjEndpoint.class).equalTo("userName", currentUser).findAll();
                if (endpoints != null) {
                    // live results: clearing the user name drops the entry from the list, so walk
                    // from the last slot down; this also ends when the user name is ""
                    for (int i = endpoints.size() - 1; i >= 0; i--) {
                        endpoints.get(i).setUserName("");
                    }

                }
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * Synchronous counterpart of updateListAsy; it blocks until every row of the current user has
     * had its userName cleared.
     */
    public void updateList() {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<ObjEndpoint> endpoints = realm.where(ObjEndpoint.class).equalTo("userName", userName).findAll();
                // Walks from the last slot down: a cleared row leaves the live results without
                // shifting a slot still to be visited, and the loop ends even when the user name
                // is "" and the rows stay in the results.
                for (int i = endpoints.size() - 1; i >= 0; i--) {
                    if (endpoints.get(i) != null) {
                        endpoints.get(i).setUserName("");
                    }
                }
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Applies a status report to every current-user row with this devid. deviceSts is always
     * written, even when null. value is written only when non-null, so a status-only report keeps
     * the stored value.
     */
    public void updateEndSts(final String devId, final String deviceSts, final String value) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<ObjEndpoint> endpointList = realm.where(ObjEndpoint.class).equalTo("devid", devId).equalTo("userName", userName).findAll();
                for (int i = 0; i < endpointList.size(); i++) {
                    if (endpointList.get(i) != null) {
                        if (value != null) {
                            endpointList.get(i).setValue(value);
                        }
                        endpointList.get(i).setDeviceSts(deviceSts);
                    }
                }

            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Writes postions into area_position on every current-user row for deviceid. If no row
     * matches, nothing changes.
     */
    public void updateAreaPosition(final String deviceid, final String postions) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<ObjEndpoint> endpointList = realm.where(ObjEndpoint.class).equalTo("userName", userName).equalTo("devid", deviceid).findAll();
                for (int i = 0; i < endpointList.size(); i++) {
                    if (endpointList.get(i) != null) {
                        endpointList.get(i).setArea_position(postions);
                    }
                }

            }
        });
        DBUtils.closeRealm(realm);
    }
    /**
     * Same pattern as updateAreaPosition, but it writes category_position.
     */
    public void updateCategrotyPosition(final String deviceid, final String postions) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<ObjEndpoint> endpointList = realm.where(ObjEndpoint.class).equalTo("userName", userName).equalTo("devid", deviceid).findAll();
                for (int i = 0; i < endpointList.size(); i++) {
                    if (endpointList.get(i) != null) {
                        endpointList.get(i).setCategory_position(postions);
                    }
                }

            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Async variant of updateOneSyn that also requires the row to belong to the current user.
     * Because obj's userName is copied as well, an obj carrying another userName moves the row to
     * that user.
     */
    private RealmAsyncTask updateOneAsy(final ObjEndpoint obj, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        final String currentUser = userName;
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjEndpoint endpoint = realm.where(ObjEndpoint.class).equalTo("devid", obj.getDevid()).equalTo("userName", currentUser).findFirst();
                if (endpoint != null) {
                    endpoint.setUserName(obj.getUserName());
                    endpoint.setFid(obj.getFid());
                    endpoint.setDevid(obj.getDevid());
                    endpoint.setName(obj.getName());
                    endpoint.setDevtype(obj.getDevtype());
                    endpoint.setKey(obj.getKey());
                    endpoint.setKeytype(obj.getKeytype());
                    endpoint.setAreaindex(obj.getAreaindex());
                    endpoint.setAreaname(obj.getAreaname());
                    endpoint.setImgurl(obj.getImgurl());
                    endpoint.setImgindex(obj.getImgindex());
                    endpoint.setAreaid(obj.getAreaid());
                    endpoint.setRealdev(obj.getRealdev());
                    endpoint.setIs_collection(obj.getIs_collection());
                    endpoint.setCategoryType(obj.getCategoryType());
                    endpoint.setCollection_position(obj.getCollection_position());
                    endpoint.setArea_position(obj.getArea_position());
                    endpoint.setCategory_position(obj.getCategory_position());
                    endpoint.setExpend(obj.getExpend());
                    endpoint.setValue(obj.getValue());
                    endpoint.setRoomid(obj.getRoomid());
                    endpoint.setStatus(obj.getStatus());
                    endpoint.setRoomName(obj.getRoomName());
                    endpoint.setDeviceSts(obj.getDeviceSts());
                }
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * The results are queried before the transaction and deleted inside it, because
     * deleteAllFromRealm needs an open write transaction. An unmatched devid deletes nothing.
     */
    public void deleteSyn(final String devid) {
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("devid", devid).equalTo("userName", userName).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Compares the argument with fid, not devid, and removes every current-user row that shares
     * that fid.
     */
    public void deleteForFidSyn(final String devid) {
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("fid", devid).equalTo("userName", userName).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * The query runs inside the background transaction against that thread's Realm, so no results
     * object crosses threads. onSuccess fires after the delete commits.
     */
    public RealmAsyncTask deleteAsy(final String devid, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        final String currentUser = userName;
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(ObjEndpoint.class).equalTo("devid", devid).equalTo("userName", currentUser).findAll().deleteAllFromRealm();
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * Removes only the current user's rows; rows of other users, and rows whose userName was
     * blanked, stay stored.
     */
    public void deleteAllSyn() {
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("userName", userName).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        // Logged after the transaction, so the entry marks a completed delete for that userName.
        LogUtils.d("数据库操作--删除end", "userName" + userName);
        DBUtils.closeRealm(realm);
    }

    /**
     * Returns a detached copy of the first current-user row with this devid and realdev "1", or
     * null when none exists. queryOneAllSyn below performs the same lookup without the realdev
     * condition.
     */
    public ObjEndpoint queryOneSyn(String devid) {
        Realm realm = DBUtils.getRealm();
        ObjEndpoint obj = realm.where(ObjEndpoint.class).equalTo("devid", devid).equalTo("realdev", "1").equalTo("userName", userName).findFirst();
        ObjEndpoint newObj = null;
        if (obj != null)
            newObj = createNewObj(obj);
        DBUtils.closeRealm(realm);
        return newObj;
    }

    public ObjEndpoint queryOneAllSyn(String devid) {
        Realm realm = DBUtils.getRealm();
        ObjEndpoint obj = realm.where(ObjEndpoint.class).equalTo("devid", devid).equalTo("userName", userName).findFirst();
        ObjEndpoint newObj = null;
        if (obj != null)
            newObj = createNewObj(obj);
        DBUtils.closeRealm(realm);
        return newObj;
    }


    /**
     * findFirstAsync returns a placeholder immediately, and the row reaches changeListener when
     * the query completes, so this method returns nothing.
     */
    public void queryOneAsy(String devid, RealmChangeListener<ObjEndpoint> changeListener) {
        Realm realm = DBUtils.getRealm();
        ObjEndpoint obj = realm.where(ObjEndpoint.class).equalTo("devid", devid).equalTo("realdev", "1").equalTo("userName", userName).findFirstAsync();
        obj.addChangeListener(changeListener);
    }

    /**
     * Returns detached copies of all current-user rows for devid with realdev "1". An unmatched
     * devid gives an empty list, never null.
     */
    public List<ObjEndpoint> queryAllSyn(String devid) {
        List<ObjEndpoint> endpointList = new ArrayList<>();
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("devid", devid).equalTo("realdev", "1").equalTo("userName", userName).findAll();
        ObjEndpoint newObj;
        // Copying happens before closeRealm because managed rows cannot be read once their Realm
        // is closed.
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != null) {
                newObj = createNewObj(results.get(i));
                endpointList.add(newObj);
            }
        }
        DBUtils.closeRealm(realm);
        return endpointList;
    }

    /**
     * Filters on roomid, current user and realdev fixed to "1"; the one-argument overload below
     * drops the realdev condition.
     */
    public List<ObjEndpoint> queryAllSynRoomId(Long roomid, String realdev) {
        List<ObjEndpoint> endpointList = new ArrayList<ObjEndpoint>();
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("roomid", roomid).equalTo("realdev", "1").equalTo("userName", userName).findAll();
        ObjEndpoint newObj;
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != null) {
                newObj = createNewObj(results.get(i));
                endpointList.add(newObj);
            }
        }
        DBUtils.closeRealm(realm);
        return endpointList;
    }

    /**
     * Returns every current-user row in the room, whatever its realdev.
     */
    public List<ObjEndpoint> queryAllSynRoomId(Long roomid) {
        List<ObjEndpoint> endpointList = new ArrayList<ObjEndpoint>();
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("roomid", roomid).equalTo("userName", userName).findAll();
        ObjEndpoint newObj;
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != null) {
                newObj = createNewObj(results.get(i));
                endpointList.add(newObj);
            }
        }
        DBUtils.closeRealm(realm);
        return endpointList;
    }

    /**
     * Collects detached copies of all current-user rows under this fid with realdev "1".
     */
    public List<ObjEndpoint> queryAllSynFid(String fid) {
        List<ObjEndpoint> endpointList = new ArrayList<ObjEndpoint>();
        Realm realm = DBUtils.getRealm();
        ObjEndpoint obj;
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("fid", fid).equalTo("realdev", "1").equalTo("userName", userName).findAll();
        for (int i = 0; i < results.size(); i++) {
            obj = results.get(i);
            if (obj != null) {
                ObjEndpoint newObj = createNewObj(obj);
                endpointList.add(newObj);
            }
        }
        DBUtils.closeRealm(realm);
        return endpointList;
    }


    /**
     * Returns the first current-user row under fid whose devtype equals type and realdev is "1",
     * or null when there is none.
     */
    public ObjEndpoint queryAllSynFid(String fid, int type) {
        Realm realm = DBUtils.getRealm();
        ObjEndpoint obj = realm.where(ObjEndpoint.class).equalTo("devtype", type).equalTo("fid", fid).equalTo("realdev", "1").equalTo("userName", userName).findFirst();
        ObjEndpoint newObj = null;
        if (obj != null)
            newObj = createNewObj(obj);
        DBUtils.closeRealm(realm);
        return newObj;
    }

    /**
     * Returns the first current-user row under fid whose key is the string "610" and whose keytype
     * is 603, or null when none matches.
     */
    public ObjEndpoint queryEndpointForIraddres(String fid) {
        Realm realm = DBUtils.getRealm();
        ObjEndpoint obj = realm.where(ObjEndpoint.class).equalTo("fid", fid)
                .equalTo("key", "610").equalTo("keytype", 603).equalTo("userName", userName).findFirst();
        ObjEndpoint newObj = null;
        if (obj != null)
            newObj = createNewObj(obj);
        DBUtils.closeRealm(realm);
        return newObj;
    }

    /**
     * The results are sorted by area_position in ascending order before copying, and the returned
     * list keeps that order.
     */
    public List<ObjEndpoint> queryAllSynRoomIdAndAreaId(Long roomId, Long areaId) {
        List<ObjEndpoint> endpointList = new ArrayList<ObjEndpoint>();
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("roomid", roomId).equalTo("realdev", "1")
                .equalTo("areaid", areaId).equalTo("userName", userName).findAll().sort("area_position");
        ObjEndpoint newObj;

        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != null) {
                newObj = createNewObj(results.get(i));
                endpointList.add(newObj);
            }
        }
        DBUtils.closeRealm(realm);
        return endpointList;
    }

    /**
     * Filters on room, categoryType equal to type, realdev "1" and the current user, in Realm's
     * default order.
     */
    public List<ObjEndpoint> queryAllSynRoomIdAndType(Long roomId, String type) {
        List<ObjEndpoint> endpointList = new ArrayList<ObjEndpoint>();
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("roomid", roomId).equalTo("realdev", "1")
                .equalTo("categoryType", type).equalTo("userName", userName).findAll();
        ObjEndpoint newObj;

        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != null) {
                newObj = createNewObj(results.get(i));
                endpointList.add(newObj);
            }
        }
        DBUtils.closeRealm(realm);
        return endpointList;
    }

    /**
     * Returns all of the current user's rows with realdev "1", across every room and fid.
     */
    public List<ObjEndpoint> queryAllSynUser() {
        List<ObjEndpoint> endpointList = new ArrayList<ObjEndpoint>();
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("realdev", "1").equalTo("userName", userName).findAll();
        ObjEndpoint newObj;

        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != null) {
                newObj = createNewObj(results.get(i));
                endpointList.add(newObj);
            }
        }
        DBUtils.closeRealm(realm);
        return endpointList;
    }


    /**
     * Matches rows whose is_collection equals collection_id, limited to realdev "1" and the
     * current user.
     */
    public List<ObjEndpoint> queryAllSynUserIsCom(String collection_id) {
        List<ObjEndpoint> endpointList = new ArrayList<ObjEndpoint>();
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("is_collection", collection_id).equalTo("realdev", "1").equalTo("userName", userName).findAll();
        ObjEndpoint newObj;

        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != null) {
                newObj = createNewObj(results.get(i));
                endpointList.add(newObj);
            }
        }
        DBUtils.closeRealm(realm);
        return endpointList;
    }

    /**
     * Same as queryAllSynUserIsCom, further limited to a single roomid.
     */
    public List<ObjEndpoint> queryAllSynUserIsComAndRoomid(long roomid, String collection_id) {
        List<ObjEndpoint> endpointList = new ArrayList<ObjEndpoint>();
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("is_collection", collection_id).equalTo("realdev", "1").equalTo("roomid", roomid).equalTo("userName", userName).findAll();
        ObjEndpoint newObj;

        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != null) {
                newObj = createNewObj(results.get(i));
                endpointList.add(newObj);
            }
        }
        DBUtils.closeRealm(realm);
        return endpointList;
    }


    /**
     * key is used as a field name, not a value. For example, queryAllSyn("categoryType", t)
     * returns rows whose categoryType equals t. A name that is not a field of ObjEndpoint makes
     * Realm throw.
     */
    public List<ObjEndpoint> queryAllSyn(String key, String devtype) {
        List<ObjEndpoint> endpointList = new ArrayList<>();
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo(key, devtype).equalTo("realdev", "1").equalTo("userName", userName).findAll();
        ObjEndpoint newObj;
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != null) {
                newObj = createNewObj(results.get(i));
                endpointList.add(newObj);
            }
        }
        DBUtils.closeRealm(realm);
        return endpointList;
    }

    /**
     * Returns copies of the current-user rows for devid with realdev "1", loaded synchronously,
     * and registers listener on the same results so that later changes are reported.
     */
    public ArrayList<ObjEndpoint> queryAllAsy(String devid, RealmChangeListener<RealmResults<ObjEndpoint>> listener) {
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("devid", devid).equalTo("realdev", "1").equalTo("userName", userName).findAll();
        results.addChangeListener(listener);
        ArrayList<ObjEndpoint> endpointList = new ArrayList<>();
        ObjEndpoint newObj;
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != null) {
                newObj = createNewObj(results.get(i));
                endpointList.add(newObj);
            }
        }
        return endpointList;
    }

    /**
     * Loads all current-user rows synchronously, whatever their realdev, returns detached copies,
     * and registers listener so that later changes to that set are reported.
     */
    public ArrayList<ObjEndpoint> dataUpToRefreshViewAsy(RealmChangeListener<RealmResults<ObjEndpoint>> listener) {
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjEndpoint> results = realm.where(ObjEndpoint.class).equalTo("userName", userName).findAll();
        results.addChangeListener(listener);
        ArrayList<ObjEndpoint> endpointList = new ArrayList<>();
        ObjEndpoint newObj;
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != null) {
                newObj = createNewObj(results.get(i));
                endpointList.add(newObj);
            }
        }
        return endpointList;
    }

    /**
     * Writes postions into collection_position on every current-user row for deviceid.
     */
    public void updateCommPosition(final String deviceid, final String postions) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<ObjEndpoint> endpointList = realm.where(ObjEndpoint.class).equalTo("userName", userName).equalTo("devid", deviceid).findAll();
                for (int i = 0; i < endpointList.size(); i++) {
                    if (endpointList.get(i) != null) {
                        endpointList.get(i).setCollection_position(postions);
                    }
                }

            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Builds an unmanaged ObjEndpoint from every getter of a stored row, including ctrlDevType,
     * remoteid and mac, so the copy outlives closeRealm. A field added to ObjEndpoint must also be
     * added here, or every read path will drop it.
     */
    private ObjEndpoint createNewObj(ObjEndpoint obj) {
        ObjEndpoint endpoint = new ObjEndpoint(obj.getUserName(), obj.getFid(), obj.getDevid(), obj.getName(),
                obj.getDevtype(), obj.getKey(), obj.getKeytype(), obj.getAreaindex(),
                obj.getAreaname(), obj.getImgurl(), obj.getImgindex(), obj.getAreaid(),
                obj.getRealdev(), obj.getIs_collection(), obj.getCategoryType(),
                obj.getCollection_position(), obj.getArea_position(), obj.getCategory_position(),
                obj.getExpend(), obj.getValue(), obj.getRoomid(), obj.getStatus(), obj.getRoomName()
                ,obj.getDeviceSts(),obj.getCtrlDevType(),obj.getRemoteid(),obj.getMac());
        return endpoint;
    }

    /**
     * Static mapping, callable without an instance. devid becomes id, and areaindex goes through
     * setaAreaindex. userName, fid, roomid, roomName, status, deviceSts, expend and mac are not
     * carried into the entity.
     */
    public static EndPointEntity createEndPointEntity(ObjEndpoint obj) {
        EndPointEntity entity = new EndPointEntity();
        entity.setId(obj.getDevid());
        entity.setName(obj.getName());
        entity.setDevtype(obj.getDevtype());
        entity.setKey(obj.getKey());
        entity.setValue(obj.getValue());
        entity.setKeytype(obj.getKeytype());
        entity.setaAreaindex(obj.getAreaindex());
        entity.setAreaname(obj.getAreaname());
        entity.setImgurl(obj.getImgurl());
        entity.setImgindex(obj.getImgindex());
        entity.setAreaid(obj.getAreaid());
        entity.setRealdev(obj.getRealdev());
        entity.setIs_collection(obj.getIs_collection());
        entity.setCategoryType(obj.getCategoryType());
        entity.setCollection_position(obj.getCollection_position());
        entity.setArea_position(obj.getArea_position());
        entity.setCategory_position(obj.getCategory_position());
        entity.setCtrl_dev_type(obj.getCtrlDevType());
        entity.setRemoteid(obj.getRemoteid());
        return entity;
    }
}
