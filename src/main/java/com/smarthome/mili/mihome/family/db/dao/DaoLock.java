/*
 * Stores smart lock records in Realm for the user name read from UserCache when a DaoLock is
 * built, and every lookup, update and delete filters on that name. Each method opens a Realm
 * through DBUtils, does one query or transaction, and closes it. Read methods return unmanaged
 * copies made by creatNewObj, so the results can still be used after the close. Locks can be found
 * by device id, room id, MAC or user. Updates either replace a whole record by primary key or
 * change selected fields of the record with the same device id.
 */
package com.smarthome.mili.mihome.family.db.dao;

import android.content.Context;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoLock {
    /**
     * Static: each constructor call overwrites it for all instances, so the latest cached user
     * name applies to every DaoLock.
     */
    private static String userName;
    private RealmAsyncTask realmAsyncTask;

    /**
     * The Context argument is not used.
     */
    public DaoLock(Context context) {
        userName = UserCache.getUserName();
    }

    /**
     * Copies the thirteen values the constructor takes into a new unmanaged ObjLock.
     */
    private ObjLock creatNewObj(ObjLock obj) {
        ObjLock lockNew = new ObjLock(obj.getUserName(), obj.getDeviceId(), obj.getDevName(), obj.getModel_type(), obj.getDevice_ac(), obj.getSend_push(), obj.getAccept_push(),
                obj.getLock_password_share(), obj.getLicense(), obj.getMac(), obj.getPin(), obj.getRoomId(), obj.getAreaId());
        return lockNew;
    }

    /**
     * copyToRealm hands back the managed copy, so 1 is returned once the commit step is reached.
     */
    public int insertSyn(ObjLock obj) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.beginTransaction();
        ObjLock objRealm = null;
        objRealm = mRealm.copyToRealm(obj);
        mRealm.commitTransaction();
        DBUtils.closeRealm(mRealm);
        if (objRealm != null) {
            return 1;
        } else {
            return 0;
        }
    }

    private void insertSynOther(final ObjLock lockObj) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjLock objRealm = null;
                objRealm = realm.copyToRealm(lockObj);
            }
        });
        DBUtils.closeRealm(mRealm);

    }

    /**
     * Inserts the lock, or overwrites every field of the stored record that has the same primary
     * key.
     */
    public void insertOrUpdate(final ObjLock obj) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjLock objRealm = null;
                objRealm = realm.copyToRealmOrUpdate(obj);
            }
        });
        DBUtils.closeRealm(mRealm);

    }

    /**
     * 根据devid只改变对应的那个obj
     */
    public void updateOneSyn(final ObjLock lockObj) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The lookup runs inside the transaction, so the record it finds can be changed
                // directly. roomId, areaId, userName and deviceId keep their stored values.
                // Nothing changes when the current user has no lock with this device id.
                ObjLock obj = realm.where(ObjLock.class).equalTo("deviceId", lockObj.getDeviceId()).equalTo("userName", userName).findFirst();
                if (obj != null) {
                    obj.setDevName(lockObj.getDevName());
                    obj.setAccept_push(lockObj.getAccept_push());
                    obj.setDevice_ac(lockObj.getDevice_ac());
                    obj.setLicense(lockObj.getLicense());
                    obj.setLock_password_share(lockObj.getLock_password_share());
                    obj.setMac(lockObj.getMac());
                    obj.setPin(lockObj.getPin());
                    obj.setModel_type(lockObj.getModel_type());
                    obj.setSend_push(lockObj.getSend_push());
                }
            }
        });
        DBUtils.closeRealm(mRealm);

    }

    /**
     * In one transaction, moves every lock of the current user out of that user's set by changing
     * its user name. The records themselves stay stored.
     */
    public void updateList() {
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<ObjLock> objs = realm.where(ObjLock.class).equalTo("userName", userName).findAll();
                // 结果集实时更新，改名后的元素会移出结果集，故下标回退
                for (int i = 0; i < objs.size(); i++) {
                    // Example: with 3 results, i=0 renames the first and the list shrinks to 2.
                    // i-- followed by i++ puts i back at 0 for the next record, and the loop ends
                    // when the size reaches 0.
                    if (objs.get(i) != null) {
                        objs.get(i).setUserName("");
                        i--;
                    }
                }
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Changes only the pin of the lock with this MAC for the current user. The MAC is compared as
     * given, because no colon formatting is done here as in queryOneForMac.
     */
    public void updateLockPin(final String mac, final String pin) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ObjLock obj = realm.where(ObjLock.class).equalTo("mac", mac).equalTo("userName", userName).findFirst();
                if (obj != null) {
                    obj.setPin(pin);
                }
            }
        });

        DBUtils.closeRealm(mRealm);

    }

    /**
     * 根据deviceId
     */
    public void deleteSyn(String deviceid) {
        Realm realm = DBUtils.getRealm();
        // Found before the transaction and deleted inside it; an unknown device id deletes
        // nothing.
        final RealmResults<ObjLock> results = realm.where(ObjLock.class).equalTo("deviceId", deviceid).equalTo("userName", userName).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * 删除所有锁
     */
    public void deleteSyn() {
        Realm realm = DBUtils.getRealm();
        // Covers only the current user's locks; records of other user names remain.
        final RealmResults<ObjLock> results = realm.where(ObjLock.class).equalTo("userName", userName).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        DBUtils.closeRealm(realm);
    }

    /**
     * Returns null when nothing matches; otherwise a copy of the first match.
     */
    public ObjLock queryOneForDevid(String deviceid) {
        Realm mRealm = DBUtils.getRealm();
        ObjLock obj = null;
        ObjLock objTemp = null;
        objTemp = mRealm.where(ObjLock.class).equalTo("deviceId", deviceid).equalTo("userName", userName).findFirst();

        if (objTemp != null) {
            obj = creatNewObj(objTemp);
        }
        DBUtils.closeRealm(mRealm);
        return obj;
    }

    /**
     * Returns copies of all the current user's locks in this room, or an empty list when none
     * match.
     */
    public ArrayList<ObjLock> queryOneForRoomId(long romid) {
        Realm mRealm = DBUtils.getRealm();
        ArrayList<ObjLock> arrayList = new ArrayList<>();
        List<ObjLock> objs = mRealm.where(ObjLock.class).equalTo("roomId", romid).equalTo("userName", userName).findAll();
        for (int i = 0; i < objs.size(); i++) {
            if (objs.get(i) != null) {
                ObjLock objTemp = objs.get(i);
                arrayList.add(creatNewObj(objTemp));
            }
        }
        DBUtils.closeRealm(mRealm);
        return arrayList;
    }

    /**
     * Returns copies of every lock of the current user, in Realm's result order.
     */
    public ArrayList<ObjLock> queryOneForUser() {
        Realm mRealm = DBUtils.getRealm();
        ArrayList<ObjLock> arrayList = new ArrayList<>();
        List<ObjLock> objs = mRealm.where(ObjLock.class).equalTo("userName", userName).findAll();
        for (int i = 0; i < objs.size(); i++) {
            if (objs.get(i) != null) {
                ObjLock objTemp = objs.get(i);
                arrayList.add(creatNewObj(objTemp));
            }
        }
        DBUtils.closeRealm(mRealm);
        return arrayList;
    }

    public ObjLock queryOneForMac(String mac) {
        // 不带冒号的MAC转为 xx:xx:... 格式
        if (!mac.contains(":")) {
            // Example: "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6:", and the substring then drops
            // the trailing colon. A null mac throws at the contains check.
            mac = mac.replaceAll("(.{2})", "$1:");
            mac = mac.substring(0, mac.length() - 1);
        }

        Realm mRealm = DBUtils.getRealm();
        ObjLock obj = null;
        ObjLock objTemp = null;
        // The match is exact, so letter case must be the same as in the stored MAC.
        objTemp = mRealm.where(ObjLock.class).equalTo("mac", mac).equalTo("userName", userName).findFirst();

        if (objTemp != null) {
            obj = creatNewObj(objTemp);
        }
        DBUtils.closeRealm(mRealm);
        return obj;
    }

}
