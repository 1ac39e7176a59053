/*
 * Tracks the top activity and whether the app is in the foreground, using the Application
 * lifecycle callbacks. One registered instance holds this state, and the static getters read it.
 * When the app comes back to the foreground with Tuya push data pending, a doorbell push is posted
 * as a sticky event and any other type opens a push dialog.
 */
package com.pritatec.smartapp.main.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pritatec.smartapp.home.tuya.event.TyPushChangeEvent;
import com.pritatec.smartapp.home.tuya.push.TyPushDialogActivity;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activity 生命周期监听器
 */
public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

	private static final Logger LOGGER = LoggerFactory.getLogger("ActivityLifecycle");
	private static ActivityLifecycleObserver observer;

	/**
	 * A weak reference lets a finished activity be garbage collected. volatile makes writes from
	 * the callbacks visible to other threads that read it.
	 */
	private volatile WeakReference<Activity> currentActivityRef;
	/**
	 * Starts true, so the first activity start counts as coming to the foreground.
	 */
	private volatile boolean isBackground = true;

	/**
	 * 在 Application 的 onCreate 中调用注册方法
	 */
	public static void register(Application application) {
		// The check is repeated inside the lock, so two threads calling at once still register
		// only one callback.
		if(observer == null) {
			synchronized (ActivityLifecycleObserver.class) {
				if(observer == null) {
					observer = new ActivityLifecycleObserver();
					application.registerActivityLifecycleCallbacks(observer);
				}
			}
		}
	}

	/**
	 * 获取当前顶部的 Activity
	 */
	public static Activity getCurrentActivity() {
		// Returns null before register, before any activity is created, or after the tracked
		// activity has been collected.
		if(observer == null) return null;
		if(observer.currentActivityRef == null) return null;

		return observer.currentActivityRef.get();
	}

	/**
	 * 当前 APP 处于前台还是后台
	 */
	public static boolean isBackground() {
		// Before register runs, the app counts as in the background.
		return observer == null ? true : observer.isBackground;
	}

	private ActivityLifecycleObserver() {
		// do nothing
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		LOGGER.trace("{}--->>>onCreated", activity);
		// onCreated 方法一定先于 onStarted 执行
		currentActivityRef = new WeakReference<>(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		LOGGER.trace("{}--->>>onStarted", activity);
		if(!activity.equals(currentActivityRef.get())) {
			currentActivityRef = new WeakReference<>(activity);
		}
		// isBackground is still true here and is cleared only at the end of this method, so this
		// block runs only on a switch from background to foreground. It also needs pending push
		// data, an existing home or area, and no DialogLoginOutActivity on the stack.
		if (isBackground && MyApplication.tuYaPushData != null && (ConstantClass.isHomeExisted || ConstantClass.isAreaExisted)
				&& !ActivityManageUtils.getAppManager().isStackActivity("DialogLoginOutActivity")) {

			String type = Uri.parse(MyApplication.tuYaPushData).getQueryParameter("type");
			// A sticky post keeps the event for subscribers that register later. The pending data
			// is cleared only on this branch.
			if ("doorbell".equals(type)) {
				EventBus.getDefault().postSticky(new TyPushChangeEvent("doorbell", MyApplication.tuYaPushData));
				MyApplication.tuYaPushData = null;
			} else {
				Intent intent = new Intent(activity, TyPushDialogActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
		}
		isBackground = false;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		LOGGER.trace("{}--->>>onResumed", activity);
		if(!activity.equals(currentActivityRef.get())) {
			currentActivityRef = new WeakReference<>(activity);
		}
		isBackground = false;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		LOGGER.trace("{}--->>>onPaused", activity);
		// do nothing
	}

	@Override
	public void onActivityStopped(Activity activity) {
		LOGGER.trace("{}--->>>onStopped", activity);

		// 判断当前停止的Activity跟目前顶部的Activity是不是同一个
		if(activity.equals(currentActivityRef.get())) {
			isBackground = true;
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		// do nothing
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		LOGGER.trace("{}--->>>onDestroyed", activity);
		// do nothing
	}
}
