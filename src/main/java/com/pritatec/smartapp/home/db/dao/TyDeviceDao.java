/*
 * Keeps a Realm table that links a cloud device id to a local fid, scoped by user name and home
 * id. Each write goes through insertOrUpdate in a transaction of its own. Deletes and lookups
 * filter on the user name captured when the singleton was built and, except for
 * deleteDeviceData(long), on the current home from FamilyManager. Each call opens its own Realm
 * and closes it before returning, so returned lists hold detached copies. After a login change,
 * resetTyDeviceDao has to run so the next getInstance reads the new user name.
 */
package com.pritatec.smartapp.home.db.dao;

import com.pritatec.smartapp.home.db.entity.TyDeviceObj;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 存入涂鸦设备dev id的对应表
 */
public class TyDeviceDao { // 单例:
    private static TyDeviceDao mInstance;

    /**
     * Static and set only in the constructor, so it holds the user who was logged in when the
     * instance was first created.
     */
    private static String username;

    /**
     * 获取TyDeviceDao单例
     */
    public static TyDeviceDao getInstance() {
        if (mInstance == null) {
            synchronized (TyDeviceDao.class) {
                if (mInstance == null) {
                    mInstance = new TyDeviceDao();
                }
            }
        }
        return mInstance;
    }

    private TyDeviceDao() {
        username = UserCache.getUserName();
    }

    /**
     * 重置单例
     */
    public void resetTyDeviceDao() {
        // Drops the instance so that the next getInstance runs the constructor again and re-reads
        // the user name. Because username is static, that new construction also changes the name
        // seen by anyone still holding the old instance.
        mInstance = null;
    }

    /**
     * 深拷贝object
     */
    private TyDeviceObj createDeviceObj(TyDeviceObj obj) {
        // Builds an unmanaged copy field by field, so the result stays readable after the Realm
        // that produced it is closed.
        return new TyDeviceObj(obj.getDevid(), obj.getFid(), obj.getUsername(), obj.getHomeId());
    }

    /**
     * 插入对应的devid fid
     *
     * @param devId      涂鸦云端的设备id
     * @param fid        对应的fid
     */
    public void saveDeviceData(String devId, String fid) {
        insertOrUpdate(new TyDeviceObj(devId, fid));
    }

    /**
     * 同步插入对象，不管数据库中是否存有该数据
     *
     * @param obj 要插入的对象
     */
    public void insertOrUpdate(final TyDeviceObj obj) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate replaces a stored row with the same primary key instead of
                // failing on a duplicate.
                realm.copyToRealmOrUpdate(obj);
            }
        });
        DBUtils.closeRealm(mRealm);
    }

    /**
     * 删除当前家庭中对应设备的数据
     *
     * @param devId 设备ID
     */
    public void deleteDeviceDataOne(String devId) {
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        Realm mRealm = DBUtils.getRealm();
        // The matching rows are queried first and then removed inside a transaction, because Realm
        // allows writes only within one. When nothing matches, the result is empty and the delete
        // does nothing.
        final RealmResults<TyDeviceObj> matches = mRealm.where(TyDeviceObj.class)
                .equalTo("devid", devId)
                .equalTo("username", username)
                .equalTo("homeId", homeId)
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
     * 删除当前家庭中对应fid的数据
     *
     * @param fid 对应的fid
     */
    public void deleteDeviceData(String fid) {
        Realm mRealm = DBUtils.getRealm();
        final RealmResults<TyDeviceObj> matches = mRealm.where(TyDeviceObj.class)
                .equalTo("username", username)
                .equalTo("fid", fid)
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
     * 删除对应家庭的所有设备
     *
     * @param homeId 家庭 id
     */
    public void deleteDeviceData(long homeId) {
        // Unlike the fid overload, this ignores the current home and clears every row of the given
        // home for this user.
        Realm mRealm = DBUtils.getRealm();
        final RealmResults<TyDeviceObj> matches = mRealm.where(TyDeviceObj.class)
                .equalTo("username", username)
                .equalTo("homeId", homeId)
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
     *
     * @param uid 要查询的设备id
     * @return 查询到则返回true
     */
    public boolean queryOneSyn(String uid) {
        Realm mRealm = DBUtils.getRealm();
        TyDeviceObj dbObj = mRealm.where(TyDeviceObj.class)
                .equalTo("devid", uid)
                .equalTo("username", username)
                .equalTo("homeId", FamilyManager.getInstance().getCurrentHomeId())
                .findFirst();
        // Only the null check is made after closing, so the managed object is never read from a
        // closed Realm.
        DBUtils.closeRealm(mRealm);
        return dbObj != null;
    }

    /**
     * 同步查询所有的对象
     *
     * @return 查询到的对象列表
     */
    public List<TyDeviceObj> queryAllSync() {
        Realm mRealm = DBUtils.getRealm();
        List<TyDeviceObj> newList = new ArrayList<>();
        RealmResults<TyDeviceObj> realmResults = mRealm.where(TyDeviceObj.class)
                .equalTo("username", username)
                .equalTo("homeId", FamilyManager.getInstance().getCurrentHomeId())
                .findAll();
        // Each row is copied before closeRealm, which keeps the returned list valid. A home with
        // no rows yields an empty list, not null.
        for (int i = 0; i < realmResults.size(); i++) {
            TyDeviceObj obj = realmResults.get(i);
            if (obj != null) {
                newList.add(createDeviceObj(obj));
            }
        }
        DBUtils.closeRealm(mRealm);
        return newList;
    }
}
