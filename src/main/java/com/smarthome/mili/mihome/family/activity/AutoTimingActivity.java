/*
 * Lets the user pick an hour and minute on two wheels plus a repeat rule, and turns them into a
 * seven-field time expression (seconds, minutes, hours, day, month, day of week, year) for an
 * automation condition. initTimeCron fills timeCronSuffix with the date part, either parsed from
 * timeCron or built from the current date, and the repeat screen opened with request 1001 may
 * replace it. Save joins the wheel values with the suffix, wraps the result in a ConditionsEntity
 * and an AutoCondition for MyApplication.mAutomationEntity, and posts it on EventBus before
 * closing with RESULT_OK.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.ConditionsEntity;
import com.pritatec.smartapp.home.elec.activity.HomeSocketControlTimerType;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.AutoCondition;
import com.smarthome.mili.mihome.family.bean.EventAutoObj;
import com.smarthome.mili.mihome.family.utils.CronParserUtils;
import com.smarthome.mili.mihome.family.utils.helputils.AutoHelp;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.view.LoopView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoTimingActivity extends BaseActivity {

    /**
     * hour and min only give the starting wheel positions; timeCron holds the whole expression,
     * and timeCronSuffix holds the part after the hour field, beginning with a space.
     */
    private String hour = "12", min = "30", timeCron = "", timeCronSuffix = "";
    /**
     * Taken from MyApplication.mAutomationEntity on save; it must be set there first because
     * getTimeConditionIndex reads its conditions.
     */
    private AutomationEntity mObjAuto = null;

    @BindView(R.id.title_back_img)
    ImageView iv_back;
    @BindView(R.id.title_text)
    TextView tv_title;
    @BindView(R.id.title_right)
    TextView tv_save;
    @BindView(R.id.lv_auto_timing_hour)
    LoopView lvSocketTimeSettingHour;
    @BindView(R.id.lv_auto_timing_min)
    LoopView lvSocketTimeSettingMin;
    @BindView(R.id.ll_auto_timing_settingStyle)
    LinearLayout ll_setting;
    @BindView(R.id.tv_auto_timing_settingStyle)
    TextView tv_setting;
    @BindView(R.id.tv_auto_timing_setting_finish)
    TextView tvAutoTimingSettingFinish;

    @Override
    public void initView(Bundle bundle) {
        setTitleLayout(R.layout.title_back_title_txt_white);
        setContentLayout(R.layout.activity_auto_timing);
        loadView();
    }

    @Override
    protected void initData() {
        // Runs before initTimeCron, so the wheels start at the field defaults 12 and 30; both
        // wheel lists begin at "00", so these indices are also the values shown.
        initTimeView(Integer.parseInt(hour), Integer.parseInt(min));

        tv_title.setText(getResources().getString(R.string.timerSetting));
        tv_save.setText(getResources().getString(R.string.ml_save));

        tvAutoTimingSettingFinish.setVisibility(View.GONE);

        initTimeCron();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initOnClick() {
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //保存
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when HelpUtils.isQuickClick() reports true, so that tap produces
                // no event and no result.
                if (HelpUtils.isQuickClick())
                    return;

                String hour_select = lvSocketTimeSettingHour.getCurrentItemValue();
                String min_select = lvSocketTimeSettingMin.getCurrentItemValue();

                // Wheel values are zero-padded, so hour 8 and minute 5 give "0 05 08" followed by
                // timeCronSuffix, which supplies its own leading space.
                timeCron = "0 " + min_select + " " + hour_select + timeCronSuffix;

                LogUtils.d(TAG + "点击--选中的时分", hour_select + "==h" + min_select + "===m==timeCron==" + timeCron);

                String st_tp = tv_setting.getText().toString();
                // The repeat label is left out of the description when it equals the never string.
                st_tp = st_tp.equals(getString(R.string.never)) ? "" : st_tp;
                String desc = getString(R.string.autoTiming) + ": " + st_tp + " " + hour_select + ":" + min_select + getString(R.string.autoTimeDo);
                mObjAuto = MyApplication.mAutomationEntity;

                ConditionsEntity ce = AutoHelp.toConditionsEntity(timeCron, mObjAuto.getAutomation_index(), desc, getTimeConditionIndex(), 0L);
                AutoCondition autoCondition = new AutoCondition(ce, desc, false, null, timeCron);

                // The event carries the new condition with code 201 and type 1, and the result
                // sent back is RESULT_OK with no data.
                EventAutoObj event = new EventAutoObj();
                event.setConditionTime(autoCondition);
                event.setCode(201);
                event.setType(1);
                EventBus.getDefault().post(event);
                setResult(RESULT_OK);
                finish();
            }
        });
        //重复
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(HomeSocketControlTimerType.class, 1001);
            }
        });
    }

    /**
     * Returns 1 when the automation has no conditions; otherwise it collects every existing
     * condition index and lets MyHelp.getTimeId choose from them.
     */
    private int getTimeConditionIndex() {
        List<ConditionsEntity> conditions = mObjAuto.getConditions();
        if (conditions == null || conditions.size() == 0) {
            return 1;
        }
        ArrayList<Integer> conditionIndexs = new ArrayList<>();
        for (int i = 0; i < conditions.size(); i++) {
            conditionIndexs.add(conditions.get(i).getCondition_index());
        }
        return MyHelp.getTimeId(conditionIndexs);
    }

    /**
     * A stored expression is split on single spaces: index 3 is the day, 4 the month, 5 the day of
     * week and 6 the year, so it needs seven fields. The label shows the parsed weekday text only
     * when year is * or ?, and the never string otherwise. With no stored expression, one is built
     * from the current time without padding and the label is set to never. In both cases the
     * suffix is rebuilt from day, month, dayOfWeek and year.
     */
    private void initTimeCron() {
        Calendar calendar = Calendar.getInstance();
        String month = "*", day = "*", dayOfWeek = "?", year = "*";
        if (!StringUtils.isNoString(timeCron)) {
            min = CronParserUtils.getTimeFromCronString(timeCron, "Minutes");
            hour = CronParserUtils.getTimeFromCronString(timeCron, "Hours");
            day = timeCron.split(" ")[3];
            month = timeCron.split(" ")[4];
            dayOfWeek = timeCron.split(" ")[5];
            String dstr = CronParserUtils.getTimeFromCronString(timeCron, "DayofWeek");
            year = timeCron.split(" ")[6];
            LogUtils.d(TAG + "初始化数据1", "min=" + min + "   hour=" + hour + "   day=" + day + "   month=" + month + "   week=" + dayOfWeek + "   year=" + year);
            if (year.equals("*") || year.equals("?")) {
                tv_setting.setText(dstr);
            } else {
                tv_setting.setText(getString(R.string.never));
            }

        } else {
            min = calendar.get(Calendar.MINUTE) + "";
            hour = calendar.get(Calendar.HOUR_OF_DAY) + "";
            day = calendar.get(Calendar.DAY_OF_MONTH) + "";
            // Calendar.MONTH counts from 0, so 1 is added to give months 1 to 12.
            month = (calendar.get(Calendar.MONTH) + 1) + "";
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) + "";
            year = calendar.get(Calendar.YEAR) + "";
            timeCron = "0 " + min + " " + hour + " " + day + " " + month + " " + dayOfWeek + " " + year;

            LogUtils.d(TAG + "初始化数据2", "min=" + min + "   hour=" + hour + "   day=" + day + "   month=" + month + "   week=" + dayOfWeek + "   year=" + year);
            tv_setting.setText(getString(R.string.never));
        }
        timeCronSuffix = " " + day + " " + month + " " + dayOfWeek + " " + year;
    }

    private void initTimeView(int hourItem, int minuteItem) {
        lvSocketTimeSettingHour.setCyclic(false);
        lvSocketTimeSettingHour.setArrayList(myHour(0, 24));//设置显示的数据
        lvSocketTimeSettingHour.setCurrentItem(hourItem);//初始化时显示的数据
        lvSocketTimeSettingHour.setTextSizeNoSelect(15);
        lvSocketTimeSettingHour.setTextSize(20);

        lvSocketTimeSettingMin.setCyclic(false);
        lvSocketTimeSettingMin.setArrayList(myMinute(0, 60));//设置显示的数据
        lvSocketTimeSettingMin.setCurrentItem(minuteItem);//初始化时显示的数据
        lvSocketTimeSettingMin.setTextSizeNoSelect(15);
        lvSocketTimeSettingMin.setTextSize(20);
    }

    /**
     * Produces count labels from min upward, zero-padded below 10, so myHour(0, 24) gives "00" to
     * "23"; each label is stored at i - min.
     */
    private List<String> myHour(int min, int count) {
        String[] strings = new String[count];
        for (int i = min; i < min + count; i++) {
            strings[i - min] = ((i < 10) ? "0" : "") + i;
        }
        return Arrays.asList(strings);
    }

    /**
     * Uses the same scheme as myHour, so myMinute(0, 60) gives "00" to "59".
     */
    private List<String> myMinute(int min, int count) {
        String[] strings = new String[count];
        for (int i = min; i < min + count; i++) {
            strings[i - min] = ((i < 10) ? "0" : "") + i;
        }
        return Arrays.asList(strings);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 9181 with data is accepted. Its "timer" extra replaces the whole
        // suffix and is appended straight after the hour on save, and "timerStr" becomes the
        // label; any other result keeps the previous suffix.
        if (requestCode == 1001 && resultCode == 9181 && data != null) {
            timeCronSuffix = data.getStringExtra("timer");
            String timerStr = data.getStringExtra("timerStr");
            LogUtils.d("TAG=====", "timer=" + timeCronSuffix + ",timerStr=" + timerStr);
            tv_setting.setText(timerStr);
        }
    }
}
