/*
 * One-shot countdown: start() waits the given milliseconds on the calling thread's looper and then
 * calls the listener once.
 */
package com.smarthome.mili.mihome.family.utils.helputils;

import android.os.CountDownTimer;

public class TimeCountHelp extends CountDownTimer {

    public interface TimeCountFinishListion {
        void onTimeCountFinishListion();
    }

    private final TimeCountFinishListion mListion;

    public TimeCountHelp(long millis, TimeCountFinishListion listion) {
        super(millis, millis);
        mListion = listion;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (mListion != null) {
            mListion.onTimeCountFinishListion();
        }
    }
}
