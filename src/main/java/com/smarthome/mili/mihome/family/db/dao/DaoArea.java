/*
 * Reads and writes area records in the local Realm database, scoped to the logged-in user's name
 * that the constructor takes from the user cache. Each method opens a Realm through DBUtils, runs
 * a query or a transaction, and closes it before returning, except the listener variants, which
 * keep their Realm open for the listener. Query results are copied into
 * unmanaged objects by createNewObj so callers can keep using them after the Realm is closed.
 * Async variants hand work to Realm's background transaction thread and return the task so it can
 * be cancelled, while listener variants register callbacks on live results.
 */
package com.smarthome.mili.mihome.family.db.dao;

import android.content.Context;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: DAO分类设计 使用realm提供方法接口
 */
public class DaoArea {
    /**
     * Static, so every DaoArea shares one value, and the most recently constructed instance
     * decides which user all of them filter by.
     */
    private static String userName;
    /**
     * Holds only the most recent async task; each async call overwrites it, so earlier tasks are
     * reachable only through the values already returned.
     */
    private RealmAsyncTask realmAsyncTask;

    //region 内部方法

    public DaoArea(Context context) {
        // The user name is read once here; if the cached user changes, construct a new DaoArea so
        // that queries follow the new name.
        userName = UserCache.getUserName();
    }

    /**
     * 将查询到的结果复制到新的对象，再返回用户
     *
     * @param objArea
     */
    private ObjArea createNewObj(ObjArea objArea) {
        // The copy is unmanaged, so it stays readable after the Realm is closed; the record's own
        // userName is copied, not the DAO's.
        return new ObjArea(objArea.getAreaid(), objArea.getImgUrl(), objArea.getAreaname(), objArea.getAreaindex(),objArea.getImg_index(),objArea.getExpand(), objArea.getRoomid(), objArea.getRoomName(), objArea.getUserName(), objArea.getNetDeviceNum());
    }

    //endregion

    //region 插入

    /**
     * 同步插入，这是事务阻塞性，
     *
     * @param objArea
     */
    public int insertSyn(ObjArea objArea) {
        final ObjArea obj = objArea;
        // Runs on the calling thread and blocks until the commit finishes.
        Realm realm = DBUtils.getRealm();
        ObjArea newObj;
        try {
            realm.beginTransaction();
            newObj = realm.copyToRealm(obj);
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            DBUtils.closeRealm(realm);
        }
        // Returns 1 when copyToRealm gives back a managed copy, otherwise 0; callers check this
        // count rather than the object.
        return newObj != null ? 1 : 0;
    }

    /**
     * 异步插入，这是事务不阻塞性
     *
     * @param objArea
     */
    public RealmAsyncTask insertAsy(ObjArea objArea, Realm.Transaction.OnSuccess onSuccess) {
        final ObjArea obj = objArea;
        Realm realm = DBUtils.getRealm();
        // The transaction captures obj and copies it using the background Realm that Realm passes
        // in, not the outer instance; onSuccess is reported back on the calling thread.
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjArea newObj = realm.copyToRealm(obj);
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        // Returning the task lets the caller cancel a transaction that has not finished yet.
        return realmAsyncTask;
    }

