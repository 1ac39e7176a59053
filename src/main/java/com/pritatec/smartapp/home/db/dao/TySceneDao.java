/*
 * Keeps a Realm table of the scene ids stored for each user and home. It is a singleton that
 * captures the user name on construction and writes through insertOrUpdate. Its queries filter by
 * that user name and by the current home from FamilyManager, and each call opens and closes a
 * fresh Realm. resetTySceneDao must run after a login change so the next instance reads the new
 * user name.
 */
package com.pritatec.smartapp.home.db.dao;

import com.pritatec.smartapp.home.db.entity.TySceneObj;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 存入涂鸦场景id的对应表
 */
public class TySceneDao { // 单例:
    private static TySceneDao mInstance;

    /**
     * Static and assigned only by the constructor, so it stays at the user who was logged in when
     * the singleton was first built.
     */
    private static String username;
    /**
     * 获取TySceneDao单例
     */
    public static TySceneDao getInstance() {
        if (mInstance == null) {
            synchronized (TySceneDao.class) {
                if (mInstance == null) {
                    mInstance = new TySceneDao();
                }
            }
        }
        return mInstance;
    }

    private  TySceneDao(){
        username = UserCache.getUserName();
    }

    /**
     * 重置单例
     */
    public void resetTySceneDao(){
        // The next getInstance builds a new instance, whose constructor overwrites the static
        // username for old and new holders alike.
        mInstance = null;
    }

    /**
     * 深拷贝object
     */
    private TySceneObj createSceneObj(TySceneObj obj){
        // Returns an unmanaged copy, so the list from queryAllSync can still be read after its
        // Realm is closed.
        return new  TySceneObj(obj.getSceneId(),obj.getUsername(),obj.getHomeId());
    }

    /**
     * 插入场景id
     *
     * @param sceneId      场景id
     */
    public void saveDeviceData(String sceneId){
        // Wraps the scene id in a TySceneObj and stores it with insertOrUpdate. A repeated id
        // replaces the row with the same primary key instead of failing.
        insertOrUpdate(new TySceneObj(sceneId));
    }

    /**
     * 同步插入对象，不管数据库中是否存有该数据
     *
     * @param obj 要插入的对象
     */
    public void insertOrUpdate(final  TySceneObj obj){
        Realm mRealm = DBUtils.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(obj);
            }
        });
        DBUtils.closeRealm(mRealm);
    }

    /**
     * 删除当前家庭中对应场景的数据
     * @param sceneId 场景id
     */
    public void deleteSceneData(String sceneId){
        Realm mRealm = DBUtils.getRealm();
        // Only rows of the current user and the current home are matched. The query runs before
        // the transaction, and its results are deleted inside it.
        final RealmResults<TySceneObj> matches = mRealm.where(TySceneObj.class).
                equalTo("sceneId",sceneId)
                .equalTo("username", username)
                .equalTo("homeId", FamilyManager.getInstance().getCurrentHomeId())
                .findAll();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                matches.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(mRealm);
    }

    /**
     * 删除家庭的场景数据
     * @param homeId 家庭id
     */
    public void deleteSceneData(long homeId){
        Realm mRealm = DBUtils.getRealm();
        // Clears all scenes of the given home for this user, whichever home is current.
        final RealmResults<TySceneObj> matches = mRealm.where(TySceneObj.class).
                equalTo("homeId", homeId)
                .equalTo("username", username)
                .findAll();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                matches.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(mRealm);
    }

    /**
     * 同步查询对象
     * @return 查询到则返回true
    */
    public boolean queryOneSyn(String uid) {
        Realm mRealm = DBUtils.getRealm();
        TySceneObj  dbObj = mRealm.where(TySceneObj.class)
                .equalTo("sceneId",uid)
                .equalTo("username", username)
                .equalTo("homeId", FamilyManager.getInstance().getCurrentHomeId())
                .findFirst();
        // The object from the closed Realm is only tested against null, never read.
        DBUtils.closeRealm(mRealm);
        return dbObj == null ? false : true;
    }

    /**
     * 同步查询所有的对象
     * @return 查询到的对象列表
     */
    public List<TySceneObj> queryAllSync(){
        Realm mRealm = DBUtils.getRealm();
        List<TySceneObj> newList = new ArrayList<>();
        RealmResults<TySceneObj> realmResults = mRealm.where(TySceneObj.class)
                .equalTo("username", username)
                .equalTo("homeId", FamilyManager.getInstance().getCurrentHomeId())
                .findAll();
        // Each row is copied before the Realm closes; an empty result gives an empty list.
        for (int i = 0; i < realmResults.size(); i++) {
            TySceneObj obj = realmResults.get(i);
            if (obj != null) {
                newList.add(createSceneObj(obj));
            }
        }
        DBUtils.closeRealm(mRealm);
        return newList;
    }
}
