// Stand-in for the smart-home cloud SDK: one scene or automation.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingHomeScene {
    void executeScene(IResultCallback callback);

    void deleteScene(IResultCallback callback);

    void modifyScene(SceneBean sceneBean, IThingResultCallback<SceneBean> callback);

    void enableScene(String sceneId, IResultCallback callback);

    void disableScene(String sceneId, IResultCallback callback);
}
