/*
 * Shows, hides or toggles the soft keyboard through InputMethodManager, either for a given view or
 * for whichever view has focus in an activity.
 */
package com.pritatec.smartapp.widget.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public final class KeyboardUtils {

    /**
     * view显示软键盘
     *
     * @param v 需要获取焦点的控件
     */
    public static void show(View v) {
        Context context = v.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The keyboard is requested only if the view actually takes focus; a view that cannot
            // be focused gets no keyboard.
            if (v.requestFocus()) {
                inputMethodManager.showSoftInput(v, 0);
            }
        }
    }

    /**
     * activity显示软键盘
     */
    public static void show(Activity activity) {
        // Does nothing when no view in the activity has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            show(view);
        }
    }

    /**
     * 隐藏活动中的输入法
     */
    public static void hide(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            View view = activity.getCurrentFocus();
            // When no view has focus, a null window token is passed instead of skipping the call.
            inputMethodManager.hideSoftInputFromWindow(view == null ? null : view.getWindowToken(), 0);
        }
    }

    /**
     * 切换活动中输入法的显示状态
     */
    public static void toggle(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            View view = activity.getCurrentFocus();
            // Uses the same focused-view token rule as hide(); no extra flags are set.
            inputMethodManager.toggleSoftInputFromWindow(view == null ? null : view.getWindowToken(), 0, 0);
        }
    }
}
