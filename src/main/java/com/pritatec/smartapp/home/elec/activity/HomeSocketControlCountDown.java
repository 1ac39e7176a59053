/*
 * Screen for setting or clearing a countdown on one smart socket endpoint. The endpoint and device
 * ids come from the launching intent, the socket's cached state is looked up in a shared map, and
 * a fresh status query is sent. Status replies arrive either through the registered query callback
 * or as main-thread bus events. Both paths write into mSocket and then run getDataFromValue, which
 * sets isSetting and switches the layout between the pickers and the running-countdown display.
 * The single action button reads isSetting to decide whether to clear a countdown or start one.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.thing.entities.SocketDelayArgs;
import com.pritatec.milink.thing.helper.SocketStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.view.LoopView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 插座倒计时
 **/
public class HomeSocketControlCountDown extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryUserDeviceStatus {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.tv_socket_count_down_open)
    TextView tvSocketCountDownOpen;
    @BindView(R.id.tv_socket_count_down_close)
    TextView tvSocketCountDownClose;
    @BindView(R.id.lv_socket_count_down_settingHour)
    LoopView lvSocketCountDownSettingHour;
    @BindView(R.id.lv_socket_count_down_settingMin)
    LoopView lvSocketCountDownSettingMin;
    @BindView(R.id.ll_socket_count_down_set)
    LinearLayout llSocketCountDownSet;
    @BindView(R.id.tv_socket_count_down_show)
    TextView tvSocketCountDownShow;
    @BindView(R.id.tv_socket_count_down_button)
    TextView tvSocketCountDownButton;
    @BindView(R.id.ll_socket_count_down_select)
    LinearLayout llSocketCountDownSelect;
    @BindView(R.id.tv_socket_count_down_hint)
    TextView tvSocketCountDownHint;

    /**
     * 插座对象
     */
    SocketStatus mSocket;
    /**
     * Both ids are filled from intent extras in initData; they hold empty strings until then and
     * become null if an extra is absent.
     */
    private String endpointId = "";
    private String deviceId = "";
    /**
     * True while the device reports a positive delay; it decides whether the action button clears
     * or starts a countdown and which half of the layout is shown.
     */
    private boolean isSetting = false;
    /**
     * isOpen drives the highlighted on/off button and selectSts is the action sent with a new
     * countdown; the two tap listeners and getDataFromValue always assign them together.
     */
    private boolean isOpen = true;
    private boolean selectSts = true;
    private boolean isFirst = true;
    /**
     * 传递过来的倒计时时长,单位分钟
     */
    private int time;

    /**
     * Picker readings as two-digit strings and their parsed values; only the start branch of the
     * button assigns them, so before any start tap initTimeView puts both pickers on 00.
     */
    private String hour = "00";
    private String min = "00";
    private int hourInt = 0;
    private int minInt = 0;

    @Override
    public void initView(Bundle bundle) {

        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_socket_control_count_down);
        loadView();
        // Registration routes onQueryUserDeviceStatus to this screen, so the reply to the query
        // sent in initData reaches it.
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserDeviceStatus(this);
    }

    @Override
    protected void initData() {
        endpointId = getIntent().getStringExtra("endpointId");
        deviceId = getIntent().getStringExtra("deviceId");
        // A socket missing from the shared map is replaced with an empty SocketStatus so that
        // later getDelayTask and setStatus calls have an object to act on; that object is not put
        // back into the map.
        mSocket = MyApplication.mapSocket.get(endpointId);
        if (mSocket == null) {
            mSocket = new SocketStatus();
        }
        LogUtils.d(TAG + "***********", "endpointId=" + endpointId + "    deviceId=" + deviceId);
        // The reply comes back asynchronously through onQueryUserDeviceStatus.
        MiLinkSuperApi.requestQueryUserDeviceStatus(deviceId);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.countDownSetting));
        // Shows any countdown already cached for the socket before the query reply arrives;
        // mSocket must already have been set by initData at this point.
        getDataFromValue(mSocket.getDelayTask());
        initTimeView(hourInt, minInt);

    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSocketCountDownOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is mirrored into both flags so that the picked action is sent on the
                // next start tap.
                tvSocketCountDownClose.setSelected(false);
                tvSocketCountDownOpen.setSelected(true);
                isOpen = true;
                selectSts = true;
            }
        });
        tvSocketCountDownClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSocketCountDownClose.setSelected(true);
                tvSocketCountDownOpen.setSelected(false);
                isOpen = false;
                selectSts = false;
            }
        });

        tvSocketCountDownButton.setOnClickListener(new View.OnClickListener() {

            /**
             * 开启/清除倒计时
             */
            @Override
            public void onClick(View v) {
                // With a countdown running, the button clears it by sending off with zero minutes.
                // A nonzero result is treated as failure. The layout is not switched here; it
                // changes when the next status update arrives.
                if (isSetting) {
                    int result = MiLinkSuperApi.requestSocketDelay(endpointId, false, 0);
                    if (result != 0) {
                        showToastB(R.string.cleanFail);
                    } else {
                        LogUtils.d(TAG + "倒计时关闭成功", "result=" + result);
                    }
                } else {
                    // Picker values are zero-padded strings such as "01" and "30". parseInt reads
                    // them as 1 and 30, giving 1 * 60 + 30 = 90 minutes.
                    hour = lvSocketCountDownSettingHour.getCurrentItemValue();
                    min = lvSocketCountDownSettingMin.getCurrentItemValue();
                    hourInt = Integer.parseInt(hour);
                    minInt = Integer.parseInt(min);

                    int result = MiLinkSuperApi.requestSocketDelay(endpointId, selectSts, hourInt * 60 + minInt);
                    LogUtils.d(TAG + "开启倒计时", "selectSts=" + selectSts + "--hourInt=" + hourInt + "    minInt=" + minInt + "    endpointId=" + endpointId + "     总分钟==" + (hourInt * 60 + minInt));
                    if (result != 0) {
                        showToastB(R.string.openFail);
                    } else {
                        LogUtils.d(TAG + "倒计时开启成功", "result=" + result);
                        // The progress dialog is closed by the posted runnable after 3 seconds, or
                        // earlier when a status update reaches getDataFromValue.
                        showDoingDialog(getString(R.string.doingSet));
                        new Handler().postDelayed(new Runnable() {//3秒后关闭dialog
                            @Override
                            public void run() {
                                dismissDoingDialog();
                            }
                        }, 3 * 1000);
                    }
                }
            }
        });
    }

    /**
     * Fills both pickers with non-cyclic lists and positions them by index; because each list
     * starts at 0, the index equals the hour or minute value.
     */
    private void initTimeView(int hour, int min) {
        lvSocketCountDownSettingHour.setCyclic(false);
        lvSocketCountDownSettingHour.setArrayList(myHour(0, 24));//第一项参数是数组依据的开始,第二参数是数组的长度
        lvSocketCountDownSettingHour.setCurrentItem(hour);
        lvSocketCountDownSettingHour.setTextSize(20);
        lvSocketCountDownSettingHour.setTextSizeNoSelect(15);

        lvSocketCountDownSettingMin.setCyclic(false);
        lvSocketCountDownSettingMin.setArrayList(myMinute(0, 60));//第一项参数是数组依据的开始,第二参数是数组的长度
        lvSocketCountDownSettingMin.setCurrentItem(min);
        lvSocketCountDownSettingMin.setTextSize(20);
        lvSocketCountDownSettingMin.setTextSizeNoSelect(15);
        tvSocketCountDownClose.setSelected(!isOpen);
        tvSocketCountDownOpen.setSelected(isOpen);
    }

    /**
     * 动态生成从start开始、共length项的两位数字列表
     *
     * @param start
     * @param length
     * @return
     */
    private List<String> myHour(int start, int length) {
        String str[] = new String[length];
        for (int i = start; i < start + length; i++) {

            String f = "";
            // Values below 10 get a leading zero, so myHour(0, 24) yields "00" to "23". The index
            // is offset by start so the array is filled from 0.
            if (i < 10) {
                f = "0";
            }
            str[i - start] = f + i;
        }
        return Arrays.asList(str);
    }

    /**
     * Pads values the same way as myHour; myMinute(0, 60) yields "00" to "59".
     */
    private List<String> myMinute(int start, int length) {
        String str[] = new String[length];
        for (int i = start; i < start + length; i++) {
            String f = "";
            if (i < 10) {
                f = "0";
            }
            str[i - start] = f + i;

        }
        return Arrays.asList(str);
    }

    /**
     * Receives a minute count already split into hours and minutes and pads each part to two
     * digits, so h=1, m=5 shows "01 : 05".
     */
    private void handleUpView(int h, int m) {
        String hour = "" + h;
        String min = "" + m;
        if (h < 10) {
            hour = "0" + h;
        }
        if (m < 10) {
            min = "0" + m;
        }
        LogUtils.d(TAG + "设置时间", "m=" + min + "h=" + hour);
        tvSocketCountDownShow.setText(hour + " : " + min);
    }

    /**
     * @param countdownSet 是否已设置倒计时
     */
    private void upView(boolean countdownSet) {
        // While a countdown is set, the pickers are hidden, the remaining time is shown, and the
        // on/off choice is disabled and greyed so the running task's action cannot be changed.
        if (countdownSet) {
            tvSocketCountDownButton.setText(getString(R.string.dialog_clean));
            llSocketCountDownSet.setVisibility(View.GONE);
            tvSocketCountDownShow.setVisibility(View.VISIBLE);
            tvSocketCountDownHint.setText(R.string.startTimes);
            llSocketCountDownSelect.setEnabled(false);
            llSocketCountDownSelect.setBackgroundColor(AppHolder.getColor(R.color.ce9e9e9));
            tvSocketCountDownOpen.setEnabled(false);
            tvSocketCountDownClose.setEnabled(false);
        } else {
            tvSocketCountDownButton.setText(getString(R.string.start));
            llSocketCountDownSet.setVisibility(View.VISIBLE);
            tvSocketCountDownShow.setVisibility(View.GONE);
            tvSocketCountDownHint.setText(R.string.selectTimes);
            llSocketCountDownSelect.setEnabled(true);
            llSocketCountDownSelect.setBackgroundColor(AppHolder.getColor(com.horcrux.svg.R.color.white));
            tvSocketCountDownOpen.setEnabled(true);
            tvSocketCountDownClose.setEnabled(true);
        }
        // Runs in both branches so the on/off highlight follows isOpen as last reported by the
        // device.
        tvSocketCountDownClose.setSelected(!isOpen);
        tvSocketCountDownOpen.setSelected(isOpen);
    }

    private void getDataFromValue(SocketDelayArgs delayTask) {
        // Any status update ends the progress dialog, even one that carries no delay task.
        dismissDoingDialog();
        if (delayTask == null) {
            // A null task leaves the flags and the layout unchanged.
            return;
        }
        selectSts = delayTask.isTurnOn();
        isOpen = delayTask.isTurnOn();
        // The delay is in minutes: 90 gives handleUpView(1, 30). Zero or a negative value counts
        // as no countdown.
        time = delayTask.getDelay();
        if (time > 0) {
            isSetting = true;
            handleUpView(time / 60, time % 60);
        } else {
            isSetting = false;
        }
        upView(isSetting);
        LogUtils.d(TAG + "倒计时解析数据--", "   isSetting=" + isSetting + "   time=" + time + "   isOpen=" + isOpen);

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe event) {
        super.onEventMainThread(event);
        // The arg1 of every received event is applied to this socket's state and then parsed the
        // same way as a query reply.
        mSocket.setStatus(event.getArg1());
        SocketDelayArgs delayTask = mSocket.getDelayTask();
        LogUtils.d(TAG + "倒计时--订阅", "--arg1=" + event.getArg1() + "delayTask=" + delayTask);
        getDataFromValue(delayTask);

    }

    /**
     * 状态查询
     */
    @Override
    public void onQueryUserDeviceStatus(int code, StatusEntity entity) {
        LogUtils.d(TAG + "倒计时--请求回调", "--arg1=" + code + "--arg2.getValue=" + entity);
        // Zero means success. A null entity is ignored, and any other code goes to
        // getErrorMessage.
        if (code == 0) {
            if (entity == null) {
                return;
            }
            mSocket.setStatus(entity.getValue());
            SocketDelayArgs delayTask = mSocket.getDelayTask();
            getDataFromValue(delayTask);

        } else {
            getErrorMessage(code);
        }
    }
}
