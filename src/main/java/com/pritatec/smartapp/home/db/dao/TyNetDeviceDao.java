/*
 * Mirrors cloud device beans into a Realm table so device details can be read back locally, one
 * row per stored device. saveTyDeviceData copies a DeviceBean field by field into a TyNetDeviceObj
 * and hands it to insertOrUpdate. The query methods return detached copies made by createTyNewObj,
 * and the delete methods remove rows by device id, home or mesh id. Every query and delete is
 * limited to the current user name, which getInstance refreshes from ThingHomeSdk on each call, so
 * one instance serves across login changes. Each method opens and closes its own Realm.
 */
package com.pritatec.smartapp.home.db.dao;

import com.pritatec.smartapp.home.db.entity.TyNetDeviceObj;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.smarthome.mili.mihome.publics.db.DBUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TyNetDeviceDao { // 单例:
    private static TyNetDeviceDao mInstance;
    /**
     * Static and overwritten on every getInstance call, so it follows whichever user is logged in
     * to ThingHomeSdk at the moment the instance is fetched.
     */
    private static String userName;


    /**
     * 获取TyNetDeviceDao单例
     */
    public static TyNetDeviceDao getInstance() {
        if (mInstance == null) {
            synchronized (TyNetDeviceDao.class) {
                if (mInstance == null) {
                    mInstance = new TyNetDeviceDao();
                }
            }
        }
        // Runs outside the lock on every call, even when the instance already exists. getUser is
        // dereferenced without a check, so a logged-in SDK user is a precondition.
        userName= ThingHomeSdk.getUserInstance().getUser().getUsername();
        return mInstance;
    }


    /**
     * 深拷贝object
     */
    public TyNetDeviceObj createTyNewObj(TyNetDeviceObj obj) {
        // The first argument is the current user name, and the stored username is passed again
        // separately, so the copy carries both values. The result is unmanaged and stays usable
        // after the Realm closes.
        return new TyNetDeviceObj(
                userName,
                obj.getDevid(),
                obj.getIconUrl(),
                obj.getOnline(),
                obj.getName(),
                obj.getSchema(),
                obj.getProductId(),
                obj.isSupportGroup(),
                obj.getTime(),
                obj.getPv(),
                obj.getUsername(),
                obj.getShare(),
                obj.getGwType(),
                obj.isVirtual(),
                obj.getLon(),
                obj.getLat(),
                obj.getLocalOnline(),
                obj.getUuid(),
                obj.getCategory(),
                obj.getTimezoneId(),
                obj.getMeshId(),
                obj.getNodeId(),
                obj.getHomeId(),
                obj.getHomeName()
        );
    }

    /**
     * 保存涂鸦设备数据
     *
     * @param deviceBean   涂鸦设备对象
     * @param homeId 家庭id
     * @param homeName 家庭名称
     */
    public void saveTyDeviceData(DeviceBean deviceBean, long homeId, String homeName) {
        // The current user name fills both user-name arguments of the new row. The home id and
        // home name come from the caller, not from the bean.
        insertOrUpdate(new TyNetDeviceObj(
                userName,
                deviceBean.getDevId(),
                deviceBean.getIconUrl(),
                deviceBean.getIsOnline(),
                deviceBean.getName(),
                deviceBean.getSchema(),
                deviceBean.getProductId(),
                deviceBean.isSupportGroup(),
                deviceBean.getTime(),
                deviceBean.getPv(),
                userName,
                deviceBean.getIsShare(),
                deviceBean.getGwType(),
                deviceBean.isVirtual(),
                deviceBean.getLon(),
                deviceBean.getLat(),
                deviceBean.getIsLocalOnline(),
                deviceBean.getUuid(),
                deviceBean.getCategory(),
                deviceBean.getTimezoneId(),
                deviceBean.getMeshId(),
                deviceBean.getNodeId(),
                homeId,
                homeName)
        );
    }

    /**
     * 保存所有涂鸦设备数据
     * @param devList   涂鸦设备集合
     */
    public void saveTyDeviceData(List<DeviceBean> devList) {
        // The current home is read once, so every device in the list is stored under the same home
        // id and name. An empty list saves nothing, and each device is written in its own
        // transaction through insertOrUpdate.
        HomeBean homeBean= FamilyManager.getInstance().getCurrentHome();
        for (int i=0;i<devList.size();i++){
            saveTyDeviceData(devList.get(i),homeBean.getHomeId(),homeBean.getName());
        }
    }

    /**
     * 同步插入对象，不管数据库中是否存有该数据
     *
     * @param obj 要插入的对象
     */
    public void insertOrUpdate(final TyNetDeviceObj obj) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Replaces an existing row with the same primary key instead of failing on a
                // duplicate.
                realm.copyToRealmOrUpdate(obj);
            }
        });
        DBUtils.closeRealm(mRealm);
    }

    /**
     * 删除对应devId
     *  @param devId 对应设备ID
     */
    public void deleteSyn(String devId) {
        Realm mRealm = DBUtils.getRealm();
        // Matches the device id in every home of this user, whereas deleteDevOneSyn narrows the
        // same delete to one home.
        final RealmResults<TyNetDeviceObj> matches = mRealm.where(TyNetDeviceObj.class)
                .equalTo("devid", devId)
                .equalTo("username",userName)
                .findAll();
        // The rows are queried first and removed inside a transaction, because Realm permits
        // writes only within one. An empty result makes the delete a no-op.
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
     * @param devid 要查询的devid设备id
     * @return 查询对象成功则返回该对象
     */
    public TyNetDeviceObj queryOneSyn(String devid) {
        Realm mRealm = DBUtils.getRealm();
        TyNetDeviceObj dbObj = mRealm.where(TyNetDeviceObj.class)
                .equalTo("devid", devid)
                .equalTo("username",userName)
                .findFirst();
        // Returns null when no row matches; otherwise it returns an unmanaged copy made before the
        // Realm is closed.
        TyNetDeviceObj newObj;
        if (dbObj == null) {
            newObj = null;
        } else {
            newObj = createTyNewObj(dbObj);
        }
        DBUtils.closeRealm(mRealm);
        return newObj;
    }

    /**
     * 同步查询对应devid的所有对象
     *
     * @return 查询到的对象列表
     */
    public List<TyNetDeviceObj> queryAllSyn(String devid) {
        Realm mRealm = DBUtils.getRealm();
        List<TyNetDeviceObj> newList = new ArrayList<>();
        // Unlike queryOneSyn, which keeps only the first match, this returns every row with the
        // device id for this user, across all homes. The list is empty, never null, when nothing
        // matches.
        RealmResults<TyNetDeviceObj> realmResults = mRealm.where(TyNetDeviceObj.class)
                .equalTo("devid", devid)
                .equalTo("username",userName)
                .findAll();
        for (int i = 0; i < realmResults.size(); i++) {
            TyNetDeviceObj obj = realmResults.get(i);
            if (obj != null) {
                newList.add(createTyNewObj(obj));
            }
        }
        DBUtils.closeRealm(mRealm);
        return newList;
    }

    /**
     * 同步查询所有的对象
     * @return 查询到的对象列表
     */
    public List<TyNetDeviceObj> queryAllSync() {
        Realm mRealm = DBUtils.getRealm();
        List<TyNetDeviceObj> newList = new ArrayList<>();
        // Spans all homes of the current user, with no home filter.
        RealmResults<TyNetDeviceObj> realmResults = mRealm.where(TyNetDeviceObj.class)
                .equalTo("username",userName)
                .findAll();
        for (int i = 0; i < realmResults.size(); i++) {
            TyNetDeviceObj obj = realmResults.get(i);
            if (obj != null) {
                newList.add(createTyNewObj(obj));
            }
        }
        DBUtils.closeRealm(mRealm);
        return newList;
    }
    /**
     * 按字段同步查询对应家庭的对象
     * @param createKey 查询字段
     * @param createObj 查询值
     * @param homeId 家庭id
     * @return 查询到的对象列表
     */
    public List<TyNetDeviceObj> queryAllSyn(String createKey,String createObj,long homeId) {
        Realm mRealm = DBUtils.getRealm();
        List<TyNetDeviceObj> newList = new ArrayList<>();
        // createKey is used as a Realm field name and must name a String field of TyNetDeviceObj.
        // For example, passing meshId and a gateway's mesh id lists the stored rows sharing that
        // mesh id in one home.
        RealmResults<TyNetDeviceObj> realmResults = mRealm.where(TyNetDeviceObj.class)
                .equalTo(createKey,createObj)
                .equalTo("homeId",homeId)
                .equalTo("username",userName)
                .findAll();
        for (int i = 0; i < realmResults.size(); i++) {
            TyNetDeviceObj obj = realmResults.get(i);
            if (obj != null) {
                newList.add(createTyNewObj(obj));
            }
        }
        DBUtils.closeRealm(mRealm);
        return newList;
    }
    /**
     * 同步查询对应家庭的所有对象
     * @param homeId 家庭id
     * @return 查询到的对象列表
     */
    public List<TyNetDeviceObj> queryAllSync(long homeId) {
        Realm mRealm = DBUtils.getRealm();
        List<TyNetDeviceObj> newList = new ArrayList<>();
        // The same as queryAllSync() but narrowed to one home; each row is copied before the Realm
        // closes.
        RealmResults<TyNetDeviceObj> realmResults = mRealm.where(TyNetDeviceObj.class)
                .equalTo("homeId",homeId)
                .equalTo("username",userName)
                .findAll();
        for (int i = 0; i < realmResults.size(); i++) {
            TyNetDeviceObj obj = realmResults.get(i);
            if (obj != null) {
                newList.add(createTyNewObj(obj));
            }
        }
        DBUtils.closeRealm(mRealm);
        return newList;
    }
    /**
     * 删除对应家庭的所有设备
     *
     * @param homeId 家庭 id
     */
    public void deleteAllDevSyn(long homeId) {
        Realm mRealm = DBUtils.getRealm();
        // Removes every device row of the given home for this user, regardless of which home is
        // current.
        final RealmResults<TyNetDeviceObj> matches = mRealm.where(TyNetDeviceObj.class)
                .equalTo("homeId", homeId)
                .equalTo("username",userName)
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
     * 删除对应家庭中的devId
     *  @param devId 对应设备ID
     *  @param homeId 家庭id
     */
    public void deleteDevOneSyn(String devId,long homeId) {
        Realm mRealm = DBUtils.getRealm();
        // Requires the device id, the home and the user to all match, so the same device id stored
        // under another home is kept.
        final RealmResults<TyNetDeviceObj> matches = mRealm.where(TyNetDeviceObj.class)
                .equalTo("devid", devId)
                .equalTo("homeId", homeId)
                .equalTo("username",userName)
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
     * 删除对应同一网关下的子设备
     *  @param meshId 网关的meshId
     *  @param homeId 家庭id
     */
    public void deleteSubDevAllSyn(String meshId,long homeId) {
        Realm mRealm = DBUtils.getRealm();
        // Deletes every row of this user in the given home that shares the mesh id, which removes
        // all devices filed under one meshId together.
        final RealmResults<TyNetDeviceObj> matches = mRealm.where(TyNetDeviceObj.class)
                .equalTo("meshId", meshId)
                .equalTo("homeId", homeId)
                .equalTo("username",userName)
                .findAll();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                matches.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(mRealm);
    }
}
