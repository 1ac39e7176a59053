/*
 * Shows a dialog-style screen for an alarm push and fills its labels from the "data" intent extra.
 * That extra is either the literal "outLine", in which case the details come from a serialized
 * ObjPush extra, or a JSON payload. onCreate binds the views, stores the payload in the static
 * data field and calls initViewData; onNewIntent repeats the fill on the same screen for a newer
 * push. initViewData parses the payload, picks colours and icon by message_type, and builds each
 * label as a caption followed by a value. Both buttons clear MyApplication.objPushMiLink and close
 * the screen, and the second one also sends a clear-alarm request.
 */
package com.smarthome.mili.mihome.family.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.ObjPush;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 弹窗 处理
 */
public class DialogPushActivity extends Activity {
    /**
     * Prefix for every log tag written by this screen.
     */
    private String TAG = "==个推==";
    private Activity mActivity;
    private Context mContext;
    private Resources mRes;
    @BindView(R.id.tv_dialog_alarm_clean)
    TextView tvDialogAlarmClean;
    @BindView(R.id.tv_dialog_alarm_room)
    TextView tvDialogAlarmRoom;
    @BindView(R.id.tv_dialog_alarm_time)
    TextView tvDialogAlarmTime;
    @BindView(R.id.tv_dialog_alarm_type)
    TextView tvDialogAlarmType;
    @BindView(R.id.iv_dialog_alarm_img)
    ImageView ivDialogAlarmImg;
    @BindView(R.id.tv_dialog_alarm_name)
    TextView tvDialogAlarmName;
    @BindView(R.id.tv_dialog_alarm_area)
    TextView tvDialogAlarmArea;
    @BindView(R.id.ll_dialog_alarm_bg)
    LinearLayout llDialogAlarmBg;
    @BindView(R.id.tvXiaoyin)
    TextView tvXiaoyin;
    /**
     * Static, so it is shared by every instance and outlives any one of them; onCreate and
     * onNewIntent each overwrite it before initViewData reads it.
     */
    private static String data;
    /**
     * Set only when the payload is JSON; the tvXiaoyin click reads its item_id from here.
     */
    private JsonObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_igexin);
        ButterKnife.bind(this);
        LogUtils.d(TAG + "报警推送弹窗", "onCreate==");
        mContext = this;
        mActivity = this;
        mRes = this.getResources();
        // Stored before initViewData runs, because initViewData reads the static field and not the
        // intent.
        data = getIntent().getStringExtra("data");
        ActivityManageUtils.getAppManager().addActivity(mActivity);
        initViewData();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManageUtils.getAppManager().finishActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-renders in place, so a push that arrives while the dialog is open replaces the shown
        // alarm; the new intent becomes the current one, whose serialized push initViewData reads.
        setIntent(intent);
        data = intent.getStringExtra("data");
        LogUtils.d(TAG + "报警推送弹窗", "onNewIntent==" + data);
        initViewData();
    }

    private void initOnclick() {
        tvDialogAlarmClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the stored push on dismiss.
                MyApplication.objPushMiLink = null;
                finish();
            }
        });
        tvXiaoyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.objPushMiLink = null;
                if (jsonObject != null) {
                    // Sends the clear-alarm request for the item_id of the JSON payload; no
                    // request is made when no JSON was parsed.
                    MiLinkSuperApi.requestClearAlarm(jsonObject.get("item_id").getAsString());
                }
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    /**
     * 设置显示文字
     */
    private void initViewData() {
        // Both rows are made visible again first, and the silence button hidden, because a
        // previous push may have changed them.
        tvDialogAlarmRoom.setVisibility(View.VISIBLE);
        tvDialogAlarmArea.setVisibility(View.VISIBLE);
        tvXiaoyin.setVisibility(View.GONE);
        String deviceName = "";
        String message_type = "", deviceType = "", item_id = "";
        // Each text_* starts as its caption; the value is appended later after four spaces, so
        // when parsing fails only the caption shows.
        String text_timo = mActivity.getString(R.string.dialog_alram_bjsj);
        String text_type = mActivity.getString(R.string.dialog_alram_type);
        String text_room = mActivity.getString(R.string.dialog_alram_jtmc);
        String text_name = mActivity.getString(R.string.dialog_alram_sbmc);
        String text_area = mActivity.getString(R.string.dialog_alram_sbqy);
        String content = "";
        String time = "";
        String event_type = "";
        if (data != null && data.equals("outLine")) {
            ObjPush objXiaoxi = (ObjPush) getIntent().getSerializableExtra("objPush");
            if (null != objXiaoxi) {
                message_type = objXiaoxi.getMessage_type();
                deviceType = objXiaoxi.getDesc_val();
                deviceName = objXiaoxi.getDevice_name();
            }
        } else {

            // Each field below is read in its own try block, so a missing key leaves only that
            // variable as "" and the other reads go on.
            jsonObject = (JsonObject) new JsonParser().parse(data);
            try {
                message_type = jsonObject.get("message_type").getAsString();
            } catch (Exception e) {

            }
            // Type 55 payloads carry their own keys (item_name, time, content, item_id) instead of
            // desc_val.
            if ("55".equals(message_type)) {
                try {
                    deviceName = jsonObject.get("item_name").getAsString();
                    time = jsonObject.get("time").getAsString();
                    event_type = jsonObject.get("event_type").getAsString();
                    content = jsonObject.get("content").getAsString();
                    item_id = jsonObject.get("item_id").getAsString();
                } catch (Exception e) {

                }
            } else {
                try {
                    deviceType = jsonObject.get("desc_val").getAsString();
                    event_type = jsonObject.get("event_type").getAsString();
                } catch (Exception e) {

                }
                try {
                    deviceName = jsonObject.get("device_name").getAsString();
                } catch (Exception e) {

                }
            }
        }
        LogUtils.d(TAG + "报警推送弹窗", "===message_type==" + message_type + "===device_name==" + deviceName + "===desc_val==" + deviceType + "     " + item_id);
        // Posts the raw payload with code 530 on every fill, including refills from onNewIntent.
        EventBus.getDefault().post(new EventMessage(data, 530));
        // Temporary text; it is replaced by text_room at the end of this method.
        tvDialogAlarmRoom.setText(data);
        //     message_type参数
        if ("20".equals(message_type)) {//门锁登陆报警通知
            llDialogAlarmBg.setBackground(getDrawable(R.drawable.shape_3fa1ed_8dp_top));
            ivDialogAlarmImg.setImageResource(R.drawable.icon_lock_dialog);
            // desc_val is '#'-separated and read by position: with "a#b#T#K#c#d#e#A#R#N", index 2
            // gives T (time), index 3 gives K (type), index 7 gives A (area), the second-to-last
            // gives R (room) and the last gives N (name when device_name is empty). The labels end
            // up as time "… T", room "… R" and type "N K".
            String[] deviceTypeData = deviceType.split("#");
            try {
                text_timo = text_timo + "    " + deviceTypeData[2];
                // The room row is hidden when the room field, the second to last, is empty.
                if (StringUtils.isNoString(deviceTypeData[deviceTypeData.length - 2])) {
                    tvDialogAlarmRoom.setVisibility(View.GONE);
                }

                text_room = text_room + "    " + deviceTypeData[deviceTypeData.length - 2];
                // An empty area field falls back to the areaDefault string.
                text_area = text_area + "    " + StringUtils.setString(deviceTypeData[7], mActivity.getString(R.string.areaDefault));
                if (StringUtils.isNoString(deviceName)) {
                    deviceName = deviceTypeData[deviceTypeData.length - 1];
                }
                text_name = text_name + "    " + deviceName;
                // Indexes below 8 throw partway through, so the labels updated before that point
                // keep their values and the rest keep their bare captions.
                text_type = deviceName + " " + deviceTypeData[3];
            } catch (Exception e) {

            }
        } else if ("55".equals(message_type)) {
            if ("alarm".equals(event_type)) {
                llDialogAlarmBg.setBackground(getDrawable(R.drawable.shape_3fa1ed_8dp_top));
                ivDialogAlarmImg.setImageResource(R.drawable.icon_arlam_yw);
            }
            tvDialogAlarmRoom.setVisibility(View.GONE);
            tvDialogAlarmArea.setVisibility(View.GONE);
            // Keeps the text after the first '>' and before the first "--": "<b>Door open--x"
            // becomes "Door open". With no '>' present, indexOf gives -1 and the whole string is
            // kept.
            content = content.substring(content.indexOf(">") + 1);
            content = content.split("--")[0];
            text_type = content;
            // time is a timestamp string that TimeUtils turns into a date text.
            text_timo = text_timo + "    " + TimeUtils.stampToDateStr(time);
            text_name = text_name + "    " + deviceName;
        } else {//非门锁警报，默认红色背景   设备推送的红色报警配置

            // Every other type gets a red header and the alarm icon.
            llDialogAlarmBg.setBackground(getDrawable(R.drawable.shape_red_8dp_top));
            ivDialogAlarmImg.setImageResource(R.drawable.icon_arlam_yw);
            String[] deviceTypeData = deviceType.split("#");
            try {
                text_timo = text_timo + "    " + deviceTypeData[2];
                if (StringUtils.isNoString(deviceTypeData[deviceTypeData.length - 2])) {
                    tvDialogAlarmRoom.setVisibility(View.GONE);
                }
                text_room = text_room + "    " + deviceTypeData[deviceTypeData.length - 2];
                text_area = text_area + "    " + StringUtils.setString(deviceTypeData[7], mActivity.getString(R.string.areaDefault));
                if (StringUtils.isNoString(deviceName)) {
                    deviceName = deviceTypeData[deviceTypeData.length - 1];
                }
                text_name = text_name + "    " + deviceName;
                text_type = deviceName + " " + deviceTypeData[3];
                // Shows the tvXiaoyin button only for message_type "3" when field 11 of desc_val
                // matches this code; fewer than 12 fields throws here after the other labels are
                // filled.
                if ("3".equals(message_type) && deviceTypeData[11].equals("021118")) {
                    tvXiaoyin.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }
        // All labels are written in one place at the end, whatever branch ran.
        tvDialogAlarmType.setText(text_type);
        tvDialogAlarmTime.setText(text_timo);
        tvDialogAlarmRoom.setText(text_room);
        tvDialogAlarmName.setText(text_name);
        tvDialogAlarmArea.setText(text_area);
    }

    @Override
    public Resources getResources() {
        // Each call applies a fresh default Configuration, so the system font scale and similar
        // settings are not used for this screen's resources, including the strings read in
        // initViewData.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


}
