/*
 * Scenes: the cloud records (scene, photo, actions, common scenes) through ApiAction, and the same
 * scene changes sent to the gateways through MiDeviceCommImpl without waiting for them. A scene's
 * cloud id is SceneEntity.getId(); on the gateways it is its scene index. Cloud actions carry the
 * generic command of an ActionObjEntity, the gateways get its device form (getIdForDev,
 * getActionForDev). The cloud answer reaches the matching callback.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.entity.ActionCloudEntity;
import com.pritatec.milink.https.entity.ActionObjEntity;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.milink.https.entity.SceneEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * 场景管理
 */
public class MiLinkSuperScene {

    /**
     * Target for every scene answer. setCallback replaces it, and answers read it only through
     * mSource.
     */
    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;
    /**
     * The lambda reads the field at answer time, so ResultListener sees the callback that is
     * current when the cloud replies; a null callback drops the answer.
     */
    private final ResultListener.Source mSource = () -> mMiLinkCallback;

    MiLinkSuperScene(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * 新增用户场景
     *
     * @param sceneIndex 场景序号
     */
    int requestAddUserSceneSuper(long roomId, int sceneIndex, String name) {
        // The gateway command goes out first and is not awaited. Nothing here undoes it if the
        // cloud add later fails, so the gateway and the cloud can hold different scene lists.
        MiDeviceCommImpl.getInstance().sceneAdd(sceneIndex, name, null);
        // name fills both the name and the description positions. The data listener turns a
        // success with no SceneEntity into Error_Code_1.
        ApiAction.actionSceneAddUserSceneSuper(roomId, sceneIndex, name, name,
                ResultListener.data(mSource, (cb, code, data) -> cb.onAddUserScene(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestModfiyUserSceneSuper(SceneEntity scene) {
        // Gateways are addressed by scene index and the cloud by getId, so both must be set on the
        // entity passed in.
        MiDeviceCommImpl.getInstance().sceneUpdate(scene.getScene_index(), scene.getName(), null);
        ApiAction.actionSceneModifyUserSceneSuper(scene.getId(), scene.getName(), scene.getDesc(),
                ResultListener.of(mSource, (cb, code, data) -> cb.onModfiyUserScene(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestDelUserSceneSuper(SceneEntity scene) {
        MiDeviceCommImpl.getInstance().sceneDel(scene.getScene_index(), null);
        ApiAction.actionSceneDeleteUserSceneSuper(scene.getId(),
                ResultListener.of(mSource, (cb, code, data) -> cb.onDelUserScene(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param strImg 图片路径
     */
    int requestScenePhotoUploadSuper(SceneEntity scene, String strImg) {
        // Only the cloud gets the photo: strImg goes to ApiAction as given, and no gateway command
        // is sent.
        ApiAction.actionScenePhotoUploadSuper(scene.getId(), strImg,
                ResultListener.of(mSource, (cb, code, data) -> cb.onScenePhotoUpload(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestQueryUserSceneSuper(long roomId) {
        ApiAction.actionSceneQueryUserSceneSuper(roomId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryUserScene(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestAddUserSceneActionSuper(SceneEntity scene, ActionObjEntity action) {
        // Wraps the single action in a one-element list so it takes the same gateway-then-cloud
        // path as the list form.
        return requestAddUserSceneActionSuper(scene, Collections.singletonList(action));
    }

    int requestAddUserSceneActionSuper(SceneEntity scene, List<ActionObjEntity> actions) {
        List<ActionCloudEntity> cloudActions = new ArrayList<>();
        // Each action yields one gateway command and one cloud copy. An empty list sends no
        // gateway command but still calls the cloud with an empty list; a null list throws before
        // any call.
        for (ActionObjEntity action : actions) {
            MiDeviceCommImpl.getInstance().sceneSetDev(scene.getScene_index(), action.getIdForDev(), action.getActionForDev(), null);
            // The cloud copy takes eight fields of the action, its generic form. The gateway
            // command above used the device form from getIdForDev and getActionForDev instead.
            ActionCloudEntity cloud = new ActionCloudEntity();
            cloud.setDevid(action.getDevid());
            cloud.setId(action.getId());
            cloud.setName(action.getName());
            cloud.setType(action.getType());
            cloud.setValtype(action.getValtype());
            cloud.setKey(action.getKey());
            cloud.setValue(action.getValue());
            cloud.setDelay(action.getDelay());
            cloudActions.add(cloud);
        }
        // One cloud call carries all the actions after every gateway command has been queued, so
        // the callback fires once for the batch, not once per action.
        ApiAction.actionSceneUpdateUserSceneActionSuper(scene.getId(), cloudActions,
                ResultListener.of(mSource, (cb, code, data) -> cb.onAddUserSceneAction(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 清空场景动作，actions为网关上需要移除的动作
     */
    int requestClearUserSceneActionSuper(SceneEntity scene, List<ActionObjEntity> actions) {
        // actions only lists what to remove from the gateway. A null list skips the gateway step,
        // and the cloud clear still runs.
        if (actions != null) {
            for (ActionObjEntity action : actions) {
                MiDeviceCommImpl.getInstance().sceneDelDev(scene.getScene_index(), action.getIdForDev(), null);
            }
        }
        // The cloud call takes only the scene id, so it clears the scene's actions whatever the
        // list held.
        ApiAction.actionSceneCleanUserSceneActionSuper(scene.getId(),
                ResultListener.of(mSource, (cb, code, data) -> cb.onClearUserSceneAction(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestQueryUserSceneAcitonSuper(SceneEntity scene) {
        ApiAction.actionSceneQueryUserSceneActionSuper(scene.getId(),
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryUserSceneAciton(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestDelUserSceneActionSuper(SceneEntity scene, ActionObjEntity action) {
        return requestDelUserSceneActionSuper(scene, Collections.singletonList(action));
    }

    int requestDelUserSceneActionSuper(SceneEntity scene, List<ActionObjEntity> actions) {
        // Unlike the clear method, a null list here throws NullPointerException before any gateway
        // or cloud call.
        for (ActionObjEntity action : actions) {
            MiDeviceCommImpl.getInstance().sceneDelDev(scene.getScene_index(), action.getIdForDev(), null);
        }
        // The cloud receives the original ActionObjEntity list, not ActionCloudEntity copies like
        // those built when adding.
        ApiAction.actionSceneDeleteUserSceneActionSuper(scene.getId(), actions,
                ResultListener.of(mSource, (cb, code, data) -> cb.onDelUserSceneAction(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestQueryCommonSceneSuper(long roomId) {
        // Common scenes are queried per room; a success with no list is reported as Error_Code_1.
        ApiAction.actionSceneQueryCommonSceneSuper(roomId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryCommonScene(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestAddCommonSceneSuper(CommonObjEntity common) {
        // Common-scene changes touch only the cloud; no gateway command is sent.
        ApiAction.actionSceneAddCommonSceneSuper(common,
                ResultListener.of(mSource, (cb, code, data) -> cb.onAddCommonScene(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestDeleteCommonSceneSuper(CommonObjEntity common) {
        ApiAction.actionSceneDeleteCommonSceneSuper(common,
                ResultListener.of(mSource, (cb, code, data) -> cb.onDeleteCommonScene(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param endpointId 端点ID
     */
    int requestSceneQueryEndpointRelationSuper(String endpointId) {
        // Looks up relations by endpoint id; the data listener reports a missing list as
        // Error_Code_1.
        ApiAction.actionSceneQueryEndpointRelationSuper(endpointId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryEndpointRelationScene(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }
}
