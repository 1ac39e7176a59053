/*
 * Guides the user through matching an infrared code set. A SingleMatchManager supplies groups of
 * test keys, and the activity shows one key at a time as a button in a ViewSwitcher. Tapping the
 * button sends that key's pulse data to the device, and the user then answers whether the device
 * responded. A yes is reported to the manager; a no moves to the next key or reports the whole
 * group as not working. When onMatchIR arrives, the remote id is checked against a limit list and,
 * if allowed, handed to InfraredAddProcess; onNoMatchIR and onError open InfraredNoMatchActivity.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmevik.infrared.SingleMatchManager;
import com.elmevik.infrared.bean.RcRemoteKeyExtBean;
import com.elmevik.infrared.bean.RcRemoteKeyV3Bean;
import com.elmevik.infrared.bean.RcRemoteKeyV3ListBean;
import com.elmevik.infrared.listener.SingleMatchCallBack;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.infrared.InfraredAddProcess;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

/**
 * 匹配红外码族
 *
 * */

public class MatchInfraredCodeActivity extends BaseActivity implements ViewSwitcher.ViewFactory,
        View.OnClickListener, SingleMatchCallBack {

    @BindView(com.horcrux.svg.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.horcrux.svg.R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_plan)
    TextView mTvPlan;
    @BindView(R.id.vs_match_menu)
    ViewSwitcher mVsMatchMenu;
    @BindView(R.id.ll_response)
    ViewGroup mLLResponse;

    /**
     * Device type read from the intent; it is passed to InfraredAddProcess and used to name the
     * device in the tip text.
     */
    private int mDeviceType;
    /**
     * Position within mRemoteKeyV3ListBean of the key currently shown; each new group resets it to
     * 0.
     */
    private int mIndex;
    private String mDeviceId;

    private RcRemoteKeyV3ListBean mRemoteKeyV3ListBean;
    private SingleMatchManager mSingleMatchManager;

    private InfraredAddProcess mInfraredAddProcess;
    /**
     * Value taken from the last tag-99999 extension of the key last tapped. It is sent with the
     * test request and later given to InfraredAddProcess.
     */
    private String mRemoteControlParam;
    private String[] mLimitRidArray;//品牌限制
    @Override
    public void initView(Bundle savedInstanceState) {
        // The loading dialog is dismissed in onNextGroupKey, once the first group of keys arrives.
        showDoingDialog(getString(R.string.doingLoding), 5000);
        setContentView(R.layout.activity_match_infrared_code);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String allRemoteId = intent.getStringExtra("mAllRemoteId");
        mDeviceType = intent.getIntExtra("mDeviceType", 0);
        mSingleMatchManager = new SingleMatchManager(mDeviceType, allRemoteId, true, true);
        mSingleMatchManager.setmSingleMatchCallBack(this);

        mDeviceId = intent.getStringExtra("mDeviceId");

        mLimitRidArray = intent.getStringArrayExtra("mLimitRidArray");

        String deviceName = intent.getStringExtra("mDeviceName");

        // The text is built as HTML so the break tag splits it into two lines; it fills in the
        // device name and DevHelp's name for the type.
        mTvTip.setText(Html.fromHtml(String.format(Locale.CHINA, "点击下方按键<br />您的%s%s有响应么?", deviceName, DevHelp.getInfraredDevName(mDeviceType))));


        mInfraredAddProcess = new InfraredAddProcess(this, mDeviceType);
    }

    @Override
    protected void initViewData() {
        mTvTitle.setText(R.string.match_remote_control);
        // setFactory makes the switcher call makeView for each of its two children. Each child is
        // therefore a freshly inflated layout whose first child is the key button.
        mVsMatchMenu.setFactory(this);
        mVsMatchMenu.setInAnimation(this, R.anim.anim_slide_right_in);
        mVsMatchMenu.setOutAnimation(this, R.anim.anim_slide_left_out);
    }

    @Override
    protected void initOnClick() {}

    @Override
    public View makeView() {
        return LayoutInflater.from(this).inflate(R.layout.match_infrared_code_view_switcher_layout, null);
    }

    private void showMatchtKey() {
        // Fills whichever child is hidden, then flips to it, so the slide animations play for each
        // new key. It needs mRemoteKeyV3ListBean to be set and mIndex to be in range.
        RcRemoteKeyV3Bean v3Bean = mRemoteKeyV3ListBean.getRcRemoteKeyV3BeanList().get(mIndex);
        ViewGroup next = (ViewGroup) mVsMatchMenu.getNextView();
        Button btn = (Button) next.getChildAt(0);
        btn.setText(v3Bean.getDisplayName());
        btn.setOnClickListener(this);
        mVsMatchMenu.showNext();
    }

    private void getGroupNextKey() {
        // With 3 keys, mIndex 0 or 1 advances and shows the next key. At mIndex 2 the whole group
        // is reported to the manager as not working.
        if (mIndex == (mRemoteKeyV3ListBean.getRcRemoteKeyV3BeanList().size() - 1)) {
            mSingleMatchManager.groupKeyNotWork(mRemoteKeyV3ListBean.getRcRemoteKeyV3BeanList());
        } else {
            mIndex++;
            showMatchtKey();
        }
    }

    @Override
    public void onNextGroupKey(RcRemoteKeyV3ListBean rcRemoteKeyV3ListBean) {
        mIndex = 0;
        mRemoteKeyV3ListBean = rcRemoteKeyV3ListBean;
        showMatchtKey();
        dismissDoingDialog();
    }

    @Override
    public void onNoMatchIR() {
        startActivity(new Intent(this, InfraredNoMatchActivity.class));
        finish();
    }

    @Override
    public void onError() {
        startActivity(new Intent(this, InfraredNoMatchActivity.class));
        finish();
    }

    @Override
    public void onMatchIR(String rid) {
        boolean rid_has = false;
        // A null limit array means no remote id is refused.
        if(mLimitRidArray != null){
            for(String str : mLimitRidArray){
                if(rid.equals(str)){
                    rid_has = true;
                    break;
                }
            }
        }
        // A refused id shows an error toast and closes the screen after 800 ms, leaving time for
        // the toast to show.
        if(rid_has){
            ToastUtils.showHintInBottomShot(this,getString(R.string.error4006));
            getWindow().getDecorView().postDelayed(() -> MatchInfraredCodeActivity.this.finish(), 800);
            return;
        }

        mInfraredAddProcess.setRemoteId(rid);
        mInfraredAddProcess.setDeviceId(mDeviceId);
        mInfraredAddProcess.setSecretKey(mRemoteControlParam);
        mInfraredAddProcess.setUserName(UserCache.getUserName());
        // Starts the add process on a new cached thread pool, with the ids, key and user name set
        // above.
        mInfraredAddProcess.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    @OnClick({com.horcrux.svg.R.id.iv_left, R.id.btn_response, R.id.btn_no_response})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.horcrux.svg.R.id.iv_left:
                finish();
                break;
            // The key buttons in the switcher reach this case through setOnClickListener(this) in
            // showMatchtKey, not through the annotation.
            case R.id.btn_match:
                RcRemoteKeyV3Bean v3Bean = mRemoteKeyV3ListBean
                        .getRcRemoteKeyV3BeanList().get(mIndex);
                List<RcRemoteKeyExtBean> rcRemoteKeyExtBeanList = v3Bean.getRcRemoteKeyExtBeanList();
                /**
                 * 密钥：遍历得到RcRemoteKeyExtBean.getTag()==99999的值
                 * */
                for (int i = rcRemoteKeyExtBeanList.size() - 1; i >= 0; i--) {
                    RcRemoteKeyExtBean rcRemoteKeyExtBean = rcRemoteKeyExtBeanList.get(i);
                    if (rcRemoteKeyExtBean.getTag() == 99999) {
                        mRemoteControlParam = rcRemoteKeyExtBean.getValue();
                        break;
                    }
                }

                // Without Wi-Fi nothing is sent and the response row is not made visible.
                if (!NetWorkUtils.isWifi(this)) {
                    ToastUtils.showHintInBottomLong(this, "匹配遥控器，手机和设备必须在同一网络下哦");
                    return;
                } else {
                    mLLResponse.setVisibility(View.VISIBLE);
                }

                MiLinkSuperApi.requestUniversalInfraredCtrlTest(mDeviceId, mRemoteControlParam, v3Bean.getPulseData());
                break;
            case R.id.btn_no_response:
                getGroupNextKey();
                // The response row is hidden again after each answer, until the next key is tapped
                // and sent.
                mLLResponse.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_response:
                RcRemoteKeyV3Bean rcRemoteKeyV3Bean = mRemoteKeyV3ListBean.getRcRemoteKeyV3BeanList().get(mIndex);
                // Tells the manager that the key currently shown made the device respond.
                mSingleMatchManager.keyIsWorking(rcRemoteKeyV3Bean);
                mLLResponse.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy that happens before initData created the process.
        if (null != mInfraredAddProcess) {
            mInfraredAddProcess.destroy();
            mInfraredAddProcess = null;
        }

        mSingleMatchManager = null;
        mRemoteKeyV3ListBean = null;
    }
}
