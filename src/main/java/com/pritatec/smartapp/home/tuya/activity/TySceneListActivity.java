/*
 * Shows the current home's cached scenes in a two-column grid and lets the user run, add or edit
 * them. Tapping a scene fetches its detail, then either opens a popup that tracks each device
 * action while the scene executes remotely, or opens the scene editor when there is nothing to
 * run. Device status events arriving through onTySceneChange mark tracked actions as done in
 * tySceneTaskBeanList, which the popup displays. Adding and editing go through
 * IThingSceneBusinessService and come back in onActivityResult, which updates SceneManager's cache
 * and refetches the list; home members are refused both.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.TySceneListAdapter;
import com.pritatec.smartapp.home.tuya.bean.TySceneTaskBean;
import com.pritatec.smartapp.home.tuya.event.TySceneChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.sdk.SceneManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.scene.business.api.IThingSceneBusinessService;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部场景的页面
 */
public class TySceneListActivity extends BaseActivity {

    @BindView(R.id.recy_scene)
    RecyclerView recyScene;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.ty_scene_refresh)
    SmartRefreshLayout tySceneRefresh;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.tv_scene_title)
    TextView tvSceneTitle;
    @BindView(R.id.img_add_scene)
    ImageView imgAddScene;
    /**
     * Created in initAdapterData; initOnClick attaches the item listeners to it, so it must exist
     * by then.
     */
    private TySceneListAdapter mTySceneAdapter;
    /**
     * Replaced wholesale by refreshSceneData with SceneManager's list, so adapter positions index
     * the same list that was last handed to the adapter.
     */
    private List<SceneBean> mSceneList = new ArrayList<>();
    /**
     * Action trackers for the scene currently being run: filled by showSceneControlDialog, handed
     * to the control popup, and marked done by deviceDpCallback.
     */
    private List<TySceneTaskBean> tySceneTaskBeanList = new ArrayList<>();
    /**
     * Looked up in initData and released in onDestroy; editScene does nothing while it is null.
     */
    private IThingSceneBusinessService iTuyaSceneBusinessService;

    /**
     * Id of the scene last opened in the editor, or empty if it was not cached; onActivityResult
     * deletes this id when the editor returns no scene.
     */
    private String deleteSceneId;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_ty_scene_list);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        initAdapterData();
        tySceneRefresh.setRefreshHeader(new ClassicsHeader(AppHolder.getContext()));
        tySceneRefresh.setEnableLoadmore(false);
        iTuyaSceneBusinessService = MicroContext.findServiceByInterface(IThingSceneBusinessService.class.getName());
    }

    @Override
    protected void initViewData() {
        //语言国际化
        tvSceneTitle.setText(getString(R.string.SceneManage));
        //刷新场景数据
        refreshSceneData();
    }

    @Override
    protected void initOnClick() {
        //添加场景
        imgAddScene.setOnClickListener(v -> {
            // Members get a toast instead of the editor, so only managers reach addScene.
            if (FamilyManager.getInstance().isHomeMember()) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
                return;
            }
            if (HelpUtils.isQuickClick(1000)) return;
            // The shared request code routes the editor's result to onActivityResult.
            iTuyaSceneBusinessService.addScene(mActivity, FamilyManager.getInstance().getCurrentHomeId(), TySceneChangeEvent.getSceneJumpRequest());
        });
        //退出按钮
        titleBackBack.setOnClickListener(v -> finish());
        //刷新场景
        tySceneRefresh.setOnRefreshListener(refreshLayout -> ThingHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId()).getHomeDetail(iTuyaHomeResultCallback));
        mTySceneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //点击图标，显示场景执行的弹框
            switch (view.getId()) {
                case R.id.item_home_scene_bg:
                    //先获取场景详情，再显示执行场景的弹框
                    showDoingDialog(getString(R.string.doingLoding), true);
                    // Running a scene starts with a loading dialog and a detail fetch;
                    // sceneBeanDetailResultCallback dismisses the dialog and chooses between
                    // running and editing.
                    SceneManager.getInstance().getSceneDetail(FamilyManager.getInstance().getCurrentHomeId(), mSceneList.get(position).getId(), sceneBeanDetailResultCallback);
                    break;
                case R.id.ll_scene_setting:
                    //编辑场景
                    if (FamilyManager.getInstance().isHomeMember()) {
                        ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
                        return;
                    }
                    if (HelpUtils.isQuickClick(1000)) return;
                    editScene(mSceneList.get(position).getId());
                    break;
            }
        });

        // Long-pressing a scene opens the editor directly for managers and is consumed, so its
        // release does not also run the scene through the click listener.
        mTySceneAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_home_scene_bg:
                    //长按图标，仅家庭管理员可编辑
                    if (FamilyManager.getInstance().isHomeMember()) {
                        ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
                        return false;
                    }
                    //编辑场景
                    editScene(mSceneList.get(position).getId());
                    return true;
            }
            return false;
        });
    }

    /**
     * Opens the editor for a scene in the current home, and does nothing while the service is
     * missing or the home id is 0 or below. The SceneBean comes from SceneManager's cache and may
     * be null for an unknown id.
     */
    private void editScene(String sceneId) {
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        if (iTuyaSceneBusinessService != null && homeId > 0) {
            SceneBean sceneBean = SceneManager.getInstance().getSceneBean(sceneId);
            // Kept because a deletion returns no SceneBean to onActivityResult, which leaves this
            // as the only record of which scene to remove.
            deleteSceneId = sceneBean == null ? "" : sceneBean.getId();
            iTuyaSceneBusinessService.editScene(mActivity, homeId, sceneBean, TySceneChangeEvent.getSceneJumpRequest());
        }
    }

    private void initAdapterData() {
        mTySceneAdapter = new TySceneListAdapter(mSceneList, false);
        // Two scenes per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyScene.setLayoutManager(gridLayoutManager);
        recyScene.setAdapter(mTySceneAdapter);
    }

    /**
     * 把手机缓存的场景展示
     */
    public void refreshSceneData() {
        // Reads only what SceneManager holds locally and makes no request. When the list is empty,
        // the adapter keeps its previous data but the grid is hidden behind the empty-state view.
        mSceneList = SceneManager.getInstance().getSceneList();
        if (mSceneList.size() > 0) {
            recyScene.setVisibility(View.VISIBLE);
            llNoDeviceView.setVisibility(View.GONE);
            mTySceneAdapter.setNewData(mSceneList);
        } else {
            llNoDeviceView.setVisibility(View.VISIBLE);
            tvNoDeviceHint.setText(R.string.hintAutoNoData1);
            recyScene.setVisibility(View.GONE);
        }
    }

    /**
     * 下拉刷新时获取家庭详情的回调
     */
    private IThingHomeResultCallback iTuyaHomeResultCallback = new IThingHomeResultCallback() {
        @Override
        public void onSuccess(HomeBean bean) {
            // The home detail loaded, so scenes are requested with false as the first argument;
            // mSceneAndAutoCallback ends the refresh.
            SceneManager.getInstance().getSceneList(false, mSceneAndAutoCallback);
        }

        // On failure the cached scenes are reloaded and a change event is posted to refresh the
        // shown data, then the refresh animation is ended.
        @Override
        public void onError(String errorCode, String errorMessage) {
            //获取缓存的场景
            SceneManager.getInstance().getLoaclCache();
            //刷新数据
            EventBus.getDefault().post(new TySceneChangeEvent(false, false, true, ""));
            tySceneRefresh.finishRefresh();
            LogUtils.d("自动化请求情景失败1--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }
    };

    /**
     * 请求场景的回调
     */
    IThingResultCallback<List<SceneBean>> mSceneAndAutoCallback = new IThingResultCallback<List<SceneBean>>() {
        @Override
        public void onSuccess(List<SceneBean> bean) {
            // Success only ends the refresh; this callback does not touch the list itself.
            tySceneRefresh.finishRefresh();
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            tySceneRefresh.finishRefresh();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.refresh_faild) + "  " + errorMessage);
            LogUtils.d("请求情景失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }
    };

    /**
     * Shows a toast after a delay: onActivityResult schedules it 4 s after a new scene with
     * conditions is saved, and onDestroy cancels anything pending.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ToastUtils.showHintInBottomShot(mContext,getString(R.string.auto_add_homepage));
        }
    };

    //场景远程的回调
    private IResultCallback mSceneControlCallback = new IResultCallback() {
        // Success of the remote execution needs no action here, because the popup follows progress
        // through deviceDpCallback instead.
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError(String code, String error) {
            if (!ConstantClass.LocalNetwork && !"50501".equals(code) && !"50408".equals(code) && !"50504".equals(code)&& !"50503".equals(code)) {
                if ("50505".equals(code)) {
                }
            }
            // Every error reaches this log with its code.
            LogUtils.d("情景控制失败--->code={},error={}", code, error);
        }
    };

    /**
     * The detail fetched before running, not the cached list entry, decides what the popup shows.
     * The loading dialog is dismissed either way, and on error the message is shown as a toast.
     */
    private final IThingResultCallback<SceneBean> sceneBeanDetailResultCallback = new IThingResultCallback<SceneBean>() {
        @Override
        public void onSuccess(SceneBean bean) {
            //显示执行情景码弹框
            showSceneControlDialog(bean);
            //dismissDoingDialog
            DialogUtils.dismissDoingDialog("");
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            //dismissDoingDialog
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInContentShort(TySceneListActivity.this, errorMsg);
            LogUtils.d("获取详细的场景数据失败--->errorCode={},errorMsg={}", errorCode, errorMsg);
        }
    };

    /**
     * 设备状态改变的回调接口
     */
    public void deviceDpCallback(String devId, String dps) {
        // Matches a device's reported data points against the running scene's pending tasks, and
        // ignores reports when no control popup is open. dps is parsed as a JSON object keyed by
        // dp id. A task is checked only if its entity id equals devId, it is not yet done, and dps
        // has a non-empty value for its dp. The first matching property marks that task done,
        // pushes the list to the popup and returns, so one report completes at most one task;
        // tasks with isDelay() set are never marked here.
        if (!DialogUtils.isShowPopupSceneControl()) {
            LogUtils.d("未进行情景控制，直接返回");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(dps);
            TySceneTaskBean tySceneTaskBean;
            for (int i = 0; i < tySceneTaskBeanList.size(); i++) {
                tySceneTaskBean = tySceneTaskBeanList.get(i);
                //设备的id相等并且设备没有被控制， 此情景没有延时才去判断设备控制成功
                if (devId.equals(tySceneTaskBean.getSceneTask().getEntityId())
                        && !tySceneTaskBean.isControlSucceed() && !TextUtils.isEmpty(jsonObject.optString(tySceneTaskBean.getDp()))) {
                    for (Map.Entry<String, Object> entry : tySceneTaskBean.getSceneTask().getExecutorProperty().entrySet()) {
                        boolean isJudgeNum = false;
                        boolean isJudge = false;
                        String dp = "";
                        // For actionType 3 the property's value names the dp to read; for other
                        // types the property's key is the dp id.
                        if (tySceneTaskBean.getActionType() == 3) {
                            dp = jsonObject.optString(entry.getValue().toString());
                        } else {
                            dp = jsonObject.optString(entry.getKey());
                        }
                        // Toggles and actionType 3 compare against the task's own dp state; other
                        // actions compare against the property value.
                        String expressionValue;
                        //判断情景的控制表达式
                        if (tySceneTaskBean.isToggle() || tySceneTaskBean.getActionType() == 3) {
                            expressionValue = String.valueOf(tySceneTaskBean.getDpState());
                        } else {
                            expressionValue = String.valueOf(entry.getValue());
                        }
                        DeviceBean deviceBean = DeviceManager.getmInstance().getDeviceBean(devId);
                        // Numeric match with a tolerance of 100: an expected 500 accepts reports
                        // from 400 to 600 inclusive.
                        if (tySceneTaskBean.getActionType() == 3 && !TextUtils.isEmpty(dp)) {
                            //判断数值是否在±100范围内
                            if (Integer.parseInt(dp) >= (Integer.parseInt(expressionValue) - 100) && Integer.parseInt(dp) <= (Integer.parseInt(expressionValue) + 100)) {
                                isJudgeNum = true;
                            }
                            if (!TextUtils.isEmpty(dp) && isJudgeNum) {
                                if (!tySceneTaskBean.isControlSucceed() && !tySceneTaskBean.isDelay()) {
                                    //符合条件表明控制成功
                                    tySceneTaskBean.setControlSucceed(true);
                                    //更新订阅的列表
                                    DialogUtils.updataPopupSceneControl(tySceneTaskBeanList);
                                    return;
                                }
                            }
                        }
                        // Dimming lights of a known device use a tolerance of 20, e.g. an expected
                        // 50 accepts 30 through 70.
                        if (deviceBean != null && tySceneTaskBean.isDimmingLight() && !TextUtils.isEmpty(dp)) {
                            if (Integer.parseInt(dp) >= (Integer.parseInt(expressionValue) - 20) && Integer.parseInt(dp) <= (Integer.parseInt(expressionValue) + 20)) {
                                isJudgeNum = true;
                            }
                            if (!TextUtils.isEmpty(dp) && isJudgeNum) {
                                if (!tySceneTaskBean.isControlSucceed() && !tySceneTaskBean.isDelay()) {
                                    tySceneTaskBean.setControlSucceed(true);
                                    //更新订阅的列表
                                    DialogUtils.updataPopupSceneControl(tySceneTaskBeanList);
                                    return;
                                }
                            }
                        }
                        // Exact string comparison for every other case, e.g. a reported "true"
                        // against an expected "true".
                        if (!TextUtils.isEmpty(dp)) {
                            if (dp.equals(expressionValue)) {
                                isJudge = true;
                            }
                        }
                        if (isJudge) {
                            if (!tySceneTaskBean.isControlSucceed() && !tySceneTaskBean.isDelay()) {
                                tySceneTaskBean.setControlSucceed(true);
                                //更新订阅的列表
                                DialogUtils.updataPopupSceneControl(tySceneTaskBeanList);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.d("情景设备控制错误--->error={}", e.getMessage());
        }
    }

    /**
     * Runs a tapped scene only when not every action is "delay" and not every action belongs to a
     * deleted device. Otherwise, including a scene with no actions, managers are sent to the
     * editor and members get a toast.
     */
    private void showSceneControlDialog(SceneBean bean) {
        if (bean.getActions() != null && bean.getActions().size() > 0) {
            // isDelay stays true only if every executor is "delay"; isRule turns true if any
            // executor contains "rule"; isDevDelMark stays true only if every action is marked.
            // The loop stops once all three can no longer change.
            boolean isDelay = true, isRule = false, isDevDelMark = true;
            //判断动作是否全为延时、是否含有规则、是否全部被标记为设备已删除
            for (int i = 0; i < bean.getActions().size(); i++) {
                if (isDelay) {
                    if (!"delay".equals(bean.getActions().get(i).getActionExecutor())) {
                        isDelay = false;
                    }
                }
                if (!isRule) {
                    if (bean.getActions().get(i).getActionExecutor().contains("rule")) {
                        isRule = true;
                    }
                }
                if (!bean.getActions().get(i).isDevDelMark() && isDevDelMark) {
                    isDevDelMark = false;
                }
                if (!isDelay && isRule && !isDevDelMark) {
                    break;
                }
            }
            if (!isDelay && !isDevDelMark) {
                //延时的时长
                int delay = 15000;
                // The default delay of 15000 ms applies to tasks that no matching delay action
                // with properties precedes. Clearing the list first keeps tasks from a previously
                // run scene out of tracking.
                tySceneTaskBeanList.clear();
                List<SceneTask> actions = bean.getActions();
                boolean isDelayFlag = false;
                for (int i = 0; i < actions.size(); i++) {
                    // Actions of deleted devices are skipped entirely.
                    if (!actions.get(i).isDevDelMark()) {
                        //有延时的情况就把延时的表达式拿出来，如果没有延时表达式就不用动
                        if ("delay".equals(actions.get(i).getActionExecutor())) {
                            // An action with this executor is not tracked itself; instead it flags
                            // every later task as delayed and resets their delay.
                            isDelayFlag = true;
                            Map<String, Object> executorProperty = actions.get(i).getExecutorProperty();
                            //把服务器延时时长本地化
                            if (executorProperty != null) {
                                // Minutes and seconds become milliseconds, minus 150 ms per action
                                // index: minutes 1 and seconds 30 at index 2 give (60 + 30) * 1000
                                // - 300 = 89700.
                                delay = ((Integer.parseInt(String.valueOf(executorProperty.get("minutes"))) * 60) + Integer.parseInt(String.valueOf(executorProperty.get("seconds")))) * 1000 - i * 150;
                            }
                            continue;
                        }
                        TySceneTaskBean tySceneTaskBean = new TySceneTaskBean(actions.get(i), isDelayFlag, delay);
                        tySceneTaskBeanList.add(tySceneTaskBean);
                    }
                }
                String title = String.format(getString(R.string.scene_control_title), bean.getName());
                // isDelay is false in this branch, so the popup's last argument is just whether
                // any rule action exists. The popup opens before execution, so device reports that
                // arrive while the scene runs find it showing and the task list filled.
                DialogUtils.showPopupSceneControl(mContext, title, tySceneTaskBeanList, isDelay || isRule);
                //远程控制场景
                ThingHomeSdk.newSceneInstance(bean.getId()).executeScene(mSceneControlCallback);
            } else {
                // Reached when every action is a delay or belongs to a deleted device, leaving
                // nothing to run.
                if (FamilyManager.getInstance().isHomeMember()) {
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
                    return;
                }
                //  展示编辑的场景界面
                editScene(bean.getId());
            }
        } else {
            if (FamilyManager.getInstance().isHomeMember()) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
                return;
            }
            //展示编辑场景
            editScene(bean.getId());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the add and edit flows started with the shared request code
        // that finish with RESULT_OK and carry an Intent.
        if (requestCode == TySceneChangeEvent.getSceneJumpRequest() && resultCode == Activity.RESULT_OK && data != null) {
            SceneBean sceneBean = (SceneBean) data.getSerializableExtra("sceneBean");
            //是否返回了场景(true:添加或修改场景，false:删除场景)
            boolean createNewScene = (sceneBean != null);
            // Checked before addOrUpdateSceneOrAuto, because once the scene is cached it can no
            // longer be told apart from an edit. Only a newly created scene with at least one
            // condition schedules the toast 4 s later.
            if (createNewScene && SceneManager.getInstance().getSceneBean(sceneBean.getId()) == null && sceneBean.getConditions() != null && sceneBean.getConditions().size() > 0) {
                handler.sendEmptyMessageDelayed(0, 4000);
            }
            // A missing SceneBean means the editor deleted the scene, identified by deleteSceneId
            // from the last editScene call.
            if (createNewScene) {
                //添加或更新自动化或者场景
                SceneManager.getInstance().addOrUpdateSceneOrAuto(sceneBean);
            } else {
                //删除自动化或者场景
                SceneManager.getInstance().deleteSceneAndAuto(deleteSceneId);
            }
            //刷新页面
            EventBus.getDefault().post(new TySceneChangeEvent(false, false, true, ""));
            //重新获取最新的场景和场景的数据
            SceneManager.getInstance().getSceneList(false, mSceneAndAutoCallback);
        }
    }

    /**
     * 场景改变引发的变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTySceneChange(TySceneChangeEvent event) {
        // Scene-control events carry device status and go to deviceDpCallback with getSceneid() as
        // devId; add, change and delete events redraw the grid from the cache.
        if (event.isSceneControl()) {
            //场景控制时设备状态变化，更新控制弹框
            deviceDpCallback(event.getSceneid(), event.getDp());
        } else if (event.isAdd() || event.isChange() || event.isDelete()) {
            //场景增加、修改或删除时刷新场景列表
            refreshSceneData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the scene service along with any pending message.
        if (iTuyaSceneBusinessService != null) {
            iTuyaSceneBusinessService.onDestroy();
        }
        // Removing pending messages keeps the delayed toast from firing after the activity is
        // gone.
        if (handler != null) {
            //移除所有的消息
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
