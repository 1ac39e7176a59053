/*
 * Shows the scenes stored locally for the current room as a sorted list, or an empty-state panel
 * when there are none. initData reads the room ID from UserCache, loads and sorts that room's
 * scenes from SQLiteHelpers and builds the adapter. initViewData then chooses between list and
 * empty view, and initOnClick wires the buttons and pull-to-refresh; both use listScene and
 * adaptSceneList, so they rely on initData having run first. A refresh sends a remote scene query
 * whose reply arrives in onQueryUserScene, is saved locally, and is announced as an EventBus
 * message with code 527. onEventMainThread reacts to that message by reloading from the database,
 * so the screen is always redrawn from the local store, never straight from the reply.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.SceneEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_MineSceneList;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.object.SortHelpClass_ObjScene;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:房间下面的情景列表
 */
public class SceneMineList extends BaseActivity implements HttpCallbackHelp.HttpCallbackUserScene {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.rv_scene_list)
    RecyclerView rvSceneList;
    @BindView(R.id.tv_scene_list_create)
    TextView tvSceneListCreate;
    @BindView(R.id.srl_scene_refresh)
    SmartRefreshLayout srlSceneRefresh;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.tv_scene_titleHint)
    TextView tvSceneTitleHint;

    /**
     * Null until initData creates it; later reloads hand it a new list through setNewData instead
     * of building a new adapter.
     */
    private Adapter_BQA_MineSceneList adaptSceneList = null;

    /**
     * The list the adapter shows, in sorted order; the item click handler indexes it by position,
     * so it is reassigned together with setNewData on every reload.
     */
    private List<ObjScene> listScene = new ArrayList<>();
    /**
     * Taken from UserCache; 0 and -1 are both treated as no room, which blocks scene creation and
     * remote refresh.
     */
    private long roomId;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_scene_list);
        loadView();
        // Registers this activity as the receiver of scene-query results so onQueryUserScene is
        // called; the refresh listener registers again before each request.
        HttpCallbackHelp.getInstance().registHttpCallbackUserScene(this);
    }

    @Override
    protected void initData() {
        roomId = UserCache.getRoomId();
        this.listScene = SQLiteHelpers.getSceneForRoomId(mContext, roomId);
        // Sorting here fixes the order that both the adapter and the position lookup in the item
        // click handler depend on.
        Collections.sort(listScene, new SortHelpClass_ObjScene());//创建排序
        LogUtils.d(TAG + "方法--初始化数据", "获取当前房屋的ID" + roomId + "===" + listScene.size());
        this.adaptSceneList = new Adapter_BQA_MineSceneList(listScene);
        rvSceneList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSceneList.setAdapter(adaptSceneList);
        srlSceneRefresh.setRefreshHeader(new ClassicsHeader(this));
        // Only pull-down refresh is used; load-more at the bottom is switched off.
        srlSceneRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.SceneManage);
        refreshView(listScene);
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> this.finish());
        tvSceneListCreate.setOnClickListener(v -> {
            // Without a room no scene can be created, so a hint is shown and nothing else is
            // checked.
            if (roomId == 0 || roomId == -1) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.pleaseCreatRoom));
                return;
            }
            // A room needs at least one device before a scene can be made, and at most 32 scenes
            // are allowed: with 31 the editor opens, with 32 a dialog is shown instead.
            if (SQLiteHelpers.getObjDevice(mContext, roomId, "", -1L).size() == 0) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.pleaseCreatDev));
            } else if (listScene.size() >= 32) {
                showNormalDialogOne(getString(R.string.hintSceneMax), getString(R.string.iKnow));
            } else {
                // An id of "0" opens SceneDetial for a new scene; existing scenes pass their real
                // scene ID from the item click below.
                goToActivity(SceneDetial.class, "id", "0", "roomid", roomId + "");
            }
        });
        // The position maps straight into listScene because the adapter was given that same sorted
        // list.
        adaptSceneList.setOnItemClickListener((adapter, view, position) -> goToActivity(SceneDetial.class, "id", listScene.get(position).getSceneid() + "", "roomid", roomId + ""));
        //上下刷新的监听
        srlSceneRefresh.setOnRefreshListener(refreshlayout -> {
            LogUtils.d(TAG + "上下拉刷新", "刷新" + roomId);
            // With no valid room the header is finished at once so it does not keep spinning;
            // otherwise it is finished in onQueryUserScene when the reply comes.
            if (roomId != 0 && roomId != -1) {
                this.showDoingDialog(getString(R.string.doingLoding));
                HttpCallbackHelp.getInstance().registHttpCallbackUserScene(this);
                MiLinkSuperApi.requestQueryUserScene(roomId);
            } else {
                srlSceneRefresh.finishRefresh();
            }
        });
    }

    /**
     * 刷新界面
     */
    private void refreshView(List<ObjScene> listScene) {
        // A null or empty list hides the list and its title hint and shows the empty panel with
        // both hint texts set.
        if (null == listScene || listScene.size() == 0) {
            llNoDeviceView.setVisibility(View.VISIBLE);
            tvNoDeviceHint2.setVisibility(View.VISIBLE);
            rvSceneList.setVisibility(View.GONE);
            tvSceneTitleHint.setVisibility(View.GONE);
            //下面的字
            tvNoDeviceHint2.setText(R.string.hintSceneNoData2);
            tvNoDeviceHint.setText(R.string.hintSceneNoData1);
        } else {
            llNoDeviceView.setVisibility(View.GONE);
            rvSceneList.setVisibility(View.VISIBLE);
            tvSceneTitleHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        // Only code 527 carrying "creatScene", "deleteScene" or "updataScene" triggers a reload;
        // onQueryUserScene posts "creatScene", so every successful refresh ends here.
        if (eventMessage.getCode() == 527) {
            LogUtils.d(TAG + "回调--查询用户房屋下的情景", "527==527==getMessage==" + eventMessage.getMessage());
            if ("creatScene".equals(eventMessage.getMessage()) || "deleteScene".equals(eventMessage.getMessage()) || "updataScene".equals(eventMessage.getMessage())) {
                listScene.clear();
                // Reads the room's scenes fresh from the database, so whatever onQueryUserScene
                // saved is what gets shown.
                this.listScene = SQLiteHelpers.getSceneForRoomId(mContext, roomId);
                Collections.sort(listScene, new SortHelpClass_ObjScene());//创建排序
                this.adaptSceneList.setNewData(listScene);
                refreshView(listScene);
            }
        }
    }

    /**
     * 查询用户情景的回调
     *
     * @param code 错误码。
     * @param scenes 整个房屋下面的数据
     */
    @Override
    public void onQueryUserScene(int code, List<SceneEntity> scenes) {
        // The refresh header is finished first, whatever the result code.
        srlSceneRefresh.finishRefresh();
        LogUtils.d(TAG + "回调--查询用户房屋下的情景", "arg1==" + code + "==arg2==" + scenes);
        // 0 is success; a null list is replaced by an empty one so the room is saved as having no
        // scenes instead of passing null on.
        if (code == 0) {
            if (scenes == null) {
                scenes = new ArrayList<>();
            }
            SaveDataUtils.upSceneForRoom(mContext, scenes, UserCache.getUserName(), this.roomId);
            // The redraw is not done here but through this EventBus message, which
            // onEventMainThread handles on the main thread.
            EventBus.getDefault().post(new EventMessage("creatScene", 527));
        } else {
            // Any non-zero code is passed to getErrorMessage, and local data stays untouched.
            getErrorMessage(code);
        }
        dismissDoingDialog();
    }

    /**
     * The add, delete, modify and photo callbacks are left empty; this screen only reacts to query
     * results.
     */
    @Override
    public void onAddUserScene(int arg1, SceneEntity arg2) {

    }

    @Override
    public void onDelUserScene(int arg1) {

    }

    @Override
    public void onModfiyUserScene(int arg1) {

    }

    @Override
    public void onScenePhotoUpload(int arg1) {

    }
}
