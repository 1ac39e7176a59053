/*
 * Logs the current user out of the Tuya and MiLink services and cancels MiLink device
 * subscriptions. It then updates the stored user record and opens LoginActivity, finishing the
 * calling activity.
 */
package com.pritatec.smartapp.main.app;

import android.app.Activity;
import android.content.Intent;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.tuya.TyLoginManager;
import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.publics.activity.MainActivityBase;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DongHttpCallbackHelp;

/**
 * 用户帐号管理器
 */
public class AccountManager {

	/**
	 * 退出登录, 跳转到登录页面
 	 */
	public static void logout(Activity activity) {
		TyLoginManager.getInstance().handleLogOut();
		MiLinkSuperApi.requestUserLogout();
		MiLinkSuperApi.requestUnSubscribeDevice();
		// The stored record is found by the cached user name. It is used without a null check, so
		// a record must exist for that name.
		ObjUser objUser = SQLiteHelpers.getUserOne(activity, UserCache.getUserName());
		// Dong push removal runs only for users whose commType is 1.
		if(objUser.isCommType() == 1){
			DongHttpCallbackHelp.setDongDongPushDel();
		}
		// The changed exit flag only persists through the updateUserFamily call that follows.
		objUser.setInitiativeExit(0);
		SQLiteHelpers.updateUserFamily(activity, objUser);

		Intent intent = new Intent();// 创建Intent对象
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.setClass(activity, LoginActivity.class);
		// These static flags are set before the login screen starts, so it reads the new values.
		MainActivityBase.isRequest = false;
		MyApplication.isShowLoginOutAc = true;
		activity.startActivity(intent);
		activity.finish();
	}
}
