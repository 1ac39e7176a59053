/*
 * Shows short or long toasts centered or at the default bottom position. A single static Toast is
 * kept so that each new message cancels the one still on screen before replacing it.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    // 获取当前toast实例
    private static Toast mToast = null;

    /**
     * Does nothing; every show method takes its own Context instead.
     */
    public static void init(Context context) {
    }

    /**
     * 中间短toast
     *
     * @param msg
     */
    public static void showHintInContentShort(Context context,String msg) {
        // Cancelling first keeps at most one toast from these helpers visible, so quick repeated
        // calls replace the previous message instead of queueing.
        cancel();
        // Created with empty text and filled by setText afterwards; setText works only on toasts
        // built by makeText.
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 中间长toast
     * @param msg
     */
    public static void showHintInContentlong(Context context,String msg) {
        cancel();
        mToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 底部短toast
     *
     * @param msg 要展示的提示语
     */
    public static void showHintInBottomShot(Context context,String msg) {
        cancel();
        // No gravity is set here, so the system default position is used.
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 底部长toast
     *
     * @param msg 要展示的提示语
     */
    public static void showHintInBottomLong(Context context,String msg) {
        cancel();
        mToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 取消当前toast
     */
    private static void cancel() {
        // Clearing the field after cancel means a later cancel with no toast shown does nothing.
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
