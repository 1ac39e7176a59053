// Stand-in for the smart-home cloud SDK: the scene condition services (not present here).
package com.calverex.smart.scene.business.util;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public class MicroServiceUtil {
    public interface ConditionService {
        void launchTimerOptionActivity(Activity activity, String loops, int effectiveType, ActivityResultLauncher<Intent> launcher);
    }

    public interface RnRouterService {
        void callbackFailure(String key);
    }

    public static ConditionService conditionService;
    public static RnRouterService rnRouterService, sceneRnRouterService;
}
