/*
 * Stores one verification code per user name and device serial in Realm as ObjEzvizDeviceVeryCode
 * records. queryOne finds a pair, deleteOne removes it when present, and insertOne writes a new
 * record in its own transaction. updateOne chains delete and insert to replace a code. Query
 * results are managed objects whose Realm is left open.
 */
package com.smarthome.mili.mihome.family.db.dao;

import com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceVeryCode;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoEzvizDeviceVeryCode {

    /**
     * Writes without looking for an existing record. updateOne deletes first, so a pair keeps only
     * one code.
     */
    public void insertOne(String userName, String deviceSerial, String deviceVeryCode) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.beginTransaction();
        ObjEzvizDeviceVeryCode obj = new ObjEzvizDeviceVeryCode();
        obj.setUserName(userName);
        obj.setDeviceSerial(deviceSerial);
        obj.setDeviceVeryCode(deviceVeryCode);
        mRealm.copyToRealm(obj);
        mRealm.commitTransaction();
        DBUtils.closeRealm(mRealm);
    }

    /**
     * The delete must come first so the insert does not leave a second record for the same pair.
     * The two steps run in separate transactions, so a failed insert leaves the pair with no code.
     */
    private void updateOne(String userName, String deviceSerial, String deviceVeryCode) {
        deleteOne(userName, deviceSerial);
        insertOne(userName, deviceSerial, deviceVeryCode);
    }

    public ObjEzvizDeviceVeryCode queryOne(String userName, String deviceSerial) {
        Realm mRealm = DBUtils.getRealm();
        return mRealm.where(ObjEzvizDeviceVeryCode.class).equalTo("userName", userName).equalTo("deviceSerial", deviceSerial).findFirst();
    }

    /**
     * Copies the live results into an ArrayList; the elements are still managed Realm objects.
     */
    public List<ObjEzvizDeviceVeryCode> queryAll(String userName) {
        Realm mRealm = DBUtils.getRealm();
        RealmResults<ObjEzvizDeviceVeryCode> objs = mRealm.where(ObjEzvizDeviceVeryCode.class).equalTo("userName", userName).findAll();

        List<ObjEzvizDeviceVeryCode> list = new ArrayList<>();
        list.addAll(objs);
        return list;
    }

    public void deleteOne(String userName, String deviceSerial) {
        ObjEzvizDeviceVeryCode obj = queryOne(userName, deviceSerial);
        if (obj != null) {
            Realm mRealm = DBUtils.getRealm();
            mRealm.beginTransaction();
            obj.deleteFromRealm();
            mRealm.commitTransaction();
            DBUtils.closeRealm(mRealm);
        }
    }
}
