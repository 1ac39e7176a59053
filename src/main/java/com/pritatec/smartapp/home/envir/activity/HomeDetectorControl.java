/*
 * Shows one environment-sensor endpoint in detail. The screen has a swipeable card for each
 * endpoint of devtype 81–90 under the same gateway, a colour legend marking the current level, and
 * a line chart of live or day/month/year readings. initData loads the endpoints from SQLite and
 * styles the chart; initViewData builds the pager and calls initRealTimeView. That call may switch
 * the device to a 5-second report period, and it requests history whose callback,
 * onQueryCurrentEnvir, fills the period lists that initGraphValue draws. EventBus status events
 * update endpoint values and, in live mode, push points onto the live series; onPause restores the
 * stored report period.
 */
package com.pritatec.smartapp.home.envir.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pritatec.milink.apis.EnvirFuncCode;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.StatisticsEntity;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.helper.EnvirStatus;
import com.pritatec.smartapp.home.envir.adapter.Adapter_BQA_PointSelect;
import com.pritatec.smartapp.home.envir.fragment.DetectorDataFragment;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_FPA_MainViewPager;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.utils.helputils.EnvironmentDevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 环境检测详情界面
 */
public class HomeDetectorControl extends BaseActivity implements
        HttpCallbackHelp.HttpCallbackQueryCurrentEnvir {
    /**
     * Static, so every instance of this activity shares it. True while the chart shows the live
     * series: getDataFromResult draws the day chart only when it is false, and onEventMainThread
     * appends live points only when it is true.
     */
    private static boolean isRealTime;
    /**
     * Last live-mode flag read from the sub-device's expand data in initRealTimeView(); page
     * changes reuse this cached value instead of reading the database again.
     */
    private static boolean isShow;
    @BindView(R.id.rv_home_detector_point)
    RecyclerView rvHomeDetectorPoint;
    @BindView(R.id.vp_home_detector)
    ViewPager vpHomeDetector;
    @BindView(R.id.tv_detector_TBtitle)
    TextView tvDetectorTBtitle;
    @BindView(R.id.view_detector_color1)
    View viewDetectorColor1;
    @BindView(R.id.view_detector_color2)
    View viewDetectorColor2;
    @BindView(R.id.view_detector_color3)
    View viewDetectorColor3;
    @BindView(R.id.view_detector_color4)
    View viewDetectorColor4;
    @BindView(R.id.view_detector_color5)
    View viewDetectorColor5;
    @BindView(R.id.view_detector_color6)
    View viewDetectorColor6;

    @BindView(R.id.lcv_detector_lineChar)
    LineChartView lcvDetectorLineChar;

    @BindView(R.id.tv_detector_avg)
    TextView tvDetectorAvg;
    @BindView(R.id.tv_detector_max)
    TextView tvDetectorMax;
    @BindView(R.id.tv_detector_min)
    TextView tvDetectorMin;

    @BindView(R.id.iv_home_detector_menu)
    ImageView ivHomeDetectorMenu;
    @BindView(R.id.iv_home_detector_back)
    ImageView ivHomeDetectorBack;
    @BindView(R.id.tv_home_detector_title)
    TextView tvHomeDetectorTitle;
    @BindView(R.id.tv_home_detector_month)
    TextView tvHomeDetectorMonth;
    @BindView(R.id.tv_home_detector_year)
    TextView tvHomeDetectorYear;
    @BindView(R.id.tv_home_detector_day)
    TextView tvHomeDetectorDay;
    @BindView(R.id.tv_home_detector_realTime)
    TextView tvHomeDetectorRealTime;
    @BindView(R.id.tv_home_detector_stand)
    TextView tvHomeDetectorStand;

    @BindView(R.id.tv_detector_leve1)
    TextView tvDetectorLeve1;
    @BindView(R.id.tv_detector_leve2)
    TextView tvDetectorLeve2;
    @BindView(R.id.tv_detector_leve3)
    TextView tvDetectorLeve3;
    @BindView(R.id.tv_detector_leve4)
    TextView tvDetectorLeve4;
    @BindView(R.id.tv_detector_leve5)
    TextView tvDetectorLeve5;
    @BindView(R.id.tv_detector_leve6)
    TextView tvDetectorLeve6;

    @BindView(R.id.tv_detector_num1)
    TextView tvDetectorNum1;
    @BindView(R.id.tv_detector_num2)
    TextView tvDetectorNum2;
    @BindView(R.id.tv_detector_num3)
    TextView tvDetectorNum3;
    @BindView(R.id.tv_detector_num4)
    TextView tvDetectorNum4;
    @BindView(R.id.tv_detector_num5)
    TextView tvDetectorNum5;
    @BindView(R.id.tv_detector_num6)
    TextView tvDetectorNum6;
    @BindView(R.id.tv_detector_num7)
    TextView tvDetectorNum7;
    @BindView(R.id.ll_detector_value)
    LinearLayout llDetectorValue;
    @BindView(R.id.ll_detector_stand)
    LinearLayout llDetectorStand;
    /**
     * Point selector strip under the pager; every page change sets its selected item to the new
     * select.
     */
    private Adapter_BQA_PointSelect adaptPoint = null;
    private String deviceId, endpointId, deviceName;
    /**
     * select indexes listEnd, listData and the pager alike, and type is the devtype at that index,
     * which drives all scaling and thresholds. The date fields are captured once in initData and
     * reused for axis labels and chart headers.
     */
    private int select = 0, type, mYear, mMonth ,mDate,mMinu,mSecond;
    private ObjNetDevice objNet;
    private ObjSubDevice objSub;
    /**
     * Sensor endpoints of devtype 81–90 from every sub-device under the current sub-device's
     * gateway, in the order they become pager pages.
     */
    private List<ObjEndpoint> listEnd = new ArrayList<ObjEndpoint>();
    /**
     * One display map per listEnd entry, at the same index, built once in setupViewPager. Keys are
     * name, type, num, unit, img, color, sts and leve, plus unitNum for 81/82.
     */
    private ArrayList<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();//存放数据

    /**
     * Period series from the history query: X labels, then average, min and max values. Element 0
     * of each is drawn at the right end of the chart, and getDataFromResult replaces these list
     * objects with new ones.
     */
    private ArrayList<String> listDayX = new ArrayList<String>();
    private ArrayList<String> listMonthX = new ArrayList<String>();
    private ArrayList<String> listYearX = new ArrayList<String>();
    /**
     * Live series: onEventMainThread inserts new readings at index 0, so the newest point is
     * plotted rightmost.
     */
    private ArrayList<String> listTimeX = new ArrayList<String>();
    private ArrayList<String> listDayValue = new ArrayList<String>();
    private ArrayList<String> listMonthValue = new ArrayList<String>();
    private ArrayList<String> listYearValue = new ArrayList<String>();
    private ArrayList<String> listDayValueMin = new ArrayList<String>();
    private ArrayList<String> listMonthValueMin = new ArrayList<String>();
    private ArrayList<String> listYearValueMin = new ArrayList<String>();
    private ArrayList<String> listDayValueMax = new ArrayList<String>();
    private ArrayList<String> listMonthValueMax = new ArrayList<String>();
    private ArrayList<String> listYearValueMax = new ArrayList<String>();
    private ArrayList<String> listTimeValue = new ArrayList<String>();
    /**
     * Which history series initGraphValue draws; each legend button flips one of these.
     */
    private boolean isMax = true,isMin = true,isAVG = true;
    /**
     * Chart titles built by dealWithDataDay and dealWithDataMonth and shown again when the user
     * switches period.
     */
    private String rangeDay = "",rangeMonth = "",rangeYear = "";// 表头

    /**
     * This same list object is handed to mLineData through setLines, so it is emptied before every
     * redraw; otherwise old lines would stack under the new ones.
     */
    private List<Line> lines = new ArrayList<Line>();
    /**
     * Style templates only: getLineFromData draws copies of them, one each for average, min and
     * max, plus lineDefaul as the black placeholder.
     */
    private Line line = new Line();
    private Line lineMin = new Line();
    private Line lineMax = new Line();
    private Line lineDefaul = new Line();
    private LineChartData mLineData;
    Axis axisX = new Axis();
    Axis axisY = new Axis();

    /**
     * Period sent with REPORT_PERIODIC: 5 while live view is on; otherwise the value stored in the
     * sub-device's expand data, falling back to 1800.
     */
    private int subTime = 1800; // 上报周期 若为 5：表示实时
    /**
     * Also decides which history series initGraphValueForLine redraws when a toggle changes.
     */
    private int clickType = 0;  //    1：实时  2：日  3：月  4：年
    /**
     * Latest reading in the unit the live series stores; for type 83 that is the raw value, 1000
     * times the card value.
     */
    private String nowNumStr = "0";


    /**
     * Sets the layout, binds the views and registers this activity so that history-query results
     * arrive in onQueryCurrentEnvir.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_home_detector_control);
        loadView();
        //注册回调
        HttpCallbackHelp.getInstance().registHttpCallbackQueryCurrentEnvir(this);
    }

    /**
     * Reads endpoint, sub-device and name from the intent, finds the gateway, collects its sensor
     * endpoints and styles the chart. The mLineData created in initGraph must exist before
     * initRealTimeView runs.
     */
    @Override
    protected void initData() {
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the 1–12 used in month labels and
        // headers.
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDate = ca.get(Calendar.DATE);
        // Minute and second at creation form the label of the first live point; e.g. minute 7,
        // second 5 gives "7.5".
        mMinu = ca.get(Calendar.MINUTE);
        mSecond = ca.get(Calendar.SECOND);
        endpointId = getIntent().getStringExtra("endpointId");
        deviceId = getIntent().getStringExtra("deviceId");
        deviceName = getIntent().getStringExtra("deviceName");
        ObjEndpoint objEnd = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        objSub = SQLiteHelpers.getSubDeviceOne(mContext, deviceId);
        if(objSub != null)
            objNet = SQLiteHelpers.getNetDeviceOne(mContext, objSub.getFid());
        if(objEnd != null){
            // type picks which pager page opens first; if the endpoint row is missing it stays 0.
            type = objEnd.getDevtype();
        }
        //收集同一网关下所有子设备的端点
        listEnd.clear();
        // Relies on objSub having been found; its fid identifies the gateway whose sub-devices are
        // scanned for endpoints.
        List<ObjSubDevice> listSub = SQLiteHelpers.getSubDeviceListAllForFid(
                mContext, objSub.getFid());
        for (int i = 0; i < listSub.size(); i++) {
            List<ObjEndpoint> subEndpoints = SQLiteHelpers.getEndpointList(
                    mContext, "fid", listSub.get(i).getDevid());
            if (subEndpoints != null && subEndpoints.size() > 0) {
                listEnd.addAll(subEndpoints);
            }
        }
        // 过滤掉非环境探测类型(81-90)的端点
        if (listEnd != null) {
            // After remove(i) the next element shifts into position i, so i-- makes the loop test
            // it too; e.g. devtypes [80, 91, 85] leave only [85].
            for (int i = 0; i < listEnd.size(); i++) {
                if ((listEnd.get(i).getDevtype() < 81)
                        || (listEnd.get(i).getDevtype() > 90)) {
                    listEnd.remove(i);
                    i--;
                }
            }
        }
        LogUtils.d(TAG + "初始化--多功能详情界面", "deviceId=" + deviceId + "endpointId==" + endpointId);
        initGraph();
    }

    @Override
    protected void initViewData() {
        // Expects listEnd to hold at least one endpoint, since listData.get(select) is read right
        // after the pager is built.
        tvHomeDetectorTitle.setText(deviceName);
        // setupViewPager fills listData and chooses select, so it must run before the lookups
        // below.
        setupViewPager();
        refreshView(listData.get(select));
        String unit = (String) listData.get(select).get("unit");
        nowNumStr = (String) listData.get(select).get("num");
        try
        {
            // Type 83 cards show the value divided by 1000 and type 81 cards the degrees, so they
            // are multiplied back for the live series, e.g. "0.075" becomes 75.0 and "25" 2500.0.
            // A non-numeric num leaves the card text unchanged.
            int typeTemp = (int) listData.get(select).get("type");
            if (typeTemp == 83){
                nowNumStr = "" + Double.parseDouble(nowNumStr) * 1000.0;
            }else if (typeTemp == 81){
                nowNumStr = "" + Double.parseDouble(nowNumStr) * 100.0;
            }
        }catch (Exception e){

        }
        adaptPoint = new Adapter_BQA_PointSelect(listEnd, select);
        rvHomeDetectorPoint.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
        rvHomeDetectorPoint.setAdapter(adaptPoint);

        // Match the toggle highlight to the initial all-on flags.
        tvDetectorAvg.setSelected(isAVG);
        tvDetectorMax.setSelected(isMax);
        tvDetectorMin.setSelected(isMin);
        // Decides live or day mode for the opening endpoint and starts the history request.
        initRealTimeView();
    }

    /**
     * Listeners are registered once and act on whatever endpoint select points to when they fire.
     */
    @Override
    protected void initOnClick() {
        //平均
        tvDetectorAvg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle flips its flag, empties lines and redraws the current period. In
                // live mode (clickType 1) initGraphValueForLine matches no branch, so nothing is
                // redrawn.
                isAVG = !isAVG;
                lines.clear();
                tvDetectorAvg.setSelected(isAVG);
                initGraphValueForLine();
            }
        });
        //最高
        tvDetectorMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMax = !isMax;
                lines.clear();
                tvDetectorMax.setSelected(isMax);
                initGraphValueForLine();
            }
        });
        //最低
        tvDetectorMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMin = !isMin;
                lines.clear();
                tvDetectorMin.setSelected(isMin);
                initGraphValueForLine();
            }
        });
        // 菜单
        ivHomeDetectorMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The menu screen receives the current endpointId, which changes as the user
                // pages.
                Intent intent = new Intent(HomeDetectorControl.this,
                        HomeControlMenuActivity_HJ.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("endpointId", endpointId);
                startActivity(intent);
            }
        });
        // 返回
        ivHomeDetectorBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disabled before finish() so repeated taps while closing are ignored.
                ivHomeDetectorBack.setClickable(false);
                finish();
            }
        });

        vpHomeDetector.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // listData still holds the values from when the pager was built; refreshCardData
                // further down redraws the legend from the endpoint's current value.
                refreshView(listData.get(position));
                select = position;
                // All per-endpoint state moves to the new page before the chart is reset and
                // history is requested for it.
                type = listEnd.get(position).getDevtype();
                deviceName = listEnd.get(position).getName();
                endpointId = listEnd.get(position).getDevid();
                // Drops the previous endpoint's period series, live points and drawn lines.
                resetChar();
                adaptPoint.setSelectItem(select);
                tvHomeDetectorTitle.setText(deviceName);
                String numTemp = listEnd.get(position).getValue();
                String num = EnvironmentDevHelp.getDetectorValue(numTemp, type);
                refreshCardData(num);
                // Reuses the cached live flag: it re-sends the 5-second period when live, and in
                // either mode requests history for the new endpointId.
                initRealTimeView(isShow);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        tvHomeDetectorRealTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The live series has no X labels, so the bottom axis is removed and the value
                // toggles are hidden.
                clickType = 1;
                clickYMDRefreshView(clickType);
                mLineData.setAxisXBottom(null);
                initYaxis();
                initRealTimeGraphValue(listTimeValue,type);
                tvDetectorTBtitle.setText(R.string.nowTime);
                llDetectorValue.setVisibility(View.GONE);
            }
        });
        tvHomeDetectorDay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickType = 2;
                clickYMDRefreshView(clickType);
                // dealWithDataDay writes date prefixes into listDayX in place, returns copies with
                // hour suffixes and sets rangeDay, which becomes the title.
                ArrayList<String> dealListTime = dealWithDataDay(listDayX);
                initXaxis(dealListTime);
                initYaxis();
                initGraphValue(listDayValue,listDayValueMin,listDayValueMax,type);
                tvDetectorTBtitle.setText(rangeDay);
            }
        });

        tvHomeDetectorMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 3;
                clickYMDRefreshView(clickType);
                // One helper serves month and year: month labels get the current month and a day
                // suffix, year labels the current year and a month suffix.
                ArrayList<String> dealListTime = dealWithDataMonth(listMonthX,mMonth,"月","月");
                initXaxis(dealListTime);
                initYaxis();
                initGraphValue(listMonthValue,listMonthValueMin,listMonthValueMax,type);
                tvDetectorTBtitle.setText(rangeMonth);
            }
        });
        tvHomeDetectorYear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickType = 4;
                clickYMDRefreshView(clickType);
                ArrayList<String> dealListTime = dealWithDataMonth(listYearX,mYear,"年","年");
                initXaxis(dealListTime);
                initYaxis();
                initGraphValue(listYearValue,listYearValueMin,listYearValueMax,type);
                tvDetectorTBtitle.setText(rangeYear);
            }
        });
    }

    /**
     * Redraws the history period chosen by clickType with the current toggles; callers empty lines
     * first.
     */
    private void initGraphValueForLine() {
        if (clickType == 2) {
            initGraphValue(listDayValue, listDayValueMin, listDayValueMax, type);
        } else if (clickType == 3) {
            initGraphValue(listMonthValue, listMonthValueMin, listMonthValueMax, type);
        } else if (clickType == 4) {
            initGraphValue(listYearValue, listYearValueMin, listYearValueMax, type);
        }
    }

    /**
     * 年月日 设置选中
     *
     * @param clickType 1：实时  2：日  3：月  4：年
     */
    private void clickYMDRefreshView(int clickType) {
        // Highlights exactly one period button and sets isRealTime; the history modes also show
        // the value toggle row.
        if (clickType == 1) {
            tvHomeDetectorRealTime.setSelected(true);
            tvHomeDetectorDay.setSelected(false);
            tvHomeDetectorMonth.setSelected(false);
            tvHomeDetectorYear.setSelected(false);
            isRealTime = true;
        } else if (clickType == 2) {
            tvHomeDetectorRealTime.setSelected(false);
            tvHomeDetectorDay.setSelected(true);
            tvHomeDetectorMonth.setSelected(false);
            tvHomeDetectorYear.setSelected(false);
            isRealTime = false;
            llDetectorValue.setVisibility(View.VISIBLE);
        } else if (clickType == 3) {
            tvHomeDetectorRealTime.setSelected(false);
            tvHomeDetectorDay.setSelected(false);
            tvHomeDetectorMonth.setSelected(true);
            tvHomeDetectorYear.setSelected(false);
            isRealTime = false;
            llDetectorValue.setVisibility(View.VISIBLE);
        } else if (clickType == 4) {
            tvHomeDetectorRealTime.setSelected(false);
            tvHomeDetectorDay.setSelected(false);
            tvHomeDetectorMonth.setSelected(false);
            tvHomeDetectorYear.setSelected(true);
            isRealTime = false;
            llDetectorValue.setVisibility(View.VISIBLE);
        }

        // Emptied here so the draw that follows starts from no lines.
        lines.clear();
    }

    //刷新View
    private void refreshView(HashMap<String, Object> hash) {
        // Both values are unboxed, so the map must hold type and leve as Integer.
        int type = (int) hash.get("type");
        int leve = (int) hash.get("leve");
        // The legend heading shows the unit; for 81/82 it is replaced a few lines down with the
        // computed comfort value unitNum.
        tvHomeDetectorStand.setText(getString(R.string.dataStandard)+ " " +hash.get("unit"));
        if(type ==81 || type ==82){
            tvDetectorLeve1.setBackgroundResource(R.drawable.bg_hj_wd_leve1);
            tvDetectorLeve2.setBackgroundResource(R.drawable.bg_hj_wd_leve2);
            tvDetectorLeve3.setBackgroundResource(R.drawable.bg_hj_wd_leve3);
            tvDetectorLeve4.setBackgroundResource(R.drawable.bg_hj_wd_leve4);
            tvDetectorLeve5.setBackgroundResource(R.drawable.bg_hj_wd_leve5);
            tvDetectorLeve1.setText(R.string.wstype1);
            tvDetectorLeve2.setText(R.string.wstype2);
            tvDetectorLeve3.setText(R.string.wstype3);
            tvDetectorLeve4.setText(R.string.wstype4);
            tvDetectorLeve5.setText(R.string.wstype5);

            tvHomeDetectorStand.setText(getString(R.string.dataStandard)+ " " +hash.get("unitNum"));
        }else {
            tvDetectorLeve1.setBackgroundResource(R.drawable.bg_hj_leve1);
            tvDetectorLeve2.setBackgroundResource(R.drawable.bg_hj_leve2);
            tvDetectorLeve3.setBackgroundResource(R.drawable.bg_hj_leve3);
            tvDetectorLeve4.setBackgroundResource(R.drawable.bg_hj_leve4);
            tvDetectorLeve5.setBackgroundResource(R.drawable.bg_hj_leve5);

            tvDetectorLeve1.setText(R.string.type1);
            tvDetectorLeve2.setText(R.string.type2);
            tvDetectorLeve3.setText(R.string.type3);
            tvDetectorLeve4.setText(R.string.type4);
            tvDetectorLeve5.setText(R.string.type5);
        }

        // Types 81, 82 and 87 have five bands and the others six. Every level label starts hidden,
        // and the switch below reveals only the label for the current level, e.g. leve 3 shows
        // tvDetectorLeve3.
        if (type == 81 || type == 87 || type == 82) {
            tvDetectorNum6.setVisibility(View.GONE);
            viewDetectorColor6.setVisibility(View.GONE);
            tvDetectorLeve1.setVisibility(View.INVISIBLE);
            tvDetectorLeve2.setVisibility(View.INVISIBLE);
            tvDetectorLeve3.setVisibility(View.INVISIBLE);
            tvDetectorLeve4.setVisibility(View.INVISIBLE);
            tvDetectorLeve5.setVisibility(View.INVISIBLE);
            tvDetectorLeve6.setVisibility(View.GONE);
        } else {
            tvDetectorNum6.setVisibility(View.VISIBLE);
            viewDetectorColor6.setVisibility(View.VISIBLE);
            tvDetectorLeve1.setVisibility(View.INVISIBLE);
            tvDetectorLeve2.setVisibility(View.INVISIBLE);
            tvDetectorLeve3.setVisibility(View.INVISIBLE);
            tvDetectorLeve4.setVisibility(View.INVISIBLE);
            tvDetectorLeve5.setVisibility(View.INVISIBLE);
            tvDetectorLeve6.setVisibility(View.INVISIBLE);
        }
        switch (leve) {
            case 1:
                tvDetectorLeve1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvDetectorLeve2.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvDetectorLeve3.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvDetectorLeve4.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvDetectorLeve5.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvDetectorLeve6.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        // Boundary numbers shown between the colour blocks. Types 86, 88 and 89 have no case here,
        // so their legend keeps whatever numbers and colours were set before.
        switch (type) {
            case 81:   //温度

                tvDetectorNum1.setText("");
                tvDetectorNum2.setText("<14.0");
                tvDetectorNum3.setText("<16.9");
                tvDetectorNum4.setText("<25.4");
                tvDetectorNum5.setText("<27.5");
                viewDetectorColor1.setBackgroundColor(AppHolder.getColor(R.color.c0088e6));
                viewDetectorColor2.setBackgroundColor(AppHolder.getColor(R.color.c05cdc3));
                viewDetectorColor3.setBackgroundColor(AppHolder.getColor(R.color.c1fdc28));
                viewDetectorColor4.setBackgroundColor(AppHolder.getColor(R.color.cfe6700));
                viewDetectorColor5.setBackgroundColor(AppHolder.getColor(R.color.cfe0501));
                break;
            case 82:   //湿度
                tvDetectorNum1.setText("");
                tvDetectorNum2.setText("<14.0");
                tvDetectorNum3.setText("<16.9");
                tvDetectorNum4.setText("<25.4");
                tvDetectorNum5.setText("<27.5");
                viewDetectorColor1.setBackgroundColor(AppHolder.getColor(R.color.c0088e6));
                viewDetectorColor2.setBackgroundColor(AppHolder.getColor(R.color.c05cdc3));
                viewDetectorColor3.setBackgroundColor(AppHolder.getColor(R.color.c1fdc28));
                viewDetectorColor4.setBackgroundColor(AppHolder.getColor(R.color.cfe6700));
                viewDetectorColor5.setBackgroundColor(AppHolder.getColor(R.color.cfe0501));
                break;
            case 84:   //挥发物
                tvDetectorNum1.setText("");
                tvDetectorNum2.setText("1");
                tvDetectorNum3.setText("2");
                tvDetectorNum4.setText("3");
                tvDetectorNum5.setText("4");
                tvDetectorNum6.setText("5");
                viewDetectorColor1.setBackgroundColor(AppHolder.getColor(R.color.c22b573));
                viewDetectorColor2.setBackgroundColor(AppHolder.getColor(R.color.cccc600));
                viewDetectorColor3.setBackgroundColor(AppHolder.getColor(R.color.cefa623));
                viewDetectorColor4.setBackgroundColor(AppHolder.getColor(R.color.cf6030d));
                viewDetectorColor5.setBackgroundColor(AppHolder.getColor(R.color.ca8022b));
                viewDetectorColor6.setBackgroundColor(AppHolder.getColor(R.color.c5f0130));
                break;
            case 85:   //pm2.5
            case 90:
                tvDetectorNum1.setText(" ");
                tvDetectorNum2.setText("50");
                tvDetectorNum3.setText("100");
                tvDetectorNum4.setText("150");
                tvDetectorNum5.setText("200");
                tvDetectorNum6.setText("300");
                viewDetectorColor1.setBackgroundColor(AppHolder.getColor(R.color.c22b573));
                viewDetectorColor2.setBackgroundColor(AppHolder.getColor(R.color.cccc600));
                viewDetectorColor3.setBackgroundColor(AppHolder.getColor(R.color.cefa623));
                viewDetectorColor4.setBackgroundColor(AppHolder.getColor(R.color.cf6030d));
                viewDetectorColor5.setBackgroundColor(AppHolder.getColor(R.color.ca8022b));
                viewDetectorColor6.setBackgroundColor(AppHolder.getColor(R.color.c5f0130));
                break;
            // Type 83 legend uses the scaled unit: 0.06 and 0.08 correspond to the raw thresholds
            // 60 and 80 in getEndpointHash.
            case 83:
                 tvDetectorNum1.setText(" ");
                tvDetectorNum2.setText("0.06");
                tvDetectorNum3.setText("0.08");
                tvDetectorNum4.setText("0.2");
                tvDetectorNum5.setText("0.5");
                tvDetectorNum6.setText("1");
                viewDetectorColor1.setBackgroundColor(AppHolder.getColor(R.color.c22b573));
                viewDetectorColor2.setBackgroundColor(AppHolder.getColor(R.color.cccc600));
                viewDetectorColor3.setBackgroundColor(AppHolder.getColor(R.color.cefa623));
                viewDetectorColor4.setBackgroundColor(AppHolder.getColor(R.color.cf6030d));
                viewDetectorColor5.setBackgroundColor(AppHolder.getColor(R.color.ca8022b));
                viewDetectorColor6.setBackgroundColor(AppHolder.getColor(R.color.c5f0130));
                break;
            case 87:   //co2
                tvDetectorNum1.setText("");
                tvDetectorNum2.setText("450");
                tvDetectorNum3.setText("1000");
                tvDetectorNum4.setText("2000");
                tvDetectorNum5.setText("5000");
                viewDetectorColor1.setBackgroundColor(AppHolder.getColor(R.color.c22b573));
                viewDetectorColor2.setBackgroundColor(AppHolder.getColor(R.color.cccc600));
                viewDetectorColor3.setBackgroundColor(AppHolder.getColor(R.color.cefa623));
                viewDetectorColor4.setBackgroundColor(AppHolder.getColor(R.color.cf6030d));
                viewDetectorColor5.setBackgroundColor(AppHolder.getColor(R.color.ca8022b));
                break;

            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        initRealTimeView();
     }

    @Override
    public void onPause() {
        // Restores the device's normal report period whenever the screen leaves the foreground,
        // undoing the 5 set for live view.
        super.onPause();
        restoreSubTime();
    }

    /**
     * 恢复设备原有的上报周期
    * */
    private void restoreSubTime()
    {
        // 1800 applies when the sub-device is missing, when the stored value does not parse, or
        // when it is below 5; e.g. a stored "3" becomes 1800 and "600" stays 600.
        subTime = 1800;
        // Reloaded from the database so the latest expand data is used.
        objSub = SQLiteHelpers.getSubDeviceOne(mContext, deviceId);
        if (objSub != null)
        {
            String expandStr = MyHelp.getExpandVoalue(objSub.getExpand(),
                    "subTime");
            try
            {
                subTime = Integer.parseInt(expandStr);
                if(subTime < 5){
                    subTime = 1800;
                }
            } catch (Exception e)
            {
                subTime = 1800;
            }
        }
        LogUtils.d("环境设置上报周期restoreSubTime", "deviceId==" + deviceId + "==subtime==" + subTime);
        MiLinkSuperApi.requestSetEnvirDetector(EnvirFuncCode.REPORT_PERIODIC, deviceId, subTime);

    }

    /**
     * 刷新界面数据，和detect的数据保持一致
     *
     * @param num 当前值
     */
    private void refreshCardData(String num) {
        // Rebuilds the card map from the selected endpoint's current value, posts it to EventBus
        // with code 513 and the reading, then redraws the legend. Endpoints 81 and 82 need their
        // sibling's reading to compute the comfort value.
        ObjEndpoint objEnd = listEnd.get(select);
        HashMap<String, Object> hash;
        if (objEnd.getDevtype() == 81) {
            double sdXs = getSdXs(listEnd, objEnd);//得到湿度
            hash = getEndpointHash(objEnd, sdXs);
        }
        else if (objEnd.getDevtype() == 82) {
            double wdXs = getWdXs(listEnd, objEnd);//得到温度
            hash = getEndpointHash(objEnd, wdXs);
        }
        else
        {
            hash = getEndpointHash(objEnd);
        }

        EventMessage message = new EventMessage(num, 513);
        message.setHash(hash);
        EventBus.getDefault().post(message);
        // Keeps the live seed value current for the next initRealTimeView call, in the live
        // series' unit (type 81 times 100).
        nowNumStr = type == 81 ? Double.parseDouble(num) * 100 + "" : num;
        refreshView(hash);
    }

    /**
     * 初始化实时View
     */
    private void initRealTimeView() {
        // Only the exact expand entry "true" enables live mode; any failure, including a missing
        // sub-device row, turns it off. If objSub was null from the start, isShow keeps its
        // previous static value.
        if (objSub != null) {
            try {
                objSub = SQLiteHelpers.getSubDeviceOne(mContext, deviceId);
                String isRealTimes = MyHelp.getExpandVoalue(objSub.getExpand(),
                        "isRealTime");
                if (isRealTimes.equals("true")) {
                    isShow = true;
                } else {
                    isShow = false;
                }
            } catch (Exception e) {
                isShow = false;
            }
        }

        initRealTimeView(isShow);
    }


    /**
     * 初始化 实时/ 年月日
     *
     * @param isRealTimeShow 状态
     */
    private void initRealTimeView(boolean isRealTimeShow) {

        // Live mode seeds the live series with the current reading, draws it without X labels and
        // asks the device to report every 5 seconds.
        if (isRealTimeShow) {
            isRealTime = true;
            tvHomeDetectorRealTime.setVisibility(View.VISIBLE);
            // Appended at the end, while later readings from onEventMainThread are inserted at
            // index 0.
            listTimeValue.add(nowNumStr);
            listTimeX.add(mMinu+"."+mSecond);
            lines.clear();
            mLineData.setAxisXBottom(null);
            initYaxis();
            initRealTimeGraphValue(listTimeValue, type);
            tvDetectorTBtitle.setText(R.string.nowTime);
            LogUtils.d(TAG + "请求-定时订阅开启","deviceId=" + deviceId);

            tvHomeDetectorRealTime.setSelected(true);
            clickType = 1;


            subTime = 5;
            LogUtils.d("环境设置上报周期initRealTimeView", "deviceId==" + deviceId + "==subtime==" + subTime);
            MiLinkSuperApi.requestSetEnvirDetector(EnvirFuncCode.REPORT_PERIODIC, deviceId, subTime);

            llDetectorValue.setVisibility(View.GONE);
        } else {
            isRealTime = false;
            tvHomeDetectorRealTime.setVisibility(View.GONE);
            tvHomeDetectorDay.setSelected(true);
            clickType = 2;
            llDetectorValue.setVisibility(View.VISIBLE);
        }
        // History is fetched in both modes; the dialog is dismissed in onQueryCurrentEnvir.
        showDoingDialog(getString(R.string.doingLoding), false);
        LogUtils.d(TAG + "请求--年月日环境数据","type="+type+"endpointId="+endpointId);
        MiLinkSuperApi.requestQueryCurrentEnvir(type, endpointId);



    }


    /**
     * 初始化ViewPage
     */
    private void setupViewPager() {
        // Builds one DetectorDataFragment per endpoint from its display map, keeping listData
        // aligned with listEnd by index.
        Adapter_FPA_MainViewPager vp = new Adapter_FPA_MainViewPager(
                getSupportFragmentManager());
        for (int i = 0; i < listEnd.size(); i++) {
            ObjEndpoint objEnd = listEnd.get(i);
            // If several endpoints share the starting type, the last of them becomes the opening
            // page.
            if(objEnd.getDevtype() == type){
                select = i;
            }
            HashMap<String, Object> hash;
            // Temperature (81) needs the humidity of the 82 endpoint with the same fid, and
            // humidity (82) needs the 81 temperature, to compute the comfort value.
            if (objEnd.getDevtype() == 81) {
                double sdXs = getSdXs(listEnd, objEnd);//得到湿度
                hash = getEndpointHash(objEnd, sdXs);
            }
            else if (objEnd.getDevtype() == 82) {
                double wdXs = getWdXs(listEnd, objEnd);//得到温度
                hash = getEndpointHash(objEnd, wdXs);
            }
            else
            {
                hash = getEndpointHash(objEnd);
            }
            listData.add(hash);
            vp.addFragment(new DetectorDataFragment(hash));
        }
        vpHomeDetector.setAdapter(vp);
        vpHomeDetector.setCurrentItem(select);
    }

    /**
     * 根据设备的状态值/type 获取显示的 图标、标题、 内容、 颜色 、 状态值
     *
     * @param objEnd
     * @return
     */
    private HashMap<String, Object> getEndpointHash(ObjEndpoint objEnd) {
        // Maps a reading to icon, colour, status and level using fixed thresholds per type. Band
        // tops are inclusive, e.g. type 87 at 1000 is level 2 and at 1000.1 is level 3.
        HashMap<String, Object> hash = new HashMap<String, Object>();
        int type = objEnd.getDevtype();
        String value = objEnd.getValue();
        String num = EnvironmentDevHelp.getHjValue(type, value);
        Double numDouble = 0.0D;
        try {
            // An unparsable reading stays 0.0, which puts it in the lowest band for the graded
            // types.
            numDouble = Double.parseDouble(num);
        } catch (Exception e) {

        }
        hash.put("name", objEnd.getName());
        hash.put("type", type);
        hash.put("num", num);
        String unit = EnvironmentDevHelp.getHjUnit(type, value);
        hash.put("unit", unit);
        switch (type) {
            case 87:
                if (numDouble <= 450) {
                    hash.put("img", R.drawable.icon_hj_co2_1);
                    hash.put("color", R.color.c22b573);
                    hash.put("sts", getString(R.string.type1));
                    hash.put("leve", 1);
                } else if (numDouble <= 1000) {
                    hash.put("img", R.drawable.icon_hj_co2_1);
                    hash.put("color", R.color.cccc600);
                    hash.put("sts", getString(R.string.type2));
                    hash.put("leve", 2);
                } else if (numDouble <= 2000) {
                    hash.put("img", R.drawable.icon_hj_co2_1);
                    hash.put("color", R.color.cefa623);
                    hash.put("sts", getString(R.string.type3));
                    hash.put("leve", 3);
                } else if (numDouble <= 5000) {
                    hash.put("img", R.drawable.icon_hj_co2_1);
                    hash.put("color", R.color.cf6030d);
                    hash.put("sts", getString(R.string.type4));
                    hash.put("leve", 4);
                } else if (numDouble > 5000) {
                    hash.put("img", R.drawable.icon_hj_co2_1);
                    hash.put("color", R.color.ca8022b);
                    hash.put("sts", getString(R.string.type5));
                    hash.put("leve", 5);
                }
                break;
            case 84:
                if (numDouble <= 0) {
                    hash.put("img", R.drawable.icon_hj_voc_1);
                    hash.put("color", R.color.c22b573);
                    hash.put("sts", getString(R.string.type1));
                    hash.put("leve", 1);
                } else if (numDouble <= 1) {
                    hash.put("img", R.drawable.icon_hj_voc_1);
                    hash.put("color", R.color.cccc600);
                    hash.put("sts", getString(R.string.type2));
                    hash.put("leve", 2);
                } else if (numDouble <= 2) {
                    hash.put("img", R.drawable.icon_hj_voc_1);
                    hash.put("color", R.color.cefa623);
                    hash.put("sts", getString(R.string.type3));
                    hash.put("leve", 3);
                } else if (numDouble <= 3) {
                    hash.put("img", R.drawable.icon_hj_voc_1);
                    hash.put("color", R.color.cf6030d);
                    hash.put("sts", getString(R.string.type4));
                    hash.put("leve", 4);
                } else if (numDouble <= 4) {
                    hash.put("img", R.drawable.icon_hj_voc_1);
                    hash.put("color", R.color.ca8022b);
                    hash.put("sts", getString(R.string.type5));
                    hash.put("leve", 5);
                } else {
                    hash.put("img", R.drawable.icon_hj_voc_1);
                    hash.put("color", R.color.c5f0130);
                    hash.put("sts", getString(R.string.type6));
                    hash.put("leve", 6);
                }
                break;
            case 85:
            // Types 85, 88, 89 and 90 share the same six bands: up to 50, 100, 150, 200, 300, then
            // above.
            case 88:
            case 89:
            case 90:
                if (numDouble <= 50) {
                    hash.put("img", R.drawable.icon_hj_pm25_1);
                    hash.put("color", R.color.c22b573);
                    hash.put("sts", getString(R.string.type1));
                    hash.put("leve", 1);
                } else if (numDouble <= 100) {
                    hash.put("img", R.drawable.icon_hj_pm25_1);
                    hash.put("color", R.color.cccc600);
                    hash.put("sts", getString(R.string.type2));
                    hash.put("leve", 2);
                } else if (numDouble <= 150) {
                    hash.put("img", R.drawable.icon_hj_pm25_1);
                    hash.put("color", R.color.cefa623);
                    hash.put("sts", getString(R.string.type3));
                    hash.put("leve", 3);
                } else if (numDouble <= 200) {
                    hash.put("img", R.drawable.icon_hj_pm25_1);
                    hash.put("color", R.color.cf6030d);
                    hash.put("sts", getString(R.string.type4));
                    hash.put("leve", 4);
                } else if (numDouble <= 300) {
                    hash.put("img", R.drawable.icon_hj_pm25_1);
                    hash.put("color", R.color.ca8022b);
                    hash.put("sts", getString(R.string.type5));
                    hash.put("leve", 5);
                } else {
                    hash.put("img", R.drawable.icon_hj_pm25_1);
                    hash.put("color", R.color.c5f0130);
                    hash.put("sts", getString(R.string.type6));
                    hash.put("leve", 6);
                }
                break;

            // Type 86 always gets a fixed icon, colour and level 1, whatever its value.
            case 86:
                hash.put("img", R.drawable.icon_mydevice_other_2);
                hash.put("color", R.color.c3fa1ed);
                hash.put("sts", getString(R.string.type5));
                hash.put("leve", 1);
                break;

            case 83:
                // The card shows the raw value divided by 1000 with three decimals, while the
                // thresholds below use the raw value; e.g. raw 75 displays as 0.075 and is level 2
                // (over 60, up to 80).
                hash.put("num", HelpUtils.stringFormat(Double.parseDouble(numDouble / 1000 + ""), "0.000"));
                if (numDouble <= 60) {
                    hash.put("img", R.drawable.icon_hj_jq_1);
                    hash.put("color", R.color.c22b573);
                    hash.put("sts", getString(R.string.type1));
                    hash.put("leve", 1);
                } else if (numDouble <= 80) {
                    hash.put("img", R.drawable.icon_hj_jq_1);
                    hash.put("color", R.color.cccc600);
                    hash.put("sts", getString(R.string.type2));
                    hash.put("leve", 2);
                } else if (numDouble <= 200) {
                    hash.put("img", R.drawable.icon_hj_jq_1);
                    hash.put("color", R.color.cefa623);
                    hash.put("sts", getString(R.string.type3));
                    hash.put("leve", 3);
                } else if (numDouble <= 500) {
                    hash.put("img", R.drawable.icon_hj_jq_1);
                    hash.put("color", R.color.cf6030d);
                    hash.put("sts", getString(R.string.type4));
                    hash.put("leve", 4);
                } else if (numDouble <= 1000) {
                    hash.put("img", R.drawable.icon_hj_jq_1);
                    hash.put("color", R.color.ca8022b);
                    hash.put("sts", getString(R.string.type5));
                    hash.put("leve", 5);
                } else {
                    hash.put("img", R.drawable.icon_hj_jq_1);
                    hash.put("color", R.color.c5f0130);
                    hash.put("sts", getString(R.string.type6));
                    hash.put("leve", 6);
                }
                break;
            default:
                break;
        }
        // Runs after the switch, so the type7 label is prefixed to whichever status text was
        // chosen.
        hash.put("sts", getString(R.string.type7) + "  " + hash.get("sts"));
        return hash;
    }

    /**
     * 根据设备的状态值/type 获取显示的 图标、标题、 内容、 颜色 、 状态值
     *
     * @param objEnd  值
     * @param xishu   修正系数(温度端点传湿度, 湿度端点传温度)
     * @return
     */
    private HashMap<String, Object> getEndpointHash(ObjEndpoint objEnd, double xishu) {
        // Builds the map for temperature (81) or humidity (82) endpoints, grading them by a
        // comfort value that combines both readings rather than by the raw value.
        HashMap<String, Object> hash = new HashMap<String, Object>();
        int type = objEnd.getDevtype();
        String value = objEnd.getValue();
        LogUtils.d(TAG,"getEndpointHash: "+objEnd.getName()+" 值为: "+value);
        try{
            // Values from 32768 up are read as signed 16-bit, e.g. 65000 becomes -(65536 - 65000)
            // = -536. A non-integer value is only logged and passed on unchanged.
            if(!TextUtils.isEmpty(value) && Integer.valueOf(value)>=32768){
                value = String.valueOf(-(65536-Integer.valueOf(value)));
            }
        }catch (Exception e){
            LogUtils.d(TAG,"getEndpointHash 想要转化的值为: "+value+"  强转为Integer失败: "+e);
        }
        String num = EnvironmentDevHelp.getHjValue(type, value);
        // Unlike the one-argument overload, this parse is not caught, so a non-numeric reading
        // throws.
        Double numDouble = Double.parseDouble(num);
        hash.put("name", objEnd.getName());
        hash.put("type", type);
        hash.put("num", num);
        String unit = EnvironmentDevHelp.getHjUnit(type, value);
        hash.put("unit", unit);
        Double tempDouble = 0.0D;
        switch (type) {
            case 82:   //湿度
                // For a humidity endpoint xishu is the temperature: comfort = T - (1 - RH/100) *
                // 0.55 * (T - 14.4). E.g. RH 50 and T 30 give 30 - 0.5 * 0.55 * 15.6 = 25.71,
                // level 4 (over 25.5, up to 27.5).
                tempDouble = (1 - Double.valueOf(numDouble / 100)) * 0.55 * (xishu - 14.4);
                tempDouble = xishu - tempDouble;
                // unitNum is the comfort value to one decimal; refreshView shows it in the legend
                // heading for 81/82.
                hash.put("unitNum", HelpUtils.stringFormat(tempDouble + "", 1));//温度
                if (tempDouble <= 14) {
                    hash.put("img", R.drawable.icon_hj_sd_1);
                    hash.put("color", R.color.c0088e6);
                    hash.put("sts", getString(R.string.wstype1));
                    hash.put("leve", 1);
                } else if (tempDouble <= 17) {
                    hash.put("img", R.drawable.icon_hj_sd_1);
                    hash.put("color", R.color.c05cdc3);
                    hash.put("sts", getString(R.string.wstype2));
                    hash.put("leve", 2);
                } else if (tempDouble <= 25.5) {
                    hash.put("img", R.drawable.icon_hj_sd_1);
                    hash.put("color", R.color.c1fdc28);
                    hash.put("sts", getString(R.string.wstype3));
                    hash.put("leve", 3);
                } else if (tempDouble <= 27.5) {
                    hash.put("img", R.drawable.icon_hj_sd_1);
                    hash.put("color", R.color.cfe6700);
                    hash.put("sts", getString(R.string.wstype4));
                    hash.put("leve", 4);
                } else {
                    hash.put("img", R.drawable.icon_hj_sd_1);
                    hash.put("color", R.color.cfe0501);
                    hash.put("sts", getString(R.string.wstype5));
                    hash.put("leve", 5);
                }
                break;

            case 81:   //温度
                // Same formula with the roles swapped: numDouble is the temperature and xishu the
                // humidity. With no humidity endpoint found, xishu is 0, so T 30 gives 30 - 0.55 *
                // 15.6 = 21.42, level 3.
                tempDouble = (1 - xishu / 100) * 0.55 * (numDouble - 14.4);
                tempDouble = numDouble - tempDouble;

                hash.put("unitNum", HelpUtils.stringFormat(tempDouble + "", 1));//温度
                // num becomes the panel temperature with no decimals, while the level follows the
                // comfort value.
                hash.put("num", HelpUtils.stringFormat(numDouble, "0"));//面板的温度
                if (tempDouble <= 14) {
                    hash.put("img", R.drawable.icon_hj_wd_1);
                    hash.put("color", R.color.c0088e6);
                    hash.put("sts", getString(R.string.wstype1));
                    hash.put("leve", 1);
                } else if (tempDouble <= 17) {
                    hash.put("img", R.drawable.icon_hj_wd_1);
                    hash.put("color", R.color.c05cdc3);
                    hash.put("sts", getString(R.string.wstype2));
                    hash.put("leve", 2);
                } else if (tempDouble <= 25.5) {
                    hash.put("img", R.drawable.icon_hj_wd_1);
                    hash.put("color", R.color.c1fdc28);
                    hash.put("sts", getString(R.string.wstype3));
                    hash.put("leve", 3);
                } else if (tempDouble <= 27.5) {
                    hash.put("img", R.drawable.icon_hj_wd_1);
                    hash.put("color", R.color.cfe6700);
                    hash.put("sts", getString(R.string.wstype4));
                    hash.put("leve", 4);
                } else {
                    hash.put("img", R.drawable.icon_hj_wd_1);
                    hash.put("color", R.color.cfe0501);
                    hash.put("sts", getString(R.string.wstype5));
                    hash.put("leve", 5);
                }

                break;

            default:
                break;
        }
        return hash;
    }

    /**
     * 获取修正因数(温度)
     */
    private double getWdXs(List<ObjEndpoint> listEnd, ObjEndpoint object) {
        // Scans every endpoint for a temperature (81) endpoint with the same fid as object; the
        // last match wins. Returns 0.0 when there is none or its value is empty.
        double xs = 0.0D;
        for (int i = 0; i < listEnd.size(); i++) {
            int type = listEnd.get(i).getDevtype();
            String fidTemp = listEnd.get(i).getFid();
            if (type == 81 && fidTemp.equals(object.getFid())) {
                String value = listEnd.get(i).getValue();
                if (StringUtils.isNoString(value)) {
                    xs = 0.0D;
                } else if (value.contains("|")) {
                    EnvirStatus status = new EnvirStatus();
                    status.setStatus(StringUtils.setString(
                            listEnd.get(i).getValue(), "0"));
                    xs = Double.parseDouble(status.getTempValue());
                } else {
                    xs = Double.parseDouble(value) / 100.0D;
                }
            }
        }
        return xs;
    }

    /**
     * 获取修正因数(湿度)
     */
    private double getSdXs(List<ObjEndpoint> listEnd, ObjEndpoint object) {
        // Same scan for the humidity (82) endpoint; a plain value is used as is, without the
        // division by 100 applied to temperature.
        double xs = 0.0D;
        for (int i = 0; i < listEnd.size(); i++) {
            int type = listEnd.get(i).getDevtype();
            String fidTemp = listEnd.get(i).getFid();
            if (type == 82 && fidTemp.equals(object.getFid())) {
                String value = listEnd.get(i).getValue();
                if (StringUtils.isNoString(value)) {
                    xs = 0.0D;
                } else if (value.contains("|")) {
                    EnvirStatus status = new EnvirStatus();
                    status.setStatus(StringUtils.setString(value, "0"));
                    xs = Double.parseDouble(status.getHumiValue());
                } else {
                    xs = Double.parseDouble(value);
                }
            }
        }
        return xs;
    }



    /**
     * 初始化图表
     */
    private void initGraph() {
        // Chart scrolls and zooms horizontally only, up to 4.5x, and shows a point's label only
        // when it is selected. The four Line objects set up here differ mainly in colour;
        // lineDefaul is black, without points or fill.
        lcvDetectorLineChar.setInteractive(true);
        lcvDetectorLineChar.setZoomType(ZoomType.HORIZONTAL);//设置缩放方向
        lcvDetectorLineChar.setMaxZoom((float) 4.5);//最大缩放倍数
        lcvDetectorLineChar.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lcvDetectorLineChar.setVisibility(View.VISIBLE);
        lcvDetectorLineChar.setValueSelectionEnabled(true);//启用和禁用选择和突出显示的值

        // A single LineChartData is reused for every redraw; each mode swaps its lines and axes.
        mLineData = new LineChartData();

        mLineData.setValueLabelBackgroundAuto(true);

        mLineData.setValueLabelBackgroundEnabled(false);//启用或禁止在所选的点值标签后显示绘图背景。
        mLineData.setValueLabelsTextColor(AppHolder
                .getColor(R.color.cff931e));
        mLineData.setValueLabelTextSize(11);


        // 设置线的颜色
        line.setColor(AppHolder
                .getColor(R.color.cada3f8));
        // 设置线的宽度
        line.setStrokeWidth(1);
        //设置是否有线
        line.setHasLines(true);
        //设置是否有点
        line.setHasPoints(true);
        //设置点的半径
        line.setPointRadius(2);
        //设置是否为曲线
        line.setCubic(true);
        //设置点下是否用颜色填充
        line.setFilled(true);
        //设置是否有点数字标注
        line.setHasLabels(false);
        //设置点数字标注只有在选中的时候显示
        line.setHasLabelsOnlyForSelected(true);

        // 设置线的颜色
        lineMin.setColor(AppHolder
                .getColor(R.color.c8bc53f));
        // 设置线的宽度
        lineMin.setStrokeWidth(1);
        //设置是否有线
        lineMin.setHasLines(true);
        //设置是否有点
        lineMin.setHasPoints(true);
        //设置点的半径
        lineMin.setPointRadius(2);
        //设置是否为曲线
        lineMin.setCubic(true);
        //设置点下是否用颜色填充
        lineMin.setFilled(true);
        //设置是否有点数字标注
        lineMin.setHasLabels(false);
        //设置点数字标注只有在选中的时候显示
        lineMin.setHasLabelsOnlyForSelected(true);
        // 设置线的颜色
        lineMax.setColor(AppHolder
                .getColor(R.color.c40cce3));
        // 设置线的宽度
        lineMax.setStrokeWidth(1);
        //设置是否有线
        lineMax.setHasLines(true);
        //设置是否有点
        lineMax.setHasPoints(true);
        //设置点的半径
        lineMax.setPointRadius(2);
        //设置是否为曲线
        lineMax.setCubic(true);
        //设置点下是否用颜色填充
        lineMax.setFilled(true);
        //设置是否有点数字标注
        lineMax.setHasLabels(false);
        //设置点数字标注只有在选中的时候显示
        lineMax.setHasLabelsOnlyForSelected(true);
        // 设置线的颜色
        lineDefaul.setColor(Color.BLACK);
        // 设置线的宽度
        lineDefaul.setStrokeWidth(1);
        //设置是否有线
        lineDefaul.setHasLines(true);
        //设置是否有点
        lineDefaul.setHasPoints(false);
        //设置点的半径
        lineDefaul.setPointRadius(1);
        //设置是否为曲线
        lineDefaul.setCubic(true);
        //设置点下是否用颜色填充
        lineDefaul.setFilled(false);
        //设置是否有点数字标注
        lineDefaul.setHasLabels(false);
        //设置点数字标注只有在选中的时候显示
        lineDefaul.setHasLabelsOnlyForSelected(true);

        // Axes are styled once here: initXaxis later fills axisX labels, and initYaxis attaches
        // axisY.
        axisX.setTextColor(Color.BLACK);//字色
        axisX.setTextSize(8);//字体大小
        axisX.setInside(false);//刻度在外侧

        axisY.setTextColor(Color.BLACK);//字色
        axisY.setHasLines(true);//线
        axisY.setTextSize(8);//字体大小
        axisY.setLineColor(AppHolder
                .getColor(R.color.c808080));

    }

    /**
     * 初始化横轴
     *
     * @param axisXValue 值 如 出现 历史小时和分秒 等
     */
    private void initXaxis(ArrayList<String> axisXValue) {
        // Labels are reversed to match getLineFromData, so list element 0 sits at the highest X
        // index; e.g. ["9","8","7"] reads 7, 8, 9 from left to right. A null list is caught and
        // leaves the axis without labels.
        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        try {
            int len = axisXValue.size();
            for (int i = 0; i < len; i++) {
                AxisValue axisvalue = new AxisValue(i);
                String label = axisXValue.get(len - 1 - i);
                axisvalue.setLabel(label);
                axisValues.add(axisvalue);
            }
        } catch (Exception e) {

        }

        axisX.setValues(axisValues);
        mLineData.setAxisXBottom(axisX);
    }

    /**
     * Reattached on each redraw because live mode and history both share mLineData.
     */
    private void initYaxis() {
        mLineData.setAxisYLeft(axisY);
    }

    /***
     * 得到线
     *
     * @param listData 值
     * @param type  类型
     * @param maxOrMin  1 最大 2 最小 0 平均 其他为默认线,线的样式，
     * @return 线
     */
    private Line getLineFromData(ArrayList<String> listData, int type, int maxOrMin) {
        // new Line(template) copies the chosen style, so every redraw gets its own Line. maxOrMin
        // 1 picks max, 2 min and 0 average; any other value picks the placeholder.
        Line line1 = null;
        int listLen = listData.size();
        if (maxOrMin == 1) {
            line1 = new Line(lineMax);
        } else if (maxOrMin == 2) {
            line1 = new Line(lineMin);
        } else if (maxOrMin == 0) {
            line1 = new Line(line);
        } else {
            line1 = new Line(lineDefaul);
        }

        List<PointValue> pointValues = new ArrayList<PointValue>();
        for (int i = 0; i < listLen; i++) {
            float floatValue;
            // The placeholder (maxOrMin above 2) plots zero at every index, so the chart keeps its
            // X range when all toggles are off.
            if (maxOrMin > 2) {
                floatValue = 0;
            } else {
                // Reverse order: element 0 of listData becomes the last, rightmost point.
                String pointText = listData.get(listLen - 1 - i);
                pointText = StringUtils.setString(pointText, "0.00");//默认值也需要依次进去
                floatValue = Float.parseFloat(pointText);
            }

            // Type 81 values are divided by 100 and type 83 values by 1000, e.g. 2550 plots as
            // 25.5 and 75 as 0.075.
            if (type == 81) {    //温度
                floatValue = floatValue / 100;
            } else if (type == 83) {
                floatValue = floatValue / 1000;
            }
            pointValues.add(new PointValue(i, floatValue));
        }
        line1.setValues(pointValues);
        // Label decimals follow that scaling: 1 for 81, 2 for 83, 0 for the rest.
        if (type == 81) {
            line1.setFormatter(new SimpleLineChartValueFormatter(1));
        } else if (type == 83) {
            line1.setFormatter(new SimpleLineChartValueFormatter(2));
        } else {
            line1.setFormatter(new SimpleLineChartValueFormatter(0));
        }
        return line1;
    }

    /**
     * 添加线
     *
     * @param listDateValue 平均值
     * @param listDateMin 最小值
     * @param listDateMax 最大值
     * @param type  类型
     */
    private void initGraphValue(ArrayList<String> listDateValue,
                                ArrayList<String> listDateMin,
                                ArrayList<String> listDateMax, int type) {
        // Appends one line per enabled toggle in the order average, max, min, or the zero
        // placeholder when all are off. The caller must empty lines first, or earlier lines
        // remain.
        if (isAVG) {
            lines.add(getLineFromData(listDateValue, type, 0));
        }
        if (isMax) {
            lines.add(getLineFromData(listDateMax, type, 1));
        }
        if (isMin) {
            lines.add(getLineFromData(listDateMin, type, 2));
        }
        if (!isAVG && !isMax & !isMin) {
            lines.add(getLineFromData(listDateMin, type, 3));
        }
        mLineData.setLines(lines);
        lcvDetectorLineChar.setLineChartData(mLineData);
        // Starts from the auto-computed full range, pins the bottom at 0 and adds a sixth as
        // headroom, e.g. top 60 becomes 70.
        Viewport v = new Viewport(lcvDetectorLineChar.getMaximumViewport());
        v.bottom = 0;
        v.top = (v.top + v.top/6);
        lcvDetectorLineChar.setMaximumViewport(v);
        //这里的left top right bottom对应左,上,右,下,当right<left 横坐标从右往左减.
        //当bottom>top 纵坐标从上往下减
        v.left=(float) listDateValue.size()-5;
        v.right=(float) listDateValue.size()-1;
        // The visible window covers the last five indices, the newest end; e.g. with 10 values it
        // shows X 5 to 9, and older points are reached by scrolling left.
        lcvDetectorLineChar.setCurrentViewport(v);
    }

    /***
     * 刷新,实时的
     *
     * @param listTime
     * @param type
     */
    private void initRealTimeGraphValue(ArrayList<String> listTime, int type) {
        // Same viewport handling as initGraphValue, but with a single average-styled line and no X
        // labels; callers empty lines first.
        lines.add(getLineFromData(listTime, type, 0));
        mLineData.setLines(lines);
        lcvDetectorLineChar.setLineChartData(mLineData);
        Viewport v = new Viewport(lcvDetectorLineChar.getMaximumViewport());
        v.bottom = 0;
        v.top = (v.top + v.top/6);
        lcvDetectorLineChar.setMaximumViewport(v);
        //这里的left top right bottom对应左,上,右,下,当right<left 横坐标从右往左减.
        //当bottom>top 纵坐标从上往下减
        v.left=(float) listTime.size()-5;
        v.right=(float) listTime.size()-1;
        lcvDetectorLineChar.setCurrentViewport(v);
    }


    /**
     * 重新初始化值
     */
    private void resetChar() {
        // Empties every period and live list plus the drawn lines; used when the page moves to
        // another endpoint before its history arrives.
        lines.clear();
        // 初始化日、月、年
        listDayX.clear();
        listMonthX.clear();
        listYearX.clear();
        listDayValue.clear();
        listMonthValue.clear();
        listYearValue.clear();
        listDayValueMin.clear();
        listMonthValueMin.clear();
        listYearValueMin.clear();
        listDayValueMax.clear();
        listMonthValueMax.clear();
        listYearValueMax.clear();
        listTimeX.clear();
        listTimeValue.clear();
    }



    /**
     * 处理数据 -天
     * @param list      基础数据
     * @return   处理完成的数据 ,主要是:最前和最后表示时间,中间的x :变成 分时
     */
    private ArrayList<String> dealWithDataDay(ArrayList<String> list) {
        // A null or empty list is returned as it came.
        if(list == null || list.size() == 0) {
            return list;//空数据直接返回
        }
        String first = list.get(0);
        String last = list.get(list.size() - 1);
        int firstTemp = 0;
        int lastTemp = 0;
        try {
            // Hour labels must be integers; if either end does not parse, each label just gets the
            // hour suffix, with no date prefixes and no header change.
            firstTemp = Integer.parseInt(list.get(0));
            lastTemp = Integer.parseInt(list.get(list.size() - 1));
            // Turns a last hour of 0 into 24, so a list ending in "0" always takes the two-day
            // branch below.
            if (lastTemp == 0) {
                lastTemp = 24;
            }
        }catch (Exception e){
            ArrayList<String>  listHours = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                listHours.add(list.get(i) + getString(R.string.hour));
            }
            return listHours;
        }
        // An oldest hour not earlier than the newest means the series crosses midnight. E.g. in
        // [8,7,...,0,23,...,9], first 8 and last 9: the newest label gets today's date, the oldest
        // yesterday's, and index firstTemp (8), which holds hour 0, gets today's date.
        if (lastTemp >= firstTemp && list.size() > 1) {
            list.set(0, mDate + getString(R.string.day) + first);
            list.set(list.size() - 1, (mDate-1) + getString(R.string.day) + last);
            list.set(firstTemp, mDate + getString(R.string.day) + list.get(firstTemp));
            //表头str
            String timeLast = "";
            String monthLast = "";
            // On the 1st, the previous day is the last day of the previous month, and in January
            // that is December of the previous year.
            if (mDate == 1) {
                if (mMonth == 1) {
                    timeLast = TimeUtils.getLastDayOfMonth(mYear-1, 12);
                    monthLast = "12";
                } else {
                    timeLast = TimeUtils.getLastDayOfMonth(mYear, mMonth-1);
                    monthLast = (mMonth - 1)+"";
                }
            } else {
                timeLast = (mDate- 1)+"";
                monthLast = mMonth+"";
            }
             // Header reads from the oldest hour on the previous day to the newest hour today.
             rangeDay = monthLast + getString(R.string.month)
                    + timeLast + getString(R.string.day) + last + getString(R.string.hour)
                    + "-" + mMonth + getString(R.string.month) + mDate
                     + getString(R.string.day) + first + getString(R.string.hour);
        } else {
            // Same-day case: both ends get today's date and the header spans a single day.
            list.set(0, mDate + getString(R.string.day) + first);
            list.set(list.size() - 1, mDate + getString(R.string.day) + last);
            rangeDay = mMonth + getString(R.string.month)
                    + mDate + getString(R.string.day) + last + getString(R.string.hour)
                    + "-" + mMonth + getString(R.string.month) + mDate
                    + getString(R.string.day) + first+ getString(R.string.hour);
        }
        // Sets the title directly, so the day title also updates when history arrives.
        tvDetectorTBtitle.setText(rangeDay);
        // The list passed in keeps the date prefixes written above; the returned copy adds the
        // hour suffix to every label.
        ArrayList<String>  listHours = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            listHours.add(list.get(i) + getString(R.string.hour));
        }
        return listHours;
    }

    /**
     * 处理日期，判断是否连续
     * @param list      基础数据
     * @param  m        当前月或年
     * @param  unit     拼接到首尾数据的单位
     * @param  unit2    "月"时按天显示,否则按月显示
     * @return          处理完成的数据
     */
    private ArrayList<String> dealWithDataMonth(ArrayList<String> list,int m,String unit,String unit2) {
        // Unlike dealWithDataDay, an empty or null input returns a new empty list.
        if(list == null || list.size() == 0) {
            return new ArrayList<String>();
        }
        // The remainder below 1000 leaves a month (1–12) unchanged and strips the thousands from a
        // year.
        int m_int = m%1000;
        String first = list.get(0);
        String last = list.get(list.size() - 1);
        int firstTemp = 0;
        int lastTemp = 0;
        try {
            // Non-integer ends get only a day or month suffix, with no prefixes and no header
            // change.
            firstTemp = Integer.parseInt(first);
            lastTemp = Integer.parseInt(last);
        }catch (Exception e){
            ArrayList<String>  listDate = new ArrayList<String>();
            //如果转换有误,即是非天,年月转化的
            if(unit2.equals("月")){
                for (int i = 0; i < list.size(); i++) {
                    listDate.add(list.get(i) + getString(R.string.day));
                }
            }else {
                for (int i = 0; i < list.size(); i++) {
                    listDate.add(list.get(i) + getString(R.string.month));
                }
            }
            return listDate;
        }
        // Crossing case, e.g. day labels [5,4,3,2,1,31,...,6] with first 5 and last 6. The newest
        // label gets the current month, the oldest the month before, and index firstTemp-1 (4),
        // which holds day 1, gets the current month; year lists follow the same scheme with month
        // 1.
        if (lastTemp >= firstTemp && list.size() > 1) {
            list.set(0, m_int + unit + first);
            list.set(list.size() - 1, (m_int-1) + unit + last);
            list.set(firstTemp-1, m_int + unit + list.get(firstTemp-1));

            //表头时间
            String month2 = (m_int-1)+"";
            // The previous month of month 1 is written as 12 in the header.
            if(m_int == 1){
                month2 = "12";
            }
            if(unit2.equals("月")){
                rangeMonth = month2 + getString(R.string.month)
                        + last + getString(R.string.day) + "-"
                        + m_int + getString(R.string.month) + first + getString(R.string.day);
            }else {
                // The year header runs from the previous year to the current one, both reduced
                // below 1000.
                String yearTemp = (mYear-1)%1000+"";
                rangeYear = yearTemp + getString(R.string.year)
                        + last + getString(R.string.month) + "-"
                         +mYear%1000+ getString(R.string.year) + first + getString(R.string.month);
            }
        } else {
            // Non-crossing case: both ends get the current month or year, and the header stays
            // within it.
            list.set(0, m_int + unit + first);
            list.set(list.size() - 1, m_int + unit + last);
            if(unit2.equals("月")){
                rangeMonth =  m_int + getString(R.string.month)
                        + last + getString(R.string.day) + "-"
                        + m_int + getString(R.string.month) + first + getString(R.string.day);
            }else {
                rangeYear =  mYear%1000 + getString(R.string.year)
                        + last + getString(R.string.month) + "-"
                        +mYear%1000 + getString(R.string.year) + first + getString(R.string.month);
            }
        }

        // unit2 "月" appends the day suffix to every label, any other value the month suffix.
        ArrayList<String>  listDate = new ArrayList<String>();
        if(unit2.equals("月")){
            for (int i = 0; i < list.size(); i++) {
                listDate.add(list.get(i) + getString(R.string.day));
            }
        }else {
            for (int i = 0; i < list.size(); i++) {
                listDate.add(list.get(i) + getString(R.string.month));
            }
        }

         return listDate;
    }

    /**
     *     接受和处理传入数据
     * @param dayString         json
     * @param monthString       json
     * @param yearString        json
     * @param type              类型
     */
    private void getDataFromResult(String dayString,String monthString,String yearString,int type){

        // Each string is split into axisX, value, min and max lists, and the fields are replaced
        // by these new objects.
        HashMap<String, ArrayList<String>> listDayAll = StringUtils.getHjDataFromString(dayString);
        HashMap<String, ArrayList<String>> listMonthAll = StringUtils.getHjDataFromString(monthString);
        HashMap<String, ArrayList<String>> listYearAll = StringUtils.getHjDataFromString(yearString);
        listDayX = listDayAll.get("axisX");
        listMonthX = listMonthAll.get("axisX");
        listYearX = listYearAll.get("axisX");
        listDayValue = listDayAll.get("value");
        listMonthValue = listMonthAll.get("value");
        listYearValue = listYearAll.get("value");
        listDayValueMin = listDayAll.get("min");
        listMonthValueMin = listMonthAll.get("min");
        listYearValueMin = listYearAll.get("min");
        listDayValueMax= listDayAll.get("max");
        listMonthValueMax = listMonthAll.get("max");
        listYearValueMax = listYearAll.get("max");

        // Only the day view is drawn here, and only outside live mode, matching the day button
        // that onQueryCurrentEnvir highlights.
        if (!isRealTime) {
            initXaxis(dealWithDataDay(listDayX));
            initYaxis();
            initGraphValue(listDayValue, listDayValueMin, listDayValueMax, type);
        }
    }


    /**
     * 订阅
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe event) {
        // Copies each reported status into every listEnd entry with that endpoint id, so later
        // page switches and card refreshes use fresh values.
        super.onEventMainThread(event);
        LogUtils.d("订阅--环境探测详情界面", "arg1:= " + event.getArg1()); //更新数据之后再刷新界面，否则刷新界面显示过去的数据
        for (EndpointStatus endponit : event.getArg1()) {
            String devId = endponit.getId();
            String value = endponit.getStatusString();
            for (int i = 0; i < listEnd.size(); i++) {
                ObjEndpoint end = listEnd.get(i);
                if (devId.equals(end.getDevid())) {
                    end.setValue(value);
                }
            }
            // Only the endpoint on screen refreshes the card and, in live mode, the chart. The
            // break after it leaves the loop over statuses, so statuses listed after it in the
            // same event are not copied into listEnd. An exception skips the break and moves on to
            // the next status.
            try {
                if (devId.equals(endpointId)) {
                    LogUtils.d("订阅--实时数据处理-变化",
                            "endpointId:= " + endpointId + "key=" + devId
                                    + "value=" + value);
                    String numTemp = EnvironmentDevHelp.getDetectorValue(value, type);
                    refreshCardData(numTemp);
                    if (isRealTime) {

                        // Newest points go in at index 0, so removing the last element drops the
                        // oldest. The list peaks at 21 entries: at 21 one is removed, then one is
                        // added.
                        if (listTimeValue.size() > 20) {
                            listTimeX.remove(listTimeX.size() - 1);
                            listTimeValue.remove(listTimeValue.size() - 1);
                        }
                        if (isRealTime) {
                            lines.clear();
                            Calendar ca = Calendar.getInstance();
                            int minu = ca.get(Calendar.MINUTE);
                            int second = ca.get(Calendar.SECOND);
                            // Type 81 is multiplied by 100 to match getLineFromData's division,
                            // e.g. 25.5 becomes 2550.0. Type 84 readings are plotted with 1.0
                            // added.
                            if(type == 81){
                                numTemp = (Double.parseDouble(numTemp)*100)+"";
                            }else if(type == 84){
                                numTemp = (Double.parseDouble(numTemp)+1.0)+"";
                            }
                            //添加解析数据
                            listTimeValue.add(0, numTemp);
                            nowNumStr = numTemp;

                            // Live X label is "minute.second" at arrival, kept in step with
                            // listTimeValue.
                            listTimeX.add(0, minu+"." + second);

                            // Live mode draws without X labels.
                            mLineData.setAxisXBottom(null);
                            initRealTimeGraphValue(listTimeValue, type);
                        }
                    }
                    // 当前端点处理完成后结束遍历
                    break;
                }

            } catch (Exception e) {

            }

        }




    }

    /***
     *     请求周期查询环境
     * @param code
     * @param devType
     * @param entity
     */

    @Override
    public void onQueryCurrentEnvir(int code, int devType, StatisticsEntity entity) {
        // A non-zero code is an error code passed to getErrorMessage. The loading dialog shown by
        // initRealTimeView is dismissed on every path below.
        if(code != 0)
        {
            dismissDoingDialog();
            getErrorMessage(code);
            return;
        }

        if (entity == null)
        {
            dismissDoingDialog();
            return;
        }
        // The query resets the view to live or day, so month and year are deselected.
        if (isRealTime){
            tvHomeDetectorRealTime.setSelected(true);
            clickType = 1;
            tvHomeDetectorDay.setSelected(false);
        }else {
            tvHomeDetectorDay.setSelected(true);
        }
        tvHomeDetectorMonth.setSelected(false);
        tvHomeDetectorYear.setSelected(false);

        String dayTemp = entity.getDay();
        // Each period string drops its first and last character before parsing.
        dayTemp = dayTemp.substring(1, dayTemp.length() - 1);
        String monthTeMP = entity.getMonth();
        monthTeMP = monthTeMP.substring(1, monthTeMP.length() - 1);
        String yearTemp = entity.getYear();
        yearTemp = yearTemp.substring(1, yearTemp.length() - 1);
        LogUtils.d(TAG + "回调-环境历史数据", "arg1=" + code + "arg2=" + devType + "arg3=" + entity);
        LogUtils.d(TAG + "回调-环境历史数据日", "day=" + dayTemp);
        LogUtils.d(TAG + "回调-环境历史数据月", "month=" + monthTeMP);
        LogUtils.d(TAG + "回调-环境历史数据年", "year=" + yearTemp);
        // devType is passed on as the type used to scale the history lines.
        getDataFromResult(dayTemp,monthTeMP,yearTemp,devType);
        dismissDoingDialog();
    }

}
