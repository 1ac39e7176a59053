/*
 * Shows the current home's automation scenes in a pull-to-refresh list and lets the user switch
 * each one on or off, open it for editing, or ask for a new one. A pull-down first loads the home
 * detail and then the scene list. Toggles, event-bus notices and refreshes all end by rereading
 * SceneManager's automation list through refreshAutoData. The loadLayout flag, set in
 * onActivityCreated and cleared in onDestroyView, gates refreshAutoData so events arriving while
 * no view is bound leave the views alone. Adding and editing are not done here; the fragment only
 * posts a TySceneChangeEvent carrying the scene id.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.TyAutoMationAdapter;
import com.pritatec.smartapp.home.tuya.bean.TyStringContentBean;
import com.pritatec.smartapp.home.tuya.event.TyHomeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TySceneChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.sdk.SceneManager;
import com.pritatec.smartapp.home.tuya.view.MyLinearLayoutManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's listener so switch flips and row clicks from TyAutoMationAdapter come
 * back to this fragment.
 */
public class TyMainAutoMationFragment extends BaseFragment implements TyAutoMationAdapter.OnCheckedChangeListener {

    @BindView(R.id.tv_auto_title)
    TextView tvAutoTitle;
    @BindView(R.id.img_add_auto)
    ImageView imgAddAuto;
    @BindView(R.id.recy_auto)
    RecyclerView recyAuto;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ty_automation;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScreenUtils.fitsSystemWindows(view.findViewById(R.id.const1));
    }

    @Override
    protected void initView() {
        // setListener registers a child-click listener on mTyAutoMationAdapter, so the adapter has
        // to exist before listeners are set.
        initAdapterData();
        tyAutoRefresh.setRefreshHeader(new ClassicsHeader(AppHolder.getContext()));
        // Only pull-down refresh is used; the automation list is loaded in one piece, so load-more
        // is turned off.
        tyAutoRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        // Fills the list only if onActivityCreated has already set loadLayout; otherwise
        // refreshAutoData returns at once and the list stays as it is until a later event.
        refreshAutoData();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From here until onDestroyView, refreshAutoData may touch the bound views.
        loadLayout = true;
    }


    @Override
    protected void onInvisible() {

    }

    @Override
    protected void setListener() {
        imgAddAuto.setOnClickListener(view1 -> {
            // Asks for a new automation by posting an event with the first flag set and no scene
            // id; nothing else happens in this fragment.
            EventBus.getDefault().post(new TySceneChangeEvent(true, false, ""));
        });
        tyAutoRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh is two-step: the home detail for the current home id is fetched first, and
            // its callback then requests the scene list.
            ThingHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId()).getHomeDetail(iTuyaHomeResultCallback);
        });
        mTyAutoMationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.constraint_main:
                    // Builds a two-item bottom sheet: "edit" and, depending on the scene's current
                    // state, either the disable text (block_up) or the enable text
                    // (deviceModelOn).
                    List list = new ArrayList<>();
                    TyStringContentBean tyStringContentBean = new TyStringContentBean(getString(R.string.edite), R.color.c3fa1ed);
                    list.add(tyStringContentBean);
                    String toggleText;
                    // position indexes mAutoList directly, so mAutoList must hold the same rows
                    // the adapter is showing.
                    if (mAutoList.get(position).isEnabled()) {
                        toggleText = getString(R.string.block_up);
                    } else {
                        toggleText = getString(R.string.deviceModelOn);
                    }
                    tyStringContentBean = new TyStringContentBean(toggleText, R.color.c3fa1ed);
                    list.add(tyStringContentBean);
                    DialogUtils.showPopupBottomSelectCanel(mContext, getString(R.string.ml_cancel), R.color.c3fa1ed, list, text -> {
                        DialogUtils.dismissPopupBottomSelectCanel();
                        // The popup callback receives the chosen item's text, not an index, so the
                        // branch compares strings; any text other than edit or block_up falls
                        // through to enabling the scene.
                        if (text.equals(getString(R.string.edite))) {
                            EventBus.getDefault().post(new TySceneChangeEvent(false, true, mAutoList.get(position).getId()));
                        } else if (text.equals(getString(R.string.block_up))) {
                            // The progress dialog stays up until mEnableSceneCallback dismisses
                            // it, whichever way the call ends.
                            showDoingDialog(getString(R.string.doingLoding), true);
                            SceneManager.getInstance().disableScene(mAutoList.get(position).getId(), mEnableSceneCallback);
                        } else {
                            showDoingDialog(getString(R.string.doingLoding), true);
                            SceneManager.getInstance().enableScene(mAutoList.get(position).getId(), mEnableSceneCallback);
                        }
                    });
                    break;
                default:
                    break;
            }
        });
    }

    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    /**
     * Guards refreshAutoData; true only between onActivityCreated and onDestroyView.
     */
    private boolean loadLayout = false;

    /**
     * Replaced as a whole by SceneManager.getAutoList() on each reload rather than edited in
     * place.
     */
    private List<SceneBean> mAutoList = new ArrayList<>();

    @BindView(R.id.ty_auto_refresh)
    SmartRefreshLayout tyAutoRefresh;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    // 自动化Adapter
    private TyAutoMationAdapter mTyAutoMationAdapter;
    /**
     * Handles the first step of a pull-down refresh (the home detail).
     */
    private IThingHomeResultCallback iTuyaHomeResultCallback = new IThingHomeResultCallback() {
        @Override
        public void onSuccess(HomeBean bean) {
            // On success, moves on to loading the scene list; the refresh indicator is stopped in
            // mSceneAndAutoCallback.
            SceneManager.getInstance().getSceneList(false, mSceneAndAutoCallback);
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // On failure, falls back to SceneManager's local cache, posts an event with the third
            // flag set, and stops the spinner here because the second step never runs.
            SceneManager.getInstance().getLoaclCache();
            EventBus.getDefault().post(new TySceneChangeEvent(false, false, true, ""));
            tyAutoRefresh.finishRefresh();
            LogUtils.d("自动化请求情景失败1--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }
    };
    /**
     * Both outcomes stop the refresh indicator. Success does not touch mAutoList; the list is only
     * reread through refreshAutoData.
     */
    private IThingResultCallback<List<SceneBean>> mSceneAndAutoCallback = new IThingResultCallback<List<SceneBean>>() {
        @Override
        public void onSuccess(List<SceneBean> result) {
            tyAutoRefresh.finishRefresh();
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            tyAutoRefresh.finishRefresh();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.refresh_faild) + "  " + errorMessage);
            LogUtils.d("自动化请求情景失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }
    };

    private void initAdapterData() {
        mTyAutoMationAdapter = new TyAutoMationAdapter(mAutoList, this);
        recyAuto.setLayoutManager(new MyLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyAuto.setAdapter(mTyAutoMationAdapter);
    }

    /**
     * Rereads the automation list from SceneManager and picks between the list and the empty
     * placeholder. With an empty list the adapter keeps its old rows and is merely hidden, so the
     * adapter and mAutoList can then disagree until the next non-empty load.
     */
    public void refreshAutoData() {
        if (!loadLayout) {
            return;
        }
        mAutoList = SceneManager.getInstance().getAutoList();
        if (mAutoList.size() > 0) {
            recyAuto.setVisibility(View.VISIBLE);
            llNoDeviceView.setVisibility(View.GONE);
            mTyAutoMationAdapter.setNewData(mAutoList);
        } else {
            llNoDeviceView.setVisibility(View.VISIBLE);
            tvNoDeviceHint.setText(R.string.hintAutoNoData1);
            recyAuto.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton buttonView, boolean isChecked, SceneBean sceneBean) {
        // isPressed filters out checked-state changes that are not direct user presses, such as a
        // switch being set while a row is bound, so only real user flips reach the SDK.
        if (!buttonView.isPressed()) {
            return;
        }
        showDoingDialog(getString(R.string.doingLoding), true);
        if (isChecked) {
            // 开启自动化
            SceneManager.getInstance().enableScene(sceneBean.getId(), mEnableSceneCallback);
        } else {
            // 关闭自动化
            SceneManager.getInstance().disableScene(sceneBean.getId(), mEnableSceneCallback);
        }
    }

    @Override
    public void setOnClickListener(SceneBean sceneBean) {
        // Posts an event with the second flag set and the scene id, the same event the bottom
        // sheet's edit item posts.
        EventBus.getDefault().post(new TySceneChangeEvent(false, true, sceneBean.getId()));
    }

    // 开启或关闭自动化回调
    private IResultCallback mEnableSceneCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            dismissDoingDialog();
            mAutoList = SceneManager.getInstance().getAutoList();
            mTyAutoMationAdapter.setNewData(mAutoList);
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.doingFail) + "  " + error);
            LogUtils.d("开启或关闭自动化失败--->code={},error={}", code, error);
        }

        @Override
        public void onSuccess() {
            dismissDoingDialog();
            mAutoList = SceneManager.getInstance().getAutoList();
            mTyAutoMationAdapter.setNewData(mAutoList);
        }
    };

    /**
     * Runs on the main thread because it touches views. Only delete, change or add events cause a
     * reload, and refreshAutoData still does nothing while no view is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTySceneChange(TySceneChangeEvent event) {
        if (event.isDelete() || event.isChange() || event.isAdd()) {
            refreshAutoData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyHomeChange(TyHomeChangeEvent event) {
        // A home-change event reloads the list only when its refresh flag is set.
        if (event.isRefresh()) {
            refreshAutoData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops later bus events from driving refreshAutoData into views that are being torn down.
        loadLayout = false;
    }
}
