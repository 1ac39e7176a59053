/*
 * Shows a smart socket's electricity use as three summary totals (today, this month and yesterday)
 * and a horizontally scrollable column chart that can switch between day, month and year views.
 * initData works out local start-of-period timestamps and sends four requests. Because initView
 * registers the activity as the electricity callback, onQueryHistoryElec receives the totals and
 * writes them into text fields, and onQueryCurrentElec receives the three series and hands them to
 * analysisData. analysisData relabels the X axes through dealWithDataDay and dealWithDataMonth,
 * fills the shared axis, column and maximum fields, builds the chart data in initCCVItem and shows
 * the month view through initCCV. The tab handlers only swap which prebuilt chart data initCCV
 * shows, so they need analysisData to have run first.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.HistoryElecEntity;
import com.pritatec.milink.https.entity.StatisticsEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

public class HomeSocketControlPower extends BaseActivity implements HttpCallbackHelp.HttpCallbackElec {
    @BindView(R.id.iv_socket_power_back)
    ImageView ivSocketPowerBack;
    @BindView(R.id.tv_socket_power_day)
    TextView tvSocketPowerDay;
    @BindView(R.id.tv_socket_power_month)
    TextView tvSocketPowerMonth;
    @BindView(R.id.tv_socket_power_year)
    TextView tvSocketPowerYear;
    @BindView(R.id.tv_socket_power_TBtitle)
    TextView tvSocketPowerTBtitle;
    @BindView(R.id.tv_socke_power_monthHint)
    TextView tvSockePowerMonthHint;
    @BindView(R.id.tv_socket_power_todayNum)
    TextView tvSocketPowerTodayNum;
    @BindView(R.id.tv_socke_power_monthNum)
    TextView tvSockePowerMonthNum;
    @BindView(R.id.tv_socke_power_monthUnit)
    TextView tvSockePowerMonthUnit;
    @BindView(R.id.tv_socke_power_yesterdayHint)
    TextView tvSockePowerYesterdayHint;
    @BindView(R.id.tv_socke_power_yesterdayNum)
    TextView tvSockePowerYesterdayNum;
    @BindView(R.id.tv_socke_power_yesterdayUnit)
    TextView tvSockePowerYesterdayUnit;
    @BindView(R.id.ccv_socket_power_chart)
    ColumnChartView ccvSocketPowerChart;
    /*总数据*/
    List<AxisValue> axisXDayData = new ArrayList<>();
    /**
     * X-axis entries for each view, filled once by analysisData with one entry per data point;
     * their sizes tell initCCV how many columns each view has.
     */
    List<AxisValue> axisXMonthData = new ArrayList<>();
    List<AxisValue> axisXYearData = new ArrayList<>();

    List<AxisValue> axisValuesYDay = new ArrayList<>();
    List<AxisValue> axisValuesYMonth = new ArrayList<>();
    List<AxisValue> axisValuesYYear = new ArrayList<>();

    /**
     * One Column per data point in display order, oldest at index 0; each ColumnChartData in
     * initCCVItem is created over one of these lists.
     */
    List<Column> columnsDayData = new ArrayList<>();
    List<Column> columnsMonthData = new ArrayList<>();
    List<Column> columnsYearData = new ArrayList<>();
    private ColumnChartData mColumnChartDataDay;
    private ColumnChartData mColumnChartDataMonth;
    private ColumnChartData mColumnChartDataYear;
    /**
     * Scratch value lists; analysisData replaces each with a new list per column, so no two
     * columns share one.
     */
    List<SubcolumnValue> valuesDataDay = new ArrayList<>();
    List<SubcolumnValue> valuesDataMonth = new ArrayList<>();
    List<SubcolumnValue> valuesDataYear = new ArrayList<>();

    /**
     * Local calendar parts taken once in initData; mMonth runs 1 to 12, and all of them date the
     * axis labels and range titles.
     */
    private int mYear, mMonth, mDate, mHour;
    /**
     * 1 is day, 2 is month and 3 is year; initCCV picks the Y-axis top from this, and any other
     * value falls back to 40.
     */
    private int select = 2;//选中的类型，默认为月
    private String deviceId = "";
    private String nowStamp = "", todayStamp = "", monthStamp = "", yestedayStampStart = "", yestedayStampEnd = "";//当前时间戳、今日起始时间戳、本月初起始时间戳、昨天起始时间戳，昨天结束时间戳。
    /**
     * Y-axis tops for each view; they only grow, to a reading plus one step, and stay at 0.1 when
     * no scaled reading exceeds 0.1.
     */
    private float maxDay = 0.1f, maxMonth = 0.1f, maxYear = 0.1f, stand = 1f;//最大值默认为0.1，步长为1
    private int lineNumY = 5;//Y轴要平均分几段
    /**
     * Title texts for each view's time span, written by dealWithDataDay and dealWithDataMonth and
     * shown in tvSocketPowerTBtitle when a tab is chosen.
     */
    private String rangeDay = "", rangeMonth = "", rangeYear = "";//区间

    @Override
    public void initView(Bundle mSavedInstanceState) {
        setContentLayout(R.layout.activity_home_socket_control_power);
        loadView();
        // The device id comes from the launching intent under the key deviceId and goes with every
        // request in initData.
        deviceId = getIntent().getStringExtra("deviceId");
        // Registering here routes both kinds of query result to onQueryHistoryElec and
        // onQueryCurrentElec below.
        HttpCallbackHelp.getInstance().registHttpCallbackElec(this);

    }

    @Override
    protected void initData() {
        // 初始化时间
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get the 1 to 12 form used in the
        // timestamp texts and labels.
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDate = ca.get(Calendar.DATE);
        mHour = ca.get(Calendar.HOUR_OF_DAY);
        int mMinute = ca.get(Calendar.MINUTE);
        int mSecond = ca.get(Calendar.SECOND);

        LogUtils.d("转换的时间戳", "mYear=" + mYear + "mMonth=" + mMonth + "mDate=" + mDate + "mHour=" + mHour + "minute=" + mMinute + "second=" + mSecond);
        //获取5个时间戳
        nowStamp = "" + TimeUtils.getNowStamp();
        try {
            // Each stamp is parsed from a year-month-day text at midnight: today's from mDate, the
            // month's from day 01, and yesterday's bounds from 00:00:00 and 23:59:59 of mDate
            // minus 1.
            todayStamp = TimeUtils.dateToStamp(mYear + "-" + mMonth + "-" + mDate + " " + "00:00:00");
            monthStamp = TimeUtils.dateToStamp(mYear + "-" + mMonth + "-" + "01" + " " + "00:00:00");
            yestedayStampStart = TimeUtils.dateToStamp(mYear + "-" + mMonth + "-" + (mDate - 1) + " " + "00:00:00");
            yestedayStampEnd = TimeUtils.dateToStamp(mYear + "-" + mMonth + "-" + (mDate - 1) + " " + "23:59:59");
        } catch (ParseException e) {
            // On a parse failure the stamps keep whatever they held, and the requests below are
            // still sent.
            e.printStackTrace();
        }
        // onQueryHistoryElec uses type values 1, 2 and 3 to fill today's, this month's and
        // yesterday's fields, the same order as the first arguments here.
        MiLinkSuperApi.requestQueryHistoryElec(1, deviceId, todayStamp, nowStamp, 0, 1);
        MiLinkSuperApi.requestQueryHistoryElec(2, deviceId, monthStamp, nowStamp, 0, 1);
        MiLinkSuperApi.requestQueryHistoryElec(3, deviceId, yestedayStampStart, yestedayStampEnd, 0, 1);
        // Only this query's answer builds the chart, through onQueryCurrentElec.
        MiLinkSuperApi.requestQueryCurrentElec(deviceId);

    }

    @Override
    protected void initViewData() {
        // Month starts selected, matching the default select value of 2.
        tvSocketPowerMonth.setSelected(true);
    }

    @Override
    protected void initOnClick() {
        tvSocketPowerDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day tab: marks itself selected, shows the day range title, and shows the day
                // chart with its last 9 columns in view.
                if (mColumnChartDataDay == null) {
                    return;
                }
                tvSocketPowerDay.setSelected(true);
                tvSocketPowerYear.setSelected(false);
                tvSocketPowerMonth.setSelected(false);
                tvSocketPowerTBtitle.setText(rangeDay);
                select = 1;
                initCCV(mColumnChartDataDay, axisXDayData.size(), 9);
            }
        });
        tvSocketPowerMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mColumnChartDataMonth == null) {
                    return;
                }
                tvSocketPowerMonth.setSelected(true);
                tvSocketPowerYear.setSelected(false);
                tvSocketPowerDay.setSelected(false);
                tvSocketPowerTBtitle.setText(rangeMonth);
                select = 2;
                // The month view keeps 10 columns in view, the same width analysisData uses for
                // the first display.
                initCCV(mColumnChartDataMonth, axisXMonthData.size(), 10);

            }
        });
        tvSocketPowerYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mColumnChartDataYear == null) {
                    return;
                }
                tvSocketPowerYear.setSelected(true);
                tvSocketPowerMonth.setSelected(false);
                tvSocketPowerDay.setSelected(false);
                tvSocketPowerTBtitle.setText(rangeYear);
                select = 3;
                // The year view keeps 12 columns in view at once.
                initCCV(mColumnChartDataYear, axisXYearData.size(), 12);


            }
        });
        ivSocketPowerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 初始化图表
     */
    private void initCCVItem() {
        // All three chart data objects get the same styling: no label background, label text size
        // 10, and columns filling 80% of their slot. The X axes take the label lists filled by
        // analysisData, so this must run after those lists exist. The Y axes draw grid lines and
        // leave their values to the library.
        mColumnChartDataDay = new ColumnChartData(columnsDayData);
        mColumnChartDataDay.setValueLabelBackgroundEnabled(false);
        mColumnChartDataDay.setValueLabelsTextColor(getResources().getColor(R.color.c3fa1ed));
        mColumnChartDataDay.setValueLabelTextSize(10);
        mColumnChartDataDay.setFillRatio(0.8f);
        Axis axisXDay = new Axis(axisXDayData);
        axisXDay.setMaxLabelChars(0);
        mColumnChartDataDay.setAxisXBottom(axisXDay);
        Axis axisYDay = new Axis().setHasLines(true);
        mColumnChartDataDay.setAxisYLeft(axisYDay);
        mColumnChartDataMonth = new ColumnChartData(columnsMonthData);
        mColumnChartDataMonth.setValueLabelBackgroundEnabled(false);
        mColumnChartDataMonth.setValueLabelsTextColor(getResources().getColor(R.color.c3fa1ed));
        mColumnChartDataMonth.setValueLabelTextSize(10);
        mColumnChartDataMonth.setValueLabelBackgroundColor(R.color.c3fa1ed);
        mColumnChartDataMonth.setFillRatio(0.8f);
        Axis axisXMonth = new Axis(axisXMonthData);
        axisXMonth.setMaxLabelChars(0);
        mColumnChartDataMonth.setAxisXBottom(axisXMonth);
        Axis axisYMonth = new Axis().setHasLines(true);
        mColumnChartDataMonth.setAxisYLeft(axisYMonth);

        mColumnChartDataYear = new ColumnChartData(columnsYearData);
        mColumnChartDataYear.setValueLabelBackgroundEnabled(false);
        mColumnChartDataYear.setValueLabelsTextColor(getResources().getColor(R.color.c3fa1ed));
        mColumnChartDataYear.setValueLabelBackgroundColor(R.color.c3fa1ed);
        mColumnChartDataYear.setValueLabelTextSize(10);
        mColumnChartDataYear.setFillRatio(0.8f);
        Axis axisXYear = new Axis(axisXYearData);
        axisXYear.setMaxLabelChars(0);
        mColumnChartDataYear.setAxisXBottom(axisXYear);
        Axis axisYYear = new Axis().setHasLines(true);
        mColumnChartDataYear.setAxisYLeft(axisYYear);

    }

    /**
     * Shows data and scrolls so that the last xNum of its index columns are visible: the X window
     * is index-xNum to index-1. For example, 30 month columns with xNum 10 give left 20 and right
     * 29, the newest ten. The maximum viewport keeps the chart's own width but runs from 0 up to
     * the current view's maximum. Zooming, horizontal only and up to 4x, and scrolling stay inside
     * it.
     */
    private void initCCV(ColumnChartData data, int index, int xNum) {

        // Logs each column's first value; every column built in analysisData holds exactly one.
        for (int i = 0; i < data.getColumns().size(); i++) {
            LogUtils.d("显示加载数据", "---" + data.getColumns().get(i).getValues().get(0).getValue());
        }

        ccvSocketPowerChart.setInteractive(true);
        ccvSocketPowerChart.setZoomType(ZoomType.HORIZONTAL);
        ccvSocketPowerChart.setMaxZoom((float) 4);//最大放大比例
        ccvSocketPowerChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        ccvSocketPowerChart.setColumnChartData(data);
        ccvSocketPowerChart.setVisibility(View.VISIBLE);
        ccvSocketPowerChart.setClickable(false);
        ccvSocketPowerChart.setValueSelectionEnabled(true);
        Viewport v = new Viewport(ccvSocketPowerChart.getMaximumViewport());
        // The Y range always starts at 0, whichever view is shown.
        v.bottom = 0;
        if (select == 1) {
            v.top = maxDay;
            LogUtils.d("Y轴最大值", "--maxDay=" + maxDay);
        } else if (select == 2) {
            LogUtils.d("Y轴最大值", "--maxMonth=" + maxMonth);
            v.top = maxMonth;
        } else if (select == 3) {
            LogUtils.d("Y轴最大值", "--maxYear=" + maxYear);
            v.top = maxYear;
        } else {
            v.top = 40;
            LogUtils.d("Y轴最大值", "max=40");
        }
        ccvSocketPowerChart.setMaximumViewport(v);
        // v is reused: once set as the maximum, only its horizontal edges are narrowed to form the
        // visible window.
        v.left = index - xNum;
        v.right = index - 1;
        ccvSocketPowerChart.setCurrentViewport(v);
        LogUtils.d(TAG + "矩形视图", "    v.right=" + v.right + "    v.left=" + v.left + "    v.top=" + v.top + "   v.bottom=" + v.bottom);

    }

    /**
     * 解析并绘制图表
     *
     * @param daystring
     * @param monthstring
     * @param yearstring
     */
    private void analysisData(String daystring, String monthstring, String yearstring) {
        // Turns the three raw series into chart content. StringUtils.getDataFromString gives each
        // series an axisX list and a value list. Both come newest first, since dealWithDataDay
        // puts today's label at index 0, so every loop reads from the end and places the oldest
        // entry at index 0. At the end the month view is shown.
        HashMap<String, ArrayList<String>> dayData;
        HashMap<String, ArrayList<String>> monthData;
        HashMap<String, ArrayList<String>> yearData;
        dayData = StringUtils.getDataFromString(daystring);
        monthData = StringUtils.getDataFromString(monthstring);
        yearData = StringUtils.getDataFromString(yearstring);
        ArrayList<String> axisxDay;
        ArrayList<String> axisxMonth;
        ArrayList<String> axisxYear;
        axisxDay = dayData.get("axisX");
        axisxMonth = monthData.get("axisX");
        axisxYear = yearData.get("axisX");
        //x轴上需要显示的天或月数据
        ArrayList<String> showDayTitle = dealWithDataDay(axisxDay);
        ArrayList<String> showMonthTitle = dealWithDataMonth(axisxMonth, mMonth, "月", "月");
        ArrayList<String> showYearTitle = dealWithDataMonth(axisxYear, mYear - 2000, "年", "年");
        // Only odd positions get text, which thins the labels; position i takes title size-i-1, so
        // four titles t0 to t3 read "", t2, "", t0.
        for (int i = 0; i < showDayTitle.size(); i++) {
            if (i % 2 == 1) {
                axisXDayData.add(new AxisValue(i).setLabel(showDayTitle.get(showDayTitle.size() - i - 1)));
            } else {
                axisXDayData.add(new AxisValue(i).setLabel(""));
            }
        }
        for (int i = 0; i < showMonthTitle.size(); i++) {
            if (i % 2 == 1) {
                axisXMonthData.add(new AxisValue(i).setLabel(showMonthTitle.get(showMonthTitle.size() - i - 1)));
            } else {
                axisXMonthData.add(new AxisValue(i).setLabel(""));
            }
        }
        for (int i = 0; i < showYearTitle.size(); i++) {
            if (i % 2 == 1) {
                axisXYearData.add(new AxisValue(i).setLabel(showYearTitle.get(showYearTitle.size() - i - 1)));
            } else {
                axisXYearData.add(new AxisValue(i).setLabel(""));
            }
        }


        ArrayList<String> dataDay;
        ArrayList<String> dataMonth;
        ArrayList<String> dataYear;
        dataDay = dayData.get("value");
        dataMonth = monthData.get("value");
        dataYear = yearData.get("value");
        valuesDataDay.clear();
        for (int j = 0; j < dataDay.size(); j++) {
            //数值除以100
            double powerday = Double.parseDouble(dataDay.get((dataDay.size() - j - 1))) / 100;
            if (powerday > maxDay) {
                // With stand at 1 this sets the top to the reading plus one. A reading of 3.47
                // lifts maxDay from 0.1 to 4.47, and a later 2.0 leaves it there because it is not
                // above 4.47.
                maxDay = (float) ((powerday / stand) + 1) * stand;//最大值等间距递增
            }
            // Each Column is built over its own new value list holding just this reading.
            valuesDataDay = new ArrayList<>();
            SubcolumnValue value = new SubcolumnValue(Float.parseFloat("" + powerday), Color.parseColor("#3fa1ed"));
            valuesDataDay.add(value);
            Column column = new Column(valuesDataDay);
            column.setHasLabels(false);
            // A label shows only on the selected column, with two decimals.
            column.setHasLabelsOnlyForSelected(true);
            column.setFormatter(new SimpleColumnChartValueFormatter(2));
            columnsDayData.add(column);
        }
        valuesDataMonth.clear();
        for (int k = 0; k < dataMonth.size(); k++) {
            //数值除以100
            double powermonth = Double.parseDouble(dataMonth.get((dataMonth.size() - k - 1))) / 100;
            if (powermonth > maxMonth) {
                maxMonth = (float) ((powermonth / stand) + 1) * stand;//最大值等间距递增
            }
            valuesDataMonth = new ArrayList<>();
            SubcolumnValue value = new SubcolumnValue(Float.parseFloat("" + powermonth), Color.parseColor("#3fa1ed"));
            valuesDataMonth.add(value);
            Column column = new Column(valuesDataMonth);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(true);
            column.setFormatter(new SimpleColumnChartValueFormatter(2));
            columnsMonthData.add(column);
        }

        valuesDataYear.clear();
        for (int p = 0; p < dataYear.size(); p++) {
            //数值除以100
            double powermonth = Double.parseDouble(dataYear.get((dataYear.size() - p - 1))) / 100;
            if (powermonth > maxYear) {
                maxYear = (float) ((powermonth / stand) + 1) * stand;//最大值等间距递增
            }
            valuesDataYear = new ArrayList<>();
            SubcolumnValue value = new SubcolumnValue(Float.parseFloat("" + powermonth), Color.parseColor("#3fa1ed"));
            valuesDataYear.add(value);
            Column column = new Column(valuesDataYear);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(true);
            column.setFormatter(new SimpleColumnChartValueFormatter(2));
            columnsYearData.add(column);
        }
        // Integer Y labels from 0 up to below each maximum, so a maximum of 4.47 gives 0 to 4.
        for (int n = 0; n < maxDay; n++) {
            axisValuesYDay.add(new AxisValue(n).setLabel("" + n));
        }
        for (int n = 0; n < maxMonth; n++) {
            axisValuesYMonth.add(new AxisValue(n).setLabel("" + n));
        }
        for (int n = 0; n < maxYear; n++) {
            axisValuesYYear.add(new AxisValue(n).setLabel("" + n));
        }

        // The chart data can only be built now that the columns and X labels exist; the month view
        // and its title are then shown to match the initial tab.
        initCCVItem();
        initCCV(mColumnChartDataMonth, showMonthTitle.size(), 10);
        tvSocketPowerTBtitle.setText(rangeMonth);

    }

    /**
     * 整合天的数据
     *
     * @param axisValues
     */
    private ArrayList<String> dealWithDataDay(ArrayList<String> axisValues) {
        // Relabels the hour entries of the day series in place, returns the same list and sets
        // rangeDay. Index 0 holds the latest hour, x1, and the last index holds the earliest, x2.
        // An earliest hour of 0 counts as 24 when the two are compared.
        ArrayList<String> axisx;
        axisx = axisValues;
        String x1 = axisx.get(0);
        String x2 = axisx.get(axisx.size() - 1);
        int x1i = Integer.parseInt(axisx.get(0));
        int x2i = Integer.parseInt(axisx.get(axisx.size() - 1));
        String dayStart = "", monthStart = "";
        x2i = x2i == 0 ? 24 : x2i;
        // An earliest hour not below the latest means the series wraps past midnight: x1 9 with x2
        // 10 reads as yesterday 10 to today 9. A single entry always counts as all today.
        if (x2i >= x1i && axisx.size() > 1) {

            // On the first of the month the previous day is in the previous month, or in December
            // of the year before when mMonth is 1; TimeUtils supplies that month's last day.
            if (mDate == 1) {
                monthStart = mMonth == 1 ? "12" : String.valueOf(mMonth - 1);
                dayStart = mMonth == 1 ? TimeUtils.getLastDayOfMonth(mYear - 1, 12) : TimeUtils.getLastDayOfMonth(mYear, mMonth - 1);
            } else {
                monthStart = mMonth + "";
                dayStart = (mDate - 1) + "";
            }

            //时间从前一天到当天
            axisx.set(0, mDate + getString(R.string.day) + x1);
            axisx.set(axisx.size() - 1, dayStart + getString(R.string.day) + x2);
            // If the entries are consecutive hours counting down from x1, index x1i holds hour 0,
            // the first hour of today, so it also gets today's prefix; with x1 9 that is index 9.
            if (x1i != 0) {
                axisx.set(x1i, mDate + getString(R.string.day) + axisx.get(x1i));
            }
            rangeDay = monthStart + getString(R.string.month) + dayStart + getString(R.string.day) + x2 + getString(R.string.hour) + "-" + mMonth + getString(R.string.month) + mDate + getString(R.string.day) + x1 + getString(R.string.hour);
        } else {
            //时间全部为当天

            axisx.set(0, mDate + getString(R.string.day) + x1);
            axisx.set(axisx.size() - 1, mDate + getString(R.string.day) + x2);
            rangeDay = (mMonth + getString(R.string.month)) + mDate + getString(R.string.day) + x2 + getString(R.string.hour) + "-" + mMonth + getString(R.string.month) + mDate + getString(R.string.day) + x1 + getString(R.string.hour);
        }

        return axisx;
    }


    /**
     * 整合月、年的数据
     *
     * @param axisValues
     */
    private ArrayList<String> dealWithDataMonth(ArrayList<String> axisValues, int selectTime, String unit, String type) {
        // Works like dealWithDataDay, for the month series (selectTime is mMonth, unit 月, days
        // from 1) and the year series (selectTime is the year minus 2000, months from 1). It edits
        // the list in place, returns it, and writes rangeMonth or rangeYear according to type.
        ArrayList<String> axisx;
        axisx = axisValues;
        String x1 = axisx.get(0);
        String x2 = axisx.get(axisx.size() - 1);
        int x1i = Integer.parseInt(axisx.get(0));
        int x2i = Integer.parseInt(axisx.get(axisx.size() - 1));
        String monthStart = "";
        if (x2i >= x1i && axisx.size() > 1) {

            // The previous period's number, where 1 wraps to 12; only the month range text uses
            // it.
            monthStart = selectTime == 1 ? "12" : selectTime - 1 + "";

            //时间从上一周期跨到当前周期
            axisx.set(0, selectTime + unit + x1);
            axisx.set(axisx.size() - 1, monthStart + unit + x2);
            // Entries start at 1, so when values count down one by one from x1, the current
            // period's first entry sits at index x1i-1; x1 15 puts day 1 at index 14.
            if (x1i > 1) {
                axisx.set(x1i - 1, selectTime + unit + axisx.get(x1i - 1));
            }
            if (type.equals("月")) {
                rangeMonth = monthStart + getString(R.string.month) + x2 + getString(R.string.day) + "-" + selectTime + getString(R.string.month) + x1 + getString(R.string.day);
            } else {
                // The year range runs from month x2 of mYear-1 to month x1 of mYear.
                rangeYear = (mYear - 1) + getString(R.string.year) + x2 + getString(R.string.month) + "-" + mYear + getString(R.string.year) + x1 + getString(R.string.month);
            }

        } else {
            //时间全部在当前周期内

            axisx.set(0, selectTime + unit + x1);
            axisx.set(axisx.size() - 1, selectTime + unit + x2);
            if (type.equals("月")) {
                rangeMonth = selectTime + getString(R.string.month) + x2 + getString(R.string.day) + "-" + selectTime + getString(R.string.month) + x1 + getString(R.string.day);
            } else {
                rangeYear = mYear + getString(R.string.year) + x2 + getString(R.string.month) + "-" + mYear + getString(R.string.year) + x1 + getString(R.string.month);
            }
        }

        return axisx;
    }


    @Override
    public void onQueryHistoryElec(int code, int type, HistoryElecEntity historyElec) {
        // Fills one summary total when code is 0; any other code is treated as an error code and
        // passed to getErrorMessage.
        LogUtils.d("回调--查询时间段电量", "arg1=" + code + "--arg2=" + type);
        if (code == 0) {
            String electot;
            int yuan;
            int fen;
            // The total is an integer in hundredths, split into whole and remainder parts so it
            // prints with exactly two decimals: 1205 gives 12.05, 1230 gives 12.30, 7 gives 0.07
            // and 0 gives 0.00.
            yuan = historyElec.getTotalelec() / 100;
            fen = historyElec.getTotalelec() % 100;
            if (yuan == 0 && fen == 0) {
                electot = "0.00";
            } else if (yuan != 0 && fen == 0) {
                electot = yuan + ".00";
            } else if (yuan == 0 && fen != 0) {
                if (fen < 10) {
                    electot = "0.0" + fen;
                } else {
                    electot = "0." + fen;
                }
            } else {
                if (fen < 10) {
                    electot = yuan + ".0" + fen;
                } else {
                    electot = yuan + "." + fen;
                }
            }
            // Any type other than 1, 2 or 3 still formats the total but shows it nowhere.
            if (type == 1) {
                tvSocketPowerTodayNum.setText(electot + "");

            } else if (type == 2) {
                tvSockePowerMonthNum.setText(electot + "");
            } else if (type == 3) {
                tvSockePowerYesterdayNum.setText(electot + "");
            }
            LogUtils.d("总电量", "arg2.getTotalelec()=" + historyElec.getTotalelec());
        } else {
            getErrorMessage(code);
        }

    }


    @Override
    public void onQueryCurrentElec(int code, StatisticsEntity entity) {
        // On success each of the day, month and year strings loses its first and last character
        // before parsing, so "[1,2]" becomes "1,2"; analysisData then builds and shows the chart.
        // Any other code goes to getErrorMessage.
        LogUtils.d("回调--查询年月日电量", "arg1=" + code + "--arg2=" + entity);
        if (code == 0) {
            String dayString = entity.getDay();
            String dayVa = dayString.substring(1, dayString.length() - 1);
            String monthString = entity.getMonth();
            String monthVa = monthString.substring(1, monthString.length() - 1);
            String yearString = entity.getYear();
            String yearVa = yearString.substring(1, yearString.length() - 1);
            LogUtils.d("回调--查询年月日电量", "day=" + dayVa);
            LogUtils.d("回调--查询年月日电量", "month=" + monthVa);
            LogUtils.d("回调--查询年月日电量", "year=" + yearVa);
            analysisData(dayVa, monthVa, yearVa);//解析畸形格式的json数据字符串并绘制图表
        } else {
            getErrorMessage(code);
        }
    }
}
