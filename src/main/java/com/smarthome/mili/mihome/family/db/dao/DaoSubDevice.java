/*
 * Stores, changes and reads sub-device records (ObjSubDevice) in a local Realm database. Almost
 * every query is limited to the userName captured when the DAO is built. Each method opens a Realm
 * through DBUtils, runs a query or a transaction, then closes the Realm before returning, except
 * the methods that register a change listener, which keep their Realm open for it.
 * Synchronous reads turn each managed hit into a new ObjSubDevice through creatObjSubDevice, so
 * callers receive objects they built with new rather than query results. Writes come in a blocking
 * form using executeTransaction and a background form using executeTransactionAsync; the
 * background form returns a RealmAsyncTask that is also kept in a field shared by all asynchronous
 * calls.
 */
package com.smarthome.mili.mihome.family.db.dao;

import android.content.Context;

import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoSubDevice {


    private Context content;
    /**
     * Static, so every DaoSubDevice instance shares one value; each constructor call overwrites
     * it, and all instances then filter by the most recently read user.
     */
    private static String userName;

    /**
     * Holds only the task from the latest insertAsy, updateListAsy, updateOneAsy or deleteAsy
     * call; each of those calls replaces the previous value.
     */
    private RealmAsyncTask realmAsyncTask;

    /**
     * The current user is read from UserCache once, here, so a later change of user is not seen
     * until a new DaoSubDevice is built.
     */
    public DaoSubDevice(Context content) {
        this.content = content;
        userName = UserCache.getUserName();
    }

    //副本
    private ObjSubDevice creatObjSubDevice(ObjSubDevice objSubDevice) {
        // Copies every constructor field of a query hit into a new object, so readers keep plain
        // values and not a Realm-managed row; a field added to ObjSubDevice must also be added
        // here, or readers get it empty.
        ObjSubDevice station = new ObjSubDevice(objSubDevice.getUserName(),
                objSubDevice.getFid(),
                objSubDevice.getDevid(),
                objSubDevice.getUuid(),
                objSubDevice.getName(),
                objSubDevice.getDevtype(),
                objSubDevice.getModelid(),
                objSubDevice.getMac(),
                objSubDevice.getAddr(),
                objSubDevice.getComm(),
                objSubDevice.getStatus(),
                objSubDevice.getChs(),
                objSubDevice.getOffline(),
                objSubDevice.getValue(),
                objSubDevice.getAreaid(),
                objSubDevice.getAreaname(),
                objSubDevice.getUseroperid(),
                objSubDevice.getRealdev(),
                objSubDevice.getIs_collection(),
                objSubDevice.getCategoryType(),
                objSubDevice.getCollection_position(),
                objSubDevice.getArea_position(),
                objSubDevice.getCategory_position(),
                objSubDevice.getInstall_status(),
                objSubDevice.getExpand(),
                objSubDevice.getRoomid(),
                objSubDevice.getRoomName()
        );
        return station;
    }

    /**
     * Maps a stored sub-device onto the network-side DeviceObjEntity and attaches the given
     * channel; only the fields set below are carried over, so userName, fid, status, room, expand
     * and the area and category positions are absent from the result.
     */
    public static DeviceObjEntity creatDeviceObjEntity(ObjSubDevice objSubDevice, EndPointObjEntity chanend) {

        DeviceObjEntity entity = new DeviceObjEntity();

        entity.setDevid(objSubDevice.getDevid());
        entity.setUuid(objSubDevice.getUuid());
        entity.setName(objSubDevice.getName());
        entity.setDevtype(objSubDevice.getDevtype());
        entity.setModelid(objSubDevice.getModelid());
        entity.setMac(objSubDevice.getMac());
        entity.setAddr(objSubDevice.getAddr());
        entity.setComm(objSubDevice.getComm());
        entity.setChs(objSubDevice.getChs());
        entity.setChannel(chanend);
        entity.setOffline(objSubDevice.getOffline());
        entity.setValue(objSubDevice.getValue());
        entity.setAreaid(objSubDevice.getAreaid());
        entity.setAreaname(objSubDevice.getAreaname());
        entity.setUseroperid(objSubDevice.getUseroperid());
        entity.setRealdev(objSubDevice.getRealdev());
        entity.setIs_collection(objSubDevice.getIs_collection());
        entity.setCategoryType(objSubDevice.getCategoryType());
        entity.setCollection_position(objSubDevice.getCollection_position());
        return entity;
    }

    /**
     * 插入同步数据
     *
     * @param station
     */
    public int insertSyn(final ObjSubDevice station) {
        // Result code: 1 when copyToRealm returned an object, 0 otherwise.
        int re_staus = 0;
        Realm realm = DBUtils.getRealm();
        ObjSubDevice objSubDevice;
        try {
            realm.beginTransaction();
            // copyToRealm writes the argument as a new row and returns the managed copy; the caller's
            // object itself is not attached to the Realm.
            objSubDevice = realm.copyToRealm(station);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        } finally {
            DBUtils.closeRealm(realm);
        }
        if (objSubDevice != null) {
            re_staus = 1;
        } else {
            re_staus = 0;
        }
        return re_staus;
    }

    /**
     * 插入同步数据
     *
     * @param station
     */
    private void insertSynOther(final ObjSubDevice station) {
        Realm realm = DBUtils.getRealm();
        // Same insert as insertSyn, but executeTransaction commits on success and cancels the
        // transaction if copyToRealm throws, and nothing is returned to the caller.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjSubDevice stations = realm.copyToRealm(station);
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * 插入异步数据
     *
     * @param station
     */
    public RealmAsyncTask insertAsy(final ObjSubDevice station, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = DBUtils.getRealm();
        // The transaction body runs on a Realm background thread with its own Realm instance, so
        // closing this instance right after scheduling does not end the write; onSuccess is
        // delivered later, which Realm allows only on a thread with a Looper.
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjSubDevice stations = realm.copyToRealm(station);
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    //更新或者插入数据(引用复制，且更新)
    public void insertOrUpdateCopyOrUpData(final ObjSubDevice objSubDevice) {
        // Inserts the object or overwrites the row with the same primary key; Realm refuses this
        // call for a class without a primary key.
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjSubDevice station = realm.copyToRealmOrUpdate(objSubDevice);
            }
        });
        DBUtils.closeRealm(realm);
    }

    //更新或者插入数据(疑似跟上面一个是相同的功能)
    public void insertOrUpdate1(final ObjSubDevice objSubDevice) {
        // Same effect as insertOrUpdateCopyOrUpData, but realm.insertOrUpdate returns no managed
        // copy, so the caller gets nothing back.
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(objSubDevice);
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * 更新单条数据（同步）
     */
    private void updateOneSyn(final ObjSubDevice obj) {

        Realm r = DBUtils.getRealm();
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The match uses devid only, with no userName filter, so the first row with this
                // devid is changed, whichever user it belongs to; updateOneAsy adds the userName
                // filter.
                ObjSubDevice station = realm.where(ObjSubDevice.class).equalTo("devid", obj.getDevid()).findFirst();
                if (station != null) {
                    // Every field is copied from obj except install_status, which keeps its stored
                    // value.
                    station.setUserName(obj.getUserName());
                    station.setFid(obj.getFid());
                    station.setDevid(obj.getDevid());
                    station.setUuid(obj.getUuid());
                    station.setName(obj.getName());
                    station.setDevtype(obj.getDevtype());
                    station.setModelid(obj.getModelid());
                    station.setMac(obj.getMac());
                    station.setAddr(obj.getAddr());
                    station.setComm(obj.getComm());
                    station.setStatus(obj.getStatus());
                    station.setChs(obj.getChs());
                    station.setOffline(obj.getOffline());
                    station.setValue(obj.getValue());
                    station.setAreaid(obj.getAreaid());
                    station.setAreaname(obj.getAreaname());
                    station.setUseroperid(obj.getUseroperid());
                    station.setRealdev(obj.getRealdev());
                    station.setIs_collection(obj.getIs_collection());
                    station.setCategoryType(obj.getCategoryType());
                    station.setCollection_position(obj.getCollection_position());
                    station.setArea_position(obj.getArea_position());
                    station.setCategory_position(obj.getCategory_position());
                    station.setExpand(obj.getExpand());
                    station.setRoomid(obj.getRoomid());
                    station.setRoomName(obj.getRoomName());
                }
            }
        });
        DBUtils.closeRealm(r);
    }


    /**
     * 更新所有数据-userName设置成空
     */
    public void updateList() {

        // Clears userName on the current user's rows, so user-scoped queries in this class stop
        // finding them; queryOneSynNoUser matches on pkid instead and is not affected by this
        // field.
        Realm r = DBUtils.getRealm();
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                List<ObjSubDevice> list = new ArrayList<>(realm.where(ObjSubDevice.class).equalTo("userName", userName).findAll());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        list.get(i).setUserName("");
                    }
                }
            }
        });
        DBUtils.closeRealm(r);
    }

    //更新所有数据-userName设置成空
    public RealmAsyncTask updateListAsy(Realm.Transaction.OnSuccess onSuccess) {
        // Background version of updateList; the returned task can be cancelled before the
        // transaction commits, and onSuccess runs after the commit.
        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<ObjSubDevice> subDevices = new ArrayList<>(realm.where(ObjSubDevice.class).equalTo("userName", userName).findAll());
                if (subDevices != null) {
                    for (ObjSubDevice subDevice : subDevices) {
                        subDevice.setUserName("");
                    }
                }
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    //更新子设备的某个扩展值
    public void updateSubOneExpand(final String devidOne, final String expand, final String value) {

        // Changes every row of the current user with this devid: expand is always replaced, value
        // only when non-null, and status is always set to 1.
        Realm r = DBUtils.getRealm();
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                List<ObjSubDevice> list = realm.where(ObjSubDevice.class)
                        .equalTo("devid", devidOne)
                        .equalTo("userName", userName)
                        .findAll();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        list.get(i).setExpand(expand);
                        // A null value leaves the stored value as it was, so callers can change
                        // expand alone.
                        if (value != null) {
                            list.get(i).setValue(value);
                        }
                        // Status 1 is written on every call, even when expand and value are
                        // unchanged.
                        list.get(i).setStatus(1L);
                    }
                }
            }
        });
        DBUtils.closeRealm(r);
    }

    /**
     * 更新单条数据(异步)
     */
    private RealmAsyncTask updateOneAsy(final ObjSubDevice obj, Realm.Transaction.OnSuccess onSuccess) {

        Realm realm = DBUtils.getRealm();
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Unlike updateOneSyn, the lookup needs both devid and the current userName; when
                // nothing matches, the transaction commits with no change and onSuccess still
                // runs.
                ObjSubDevice station = realm.where(ObjSubDevice.class)
                        .equalTo("devid", obj.getDevid())
                        .equalTo("userName", userName)
                        .findFirst();
                if (station != null) {
                    station.setUserName(obj.getUserName());
                    station.setFid(obj.getFid());
                    station.setDevid(obj.getDevid());
                    station.setUuid(obj.getUuid());
                    station.setName(obj.getName());
                    station.setDevtype(obj.getDevtype());
                    station.setModelid(obj.getModelid());
                    station.setMac(obj.getMac());
                    station.setAddr(obj.getAddr());
                    station.setComm(obj.getComm());
                    station.setStatus(obj.getStatus());
                    station.setChs(obj.getChs());
                    station.setOffline(obj.getOffline());
                    station.setValue(obj.getValue());
                    station.setAreaid(obj.getAreaid());
                    station.setAreaname(obj.getAreaname());
                    station.setUseroperid(obj.getUseroperid());
                    station.setRealdev(obj.getRealdev());
                    station.setIs_collection(obj.getIs_collection());
                    station.setCategoryType(obj.getCategoryType());
                    station.setCollection_position(obj.getCollection_position());
                    station.setArea_position(obj.getArea_position());
                    station.setCategory_position(obj.getCategory_position());
                    station.setExpand(obj.getExpand());
                    station.setRoomid(obj.getRoomid());
                    station.setRoomName(obj.getRoomName());
                }
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    //删除数据(同步)
    public void deleteSyn(final String devidone) {

        Realm r = DBUtils.getRealm();
        // The results are queried on r before the transaction starts; executeTransaction runs on
        // that same Realm, so the results can be deleted inside it.
        final RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("devid", devidone)
                .equalTo("userName", userName)
                .findAll();

        // All rows of the current user with this devid are removed; an empty result deletes
        // nothing.
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(r);
    }

    //删除数据异步
    public RealmAsyncTask deleteAsy(final String devidone, Realm.Transaction.OnSuccess onSuccess) {

        Realm realm = DBUtils.getRealm();

        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Query and delete both run on the background Realm passed to execute, because
                // results from the calling thread's Realm cannot be used there.
                realm.where(ObjSubDevice.class)
                        .equalTo("devid", devidone)
                        .equalTo("userName", userName)
                        .findAll()
                        .deleteAllFromRealm();
            }
        }, onSuccess);
        DBUtils.closeRealm(realm);
        return realmAsyncTask;
    }

    //删除当前用户的所有子数据
    public void deleteAllSynForUser() {
        // Removes every row stored under the current userName; rows whose userName was cleared by
        // updateList no longer match and are kept.
        Realm r = DBUtils.getRealm();
        final RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("userName", userName)
                .findAll();

        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(r);
    }

    //删除当前用户相同父节点id的所有子数据
    public void deleteAllSynForFid(final String fid) {

        // Removes the current user's rows under one parent id (fid), leaving other parents' rows
        // and other users' rows in place.
        Realm r = DBUtils.getRealm();
        final RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("fid", fid)
                .equalTo("userName", userName)
                .findAll();

        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(r);
    }

    //删除当前用户匹配相同父节点和devid的子数据
    public void deleteAllSubForFidAndDevid(final String fid, final String devid) {

        // Narrower than deleteAllSynForFid: a row must match parent id, devid and the current user
        // to be removed.
        Realm r = DBUtils.getRealm();
        final RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("fid", fid)
                .equalTo("devid", devid)
                .equalTo("userName", userName)
                .findAll();

        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(r);
    }

    /**
     * 同步查询 （单个符合条件的）
     * 按网关devid查询当前用户的子设备
     */
    public ObjSubDevice queryOneSyn(String devid) {
        // Stays null when no row matches, so callers must check for null.
        ObjSubDevice stations = null;
        Realm r = DBUtils.getRealm();
        final ObjSubDevice station = r.where(ObjSubDevice.class)
                .equalTo("devid", devid)
                .equalTo("userName", userName)
                .findFirst();
        if (station != null) {
            // Only the first match is copied; any other row of the same user with this devid is
            // ignored.
            stations = creatObjSubDevice(station);
        }
        DBUtils.closeRealm(r);
        return stations;
    }

    /**
     * 同步查询 （单个符合条件的）
     * 按mac(去掉冒号)查询当前用户的子设备
     */
    public ObjSubDevice queryOneSynForMac(String mac) {
        ObjSubDevice stations = null;
        // Colons are stripped before matching, so "AA:BB:CC" is searched as "AABBCC"; stored macs
        // must have no colons to match, and a null mac is passed to the query unchanged.
        String macNoLine = mac != null ? mac.replace(":", "") : mac;
        Realm r = DBUtils.getRealm();
        final ObjSubDevice station = r.where(ObjSubDevice.class)
                .equalTo("mac", macNoLine)
                .equalTo("userName", userName)
                .findFirst();
        if (station != null) {
            stations = creatObjSubDevice(station);
        }
        DBUtils.closeRealm(r);
        return stations;
    }

    /**
     * 同步查询 （单个符合条件的）
     * 按devid和主键pkid(devid-userName)查询子设备
     */
    public ObjSubDevice queryOneSynNoUser(String devid) {

        ObjSubDevice stations = null;
        // Builds the pkid to match as devid, a hyphen, then userName; for devid "D1" and userName
        // "u1" that is "D1-u1". The userName field itself is not checked, so a row whose userName
        // was blanked by updateList is still found.
        String devidUuid = devid + "-" + userName;
        Realm r = DBUtils.getRealm();
        final ObjSubDevice station = r.where(ObjSubDevice.class)
                .equalTo("devid", devid)
                .equalTo("pkid", devidUuid)
                .findFirst();
        if (station != null) {
            stations = creatObjSubDevice(station);
        }
        DBUtils.closeRealm(r);
        return stations;
    }

    /**
     * 异步查询-按网关devid查询当前用户的子设备（单个）
     */
    public void queryOneAsy(String devid, RealmChangeListener<ObjSubDevice> realmChangeListener) {
        Realm r = DBUtils.getRealm();
        // findFirstAsync returns at once with a placeholder object whose fields are filled in
        // later, on the calling thread's Realm.
        final ObjSubDevice station = r.where(ObjSubDevice.class)
                .equalTo("devid", devid)
                .equalTo("userName", userName)
                .findFirstAsync();
        // The caller's listener is what receives the loaded row and any later changes to it;
        // nothing is returned directly.
        station.addChangeListener(realmChangeListener);
    }

    /**
     * 查询-按网关devid查询当前用户 子设备相同devid的子设备
     */
    public List<ObjSubDevice> queryAllSyn(String devid) {

        Realm r = DBUtils.getRealm();
        List<ObjSubDevice> stations = new ArrayList<>();
        RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("devid", devid)
                .equalTo("userName", userName)
                .findAll();
        // Each managed result is copied into the list, so the returned list does not change with
        // the database; an empty result gives an empty list, never null.
        for (int i = 0; i < results.size(); i++) {
            ObjSubDevice station = results.get(i);
            if (station != null) {
                stations.add(creatObjSubDevice(station));
            }
        }

        DBUtils.closeRealm(r);
        return stations;
    }

    /**
     * 同步查询-按网关fid查询当前用户的子设备
     */
    public List<ObjSubDevice> queryAllSynForFid(String fid) {

        // Returns copies of the current user's rows under the given parent id (fid), in the order
        // Realm gives them.
        Realm r = DBUtils.getRealm();
        List<ObjSubDevice> stations = new ArrayList<>();
        RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("fid", fid)
                .equalTo("userName", userName)
                .findAll();
        for (int i = 0; i < results.size(); i++) {
            ObjSubDevice station = results.get(i);
            if (station != null) {
                stations.add(creatObjSubDevice(station));
            }
        }

        DBUtils.closeRealm(r);
        return stations;
    }

    /**
     * 同步查询所有-查询当前用户的子设备
     */
    public List<ObjSubDevice> queryAllSyn() {

        // Returns copies of every row of the current user; rows whose userName was cleared are
        // left out.
        Realm r = DBUtils.getRealm();
        List<ObjSubDevice> stations = new ArrayList<>();
        RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("userName", userName)
                .findAll();
        for (int i = 0; i < results.size(); i++) {
            ObjSubDevice station = results.get(i);
            if (station != null) {
                stations.add(creatObjSubDevice(station));
            }
        }

        DBUtils.closeRealm(r);
        return stations;
    }

    /**
     * 同步查询所有-按房间 查询当前用户的子设备
     */
    public List<ObjSubDevice> queryAllSynForRoomid(long roomid, String realdev) {

        // All three conditions must hold: the realdev value, the room id and the current user.
        Realm r = DBUtils.getRealm();
        List<ObjSubDevice> stations = new ArrayList<>();
        RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("realdev", realdev)
                .equalTo("roomid", roomid)
                .equalTo("userName", userName)
                .findAll();
        for (int i = 0; i < results.size(); i++) {
            ObjSubDevice station = results.get(i);
            if (station != null) {
                stations.add(creatObjSubDevice(station));
            }
        }

        DBUtils.closeRealm(r);
        return stations;
    }

    /**
     * 同步查询所有(实体)-当前用户 属性(iscollection) 和 房间 roomid ...查询当前用户的子设备
     */
    public List<ObjSubDevice> queryAllSynForRoomidAndIscoll(long roomid, String is_collection) {

        Realm r = DBUtils.getRealm();
        List<ObjSubDevice> stations = new ArrayList<>();
        // The realdev filter is fixed at "1" here, unlike queryAllSynForRoomid, where the caller
        // chooses it.
        String realdev = "1";
        RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("realdev", realdev)
                .equalTo("is_collection", is_collection)
                .equalTo("roomid", roomid)
                .equalTo("userName", userName)
                .findAll();
        for (int i = 0; i < results.size(); i++) {
            ObjSubDevice station = results.get(i);
            if (station != null) {
                stations.add(creatObjSubDevice(station));
            }
        }

        DBUtils.closeRealm(r);
        return stations;
    }

    /**
     * Returns copies of the current user's rows with realdev "1" and the given is_collection
     * value, across all rooms.
     */
    public List<ObjSubDevice> queryAllSynForIscoll(String is_collection) {

        Realm r = DBUtils.getRealm();
        List<ObjSubDevice> stations = new ArrayList<>();
        String realdev = "1";
        RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("realdev", realdev)
                .equalTo("is_collection", is_collection)
                .equalTo("userName", userName)
                .findAll();
        for (int i = 0; i < results.size(); i++) {
            ObjSubDevice station = results.get(i);
            if (station != null) {
                stations.add(creatObjSubDevice(station));
            }
        }

        DBUtils.closeRealm(r);
        return stations;
    }

    /**
     * 同步查询所有-（房间、区域） 查询当前用户的子设备
     */
    public List<ObjSubDevice> queryAllSynForRoomidAndAreaid(long roomid, long areaid, String realdev) {

        // Filters on room, realdev, area id and the current user together.
        Realm r = DBUtils.getRealm();
        List<ObjSubDevice> stations = new ArrayList<>();
        RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("roomid", roomid)
                .equalTo("realdev", realdev)
                .equalTo("areaid", areaid)
                .equalTo("userName", userName)
                .findAll();
        for (int i = 0; i < results.size(); i++) {
            ObjSubDevice station = results.get(i);
            if (station != null) {
                stations.add(creatObjSubDevice(station));
            }
        }

        DBUtils.closeRealm(r);
        return stations;
    }

    /**
     * 同步查询所有-（房间、种类） 查询当前用户的子设备
     */
    public List<ObjSubDevice> queryAllSynForRoomidAndType(long roomid, String categoryType, String realdev) {

        // Filters on room, realdev, category type and the current user together.
        Realm r = DBUtils.getRealm();
        List<ObjSubDevice> stations = new ArrayList<>();
        RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo("roomid", roomid)
                .equalTo("realdev", realdev)
                .equalTo("categoryType", categoryType)
                .equalTo("userName", userName)
                .findAll();
        for (int i = 0; i < results.size(); i++) {
            ObjSubDevice station = results.get(i);
            if (station != null) {
                stations.add(creatObjSubDevice(station));
            }
        }

        DBUtils.closeRealm(r);
        return stations;
    }

    //按属性查询当前用户的子设备
    private List<ObjSubDevice> queryAllSyn(String name, String value) {

        Realm r = DBUtils.getRealm();
        List<ObjSubDevice> stations = new ArrayList<>();
        // name is passed as the Realm field name, so it must be an exact ObjSubDevice field name,
        // and that field must be a String for this equalTo overload.
        RealmResults<ObjSubDevice> results = r.where(ObjSubDevice.class)
                .equalTo(name, value)
                .equalTo("userName", userName)
                .findAll();
        for (int i = 0; i < results.size(); i++) {
            ObjSubDevice station = results.get(i);
            if (station != null) {
                stations.add(creatObjSubDevice(station));
            }
        }

        DBUtils.closeRealm(r);
        return stations;
    }

    /**
     * 查询 （多个符合条件的）并添加变化监听
     * 按网关devid查询当前用户的子设备
     */
    public ArrayList<ObjSubDevice> queryAllAsy(final String devid, RealmChangeListener<RealmResults<ObjSubDevice>> realmChangeListener) {

        ArrayList<ObjSubDevice> stations1 = new ArrayList<>();

        Realm realm = DBUtils.getRealm();
        // findAll runs the query on the calling thread, so the list built below holds every
        // matching row; the caller's listener is told about later changes.
        RealmResults<ObjSubDevice> stations = realm.where(ObjSubDevice.class)
                .equalTo("devid", devid)
                .equalTo("userName", userName)
                .findAll();
        stations.addChangeListener(realmChangeListener);
        for (int i = 0; i < stations.size(); i++) {
            ObjSubDevice station = stations.get(i);
            if (station != null) {
                stations1.add(creatObjSubDevice(station));
            }
        }
        return stations1;
    }

    /**
     * 查询当前用户的所有子设备并添加变化监听
     * 下拉刷新
     */
    public ArrayList<ObjSubDevice> dataUpToRefreshViewAsy(RealmChangeListener<RealmResults<ObjSubDevice>> realmChangeListener) {

        ArrayList<ObjSubDevice> stations1 = new ArrayList<>();

        Realm realm = DBUtils.getRealm();
        // Despite the method name, findAll runs the query on the calling thread, so the list built
        // below already holds every current-user row.
        RealmResults<ObjSubDevice> stations = realm.where(ObjSubDevice.class)
                .equalTo("userName", userName)
                .findAll();
        // The listener is attached to the live results and is told about later writes that change
        // the current user's rows.
        stations.addChangeListener(realmChangeListener);
        for (int i = 0; i < stations.size(); i++) {
            ObjSubDevice station = stations.get(i);
            if (station != null) {
                stations1.add(creatObjSubDevice(station));
            }
        }
        return stations1;
    }

    /**
     * 更新数据库排列区域位置
     */
    public void updateAreaPosition(final String devid, final String areaPosition) {
        Realm r = DBUtils.getRealm();
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Writes the same area position string to every current-user row with this devid;
                // nothing changes if no row matches.
                List<ObjSubDevice> objSubDeviceList = realm.where(ObjSubDevice.class)
                        .equalTo("userName", userName)
                        .equalTo("devid", devid)
                        .findAll();
                for (int i = 0; i < objSubDeviceList.size(); i++) {
                    if (objSubDeviceList.get(i) != null) {
                        objSubDeviceList.get(i).setArea_position(areaPosition);
                    }
                }
            }
        });
        DBUtils.closeRealm(r);
    }

    /**
     * 更新数据库排列种类位置
     */
    public void updateCategrotyPosition(final String devid, final String categoryPosition) {
        // Writes the same category position string to every current-user row with this devid.
        Realm r = DBUtils.getRealm();
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<ObjSubDevice> objSubDeviceList = realm.where(ObjSubDevice.class)
                        .equalTo("userName", userName)
                        .equalTo("devid", devid)
                        .findAll();
                for (int i = 0; i < objSubDeviceList.size(); i++) {
                    if (objSubDeviceList.get(i) != null) {
                        objSubDeviceList.get(i).setCategory_position(categoryPosition);
                    }
                }
            }
        });
        DBUtils.closeRealm(r);
    }

    /**
     * 更新数据库常用排列位置
     */
    public void updateCommPosition(final String devid, final String collectionPosition) {
        // Writes the collection position, the one that creatDeviceObjEntity passes on, to every
        // current-user row with this devid.
        Realm r = DBUtils.getRealm();
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<ObjSubDevice> objSubDeviceList = realm.where(ObjSubDevice.class)
                        .equalTo("userName", userName)
                        .equalTo("devid", devid)
                        .findAll();
                for (int i = 0; i < objSubDeviceList.size(); i++) {
                    if (objSubDeviceList.get(i) != null) {
                        objSubDeviceList.get(i).setCollection_position(collectionPosition);
                    }
                }
            }
        });
        DBUtils.closeRealm(r);
    }

}
