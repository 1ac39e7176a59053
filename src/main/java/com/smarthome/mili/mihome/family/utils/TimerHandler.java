/*
 * Runs either a one-second tick timer or a single delayed timeout on the calling thread's Looper,
 * reporting to callbacks held weakly. startTimer picks the mode only by whether a TimeOutCallBack
 * reference was set: if so it posts itself and run() fires after mTimeOut milliseconds; otherwise
 * message 0 carries milliseconds in arg1 and handleMessage reports whole seconds, re-sending
 * itself each second until the limit. Configure before startTimer; endTimer cancels the current
 * mode's work, and destroy cancels everything.
 */
package com.smarthome.mili.mihome.family.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class TimerHandler extends Handler implements Runnable {

    public interface TimeOutCallBack {
        void timeOut();
    }

    public interface TimerCallBack extends TimeOutCallBack {
        void currentTime(int timer);
    }

    /**
     * Limit in milliseconds; counting down starts arg1 here.
     */
    private int mTimeOut = 8000;

    private boolean mIsTimerToZero = false;

    /**
     * Weak, so once a listener is collected ticks stop rescheduling and run() does nothing.
     */
    private WeakReference<TimeOutCallBack> mTimeOutCallBack;

    private WeakReference<TimerCallBack> mTimerCallBack;

    public TimerHandler() {
        super(Looper.myLooper());
    }

    public TimerHandler(TimeOutCallBack callback) {
        this();
        mTimeOutCallBack = new WeakReference<>(callback);
    }

    public TimerHandler(TimerCallBack callback) {
        this();
        mTimerCallBack = new WeakReference<>(callback);
    }


    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 0) {
            if (mIsTimerToZero) {
                // Counting down with 8000: arg1 8000, 7000 through 0 report 8 to 0, and arg1 0
                // also triggers timeOut.
                if (msg.arg1 < 1) {
                    //计时结束，执行回调
                    if (mTimerCallBack != null && mTimerCallBack.get() != null) {
                        // Integer division truncates, so a limit of 2500 reports 2, 1, 0, then 0
                        // again at arg1 -500.
                        mTimerCallBack.get().currentTime(msg.arg1 / 1000);
                        mTimerCallBack.get().timeOut();
                    }
                } else {
                    //计时未结束，执行计时回调，并通知计时器
                    if (mTimerCallBack != null && mTimerCallBack.get() != null) {
                        mTimerCallBack.get().currentTime(msg.arg1 / 1000);
                        // The next tick is sent only while the callback is alive, so a collected
                        // listener ends the chain.
                        Message message = Message.obtain();
                        message.what = 0;
                        message.arg1 = msg.arg1 - 1000;
                        sendMessageDelayed(message, 1000);
                    }
                }
            } else {
                // Counting up with 8000: arg1 1000 to 8000 report 1 to 8, then 9000 exceeds it,
                // reports 9 and calls timeOut.
                if (msg.arg1 > mTimeOut) {
                    //计时结束，执行回调
                    if (mTimerCallBack != null && mTimerCallBack.get() != null) {
                        mTimerCallBack.get().currentTime(msg.arg1 / 1000);
                        mTimerCallBack.get().timeOut();
                    }
                } else {
                    //计时未结束，执行计时回调，并通知计时器
                    if (mTimerCallBack != null && mTimerCallBack.get() != null) {
                        mTimerCallBack.get().currentTime(msg.arg1 / 1000);
                        Message message = Message.obtain();
                        message.what = 0;
                        message.arg1 = msg.arg1 + 1000;
                        sendMessageDelayed(message, 1000);
                    }
                }
            }
        }
    }


    @Override
    public void run() {
        if (mTimeOutCallBack != null && mTimeOutCallBack.get() != null) {
            mTimeOutCallBack.get().timeOut();
        }
    }

    /**
     * 开始计时，默认从0开始计时，总时长为mTimeOut
     */
    public void startTimer() {
        // The first tick arrives after one second, so counting up first reports 1.
        if (mTimeOutCallBack == null) {
            Message message = Message.obtain();
            message.what = 0;
            if (mIsTimerToZero) {
                message.arg1 = mTimeOut;
            } else {
                message.arg1 = 1000;
            }
            sendMessageDelayed(message, 1000); //1秒后，开始计时
        } else {
            // mTimeOut is read here, so later setTimeOut calls do not move this pending timeout.
            postDelayed(this, mTimeOut);
        }
    }

    /**
     * 结束计时，释放发送的消息
     */
    public void endTimer() {
        // Each branch cancels only its own kind of pending work; startTimer cancels nothing, so
        // call this before restarting.
        if (mTimeOutCallBack == null) {
            removeMessages(0);
        } else {
            removeCallbacks(this);
        }
    }

    /**
     * Counting down reads this only at startTimer; counting up compares against it on every tick.
     */
    public void setTimeOut(int timeOut) {
        mTimeOut = timeOut;
    }

    public int getTimeOut() {
        return mTimeOut;
    }

    public boolean isTimerToZero() {
        return mIsTimerToZero;
    }

    public void setIsTimerToZero(boolean isTimerToZero) {
        this.mIsTimerToZero = isTimerToZero;
    }

    /**
     * Switches startTimer and endTimer to single-timeout mode, even if a TimerCallBack is also
     * set.
     */
    public void setTimeOutCallback(TimeOutCallBack timeOut) {
        mTimeOutCallBack = new WeakReference<>(timeOut);
    }

    public void setTimerCallback(TimerCallBack timeOut) {
        mTimerCallBack = new WeakReference<>(timeOut);
    }

    public void destroy() {
        // A null token removes all pending ticks and the posted run().
        removeCallbacksAndMessages(null);
        mTimeOutCallBack = null;
        mTimerCallBack = null;
    }

}
