/*
 * Tracks the app's foreground activity and whether the app is in the background, so any code can
 * look them up statically. register() installs one shared observer on the Application. The
 * lifecycle callbacks then keep a weak reference to the latest created, started or resumed
 * activity and flip the background flag. Both static getters read that shared state and return the
 * defaults null and true until register() has been called.
 */
package com.pritatec.smartapp.widget.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 全局Activity生命周期管理器
 */
public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    private static final Logger LOGGER = LoggerFactory.getLogger("ActivityLifecycle");

    /**
     * The single instance, set once by register() and never cleared.
     */
    private static ActivityLifecycleObserver observer;

    /**
     * Double-checked so only the first call creates and registers the observer; later calls, even
     * with another Application, do nothing.
     */
    public static void register(Application application) {
        if (observer == null) {
            synchronized (ActivityLifecycleObserver.class) {
                if (observer == null) {
                    observer = new ActivityLifecycleObserver();
                    application.registerActivityLifecycleCallbacks(observer);
                }
            }
        }
    }

    public static Activity getCurrentActivity() {
        if (observer == null) return null;
        if (observer.currentActivityRef == null) {
            return null;
        }
        return observer.currentActivityRef.get();
    }

    public static boolean isBackground() {
        if (observer == null) return true;
        return observer.isBackground;
    }

    /**
     * Weak, so a finished activity can still be collected; get() then returns null and
     * getCurrentActivity() reports no activity.
     */
    private volatile WeakReference<Activity> currentActivityRef;

    private volatile boolean isBackground = true;

    private ActivityLifecycleObserver() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LOGGER.trace("{}--->>>onCreated", activity);
        currentActivityRef = new WeakReference<>(activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        LOGGER.trace("{}--->>>onStarted", activity);

        // Only a different activity replaces the reference; an activity already stored by
        // onActivityCreated keeps the existing one.
        if (!activity.equals(currentActivityRef.get())) {
            currentActivityRef = new WeakReference<>(activity);
        }
        isBackground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LOGGER.trace("{}--->>>onResumed", activity);
        if (!activity.equals(currentActivityRef.get())) {
            currentActivityRef = new WeakReference<>(activity);
        }
        isBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LOGGER.trace("{}--->>>onPaused", activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LOGGER.trace("{}--->>>onStopped", activity);

        // Only stopping the current activity marks the app as background. When A opens B, B is
        // started and resumed first and becomes current, so A's later stop leaves the flag false.
        if (activity.equals(currentActivityRef.get())) {
            isBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LOGGER.trace("{}--->>>onDestroyed", activity);
    }
}
