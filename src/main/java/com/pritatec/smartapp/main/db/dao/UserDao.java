/*
 * Reads and writes ObjUser records in Realm, matched by the userName field. Inserts, deletes and
 * single lookups go through RealmUtils. The two update methods run a transaction that copies one
 * group of selection fields from a passed-in user onto the stored record with the same name.
 * queryForLastTime opens the default Realm itself to find the most recent login.
 */
package com.pritatec.smartapp.main.db.dao;

import android.content.Context;

import com.pritatec.smartapp.widget.utils.RealmUtils;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * 描述: 用户实体数据处理类
 */
public class UserDao {

    /**
     * The context is neither kept nor used.
     */
    public UserDao(Context context) {
    }

    public void insertOrUpdate(ObjUser user) {
        RealmUtils.insertOrUpdate(user);
    }

    public void deleteByName(String userName) {
        RealmUtils.deleteFirst(ObjUser.class, "userName", userName);
    }

    /***
     * 更新已存用户的家庭选择信息
     */
    public void updateUserFamily(final ObjUser user) {
        RealmUtils.executeTransaction(realm -> {
            ObjUser records = realm.where(ObjUser.class).equalTo("userName", user.getUsername()).findFirst();
            // If no record matches, the update is skipped and nothing is inserted.
            if (records != null) {
                records.setSeleteAreaid(user.getSeleteAreaid());
                records.setSeleteRoomid(user.getSeleteRoomid());
                records.setSeleteDevicetype(user.getSeleteDevicetype());
                records.setExpand(user.getExpand());
                records.setInitiativeExit(user.getInitiativeExit());
            }
        });
    }

    /***
     * 更新已存用户的社区选择信息
     */
    public void updateUserCommunity(final ObjUser user) {
        RealmUtils.executeTransaction(realm -> {
            ObjUser records = realm.where(ObjUser.class).equalTo("userName", user.getUsername()).findFirst();
            // Only the community, activity and comm-type fields change here; the family fields set
            // by updateUserFamily are left as stored.
            if (records != null) {
                records.setSeleteCommunityid(user.getSeleteCommunityid());
                records.setSeleteActivity(user.getSeleteActivity());
                records.setIsCommType(user.isCommType());
            }
        });
    }

    // 根据用户名查用户实体
    public ObjUser queryByName(String userName) {
        return RealmUtils.queryFirst(ObjUser.class, "userName", userName);
    }

    // 根据最后登录时间查用户实体
    public ObjUser queryForLastTime() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The sort is by lastlogintime descending, so index 0 holds the latest login.
            RealmResults<ObjUser> resultAll = realm.where(ObjUser.class).sort("lastlogintime", Sort.DESCENDING).findAll();
            if (resultAll != null && resultAll.size() > 0) {
                // The detached copy stays readable after try-with-resources closes the Realm,
                // which a managed result would not.
                return realm.copyFromRealm(resultAll.get(0));
            }

            return null;
        }
    }

}
