/*
 * Shows and edits the alarm threshold and change threshold of one environment-sensor endpoint, or
 * the compensation value for device types 81 and 82. initData loads the endpoint and its
 * sub-device from the local database, and initViewData depends on the fields it fills.
 * initViewData then starts an asynchronous status query, and the reply reaches
 * onQueryUserDeviceStatus, which overwrites the shown values. Tapping a row opens the selection
 * screen, and onActivityResult passes the chosen number to setTHrequest or setCHrequest. Each of
 * these writes the value to the device, saves it in the endpoint's expend data and reports it to
 * the cloud.
 */
package com.pritatec.smartapp.home.envir.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.EnvirFuncCode;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.thing.helper.EnvirStatus;
import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuHightSetting_SecuritySelect;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.utils.helputils.EnvironmentDevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

/**
 * 环境监测设备 阈值设置界面
 */
public class HomeControlMenuHighSetting_HJ extends BaseActivity implements HttpCallbackHelp.HttpCallbackReportUserDeviceValueSuper, HttpCallbackHelp.HttpCallbackQueryUserDeviceStatus {

    /**
     * Title and threshold views are injected by the generated binding class, so they are usable
     * only after binding.
     */
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.tv_hightSetting_name)
    TextView tvHightSettingName;
    @BindView(R.id.tv_hightSetting_num)
    TextView tvHightSettingNum;
    @BindView(R.id.tv_hightSetting_changeName)
    TextView tvHightSettingChangeName;
    @BindView(R.id.tv_hightSetting_changeNum)
    TextView tvHightSettingChangeNum;
    @BindView(R.id.ll_hightSetting_yz)
    LinearLayout llHightSettingYz;
    @BindView(R.id.ll_hightSetting_bhyz)
    LinearLayout llHightSettingBhyz;
    @BindView(R.id.tv_hightSetting_numHint)
    TextView tvHightSettingNumHint;
    @BindView(R.id.tv_hightSetting_bhyz)
    TextView tvHightSettingBhyz;
    /**
     * The endpoint row read in initData, kept so a successful set can update its expend data and
     * save it again.
     */
    private ObjEndpoint objEnd;
    private String name = "";
    private String endpointId = "";
    private String unit = "";
    /**
     * Endpoint device type code, read from the endpoint row; every switch in this class branches
     * on it.
     */
    private int type, defaultItem = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_control_menu_hightsetting);
        loadView();
        // Registering both callbacks lets cloud report replies and device status replies reach
        // this activity.
        HttpCallbackHelp.getInstance().registHttpCallbackReportUserDeviceValueSuper(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserDeviceStatus(this);
    }

    @Override
    protected void initData() {
        // The endpoint id must be passed in by the caller; objEnd is dereferenced right after the
        // lookup with no null check.
        endpointId = getIntent().getStringExtra("endpointId");
        /** 数据填充 */
        objEnd = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        String value = objEnd.getValue();
        type = objEnd.getDevtype();
        name = objEnd.getName();
        // The unit suffix comes from the type and current value and is appended to every threshold
        // shown.
        unit = EnvironmentDevHelp.getHjUnit(type, value);
        /** 按子设备型号区分设置方式 */
        ObjSubDevice objSub = SQLiteHelpers.getSubDeviceOne(mContext, objEnd.getFid());
        // A sub-device with model id "010202" switches every write to requestSetEnvirDetector,
        // addressed by the sub-device fid rather than the endpoint id.
        if (objSub != null && objSub.getModelid().equals("010202")) isDGN = true;
        else isDGN = false;

        // Thresholds saved earlier are kept in the endpoint's expend data under "threshold" and
        // "changeTh"; they fill the fields only when present, otherwise the empty defaults stay.
        String expend = objEnd.getExpend();
        String stringExtra_th = MyHelp.getExpandVoalue(expend, "threshold");
        if (!StringUtils.isNoString(stringExtra_th)) valueTh = stringExtra_th;
        String stringExtra_ch = MyHelp.getExpandVoalue(expend, "changeTh");
        if (!StringUtils.isNoString(stringExtra_ch)) valueCh = stringExtra_ch;
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(name + getString(R.string.setting));
        tvHightSettingNum.setText(valueTh + unit);//报警阈值
        tvHightSettingName.setText(name + getString(R.string.bjyz));
        tvHightSettingChangeName.setText(name + getString(R.string.bhyz));
        tvHightSettingChangeNum.setText(valueCh + unit);// 变化阈值
        // Types 81 and 82 have a compensation value only, so the label and hint change and the
        // change-threshold row is hidden.
        if (type == 81 || type == 82) {//温度补偿  湿度补偿
            tvHightSettingName.setText(name + getString(R.string.bc));
            tvHightSettingNumHint.setText(getString(R.string.setBuChangHint));
            llHightSettingBhyz.setVisibility(View.GONE);
            tvHightSettingBhyz.setVisibility(View.GONE);
        }
        // The status reply arrives later in onQueryUserDeviceStatus and replaces the values just
        // drawn from local data.
        MiLinkSuperApi.requestQueryUserDeviceStatus(objEnd.getFid());
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /** 报警阈值 */
        llHightSettingYz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection screen learns which setting it edits from "from", which must be
                // set before launching.
                getFromValueForType(true);//确定type
                // Request code 1221 marks an alarm-threshold edit when the result comes back in
                // onActivityResult.
                goToActivity(HomeControlMenuHightSetting_SecuritySelect.class, "from", from, "value", valueTh, 1221);
            }
        });
        /** 变化阈值 */
        llHightSettingBhyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFromValueForType(false);//确定type
                // Request code 1220 marks a change-threshold edit.
                goToActivity(HomeControlMenuHightSetting_SecuritySelect.class, "from", from, "value", valueCh, 1220);
            }
        });
    }

    /**
     * 设置报警阈值
     *
     * @param value 显示文本
     * @param num   阈值
     */
    private void setTHrequest(String value, int num) {
        // The value set here is also the raw integer later saved locally and reported to the
        // cloud.
        LogUtils.d("设置报警阈值", "--type--" + type + "--isDGN--" + isDGN + "===num==" + num);
        /** 设置阈值给设备 */
        EnvirFuncCode funcCode = null;
        int result = -1;
        // Types 84, 85, 87 and 90 without the model flag are written at once per endpoint. Types
        // 81, 82 and 83 only pick a function code, which is used in the model-flag branch below.
        switch (type) {
            case 81://温度补偿
                funcCode = EnvirFuncCode.TEMPERATURE_COMPENSATION;
                break;
            case 82://湿度补偿
                funcCode = EnvirFuncCode.HUMIDITY_COMPENSATION;
                break;
            case 83://甲醛
                funcCode = EnvirFuncCode.HCHO_ALARM_THRESHOLD;
                break;
            case 84://VOC
                funcCode = EnvirFuncCode.VOC_ALARM_THRESHOLD;
                if (!isDGN) result = MiLinkSuperApi.requestSetVocDetector(funcCode, endpointId, num);
                break;
            case 85:
                funcCode = EnvirFuncCode.PM_ALARM_THRESHOLD;
                if (!isDGN) result = MiLinkSuperApi.requestSetPmDetector(funcCode, endpointId, num);
                break;
            case 86:
                // Type 86 picks no function code, so result stays -1 and the failure toast below
                // is shown.
                break;
            case 87://CO2
                funcCode = EnvirFuncCode.CO2_ALARM_THRESHOLD;
                if (!isDGN) result = MiLinkSuperApi.requestSetCo2Detector(funcCode, endpointId, num);
                break;
            case 88:
                showToastB(R.string.setFail);
                break;
            case 89:
                showToastB(R.string.setFail);
                break;
            case 90:
                funcCode = EnvirFuncCode.PM_ALARM_THRESHOLD;
                if (!isDGN) result = MiLinkSuperApi.requestSetPmDetector(funcCode, endpointId, num);
                break;
            default:
                showToastB(R.string.setFail);
                break;
        }
        // For the flagged model, one call addresses the whole sub-device by fid, for any type that
        // chose a function code.
        if (isDGN && funcCode != null) {
            result = MiLinkSuperApi.requestSetEnvirDetector(funcCode, objEnd.getFid(), num);
            LogUtils.d("设置报警阈值", "--funcCode--" + funcCode + "--getFid--" + objEnd.getFid() + "    num==" + num + "  result=" + result);
        }
        // Only a zero result from the device call counts as success; any other value, including
        // the initial -1, shows the failure toast.
        if (result == 0) {
            tvHightSettingNum.setText(value);
            /** 本地设备数据更新 */
            objEnd.setExpend(MyHelp.setExpandVoalue(objEnd.getExpend(), "threshold", num + ""));
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);
            /** 上报数据到云端 */
            EndPointEntity endPoint = getEndPointEntityTH(num);
            MiLinkSuperApi.requestReportUserDeviceValue(objEnd.getFid(), endPoint);
            LogUtils.d("上报云端--阈值设置", "--endpointId--" + endpointId + "--getValue--" + endPoint.getValue());
            LogUtils.d("上报云端--阈值设置", "--getId--" + endPoint.getId() + "--getKey--" + endPoint.getKey());
            LogUtils.d("上报云端--阈值设置", "--getKeytype--" + endPoint.getKeytype() + "--getKey--" + endPoint.getDevtype());
        } else {
            showToastB(R.string.setFail);
        }
    }

    /**
     * 设置报警阈值 终端数据
     */
    private EndPointEntity getEndPointEntityTH(int num) {
        // Builds the cloud record for an alarm threshold. The id has the form "2_<fid>_<key>", so
        // type 84 with fid F1 gives id "2_F1_142", key "142" and keytype 342.
        EndPointEntity endPoint = new EndPointEntity();
        endPoint.setValue(num + "");
        endPoint.setName(objEnd.getName());
        endPoint.setDevtype(type);
        // Types 85 and 90 share key 141 and keytype 341, so both report to the same record. Type
        // 86 leaves id and key unset.
        switch (type) {
            case 81://温度补偿
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 124);
                endPoint.setKey(124 + "");
                endPoint.setKeytype(325);
                break;
            case 82://湿度补偿
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 125);
                endPoint.setKey(125 + "");
                endPoint.setKeytype(323);
                break;
            case 83://甲醛
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 143);
                endPoint.setKey(143 + "");
                endPoint.setKeytype(343);
                break;
            case 84://VOC
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 142);
                endPoint.setKey(142 + "");
                endPoint.setKeytype(342);
                break;
            case 85:
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 141);
                endPoint.setKey(141 + "");
                endPoint.setKeytype(341);
                break;
            case 86:
                break;
            case 87://CO2
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 144);
                endPoint.setKey(144 + "");
                endPoint.setKeytype(344);
                break;
            case 88:
                showToastB(R.string.setFail);
                break;
            case 89:
                showToastB(R.string.setFail);
                break;
            case 90:
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 141);
                endPoint.setKey(141 + "");
                endPoint.setKeytype(341);
                break;
            default:
                showToastB(R.string.setFail);
                break;
        }
        return endPoint;
    }

    /**
     * 设置变化阈值
     *
     * @param value 显示文本
     * @param num   阈值
     */
    private void setCHrequest(String value, int num) {
        // Follows the same path as setTHrequest but uses the change-threshold function codes and
        // the "changeTh" expend key.
        EnvirFuncCode funcCode = null;
        int result = -1;
        switch (type) {
            /** 温度补偿 湿度补偿这里没有变化阈值*/
            case 83://甲醛
                funcCode = EnvirFuncCode.HCHO_CHANGED_THRESHOLD;
                break;
            case 84://VOC
                funcCode = EnvirFuncCode.VOC_CHANGED_THRESHOLD;
                if (!isDGN) result = MiLinkSuperApi.requestSetVocDetector(funcCode, endpointId, num);
                break;
            case 85:
                funcCode = EnvirFuncCode.PM_CHANGED_THRESHOLD;
                if (!isDGN) result = MiLinkSuperApi.requestSetPmDetector(funcCode, endpointId, num);
                break;
            case 86:
                break;
            case 87://CO2
                funcCode = EnvirFuncCode.CO2_CHANGED_THRESHOLD;
                if (!isDGN) result = MiLinkSuperApi.requestSetCo2Detector(funcCode, endpointId, num);
                break;
            case 88:
                showToastB(R.string.setFail);
                break;
            case 89:
                showToastB(R.string.setFail);
                break;
            case 90:
                funcCode = EnvirFuncCode.PM_CHANGED_THRESHOLD;
                if (!isDGN) result = MiLinkSuperApi.requestSetPmDetector(funcCode, endpointId, num);
                break;
            default:
                showToastB(R.string.setFail);
                break;
        }
        // The flagged model again takes the per-device call whenever a function code was chosen,
        // regardless of the branch above.
        LogUtils.d("设置变化阈值", "--isDGN--" + isDGN + "--funcCode--" + funcCode + "num==" + num);
        if (isDGN && funcCode != null) {
            result = MiLinkSuperApi.requestSetEnvirDetector(funcCode, objEnd.getFid(), num);
            LogUtils.d("设置变化阈值", "--getFid--" + objEnd.getFid() + "num==" + num);
        }
        if (result == 0) {
            tvHightSettingChangeNum.setText(value);
            /** 本地设备数据更新 */
            objEnd.setExpend(MyHelp.setExpandVoalue(objEnd.getExpend(), "changeTh", num + ""));
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);
            /** 上报数据到云端 */
            EndPointEntity endPoint = getEndPointEntityCH(num);
            MiLinkSuperApi.requestReportUserDeviceValue(objEnd.getFid(), endPoint);
            LogUtils.d("上报云端--阈值设置", "--endpointId--" + endpointId + "--getValue--" + endPoint.getValue());
            LogUtils.d("上报云端--阈值设置", "--getId--" + endPoint.getId() + "--getKey--" + endPoint.getKey());
            LogUtils.d("上报云端--阈值设置", "--getKeytype--" + endPoint.getKeytype() + "--getKey--" + endPoint.getDevtype());
        } else {
            showToastB(R.string.setFail);
        }
    }

    /**
     * 设置变化阈值 终端数据
     */
    private EndPointEntity getEndPointEntityCH(int num) {
        // Builds the cloud record for a change threshold. For types 83, 84, 85 and 87 each key is
        // the alarm key plus ten, for example 142 becomes 152 for VOC. The keytype stays the same
        // as for the alarm record.
        EndPointEntity endPoint = new EndPointEntity();
        endPoint.setValue(num + "");
        endPoint.setName(objEnd.getName());
        endPoint.setDevtype(type);
        switch (type) {
            /** 温度补偿 湿度补偿这里没有变化阈值*/
            case 83://甲醛
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 153);
                endPoint.setKey(153 + "");
                endPoint.setKeytype(343);
                break;
            case 84://VOC
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 152);
                endPoint.setKey(152 + "");
                endPoint.setKeytype(342);
                break;
            case 85:
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 151);
                endPoint.setKey(151 + "");
                endPoint.setKeytype(341);
                break;
            case 86:
                break;
            case 87://CO2
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 154);
                endPoint.setKey(154 + "");
                endPoint.setKeytype(344);
                break;
            case 88:
                showToastB(R.string.setFail);
                break;
            case 89:
                showToastB(R.string.setFail);
                break;
            case 90:
                endPoint.setId(2 + "_" + objEnd.getFid() + "_" + 151);
                endPoint.setKey(151 + "");
                endPoint.setKeytype(341);
                break;
            default:
                showToastB(R.string.setFail);
                break;
        }
        return endPoint;
    }

    /**
     * "from" holds the setting code for the selection screen, while valueTh and valueCh are the
     * current thresholds as text, sent there as "value".
     */
    private String from = "", valueTh = "", valueCh = "";

    /**
     * Sets the "from" field as a side effect; the empty return value is ignored by both callers.
     * For types 81 and 82 only the alarm branch assigns a code, and other types leave the previous
     * value unchanged.
     */
    private String getFromValueForType(boolean is_th) {
        switch (type) {
            case 81://温度补偿
                if (is_th) from = "WDBC";
                break;
            case 82://湿度补偿
                if (is_th) from = "SDBC";
                break;
            case 83://甲醛
                if (is_th) from = "JQBJ";
                else from = "JQBH";
                break;
            case 84://VOC
                if (is_th) from = "VOCBJ";
                else from = "VOCBH";
                break;
            case 85:
                if (is_th) from = "PM25BJ";
                else from = "PM25BH";
                break;
            case 87://CO2
                if (is_th) from = "CO2BJ";
                else from = "CO2BH";
                break;
            case 90:
                if (is_th) from = "PM25BJ";
                else from = "PM25BH";
                break;
        }
        return "";
    }

    /**
     * Set once in initData from the sub-device model id and read by both set methods.
     */
    private boolean isDGN = false;// 子设备型号为 010202 时按设备统一设置

    /**
     * 获取环境报警状态
     */
    public void getExpandValueEnd(String envirStatus) {
        // Parses the raw status string. If setStatus throws, the reply is dropped and the values
        // on screen stay as they were.
        EnvirStatus mEnvirStatus = new EnvirStatus();
        try {
            mEnvirStatus.setStatus(envirStatus);
        } catch (Exception e) {
            mEnvirStatus = null;
        }
        if (mEnvirStatus == null) return;
        double val_th = 0, val_ch = 0;
        // Device values are scaled for display: temperature compensation is divided by 100 (250
        // becomes 2.5), and the formaldehyde values by 1000 (80 becomes 0.08).
        switch (type) {
            case 81://温度补偿-报警阈值
                val_th = mEnvirStatus.getTemperatureCompensation() / 100.0;
                break;
            case 82://湿度补偿-报警阈值
                val_th = mEnvirStatus.getHumidityCompensation();
                break;
            case 83://甲醛-报警阈值
                val_th = mEnvirStatus.getHchoAlarmThreshold() / 1000.0;
                val_ch = mEnvirStatus.getHchoChangedThreshold() / 1000.0;
                break;
            case 84://VOC-报警阈值
                val_th = mEnvirStatus.getVocAlarmThreshold();
                val_ch = mEnvirStatus.getVocChangedThreshold();
                break;
            case 85:
                val_th = mEnvirStatus.getPmAlarmThreshold();
                val_ch = mEnvirStatus.getPmChangedThreshold();
                break;
            case 87://CO2-报警阈值
                val_th = mEnvirStatus.getCo2AlarmThreshold();
                val_ch = mEnvirStatus.getCo2ChangedThreshold();
                break;
            case 90:
                val_th = mEnvirStatus.getPmAlarmThreshold();
                val_ch = mEnvirStatus.getPmChangedThreshold();
                break;
        }
        // 设备未返回阈值时使用默认值
        if (type == 83) {
            if (val_th == 0) val_th = 80 / 1000.0;
            if (val_ch == 0) val_ch = 80 / 1000.0;
        } else if (type == 84) {
            if (val_th == 0) val_th = 3;
            if (val_ch == 0) val_ch = 2;
        } else if (type == 87) {
            if (val_th == 0) val_th = 1000;
            if (val_ch == 0) val_ch = 200;
        } else if (type == 85 || type == 90) {
            if (val_th == 0) val_th = 75;
            if (val_ch == 0) val_ch = 25;
        }
        // Doubles become text with a decimal point, so a VOC threshold of 3 shows as "3.0"
        // followed by the unit.
        valueTh = val_th + "";
        tvHightSettingNum.setText(valueTh + unit);
        valueCh = val_ch + "";
        tvHightSettingChangeNum.setText(valueCh + unit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The selection screen returns result code 1210 and a "data" extra of the form
        // "text:number", for example "abc:75", which gives the display text "abc" and the integer
        // 75.
        super.onActivityResult(requestCode, resultCode, data);
        String value, numValue;
        String[] result;
        if (requestCode == 1221 && resultCode == 1210 && data != null) {//报警阈值
            result = data.getStringExtra("data").split(":");
            value = result[0];
            numValue = result[1];
            // The second part must parse as an int, because Integer.parseInt here is outside any
            // try.
            setTHrequest(value, Integer.parseInt(numValue));

            // For formaldehyde the stored text is scaled down to match the display, so 80 becomes
            // "0.08". Other types keep the raw number text.
            if (83 == type) {
                try {
                    // valueTh changes even when setTHrequest reported a failure, so the next edit
                    // starts from the chosen number.
                    valueTh = Double.parseDouble(numValue) / 1000 + "";
                } catch (Exception e) {
                }
            } else {
                valueTh = numValue;
            }
        } else if (requestCode == 1220 && resultCode == 1210 && data != null) {//变化阈值
            result = data.getStringExtra("data").split(":");
            value = result[0];
            numValue = result[1];
            // The change-threshold path mirrors the alarm path, with request code 1220 and
            // setCHrequest.
            setCHrequest(value, Integer.parseInt(numValue));

            if (83 == type) {
                try {
                    valueCh = Double.parseDouble(numValue) / 1000 + "";
                } catch (Exception e) {
                }
            } else {
                valueCh = numValue;
            }
        }
    }

    /**
     * 上报用户设备属性响应
     */
    @Override
    public void onReportUserDeviceValueSuper(int code) {
        // Only logs the result code of the cloud report. The screen and the local data were
        // already updated in the set methods.
        LogUtils.d("上报云端--阈值设置", "--arg1--" + code);
    }

    /**
     * 设备状态查询响应
     */
    @Override
    public void onQueryUserDeviceStatus(int code, StatusEntity entity) {
        LogUtils.d(TAG + "回调--设备状态", "--arg1--" + code + "--arg2--" + entity);
        // Only a zero code with a non-null entity refreshes the thresholds; any other reply leaves
        // the screen as it was.
        if (code == 0 && entity != null) {
            getExpandValueEnd(entity.getValue());
        }
    }

}
