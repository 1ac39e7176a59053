/*
 * Background thread that precomputes 801 infrared code strings for an air conditioner by stepping
 * a KKACMatchManager through its states and reading getACKeyIr after each step. run walks the
 * indices 0 to 800 in order. Each index changes the manager relative to the one before, so that
 * order is required, and mCurrTemp, mCurrWindSpeed and mCurrWindDir carry state between steps and
 * into countIrIndex. When finished, run sets a synchronized flag, calls the listener on this
 * thread, and drops the manager and the listener.
 */
package com.smarthome.mili.mihome.family.bean;

import com.elmevik.infrared.KKACMatchManager;
import com.elmevik.infrared.utils.DeviceUtils;

import java.lang.ref.WeakReference;

/**
 * 空调红外资源处理类
 */

public class ACHelper extends Thread {
    private KKACMatchManager mKKACMatchManager;
    /**
     * Weak, so this thread does not keep the callback's owner alive; if it has been cleared by the
     * end of run, loadSuccess is never called and isLoadSuccess stays false.
     */
    private WeakReference<LoadStatusCallBack> mListener;


    private boolean mIsLoadSuccess;
    private String[] mInfraredCodeArray;
    private int[] mIrIndex;

    private int mMinTemp;
    private int mMaxTemp;
    private int mCurrTemp;
    private int mCurrWindSpeed;
    private int mCurrWindDir;

    public interface LoadStatusCallBack {
        void loadSuccess();
    }

    public ACHelper(KKACMatchManager KKACMatchManager, LoadStatusCallBack listener) {
        this.mKKACMatchManager = KKACMatchManager;
        mListener = new WeakReference<>(listener);
        if (mKKACMatchManager.getPowerState() == 1) {
            mKKACMatchManager.changePowerState();
        }
    }


    @Override
    public void run() {
        mInfraredCodeArray = new String[801];
        mIrIndex = new int[801];
        // Each slot i gets both its code and the index that countIrIndex rebuilds, model*400 +
        // tempStep*16 + windSpeed*4 + windDir, with slot 800 handled separately.
        for (int i = 0; i < 801; i++) {
            mInfraredCodeArray[i] = composeInfraredCode(i);
            mIrIndex[i] = countIrIndex(i);
        }
        LoadStatusCallBack listener = mListener != null ? mListener.get() : null;
        if (listener != null) {
            synchronized (this) {
                mIsLoadSuccess = true;
            }
            listener.loadSuccess();
        }
        mKKACMatchManager = null;
        mListener = null;
    }

    private String composeInfraredCode(int index) {
        if (index == 800) {
            if (mKKACMatchManager.getPowerState() == 0) {
                mKKACMatchManager.changeACTargetModel(0);
                mKKACMatchManager.changePowerState();
            }
            return DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr());
        }
        // Only indices 0 and 400 reset the mode and state; every other index applies temperature,
        // then wind speed, then wind direction.
        boolean isModeChange = setACMode(index);
        if (!isModeChange) {
            setACTemp(index);
            setACWindSpeed(index);
            setACWindDir(index);
        }

