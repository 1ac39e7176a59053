/*
 * Turns an EzvizAcountEntity into an ObjEzvizUser tied to the app user name, then saves, reads or
 * removes that record in Realm. insertOrUpdate converts the entity and upserts it in one
 * transaction. delete finds the record through query first and does nothing when there is none.
 */
package com.smarthome.mili.mihome.family.db.dao;

import com.pritatec.milink.https.entity.EzvizAcountEntity;
import com.smarthome.mili.mihome.family.db.entity.ObjEzvizUser;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;

/**
 * 萤石云用户USer类
 */
public class DaoEzvizUser {

    /**
     * Copies only the account id, token and expiry time, together with the given user name.
     */
    private ObjEzvizUser typeChangeUserName(String userName, EzvizAcountEntity obj) {
        ObjEzvizUser objEzvizUser = new ObjEzvizUser();
        objEzvizUser.setUserName(userName);
        objEzvizUser.setAccountId(obj.getAccountid());
        objEzvizUser.setToken(obj.getYs_token());
        objEzvizUser.setExpireTime(obj.getExpire_time());
        return objEzvizUser;
    }

    /**
     * copyToRealmOrUpdate replaces the stored record that has the same primary key instead of
     * adding a second one.
     */
    public void insertOrUpdate(String userName, EzvizAcountEntity obj) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.beginTransaction();
        ObjEzvizUser objEzvizUser = typeChangeUserName(userName, obj);
        mRealm.copyToRealmOrUpdate(objEzvizUser);
        mRealm.commitTransaction();
        DBUtils.closeRealm(mRealm);
    }

    /**
     * Returns the managed record or null. The Realm is left open so the record's fields can still
     * be read.
     */
    public ObjEzvizUser query(String userName) {
        Realm mRealm = DBUtils.getRealm();
        return mRealm.where(ObjEzvizUser.class).equalTo("userName", userName).findFirst();
    }

    public void delete(String userName) {
        ObjEzvizUser obj = query(userName);
        if (obj != null) {
            Realm mRealm = DBUtils.getRealm();
            mRealm.beginTransaction();
            obj.deleteFromRealm();
            mRealm.commitTransaction();
            DBUtils.closeRealm(mRealm);
        }
    }

}
