/*
 * Shows the extra keys of an infrared remote in a list and acts on the one tapped. Setup reads the
 * device id, endpoint, source page, device type and key list from the launching Intent. Device
 * type 0x28 gets four fixed air-conditioner mode entries, and any other type gets the passed key
 * list. A tap on a mode entry builds AirCtrlArgs and stores its value on the endpoint row, and
 * scene pages also post a scene action. A tap on any other key is sent straight to the device
 * through MiLinkSuperApi.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmevik.infrared.bean.IrKeyBean;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.AdapterExtraKey;
import com.smarthome.mili.mihome.family.adapte.AdapterOperatorsList;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class InfraredExtraKeyActivity extends BaseActivity implements AdapterOperatorsList.OnItemClickListener {

    @BindView(com.horcrux.svg.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_extra_key)
    RecyclerView mRvExtraKey;

    /**
     * Holds the device type and both key lists; onItemClick reads the tapped entry and the type
     * back from it, so it must be filled in initViewData before any click arrives.
     */
    private AdapterExtraKey mAdapter;

    /**
     * 设备id
     */
    private String mDeviceId;

    /**
     * 红外按键绑定的孙节点
     */
    private int mIrEnpoint;

    /**
     * Endpoint key used to load the endpoint row in onItemClick and, when no mIrEnpoint extra is
     * given, to derive that number.
     */
    private String mEndPointId;

    /**
     * 数据来源页面
     */
    private String mSourcePage;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_infrared_extra_key);
    }

    @Override
    protected void initViewData() {
        mTvTitle.setText(getString(R.string.otherKeys));
        mAdapter = new AdapterExtraKey();
        mRvExtraKey.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvExtraKey.setAdapter(mAdapter);

        Intent intent = getIntent();
        // Without an Intent the list stays empty and no item listener is set, so onItemClick is
        // never reached.
        if (intent == null) {
            return;
        }
        mDeviceId = intent.getStringExtra("mDeviceId");
        mIrEnpoint = intent.getIntExtra("mIrEnpoint", -1);
        mEndPointId = intent.getStringExtra("mEndPointId");
        // Fallback parses the text after the last underscore, e.g. "dev_3" gives 3; with no
        // underscore lastIndexOf is -1, so the whole string is parsed, and a non-numeric result
        // throws NumberFormatException.
        if (mIrEnpoint == -1 && !TextUtils.isEmpty(mEndPointId)) {
            mIrEnpoint = Integer.valueOf(mEndPointId.substring(mEndPointId.lastIndexOf("_") + 1));
        }
        // A missing source page becomes an empty string, which takes the non-scene branch in
        // onItemClick.
        mSourcePage = intent.hasExtra("mSourcePage") ? intent.getStringExtra("mSourcePage") : "";

        int deviceType = intent.getIntExtra("mDeviceType", -1);
        //所有红外按键
        List<IrKeyBean> irKeyList = (List<IrKeyBean>) intent.getSerializableExtra("mIrKeyList");
        if (deviceType != -1) {
            mAdapter.setDeviceType(deviceType);
            // Each entry is a mode label followed by the air-mode label; onItemClick finds the
            // mode again with contains() on the same labels, so both places must use the same
            // strings.
            if (deviceType == 0x28) {
                List<String> list = new ArrayList<>();
                list.add(String.format(Locale.CHINA, "%s%s", getString(R.string.refreshAndCoolMode), getString(R.string.home_airModel)));
                list.add(String.format(Locale.CHINA, "%s%s", getString(R.string.warmMode), getString(R.string.home_airModel)));
                list.add(String.format(Locale.CHINA, "%s%s", getString(R.string.arderMode), getString(R.string.home_airModel)));
                list.add(String.format(Locale.CHINA, "%s%s", getString(R.string.sleepMode), getString(R.string.home_airModel)));
                mAdapter.setExtraAcKeyList(list);
            } else {
                mAdapter.setExtraCommonKeyList(irKeyList);
            }
            // onItemClick is reached only when a device type was passed in the Intent.
            mAdapter.setOnItemClickListener(this);
        }
    }

    @OnClick({com.horcrux.svg.R.id.iv_left})
    public void OnClick(View v) {
        switch (v.getId()) {
            case com.horcrux.svg.R.id.iv_left:
                finish();
                break;
            default:
        }
    }

    @Override
    public void onItemClick(int position) {
        // The else-if chain takes the first mode label contained in the entry text; an entry
        // matching none keeps args as the constructor left them.
        if (mAdapter.getDeviceType() == 0x28) {
            String extraKey = mAdapter.getExtraAcKeyList().get(position);
            AirCtrlArgs args = new AirCtrlArgs(true);

            if (extraKey.contains(getString(R.string.refreshAndCoolMode))) {
                args.setMode(1);
                args.setTemperature(26);
                args.setVolume(0);
            } else if (extraKey.contains(getString(R.string.warmMode))) {
                args.setTemperature(28);
                args.setMode(2);
                args.setVolume(0);
            } else if (extraKey.contains(getString(R.string.arderMode))) {
                args.setMode(1);
                args.setTemperature(27);
                args.setVolume(0);
            } else if (extraKey.contains(getString(R.string.sleepMode))) {
                args.setMode(1);
                args.setTemperature(28);
                args.setVolume(129);
            }

            // The row is looked up by mEndPointId; both branches store args.toHexValue() as its
            // value and then recompute the device status from that new value, so setValue must
            // come before getDeviceStsEnd.
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);

            // From AutoAddActivity or SceneDevSelect the row is saved as well, but a direction of
            // 0 is first replaced with 129 and the args are also passed to SceneHelp as a scene
            // action.
            if (!mSourcePage.equals("AutoAddActivity") && !mSourcePage.equals("SceneDevSelect")) {
                endpoint.setValue(args.toHexValue());
                endpoint.setDeviceSts(SaveDataUtils.getDeviceStsEnd(endpoint.getDevtype(), endpoint.getValue(), endpoint.getDevid(), endpoint.getStatus()));
                SQLiteHelpers.insertOrUpdateEndpoint(mContext, endpoint);
            } else {
                if (args.getDirection() == 0) {
                    args.setDirection(129);
                }
                endpoint.setValue(args.toHexValue());
                endpoint.setDeviceSts(SaveDataUtils.getDeviceStsEnd(endpoint.getDevtype(), endpoint.getValue(), endpoint.getDevid(), endpoint.getStatus()));
                SQLiteHelpers.insertOrUpdateEndpoint(mContext, endpoint);

                ActionObjEntityCtrl actionObjEntityCtrl = new ActionObjEntityCtrl();
                actionObjEntityCtrl.setAir(args);
                SceneHelp.postEvenForSceneAction(endpoint, actionObjEntityCtrl, args.toHexValue());
            }

            // Posted after either branch, so subscribers get message code 802 once per tap.
            EventBus.getDefault().post(new EventMessage("", 802));
        } else {
            // Keys for types other than 0x28 go out with the key's fid and pluse, addressed to
            // mDeviceId and the bound node mIrEnpoint.
            IrKeyBean infraredKeyBean = mAdapter.getExtraCommonKeyList().get(position);
            MiLinkSuperApi.requestUniversalInfraredRemoteCtrl(mDeviceId, mIrEnpoint, infraredKeyBean.getFid(), 1, infraredKeyBean.getPluse());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed here and closes the screen without reaching the default key
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdapter = null;
    }

}