        return DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr());
    }

    private boolean setACMode(int index) {
        // Fires at 0 and 400 only, since index 800 returns earlier, giving model 0 and then model
        // 1; a model the manager does not contain falls back to 0.
        if (index % 400 == 0) {
            int model = index / 400;
            switch (model) {
                case 1:
                    model = 1;
                    break;
                default:
                    model = 0;
                    break;
            }
            if (mKKACMatchManager.isContainsTargetModel(model)) {
                mKKACMatchManager.changeACTargetModel(model);
            } else {
                mKKACMatchManager.changeACTargetModel(0);
            }
            //设置温度
            mMinTemp = mKKACMatchManager.getMinTemp();
            mMaxTemp = mKKACMatchManager.getMaxTemp();
            mCurrTemp = 11;
            int curTemp = mKKACMatchManager.getCurTemp();
            // Calls decreaseTmp curTemp - mMinTemp + 1 times (for example 6 times from 21 with a
            // minimum of 16) to drive the temperature to its lower bound; mCurrTemp restarts at
            // 11, so mCurrTemp - 11 counts temperature steps.
            for (int i = curTemp; i >= mMinTemp; i--) {
                mKKACMatchManager.decreaseTmp();
            }
            //设置风速
            changeWindSpeed(1);
            mCurrWindSpeed = 0;
            //设置风向
            mCurrWindDir = 0;
            return true;
        }
        return false;
    }

    private void setACTemp(int index) {
        // Steps once every 16 indices (16, 32, and so on). At or below the minimum it pins the
        // minimum, above the maximum up to 35 it pins the maximum, and otherwise it calls
        // increaseTmp.
        if (index % 16 == 0) {
            if (mCurrTemp <= mMinTemp) {
                mKKACMatchManager.setTargetTemp(mMinTemp);
            } else {
                if (mCurrTemp > mMaxTemp && mCurrTemp <= 35) {
                    mKKACMatchManager.setTargetTemp(mMaxTemp);
                } else {
                    mKKACMatchManager.increaseTmp();
                }
            }
            mCurrTemp++;
        }

    }

    private void setACWindSpeed(int index) {
        // Within each block of 16, wind speed changes every 4 indices; manager speeds 1, 2, 3 and
        // 0 are recorded as 0, 1, 2 and 3 for countIrIndex.
        switch (index % 16) {
            case 0:
                changeWindSpeed(1);
                mCurrWindSpeed = 0;
                break;
            case 4:
                changeWindSpeed(2);
                mCurrWindSpeed = 1;
                break;
            case 8:
                changeWindSpeed(3);
                mCurrWindSpeed = 2;
                break;
            case 12:
                changeWindSpeed(0);
                mCurrWindSpeed = 3;
                break;
        }
    }

    private void changeWindSpeed(int targetWindSpeed) {
        int i = 0;
        // Capped at 4 presses, so a target the manager never reports cannot loop forever.
        while (mKKACMatchManager.getCurWindSpeed() != targetWindSpeed && i < 4) {
            mKKACMatchManager.changeWindSpeed();
            i++;
        }
    }

    private void setACWindDir(int index) {
        // Only records the direction for countIrIndex; the manager itself is not changed.
        switch (index % 4) {
            case 0:
                mCurrWindDir = 0;
                break;
            case 1:
                mCurrWindDir = 1;
                break;
            case 2:
                mCurrWindDir = 2;
                break;
            case 3:
                mCurrWindDir = 3;
                break;
        }
    }

    private int countIrIndex(int index) {
        int model = 0;
        if (index < 400) {
            model = 0;
        } else if (index >= 400 && index < 800) {
            model = 1;
        }
        if (index < 800) {
            int temp = mCurrTemp;
            // Strictly between min and max, the manager's own temperature is used; at or beyond
            // either bound, the counter mCurrTemp is used.
            if (mCurrTemp > mMinTemp && mCurrTemp < mMaxTemp) {
                temp = mKKACMatchManager.getCurTemp();
            }
            temp -= 11;
            // Example, index 421: model 1, one temperature step at 416 makes mCurrTemp 12, speed 1
            // was set at 420, and dir is 421 % 4 = 1, so the result is 400 + 16 + 4 + 1 = 421.
            return model * 400 + temp * 16 + mCurrWindSpeed * 4 + mCurrWindDir;
        } else {
            return 804;
        }

    }

    public int[] getIrIndex() {
        return mIrIndex;
    }

    /**
     * Callers should read the arrays only after this returns true; they are null before run starts
     * and still filling while it runs.
     */
    public synchronized boolean isLoadSuccess() {
        return mIsLoadSuccess;
    }

    public String[] getInfraredCodeArray() {
        return mInfraredCodeArray;
    }
}
