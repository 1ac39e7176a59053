/*
 * Lets the user pick one value for a device setting from a fixed list or, for some kinds, a typed
 * number, and hands the choice back to the calling screen. The "from" extra picks which initData*
 * builder fills listData, and the "value" and "selectStr" extras decide which row starts selected.
 * The shared field item holds the choice: a row index, -1 for none, or -2 for the custom box. The
 * list, the text watcher and the focus listener all write item. Save turns item into a
 * "name:value" string, calls the device API only for security mode and delay, and returns result
 * code 1210.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.alarm.adapter.Adapter_BLV_SecuriSelect;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能描述：选择安防参数
 */
public class HomeControlMenuHightSetting_SecuritySelect extends BaseActivity {

    @BindView(R.id.iv_security_select_back)
    ImageView ivSecuritySelectBack;
    @BindView(R.id.tv_security_select_title)
    TextView tvSecuritySelectTitle;
    @BindView(R.id.tv_security_select_save)
    TextView tvSecuritySelectSave;
    @BindView(R.id.lv_security_select_list)
    ListView lvSecuritySelectList;
    @BindView(R.id.ll_ecurity_select_mySelf)
    LinearLayout llEcuritySelectMySelf;
    @BindView(R.id.et_ecurity_select_mySelf)
    EditText etEcuritySelectMySelf;

    /**
     * Rows shown by the adapter, in display order, so a row's position is exactly the index stored
     * in item. Each map holds "name" (the label) and "value", which is an Integer for numeric
     * kinds or a String code for automation kinds. String rows also carry a "keytype" code, and
     * some carry an "isSelect" flag.
     */
    private ArrayList<HashMap<String, Object>> listData = new ArrayList<>();
    /**
     * Built in initViewData with the starting item; the click and focus handlers call into it, so
     * they need it to be non-null.
     */
    private Adapter_BLV_SecuriSelect adapter = null;

