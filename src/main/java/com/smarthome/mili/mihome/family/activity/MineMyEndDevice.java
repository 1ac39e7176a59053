/*
 * Lists the endpoint devices stored locally for the family id passed in the fId extra, and opens a
 * control screen for a tapped item. initData reloads rows from the database on every onResume and
 * turns each into a string map. initRecyViewData then shows either the list or the no-device view
 * and pushes the maps to the adapter. The item click handler uses the adapter created in
 * initRecyViewData, so initData must have run before initOnClick; the handler picks the target
 * screen by the stored type.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity_CZ;
import com.pritatec.smartapp.home.envir.activity.HomeControlMenuActivity_HJ;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_MineMyDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineMyEndDevice extends BaseActivity {
    @BindView(R.id.iv_my_device_backs)
    ImageView ivMyDeviceBacks;
    @BindView(R.id.tv_my_device_title)
    TextView tvMyDeviceTitle;
    @BindView(R.id.rv_mine_myDevicr)
    RecyclerView rvMineMyDevicr;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;


    private Adapter_BQA_MineMyDevice recEndAdapter;
    /**
     * Rows as read from the database; replaced on every reload.
     */
    List<ObjEndpoint> listDataFromDao = new ArrayList<>();
    /**
     * One map per row, keyed name, id from getDevid, deviceId from getFid, type from getDevtype as
     * text, and modelid, always empty; the adapter and click handler both read this list.
     */
    List<HashMap<String, String>> listData = new ArrayList<>();

    /**
     * Overwritten in initView by the fId extra, which is null if the intent has none.
     */
    private String fId = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_mine_my_device);
        loadView();
        fId = getIntent().getStringExtra("fId");
    }

    @Override
    protected void initData() {
        listDataFromDao.clear();
        // listData is cleared in place rather than replaced, so the adapter keeps pointing at the
        // same list object that is refilled below.
        listData.clear();
        // Rows whose fid column equals fId.
        listDataFromDao = SQLiteHelpers.getEndpointList(mContext, "fid", fId);
        for (int i = 0; i < listDataFromDao.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", listDataFromDao.get(i).getName());
            map.put("id", listDataFromDao.get(i).getDevid());
            map.put("deviceId", listDataFromDao.get(i).getFid());
            map.put("type", listDataFromDao.get(i).getDevtype() + "");
            map.put("modelid", "");
            listData.add(map);
        }
        initRecyViewData();
    }

    @Override
    protected void initViewData() {
        tvMyDeviceTitle.setText(getString(R.string.myEndPointDevice));
    }

    @Override
    protected void initOnClick() {
        ivMyDeviceBacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineMyEndDevice.this.finish();
            }
        });
        recEndAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_automation_content) {
                    // The type was stored as text, so it is parsed back here. For example, type 84
                    // falls in the 81 to 87 range and opens HomeControlMenuActivity_HJ, while 80
                    // or 88 go to HomeControlMenuActivity.
                    int dType = Integer.parseInt(listData.get(position).get("type"));
                    // 类型31使用插座控制界面
                    if (dType == 31) {
                        Intent intent = new Intent(MineMyEndDevice.this, HomeControlMenuActivity_CZ.class);
                        // All three screens receive the same extras: deviceId carries the row's
                        // fid and endpointId its devid.
                        intent.putExtra("deviceId", listData.get(position).get("deviceId"));
                        intent.putExtra("endpointId", listData.get(position).get("id"));
                        startActivity(intent);
                    } else if (dType >= 81 && dType <= 87) {
                        //环境检测设备显示详情界面
                        Intent intent = new Intent(MineMyEndDevice.this, HomeControlMenuActivity_HJ.class);
                        intent.putExtra("deviceId", listData.get(position).get("deviceId"));
                        intent.putExtra("endpointId", listData.get(position).get("id"));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MineMyEndDevice.this, HomeControlMenuActivity.class);
                        intent.putExtra("deviceId", listData.get(position).get("deviceId"));
                        intent.putExtra("endpointId", listData.get(position).get("id"));
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /*****************************************列表中数据的解析、显示************************************/
    private void initRecyViewData() {
        // An empty list shows the no-device view and hides the list; otherwise the reverse.
        if (listData == null || listData.size() == 0) {
            llNoDeviceView.setVisibility(View.VISIBLE);
            rvMineMyDevicr.setVisibility(View.GONE);
        } else {
            llNoDeviceView.setVisibility(View.GONE);
            rvMineMyDevicr.setVisibility(View.VISIBLE);
        }
        // The adapter and layout manager are created on the first load only; later loads just hand
        // the adapter the refreshed list.
        if (null != recEndAdapter) {
            recEndAdapter.setNewData(listData);
        } else {
            rvMineMyDevicr.setLayoutManager(new LinearLayoutManager(this));
            recEndAdapter = new Adapter_BQA_MineMyDevice(listData, "end");
            rvMineMyDevicr.setAdapter(recEndAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list in step with the database after returning from
        // a control screen.
        initData();
    }
}
