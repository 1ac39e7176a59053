/*
 * Reads and writes ObjScene records in the Realm database, mostly scoped to the current user
 * through a static userName that the constructor loads from UserCache. Scenes are also grouped by
 * roomid, so several methods query, clear or delete all scenes of one room. Every method opens a
 * Realm with DBUtils.getRealm and passes it to DBUtils.closeRealm before returning, except the
 * methods that register a change listener, which keep their Realm open for it. Read methods
 * return unmanaged copies made by createObjScene. Async methods run their work in a Realm
 * background transaction or async query and report through the caller's OnSuccess callback or
 * change listener.
 */
package com.smarthome.mili.mihome.family.db.dao;

import android.content.Context;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Scene 操作
 */

public class DaoScene {
    /**
     * Holds the latest async task. Each async call overwrites it and returns it, so the caller can
     * cancel it.
     */
    private RealmAsyncTask realmAsyncTask;
    /**
     * Static, so every new DaoScene replaces the user filter for all instances. Every query below
     * uses this filter except updateOneSyn.
     */
    private static String userName;

    public DaoScene(Context context) {
        // The context argument is not used; only the user name is read.
        userName= UserCache.getUserName();
    }
    /**
     * 区域实体的副本
     * @param objScene
     * @return
     */
    private ObjScene createObjScene(ObjScene objScene){
        ObjScene sceneDeepCopy=null;
        // Copies nine fields, including comm and position_index, into a new unmanaged ObjScene so
        // callers can use it after the Realm is closed.
        sceneDeepCopy=new ObjScene(objScene.getSceneid(),objScene.getName(),objScene.getSceneindex(),
                objScene.getDesc(),objScene.getPhotourl(),objScene.getRoomid(),objScene.getUserName(),objScene.getComm(),objScene.getPosition_index());
        return sceneDeepCopy;
    }
    /**
     * Begins and commits the transaction by hand around copyToRealm. Returns 1 when a managed copy
     * came back and 0 otherwise.
     */
    public int insertSyn(ObjScene objScene) {
        Realm realm = DBUtils.getRealm();
        ObjScene newObj;
        try {
            realm.beginTransaction();
            newObj = realm.copyToRealm(objScene);
            // 计算插入元素个数
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            DBUtils.closeRealm(realm);
        }
        if (newObj != null) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Performs the same insert as insertSyn through executeTransaction, which cancels the
     * transaction if the block throws. Returns no count.
     */
    private void insertSynOther(final ObjScene obj) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjScene newObj = realm.copyToRealm(obj);
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Copies the scene on a background thread. onSuccess runs after the commit.
     */
    public RealmAsyncTask insertAsy(final ObjScene obj, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjScene newObj = realm.copyToRealm(obj);
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * 更新或者插入 一条记录
     *
     * @param objScene
     */
    public void insertOrUpdate(final ObjScene objScene) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate matches on the ObjScene primary key. It replaces the whole
                // stored row, or adds one when the key is absent.
                ObjScene newObj = realm.copyToRealmOrUpdate(objScene);
            }
        });
        DBUtils.closeRealm(realm);
    }

    private void updateOneSyn(final ObjScene objScene) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Matches on sceneid alone, with no user filter, so a scene of any user with this
                // id is overwritten. comm and position_index are not copied and keep their stored
                // values.
                ObjScene obj = realm.where(ObjScene.class)
                        .equalTo("sceneid", objScene.getSceneid())
                        .findFirst();
                if (obj != null) {
                    obj.setName(objScene.getName());
                    obj.setDesc(objScene.getDesc());
                    obj.setPhotourl(objScene.getPhotourl());
                    obj.setRoomid(objScene.getRoomid());
                    obj.setSceneid(objScene.getSceneid());
                    obj.setSceneindex(objScene.getSceneindex());
                    obj.setUserName(objScene.getUserName());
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
                RealmResults<ObjScene> rows
                        =realm.where(ObjScene.class)
                        .equalTo("userName", userName)
                        .findAll();
                // Decrementing j keeps the index on slot 0. The loop relies on each row dropping
                // out of the live results once its userName is "", so the next row shifts into
                // that slot. Example: 2 matching scenes are cleared while size goes 2, 1, 0.
                for (int j = 0; j < rows.size(); j++) {
                    if (rows.get(j) != null) {
                        rows.get(j).setUserName("");
                        j--;
                    }
                }
            }
        });
        DBUtils.closeRealm(realm);
    }
    /**
     * 将userName为空,根据房间
     *
     */
    public void updateList(final Long roomid) {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(final Realm realm) {
                // Restricts the clearing to the current user's scenes in one room.
                RealmResults<ObjScene> rows
                        =realm.where(ObjScene.class)
                        .equalTo("userName", userName)
                        .equalTo("roomid",roomid)
                        .findAll();
                for (int j = 0; j < rows.size(); j++) {
                    if (rows.get(j) != null) {
                        rows.get(j).setUserName("");
                        // Besides clearing the user, resets roomid to 0. The row then fails both
                        // filters, and the j-- step relies on it leaving the results. Example: a
                        // room with 3 scenes ends with all 3 at roomid 0 and an empty userName.
                        rows.get(j).setRoomid(0L);
                        j--;
                    }
                }
            }
        });
        DBUtils.closeRealm(realm);
    }

    private RealmAsyncTask updateOneAsy(final ObjScene objScene,
                                        Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Unlike updateOneSyn, this also requires the current userName. The same seven
                // fields are copied on a background thread, and onSuccess follows the commit.
                ObjScene obj = realm.where(ObjScene.class)
                        .equalTo("sceneid", objScene.getSceneid())
                        .equalTo("userName", userName)
                        .findFirst();
                if (obj != null) {
                    obj.setName(objScene.getName());
                    obj.setDesc(objScene.getDesc());
                    obj.setPhotourl(objScene.getPhotourl());
                    obj.setRoomid(objScene.getRoomid());
                    obj.setSceneid(objScene.getSceneid());
                    obj.setSceneindex(objScene.getSceneindex());
                    obj.setUserName(objScene.getUserName());
                }
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    public void deleteSyn(Long sceneid) {
        final Realm realm = DBUtils.getRealm();
        // Deletes all of the current user's scenes with this sceneid; no match deletes nothing.
        final RealmResults<ObjScene> rows
                =realm.where(ObjScene.class)
                .equalTo("sceneid", sceneid)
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
    /**
     * 删除一条场景或者同房间所有场景
     *
     */
    public int deleteOneForRoomIdAndSceneId(final Long roomid,final Long sceneid) {
        final Realm realm = DBUtils.getRealm();
        RealmResults<ObjScene> rows;
        // A sceneid of -1 selects every scene of the room for the current user; any other value
        // narrows the delete to that one scene. sceneid must not be null, since the comparison
        // unboxes it.
        if(sceneid==-1){
            rows =realm.where(ObjScene.class)
                    .equalTo("roomid", roomid)
                    .equalTo("userName", userName)
                    .findAll();
        }else {
            rows =realm.where(ObjScene.class)
                    .equalTo("sceneid", sceneid)
                    .equalTo("roomid", roomid)
                    .equalTo("userName", userName)
                    .findAll();
        }
        // The count is taken before deletion, because the live results are empty afterwards. The
        // return is therefore the number of scenes removed, for example 3 for a room with three
        // scenes when sceneid is -1.
        int count = rows.size();
        final RealmResults<ObjScene> finalRows = rows;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                finalRows.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
        return count;
    }

    public RealmAsyncTask deleteAsy(final Long sceneid, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The sceneid-and-user query is rebuilt inside the background transaction, because
                // Realm results belong to the thread that made them.
                final RealmResults<ObjScene> results=realm.where(ObjScene.class)
                        .equalTo("sceneid", sceneid)
                        .equalTo("userName", userName)
                        .findAll();
                results.deleteAllFromRealm();
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * The Long parameter shadows the static userName, so the query compares the userName field
     * with this Long instead of the current user.
     */
    private void deleteAllSyn(final Long userName) {
        final Realm realm = DBUtils.getRealm();
        final RealmResults<ObjScene> rows
                =realm.where(ObjScene.class).equalTo("userName", userName).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                rows.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    public ObjScene queryOneSyn(Long sceneid) {
        ObjScene objScene = null;
        Realm realm = DBUtils.getRealm();
        // Returns an unmanaged copy of the current user's first scene with this id, or null when
        // none matches.
        ObjScene item =
                realm.where(ObjScene.class)
                        .equalTo("sceneid", sceneid)
                        .equalTo("userName", userName)
                        .findFirst();// 同步方式异步方法返回值为 RealmModel，这里没有 async。
        if (item != null) {
            objScene = createObjScene(item);
        } else {
            objScene = null;
        }
        DBUtils.closeRealm(realm);
        return objScene;
    }


    public void queryOneAsy(Long sceneid, RealmChangeListener<ObjScene> listener) {
        Realm realm = DBUtils.getRealm();
        ObjScene obj =
                realm.where(ObjScene.class)
                        .equalTo("sceneid", sceneid)
                        .equalTo("userName", userName).findFirstAsync();
        // The listener fires when the async lookup finishes loading and on later changes to that
        // scene. Nothing is returned directly.
        obj.addChangeListener(listener);
    }
    public List<ObjScene> queryAllSyn(Long devid) {
        Realm realm = DBUtils.getRealm();
        List<ObjScene> list =new ArrayList<>();
        // Filters on a devid field together with the current user, and returns an empty list when
        // nothing matches.
        RealmResults<ObjScene> query =
                realm.where(ObjScene.class)
                        .equalTo("devid", devid)
                        .equalTo("userName", userName)
                        .findAll();
        for (int i=0;i<query.size();i++){
            ObjScene obj =query.get(i);
            if(obj!=null)
                list.add(createObjScene(obj));
        }
        DBUtils.closeRealm(realm);
        return list;
    }

    /**
     * 查询同一个房间下所有的场景
     * @param roomId
     * @return
     */
    public List<ObjScene> queryAllSynRoomId(Long roomId) {
        Realm realm = DBUtils.getRealm();
        List<ObjScene> list =new ArrayList<>();
        // Returns copies of all of the current user's scenes with this roomid, or an empty list
        // when there are none.
        RealmResults<ObjScene> query =
                realm.where(ObjScene.class)
                        .equalTo("roomid", roomId)
                        .equalTo("userName", userName)
                        .findAll();
        for (int i=0;i<query.size();i++){
            ObjScene obj =query.get(i);
            if(obj!=null)
                list.add(createObjScene(obj));
        }
        DBUtils.closeRealm(realm);
        return list;
    }

    /**
     * 查询同一个房间下所有的场景
     * @param roomId
     * @return
     */
    public List<ObjScene> queryAllSynRoomIdAndComm(Long roomId) {
        Realm realm = DBUtils.getRealm();
        List<ObjScene> list =new ArrayList<>();
        // Narrows the room's scenes to those whose comm field equals 1.
        RealmResults<ObjScene> query =
                realm.where(ObjScene.class)
                        .equalTo("roomid", roomId)
                        .equalTo("comm", 1)
                        .equalTo("userName", userName)
                        .findAll();
        for (int i=0;i<query.size();i++){
            ObjScene obj =query.get(i);
            if(obj!=null)
                list.add(createObjScene(obj));
        }
        DBUtils.closeRealm(realm);
        return list;
    }

    /**
     * 查询同一个房间下的一个场景
     * @param roomId
     * @return
     */
    public ObjScene queryAllSynRoomIdAndComm(Long roomId,Long sceneId) {
        ObjScene objScene=null;
        Realm realm = DBUtils.getRealm();
        // Returns one scene that matches room, scene id and current user, or null. Unlike the
        // overload above, it does not filter on comm.
        ObjScene query =
                realm.where(ObjScene.class)
                        .equalTo("roomid", roomId)
                        .equalTo("sceneid", sceneId)
                        .equalTo("userName", userName)
                        .findFirst();
        if (query != null) {
            objScene = createObjScene(query);
        } else {
            objScene = null;
        }
        DBUtils.closeRealm(realm);
        return objScene;
    }

    private List<ObjScene> queryAllSyn(String key,Long value) {
        Realm realm = DBUtils.getRealm();
        List<ObjScene> list =new ArrayList<>();
        // key names any ObjScene field compared against a Long value, combined with the
        // current-user filter.
        RealmResults<ObjScene> query =
                realm.where(ObjScene.class)
                        .equalTo(key, value)
                        .equalTo("userName", userName)
                        .findAll();
        for (int i=0;i<query.size();i++){
            ObjScene obj =query.get(i);
            if(obj!=null)
                list.add(createObjScene(obj));
        }
        DBUtils.closeRealm(realm);
        return list;
    }

    public ArrayList<ObjScene> queryAllAsy(Long sceneid,
                                           RealmChangeListener<RealmResults<ObjScene>> listener) {
        Realm realm = DBUtils.getRealm();
        RealmResults<ObjScene> results =
                realm.where(ObjScene.class).equalTo("sceneid", sceneid)
                        .equalTo("userName", userName).findAll();
        // Uses a synchronous findAll, so the returned list already holds the matching scenes. The
        // listener on the same results reports later changes.
        results.addChangeListener(listener);
        ArrayList<ObjScene> list=new ArrayList<>();
        for (int i=0;i<results.size();i++){
            ObjScene obj =results.get(i);
            if(obj!=null)
                list.add(createObjScene(obj));
        }
        return list;
    }

    public ArrayList<ObjScene> dataUpToRefreshViewAsy(RealmChangeListener<RealmResults<ObjScene>> listener) {
        Realm realm = DBUtils.getRealm();
        // Uses a synchronous findAll, so the returned list already holds all of the current user's
        // scenes. The listener attached to the same results reports later changes.
        RealmResults<ObjScene> results =
                realm.where(ObjScene.class).equalTo("userName", userName).findAll();
        results.addChangeListener(listener);
        ArrayList<ObjScene> list=new ArrayList<>();
        for (int i=0;i<results.size();i++){
            ObjScene obj =results.get(i);
            if(obj!=null)
                list.add(createObjScene(obj));
        }
        return list;
    }
}
