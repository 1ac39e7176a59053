/*
 * Scene helpers: the cloud SceneEntity for a stored scene, the icon of a scene index (1 going out,
 * 2 at home, 3 rest, 4 meeting, 5 dining, 6 economy, anything else the common icon), and the
 * code-533 EventSceneAction that a device control screen posts when it was opened to pick the
 * action of a scene or automation.
 */
package com.smarthome.mili.mihome.family.utils.helputils;

import com.pritatec.milink.https.entity.SceneEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.bean.EventSceneAction;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class SceneHelp {

    private static final int CODE_SCENE_ACTION = 533;

    /**
     * Copies every stored field into a request entity; null when there is no stored scene.
     */
    public static SceneEntity getSceneEntityFromObjScene(ObjScene objScene) {
        if (objScene == null) {
            return null;
        }
        SceneEntity entity = new SceneEntity();
        entity.setId(objScene.getSceneid());
        entity.setScene_index(objScene.getSceneindex());
        entity.setName(objScene.getName());
        entity.setRoom_uid(objScene.getRoomid());
        entity.setDesc(StringUtils.setString(objScene.getDesc(), objScene.getName()));
        entity.setPhoto(objScene.getPhotourl());
        entity.setPosition_index(objScene.getPosition_index());
        entity.setIs_collection(objScene.getComm());
        return entity;
    }

    public static int getSceneIcon(int sceneIndex) {
        switch (sceneIndex) {
            case 1:
                return R.drawable.icon_home_goout_select;
            case 2:
                return R.drawable.icon_home_athome_select;
            case 3:
                return R.drawable.icon_home_rest_select;
            case 4:
                return R.drawable.icon_home_scene_meat_select;
            case 5:
                return R.drawable.icon_home_scene_dining_select;
            case 6:
                return R.drawable.icon_home_scene_economy_select;
            default:
                return R.drawable.icon_home_scene_common_select;
        }
    }

    /**
     * Icon for a scene result id: the three-character prefix is dropped and the rest read as the
     * scene index ("xyz4" gives the meeting icon); an unreadable id gives the common icon.
     */
    public static int getSceneIconId(String sceneId) {
        int index = 0;
        try {
            index = Integer.parseInt(sceneId.substring(3));
        } catch (Exception ignored) {
            // common icon
        }
        return getSceneIcon(index);
    }

    /**
     * Posts the action chosen for endpoint: its id, current status, control type and device type,
     * the control arguments and the value text.
     */
    public static void postEvenForSceneAction(ObjEndpoint endpoint, ActionObjEntityCtrl ctrl, String value) {
        EventSceneAction action = new EventSceneAction();
        action.setCode(CODE_SCENE_ACTION);
        action.setDeviceId(endpoint.getDevid());
        action.setDeviceSts(StringUtils.setString(endpoint.getDeviceSts(), ""));
        action.setCtrlDevType(StringUtils.setString(endpoint.getCtrlDevType(), ""));
        action.setDevType(endpoint.getDevtype() == null ? 0 : endpoint.getDevtype());
        action.setValue(value);
        action.setCtrl(ctrl);
        EventBus.getDefault().post(action);
    }
}