    private String from = "";//要设置的是哪种安防常量
    private String id = "";//当前设置的设备id
    /**
     * Besides -2, the value -1 means nothing is chosen, and save then shows a prompt instead of
     * returning. Builders may preset this field, and the matching loop in initData may override
     * that preset.
     */
    private int item = -1;//当前选项，-2表示使用自定义输入
    /**
     * Integer form of valueStr. It stays 0 when the extra is absent or cannot be parsed. Save
     * overwrites it with the chosen number before the API calls read it.
     */
    private int value = 0;
    /**
     * Keytype codes split from the comma-separated extra; any row whose keytype equals one of them
     * gets isSelect set to true.
     */
    private String[] selectStr = null;//自动化
    /**
     * Raw incoming value text, or null when the extra is absent. The custom box is prefilled with
     * this text, not with the scaled value.
     */
    private String valueStr = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_home_setting_security_select);
        loadView();
    }

    @Override
    protected void initData() {
        // All four extras are read before the switch because the builders test value and the
        // matching loop needs valueStr and selectStr.
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");
        valueStr= getIntent().getStringExtra("value");
        String selectText = getIntent().getStringExtra("selectStr");
        // An absent or empty extra leaves selectStr null, which the matching loop treats as
        // nothing preselected.
        if(selectText!=null&&selectText.length()>0){
            selectStr= selectText.split(",");
        }
        // Formaldehyde rows store thousandths, so "0.08" times 1000 gives 80 and matches the 80
        // row. Other kinds only truncate, so "35.0" becomes 35. A parse error is swallowed and
        // leaves value at 0, which the builders read as "no value".
        if(!StringUtils.isNoString(valueStr)){
            try{
                //甲醛的值放大1000倍
                if("JQBJ".equals(from)||"JQBH".equals(from)){
                    value = (int) (Double.parseDouble(valueStr)*1000);
                }else{
                    value = (int) Double.parseDouble(valueStr);
                }
            }catch (Exception e){}
        }
        String title = getString(R.string.pleaseSelect);
        // Hidden by default; only the PM2.5, CO2 and security-delay cases below make the custom
        // box visible.
        llEcuritySelectMySelf.setVisibility(View.GONE);
        // from must be non-null, because a switch on a null String throws NullPointerException. An
        // unknown code leaves listData empty and keeps the generic title.
        switch (from) {
            case "JQBJ"://甲醛报警
                initDataJQBJ();
                title = getString(R.string.bjyz);
                break;
            case "JQBH"://甲醛报恢
                initDataJQBH();
                title = getString(R.string.bhyz);
                break;
            case "PM25BJ"://pm2.5报警
                initDataPMBJ();
                title = getString(R.string.bjyz);
                llEcuritySelectMySelf.setVisibility(View.VISIBLE);
                break;
            case "PM25BH"://pm2.5报恢
                initDataPMBH();
                title = getString(R.string.bhyz);
                llEcuritySelectMySelf.setVisibility(View.VISIBLE);
                break;
            case "CO2BJ":
                initDataCO2BJ();
                title = getString(R.string.bjyz);
                llEcuritySelectMySelf.setVisibility(View.VISIBLE);
                break;
            case "CO2BH":
                initDataCO2BH();
                title = getString(R.string.bhyz);
                llEcuritySelectMySelf.setVisibility(View.VISIBLE);
                break;
            case "VOCBJ":
                initDataVOCBJ();
                title = getString(R.string.bjyz);
                break;
            case "VOCBH":
                initDataVOCBH();
                title = getString(R.string.bhyz);
                break;
            case "XLTM":
                initDataBJXL();
                title = getString(R.string.bjls);
                break;
            case "WDBC":
                initDataWDBC();
                title = getString(R.string.wdbc);
                break;
            case "SDBC":
                initDataSDBC();
                title = getString(R.string.sdbc);
                break;
            case "AFMD"://安防模式
                initDataAfMode();
                title = getString(R.string.security_mode);
                break;
            case "AFTM"://安防延时
                initDataAfTime();
                title = getString(R.string.security_time);
                llEcuritySelectMySelf.setVisibility(View.VISIBLE);
                // The hint only informs the user; the actual limit on the typed delay is checked
                // on save.
                etEcuritySelectMySelf.setHint(R.string.pleaseInput1to255);
                etEcuritySelectMySelf.setHintTextColor(AppHolder.getColor(R.color.textHint));
                break;
            case "ZDH_MJ"://自动化门禁
                initDataZDH_MJ();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_JQ"://自动化甲醛
                initDataZDH_JQ();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_PM"://自动化pm2.5
                initDataZDH_PM25();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_CO2"://自动化CO2
                initDataZDH_CO2();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_VOC"://自动化voc
                initDataZDH_VOC();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_YG"://自动化烟感
                initDataZDH_YG();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_SJ":
                initDataZDH_SQ();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_HY":
                initDataZDH_HY();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_JJAN":
                initDataZDH_JJAN();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_SD"://自动化湿度
                initDataZDH_SD();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_WD"://自动化温度
                initDataZDH_WD();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_WS":
                initDataZDH_WS();
                title = getString(R.string.autoSelectAction);
                break;
            case "ZDH_ZWS"://自动化智能锁
                initDataZDH_ZWS();
                title = getString(R.string.autoSelectOpenType);
                break;
            case "ZDH_YCSJ"://自动化延时时间
                initDataZDH_YCSJ();
                title = getString(R.string.security_time);
                break;
            case "ZQSB"://上报周期
                initDataSBZQ();
                title = getString(R.string.zqsb);
                break;
        }
        // Set after the switch so each case can replace the generic title first.
        tvSecuritySelectTitle.setText(title);
        //匹配当前选中项
        for(int i=0;i<listData.size();i++){
            Object rowValue = listData.get(i).get("value");
            // Lock rows hold string codes compared by exact equality with valueStr. The break
            // means the first equal row wins.
            if("ZDH_ZWS".equals(from)){
                if(rowValue.equals(valueStr)){
                    item = i;
                    break;
                }
            }else if(rowValue instanceof String){
                if(selectStr!=null&&selectStr.length>0){
                    for(int k=0;k<selectStr.length;k++){
                        String rowKeytype = (String) listData.get(i).get("keytype");
                        if(selectStr[k].equals(rowKeytype)){
                            listData.get(i).put("isSelect",true);
                        }
                    }
                }
            }else{
                // Numeric rows take the index only when valueStr is non-empty, so a builder's
                // preset survives when no value was passed. Example for SDBC: with valueStr "0"
                // the builder presets 1, but row 0 holds 0, so item becomes 0. With no valueStr,
                // item stays 1. There is no break, so the last equal row wins.
                int rowNumber = -1;
                try{
                    rowNumber = Integer.parseInt(rowValue.toString());
                }catch (Exception e){}
                if(value ==rowNumber&&!StringUtils.isNoString(valueStr)){
                    item = i;
                }
            }
        }
        LogUtils.d(TAG+"初始化数据","item=="+item+"===value=="+value+"==from=="+from+"==id=="+id);
    }

    @Override
    protected void initViewData() {
        // The adapter receives item before the -2 conversion below, so when no row matched, no row
        // is highlighted.
        adapter = new Adapter_BLV_SecuriSelect(mContext,listData, item);
        lvSecuritySelectList.setAdapter(adapter);
        // A value was supplied but no row matched, so it is treated as custom input. For example,
        // PM25BJ with "90" matches none of 35, 55, 75 or 115, so item becomes -2 and the box shows
        // "90" with the cursor at the end.
        if(item==-1&&valueStr!=null){
            item = -2;
            // Negative values are not put in the box, although item still becomes -2.
            if(value >=0){
                etEcuritySelectMySelf.setText(valueStr);
                etEcuritySelectMySelf.setSelection(valueStr.length());
            }
        }
    }

    @Override
    protected void initOnClick() {
        ivSecuritySelectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSecuritySelectSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = "";
                String dataValue = "";
                // A list row was chosen, so both the label and the value come from listData.
                if(item>=0){
                    name = (String) listData.get(item).get("name");
                    Object va = listData.get(item).get("value");
                    // String rows return "code:keytype", for example "01:21". A missing or empty
                    // keytype is replaced by "", giving "01:".
                    if(va instanceof String){
                        String key = (String) listData.get(item).get("keytype");
                        if(StringUtils.isNoString(key))key="";
                        dataValue = va + ":"+key;
                    }else{
                        // The Integer is unboxed into value so the API calls below send it. The
                        // night row of the mode list, for example, gives 2.
                        value = (int)va;
                        dataValue = value + "";
                    }
                }else if(item==-2){
                    String input = etEcuritySelectMySelf.getText().toString();
                    // An empty box only shows a prompt; nothing is sent and the screen stays open.
                    if(StringUtils.isNoString(input)){
                        showToastB(R.string.pleaseInput);
                        return;
                    }
                    // The text is parsed as a double and truncated, so "12.7" becomes 12. Text that
                    // is no number, such as a lone "-", gets the same prompt as an empty box.
                    try{
                        value = (int)Double.parseDouble(input);
                    }catch (NumberFormatException e){
                        showToastB(R.string.pleaseInput);
                        return;
                    }
                    if ("AFTM".equals(from)) {
                        // For the security delay, 255 and above is refused. For example, 300 shows
                        // the hint toast and returns before any call is made.
                        if(value >=255) {
                            showToastB(R.string.pleaseInput1to255);
                            return;
                        }
                    }
                    dataValue = value+"";
                    // The unit is added only to the label. dataValue stays a bare number, so "900" for CO2
                    // gives name "900ppm" and data "900ppm:900".
                    if("CO2BJ".equals(from)||"CO2BH".equals(from)){
                        name = dataValue + "ppm";
                    }else if("PM25BJ".equals(from)||"PM25BH".equals(from)){
                        name = dataValue + "ug/m3";
                    }else{
                        name = dataValue;
                    }
                }else{
                    // item is still -1, meaning no row was tapped and the box was never used.
                    showToastB(getString(R.string.pleaseSelect));
                    return;
                }
                Intent intent = new Intent();
                // The dialog opens before the blocking API call and is dismissed on both outcomes
                // below.
                showDoingDialog(getString(R.string.doingSubmit));
                // ret stays 0 for every kind except AFMD and AFTM. Those other kinds count as a
                // success without any device call, and the caller receives the data.
                int ret = 0;
                if("AFMD".equals(from)){
                    //安防状态
                    ret = MiLinkSuperApi.requestSetAlertStatus(id,value);
                } else if("AFTM".equals(from)){
                    //安防延时
                    ret = MiLinkSuperApi.requestSetAlarmDelay(id,value);
                }
                // The extra is name + ":" + dataValue. String rows therefore carry two colons, as in
                // "label:01:21", and splitting on ":" yields three parts.
                intent.putExtra("data",name+":"+dataValue);
                LogUtils.d(TAG+"安防设置","from=="+from+"==name=="+name+"==m=="+ret+"==n=="+value+"==id=="+id);
                // 0 means success: result 1210 carries the data and the screen closes. On failure
                // the screen stays open so the user can save again.
                if(ret==0){
                    dismissDoingDialog();
                    showToastB(R.string.doingSuccess);
                    setResult(1210, intent);
                    finish();
                }else{
                    dismissDoingDialog();
                    showToastB(R.string.failDoing);
                }
            }
        });
        lvSecuritySelectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The adapter highlight is updated first, then item. Clearing the box afterwards
                // does not undo item, because the watcher returns early on empty text.
                adapter.itemSelect(position);
                item = position;
                etEcuritySelectMySelf.setText("");
                // Dropping focus means the next tap on the box counts as a focus gain, which runs
                // the focus listener and switches back to custom input.
                etEcuritySelectMySelf.clearFocus();
            }
        });
        //自定义输入框
        etEcuritySelectMySelf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, including the text cleared by the click handler or by the range
                // check below, never changes item.
                if(StringUtils.isNoString(s.toString()))return;
                int number = 0;
                try{
                    number = Integer.parseInt(s+"");
                }catch (Exception e){
                }
                // Accepts 0 through 65530. For example, "70000" shows a toast and empties the box,
                // and the emptying re-enters this method with empty text and returns.
                if(number>65530||number<0){
                    showToastB(R.string.inputNum65536);
                    etEcuritySelectMySelf.setText("");
                }else{
                    // Typing marks the choice as custom but does not clear the list highlight; the
                    // focus listener does that.
                    item = -2;
                }
            }
        });

        etEcuritySelectMySelf.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus switches to custom input, clears the list highlight and puts the
                // cursor after the existing text.
                if(hasFocus){
                    item = -2;
                    adapter.setSelectItem(-1);
                    etEcuritySelectMySelf.setSelection(etEcuritySelectMySelf.getText().toString().length());
                }
            }
        });

    }

    private void initDataCO2BJ() {
        // value 0 means no value or an unparsable one, so index 1 (the 1000 row) is preset. The
        // matching loop can still move it.
        if(value ==0){
            item = 1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_800));
        hashMap.put("value",800);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_1000));
        hashMap1.put("value",1000);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_1200));
        hashMap2.put("value",1200);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.security_1500));
        hashMap3.put("value",1500);
        listData.add(hashMap3);
    }

    private void initDataJQBJ() {
        // Index 1, the 80 row, is preset. Rows hold thousandths (60, 80, 100, 150), matching value
        // after the ×1000 scaling in initData.
        if(value ==0){
            item = 1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_0_06));
        hashMap.put("value",60);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_0_08));
        hashMap1.put("value",80);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_0_1));
        hashMap2.put("value",100);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.security_0_15));
        hashMap3.put("value",150);
        listData.add(hashMap3);
    }

    private void initDataVOCBJ() {
        // Index 2, the row holding 3, is preset when no value was passed.
        if(value ==0){
            item = 2;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_1));
        hashMap.put("value",1);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_2));
        hashMap1.put("value",2);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_3));
        hashMap2.put("value",3);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.security_4));
        hashMap3.put("value",4);
        listData.add(hashMap3);
        HashMap<String, Object> hashMap4 = new HashMap<>();
        hashMap4.put("name",getString(R.string.security_5));
        hashMap4.put("value",5);
        listData.add(hashMap4);
    }

    private void initDataPMBJ() {
        // Index 2, the 75 row, is preset when no value was passed. The custom box stays available
        // for other numbers.
        if(value ==0){
            item = 2;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_35));
        hashMap.put("value",35);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_55));
        hashMap1.put("value",55);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_75));
        hashMap2.put("value",75);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.security_115));
        hashMap3.put("value",115);
        listData.add(hashMap3);
    }

    private void initDataSDBC() {
        // Index 1, the row holding 3, is preset; the two rows hold 0 and 3.
        if(value ==0){
            item = 1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_0bf));
        hashMap.put("value",0);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_3bf));
        hashMap1.put("value",3);
        listData.add(hashMap1);
    }

    private void initDataWDBC() {
        // Index 1, the row holding 200, is preset; the other row holds 0.
        if(value ==0){
            item = 1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_0ssd));
        hashMap.put("value",0);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_2ssd));
        hashMap1.put("value",200);
        listData.add(hashMap1);
    }

    private void initDataCO2BH() {
        // Index 1, the 200 row, is preset when no value was passed.
        if(value ==0){
            item = 1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_100));
        hashMap.put("value",100);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_200));
        hashMap1.put("value",200);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_300));
        hashMap2.put("value",300);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.security_500));
        hashMap3.put("value",500);
        listData.add(hashMap3);
    }

    private void initDataJQBH() {
        // Index 1, the 20 row, is preset; an incoming "0.02" scales to 20 and lands on the same
        // row.
        if(value ==0){
            item = 1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_0_01));
        hashMap.put("value",10);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_0_02));
        hashMap1.put("value",20);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_0_03));
        hashMap2.put("value",30);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.security_0_05));
        hashMap3.put("value",50);
        listData.add(hashMap3);
        HashMap<String, Object> hashMap4 = new HashMap<>();
        hashMap4.put("name",getString(R.string.security_0_08));
        hashMap4.put("value",80);
        listData.add(hashMap4);
    }

    private void initDataVOCBH() {
        // Index 1, the row holding 2, is preset. This list stops at 4, while the alarm list goes
        // to 5.
        if(value ==0){
            item = 1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_1));
        hashMap.put("value",1);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_2));
        hashMap1.put("value",2);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_3));
        hashMap2.put("value",3);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.security_4));
        hashMap3.put("value",4);
        listData.add(hashMap3);
    }

    private void initDataPMBH() {
        // Index 1, the 25 row, is preset when no value was passed.
        if(value ==0){
            item = 1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_15));
        hashMap.put("value",15);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_25));
        hashMap1.put("value",25);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_35));
        hashMap2.put("value",35);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.security_50));
        hashMap3.put("value",50);
        listData.add(hashMap3);
    }

    private void initDataBJXL() {
        // Index 0, the row holding 10, is preset when no value was passed.
        if(value ==0){
            item = 0;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_10s));
        hashMap.put("value",10);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_15s));
        hashMap1.put("value",15);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_30s));
        hashMap2.put("value",30);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.security_1m));
        hashMap3.put("value",60);
        listData.add(hashMap3);
    }

    private void initDataSBZQ() {
        // Index 1 is preset. The values are 15*60, 30*60 and 60*60, that is 900, 1800 and 3600,
        // and an incoming value must equal one of these to match.
        if(value ==0){
            item = 1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_15m));
        hashMap.put("value",15*60);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_30m));
        hashMap1.put("value",30*60);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_1h));
        hashMap2.put("value",60*60);
        listData.add(hashMap2);
    }

    private void initDataAfTime() {
        // Forced to -1, so no row is preset. An incoming value outside 0, 30, 60 and 120 falls
        // through to the custom box.
        item = -1;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_now));
        hashMap.put("value",0);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_30s));
        hashMap1.put("value",30);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_60s));
        hashMap2.put("value",60);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.security_120s));
        hashMap3.put("value",120);
        listData.add(hashMap3);
    }

    private void initDataAfMode() {
        // Forced to -1, so only an exact match on 0, 1 or 2 selects a row. Save sends the chosen
        // number to requestSetAlertStatus.
        item = -1;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.security_24H));
        hashMap.put("value",0);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_out));
        hashMap1.put("value",1);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_night));
        hashMap2.put("value",2);
        listData.add(hashMap2);
    }

    private void initDataZDH_SQ() {
        // Both rows share the string value "01" and differ only by keytype, so save returns
        // "01:21" or "01:20". No row is preset here.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.alram_hint_dcqy));
        hashMap.put("value","01");
        hashMap.put("keytype","21");
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.alram_hint_lsbj));
        hashMap1.put("value","01");
        hashMap1.put("keytype","20");
        listData.add(hashMap1);
    }

    private void initDataZDH_WS() {
        // A single string row; save returns "01:20".
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.alram_hint_mqxl));
        hashMap.put("value","01");
        hashMap.put("keytype","20");
        listData.add(hashMap);
    }

    private void initDataZDH_YG() {
        // Every row starts with isSelect false, and only codes from selectStr turn it on during
        // the matching loop.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.alram_hint_fcbj));
        hashMap.put("value","01");
        hashMap.put("keytype","22");
        hashMap.put("isSelect",false);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.alram_hint_dcqy));
        hashMap1.put("value","01");
        hashMap1.put("keytype","21");
        hashMap1.put("isSelect",false);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.alram_hint_hzbj));
        hashMap2.put("value","01");
        hashMap2.put("keytype","20");
        hashMap2.put("isSelect",false);
        listData.add(hashMap2);
    }

    private void initDataZDH_JQ() {
        // Index 1, the 80 row, is preset. ZDH_JQ is not one of the kinds scaled by 1000, so an
        // incoming value must already be "80", not "0.08", to match.
        if(value ==0){
            item = 1;
        }
        // The labels are wrapped in these two strings, while the stored value stays the bare
        // number.
        String des = getString(R.string.exceed);
        String end = getString(R.string.trigger);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",des+getString(R.string.security_0_06)+end);
        hashMap.put("value",60);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",des+getString(R.string.security_0_08)+end);
        hashMap1.put("value",80);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",des+getString(R.string.security_0_1)+end);
        hashMap2.put("value",100);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",des+getString(R.string.security_0_15)+end);
        hashMap3.put("value",150);
        listData.add(hashMap3);
    }

    /**
     * Same keytypes as the smoke list (22, 21, 20); only the third row's label differs.
     */
    private void initDataZDH_HY() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.alram_hint_fcbj));
        hashMap.put("value","01");
        hashMap.put("keytype","22");
        hashMap.put("isSelect",false);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.alram_hint_dcqy));
        hashMap1.put("value","01");
        hashMap1.put("keytype","21");
        hashMap1.put("isSelect",false);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.alram_hint_rqjb));
        hashMap2.put("value","01");
        hashMap2.put("keytype","20");
        hashMap2.put("isSelect",false);
        listData.add(hashMap2);
    }

    /**
     * Same keytype layout as the previous list, with its own label on the keytype-20 row.
     */
    private void initDataZDH_JJAN() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.alram_hint_fcbj));
        hashMap.put("value","01");
        hashMap.put("keytype","22");
        hashMap.put("isSelect",false);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.alram_hint_dcqy));
        hashMap1.put("value","01");
        hashMap1.put("keytype","21");
        hashMap1.put("isSelect",false);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.alram_hint_jjqz));
        hashMap2.put("value","01");
        hashMap2.put("keytype","20");
        hashMap2.put("isSelect",false);
        listData.add(hashMap2);
    }

    private void initDataZDH_SD() {
    }

    private void initDataZDH_WD() {
    }

    private void initDataZDH_MJ() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.alram_hint_fcbj));
        hashMap.put("value","01");
        hashMap.put("keytype","22");
        hashMap.put("isSelect",false);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.alram_hint_dcqy));
        hashMap1.put("value","01");
        hashMap1.put("keytype","21");
        hashMap1.put("isSelect",false);
        listData.add(hashMap1);
        // The last two rows share keytype "20" and differ only by value, so save returns "01:20"
        // or "00:20". A selectStr entry of "20" marks both rows.
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.alram_hint_mcdk));
        hashMap2.put("value","01");
        hashMap2.put("keytype","20");
        hashMap2.put("isSelect",false);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.alram_hint_mcgb));
        hashMap3.put("value","00");
        hashMap3.put("keytype","20");
        hashMap3.put("isSelect",false);
        listData.add(hashMap3);
    }

    private void initDataZDH_PM25() {
        // Index 1, the 55 row, is preset when no value was passed.
        if(value ==0){
            item = 1;
        }
        String des = getString(R.string.exceed);
        String end = getString(R.string.trigger);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",des+getString(R.string.security_35)+end);
        hashMap.put("value",35);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",des+getString(R.string.security_55)+end);
        hashMap1.put("value",55);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",des+getString(R.string.security_75)+end);
        hashMap2.put("value",75);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",des+getString(R.string.security_115)+end);
        hashMap3.put("value",115);
        listData.add(hashMap3);
    }

    private void initDataZDH_VOC() {
        // Index 2, the row holding 2, is preset. Values here run from 0 to 5, unlike the alarm
        // list, which starts at 1.
        if(value ==0){
            item = 2;
        }
        String des = getString(R.string.exceed);
        String end = getString(R.string.trigger);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",des+getString(R.string.type1)+end);
        hashMap.put("value",0);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",des+getString(R.string.type2)+end);
        hashMap1.put("value",1);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",des+getString(R.string.type3)+end);
        hashMap2.put("value",2);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",des+getString(R.string.type4)+end);
        hashMap3.put("value",3);
        listData.add(hashMap3);
        HashMap<String, Object> hashMap4 = new HashMap<>();
        hashMap4.put("name",des+getString(R.string.type5)+end);
        hashMap4.put("value",4);
        listData.add(hashMap4);
        HashMap<String, Object> hashMap5 = new HashMap<>();
        hashMap5.put("name",des+getString(R.string.type6)+end);
        hashMap5.put("value",5);
        listData.add(hashMap5);
    }

    private void initDataZDH_CO2() {
        // Index 2, the 1200 row, is preset when no value was passed.
        if(value ==0){
            item = 2;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        String des = getString(R.string.exceed);
        String end = getString(R.string.trigger);
        hashMap.put("name",des+getString(R.string.security_800)+end);
        hashMap.put("value",800);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",des+getString(R.string.security_1000)+end);
        hashMap1.put("value",1000);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",des+getString(R.string.security_1200)+end);
        hashMap2.put("value",1200);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",des+getString(R.string.security_1500)+end);
        hashMap3.put("value",1500);
        listData.add(hashMap3);
    }


    private void initDataZDH_YCSJ() {
        // No preset. The rows hold 0, 15, 30, 60 and 300, and any other incoming value matches no
        // row.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.now));
        hashMap.put("value",0);
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.security_15s));
        hashMap1.put("value",15);
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.security_30s));
        hashMap2.put("value",30);
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.security_1m));
        hashMap3.put("value",60);
        listData.add(hashMap3);
        HashMap<String, Object> hashMap4 = new HashMap<>();
        hashMap4.put("name",getString(R.string.security_5m));
        hashMap4.put("value",300);
        listData.add(hashMap4);
    }

    private void initDataZDH_ZWS() {
        // These rows are matched by exact string equality on value, not by keytype. Save returns
        // the value with its keytype, for example "FFFF01:7".
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name",getString(R.string.auto_lock_msdk));
        hashMap.put("value","FFFFFF");
        hashMap.put("keytype","0");
        listData.add(hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("name",getString(R.string.auto_lock_ysdk));
        hashMap1.put("value","000000");
        hashMap1.put("keytype","7");
        listData.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("name",getString(R.string.auto_lock_mmks));
        hashMap2.put("value","FFFF01");
        hashMap2.put("keytype","7");
        listData.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("name",getString(R.string.auto_lock_skks));
        hashMap3.put("value","FFFF02");
        hashMap3.put("keytype","7");
        listData.add(hashMap3);
        HashMap<String, Object> hashMap4 = new HashMap<>();
        hashMap4.put("name",getString(R.string.auto_lock_zwks));
        hashMap4.put("value","FFFF03");
        hashMap4.put("keytype","7");
        listData.add(hashMap4);
        HashMap<String, Object> hashMap5 = new HashMap<>();
        hashMap5.put("name",getString(R.string.auto_lock_sjks));
        hashMap5.put("value","FFFF08");
        hashMap5.put("keytype","7");
        listData.add(hashMap5);
    }
}
