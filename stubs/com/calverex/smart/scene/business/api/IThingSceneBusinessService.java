// Stand-in for the smart-home cloud SDK: the scene editor pages (not present here: opening them does nothing).
package com.calverex.smart.scene.business.api;

import android.app.Activity;

import com.calverex.smart.home.sdk.bean.scene.SceneBean;

public interface IThingSceneBusinessService {
    void addScene(Activity activity, long homeId, int requestCode);

    void editScene(Activity activity, long homeId, SceneBean sceneBean, int requestCode);

    void onDestroy();

    class Default implements IThingSceneBusinessService {
        public void addScene(Activity activity, long homeId, int requestCode) { }
        public void editScene(Activity activity, long homeId, SceneBean sceneBean, int requestCode) { }
        public void onDestroy() { }
    }
}
