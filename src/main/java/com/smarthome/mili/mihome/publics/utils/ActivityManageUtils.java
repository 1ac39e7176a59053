/*
 * Keeps the stack of open activities (each BaseActivity adds itself on create and removes itself on
 * destroy), answers whether an activity of a given simple class name is open or on top, and closes
 * them all on exit. Foreground state comes from ActivityLifecycleObserver.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.app.Activity;
import android.content.Context;

import com.pritatec.smartapp.main.app.ActivityLifecycleObserver;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityManageUtils {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final ActivityManageUtils instance = new ActivityManageUtils();

    private ActivityManageUtils() {
    }

    public static ActivityManageUtils getAppManager() {
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Removes the activity from the stack and finishes it if it is still running (not when called
     * from its own onDestroy).
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public synchronized boolean isStackActivity(String simpleName) {
        for (Activity activity : activityStack) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every activity in the stack; the process itself keeps running.
     */
    public synchronized void AppExit(Context context) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public static boolean isAppOnForeground(Context context) {
        return !ActivityLifecycleObserver.isBackground();
    }

    /**
     * True when the app is in front and its top activity's simple class name is className.
     */
    public static boolean isForeground(Context context, String className) {
        Activity current = ActivityLifecycleObserver.getCurrentActivity();
        return isAppOnForeground(context) && current != null
                && current.getClass().getSimpleName().equals(className);
    }
}