    public void insertOrUpdate(ObjArea objArea) {
        final ObjArea objCategoryType = objArea;
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate needs ObjArea to declare a primary key; a stored row with
                // the same key is overwritten rather than a second row being added.
                ObjArea newObj = realm.copyToRealmOrUpdate(objCategoryType);
            }
        });
        DBUtils.closeRealm(realm);
    }

    //endregion

    //region 更新

    /**
     * 更新数据
     *
     * @param objArea
     */
    private void updateOneSyn(ObjArea objArea) {
        final ObjArea obj = objArea;
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Matches on both areaid and the shared userName; when no row matches, the
                // transaction does nothing and no record is inserted.
                ObjArea result = realm.where(ObjArea.class).equalTo("areaid", obj.getAreaid()).equalTo("userName", userName).findFirst();
                if (result != null) {
                    result.setAreaid(obj.getAreaid());
                    result.setAreaindex(obj.getAreaindex());
                    result.setImgUrl(obj.getImgUrl());
                    result.setAreaname(obj.getAreaname());
                    result.setAreaindex(obj.getAreaindex());
                    result.setImg_index(obj.getImg_index());
                    result.setExpand(obj.getExpand());
                    result.setRoomid(obj.getRoomid());
                    result.setRoomName(obj.getRoomName());
                    // Copies userName from obj too, so an update can move the record into another
                    // user's scope, after which this DAO's queries no longer find it.
                    result.setUserName(obj.getUserName());
                    result.setNetDeviceNum(obj.getNetDeviceNum());
                }

            }
        });

        DBUtils.closeRealm(realm);
    }

    /**
     * 批量更新当前userName下的数据，将userName设置为""
     */
    public void updateList() {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<ObjArea> results = realm.where(ObjArea.class).equalTo("userName", userName).findAll();
                // Walks from the last slot down, so a row leaving the live results once its
                // userName is "" shifts no slot still to be visited, and the loop ends even when
                // the user name is "" and the rows stay in the results.
                for (int i = results.size() - 1; i >= 0; i--) {
                    ObjArea objCategoryType = results.get(i);
                    objCategoryType.setUserName("");
                }

            }
        });

        DBUtils.closeRealm(realm);
    }

    /**
     * 更新数据
     * 异步方式
     *
     * @param objArea
     */
    private RealmAsyncTask updateOneAsy(ObjArea objArea, Realm.Transaction.OnSuccess onSuccess) {
        final ObjArea obj = objArea;
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // This runs on Realm's background thread and reads the static userName when it
                // executes, so a DaoArea constructed in the meantime changes which rows match.
                ObjArea result = realm.where(ObjArea.class).equalTo("areaid", obj.getAreaid()).equalTo("userName", userName).findFirst();
                if (result != null) {
                    result.setAreaid(obj.getAreaid());
                    result.setAreaindex(obj.getAreaindex());
                    result.setImgUrl(obj.getImgUrl());
                    result.setAreaname(obj.getAreaname());
                    result.setAreaindex(obj.getAreaindex());
                    result.setImg_index(obj.getImg_index());
                    result.setExpand(obj.getExpand());
                    result.setRoomid(obj.getRoomid());
                    result.setRoomName(obj.getRoomName());
                    result.setUserName(obj.getUserName());
                    result.setNetDeviceNum(obj.getNetDeviceNum());
                }
            }
        }, onSuccess);

        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    //endregion

    //region 删除


    /**
     * 同步方式删除数据，这是事务阻塞型
     *
     * @param areaId
     */
    public void deleteSyn(final Long areaId) {
        Realm realm = DBUtils.getRealm();
        // The query is built on this Realm outside the transaction, but deleteAllFromRealm needs a
        // write transaction, so the deletion happens inside executeTransaction on the same Realm;
        // an empty result deletes nothing.
        final RealmResults<ObjArea> results = realm.where(ObjArea.class).equalTo("areaid", areaId).equalTo("userName", userName).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });

        DBUtils.closeRealm(realm);
    }

    /**
     * 同步方式删除数据，这是事务阻塞型
     *
     * @param roomId
     */
    public void deleteSynForRoomId(final Long roomId) {
        Realm realm = DBUtils.getRealm();
        // Removes every area of the room that belongs to the current user, not just one.
        final RealmResults<ObjArea> results = realm.where(ObjArea.class).equalTo("roomid", roomId).equalTo("userName", userName).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });

        DBUtils.closeRealm(realm);
    }


    /**
     * 异步方式删除数据，这是事务不阻塞型
     *
     * @param areaid
     */
    public RealmAsyncTask deleteAsy(Long areaid, Realm.Transaction.OnSuccess onSuccess) {
        final Long areaId = areaid;
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The query is rebuilt inside the background transaction because results from the
                // caller's Realm cannot be used on another thread.
                RealmResults<ObjArea> objCategoryTypes = realm.where(ObjArea.class).equalTo("areaid", areaId).equalTo("userName", userName).findAll();
                objCategoryTypes.deleteAllFromRealm();
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * 同步方式删除数据，这是事务阻塞型
     *
     * @param areaId
     */
    private void deleteAllSyn(final Long areaId) {
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjArea> results = realm.where(ObjArea.class).equalTo("areaid", areaId).equalTo("userName", userName).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });

        DBUtils.closeRealm(realm);
    }

    //endregion

    //region 查询


    /**
     * 同步方式
     * 查询单个数据
     *
     * @param areaId
     */
    public ObjArea queryOneSyn(Long areaId) {
        Realm realm = DBUtils.getRealm();
        ObjArea result = realm.where(ObjArea.class).equalTo("areaid", areaId).equalTo("userName", userName).findFirst();
        ObjArea newObj = result != null ? createNewObj(result) : null;
        DBUtils.closeRealm(realm);
        return newObj;
    }

    /**
     * 同步方式
     * 查询单个数据
     *
     * @param areaId
     */
    public ObjArea queryOneSynNoUser(Long areaId, Long userId) {
        Realm realm = DBUtils.getRealm();
        // Skips the userName field and instead matches pkid, built as areaId-userName-userId; for
        // example, areaId 5, userName "u1" and userId 7 give "5-u1-7". A null areaId or userId
        // becomes the text "null" in that key.
        ObjArea result = realm.where(ObjArea.class).equalTo("areaid", areaId).equalTo("pkid", areaId + "-" + userName + "-" + userId).findFirst();
        ObjArea newObj = result != null ? createNewObj(result) : null;
        DBUtils.closeRealm(realm);
        return newObj;
    }

    /**
     * 同步方式
     * 查询单个数据
     *
     * @param roomId
     */
    public ObjArea queryOneSynDefaul(Long roomId) {
        Realm realm = DBUtils.getRealm();
        ObjArea result = realm.where(ObjArea.class).equalTo("areaid", 0L).equalTo("roomid", roomId).equalTo("userName", userName).findFirst();
        ObjArea newObj = result != null ? createNewObj(result) : null;
        DBUtils.closeRealm(realm);
        return newObj;
    }

    /**
     * 异步方式
     * 查询单个数据
     *
     * @param areaId
     */
    public void queryOneAsy(Long areaId, RealmChangeListener<ObjArea> changeListener) {
        Realm realm = DBUtils.getRealm();
        // findFirstAsync returns a placeholder object at once; its fields become readable only
        // after loading, which is when the listener is called.
        ObjArea result = realm.where(ObjArea.class).equalTo("areaid", areaId).equalTo("userName", userName).findFirstAsync();
        result.addChangeListener(changeListener);
    }

    /**
     * 同步方式
     * 查询所有数据
     */
    public List<ObjArea> queryAllForRoomIdSyn(Long roomId) {
        Realm realm = DBUtils.getRealm();
        List<ObjArea> list = new ArrayList<>();
        // Sorted ascending by areaid, so the returned copies come in area-id order; an unknown
        // room yields an empty list, never null.
        RealmResults<ObjArea> result = realm.where(ObjArea.class).equalTo("roomid", roomId).equalTo("userName", userName).findAll().sort("areaid");
        for (int i = 0; i < result.size(); i++) {
            ObjArea objCategoryType = result.get(i);
            if (objCategoryType != null)
                list.add(createNewObj(objCategoryType));
        }
        DBUtils.closeRealm(realm);
        return list;
    }

    /**
     * 同步方式
     * 查询所有数据
     */
    private List<ObjArea> queryAllSyn(String fieldName, String value) {
        Realm realm = DBUtils.getRealm();
        List<ObjArea> list = new ArrayList<>();
        // Filters only by the given field, not by userName, so it returns matching areas of every
        // user; equalTo with a String value needs fieldName to name a String field.
        RealmResults<ObjArea> result = realm.where(ObjArea.class).equalTo(fieldName, value).findAll();
        for (int i = 0; i < result.size(); i++) {
            ObjArea objCategoryType = result.get(i);
            if (objCategoryType != null)
                list.add(createNewObj(objCategoryType));
        }
        DBUtils.closeRealm(realm);
        return list;
    }

    /**
     * 查询所有数据，并监听数据变化
     */
    public ArrayList<ObjArea> queryAllAsy(Long areaId, RealmChangeListener<RealmResults<ObjArea>> realmResultsRealmChangeListener) {
        Realm realm = DBUtils.getRealm();
        ArrayList<ObjArea> list = new ArrayList<>();
        // A synchronous findAll, so the returned list is filled now, and the listener is kept for
        // later changes.
        RealmResults<ObjArea> results = realm.where(ObjArea.class).equalTo("areaid", areaId).equalTo("userName", userName).findAll();
        results.addChangeListener(realmResultsRealmChangeListener);
        for (int i = 0; i < results.size(); i++) {
            ObjArea objCategoryType = results.get(i);
            if (objCategoryType != null)
                list.add(createNewObj(objCategoryType));
        }
        return list;
    }

    /**
     * 查询所有数据，并监听数据变化
     */
    public ArrayList<ObjArea> dataUpToRefreshViewAsy(RealmChangeListener<RealmResults<ObjArea>> realmResultsRealmChangeListener) {
        Realm realm = DBUtils.getRealm();
        ArrayList<ObjArea> list = new ArrayList<>();
        // Like queryAllAsy, this is a synchronous findAll, so the returned list is filled now, and
        // the listener is kept for later changes.
        RealmResults<ObjArea> results = realm.where(ObjArea.class).equalTo("userName", userName).findAll();
        results.addChangeListener(realmResultsRealmChangeListener);
        for (int i = 0; i < results.size(); i++) {
            ObjArea objCategoryType = results.get(i);
            if (objCategoryType != null)
                list.add(createNewObj(objCategoryType));
        }
        return list;
    }

    //endregion
}
