/*
 * Lets the user find which candidate air-conditioner remote code works with an infrared device.
 * The Intent supplies candidate remote ids, blocked ids, device id and type. For the id at mIndex
 * the activity requests test keys from InfraredSDK, and onSuccess loads the first result into
 * KKACMatchManager. The four test buttons change that state and send the resulting code to the
 * device, while prev and next move mIndex and request again. Adding runs InfraredAddProcess with
 * the manager's data unless the id is blocked, and most failures lead to InfraredNoMatchActivity.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmevik.infrared.InfraredSDK;
import com.elmevik.infrared.KKACMatchManager;
import com.elmevik.infrared.bean.IRDataBean;
import com.elmevik.infrared.bean.IRDataListBean;
import com.elmevik.infrared.listener.RequestCallBack;
import com.elmevik.infrared.utils.DeviceUtils;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.infrared.InfraredAddProcess;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public class MatchInfraredACCodeActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, HttpCallbackHelp.HttpCallbackUniversalInfraredMatch, RequestCallBack<IRDataListBean> {

    @BindView(com.horcrux.svg.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.horcrux.svg.R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_plan)
    TextView mTvPlan;
    @BindView(R.id.iv_show_prev)
    ImageView mIvShowPrev;
    @BindView(R.id.iv_show_next)
    ImageView mIvShowNext;
    @BindView(R.id.vs_match_menu)
    ViewSwitcher mVsMatchMenu;
    @BindView(R.id.ll_add_tip)
    View mLLAddTip;

    /**
     * 红外测试帮助类
     */
    private KKACMatchManager mKKACMatchManager;

    /**
     * 方案id
     */
    private List<Integer> mRids;

    /**
     * 屏蔽的方案
     */
    private String[] mLimitRidArray;

    /**
     * Position in mRids of the plan being tested, starting at 0; the arrows change it by one and
     * changePlan hides each arrow at its end, keeping it within 0 to mRids.size() - 1.
     */
    private int mIndex;

    private InfraredAddProcess mInfraredAddProcess;
    private String mDeviceId;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_match_infrared_ac_code);
        mKKACMatchManager = new KKACMatchManager(true);
        // Registers for test-forward results, which arrive in onUniversalInfraredCtrlTest.
        HttpCallbackHelp.getInstance().registHttpCallbackUniversalInfraredMatch(this);
    }

    @Override
    protected void initViewData() {
        mTvTitle.setText(R.string.match_remote_control);
        mTvTip.setText(Html.fromHtml("点击下方按键<br />空调有响应点击添加，没响应切换下一套方案"));

        // setFactory makes the switcher build its two pages via makeView, so it must come before
        // the first showNext in showView.
        mVsMatchMenu.setFactory(this);

        Intent intent = getIntent();
        //匹配方案rid
        mRids = (List<Integer>) intent.getSerializableExtra("mRids");
        mLimitRidArray = intent.getStringArrayExtra("mLimitRidArray");
        mDeviceId = intent.getStringExtra("mDeviceId");
        int mDeviceType = intent.getIntExtra("mDeviceType", 0);

        // Passing the callback through a WeakReference does not keep the activity alive while the
        // request runs; the keys come back in onSuccess or onFail.
        requestTestKeys();

        // With two pages, this first call moves to the second one and each later plan change flips
        // between them, so both pages share one layout and only the slide marks a new plan.
        showView(false);
        changePlan();

        // The device type goes only to InfraredAddProcess; its other settings are filled in when
        // btn_add_complete is tapped.
        mInfraredAddProcess = new InfraredAddProcess(this, mDeviceType);
    }

    @Override
    public View makeView() {
        // The test buttons live inside the switcher's pages, so they get this as listener here
        // rather than through @OnClick, and onClick handles both sets.
        View view = LayoutInflater.from(this).inflate(R.layout.match_infrared_ac_code_view_switcher_layout, null);
        view.findViewById(R.id.rcb_infrared_match_btn_power).setOnClickListener(this);
        view.findViewById(R.id.rcb_infrared_match_btn_mode).setOnClickListener(this);
        view.findViewById(R.id.rcb_infrared_match_btn_add_temp).setOnClickListener(this);
        view.findViewById(R.id.rcb_infrared_match_btn_sub_temp).setOnClickListener(this);
        return view;
    }

    /**
     * @param prev 是否是显示上一个
     */
    private void showView(boolean prev) {
        if (prev) {
            mVsMatchMenu.setOutAnimation(this, R.anim.anim_slide_right_out);
            mVsMatchMenu.setInAnimation(this, R.anim.anim_slide_left_in);
            mVsMatchMenu.showPrevious();
        } else {
            mVsMatchMenu.setInAnimation(this, R.anim.anim_slide_right_in);
            mVsMatchMenu.setOutAnimation(this, R.anim.anim_slide_left_out);
            mVsMatchMenu.showNext();
        }
        // The tip is hidden on every plan change and shown again only after a test code is sent
        // for the new plan.
        mLLAddTip.setVisibility(View.INVISIBLE);
    }

    private void changePlan() {
        // Example with three ids: mIndex 0 hides prev, shows next and sets the label to "第1/3方案";
        // mIndex 2 hides next and shows "第3/3方案".
        if (mIndex <= 0) {
            mIvShowPrev.setVisibility(View.INVISIBLE);
        } else {
            mIvShowPrev.setVisibility(View.VISIBLE);
        }

        if (mIndex >= mRids.size() - 1) {
            mIvShowNext.setVisibility(View.INVISIBLE);
        } else {
            mIvShowNext.setVisibility(View.VISIBLE);
        }

        mTvPlan.setText(String.format(Locale.CHINA, "第%d/%d方案", mIndex + 1, mRids.size()));
    }

    @Override
    public void onSuccess(String fId, IRDataListBean irDataList) {
        if (mKKACMatchManager == null) {
            return;
        }
        List<IRDataBean> internalTestKeys = irDataList.getIrDataBeanList();
        // Only the first IR data entry is used; a null or empty list leaves the manager as it was,
        // so the test buttons keep any earlier state or stay ignored.
        if (internalTestKeys != null && !internalTestKeys.isEmpty()) {
            mKKACMatchManager.initIRData(internalTestKeys.get(0));
            mKKACMatchManager.setACStateV2FromString("");
        }
    }

    @Override
    public void onFail(Integer responseCode, String responseMessage) {
        // Codes -2 and -3 only call MyHelp.changeInfraredDeviceId and keep the screen open; every
        // other code dismisses the wait dialog and replaces this screen with
        // InfraredNoMatchActivity on the UI thread.
        switch (responseCode) {
            case -3:
            case -2:
                MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
                break;
            default:
                dismissDoingDialog();
                runOnUiThread(() -> {
                    startActivity(new Intent(mActivity, InfraredNoMatchActivity.class));
                    finish();
                });
                break;
        }
    }

    @OnClick({com.horcrux.svg.R.id.iv_left, R.id.iv_show_prev, R.id.iv_show_next, R.id.btn_add_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.horcrux.svg.R.id.iv_left:
                finish();
                break;
            case R.id.iv_show_prev:
                // mIndex is changed before the lookup; since the invisible prev arrow takes no
                // clicks at index 0, the index does not go below 0, and next mirrors this at the
                // last index.
                mIndex--;
                requestTestKeys();
                showView(true);
                changePlan();
                break;
            case R.id.iv_show_next:
                mIndex++;
                requestTestKeys();
                showView(false);
                changePlan();
                break;
            case R.id.rcb_infrared_match_btn_power:
                // Test buttons do nothing until onSuccess has loaded a plan into the manager.
                if (mKKACMatchManager.stateIsEmpty()) {
                    return;
                }
                mKKACMatchManager.changePowerState();
                sendTestInfraredCode();
                mLLAddTip.setVisibility(View.VISIBLE);
                break;
            case R.id.rcb_infrared_match_btn_mode:
                if (mKKACMatchManager.stateIsEmpty()) {
                    return;
                }
                // When the power state reads 1 it is toggled first; each test handler then sends
                // the code built from the manager's current state.
                if (mKKACMatchManager.getPowerState() == 1) {
                    mKKACMatchManager.changePowerState();
                }
                mKKACMatchManager.changeACModel();
                sendTestInfraredCode();
                mLLAddTip.setVisibility(View.VISIBLE);
                break;
            case R.id.rcb_infrared_match_btn_add_temp:
                if (mKKACMatchManager.stateIsEmpty()) {
                    return;
                }
                if (mKKACMatchManager.getPowerState() == 1) {
                    mKKACMatchManager.changePowerState();
                }
                // In modes where the manager reports temperature as not adjustable, a toast is
                // shown and nothing is sent.
                if (!mKKACMatchManager.isTempCanControl()) {
                    ToastUtils.showHintInBottomShot(this, "在该模式下温度不能调节");
                    return;
                }
                // Temperature stops at the manager's maximum but the code is still sent, e.g. with
                // max and current both 30 the same setting goes out again; the minimum below works
                // the same way.
                if (mKKACMatchManager.getMaxTemp() != mKKACMatchManager.getCurTemp()) {
                    mKKACMatchManager.increaseTmp();
                }
                sendTestInfraredCode();
                mLLAddTip.setVisibility(View.VISIBLE);
                break;
            case R.id.rcb_infrared_match_btn_sub_temp:
                if (mKKACMatchManager.stateIsEmpty()) {
                    return;
                }
                if (mKKACMatchManager.getPowerState() == 1) {
                    mKKACMatchManager.changePowerState();
                }
                if (!mKKACMatchManager.isTempCanControl()) {
                    ToastUtils.showHintInBottomShot(this, "在该模式下温度不能调节");
                    return;
                }
                if (mKKACMatchManager.getMinTemp() != mKKACMatchManager.getCurTemp()) {
                    mKKACMatchManager.decreaseTmp();
                }
                sendTestInfraredCode();
                mLLAddTip.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_add_complete:
                // A blocked plan id shows error4006 and closes the screen after 800 ms without
                // adding anything.
                if (mLimitRidArray != null) {
                    for (String limitRid : mLimitRidArray) {
                        if (limitRid.equals(String.valueOf(mRids.get(mIndex)))) {
                            ToastUtils.showHintInBottomLong(mActivity, getString(R.string.error4006));
                            getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 800);
                            return;
                        }
                    }
                }

                showDoingDialog(getString(R.string.lock_pleaseWait), false);

                // The add process gets the manager, device id, logged-in user name, the hex AC
                // params as secret key and the remote id, then is started on a new cached thread
                // pool.
                mInfraredAddProcess.setACManager(mKKACMatchManager);
                mInfraredAddProcess.setDeviceId(mDeviceId);
                mInfraredAddProcess.setUserName(UserCache.getUserName());
                mInfraredAddProcess.setSecretKey(DeviceUtils.byte2HexStr(mKKACMatchManager.getAcParams()));
                mInfraredAddProcess.setRemoteId(String.valueOf(mKKACMatchManager.getRemoteId()));
                mInfraredAddProcess.executeOnExecutor(Executors.newCachedThreadPool());

                break;
        }
    }

    private RequestCallBack<IRDataListBean> mKeysCallback;

    private void requestTestKeys() {
        final int index = mIndex;
        mKKACMatchManager = new KKACMatchManager(true);
        mKeysCallback = new RequestCallBack<IRDataListBean>() {
            @Override
            public void onSuccess(String fId, IRDataListBean irDataList) {
                if (index == mIndex) {
                    MatchInfraredACCodeActivity.this.onSuccess(fId, irDataList);
                }
            }

            @Override
            public void onFail(Integer responseCode, String responseMessage) {
                if (index == mIndex) {
                    MatchInfraredACCodeActivity.this.onFail(responseCode, responseMessage);
                }
            }
        };
        InfraredSDK.getAcTestKeys(String.valueOf(mRids.get(index)), 5, true, new WeakReference<>(mKeysCallback));
    }

    private void sendTestInfraredCode() {
        // Test codes are sent only on Wi-Fi; otherwise a toast explains it and nothing is sent.
        if (!NetWorkUtils.isWifi(this)) {
            ToastUtils.showHintInBottomLong(this, "匹配遥控器，手机和设备必须在同一网络下哦");
            return;
        }
        String keyIr = DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr());
        // An empty IR code gives a retry toast instead of a request.
        if (TextUtils.isEmpty(keyIr)) {
            ToastUtils.showHintInBottomLong(this, "命令未发送成功，请再试一次");
        } else {
            // The test request carries the device id, the hex AC params and the hex key code; the
            // same params string is passed as the secret key when adding.
            MiLinkSuperApi.requestUniversalInfraredCtrlTest(mDeviceId, DeviceUtils.byte2HexStr(mKKACMatchManager.getAcParams()), keyIr);
        }
    }

    @Override
    public void onUniversalInfraredCtrlTest(int responseCode) {
        LogUtils.d(TAG, "红外设备测试转发回调 " + responseCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mKKACMatchManager = null;
        if (mInfraredAddProcess != null) {
            mInfraredAddProcess.destroy();
            mInfraredAddProcess = null;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }
}
