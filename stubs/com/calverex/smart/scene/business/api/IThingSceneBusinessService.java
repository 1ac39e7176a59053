// Stand-in for the smart-home cloud SDK: the scene editor pages (add and edit open the plain editor page for a result).
package com.calverex.smart.scene.business.api;

import android.app.Activity;
import android.content.Intent;

import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.scene.edit.SceneEditActivity;

public interface IThingSceneBusinessService {
    void addScene(Activity activity, long homeId, int requestCode);

    void editScene(Activity activity, long homeId, SceneBean sceneBean, int requestCode);

    void onDestroy();

    class Default implements IThingSceneBusinessService {
        public void addScene(Activity activity, long homeId, int requestCode) {
            activity.startActivityForResult(new Intent(activity, SceneEditActivity.class).putExtra("homeId", homeId), requestCode);
        }

        public void editScene(Activity activity, long homeId, SceneBean sceneBean, int requestCode) {
            activity.startActivityForResult(new Intent(activity, SceneEditActivity.class).putExtra("homeId", homeId)
                    .putExtra("sceneBean", sceneBean), requestCode);
        }

        public void onDestroy() { }
    }
}
