/*
 * Caches a user's camera devices in Realm and converts between the SDK beans (EZDeviceInfo,
 * EZCameraInfo) and the entities (ObjEzvizDeviceInfo, ObjEzvizCameraInfo). Writes convert with
 * typeChangeUserName and then copy into Realm. Reads go through queryOne or queryAllOrigin, and
 * queryAll turns each row back into a bean with typeChangeAllValue, so its callers get plain SDK
 * objects. Update and delete methods look the records up first, then change or remove them inside
 * a transaction on a Realm from DBUtils. queryOne and queryAllOrigin return managed results and do
 * not close their Realm.
 */
package com.smarthome.mili.mihome.family.db.dao;

import com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo;
import com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo;
import com.smarthome.mili.mihome.publics.db.DBUtils;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DaoEzvizDeviceInfo {

    /**
     * Copies every device field, plus the given user name, into a new entity. The camera sub-list
     * is built only when the SDK list is non-null and non-empty; otherwise the entity's list is
     * left as the entity creates it.
     */
    private ObjEzvizDeviceInfo typeChangeUserName(String userName, EZDeviceInfo ezDeviceInfo) {
        ObjEzvizDeviceInfo obj = new ObjEzvizDeviceInfo();
        obj.setUserName(userName);
        obj.setDeviceSerial(ezDeviceInfo.getDeviceSerial());
        obj.setDeviceName(ezDeviceInfo.getDeviceName());
        obj.setDeviceType(ezDeviceInfo.getDeviceType());
        obj.setCategory(ezDeviceInfo.getCategory());
        obj.setAddTime(ezDeviceInfo.getAddTime());
        obj.setStatus(ezDeviceInfo.getStatus());
        obj.setIsEncrypt(ezDeviceInfo.getIsEncrypt());
        obj.setDefence(ezDeviceInfo.getDefence());
        obj.setDeviceVersion(ezDeviceInfo.getDeviceVersion());
        obj.setDeviceCover(ezDeviceInfo.getDeviceCover());
        obj.setCameraNum(ezDeviceInfo.getCameraNum());
        obj.setDetectorNum(ezDeviceInfo.getDetectorNum());
        obj.setSupportChannelNums(ezDeviceInfo.getSupportChannelNums());
        obj.setSupportDefence(ezDeviceInfo.isSupportDefence());
        obj.setSupportMirrorCenter(ezDeviceInfo.isSupportMirrorCenter());
        List<EZCameraInfo> lists = ezDeviceInfo.getCameraInfoList();
        if (lists != null && !lists.isEmpty()) {
            RealmList<ObjEzvizCameraInfo> objLists = new RealmList<>();
            // Each camera becomes its own ObjEzvizCameraInfo, added in the same order as the SDK
            // list.
            for (EZCameraInfo ezInfo : lists) {
                ObjEzvizCameraInfo objInfo = new ObjEzvizCameraInfo();
                objInfo.setDeviceSerial(ezInfo.getDeviceSerial());
                objInfo.setCameraNo(ezInfo.getCameraNo());
                objInfo.setCameraName(ezInfo.getCameraName());
                objInfo.setIsShared(ezInfo.getIsShared());
                objInfo.setCameraCover(ezInfo.getCameraCover());
                objLists.add(objInfo);
            }
            obj.setCameraInfoList(objLists);
        }
        return obj;
    }

    /**
     * Reverse of typeChangeUserName, but the user name, supportDefence and supportMirrorCenter are
     * not copied back. Beans built here carry whatever EZDeviceInfo's constructor sets for those
     * fields.
     */
    private EZDeviceInfo typeChangeAllValue(ObjEzvizDeviceInfo obj) {
        EZDeviceInfo ezDeviceInfo = new EZDeviceInfo();
        ezDeviceInfo.setDeviceSerial(obj.getDeviceSerial());
        ezDeviceInfo.setDeviceName(obj.getDeviceName());
        ezDeviceInfo.setDeviceType(obj.getDeviceType());
        ezDeviceInfo.setCategory(obj.getCategory());
        ezDeviceInfo.setAddTime(obj.getAddTime());
        ezDeviceInfo.setStatus(obj.getStatus());
        ezDeviceInfo.setIsEncrypt(obj.getIsEncrypt());
        ezDeviceInfo.setDefence(obj.getDefence());
        ezDeviceInfo.setDeviceVersion(obj.getDeviceVersion());
        ezDeviceInfo.setDeviceCover(obj.getDeviceCover());
        ezDeviceInfo.setCameraNum(obj.getCameraNum());
        ezDeviceInfo.setDetectorNum(obj.getDetectorNum());
        ezDeviceInfo.setSupportChannelNums(obj.getSupportChannelNums());
        RealmList<ObjEzvizCameraInfo> lists = obj.getCameraInfoList();
        // If the stored camera list is empty, the bean's camera list is left unset instead of
        // being set to an empty list.
        if (lists != null && !lists.isEmpty()) {
            List<EZCameraInfo> ezLists = new ArrayList<>(lists.size());
            for (ObjEzvizCameraInfo objInfo : lists) {
                EZCameraInfo cameraInfo = new EZCameraInfo();
                cameraInfo.setDeviceSerial(objInfo.getDeviceSerial());
                cameraInfo.setCameraNo(objInfo.getCameraNo());
                cameraInfo.setCameraName(objInfo.getCameraName());
                cameraInfo.setIsShared(objInfo.getIsShared());
                cameraInfo.setCameraCover(objInfo.getCameraCover());
                ezLists.add(cameraInfo);
            }
            ezDeviceInfo.setCameraInfoList(ezLists);
        }
        return ezDeviceInfo;
    }

    /**
     * Converts and inserts in one transaction. It does not look for or replace an existing record
     * with the same serial.
     */
    public void insertOne(String userName, EZDeviceInfo ezDeviceInfo) {
        Realm mRealm = DBUtils.getRealm();
        mRealm.beginTransaction();
        ObjEzvizDeviceInfo obj = typeChangeUserName(userName, ezDeviceInfo);
        mRealm.copyToRealm(obj);
        mRealm.commitTransaction();
        DBUtils.closeRealm(mRealm);
    }

    /**
     * Each device gets its own Realm and transaction, so if one device throws, the devices before
     * it stay stored. A null list throws NullPointerException.
     */
    public void insertAll(String userName, List<EZDeviceInfo> ezDeviceInfos) {
        for (EZDeviceInfo ezDeviceInfo : ezDeviceInfos) {
            insertOne(userName, ezDeviceInfo);
        }
    }

    /**
     * Returns the managed record, or null when none matches. The Realm stays open so the record
     * can still be read.
     */
    public ObjEzvizDeviceInfo queryOne(String userName, String deviceSerial) {
        Realm mRealm = DBUtils.getRealm();
        return mRealm.where(ObjEzvizDeviceInfo.class).equalTo("userName", userName).equalTo("deviceSerial", deviceSerial).findFirst();
    }

    /**
     * Public way to convert an entity to an SDK bean; queryAll also uses it for each row.
     */
    public EZDeviceInfo typeChange(ObjEzvizDeviceInfo obj) {
        return typeChangeAllValue(obj);
    }

    /**
     * Converts every stored device of the user, in result order. When the user has no devices,
     * findAll returns an empty result, so the list returned is empty.
     */
    public List<EZDeviceInfo> queryAll(String userName) {
        RealmResults<ObjEzvizDeviceInfo> objs = queryAllOrigin(userName);
        List<EZDeviceInfo> list = null;
        if (objs != null) {
            list = new ArrayList<>(objs.size());
            for (ObjEzvizDeviceInfo obj : objs) {
                list.add(typeChange(obj));
            }
        }
        return list;
    }

    /**
     * Sets status to 0 on every stored device of the user in a single commit; all other fields
     * stay unchanged.
     */
    public void updateAllDeviceOutLine(String userName) {
        RealmResults<ObjEzvizDeviceInfo> objs = queryAllOrigin(userName);
        Realm mRealm = DBUtils.getRealm();
        mRealm.beginTransaction();
        for (ObjEzvizDeviceInfo obj : objs) {
            obj.setStatus(0);
        }
        mRealm.commitTransaction();
        DBUtils.closeRealm(mRealm);
    }

    /**
     * Shared lookup for queryAll, updateAllDeviceOutLine and deleteAll. The live RealmResults it
     * returns belong to a Realm that this method does not close.
     */
    private RealmResults<ObjEzvizDeviceInfo> queryAllOrigin(String userName) {
        Realm mRealm = DBUtils.getRealm();
        return mRealm.where(ObjEzvizDeviceInfo.class).equalTo("userName", userName).findAll();
    }

    /**
     * Does nothing when the device is not stored for this user.
     */
    public void deleteOne(String userName, String deviceSerial) {
        ObjEzvizDeviceInfo obj = queryOne(userName, deviceSerial);
        if (obj != null) {
            Realm mRealm = DBUtils.getRealm();
            mRealm.beginTransaction();
            obj.deleteFromRealm();
            mRealm.commitTransaction();
            DBUtils.closeRealm(mRealm);
        }
    }

    /**
     * When the user has no devices, no transaction is opened. Otherwise all of them are removed in
     * one commit.
     */
    public void deleteAll(String userName) {
        RealmResults<ObjEzvizDeviceInfo> objs = queryAllOrigin(userName);
        if (objs != null && !objs.isEmpty()) {
            Realm mRealm = DBUtils.getRealm();
            mRealm.beginTransaction();
            for (ObjEzvizDeviceInfo obj : objs) {
                obj.deleteFromRealm();
            }
            mRealm.commitTransaction();
            DBUtils.closeRealm(mRealm);
        }
    }

    /**
     * Only the name changes. Nothing happens when the device is not found. The lookup runs before
     * the transaction and the setter runs inside it, because a managed object can only be changed
     * during a write transaction.
     */
    public void updateDevName(String userName, String deviceSerial, final String newDeviceName) {
        final ObjEzvizDeviceInfo deviceInfo = queryOne(userName, deviceSerial);
        if (deviceInfo != null) {
            Realm mRealm = DBUtils.getRealm();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    deviceInfo.setDeviceName(newDeviceName);
                }
            });
            DBUtils.closeRealm(mRealm);
        }
    }

}
