/*
 * Runs a screen that searches for a gateway and binds it to the current home. When the fragment is
 * refreshed it asks DeviceActivator for a token for the current home id, then starts a gateway
 * binding with that token. While the binding runs, a rotating image, a ripple view and a dot text
 * that changes every 500 ms show progress. A token or binding failure switches the screen to a
 * "scan again" state, and a success adds the gateway to a result list and posts an EventBus event.
 * isStartSearch and isFirst carry a running scan across onPause/onResume, and tapping a result
 * opens TyAddGatewayFourActivity.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.activity.TyAddGatewayFourActivity;
import com.pritatec.smartapp.home.tuya.adapter.TySearchGatewayAdapter;
import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceActivator;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.view.RippleView;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.builder.ThingGwActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.devilsen.czxing.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述： 涂鸦设备自动添加fragment
 */
public class TyAutomaticallyAddDeviceFragment extends BaseFragment implements TySearchGatewayAdapter.onItemClickListener {

    @BindView(com.horcrux.svg.R.id.ll_main)
    LinearLayout llMain;
    @BindView(com.horcrux.svg.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Spins with animation only while a scan runs; stopSearch, onInvisible and onDestroyView clear
     * it.
     */
    @BindView(R.id.img_rotate)//旋转的圆
            ImageView imgRotate;
    @BindView(R.id.tv_search_dot)
    TextView tvSearchDot;
    @BindView(R.id.rippleView)
    RippleView mRippleView;
    @BindView(R.id.tv_scan_complete)
    TextView tvScanComplete;
    @BindView(R.id.rl_startScan)
    RelativeLayout rlStartScan;
    @BindView(R.id.tv_distribution_hint)//正在配网提示
            TextView tvDistributionHint;
    @BindView(R.id.tv_again_scan)
    TextView tvAgainScan;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.recy_search_device)
    RecyclerView recySearchDevice;
    @BindView(R.id.ll_search_complete)//显示扫描完成之后的数据
            LinearLayout llSearchComplete;
    IThingActivator mIThingActivator;
    private Animation animation;//旋转圆的动画
    /**
     * The only message the handler acts on; each delivery posts itself again, so one send starts a
     * loop that runs until the message is removed.
     */
    private final int MSG_TEXT_CHANGE = 17;
    /**
     * Counts ticker ticks; only textTime % 3 is used, to pick one to three dots.
     */
    private int textTime = 0;
    private long lastClickTime = 0;
    /**
     * Set by onPause when it interrupts a running scan, so that onResume restarts it; startSearch
     * clears it again.
     */
    private boolean isFirst = false;
    /**
     * True from startSearch until stopSearch; refreshView, onInvisible, onResume and onPause all
     * branch on it.
     */
    private boolean isStartSearch = false;
    /**
     * Each successful binding appends one map with keys devid, category, name and iconUrl; the
     * adapter gets this same list, and onDestroy clears it and sets it to null.
     */
    private List<HashMap<String, String>> mMapList = new ArrayList<>();
    private TySearchGatewayAdapter adapter_ty_searchGateway;

