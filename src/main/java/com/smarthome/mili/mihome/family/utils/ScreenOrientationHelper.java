/*
 * Orientation control for the video screens. landscape() and portrait() force a direction (the
 * full-screen button); once sensor following is enabled, turning the phone switches the direction
 * too, except that after a forced change the sensor is ignored until the phone is held the forced
 * way, so the button is not undone at once. postOnStop stops listening. The screens react to the
 * change in onConfigurationChanged. The full-screen button is owned by the caller.
 */
package com.smarthome.mili.mihome.family.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.videogo.widget.CheckTextButton;

public class ScreenOrientationHelper {

    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private boolean mLandscape;
    private boolean mFollowSensor = true;

    public ScreenOrientationHelper(Activity activity, CheckTextButton fullScreenButton) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean held;
                if ((degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300)) {
                    held = true;
                } else if (degrees < 30 || degrees > 330) {
                    held = false;
                } else {
                    return;
                }
                if (!mFollowSensor) {
                    mFollowSensor = held == mLandscape;
                } else if (held != mLandscape) {
                    apply(held);
                }
            }
        };
    }

    public void enableSensorOrientation() {
        if (mListener.canDetectOrientation()) {
            mListener.enable();
        }
    }

    public void landscape() {
        mFollowSensor = false;
        apply(true);
    }

    public void portrait() {
        mFollowSensor = false;
        apply(false);
    }

    public void postOnStop() {
        mListener.disable();
    }

    private void apply(boolean landscape) {
        mLandscape = landscape;
        mActivity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
