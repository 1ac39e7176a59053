/*
 * A dialog-styled activity that lets the user pick a city, either from the current location or
 * from a province and city list, and returns the choice to its caller through setResult with code
 * 12173 and a "data" string extra. onCreate binds the views, subscribes to event bus location
 * messages, asks for fine location permission if it is missing, starts the location helper and
 * loads the province list from a bundled "area" JSON file into listPros, which the list adapter
 * shares. Location results arrive in onEventMainThread, which rewrites nowCity and the header
 * text. Both ways of choosing build the returned string the same way: province and city joined by
 * a space, unless the two names are equal.
 */
package com.smarthome.mili.mihome.family.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BEL_CitySelect;
import com.smarthome.mili.mihome.family.bean.MessageLocation;
import com.smarthome.mili.mihome.family.bean.Provinces;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.JsonUtils;
import com.smarthome.mili.mihome.publics.utils.LocationUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市选择弹窗
 */
public class DialogCitySelect extends Activity {
    private String TAG = "DialogCitySelect--";
    protected Resources mRes;
    private Context mContext;
    private Activity mActivity;
    private List<String> perStrList = new ArrayList<>();
    /**
     * The adapter holds this same list, so getJsonData must fill it before the adapter is created.
     * Each entry is one province with its ordered city names.
     */
    private List<Provinces> listPros = new ArrayList<>();

    @BindView(R.id.tv_city_select_now)
    TextView tvCitySelectNow;
    @BindView(R.id.elv_city_select_list)
    ExpandableListView elvCitySelectList;
    @BindView(R.id.tv_city_select_close)
    TextView tvCitySelectClose;

    // 使用高德地图用到的
    private String nowCity = "";
    private Adapter_BEL_CitySelect adapt = null;

    /**
     * Filled only when a location message with code 618 arrives; otherwise these keep their empty
     * defaults.
     */
    private String lon = "";
    private String lat = "";
    private String proName = "";
    private String cityName = "";
    private String areaName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //给窗口设置内容
        setContentView(R.layout.dialog_city_select);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width and is
        // only as tall as its content. This must come after setContentView.
        this.getWindow().setLayout(-1, -2);
        ButterKnife.bind(this);
        // The guard stops a second register call from throwing when this instance is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // mContext must be set before isHavePermiss and initData, because both use it.
        mContext = this;
        mActivity = this;
        mRes = getResources();
        isHavePermiss();
        initData();
        initViewData();
        initOnclick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void initData() {
        // The header shows the "locating" text until a location message replaces it.
        nowCity = getString(R.string.locationDoing);
        // Started after event bus registration, so its result message can reach onEventMainThread.
        LocationUtils.initGaoDemap(mContext);
        String now = getString(R.string.now_city);
        tvCitySelectNow.setText(now + nowCity);
        getJsonData();
        adapt = new Adapter_BEL_CitySelect(mContext, listPros);
        elvCitySelectList.setAdapter(adapt);
    }

    private void initOnclick() {
        tvCitySelectClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        tvCitySelectNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Ignores the tap while nowCity is empty or still holds the locating or failure
                // text, so only a resolved place is ever returned.
                if (StringUtils.isNoString(nowCity) || nowCity.contains(getString(R.string.location_fail)) || nowCity.contains(getString(R.string.locationDoing)))
                    return;
                Intent intent = new Intent();
                intent.putExtra("data", nowCity);
                setResult(12173, intent);
                finish();
            }
        });

        elvCitySelectList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                String pro = listPros.get(groupPosition).getProvince();
                String txt = listPros.get(groupPosition).getCities().get(childPosition);
                Intent intent = new Intent();
                // When the province and city names match, only one is sent. For example, province
                // "A" with city "A" returns "A", while province "A" with city "B" returns "A B".
                if (pro.equals(txt)) {
                    intent.putExtra("data", txt);
                } else {
                    intent.putExtra("data", pro + " " + txt);
                }
                LogUtils.d("选中的位置", "txt=" + txt + "==groupPosition==" + groupPosition + "==childPosition==" + childPosition);
                setResult(12173, intent);
                finish();
                // finish has already been requested, so the return value only tells the list that
                // the click was not consumed.
                return false;
            }
        });
    }

    private void initViewData() {
    }

    //权限判断
    private void isHavePermiss() {
        // Runtime permission checks apply only from API 23; on older versions nothing is requested
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            int i = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION);
            // 权限是否已经 授权 GRANTED---授权  DINIED---拒绝
            if (i != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，就去提示用户请求
                DialogUtils.showNormalDialog(mContext, getString(R.string.login_toast_7), getString(R.string.permiss_hint_DW_dev),
                        getString(R.string.ml_cancel), getString(R.string.dialog_sure),
                        (View.OnClickListener) v -> {
                            DialogUtils.dismissNormalDialog();
                        }, (View.OnClickListener) v -> {
                            // 527 为定位权限的请求码
                            ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 527);
                            DialogUtils.dismissNormalDialog();
                        }
                );
            }
        }
    }

    /**
     * 读取省市的json数据
     */

    private void getJsonData() {
        // Empties the shared list in place, so the adapter's reference stays valid on a reload.
        listPros.removeAll(listPros);
        String JsonStr = JsonUtils.getJsonStrFromFile("area", mContext);
        try {
            // Expects an object with a "provinces" array, where each item holds a "province"
            // string and a "cities" string array.
            JSONObject object = new JSONObject(JsonStr);
            JSONArray arrayPros = object.getJSONArray("provinces");
            for (int i = 0; i < arrayPros.length(); i++) {
                Provinces pro = new Provinces();
                JSONObject oPros = arrayPros.getJSONObject(i);
                pro.setProvince(oPros.getString("province"));
                List<String> arrayCities = new ArrayList<>();
                JSONArray cities = oPros.getJSONArray("cities");
                for (int j = 0; j < cities.length(); j++) {
                    // This local variable shadows the cityName field, so the field is not touched
                    // while parsing.
                    String cityName = cities.getString(j);
                    arrayCities.add(cityName);
                }
                pro.setCities(arrayCities);
                // A province is added only after all its cities have parsed. On a JSONException
                // the list keeps the provinces completed before the error, and the error is only
                // printed.
                listPros.add(pro);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is tracked in matching onResume and onPause calls.
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    /**
     * EventBus接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageLocation types) {
        LogUtils.d(TAG + "定位回调", "code=" + types.getCode());
        // Only code 618 counts as a location fix. Any other code puts the header back to the
        // locating text, which also blocks the header tap.
        if (types.getCode() == 618) {
            lon = "" + types.getLon();
            lat = "" + types.getLat();
            proName = types.getPro();
            cityName = types.getCity();
            areaName = types.getDis();
            // Uses the same rule as the list click, so equal province and city names give just the
            // city name.
            if (proName.equals(cityName)) {
                nowCity = cityName;
            } else {
                nowCity = proName + " " + cityName;
            }
        } else {
            nowCity = getString(R.string.locationDoing);
        }
        String now = getString(R.string.now_city);
        tvCitySelectNow.setText(now + nowCity);
    }
}