    /**
     * Bound to the looper of the thread that constructs the fragment, so handleMessage and its
     * view updates run on that thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: after three ticks textTime is 3 and the text is "."; the next tick gives
            // "..". Two sends without a removal would run two loops at once, so startSearch
            // removes pending messages before sending.
            if (msg.what == MSG_TEXT_CHANGE) {
                textTime++;
                setTextInfo();
                mHandler.sendEmptyMessageDelayed(MSG_TEXT_CHANGE, 500);
            }
        }
    };

    private void initAdapter() {
        // The fragment is passed as the click listener, so taps arrive in onDeviceClickListener.
        adapter_ty_searchGateway = new TySearchGatewayAdapter(mContext, mMapList, this);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);//RecyclerView 的Item 分隔线
        recySearchDevice.addItemDecoration(decoration);
        // DividerItemDecoration.VERTICAL and LinearLayoutManager.VERTICAL share the value 1, so
        // the list is laid out vertically.
        recySearchDevice.setLayoutManager(new LinearLayoutManager(mContext, DividerItemDecoration.VERTICAL, false));
        recySearchDevice.setAdapter(adapter_ty_searchGateway);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ty_auto_add_device;
    }

    @Override
    protected void initView() {
        // Deferred until llMain is attached, so its layout params exist; the cast assumes the
        // parent is a FrameLayout, and the top margin moves content below the status bar.
        llMain.post(() -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llMain.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.getStatusBarHeight(mContext);//设置上间距
            llMain.setLayoutParams(layoutParams);
        });
        // Runs after the views are bound, because initAdapter uses recySearchDevice.
        initAdapter();
    }

    @Override
    protected void initData() {
        mRippleView.setAnimationGravity(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRippleView.setProportion(2.3f);
        mRippleView.setBottomMargin();
        mRippleView.setAnimationMultiple(7, 2);
        // Sets up the ripple before refreshView or the retry button calls startAnimation.
        mRippleView.setPrepare();

        animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_img_rotate);
        // A linear interpolator keeps the rotation speed constant instead of easing in and out.
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // A scan still running after onInvisible only gets its ticker and rotation back; the
        // binding itself was never stopped.
        if (isStartSearch) {//正在扫描时恢复动画
            mHandler.sendEmptyMessageDelayed(MSG_TEXT_CHANGE, 500);
            imgRotate.startAnimation(animation);
        } else {//未在扫描时开始扫描
            // The null check skips starting a scan when the views are not bound.
            if (tvDistributionHint != null) {
                startSearch();
                mRippleView.startAnimation();
            }
        }
    }

    @Override
    protected void onInvisible() {
        if (isStartSearch) {
            if (mRippleView != null) {
                imgRotate.clearAnimation();//清除旋转动画
                mHandler.removeMessages(MSG_TEXT_CHANGE);
            }
        }
    }

    @Override
    protected void setListener() {
        // Finishing the host also stops the activator, through onDestroyView and onDestroy.
        imgBack.setOnClickListener(view -> mActivity.finish());
        //再次扫描
        tvAgainScan.setOnClickListener(view -> {
            // Retry runs the same path as the first scan: the progress views are reset and a new
            // token is requested.
            startSearch();
            mRippleView.startAnimation();
        });

    }

    /**
     * 扫描周围设备
     */
    private void startSearch() {
        // Order matters: the progress views are shown and isStartSearch is set before the
        // asynchronous token request, which may fail and call stopSearch.
        isFirst = false;//正常扫描
        tvScanComplete.setVisibility(View.GONE);
        tvAgainScan.setVisibility(View.GONE);
        rlStartScan.setVisibility(View.VISIBLE);
        tvDistributionHint.setVisibility(View.VISIBLE);
        lastClickTime = System.currentTimeMillis();
        isStartSearch = true;

        imgRotate.startAnimation(animation);
        mHandler.removeMessages(MSG_TEXT_CHANGE); //移除文本改变动态显示的效果
        mHandler.sendEmptyMessageDelayed(MSG_TEXT_CHANGE, 600);//添加显示动态文字效果
        onDistributionNetwork();//调用配网功能
    }

    /**
     * 停止扫描
     */
    private void stopSearch() {
        isStartSearch = false;
        imgRotate.clearAnimation();
        mHandler.removeMessages(MSG_TEXT_CHANGE); //移除文本改变动态显示的效果
        // Only clears the scan state; the view visibility is left to onDistributionNetworkFailed
        // or onDistributionNetworkSucceed.
        DeviceActivator.getInstance().stopActivator();
    }

    private void setTextInfo() {
        switch (textTime % 3) {
            case 0:
                tvSearchDot.setText(".");
                break;
            case 1:
                tvSearchDot.setText("..");
                break;
            case 2:
                tvSearchDot.setText("...");
                break;
        }
    }

    /**
     * 配网
     */
    private void onDistributionNetwork() {
        // The token is requested for this home id; the result comes back later through
        // iTuyaActivatorGetToken.
        long currentHomeId = FamilyManager.getInstance().getCurrentHomeId();//获取当前家庭ID
        DeviceActivator.getInstance().getActivatorToken(currentHomeId, iTuyaActivatorGetToken);
    }

