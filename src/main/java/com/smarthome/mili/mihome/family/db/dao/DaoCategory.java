/*
 * Stores and reads category records in the local Realm database for the user whose name the
 * constructor takes from the user cache. Writes go through copyToRealmOrUpdate, and deletions
 * clear either all of a user's categories or only one room's. Queries copy results into unmanaged
 * objects with createNewObj before the Realm is closed, so callers get plain objects that outlive
 * it.
 */
package com.smarthome.mili.mihome.family.db.dao;

import android.content.Context;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.family.db.entity.ObjCategoryType;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: DAO分类设计 使用realm提供方法接口
 */
public class DaoCategory {
    /**
     * Static as in DaoArea: it is shared by all DaoCategory instances, and each construction
     * replaces it.
     */
    private static String userName;
    private RealmAsyncTask realmAsyncTask;

    //region 内部方法

    public DaoCategory(Context context) {
        userName = UserCache.getUserName();
    }

    /**
     * 将查询到的结果复制到新的对象，再返回用户
     *
     * @param objCategoryType
     */
    private ObjCategoryType createNewObj(ObjCategoryType objCategoryType) {
        // Arguments follow the constructor order userName, id, roomid, name, taken from the
        // managed record.
        return new ObjCategoryType(objCategoryType.getUserName(), objCategoryType.getId(), objCategoryType.getRoomid(), objCategoryType.getName());
    }

    //endregion

    //region 插入

    public void insertOrUpdate(ObjCategoryType objCategoryType) {
        final ObjCategoryType obj = objCategoryType;
        Realm realm = DBUtils.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Requires ObjCategoryType to declare a primary key; a row with the same key is
                // replaced rather than duplicated.
                ObjCategoryType newObj = realm.copyToRealmOrUpdate(obj);
            }
        });
        DBUtils.closeRealm(realm);
    }

    //endregion

    //region 删除


    /**
     * 同步方式删除数据，这是事务阻塞型
     */
    public void deleteSyn() {
        Realm realm = DBUtils.getRealm();
        // Deletes every category of the current user across all rooms; the query runs outside the
        // transaction and the delete inside it.
        final RealmResults<ObjCategoryType> results = realm.where(ObjCategoryType.class).equalTo("userName", userName).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });

        DBUtils.closeRealm(realm);
    }

    /**
     * 同步方式删除数据，这是事务阻塞型
     *
     * @param roomId
     */
    public void deleteSynForRoomId(long roomId) {
        Realm realm = DBUtils.getRealm();
        final RealmResults<ObjCategoryType> results = realm.where(ObjCategoryType.class).equalTo("userName", userName).equalTo("roomid", roomId).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });

        DBUtils.closeRealm(realm);
    }


    //endregion

    //region 查询


    /**
     * 同步方式
     * 查询单个数据
     *
     * @param id
     */
    public ObjCategoryType queryOneSyn(Long id) {
        Realm realm = DBUtils.getRealm();
        // The id argument is compared, as text, with the record id (a String), so this returns
        // that category for the current user, or null if there is none.
        ObjCategoryType result = realm.where(ObjCategoryType.class).equalTo("id", String.valueOf(id)).equalTo("userName", userName).findFirst();
        ObjCategoryType newObj = result != null ? createNewObj(result) : null;
        DBUtils.closeRealm(realm);
        return newObj;
    }

    /**
     * 同步方式
     * 查询所有数据
     */
    public List<ObjCategoryType> queryAllForRoomId(long roomId) {
        Realm realm = DBUtils.getRealm();
        List<ObjCategoryType> list = new ArrayList<>();
        // Sorted ascending by id; copies are made before the Realm closes, and an empty room gives
        // an empty list.
        RealmResults<ObjCategoryType> result = realm.where(ObjCategoryType.class).equalTo("roomid", roomId).equalTo("userName", userName).findAll().sort("id");
        for (int i = 0; i < result.size(); i++) {
            ObjCategoryType objCategoryType = result.get(i);
            if (objCategoryType != null)
                list.add(createNewObj(objCategoryType));
        }
        DBUtils.closeRealm(realm);
        return list;
    }

    //endregion
}
