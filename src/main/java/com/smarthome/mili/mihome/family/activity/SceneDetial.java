/*
 * Shows one scene of a room and lets the user rename it, toggle its common-scene flag, open its
 * device settings or delete it. With no scene id, it first asks for a name and creates the scene.
 * initData loads the scene from SQLite and initViewData shows it. Each click sends a
 * MiLinkSuperApi request, and the reply comes back through the HttpCallbackHelp callbacks
 * registered in onResume. A successful reply updates the fields, stores the ObjScene again and
 * posts EventMessage code 0X20F. Deletion runs as a chain: query the scene's actions, delete them
 * one by one, then delete the scene.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.ActionObjEntity;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.milink.https.entity.CommonSceneEntity;
import com.pritatec.milink.https.entity.SceneEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 情景详情
 */
public class SceneDetial extends BaseActivity implements HttpCallbackHelp.HttpCallbackUserScene, HttpCallbackHelp.HttpCallbackAddCommScene, HttpCallbackHelp.HttpCallbackSceneAction, HttpCallbackHelp.HttpCallbackQueryUserSceneAciton {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.iv_sceneDetial_name)
    ImageView ivSceneDetialName;
    @BindView(R.id.ll_sceneDetial_name)
    LinearLayout llSceneDetialName;
    @BindView(R.id.iv_sceneDetial_comDev)
    ImageView ivSceneDetialComDev;
    @BindView(R.id.ll_sceneDetial_comDev)
    LinearLayout llSceneDetialComDev;
    @BindView(R.id.tv_sceneDetial_comDevHint)
    TextView tvSceneDetialComDevHint;
    @BindView(R.id.ll_sceneDetial_devSet)
    LinearLayout llSceneDetialDevSet;
    @BindView(R.id.tv_sceneDetial_remove)
    TextView tvSceneDetialRemove;
    @BindView(R.id.tv_sceneDetial_name)
    TextView tvSceneDetialName;

    /**
     * Local database row for the scene. It stays null when there is no id or no stored row, and
     * every click handler refuses to act until it is set.
     */
    private ObjScene objScene = null;
    private long roomId;
    /**
     * 0 means there is no existing scene. It is set when the "id" extra is absent or not a number,
     * and replaced by the server's id after a create succeeds.
     */
    private long sceneId;
    private SceneEntity entityScene = null;
    /**
     * Index of the scene. Values 1 to 3 hide the remove text and name icon in initViewData, and
     * the rename click rejects any index up to 3.
     */
    private int sceneindex = 0;
    private String sceneName = "";
    /**
     * Name carried by the pending modify request. It is copied into sceneName only when
     * onModfiyUserScene reports 0, so a failed rename leaves the shown name unchanged.
     */
    private String sceneNameUp = "";
    /**
     * 1 means the scene is marked common; any other value counts as not marked. The toggle click
     * uses it to choose between the add and delete requests.
     */
    private int isComm = 0;


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_scene_detial);
        loadView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The replies to every request sent from this screen come back through these four
        // registrations, which are made on each resume.
        HttpCallbackHelp.getInstance().registHttpCallbackUserScene(this);
        HttpCallbackHelp.getInstance().registHttpCallbackAddCommScene(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserSceneAciton(this);
        HttpCallbackHelp.getInstance().registHttpCallbackSceneAction(this);
    }

    @Override
    protected void initData() {
        try {
            // A missing extra gives null and a non-number throws; both cases fall back to 0.
            roomId = Long.parseLong(getIntent().getStringExtra("roomid"));
        } catch (Exception e) {
            roomId = 0;
        }

        try {
            sceneId = Long.parseLong(getIntent().getStringExtra("id"));
        } catch (Exception e) {
            sceneId = 0;
        }

        // With a positive id, the stored scene for this room is loaded. Otherwise a name dialog
        // opens, tagged with code 0X79 and the "--finish--" marker that onEventMainThread checks.
        if (sceneId > 0) {
            objScene = SQLiteHelpers.getSceneForRoomIdAndId(mContext, roomId, sceneId);
            if (objScene != null) {
                sceneName = objScene.getName();
                sceneindex = objScene.getSceneindex();
                isComm = objScene.getComm();
            }
        } else {
            DialogUtils.showInputDialog(mContext, getString(R.string.sceneInputNamePlease), null, getString(R.string.sceneName), getString(R.string.create), getString(R.string.ml_cancel), 0X79, 0, "--finish--");
        }
        LogUtils.d(TAG + "初始化--情景数据", "roomId=" + roomId + "==sceneId==" + sceneId + "==sceneindex==" + sceneindex + "==isComm==" + isComm);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.sceneDetial);
        tvSceneDetialName.setText(sceneName);
        // Scenes with index 1 to 3 can't be removed or renamed. INVISIBLE hides their controls
        // while keeping the layout space.
        if (sceneindex > 0 && sceneindex <= 3) {
            tvSceneDetialRemove.setVisibility(View.INVISIBLE);
            ivSceneDetialName.setVisibility(View.INVISIBLE);
        }
        if (isComm == 1) {
            ivSceneDetialComDev.setSelected(true);
        } else {
            ivSceneDetialComDev.setSelected(false);
        }
        // Builds where isApp4 is true hide the common-scene row and its hint completely.
        if (BuildConfigUtils.isApp4()) {
            llSceneDetialComDev.setVisibility(View.GONE);
            tvSceneDetialComDevHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initOnClick() {

        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llSceneDetialName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renaming needs a stored scene with an index above 3. InputActivity is started
                // with request code 0X49E, and 0X49D is packed into the "&"-joined data string;
                // onActivityResult waits for exactly that pair.
                if (sceneId != 0 && objScene != null) {
                    if (sceneindex <= 3) {
                        showToastB(R.string.hintNoEditSceneName);
                    } else {
                        String data = getString(R.string.sceneModifyName) + "&" + getString(R.string.ml_save) + "&" + getString(R.string.sceneInputNamePlease) + "&" + 0X49D + "&" + sceneName;
                        goToActivity(InputActivity.class, "data", data, "from", "sceneName", 0X49E);
                    }
                } else {
                    showToastB(R.string.hintPleaceCreatScene);
                }
            }
        });

        ivSceneDetialComDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sceneId != 0 && objScene != null) {
                    // Builds a request body holding one scene for this room. The current isComm
                    // decides whether it is sent as an add or a delete, and the reply reaches
                    // onAddCommonScene or onDeleteCommonScene.
                    CommonObjEntity entityComm = new CommonObjEntity();
                    entityComm.setRoom_uid(roomId);
                    List<CommonSceneEntity> listCommScene = new ArrayList<>();
                    CommonSceneEntity entity = new CommonSceneEntity();
                    entity.setScene_id("" + sceneId);
                    listCommScene.add(entity);
                    entityComm.setScene(listCommScene);
                    showDoingDialog(getString(R.string.doingSubmit));
                    if (isComm == 1) {
                        MiLinkSuperApi.requestDeleteCommonScene(entityComm);
                        LogUtils.d(TAG + "请求--删除收藏", "sceneId==" + sceneId + "==listCommScene==" + listCommScene.size());
                    } else {
                        MiLinkSuperApi.requestAddCommonScene(entityComm);
                        LogUtils.d(TAG + "请求--收藏情景", "sceneId==" + sceneId + "==listCommScene==" + listCommScene.size());
                    }
                } else {
                    showToastB(R.string.hintPleaceCreatScene);
                }
            }
        });

        llSceneDetialDevSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sceneId != 0 && objScene != null) {
                    goToActivity(SceneDevManager.class, "sceneId", "" + sceneId, "roomId", "" + roomId);
                } else {
                    showToastB(R.string.hintPleaceCreatScene);
                }
            }
        });

        tvSceneDetialRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sceneId != 0 && objScene != null) {
                    showNormalDialog(getString(R.string.hintRemoveScene), getString(R.string.delete), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissNormalDialog();
                            // Deletion starts by querying the scene's actions and continues in
                            // onQueryUserSceneAciton. entityScene is kept because every later
                            // action and scene delete request reuses it.
                            showDoingDialog(getString(R.string.doingDelete), 5000);
                            entityScene = SceneHelp.getSceneEntityFromObjScene(objScene);
                            MiLinkSuperApi.requestQueryUserSceneAciton(entityScene);
                        }
                    });
                } else {
                    showToastB(R.string.hintPleaceCreatScene);
                }
            }
        });
    }

    /**
     * Gathers the sceneindex of every stored scene in this room, and MyHelp.getTimeId picks the
     * index for a new scene from that list.
     */
    private int getSceneIndex() {
        List<ObjScene> listSceneObj = SQLiteHelpers.getSceneForRoomId(mContext, roomId);
        List<Integer> listId = new ArrayList<>();
        for (int i = 0; i < listSceneObj.size(); i++) {
            listId.add(listSceneObj.get(i).getSceneindex());
        }
        return MyHelp.getTimeId(listId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the rename round trip uses this code pair. The modify request copies every stored
        // field and replaces only the name, plus the description through StringUtils.setString.
        if (requestCode == 0X49E && resultCode == 0X49D) {
            showDoingDialog(getString(R.string.doingSubmit), 5000);
            sceneNameUp = data.getStringExtra("data");
            SceneEntity entityRoom = new SceneEntity();
            entityRoom.setId(objScene.getSceneid());
            entityRoom.setScene_index(objScene.getSceneindex());
            entityRoom.setName(sceneNameUp);
            entityRoom.setRoom_uid(objScene.getRoomid());
            entityRoom.setDesc(StringUtils.setString(objScene.getDesc(), sceneNameUp));
            entityRoom.setPhoto(objScene.getPhotourl());
            entityRoom.setPosition_index(objScene.getPosition_index());
            entityRoom.setIs_collection(objScene.getComm());
            MiLinkSuperApi.requestModfiyUserScene(entityRoom);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        // Code 0X79 carries the reply of the name dialog opened in initData. "--finish--" closes
        // the screen. Any other text is the new name and is sent with a fresh index; the reply
        // arrives in onAddUserScene.
        if (message.getCode() == 0X79) {
            String name = message.getMessage();
            if ("--finish--".equals(name)) {
                finish();
            } else {
                //添加情景
                int sceneIndex = getSceneIndex();
                showDoingDialog(getString(R.string.doingCreate), 8000);
                LogUtils.d(TAG + "请求--创建情景", "roomId==" + roomId + "==sceneIndex==" + sceneIndex + "==name==" + name);
                MiLinkSuperApi.requestAddUserScene(roomId, sceneIndex, name);
            }
        }
    }

    @Override
    public void onQueryUserScene(int code, List<SceneEntity> scenes) {
        LogUtils.d(TAG + "查询情景接口", "onClearUserSceneAction==" + code + "==arg2==" + scenes);
    }

    @Override
    public void onClearUserSceneAction(int code) {
        LogUtils.d(TAG + "删除情景动作", "onClearUserSceneAction==" + code);
    }

    @Override
    public void onDeleteUserSceneDevice(int code) {
        LogUtils.d(TAG + "删除情景动作", "onDeleteUserSceneDevice==" + code);
    }

    @Override
    public void onAddUserScene(int code, SceneEntity scene) {
        //添加情景
        LogUtils.d(TAG + "回调--添加情景数据", "arg1=" + code + "==arg2==" + scene);
        dismissDoingDialog();
        // Success switches the screen from create mode to edit mode. The id, name and index are
        // taken from the server's entity and a new ObjScene is stored, so the click handlers'
        // sceneId and objScene checks now pass.
        if (code == 0 && scene != null) {
            sceneName = scene.getName();
            sceneId = scene.getId();
            sceneindex = scene.getScene_index();
            objScene = new ObjScene(sceneId, sceneName, sceneindex, scene.getDesc(), scene.getPhoto(), scene.getRoom_uid(), UserCache.getUserName(), 0, "9999");
            SQLiteHelpers.insertOrUpdateScene(mContext, objScene);
            tvSceneDetialName.setText(sceneName);
            EventBus.getDefault().post(new EventMessage("creatScene", 0X20F));
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onScenePhotoUpload(int arg1) {

    }

    @Override
    public void onDelUserScene(int code) {
        LogUtils.d(TAG + "回调--删除情景", "arg1=" + code);
        dismissDoingDialog();
        // Success removes the local row, notifies listeners and closes the screen. On failure the
        // row stays and the screen stays open.
        if (code == 0) {
            SQLiteHelpers.deleteSceneRoomidAndSceneId(mContext, roomId, sceneId);
            EventBus.getDefault().post(new EventMessage("deleteScene", 0X20F));
            finish();
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onModfiyUserScene(int code) {
        LogUtils.d(TAG + "回调--修改情景", "arg1=" + code);
        dismissDoingDialog();
        // Success commits sceneNameUp to the field, the label and the stored row.
        if (code == 0) {
            sceneName = sceneNameUp;
            tvSceneDetialName.setText(sceneName);
            objScene.setName(sceneName);
            SQLiteHelpers.insertOrUpdateScene(mContext, objScene);
            EventBus.getDefault().post(new EventMessage("updataScene", 0X20F));
        }
    }

    @Override
    public void onAddCommonScene(int code) {
        dismissDoingDialog();
        // After the server accepts, the field, the stored row and the toggle state are kept in
        // step. onDeleteCommonScene repeats the same steps with 0.
        if (code == 0) {
            isComm = 1;
            objScene.setComm(1);
            SQLiteHelpers.insertOrUpdateScene(mContext, objScene);
            ivSceneDetialComDev.setSelected(true);
            EventBus.getDefault().post(new EventMessage("", 0X20F));
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onDeleteCommonScene(int code) {
        dismissDoingDialog();
        if (code == 0) {
            isComm = 0;
            objScene.setComm(0);
            SQLiteHelpers.insertOrUpdateScene(mContext, objScene);
            ivSceneDetialComDev.setSelected(false);
            EventBus.getDefault().post(new EventMessage("", 0X20F));
        } else {
            getErrorMessage(code);
        }
    }

    /**
     * Backup driver for the action-delete chain. Every 2 seconds it calls deleNextData and stops
     * rescheduling once that returns false.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (deleNextData("Runnable")) {
                handler.postDelayed(runnable, 2000);
            } else {
                handler.removeCallbacks(runnable);
            }
        }
    };
    /**
     * Counts action deletes that the server accepted.
     */
    private int deleSuccNum = 0;
    /**
     * Counts action delete replies received, accepted or not.
     */
    private int deleReplyNum = 0;
    /**
     * Counts action delete requests sent, and doubles as the index of the next action in
     * listAction.
     */
    private int requestDelNum = 0;
    /**
     * Actions already sent, so the reply path and the timer never send the same action twice.
     */
    private CopyOnWriteArraySet<ActionObjEntity> listActionDele = new CopyOnWriteArraySet<>();
    private String hing = "";
    /**
     * Makes the final step run at most once, even though both the timer and the replies reach it.
     */
    private boolean isDelete = false;

    @Override
    public void onDelUserSceneAction(int code) {
        LogUtils.d(TAG + "删除情景动作", "arg1==" + code);
        deleReplyNum++;
        // A failed action still advances the chain. The final scene delete is then skipped,
        // because deleSuccNum falls behind requestDelNum.
        if (code == 0) {
            deleSuccNum++;
        } else {
            showToastB("Action " + requestDelNum + " " + getString(R.string.deleFail) + "  errorCode:" + code);
        }
        deleNextData("onDelUserSceneAction");
    }

    private boolean deleNextData(String def) {
        LogUtils.d(TAG + "删除情景动作--删除动作", "requestDelNum=" + requestDelNum + "  from=" + def);
        // True once every action has been requested; with 3 actions, the chain ends when
        // requestDelNum reaches 3.
        if (listAction.size() - 1 < requestDelNum) {
            if (!isDelete && deleReplyNum >= requestDelNum) {
                dismissDoingDialog();
                handler.removeCallbacks(runnable);
                isDelete = true;
                LogUtils.d(TAG + "删除情景--删除情景", "entityScene=" + entityScene + "  from=" + def + "deleSuccNum=" + deleSuccNum + "  requestDelNum=" + requestDelNum);
                // The scene itself is deleted only when every action delete succeeded. For
                // example, 3 sent and 2 accepted leaves the scene in place.
                if (deleSuccNum == requestDelNum) {
                    MiLinkSuperApi.requestDelUserScene(entityScene);
                }
            }
            return false;
        } else {
            // Sends the action at requestDelNum unless it was sent before. Returning true keeps
            // the timer running even when nothing was sent.
            if (!listActionDele.contains(listAction.get(requestDelNum))) {
                showDoingDialog(hing + (requestDelNum + 1) + "/" + listAction.size());
                listActionDele.add(listAction.get(requestDelNum));
                LogUtils.d(TAG + "删除情景--删除动作", "requestDelNum=" + requestDelNum + "  from=" + def + "  listAction.get(requestDelNum)=" + listAction.get(requestDelNum).getDevid());
                MiLinkSuperApi.requestDelUserSceneAction(entityScene, listAction.get(requestDelNum));
                requestDelNum++;
            }
            return true;
        }
    }

    /**
     * Actions returned by the query. It stays null until onQueryUserSceneAciton receives a
     * non-empty list, and that is the only place where the chain starts.
     */
    private List<ActionObjEntity> listAction = null;

    @Override
    public void onQueryUserSceneAciton(int code, List<ActionObjEntity> actions) {
        LogUtils.d(TAG + "回调--查询情景动作", "arg1==" + code + "==arg2==" + actions);
        if (code == 0) {
            // A scene with no actions is deleted directly. Otherwise the first action is sent here
            // with progress "1/n", and the reply callback and the 2-second timer send the rest.
            if (actions == null || actions.size() == 0) {
                LogUtils.d(TAG + "请求--删除情景", "entityScene==" + entityScene);
                MiLinkSuperApi.requestDelUserScene(entityScene);
            } else {
                listAction = actions;
                requestDelNum = 0;
                deleSuccNum = 0;
                deleReplyNum = 0;
                isDelete = false;
                listActionDele.clear();
                hing = getString(R.string.doingDeleteHint);
                showDoingDialog(hing + (requestDelNum + 1) + "/" + listAction.size());
                listActionDele.add(listAction.get(requestDelNum));
                MiLinkSuperApi.requestDelUserSceneAction(entityScene, listAction.get(requestDelNum));
                requestDelNum++;
                handler.postDelayed(runnable, 2000);
            }
        } else {
            // A failed query stops deletion before anything has been removed.
            showToastB(getString(R.string.deleFail) + "  errorCode:" + code);
            dismissDoingDialog();
        }
    }

    @Override
    public void onAddUserSceneAction(int arg1) {

    }

}
