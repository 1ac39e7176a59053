/*
 * Stores and reads ObjNetDevice records in a Realm database for the user whose name the
 * constructor captures into a static field. Each method opens a Realm through DBUtils, runs one
 * query or transaction, and then closes it, except the methods that register a change listener,
 * which keep their Realm open for it. Reads turn managed rows into unmanaged copies through
 * createNewObj, so callers get objects that are no longer tied to a Realm. Almost every query,
 * update and delete also filters on that userName. An instance must be built before any call, so
 * that userName is set. The async methods return a RealmAsyncTask and report completion through
 * the caller's OnSuccess callback.
 */
package com.smarthome.mili.mihome.family.db.dao;

import android.content.Context;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoNetDevice {


    /**
     * Holds the task from the latest call to insertAsy, updateListAsy, updateOneAsy or deleteAsy.
     * Each call overwrites it and also returns it, so a caller that may need to cancel should keep
     * the returned value.
     */
    private RealmAsyncTask realmAsyncTask;
    /**
     * Static, so every instance shares it. Each construction overwrites it with
     * UserCache.getUserName(), and each user-scoped filter below reads whatever value was stored
     * last.
     */
    private static String userName;

    public DaoNetDevice(Context context) {
        // Must run before any query, because every userName filter in this class compares against
        // this value.
        userName = UserCache.getUserName();
    }

    private ObjNetDevice createNewObj(ObjNetDevice tempData) {
        // Builds an unmanaged copy of a row by passing every field to the constructor. The
        // userName slot comes from the static field, not from tempData, so the copy always carries
        // the current user. getDevtype() must not be null, because intValue() is called on it.
        ObjNetDevice data = new ObjNetDevice(userName, tempData.getDevid(), tempData.getUuid(),
                tempData.getName(), tempData.getDevtype().intValue(), tempData.getModelid(),
                tempData.getMac(), tempData.getCh(), tempData.getAddr(), tempData.getComm(),
                tempData.getPsk(), tempData.getDsk(), tempData.getRoomid(), tempData.getIs_auth(),
                tempData.getCloudhost(), tempData.getStatus(), tempData.getLng(), tempData.getLat(),
                tempData.getDesc(), tempData.getValue(), tempData.getProvince(), tempData.getCity(),
                tempData.getDistrict(), tempData.getAreaid(), tempData.getAreaname(),
                tempData.getUseroperid(), tempData.getRealdev(), tempData.getIs_collection(),
                tempData.getCategoryType(), tempData.getCollection_position(), tempData.getArea_position(),
                tempData.getCategory_position(), tempData.getExpand(), tempData.getModelname(), tempData.getRoomName(),
                tempData.getNetwork_type(), tempData.getLockMac(), tempData.getLockPin(), tempData.getInstall_status(), tempData.getImsi());
        return data;

    }

    /**
     * 同步的方式插入数据:
     * 插入一条数据
     */
    public int insertSyn(ObjNetDevice obj) {
        // Inserts one record with an explicit beginTransaction and commitTransaction around
        // copyToRealm, then reports 1 or 0 based on the returned managed object.
        Realm realm = DBUtils.getRealm();

        // Persist unmanaged objects
        realm.beginTransaction();
        ObjNetDevice newObj;
        try {
            newObj = realm.copyToRealm(obj); // Persist unmanaged objects
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            DBUtils.closeRealm(realm);
            throw e;
        }
        realm.commitTransaction();
        // Runs only after the commit, so the write is persisted before the handle is released.
        DBUtils.closeRealm(realm);
        // copyToRealm returns the managed instance, so a normal insert yields 1. The 0 branch runs
        // only if newObj is null.
        if (newObj != null) {
            return 1;
        }
        return 0;
    }

    /**
     * 同步的方式插入数据:
     * 插入一条数据
     */
    private void insertSynOther(ObjNetDevice obj) {
        // Copied into a final local so the anonymous Transaction can capture it.
        final ObjNetDevice device = obj;
        Realm realm = DBUtils.getRealm();

        // Persist unmanaged objects
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjNetDevice data = realm.copyToRealm(device); // Persist unmanaged objects
            }
        });
        DBUtils.closeRealm(realm);

    }

    /**
     * 异步的方式插入数据:
     * 插入一条数据
     */
    public RealmAsyncTask insertAsy(ObjNetDevice obj, Realm.Transaction.OnSuccess onSuccess) {
        final ObjNetDevice device = obj;
        Realm realm = DBUtils.getRealm();

        // The copy runs on a Realm background thread, and onSuccess is delivered after the commit.
        // This method returns at once, so the new row may not be visible yet when it does.
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjNetDevice data = realm.copyToRealm(device);
            }
        }, onSuccess);

        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }


    public void insertOrUpdate(ObjNetDevice obj) {
        final ObjNetDevice data = obj;
        Realm realm = DBUtils.getRealm();
        // copyToRealmOrUpdate replaces the stored row that has the same primary key as data, or
        // inserts data when no such row exists. Calling it twice with the same object therefore
        // leaves one row.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjNetDevice newData = realm.copyToRealmOrUpdate(data);
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * 同步的方式更新一条数据
     */
    private void updateOneSyn(ObjNetDevice obj) {
        final ObjNetDevice data = obj;
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Matches on devid alone, not on user, and changes only the first hit. When
                // nothing matches, the block writes nothing and no error is raised.
                ObjNetDevice newData = realm.where(ObjNetDevice.class).equalTo("devid", data.getDevid()).findFirst();
                if (newData != null) {
                    // userName is copied from data, so passing an object that carries another
                    // user's name moves the row to that user.
                    newData.setUserName(data.getUserName());
                    newData.setDevid(data.getDevid());
                    newData.setUuid(data.getUuid());
                    newData.setName(data.getName());
                    newData.setDevtype(data.getDevtype());
                    newData.setModelid(data.getModelid());
                    newData.setMac(data.getMac());
                    newData.setCh(data.getCh());
                    newData.setAddr(data.getAddr());
                    newData.setComm(data.getComm());
                    newData.setPsk(data.getPsk());
                    newData.setDsk(data.getDsk());
                    newData.setRoomid(data.getRoomid());
                    newData.setIs_auth(data.getIs_auth());
                    newData.setCloudhost(data.getCloudhost());
                    newData.setStatus(data.getStatus());
                    newData.setLng(data.getLng());
                    newData.setLat(data.getLat());
                    newData.setDesc(data.getDesc());
                    newData.setValue(data.getValue());
                    newData.setProvince(data.getProvince());
                    newData.setCity(data.getCity());
                    newData.setDistrict(data.getDistrict());
                    newData.setAreaid(data.getAreaid());
                    newData.setAreaname(data.getAreaname());
                    newData.setUseroperid(data.getUseroperid());
                    newData.setRealdev(data.getRealdev());
                    newData.setIs_collection(data.getIs_collection());
                    newData.setCategoryType(data.getCategoryType());
                    newData.setCollection_position(data.getCollection_position());
                    newData.setArea_position(data.getArea_position());
                    newData.setCategory_position(data.getCategory_position());
                    newData.setModelname(data.getModelname());
                    newData.setRoomName(data.getRoomName());
                    // The field copy ends here. network_type, lockMac, lockPin, install_status and
                    // imsi are not assigned, so those columns keep their stored values.
                    newData.setExpand(data.getExpand());
                }

            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * 将指定用户的设备列表的用户名置空，用于同步数据的时候更新数据
     */
    public void updateList() {
        // Reads the current user once, before the transaction runs.
        final String data = userName;
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {
                List<ObjNetDevice> newData = realm.where(ObjNetDevice.class).equalTo("userName", data).findAll();
                // 结果集是实时的，置空用户名后该条目会从结果中移除
                // From the last slot down, so the loop also ends when the user name is "" and the
                // rows stay in the results.
                for (int i = newData.size() - 1; i >= 0; i--) {
                    newData.get(i).setUserName("");
                }
            }
        });
        DBUtils.closeRealm(realm);
    }


    /**
     * 异步的方式将指定用户的设备列表的用户名置空,用于同步数据的时候更新数据
     */
    public RealmAsyncTask updateListAsy(Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        // Same clearing as updateList, but on a background thread. userName is read from the
        // static field when the transaction executes, not when this method is called.
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<ObjNetDevice> newData = realm.where(ObjNetDevice.class).equalTo("userName", userName).findAll();
                if (newData != null) {
                    for (int i = newData.size() - 1; i >= 0; i--) {
                        newData.get(i).setUserName("");
                    }
                }

            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * 异步的方式更新一条数据
     */
    private RealmAsyncTask updateOneAsy(ObjNetDevice obj, Realm.Transaction.OnSuccess onSuccess) {
        final ObjNetDevice data = obj;
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Unlike updateOneSyn, the lookup also requires the current user, so other users'
                // rows with the same devid are left alone. The same set of fields is copied.
                ObjNetDevice newData = realm.where(ObjNetDevice.class).equalTo("devid", data.getDevid()).equalTo("userName", userName).findFirst();
                if (newData != null) {
                    newData.setUserName(data.getUserName());
                    newData.setDevid(data.getDevid());
                    newData.setUuid(data.getUuid());
                    newData.setName(data.getName());
                    newData.setDevtype(data.getDevtype());
                    newData.setModelid(data.getModelid());
                    newData.setMac(data.getMac());
                    newData.setCh(data.getCh());
                    newData.setAddr(data.getAddr());
                    newData.setComm(data.getComm());
                    newData.setPsk(data.getPsk());
                    newData.setDsk(data.getDsk());
                    newData.setRoomid(data.getRoomid());
                    newData.setIs_auth(data.getIs_auth());
                    newData.setCloudhost(data.getCloudhost());
                    newData.setStatus(data.getStatus());
                    newData.setLng(data.getLng());
                    newData.setLat(data.getLat());
                    newData.setDesc(data.getDesc());
                    newData.setValue(data.getValue());
                    newData.setProvince(data.getProvince());
                    newData.setCity(data.getCity());
                    newData.setDistrict(data.getDistrict());
                    newData.setAreaid(data.getAreaid());
                    newData.setAreaname(data.getAreaname());
                    newData.setUseroperid(data.getUseroperid());
                    newData.setRealdev(data.getRealdev());
                    newData.setIs_collection(data.getIs_collection());
                    newData.setCategoryType(data.getCategoryType());
                    newData.setCollection_position(data.getCollection_position());
                    newData.setArea_position(data.getArea_position());
                    newData.setCategory_position(data.getCategory_position());
                    newData.setModelname(data.getModelname());
                    newData.setRoomName(data.getRoomName());
                    newData.setExpand(data.getExpand());
                }

            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * Deletes the current user's rows by id. The mac argument is compared with the devid column,
     * not with mac.
     */
    public void deleteSyn(String mac) {
        Realm realm = DBUtils.getRealm();

        // The results are queried before the transaction. Because they are live,
        // deleteAllFromRealm removes whatever matches when the block runs. When nothing matches,
        // nothing is deleted.
        final RealmResults<ObjNetDevice> results = realm.where(ObjNetDevice.class).equalTo("devid", mac).equalTo("userName", userName).findAll();

        // All changes to data must happen in a transaction
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Async counterpart of deleteSyn. The mac argument is again matched against devid, for the
     * current user only.
     */
    public RealmAsyncTask deleteAsy(String mac, Realm.Transaction.OnSuccess onSuccess) {
        final String pkID = mac;
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The query is rebuilt inside the block because the transaction runs on its own
                // Realm instance on another thread. Results from the caller's Realm cannot be used
                // there.
                RealmResults<ObjNetDevice> datas = realm.where(ObjNetDevice.class).equalTo("devid", pkID).equalTo("userName", userName).findAll();
                // Delete all matches
                datas.deleteAllFromRealm();
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    /**
     * Removes every row of the current user and leaves other users' rows in place.
     */
    public void deleteAllSyn() {
        Realm realm = DBUtils.getRealm();

        final RealmResults<ObjNetDevice> results = realm.where(ObjNetDevice.class).equalTo("userName", userName).findAll();

        // All changes to data must happen in a transaction
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Returns null when no row matches. Otherwise it returns an unmanaged copy of the first match
     * for this devid and the current user.
     */
    public ObjNetDevice queryOneSyn(String devid) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        ObjNetDevice data = realm.where(ObjNetDevice.class).equalTo("devid", devid).equalTo("userName", userName).findFirst();
        if (data != null) {
            newData = createNewObj(data);
        }
        DBUtils.closeRealm(realm);
        return newData;
    }

    public ObjNetDevice queryOneSynForMac(String mac) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        // Matches the mac column, not devid, scoped to the current user. Only the first match is
        // copied, and null is returned when there is none.
        ObjNetDevice data = realm.where(ObjNetDevice.class).equalTo("mac", mac).equalTo("userName", userName).findFirst();
        if (data != null) {
            newData = createNewObj(data);
        }
        DBUtils.closeRealm(realm);
        return newData;
    }

    public ObjNetDevice queryOneSynNoUser(String devid) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        // Matches a composite pkid built as devid + "-" + userName; for example, devid "A1" with
        // user "u1" gives "A1-u1". The devid column must also equal devid, so both conditions have
        // to hold.
        ObjNetDevice data = realm.where(ObjNetDevice.class).equalTo("devid", devid).equalTo("pkid", devid + "-" + userName).findFirst();
        if (data != null) {
            newData = createNewObj(data);
        }
        DBUtils.closeRealm(realm);
        return newData;
    }


    /**
     * 异步查询一条数据，结果通过监听回调
     */
    public void queryOneAsy(String devId, RealmChangeListener<ObjNetDevice> changeListener) {
        Realm realm = DBUtils.getRealm();
        // findFirstAsync returns a placeholder at once and loads its fields in the background. The
        // row's data is available in changeListener's callback once the listener fires.
        ObjNetDevice data = realm.where(ObjNetDevice.class).equalTo("devid", devId).equalTo("userName", userName).findFirstAsync();

        data.addChangeListener(changeListener);
    }

    /**
     * 同步的方式查询所有数据
     */
    public List<ObjNetDevice> queryAllSyn(String devid) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        List<ObjNetDevice> arrayList = new ArrayList<>();

        // Returns an empty list, never null, when nothing matches. The query methods below all use
        // this same copy loop, and newData is only a loop temporary.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("devid", devid).equalTo("userName", userName).findAll();
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        DBUtils.closeRealm(realm);
        return arrayList;

    }

    //查询指定用户设备列表中的指定房间下的设备列表
    public List<ObjNetDevice> queryAllSynForRoomId(long roomid, String devid) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        List<ObjNetDevice> arrayList = new ArrayList<>();

        // The devid parameter is matched against the realdev column, together with room and user.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("roomid", roomid).equalTo("realdev", devid).equalTo("userName", userName).findAll();
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        DBUtils.closeRealm(realm);
        return arrayList;

    }

    //查询指定用户设备列表中的指定房间下的设备列表
    public List<ObjNetDevice> queryAllSynForRoomId(long roomid) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        List<ObjNetDevice> arrayList = new ArrayList<>();

        // No realdev filter here, so every current-user row in the room is returned.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("roomid", roomid).equalTo("userName", userName).findAll();
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        DBUtils.closeRealm(realm);
        return arrayList;

    }

    /**
     * 同步的方式查询所有数据
     */
    public List<ObjNetDevice> queryAllSynForIscoll(String is_collection) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        List<ObjNetDevice> arrayList = new ArrayList<>();

        // realdev is fixed to the string "1", so a row must have that value as well as the given
        // is_collection.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("is_collection", is_collection).equalTo("realdev", "1").equalTo("userName", userName).findAll();
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        DBUtils.closeRealm(realm);
        return arrayList;

    }

    /**
     * 同步的方式查询所有数据
     */
    //查询指定房间下的所有的收藏
    public List<ObjNetDevice> queryAllSynForRoomIdAndIscoll(long roomid, String is_collection) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        List<ObjNetDevice> arrayList = new ArrayList<>();

        // A row must match all four conditions: room, realdev "1", is_collection and current user.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("roomid", roomid).equalTo("realdev", "1").equalTo("is_collection", is_collection).equalTo("userName", userName).findAll();
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        DBUtils.closeRealm(realm);
        return arrayList;

    }

    /**
     * 同步的方式查询所有数据
     */
    //查询指定用户设备列表中的指定房间下的设备列表以及areaid为指定的areaid的列表
    public List<ObjNetDevice> queryAllSynForRoomIdAndAreaId(long roomid, long areaid, String devid) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        List<ObjNetDevice> arrayList = new ArrayList<>();

        // devid is matched against realdev, and areaid must also be equal. All four filters must
        // hold.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("roomid", roomid).equalTo("realdev", devid).equalTo("areaid", areaid).equalTo("userName", userName).findAll();
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        DBUtils.closeRealm(realm);
        return arrayList;

    }

    /**
     * 同步的方式查询所有数据
     */
    //查询指定用户设备列表中的指定房间下modelid为指定modelid的列表
    public List<ObjNetDevice> queryAllSynForRoomIdAndModelId(long roomid, String modelid) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        List<ObjNetDevice> arrayList = new ArrayList<>();

        // modelid must match exactly within the room for the current user. There is no realdev
        // filter.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("roomid", roomid).equalTo("modelid", modelid).equalTo("userName", userName).findAll();
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        DBUtils.closeRealm(realm);
        return arrayList;

    }


    /**
     * 同步的方式查询所有数据
     */
    //查询指定用户设备列表中的指定房间下指定realdev和categoryType的列表
    public List<ObjNetDevice> queryAllSynForRoomIdAndType(long roomid, String type, String modelid) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        List<ObjNetDevice> arrayList = new ArrayList<>();

        // The parameters do not line up with the columns they filter: type is matched against
        // categoryType, and modelid against realdev.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("roomid", roomid).equalTo("realdev", modelid).equalTo("categoryType", type).equalTo("userName", userName).findAll();
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        DBUtils.closeRealm(realm);
        return arrayList;

    }

    /**
     * 同步的方式查询所有数据
     */
    public List<ObjNetDevice> queryAllSyn() {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        List<ObjNetDevice> arrayList = new ArrayList<>();

        // Returns every current-user row, each one copied through createNewObj.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("userName", userName).findAll();
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        DBUtils.closeRealm(realm);
        return arrayList;

    }

    /**
     * 同步的方式查询modelid不为020201的所有数据
     */
    public List<ObjNetDevice> queryAllSynNoEZ() {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        List<ObjNetDevice> arrayList = new ArrayList<>();

        // notEqualTo leaves out only rows whose modelid equals the literal "020201". All other
        // current-user rows are returned.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("userName", userName).notEqualTo("modelid", "020201").findAll();
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        DBUtils.closeRealm(realm);
        return arrayList;

    }

    //按指定字段和值来查询设备
    private List<ObjNetDevice> queryAllSyn(String fieldName, String condition) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        List<ObjNetDevice> arrayList = new ArrayList<>();

        // fieldName must name a String column of ObjNetDevice, because Realm rejects an unknown
        // field name or a mismatched value type with an exception.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo(fieldName, condition).equalTo("userName", userName).findAll();
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        DBUtils.closeRealm(realm);
        return arrayList;

    }


    /**
     * Copies the current-user rows with this devid into a list and attaches the listener to the
     * same results.
     */
    public ArrayList<ObjNetDevice> queryAllAsy(String devId, RealmChangeListener<RealmResults<ObjNetDevice>> realmResultsRealmChangeListener) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        ArrayList<ObjNetDevice> arrayList = new ArrayList<ObjNetDevice>();

        // This query is synchronous, so the returned list already holds the rows. The listener is
        // attached for later changes to those results.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("devid", devId).equalTo("userName", userName).findAll();
        data.addChangeListener(realmResultsRealmChangeListener);
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        return arrayList;
    }


    /**
     * Returns a copy of all current-user rows and registers the listener on the same results.
     */
    public ArrayList<ObjNetDevice> dataUpToRefreshViewAsy(RealmChangeListener<RealmResults<ObjNetDevice>> realmResultsRealmChangeListener) {
        ObjNetDevice newData = null;
        Realm realm = DBUtils.getRealm();
        ArrayList<ObjNetDevice> arrayList = new ArrayList<ObjNetDevice>();

        // This query is synchronous, so the returned list already holds the rows. The listener is
        // attached for later changes to those results.
        RealmResults<ObjNetDevice> data = realm.where(ObjNetDevice.class).equalTo("userName", userName).findAll();
        data.addChangeListener(realmResultsRealmChangeListener);
        for (int i = 0; i < data.size(); i++) {
            ObjNetDevice obj = data.get(i);
            if (obj != null) {
                newData = createNewObj(obj);
                arrayList.add(newData);
            }
        }
        return arrayList;
    }

    /**
     * Sets area_position on every row of the current user with this devid.
     */
    public void updateAreaPosition(String devid, String area_position) {
        final String data = area_position;
        final String devValue = devid;
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // If several rows share the devid, all of them get the same value. When none
                // match, nothing is written.
                List<ObjNetDevice> newData = realm.where(ObjNetDevice.class).equalTo("userName", userName).equalTo("devid", devValue).findAll();
                for (int i = 0; i < newData.size(); i++) {
                    if (newData != null) {
                        newData.get(i).setArea_position(data);
                    }
                }
            }
        });
        DBUtils.closeRealm(realm);
    }

    //更新设备排列的Categrot的Positin顺序
    public void updateCategrotyPosition(String devid, String pisition) {
        final String data = pisition;
        final String devValue = devid;
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Same pattern as updateAreaPosition, but it writes category_position.
                List<ObjNetDevice> newData = realm.where(ObjNetDevice.class).equalTo("userName", userName).equalTo("devid", devValue).findAll();
                for (int i = 0; i < newData.size(); i++) {
                    if (newData != null) {
                        newData.get(i).setCategory_position(data);
                    }
                }

            }
        });
        DBUtils.closeRealm(realm);
    }

    //更新设备排列的Position顺序
    public void updateCommPosition(String devid, String pisition) {
        final String data = pisition;
        final String devValue = devid;
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // This method writes collection_position, not a separate common position column.
                List<ObjNetDevice> newData = realm.where(ObjNetDevice.class).equalTo("userName", userName).equalTo("devid", devValue).findAll();
                for (int i = 0; i < newData.size(); i++) {
                    if (newData != null) {
                        newData.get(i).setCollection_position(data);
                    }
                }

            }
        });
        DBUtils.closeRealm(realm);
    }

    //通过设备编号更新设备的名字
    public void updateNameForDevid(String devid, String name) {
        final String data = name;
        final String devValue = devid;
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Every current-user row with this devid is renamed. When none match, nothing is
                // written.
                List<ObjNetDevice> newData = realm.where(ObjNetDevice.class).equalTo("userName", userName).equalTo("devid", devValue).findAll();
                for (int i = 0; i < newData.size(); i++) {
                    if (newData != null) {
                        newData.get(i).setName(data);
                    }
                }

            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Sets lockPin on the current user's rows found by MAC.
     */
    public void updatePinForMac(String mac, String pin) {
        final String pinNumValue = pin;
        final String macValue = mac;
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Matches the lockMac column, not mac, so a row is found by the MAC stored in
                // lockMac.
                List<ObjNetDevice> newData = realm.where(ObjNetDevice.class).equalTo("userName", userName).equalTo("lockMac", macValue).findAll();
                for (int i = 0; i < newData.size(); i++) {
                    if (newData != null) {
                        newData.get(i).setLockPin(pinNumValue);
                    }
                }

            }
        });
        DBUtils.closeRealm(realm);
    }

    //更新设备的expand和value信息，并将状态置为1
    public void updateNetOneExpand(String devid, String expand, String value) {
        final String devValue = devid;
        final String expandInfo = expand;
        final String valueInfo = value;
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // expand is always overwritten and status is always set to 1. value is written
                // only when it is not null; for example, updateNetOneExpand("d1", "x", null) keeps
                // the stored value.
                List<ObjNetDevice> newData = realm.where(ObjNetDevice.class).equalTo("devid", devValue).equalTo("userName", userName).findAll();
                for (int i = 0; i < newData.size(); i++) {
                    if (newData.get(i) != null) {
                        newData.get(i).setExpand(expandInfo);
                        if (valueInfo != null) {
                            newData.get(i).setValue(valueInfo);
                        }
                        newData.get(i).setStatus(1L);
                    }
                }
            }
        });

        // Runs after executeTransaction has committed, so the updates are persisted before the
        // handle is released.
        DBUtils.closeRealm(realm);
    }

}
