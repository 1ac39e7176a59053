/*
 * Shows a security device's advanced settings (alarm mode, alarm delay, a noise row and battery
 * level) and writes changed values back to the device. initData resolves the device record from
 * the local database by the passed id, falling back to the endpoint's parent id, and starts a
 * status query. onQueryUserDeviceStatus fills model, delay and their labels from the reply.
 * Tapping the mode or delay row opens HomeControlMenuHightSetting_SecuritySelect with the current
 * value; onActivityResult parses its "text:value" reply, stores the value and reports it as an
 * EndPointEntity. Which rows appear is decided by the SettingAbilityBeam flags passed in through
 * open.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkApiCallbackProxy;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.helper.AlarmStatus;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.SettingAbilityBeam;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 安防设备高级设置界面--报警模式--报警延时--静噪检测
 */
public class HomeControlMenuHightSetting_Security extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryUserDeviceStatus
        , HttpCallbackHelp.HttpCallbackReportUserDeviceValueSuper {
    /**
     * The view fields below are assigned by HomeControlMenuHightSetting_Security_ViewBinding from
     * the content layout, and are set to null again when it unbinds.
     */
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.tv_hightSetting_afMode)
    TextView tvHightSettingAfMode;
    @BindView(R.id.tv_hightSetting_afModeType)
    TextView tvHightSettingAfModeType;
    @BindView(R.id.ll_hightSetting_afMode)
    LinearLayout llHightSettingAfMode;
    @BindView(R.id.tv_hightSetting_afyc)
    TextView tvHightSettingAfyc;
    @BindView(R.id.tv_hightSetting_afycType)
    TextView tvHightSettingAfycType;
    @BindView(R.id.ll_hightSetting_afyc)
    LinearLayout llHightSettingAfyc;
    @BindView(R.id.tv_hightSetting_afModeHint)
    TextView tvHightSettingAfModeHint;
    @BindView(R.id.tv_hightSetting_afycHint)
    TextView tvHightSettingAfycHint;

    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    @BindView(R.id.tv_electricity_num)
    TextView tvElectricityNum;
    @BindView(R.id.ll_electricity)
    LinearLayout llElectricity;
    @BindView(R.id.tv_electricity_afycHint)
    TextView tvElectricityAfycHint;
    @BindView(R.id.iv_electricity_loading)
    ImageView imgLoading;
    @BindView(R.id.ll_hightSetting_noise)
    LinearLayout llHightSettingNoise;
    @BindView(R.id.tv_hightSetting_noise)
    TextView tvHightSettingNoise;
    @BindView(R.id.tv_electricity_noiseHint)
    TextView tvElectricityNoiseHint;
    /**
     * Local database record for the device, resolved in initData; it supplies name and devtype for
     * the title and for every reported entity.
     */
    private ObjSubDevice objSub;
    private String name = "";
    private SettingAbilityBeam settingAbilityBeam;
    /**
     * Id received as the "deviceId" extra; every request and both reported entity ids are built
     * from it.
     */
    private String endpointId = "";
    /**
     * 报警模式 0=24小时，1=外出，2=夜间
     */
    private int model, devtype, delay;
    //用于显示报警模式
    private String modeleStr = "";
    //用于显示报警延时
    private String timeStr = "";

    /**
     * The extra keys "model" and "deviceId" must match the ones initData reads; the beam is read
     * back with getSerializableExtra, so it travels as a Serializable.
     */
    public static void open(Activity act, SettingAbilityBeam beam, String deviceId) {
        Intent intent = new Intent(act, HomeControlMenuHightSetting_Security.class);
        intent.putExtra("model", beam);
        intent.putExtra("deviceId", deviceId);
        act.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_menu_hightsetting_security);
        loadView();
        // The status reply arrives in onQueryUserDeviceStatus and the report reply in
        // onReportUserDeviceValueSuper.
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserDeviceStatus(this);//查询设备状态回调(设备详情)
        HttpCallbackHelp.getInstance().registHttpCallbackReportUserDeviceValueSuper(this);//上报设备信息回调(设备详情)
    }


    @Override
    protected void initData() {
        //接收设备参数
        this.endpointId = getIntent().getStringExtra("deviceId");
        // initViewData reads this beam and the name set below, so both must be filled before the
        // rows are laid out.
        this.settingAbilityBeam = (SettingAbilityBeam) getIntent().getSerializableExtra("model");//高级设置UI控制
        //根据子设备Id查询出数据
        this.objSub = SQLiteHelpers.getSubDeviceOne(mContext, endpointId);
        // If no sub-device has this id, the id is treated as an endpoint id and its parent
        // sub-device is looked up through getFid.
        if (objSub == null) {
            ObjEndpoint objEndpoint = SQLiteHelpers.getEndpointOne(mContext, endpointId);
            if (objEndpoint != null) {
                this.objSub = SQLiteHelpers.getSubDeviceOne(mContext, objEndpoint.getFid());
            }
        }
        //从数据库中读取设备的名称和类型
        this.devtype = objSub.getDevtype();
        this.name = objSub.getName();
        //获取设备状态
        showDoingDialog(getString(R.string.doingLoding));
        MiLinkSuperApi.requestQueryUserDeviceStatus(endpointId);
    }

    @Override
    protected void initViewData() {
        // Every optional row starts hidden and is shown only when its capability flag is set; this
        // method never shows the battery row or its hint.
        llHightSettingAfMode.setVisibility(View.GONE);
        tvHightSettingAfModeHint.setVisibility(View.GONE);
        llHightSettingAfyc.setVisibility(View.GONE);
        tvHightSettingAfycHint.setVisibility(View.GONE);
        llElectricity.setVisibility(View.GONE);
        tvElectricityAfycHint.setVisibility(View.GONE);
        llHightSettingNoise.setVisibility(View.GONE);
        tvElectricityNoiseHint.setVisibility(View.GONE);
        // The title is the device name followed by the settings string.
        this.titleNormalHint.setText(name + getString(R.string.setting));
        if (settingAbilityBeam.isCInfoMode()) {//报警模式
            llHightSettingAfMode.setVisibility(View.VISIBLE);
            tvHightSettingAfModeHint.setVisibility(View.VISIBLE);
        }
        if (settingAbilityBeam.isCInfoTime()) {//报警延时
            llHightSettingAfyc.setVisibility(View.VISIBLE);
            tvHightSettingAfycHint.setVisibility(View.VISIBLE);
        }
        if (settingAbilityBeam.isCInfoNoise()) {//静噪检测
            llHightSettingNoise.setVisibility(View.VISIBLE);
            tvElectricityNoiseHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initOnClick() {
        //返回
        this.titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //报警模式
        this.llHightSettingAfMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the source tag, the device id and the current mode to the select screen;
                // request code 12102 lets onActivityResult route the reply to the mode label.
                ConcurrentHashMap<String, String> concurrentHashMap = new ConcurrentHashMap<>();
                concurrentHashMap.put("from", "AFMD");
                concurrentHashMap.put("id", endpointId);
                concurrentHashMap.put("value", "" + model);
                goToActivity(HomeControlMenuHightSetting_SecuritySelect.class, concurrentHashMap, 12102);
            }
        });

        //报警延时
        this.llHightSettingAfyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the mode row, but it sends the current delay and uses request code
                // 12101, which routes the reply to the delay label.
                ConcurrentHashMap<String, String> concurrentHashMap = new ConcurrentHashMap<>();
                concurrentHashMap.put("from", "AFTM");
                concurrentHashMap.put("id", endpointId);
                concurrentHashMap.put("value", "" + delay);
                goToActivity(HomeControlMenuHightSetting_SecuritySelect.class, concurrentHashMap, 12101);
            }
        });
        //点击电量得到电量信息
        this.tvElectricityNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The battery is read only when the beam allows it; the dialog is dismissed in
                // MiLinkSubscribeCallbackImp.onSubscribeDeviceState.
                if (settingAbilityBeam.isCInfoEle()) {
                    showDoingDialog(getString(R.string.doingLoding));
                    MiLinkSuperApi.registerMiLinkSubscribeCallback(MiLinkSubscribeCallBackImp);
                    MiLinkSuperApi.requestReadPower(endpointId);
                }
            }
        });
        //静噪检测
        this.llHightSettingNoise.setOnClickListener(v -> MiLinkSuperApi.requestClearAlarm(endpointId));

    }

    /**
     * 返回报警延时值设置信息
     */
    private EndPointEntity getEndPointEntityCH(int value) {
        // Builds the delay report with key and keytype 31; the id is "2_" + endpointId + "_31", so
        // endpointId "a1" gives "2_a1_31". The value is sent as text.
        EndPointEntity endPointEntity = new EndPointEntity();
        endPointEntity.setValue("" + value);
        endPointEntity.setName(name);
        endPointEntity.setDevtype(devtype);
        endPointEntity.setId("2_" + endpointId + "_31");
        endPointEntity.setKey("31");
        endPointEntity.setKeytype(31);
        return endPointEntity;
    }

    /**
     * 返回报警模式值设置信息
     */
    private EndPointEntity getEndPointEntityTH(int value) {
        // Builds the mode report the same way with key 30, e.g. "2_a1_30" for endpointId "a1".
        EndPointEntity endPointEntity = new EndPointEntity();
        endPointEntity.setValue("" + value);
        endPointEntity.setName(name);
        endPointEntity.setDevtype(devtype);
        endPointEntity.setId("2_" + endpointId + "_30");
        endPointEntity.setKey("30");
        endPointEntity.setKeytype(30);
        return endPointEntity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1210 is handled; any other result leaves the labels and values
        // unchanged.
        if (requestCode == 12102 && resultCode == 1210) {
            if (data != null) {
                //返回格式为 "显示文字:数值"
                String result = data.getStringExtra("data");
                // Splits "label:value": "Night:2" gives the label "Night", which is shown as is,
                // and the value 2, which is stored and reported.
                String[] parts = result.split(":");
                int value = Integer.parseInt(parts[1]);
                tvHightSettingAfModeType.setText(parts[0]);
                EndPointEntity endPoint = getEndPointEntityTH(value);
                // Storing model here means the next tap on the mode row passes the newly chosen
                // value to the select screen.
                model = value;
                MiLinkSuperApi.requestReportUserDeviceValue(endpointId, endPoint);
            }
        } else if (requestCode == 12101 && resultCode == 1210) {
            if (data != null) {
                String result = data.getStringExtra("data");
                String[] parts = result.split(":");
                int value = Integer.parseInt(parts[1]);
                // Storing delay means the next tap on the delay row opens the select screen on the
                // new value.
                delay = value;
                tvHightSettingAfycType.setText(parts[0]);
                EndPointEntity endPoint = getEndPointEntityCH(value);
                MiLinkSuperApi.requestReportUserDeviceValue(endpointId, endPoint);
            }
        }
    }

    /**
     * 设备状态查询回调
     */
    @Override
    public void onQueryUserDeviceStatus(int code, StatusEntity entity) {
        LogUtils.d(TAG + "回调--设备状态", "--arg1--" + code + "--arg2--" + entity);
        dismissDoingDialog();
        // A non-zero code or a null entity returns here and keeps the previous model, delay and
        // labels.
        if (code != 0 || entity == null) return;
        String statusValue = entity.value;
        LogUtils.d(TAG + "回调--设备状态", "--arg1--" + code + "--value--" + statusValue);
        // An empty status string also leaves every field and label unchanged.
        if (!StringUtils.isNoString(statusValue)) {
            // AlarmStatus parses the raw status string into the alert mode and the alarm delay.
            AlarmStatus status = new AlarmStatus();
            status.setStatus(entity.value);
            this.model = status.getAlertMode();
            this.delay = status.getAlarmDelay();
            this.timeStr = "" + delay;
            // A mode outside 0 to 2 keeps whatever modeleStr held before, so the label shows the
            // earlier text.
            switch (this.model) {
                case 0://24小时
                    modeleStr = getString(R.string.security_24H);
                    break;
                case 1://外出
                    modeleStr = getString(R.string.security_out);
                    break;
                case 2://夜间
                    modeleStr = getString(R.string.security_night);
                    break;
            }
            tvHightSettingAfModeType.setText(modeleStr);

            // The delay is treated as seconds: 45 gives "45" plus the seconds string, 150 gives
            // 150/60 = 2 plus the minutes string (the remainder is dropped), and 0 gives the
            // immediate string. A negative value leaves the label as it was.
            if (this.delay > 0 && this.delay < 60) {
                tvHightSettingAfycType.setText(this.delay + getString(R.string.second));
            } else if (this.delay >= 60) {
                tvHightSettingAfycType.setText((this.delay / 60) + getString(R.string.minutes));
            } else if (this.delay == 0) {
                tvHightSettingAfycType.setText(getString(R.string.security_now));
            }
        }
    }


    /**
     * 上报设备（设备详情）页面返回回调
     */
    @Override
    public void onReportUserDeviceValueSuper(int code) {
        // The result is only logged; the labels were already changed in onActivityResult before
        // the report was sent.
        LogUtils.d("上报云端--阈值设置", "--arg1--" + code);
    }

    /**
     * Subscription callback that handles the battery reply started by a tap on the battery value.
     */
    private MiLinkSubscribeCallbackImp MiLinkSubscribeCallBackImp = new MiLinkSubscribeCallbackImp();

    /**
     * 获取电量结果信息
     */
    private class MiLinkSubscribeCallbackImp extends MiLinkApiCallbackProxy.MiLinkSubscribeCallbackImp {

        /**
         * 设备状态信息
         */
        @Override
        public void onSubscribeDeviceState(DeviceStatus msg) {
            // Closes the dialog opened by the battery tap, then shows the value of endpoint status
            // "25" followed by "%". A null message shows the error string instead.
            super.onSubscribeDeviceState(msg);
            LogUtils.d("MiLinkSubscribeCallbackImp", String.valueOf(msg));
            dismissDoingDialog();
            if (msg != null) {
                String id = "25";
                EndpointStatus endpoint = msg.getEndpointStatus(id);
                tvElectricityNum.setText(endpoint.getValue() + "%");
            } else {
                tvElectricityNum.setText(getString(R.string.electricity_errer));
            }
        }
    }

}
