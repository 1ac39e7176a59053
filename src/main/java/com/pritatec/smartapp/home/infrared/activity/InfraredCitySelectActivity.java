/*
 * Lets the user pick a city for infrared control, turns it into an area id and an operator list,
 * then moves on. On start it opens DialogCitySelect for a result, splits the chosen text and
 * passes province and city to InfraredSDK.getAreaId. That callback stores mAreaId and posts to
 * mHandler, and handleMessage then asks for operators with this activity as the callback. When the
 * list arrives, SelectOperatorsActivity is started with the device id, area id, limit array and
 * list. Any failure shows a toast and reopens the city dialog.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmevik.infrared.InfraredSDK;
import com.elmevik.infrared.bean.SpBean;
import com.elmevik.infrared.bean.SpListBean;
import com.elmevik.infrared.listener.RequestCallBack;
import com.horcrux.svg.R;
import com.smarthome.mili.mihome.family.activity.DialogCitySelect;
import com.smarthome.mili.mihome.family.activity.SelectOperatorsActivity;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public class InfraredCitySelectActivity extends BaseActivity implements RequestCallBack<SpListBean>, Handler.Callback {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Every SDK callback reports through this handler so that screen changes happen in
     * handleMessage. onDestroy destroys it and sets it to null, which is why each send is
     * null-checked.
     */
    private NotifyHandler mHandler;
    private String mDeviceId;
    /**
     * Filled by onSuccess and passed on as a Serializable extra, so the list the SDK returns must
     * be serializable or the cast throws.
     */
    private List<SpBean> mSpBeanList;
    private String[] mLimitRidArray;

    /**
     * Stays 0 until getAreaId succeeds; both the operator request and the next screen read it.
     */
    private int mAreaId;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(com.smarthome.mili.mihome.R.layout.activity_infrerad_city_select);
        mHandler = new NotifyHandler();
        mHandler.setHandlerCallback(this);
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void initData() {
        Intent secondIntent = getIntent();
        // Both extras are only forwarded and never checked, so a caller that leaves them out
        // passes nulls down the chain.
        mDeviceId = secondIntent.getStringExtra("mDeviceId");
        mLimitRidArray = secondIntent.getStringArrayExtra("mLimitRidArray");
    }

    @Override
    protected void initViewData() {
        mTvTitle.setText(getString(com.smarthome.mili.mihome.R.string.infrared_select_city));
        startActivityForResult(new Intent(this, DialogCitySelect.class),
                100);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //发生onRestart时，返回DialogCitySelect
        if (!ActivityManageUtils.isForeground(this, "DialogCitySelect"))
            startActivityForResult(new Intent(this, DialogCitySelect.class),
                    100);
    }

    @OnClick({R.id.iv_left})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // arg1 splits what 0 into two stages: 0 means the area id has arrived, and 1 means
                // the operator list has arrived.
                if (msg.arg1 == 0) {
                    // The activity itself is the callback, so the reply arrives in this class's
                    // onSuccess or onFail.
                    InfraredSDK.getOperaters(mAreaId, new WeakReference<>(InfraredCitySelectActivity.this));
                } else if (msg.arg1 == 1) {
                    dismissDoingDialog();
                    //下一步：进入下一个界面
                    Intent intent = new Intent(this, SelectOperatorsActivity.class);
                    intent.putExtra("mDeviceId", mDeviceId);
                    intent.putExtra("mAreaId", mAreaId);
                    intent.putExtra("mLimitRidArray", mLimitRidArray);
                    intent.putExtra("mSpBeanList", (Serializable) mSpBeanList);
                    startActivity(intent);
                }
                break;

            // Every failure path sends the user back to the city picker to choose again.
            case -1:
                ToastUtils.showHintInBottomShot(mContext, getString(com.smarthome.mili.mihome.R.string.requireDataFail));
                dismissDoingDialog();
                startActivityForResult(new Intent(this, DialogCitySelect.class),
                        100);
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //接收选择的地址
        if (requestCode == 100 && resultCode == 12173 && data != null) {
            String splitMysInput = data.getStringExtra("data");
            // Example: "A B C" splits into three parts, giving province A and city B, and C is
            // ignored. A single part "A" is passed as both province and city.
            String[] mSplit = splitMysInput.split(" ");
            if (mSplit.length == 1) {
                //直辖市、特别行政区和台湾地区
                showDoingDialog(getString(com.smarthome.mili.mihome.R.string.doingLoding), 7000);
                String province = mSplit[0];
                //直辖市、特别行政区和台湾地区：City 等于 Region
                InfraredSDK.getAreaId(province, province, "", new WeakReference<>(mRequestAreaIdCallBack));
            } else if (mSplit.length >= 2) {
                //各省市区
                showDoingDialog(getString(com.smarthome.mili.mihome.R.string.doingLoding), 7000);
                String province = mSplit[0];
                String city = mSplit[1];
                InfraredSDK.getAreaId(province, city, "", new WeakReference<>(mRequestAreaIdCallBack));
            }
        }
    }

    /**
     * Kept in a field because getAreaId receives only a WeakReference. This field is the strong
     * reference that keeps the callback reachable until onDestroy nulls it.
     */
    private RequestCallBack<Integer> mRequestAreaIdCallBack = new RequestCallBack<Integer>() {
        @Override
        public void onSuccess(String tag, Integer areaId) {
            // Stored before posting, so the arg1 0 branch of handleMessage has the id when it
            // requests operators.
            mAreaId = areaId;
            if (mHandler != null)
                mHandler.sendMessage(0, 0);
        }

        @Override
        public void onFail(Integer errorCode, String msg) {
            // Error codes -3 and -2, or a non-empty message containing "6", call
            // MyHelp.changeInfraredDeviceId before the shared failure path. The activity's own
            // onFail repeats the same rule.
            if ((msg != null && !"".equals(msg) && msg.contains("6")) ||
                    errorCode == -3 || errorCode == -2) {
                MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
            }
            if (mHandler != null)
                mHandler.sendEmptyMessage(-1);
        }
    };

    @Override
    public void onSuccess(String tag, SpListBean spListBean) {
        // The list is stored before posting, so the arg1 1 branch forwards the current result.
        mSpBeanList = spListBean.getSpList();

        if (mHandler != null)
            mHandler.sendMessage(0, 1);
    }

    @Override
    public void onFail(Integer errorCode, String msg) {
        if ((msg != null && !"".equals(msg) && msg.contains("6")) ||
                errorCode == -3 || errorCode == -2) {
            MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
        }
        if (mHandler != null)
            mHandler.sendEmptyMessage(-1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRequestAreaIdCallBack != null) {
            mRequestAreaIdCallBack = null;
        }
        // Destroying and nulling the handler makes any SDK reply that arrives late skip its send.
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
    }

}
