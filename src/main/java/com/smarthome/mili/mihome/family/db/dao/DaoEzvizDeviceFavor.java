/*
 * Keeps favorite markers for camera devices in Realm, one ObjEzvizDeviceFavor per user name and
 * device serial. insertOne and deleteOne each make their change inside a transaction, and
 * deleteOne checks through queryOne first. queryOne and queryAll return copies and close their
 * Realm.
 */
package com.smarthome.mili.mihome.family.db.dao;

import com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceFavor;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoEzvizDeviceFavor {

    /**
     * No lookup is done before writing, so keeping one entry per pair is left to the caller, for
     * example by checking queryOne first.
     */
    public void insertOne(String userName, String deviceSerial) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.beginTransaction();
        ObjEzvizDeviceFavor obj = new ObjEzvizDeviceFavor();
        obj.setUserName(userName);
        obj.setDeviceSerial(deviceSerial);
        mRealm.copyToRealm(obj);
        mRealm.commitTransaction();
        DBUtils.closeRealm(mRealm);
    }

    public ObjEzvizDeviceFavor queryOne(String userName, String deviceSerial) {
        Realm mRealm = DBUtils.getRealm();
        ObjEzvizDeviceFavor obj = mRealm.where(ObjEzvizDeviceFavor.class).equalTo("userName", userName).equalTo("deviceSerial", deviceSerial).findFirst();
        if (obj != null) {
            obj = mRealm.copyFromRealm(obj);
        }
        DBUtils.closeRealm(mRealm);
        return obj;
    }

    public List<ObjEzvizDeviceFavor> queryAll(String userName) {
        Realm mRealm = DBUtils.getRealm();
        RealmResults<ObjEzvizDeviceFavor> objs = mRealm.where(ObjEzvizDeviceFavor.class).equalTo("userName", userName).findAll();

        List<ObjEzvizDeviceFavor> list = new ArrayList<>();
        // Copies the results into an ArrayList of unmanaged objects so the Realm can be closed.
        list.addAll(mRealm.copyFromRealm(objs));
        DBUtils.closeRealm(mRealm);
        return list;
    }

    /**
     * Nothing happens when the pair is not stored.
     */
    public void deleteOne(String userName, String deviceSerial) {
        ObjEzvizDeviceFavor obj = queryOne(userName, deviceSerial);
        if (obj != null) {
            Realm mRealm = DBUtils.getRealm();
            mRealm.beginTransaction();
            mRealm.where(ObjEzvizDeviceFavor.class).equalTo("userName", userName).equalTo("deviceSerial", deviceSerial).findFirst().deleteFromRealm();
            mRealm.commitTransaction();
            DBUtils.closeRealm(mRealm);
        }
    }

}
