/*
 * Edits one socket timer: it reads the device id, timer id, on/off action and any existing cron
 * string from the launching Intent, shows hour and minute pickers, and sends the assembled cron to
 * the device. The cron is kept as a "0 min hour" head plus timeCronSuffix, which holds the day,
 * month, day-of-week and year fields. initData fills both parts, and HomeSocketControlTimerType
 * can replace the suffix through onActivityResult. The Finish click rebuilds the head from the
 * pickers, and a successful add returns result code 9183 to the caller.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.SocketTimerArgs;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.CronParserUtils;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.view.LoopView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HomeSocketControlTimerSetting extends BaseActivity {
    @BindView(R.id.tv_socket_time_setting_back)
    ImageView tvSocketTimeSettingBack;
    @BindView(R.id.tv_socket_time_setting_finish)
    TextView tvSocketTimeSettingFinish;
    @BindView(R.id.tv_socket_time_setting_open)
    TextView tvSocketTimeSettingOpen;
    @BindView(R.id.tv_socket_time_setting_close)
    TextView tvSocketTimeSettingClose;
    @BindView(R.id.lv_socket_time_settingHour)
    LoopView lvSocketTimeSettingHour;
    @BindView(R.id.lv_socket_time_settingMin)
    LoopView lvSocketTimeSettingMin;
    @BindView(R.id.tv_socket_time_settingStyle)
    TextView tvSocketTimeSettingStyle;
    @BindView(R.id.ll_socket_time_settingStyle)
    LinearLayout llSocketTimeSettingStyle;
    @BindView(R.id.sv_socket_time_setting)
    ScrollView svSocketTimeSetting;

    /**
     * Timer id sent with the request; it is 1 when the Intent has no "id" extra.
     */
    private int timeId;
    /**
     * Action the timer performs, true for switching the socket on. The Open and Close clicks
     * change it and keep the two buttons' selected states opposite.
     */
    private boolean isTurnOn = true;
    private String hour="12";
    /**
     * Always starts with a space so it can be appended straight after the hour field, e.g. " ? *
     * 1,7 *".
     */
    private String timeCronSuffix="";  //除了分钟和小时后面的内容添加上
    /**
     * Full cron string, read by initData as seven space-separated fields: seconds, minutes, hours,
     * day, month, day of week, year. Finish refuses to save while it is empty.
     */
    private String timeCron="";
    /**
     * Readable label of the repeat type returned by the type screen, shown in the style row.
     */
    private String timeCronStr="";
    private String min="30";
    private String endpointId="";
    private SocketTimerArgs timerArgs=null;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_home_socket_timer_setting);
        loadView();
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        endpointId=intent.getStringExtra("endpointId");   //获取设备的Id号码
        timeId=intent.getIntExtra("id",1);  //定时器的Id
        timeCron=intent.getStringExtra("time");
        // Defaults to false when the extra is absent, replacing the field's initial true.
        isTurnOn=intent.getBooleanExtra("isTurnOn",false);
        //获取当前时间的时分
        Calendar cal = Calendar.getInstance();
        int nowYears = cal.get(Calendar.YEAR);
        int nowMonth = cal.get(Calendar.MONTH)+1;
        int nowDay=cal.get(Calendar.DAY_OF_MONTH);
        int nowHour=cal.get(Calendar.HOUR_OF_DAY);
        int nowMinutes=cal.get(Calendar.MINUTE);
        int nowDayOfWeek=cal.get(Calendar.DAY_OF_WEEK);
        String week="?";
        String day;
        String month;
        String year;
        // For an existing cron the fields are taken by splitting on single spaces, so index 3 is
        // the day, 4 the month, 5 the day of week and 6 the year. A string with fewer than seven
        // fields throws here.
        if (!StringUtils.isNoString(timeCron)){
           min=CronParserUtils.getTimeFromCronString(timeCron,"Minutes");
           hour=CronParserUtils.getTimeFromCronString(timeCron,"Hours");
           day = timeCron.split(" ")[3];
           month = timeCron.split(" ")[4];
           week = timeCron.split(" ")[5];
           String dayOfWeek = CronParserUtils.getTimeFromCronString(timeCron,"DayofWeek");
           year = timeCron.split(" ")[6];
            LogUtils.d(TAG+"初始化数据1","min="+min+"   hour="+hour+"   day="+day+"   month="+month+"   week="+week+"   year="+year);
            // A wildcard year marks a repeating timer, so the label is the day-of-week text from
            // CronParserUtils. A concrete year marks a one-off and shows the never-repeat label.
            if (year.equals("*")||year.equals("?")){
                tvSocketTimeSettingStyle.setText(dayOfWeek);
            }else {
                tvSocketTimeSettingStyle.setText(getString(R.string.never));
            }
       }else {
          //定时器的设置没有内容，则设置当前的时间的时分，并封装成cron表达式
           min=nowMinutes+"";
           // With no cron the current time becomes the default: 14:05 on a Tuesday gives "0 5 14
           // <day> <month> 3 <year>", with unpadded numbers and Calendar's Sunday-is-1 weekday. In
           // this branch week stays "?" in the suffix, because it is only reassigned in the branch
           // above.
           hour=nowHour+"";
           day=nowDay+"";
           month=nowMonth+"";
           String weekDay=nowDayOfWeek+"";
           year=nowYears+"";
           timeCron="0 "+min+" "+hour+" "+day+" "+month+" "+weekDay+" "+year;
           LogUtils.d(TAG+"初始化数据2","min="+min+"   hour="+hour+"   day="+day+"   month="+month+"   week="+weekDay+"   year="+year);
           tvSocketTimeSettingStyle.setText(getString(R.string.never));
       }
       // Keeps everything after the hour field, so changing only the pickers leaves the date or
       // weekday part as it was.
       timeCronSuffix=" "+day+" "+month+" "+week+" "+year;  //从天的地方后面
        LogUtils.d(TAG+"接收的数据","endpointId="+endpointId+"   isTurnOn="+isTurnOn+"   timeId="+timeId+"   timeCron="+timeCron+"   timeCronSuffix="+timeCronSuffix);
    }


    @Override
    protected void initViewData() {
        tvSocketTimeSettingOpen.setSelected(isTurnOn);
        tvSocketTimeSettingClose.setSelected(!isTurnOn);
        // The pickers list hours 0 to 23 and minutes 0 to 59 in order, so the parsed number
        // doubles as the item index. This relies on hour and min already holding numeric text from
        // initData.
        initTimeView(Integer.parseInt(hour),Integer.parseInt(min));
    }

    @Override
    protected void initOnClick() {
        llSocketTimeSettingStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 9182 is matched in onActivityResult to pick up the repeat type
                // chosen there.
                goToActivity(HomeSocketControlTimerType.class,9182);
            }
        });

        tvSocketTimeSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSocketTimeSettingFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a save with no cron. The head is rebuilt below, so only the suffix from
                // earlier steps carries into the saved value.
                if (StringUtils.isNoString(timeCron)){
                    showToastB(R.string.selectTimeType);
                    return;
                }
                //时间转换成cron表达式
                String hour = lvSocketTimeSettingHour.getCurrentItemValue();
                String min = lvSocketTimeSettingMin.getCurrentItemValue();
                LogUtils.d(TAG+"完成--选中的时分",hour+"==h"+min+"==="+"m");
                // Picker values "07" and "45" with suffix " ? * 2,3,4,5,6 *" give "0 45 07 ? *
                // 2,3,4,5,6 *".
                timeCron="0 "+min+" "+hour+timeCronSuffix;
                timerArgs=new SocketTimerArgs();
                timerArgs.setEnabled(true);
                timerArgs.setId(timeId);   //定时器id号码
                timerArgs.setTimer(timeCron);       //定时器的cron
                timerArgs.setTurnOn(isTurnOn);      //是否开启
                // A return of 0 counts as success; any other value keeps the screen open and shows
                // a failure toast.
                int i = MiLinkSuperApi.requestSocketAddTimer(endpointId, timerArgs);
                LogUtils.d(TAG+"完成","endpointId="+endpointId+"   id="+timerArgs.getId()+"    timer="+timerArgs.getTimer()+"    isEnabled="+timerArgs.isEnabled()+"    isTurnOn="+timerArgs.isTurnOn());
                if (i!=0){
                    showToastB(R.string.addFail);
                }else {
                    //添加成功
                    LogUtils.d(TAG, "添加定时成功" + i);
                    Intent intent=new Intent();
                    // Result code 9183 tells the caller that a timer was added.
                    setResult(9183,intent);
                    finish();
                }
            }
        });
        tvSocketTimeSettingOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTurnOn=true;
                tvSocketTimeSettingOpen.setSelected(true);
                tvSocketTimeSettingClose.setSelected(false);
            }
        });
        tvSocketTimeSettingClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTurnOn=false;
                tvSocketTimeSettingOpen.setSelected(false);
                tvSocketTimeSettingClose.setSelected(true);
            }
        });
    }
    /**
     * 把时间选择器添加
     */
    private void initTimeView(int timesHour,int timesMinute){
        //hour不可循环
        lvSocketTimeSettingHour.setCyclic(false);
        // myHour(0,24) yields "00" to "23". Values under 10 get a leading zero, so 5 becomes "05"
        // while 12 stays "12".
        lvSocketTimeSettingHour.setArrayList(myHour(0,24));
        //初始化的点
        lvSocketTimeSettingHour.setCurrentItem(timesHour);
        lvSocketTimeSettingHour.setTextSizeNoSelect(15);
        lvSocketTimeSettingHour.setTextSize(20);
        //minute不可循环，达到尽头就不能再滑
        lvSocketTimeSettingMin.setCyclic(false);
        lvSocketTimeSettingMin.setArrayList(myMinute(0, 60));
        lvSocketTimeSettingMin.setCurrentItem(timesMinute);

        lvSocketTimeSettingMin.setTextSizeNoSelect(15);
        lvSocketTimeSettingMin.setTextSize(20);
    }

    /**
     * Builds number consecutive labels starting at index. Each label goes in slot i - index, so a
     * non-zero start still fills the array from slot 0.
     */
    private List<String> myHour(int index,int number){
        String[] strings=new String[number];
        for (int i=index;i<index+number;i++){
            strings[i-index]=(i<10?"0"+i:i)+"";
        }
        return Arrays.asList(strings);
    }

    private List<String> myMinute(int index,int number){
        String[] strings=new String[number];
        for (int i=index;i<index+number;i++){
            strings[i-index]=(i<10?"0"+i:i)+"";
        }
        return Arrays.asList(strings);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the type screen (request 9182) that it confirmed with 9181 are
        // applied. Leaving that screen with its back button keeps the previous suffix.
        if (requestCode==9182&&resultCode==9181){
            if (data!=null){
                //这里是用cron表达式选择的类型来拼接的
                timeCron="0 "+min+" "+hour+data.getStringExtra("timer");
                // The returned "timer" already starts with a space: " ? * 1,7 *" with hour 12 and
                // min 30 gives "0 30 12 ? * 1,7 *" just above. Finish rebuilds the head from the
                // pickers, so for the saved value only this suffix matters.
                timeCronSuffix=data.getStringExtra("timer");
                timeCronStr=data.getStringExtra("timerStr");
                LogUtils.d(TAG+"选中返回","timeCron="+timeCron+"   timeCronStr="+timeCronStr);
                tvSocketTimeSettingStyle.setText(timeCronStr);
            }
        }
    }
}
