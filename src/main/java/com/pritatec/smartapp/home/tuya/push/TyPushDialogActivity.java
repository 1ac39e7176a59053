/*
 * Dialog-style activity that shows the push payload stored in MyApplication.tuYaPushData. The
 * payload is parsed as a URI whose query gives the title (ct), the content (cc), an
 * epoch-millisecond time (ts) and a link whose last character picks the header background. The
 * view is filled on create and again on each new intent. The activity closes itself when the
 * payload is missing or the login-expired dialog is on the stack. onStop clears the shared
 * payload, so a reopen without a fresh push finishes at once.
 */
package com.pritatec.smartapp.home.tuya.push;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 涂鸦推送消息弹框
 */

public class TyPushDialogActivity extends Activity {
    @BindView(R.id.img_dialog_alarm)
    ImageView imgDialogAlarm;
    @BindView(R.id.tv_push_title)
    TextView tvPushTitle;
    @BindView(R.id.const_dialog_bg)
    ConstraintLayout constDialogBg;
    @BindView(R.id.tv_push_content)
    TextView tvPushContent;
    @BindView(R.id.tv_push_time)
    TextView tvPushTime;
    @BindView(R.id.tv_dialog_alarm_clean)
    TextView tvDialogAlarmClean;
    @BindView(R.id.tv_push_device)
    TextView tvPushDevice;
    @BindView(R.id.tv_push_device_name)
    TextView tvPushDeviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ty_push_dialog);
        // Binding must come before initOnclick and initViewData, which use the injected views.
        ButterKnife.bind(this);
        initOnclick();
        initViewData();
        ActivityManageUtils.getAppManager().addActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This keeps getIntent current, but the content shown always comes from
        // MyApplication.tuYaPushData, not from the intent.
        setIntent(intent);
        initViewData();
    }

    private void initOnclick() {
        //关闭提示框
        tvDialogAlarmClean.setOnClickListener(v -> finish());
    }

    /**
     * 显示消息通知弹框
     */
    private void initViewData() {
        if (ActivityManageUtils.getAppManager().isStackActivity("DialogLoginOutActivity")) {
            //登录过期弹框存在时不显示
            finish();
            return;
        }
        String tuYaPushData = MyApplication.tuYaPushData;
        if (tuYaPushData == null) {
            finish();
            return;
        }
        Uri uri = Uri.parse(tuYaPushData);
        String title = uri.getQueryParameter("ct");
        String content = uri.getQueryParameter("cc");
        String rawTime = uri.getQueryParameter("ts");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String time = "";
        // ts is read as epoch milliseconds and formatted in the default locale and time zone;
        // without ts the time text stays empty.
        if (rawTime != null) {
            time = sdf.format(Long.parseLong(rawTime));
        }
        String link = uri.getQueryParameter("link");
        String warningType = "";
        // Only the last character of link matters. A link ending in "0" gives warningType "0" and
        // the red header; any other ending, or no link, gives the shape_3fa1ed header.
        if (!TextUtils.isEmpty(link)) {
            warningType = link.substring(link.length() - 1);
        }
        boolean isWarning = "0".equals(warningType);
        if (isWarning) {
            constDialogBg.setBackground(getDrawable(R.drawable.shape_red_8dp_top));
        } else {
            constDialogBg.setBackground(getDrawable(R.drawable.shape_3fa1ed_8dp_top));
        }
        tvPushTitle.setText(title);
        tvPushContent.setText(content);
        tvPushTime.setText(time);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //清空已显示的推送数据
        MyApplication.tuYaPushData = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        ActivityManageUtils.getAppManager().finishActivity(this);
    }
}
