/*
 * Reads and writes ObjRoom records in the Realm database, scoped to the current user. Nearly every
 * query filters on the userName field, which the constructor loads from UserCache into a static
 * field shared by all instances. Each method opens a Realm with DBUtils.getRealm, works on it, and
 * passes it to DBUtils.closeRealm before returning, except the methods that register a change
 * listener, which keep their Realm open for it. Rows read back are copied into new ObjRoom
 * instances, so callers never hold managed objects. The async variants start a Realm background
 * transaction or async query and report through the caller's OnSuccess callback or change
 * listener.
 */
package com.smarthome.mili.mihome.family.db.dao;

import android.content.Context;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoRoom {
    /**
     * Holds the task from the latest async insert, update or delete. Each such call overwrites it
     * and returns the same task, so the caller can cancel it.
     */
    private RealmAsyncTask realmAsyncTask;
    /**
     * Static, so constructing any DaoRoom replaces the user filter for every instance. A room
     * stored under another userName is not returned by the user-scoped queries below.
     */
    private static String userName;

    public DaoRoom(Context context) {
        // The context argument is not used; only the user name is read.
        userName= UserCache.getUserName();
    }
    /**
     * 区域实体的副本
     * @param objRoom
     * @return
     */
    private ObjRoom createObjRoom(ObjRoom objRoom){
        // Builds an unmanaged ObjRoom through the constructor so its field values stay usable
        // after the Realm it was read from is closed. Every query method returns these copies
        // instead of managed objects.
        ObjRoom roomDeepCopy=null;
        roomDeepCopy=new ObjRoom(objRoom.getRoomid(),objRoom.getRoomname(),objRoom.getCity(),
                objRoom.getAddress(),objRoom.getContacts(),objRoom.getUsertel(),objRoom.getPhotourl(),
                objRoom.getExpand(),objRoom.getPhotourIndex(),objRoom.getUserName());
        return roomDeepCopy;

    }

    /**
     * Opens and commits the transaction by hand around copyToRealm. Returns 1 when a managed copy
     * came back and 0 otherwise, so the result counts inserted rows. copyToRealm adds a row and
     * never merges into an existing one.
     */
    public int insertSyn(ObjRoom objRoom) {
        Realm realm = DBUtils.getRealm();
        realm.beginTransaction();
        ObjRoom newObj;
        try {
            newObj = realm.copyToRealm(objRoom);
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            DBUtils.closeRealm(realm);
            throw e;
        }
        // 计算插入元素个数
        realm.commitTransaction();
        DBUtils.closeRealm(realm);
        if (newObj != null) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Does the same insert as insertSyn but through executeTransaction, which commits on success
     * and cancels the transaction if the block throws. Returns nothing.
     */
    private void insertSynOther(final ObjRoom obj) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjRoom newObj = realm.copyToRealm(obj);
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * The copy runs on a Realm background thread. onSuccess is called after it commits, and the
     * returned task lets the caller cancel it before then.
     */
    public RealmAsyncTask insertAsy(final ObjRoom obj, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjRoom newObj = realm.copyToRealm(obj);
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * 更新或者插入 一条记录
     *
     * @param objRoom
     */
    public void insertOrUpdate(final ObjRoom objRoom) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate matches on the ObjRoom primary key. It overwrites every
                // field of an existing row, or adds a new row when the key is absent.
                ObjRoom newObj = realm.copyToRealmOrUpdate(objRoom);
            }
        });
        DBUtils.closeRealm(realm);
    }

    private void updateOneSyn(final ObjRoom objRoom) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Finds the current user's row with this roomid and copies every field of the
                // argument onto it. If nothing matches, nothing changes and nothing is inserted.
                ObjRoom obj = realm.where(ObjRoom.class)
                        .equalTo("roomid", objRoom.getRoomid())
                        .equalTo("userName",userName)
                        .findFirst();
                if (obj != null) {
                    obj.setRoomid(objRoom.getRoomid());
                    obj.setRoomname(objRoom.getRoomname());
                    obj.setCity(objRoom.getCity());
                    obj.setAddress(objRoom.getAddress());
                    obj.setContacts(objRoom.getContacts());
                    obj.setUsertel(objRoom.getUsertel());
                    obj.setPhotourl(objRoom.getPhotourl());
                    obj.setExpand(objRoom.getExpand());
                    obj.setPhotourIndex(objRoom.getPhotourIndex());
                    // The stored userName is taken from the argument, so passing a different name
                    // moves the row out of the current user's queries.
                    obj.setUserName(objRoom.getUserName());
                }
            }
        });
        DBUtils.closeRealm(realm);
    }
    /**
     * 将userName为空
     *
     */
    public void updateList() {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(final Realm realm) {
                RealmResults<ObjRoom> rows
                        =realm.where(ObjRoom.class)
                        .equalTo("userName", userName)
                        .findAll();
                // Walks from the last slot down to slot 0, so a row leaving the live results once
                // its userName is "" never shifts a slot that is still to be visited, and the loop
                // ends even when rows stay in the results.
                for (int j = rows.size() - 1; j >= 0; j--) {
                    if (rows.get(j) != null) {
                        rows.get(j).setUserName("");
                    }
                }
            }
        });
        DBUtils.closeRealm(realm);
    }

    private RealmAsyncTask updateOneAsy(final ObjRoom objRoom,
                                        Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Uses the same roomid-and-user match and field copy as updateOneSyn, but the
                // writes happen on a background thread and onSuccess follows the commit.
                ObjRoom obj = realm.where(ObjRoom.class)
                        .equalTo("roomid", objRoom.getRoomid())
                        .equalTo("userName",userName)
                        .findFirst();
                if (obj != null) {
                    obj.setRoomid(objRoom.getRoomid());
                    obj.setRoomname(objRoom.getRoomname());
                    obj.setCity(objRoom.getCity());
                    obj.setAddress(objRoom.getAddress());
                    obj.setContacts(objRoom.getContacts());
                    obj.setUsertel(objRoom.getUsertel());
                    obj.setPhotourl(objRoom.getPhotourl());
                    obj.setExpand(objRoom.getExpand());
                    obj.setPhotourIndex(objRoom.getPhotourIndex());
                    obj.setUserName(objRoom.getUserName());
                }
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    public void deleteSyn(long roomid) {
        final Realm realm = DBUtils.getRealm();
        // The query is built outside the transaction and its results are deleted inside it. All of
        // the current user's rows with this roomid are removed; no match deletes nothing.
        final RealmResults<ObjRoom> rows
                =realm.where(ObjRoom.class)
                .equalTo("roomid", roomid)
                .equalTo("userName", userName)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                rows.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    public RealmAsyncTask deleteAsy(final Long roomid, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Rebuilds the roomid-and-user query inside the background transaction, because
                // Realm results are tied to the thread that created them.
                final RealmResults<ObjRoom> results=realm.where(ObjRoom.class)
                        .equalTo("roomid", roomid)
                        .equalTo("userName", userName)
                        .findAll();
                results.deleteAllFromRealm();
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * The parameter shadows the static userName, so this deletes every room of the named user
     * rather than the current one.
     */
    private void deleteAllSyn(final String userName) {
        final Realm realm = DBUtils.getRealm();
        final RealmResults<ObjRoom> rows
                =realm.where(ObjRoom.class).equalTo("userName", userName).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                rows.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    public ObjRoom queryOneSyn(Long roomid) {
        ObjRoom objRoom = null;
        Realm realm = DBUtils.getRealm();
        // Returns an unmanaged copy of the current user's first room with this roomid, or null
        // when none matches.
        ObjRoom item =
                realm.where(ObjRoom.class)
                        .equalTo("roomid", roomid)
                        .equalTo("userName", userName)
                        .findFirst();// 同步方式异步方法返回值为 RealmModel，这里没有 async。
        if (item != null) {
            objRoom = createObjRoom(item);
        } else {
            objRoom = null;
        }
        DBUtils.closeRealm(realm);
        return objRoom;
    }

    public ObjRoom queryOneSynNoUser(Long roomid) {
        ObjRoom objRoom = null;
        Realm realm = DBUtils.getRealm();
        // Matches on the pkid field, built as roomid, a dash and the current userName. For
        // example, roomid 12 and user "u1" give "12-u1". The user still takes part in the match,
        // through pkid rather than the userName field.
        ObjRoom item =
                realm.where(ObjRoom.class)
                        .equalTo("roomid", roomid)
                        .equalTo("pkid", roomid + "-" + userName)
                        .findFirst();// 同步方式异步方法返回值为 RealmModel，这里没有 async。
        if (item != null) {
            objRoom = createObjRoom(item);
        } else {
            objRoom = null;
        }
        DBUtils.closeRealm(realm);
        return objRoom;
    }


    public void queryOneAsy(Long roomid, RealmChangeListener<ObjRoom> listener) {
        Realm realm = DBUtils.getRealm();
        ObjRoom obj =
                realm.where(ObjRoom.class)
                        .equalTo("roomid", roomid)
                        .equalTo("userName", userName).findFirstAsync();
        // The listener is attached to the async result and fires once the query finishes loading
        // and on later changes. The method itself returns nothing.
        obj.addChangeListener(listener);
    }

    public ArrayList<ObjRoom> queryAllSyn() {
        Realm realm = DBUtils.getRealm();
        ArrayList<ObjRoom> list =new ArrayList<ObjRoom>();
        // Copies each of the current user's rooms into a new list. An empty result gives an empty
        // list, never null.
        RealmResults<ObjRoom> query =
                realm.where(ObjRoom.class)
                        .equalTo("userName", userName)
                        .findAll();
        for (int i=0;i<query.size();i++){
            ObjRoom obj =query.get(i);
            if(obj!=null)
            list.add(createObjRoom(obj));
        }
        DBUtils.closeRealm(realm);
        return list;
    }
    private List<ObjRoom> queryAllSyn(String key,String value) {
        Realm realm = DBUtils.getRealm();
        List<ObjRoom> list =new ArrayList<>();
        // key names any ObjRoom field compared against a String value, combined with the
        // current-user filter.
        RealmResults<ObjRoom> query =
                realm.where(ObjRoom.class)
                        .equalTo(key, value)
                        .equalTo("userName", userName)
                        .findAll();
        for (int i=0;i<query.size();i++){
            ObjRoom obj =query.get(i);
            if(obj!=null)
                list.add(createObjRoom(obj));
        }
        DBUtils.closeRealm(realm);
        return list;
    }

    public ArrayList<ObjRoom> queryAllAsy(Long roomid,
                                           RealmChangeListener<RealmResults<ObjRoom>> listener) {
        Realm realm = DBUtils.getRealm();
        RealmResults<ObjRoom> results =
                realm.where(ObjRoom.class).equalTo("roomid", roomid)
                        .equalTo("userName", userName).findAll();
        // Uses a synchronous findAll, so the returned list already holds the matching rooms. The
        // listener on the same results reports later changes.
        results.addChangeListener(listener);
        ArrayList<ObjRoom> list=new ArrayList<>();
        for (int i=0;i<results.size();i++){
            ObjRoom obj =results.get(i);
            if(obj!=null)
                list.add(createObjRoom(obj));
        }
        return list;
    }

    public ArrayList<ObjRoom> dataUpToRefreshViewAsy(RealmChangeListener<RealmResults<ObjRoom>> listener) {
        Realm realm = DBUtils.getRealm();
        // Uses a synchronous findAll, so the returned list already holds all of the current user's
        // rooms. The listener on the same results reports later changes.
        RealmResults<ObjRoom> results =
                realm.where(ObjRoom.class).equalTo("userName", userName).findAll();
        results.addChangeListener(listener);
        ArrayList<ObjRoom> list=new ArrayList<>();
        for (int i=0;i<results.size();i++){
            ObjRoom obj =results.get(i);
            if(obj!=null)
                list.add(createObjRoom(obj));
        }
        return list;
    }
}
