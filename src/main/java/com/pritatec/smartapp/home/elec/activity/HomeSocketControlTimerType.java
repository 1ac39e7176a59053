/*
 * Lets the user choose how a socket timer repeats and hands the choice back to the timer-setting
 * screen as a cron tail plus a readable label. initData builds eight rows: a never-repeat row with
 * type 0, then Sunday to Saturday with types 1 to 7, which match Calendar's day-of-week numbers.
 * Each row is a map holding display text, a select flag and a type code. Item clicks change the
 * flags through setSelectItem, and the Complete click runs upTypeSelectView to turn the selected
 * types into timer and timerStr, then returns both with result code 9181.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_SocketTimerType;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class HomeSocketControlTimerType extends BaseActivity {
    @BindView(R.id.tv_socket_timer_type_back)
    TextView tvSocketTimerTypeBack;
    @BindView(R.id.tv_socket_timer_type_complete)
    TextView tvSocketTimerTypeComplete;
    @BindView(R.id.rv_socket_timer_type)
    RecyclerView rvSocketTimerType;
    /**
     * Bound to listData in initViewData. initOnClick registers the item listener on it, so it must
     * already exist when that runs.
     */
    private Adapter_BQA_SocketTimerType adapter = null;
    /**
     * Rows in display order: index 0 is never-repeat and index n (1 to 7) is the day whose type is
     * n, so a row's position equals its type code.
     */
    private ArrayList<HashMap<String, String>> listData = new ArrayList<>();
    /**
     * Gets every selected row added to it each time upTypeSelectView runs.
     */
    private ArrayList<HashMap<String, String>> listDataSelect = new ArrayList<>();
    private String timer="";  //定时周期的表达式
    private String timerStr=""; //定时周期的内容(中文)
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_socket_timer_type);
        loadView();
    }

    @Override
    protected void initData() {
        //获取当前时间的时分
        Calendar cal = Calendar.getInstance();
        int nowYears = cal.get(Calendar.YEAR);
        int nowMonth = cal.get(Calendar.MONTH)+1;
        int nowDay=cal.get(Calendar.DAY_OF_MONTH);
        int nowHour=cal.get(Calendar.HOUR_OF_DAY);
        int nowMinutes=cal.get(Calendar.MINUTE);
        int nowDayOfWeek=cal.get(Calendar.DAY_OF_WEEK);
        HashMap<String, String> neverRow = new HashMap<String, String>();
        neverRow.put("txt",getString(R.string.never));
        // Never-repeat starts selected, so completing without touching anything gives a one-off
        // timer.
        neverRow.put("select","yes");
        neverRow.put("content",getString(R.string.never));
        neverRow.put("type","0");

        HashMap<String, String> sundayRow = new HashMap<String, String>();
        sundayRow.put("txt",getString(R.string.Sunday));
        sundayRow.put("select","no");
        sundayRow.put("content",getString(R.string.Sunday));
        sundayRow.put("type","1");
        HashMap<String, String> mondayRow = new HashMap<String, String>();
        mondayRow.put("txt",getString(R.string.Monday));
        mondayRow.put("select","no");
        mondayRow.put("content",getString(R.string.Monday));
        mondayRow.put("type","2");
        HashMap<String, String> tuesdayRow = new HashMap<String, String>();
        tuesdayRow.put("txt",getString(R.string.Tuesday));
        tuesdayRow.put("select","no");
        tuesdayRow.put("content",getString(R.string.Tuesday));
        tuesdayRow.put("type","3");
        HashMap<String, String> wednesdayRow = new HashMap<String, String>();
        wednesdayRow.put("txt",getString(R.string.Wednesday));
        wednesdayRow.put("select","no");
        wednesdayRow.put("content",getString(R.string.Wednesday));
        wednesdayRow.put("type","4");
        HashMap<String, String> thursdayRow = new HashMap<String, String>();
        thursdayRow.put("txt",getString(R.string.Thursday));
        thursdayRow.put("select","no");
        thursdayRow.put("content",getString(R.string.Thursday));
        thursdayRow.put("type","5");
        HashMap<String, String> fridayRow = new HashMap<String, String>();
        fridayRow.put("txt",getString(R.string.Friday));
        fridayRow.put("select","no");
        fridayRow.put("content",getString(R.string.Friday));
        fridayRow.put("type","6");
        HashMap<String, String> saturdayRow = new HashMap<String, String>();
        saturdayRow.put("txt",getString(R.string.Saturday));
        saturdayRow.put("select","no");
        saturdayRow.put("content",getString(R.string.Saturday));
        saturdayRow.put("type","7");
        listData.add(neverRow);
        listData.add(sundayRow);
        listData.add(mondayRow);
        listData.add(tuesdayRow);
        listData.add(wednesdayRow);
        listData.add(thursdayRow);
        listData.add(fridayRow);
        listData.add(saturdayRow);
    }

    @Override
    protected void initViewData() {
        rvSocketTimerType.setLayoutManager(new LinearLayoutManager(this));
        adapter=new Adapter_BQA_SocketTimerType(listData);
        rvSocketTimerType.setAdapter(adapter);
    }

    @Override
    protected void initOnClick() {
        tvSocketTimerTypeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSocketTimerTypeComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upTypeSelectView();      //整合选中的日期
                //返回上一个界面
                Intent intent=new Intent();
                intent.putExtra("timer",timer);       //把Timer值传过去
                intent.putExtra("timerStr",timerStr);       //把TimerStr值传过去
                LogUtils.d(TAG+"完成传参","timer="+timer+"    timerStr="+timerStr);
                // Result 9181, together with request 9182, is what the setting screen checks
                // before it reads the extras.
                setResult(9181,intent);
                finish();
            }
        });
        //item的点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelectItem(position);
                // The select flags live in the shared row maps, so a full refresh redraws every
                // row after setSelectItem changes them.
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * 选中的item
     */
    public void setSelectItem(int pos){
        // Keeps never-repeat and the weekdays exclusive: picking row 0 clears every day, and
        // picking a day clears row 0 and toggles that day. Tapping row 0 again leaves it selected,
        // but tapping a selected day clears it, so every row can end up unselected.
        if(pos==0){
            //1.假如第一行被选中，那么其他选中的都变为未选择状态
            //把其他选中的变为未选择
            listData.get(0).put("select","yes");
            for (int i=1;i<listData.size();i++){
                listData.get(i).put("select","no");
            }
        }else if(pos!=0){
            //2.选择其他行号时，需要第一行变为未选状态
            listData.get(0).put("select","no");
            if(!"yes".equals(listData.get(pos).get("select"))){
                //假如选中的item不是选中状态，则改变为选中
                listData.get(pos).put("select","yes");
            }else {
                //取消选中状态
                listData.get(pos).put("select","no");
            }
        }
    }
    /**
     * Joins the type codes of the selected rows in list order, so Monday plus Wednesday gives
     * "24", then chooses the cron tail from that string. Row 0 never stays selected together with
     * a day, so its "0" only ever appears alone and the length checks below count days directly.
     */
    private void upTypeSelectView(){
        Calendar ca = Calendar.getInstance();
        int nowYears = ca.get(Calendar.YEAR);
        int nowMonth = ca.get(Calendar.MONTH)+1;
        int nowDay=ca.get(Calendar.DAY_OF_MONTH);
        int nowHour=ca.get(Calendar.HOUR_OF_DAY);
        int nowMinutes=ca.get(Calendar.MINUTE);
        int nowDayOfWeek=ca.get(Calendar.DAY_OF_WEEK);
        //有结果之后有的选中需要整合显示在界面上
        String typeStr="";
        for (int i=0;i<listData.size();i++){
            if ("yes".equals(listData.get(i).get("select"))){
                listDataSelect.add(listData.get(i));
                typeStr=typeStr+listData.get(i).get("type");
            }
        }
        LogUtils.d(TAG+"选中的Type拼接","typeStr="+typeStr);
        //当选中的都没数据，表示不重复
        if ("0".equals(typeStr)||typeStr.equals("")){
            timer=" "+nowDay+" "+nowMonth+" ? "+nowYears;
            timerStr=getString(R.string.never);  //从不重复
        }else if (typeStr.length()==7){
            //全选时显示为每天
            timer=" ? * 1,2,3,4,5,6,7 *";
            timerStr=getString(R.string.everyDay);
        }else if (typeStr.length()==2&&typeStr.contains("1")&&typeStr.contains("7")){
            //周末
            timer=" ? * 1,7 *";
            timerStr=getString(R.string.ml_weekend);
        }else if (typeStr.length()==5&&!typeStr.contains("1")&&!typeStr.contains("7")){
            //工作日
            timer=" ? * 2,3,4,5,6 *";
            timerStr=getString(R.string.workDay);
        }else {
            // Any other mix is listed day by day: "246" becomes "2,4,6", which gives the tail " ?
            // * 2,4,6 *" and a label built by getTimerStr.
            char[] charsSelect=typeStr.toCharArray();
            String strSelect="";
            for (int i=0;i<charsSelect.length;i++){
                //每个选中的日期后面加一个逗号
                strSelect=strSelect+charsSelect[i]+",";
            }
            //去掉最后一个逗号
            strSelect=strSelect.substring(0,strSelect.length()-1);
            timer=" ? * "+strSelect+" *";   //设置定时器的时间的cron表达式
            timerStr=getTimerStr(strSelect);
        }
    }
    /**
     * 返回周日周一周二等等中文
     */
    public String getTimerStr(String timerStr){
        // Converts a cron day list to text one character at a time. Digits 1 to 7 become Sunday to
        // Saturday labels in Calendar's numbering, '-' becomes a range word, and any other
        // character, such as a comma, is copied. So "2,4" becomes the Monday label, a comma, then
        // the Wednesday label.
        char[] chars=timerStr.toCharArray();
        StringBuffer sbContent = new StringBuffer();
        for (char c : chars) {
            switch (c) {
                case '-':
                    sbContent.append("至");
                    break;
                case '1':
                    sbContent.append("周日");
                    break;
                case '2':
                    sbContent.append("周一");
                    break;
                case '3':
                    sbContent.append("周二");
                    break;
                case '4':
                    sbContent.append("周三");
                    break;
                case '5':
                    sbContent.append("周四");
                    break;
                case '6':
                    sbContent.append("周五");
                    break;
                case '7':
                    sbContent.append("周六");
                    break;
                default:
                    sbContent.append(c);
                    break;
            }
        }
        return sbContent.toString();
    }
}