    private IThingActivatorGetToken iTuyaActivatorGetToken = new IThingActivatorGetToken() {
        @Override
        public void onSuccess(String token) {
            //使用智能网关配网设置类创建配网设置类
            ThingGwActivatorBuilder builder = new ThingGwActivatorBuilder()
                    .setToken(token)
                    .setTimeOut(100)
                    .setContext(mContext)
                    .setListener(iTuyaSmartActivatorListener);
            // The outcome arrives in iTuyaSmartActivatorListener, which the builder carries; the
            // timeout value 100 is passed as given.
            DeviceActivator.getInstance().startBindGatewayDevice(builder);//扫描涂鸦网关设备
        }

        @Override
        public void onFailure(String code, String msg) {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.peiWang_fail) + " " + msg);
            onDistributionNetworkFailed();
            LogUtils.d("配网--获取token失败--->errorCode={},errorMsg={}", code, msg);
        }
    };

    /**
     * 配网失败
     */
    private void onDistributionNetworkFailed() {
        // Switches from progress to the "scan complete / scan again" state; the ripple is paused,
        // not stopped.
        stopSearch();
        mRippleView.pauseAnimation();
        tvScanComplete.setVisibility(View.VISIBLE);
        tvAgainScan.setVisibility(View.VISIBLE);
        rlStartScan.setVisibility(View.GONE);
        tvDistributionHint.setVisibility(View.GONE);
    }

    /**
     * 配网成功
     */
    private void onDistributionNetworkSucceed(DeviceBean deviceBean) {
        stopSearch();
        mRippleView.pauseAnimation();//暂停动画
        // Hides the search area and shows the result list instead of the retry state.
        flSearch.setVisibility(View.GONE);
        rlStartScan.setVisibility(View.GONE);
        tvDistributionHint.setVisibility(View.GONE);
        llSearchComplete.setVisibility(View.VISIBLE);
        HashMap<String, String> gwMap = new HashMap<>();
        // These keys must match the ones onDeviceClickListener reads ("devid", "name").
        gwMap.put("devid", deviceBean.devId);
        gwMap.put("category", deviceBean.getCategory());
        gwMap.put("name", deviceBean.getName());
        gwMap.put("iconUrl", deviceBean.getIconUrl());
        tvTitle.setText(getString(R.string.scan_result));
        mMapList.add(gwMap);
        adapter_ty_searchGateway.updata(mMapList);//数据适配
    }

    /**
     * 配网监听
     */
    private IThingSmartActivatorListener iTuyaSmartActivatorListener = new IThingSmartActivatorListener() {
        @Override
        public void onError(String code, String msg) {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.peiWang_fail) + " " + msg);
            onDistributionNetworkFailed();
            LogUtils.d("配网--配网搜索设备失败--->errorCode={},errorMsg={}", code, msg);
        }

        @Override
        public void onActiveSuccess(DeviceBean devResp) {
            // The device is added to DeviceManager before the UI and event updates; for
            // AccountType 3 an account-type change event is posted instead of a device change
            // event.
            DeviceManager.getmInstance().addDevice(devResp);
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceThird_gwSuccess));
            onDistributionNetworkSucceed(devResp);
            if (ConstantClass.AccountType == 3) {
                EventBus.getDefault().post(new TyAccountTypeChangeEvent(true, 2));
            } else {
                EventBus.getDefault().post(new TyDeviceChangeEvent(true, devResp, "自动扫描"));
            }

        }

        @Override
        public void onStep(String step, Object data) {
        }

    };


    @Override
    public void onResume() {
        super.onResume();
        // onPause has already cleared isStartSearch through stopSearch, so isFirst is what
        // normally triggers the restart here.
        if (isStartSearch || isFirst) {
            startSearch();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: a scan is running when the user leaves, so isFirst becomes true and the
        // activator stops; onResume then calls startSearch with a fresh token.
        if (isStartSearch) {
            isFirst = true;
            stopSearch();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceActivator.getInstance().stopActivator();
        if (mMapList != null) {
            mMapList.clear();
            mMapList = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every pending message stops the ticker loop from touching views after they are
        // unbound.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        if (mRippleView != null) {
            mRippleView.stopAnimation();
        }
        if (imgRotate != null) {
            imgRotate.clearAnimation();//清除旋转动画
        }
        DeviceActivator.getInstance().stopActivator();

    }


    /**
     * 跳转网关第四步
     */
    @Override
    public void onDeviceClickListener(HashMap<String, String> deviceMap, int position) {
        Intent intent = new Intent(mContext, TyAddGatewayFourActivity.class);
        intent.putExtra("name", deviceMap.get("name"));
        intent.putExtra("devid", deviceMap.get("devid"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        EventBus.getDefault().post(new TyDeviceChangeEvent(true, deviceMap.get("devid")));
    }
}
