/*
 * Shows the timer tasks of one socket endpoint as a list and lets the user add, edit, enable or
 * disable, and delete them. initData reads endpointId and deviceId from the intent, takes the
 * cached SocketStatus for the endpoint or an empty one, asks for a fresh device status and
 * attaches the adapter to listData. Timer tasks reach the list through getDataFromValue, which
 * rebuilds listData and idList together. It is fed from the cached status in initViewData, from
 * the status query callback and from subscribed events. Add and edit open
 * HomeSocketControlTimerSetting for a result, and a matching result only sends another status
 * query, whose answer then refreshes the list.
 */
package com.pritatec.smartapp.home.elec.activity;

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
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.thing.entities.SocketTimerArgs;
import com.pritatec.milink.thing.helper.SocketStatus;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_SocketTimer;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 空间型台 插座 定时
 */
public class HomeSocketControlTimer extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryUserDeviceStatus {
    @BindView(R.id.iv_socket_timer_back)
    ImageView ivSocketTimerBack;

    @BindView(R.id.ll_socket_timer_noData)
    LinearLayout llSocketTimerNoData;
    @BindView(R.id.iv_socket_timer_add)
    ImageView ivSocketTimerAdd;
    @BindView(R.id.tv_socket_timer_add)
    TextView tvSocketTimerAdd;

    @BindView(R.id.ll_socket_timer_haveData)
    LinearLayout llSocketTimerHaveData;
    @BindView(R.id.rv_socket_timer)
    RecyclerView rvSocketTimer;

    /**
     * Tracks whether listData holds rows; it is passed to initDataView to pick which panel is
     * visible.
     */
    private boolean haveData = false;
    /**
     * Static, so the last edited row position is shared by all instances of this activity.
     */
    private static int clickItem = -1;

    private Adapter_BQA_SocketTimer adapter = null;
    private String endpointId = "";
    private String deviceId = "";
    private SocketStatus mSocket;
    /**
     * Ids of the listed timers, kept in step with listData: rebuilt in getDataFromValue and
     * trimmed on delete; MyHelp.getTimeId reads it to choose the id for a new timer.
     */
    private ArrayList<Integer> idList = new ArrayList<>();
    /**
     * One map per timer with keys isEnabled, isTurnOn, timer, id and endpointId; the adapter is
     * built over this same list, so changes appear after notifyDataSetChanged.
     */
    ArrayList<HashMap<String, Object>> listData = new ArrayList<>();
    List<SocketTimerArgs> timerTasks;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_home_socket_timer);
        loadView();

        // Registered here so that onQueryUserDeviceStatus receives the answers to the status
        // queries sent from initData and onActivityResult.
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserDeviceStatus(this);
    }

    @Override
    protected void initData() {
        endpointId = getIntent().getStringExtra("endpointId");
        deviceId = getIntent().getStringExtra("deviceId");

        // Uses the status already held for this endpoint so the list can be filled before the
        // query below is answered; a new empty SocketStatus keeps mSocket non-null for the later
        // setStatus calls.
        mSocket = MyApplication.mapSocket.get(endpointId);
        if (mSocket == null) {
            mSocket = new SocketStatus();
        }

        // The answer is handled in onQueryUserDeviceStatus.
        MiLinkSuperApi.requestQueryUserDeviceStatus(deviceId);

        //定时
        rvSocketTimer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter_BQA_SocketTimer(listData);
        rvSocketTimer.setAdapter(adapter);

    }

    @Override
    protected void initViewData() {
        // Depends on mSocket from initData, so initData must run first; a null or empty task list
        // only leaves haveData false.
        timerTasks = mSocket.getTimerTasks();

        /*******************定时数据*******************/
        if (timerTasks == null || timerTasks.size() == 0) {
            haveData = false;
        } else {
            getDataFromValue(timerTasks);
        }
    }


    @Override
    protected void initOnClick() {
        ivSocketTimerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /*******************定时点击事件*******************/
        ivSocketTimerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the list at 20 timers: with 20 rows, 20 >= 20 shows the max20 toast and no
                // setting screen opens.
                if (listData.size() >= 20) {
                    showToastB(R.string.max20);
                } else {
                    Intent intent = new Intent(HomeSocketControlTimer.this, HomeSocketControlTimerSetting.class);
                    intent.putExtra("endpointId", endpointId);        //通过endpointId更新
                    // A new timer gets an id that MyHelp.getTimeId picks from the ids currently
                    // listed; the empty time and isTurnOn true are the defaults sent to the
                    // setting screen.
                    intent.putExtra("id", MyHelp.getTimeId(idList));
                    intent.putExtra("time", "");
                    intent.putExtra("isTurnOn", true);
                    LogUtils.d(TAG + "添加定时", "idList=" + String.valueOf(idList) + "--------" + MyHelp.getTimeId(idList));
                    // Request code 918 marks an add, and onActivityResult checks for it.
                    startActivityForResult(intent, 918);
                }
            }
        });
        // The text and the icon share the same add behaviour, so a change to one handler must be
        // copied to the other.
        tvSocketTimerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listData.size() >= 20) {
                    showToastB(R.string.max20);
                } else {
                    Intent intent = new Intent(HomeSocketControlTimer.this, HomeSocketControlTimerSetting.class);
                    intent.putExtra("endpointId", endpointId);        //通过endpointId更新
                    intent.putExtra("id", MyHelp.getTimeId(idList));
                    intent.putExtra("time", "");
                    intent.putExtra("isTurnOn", true);
                    LogUtils.d(TAG + "添加定时", "idList=" + String.valueOf(idList) + "--------" + MyHelp.getTimeId(idList));
                    startActivityForResult(intent, 918);
                }
            }
        });

        /*******************定时列表点击事件*******************/
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stays -1 for clicks on other child views; the MiLinkSuperApi calls below set it,
                // and a return of 0 is treated as success.
                int sRest = -1;
                if (view.getId() == R.id.item_socket_time_img) {      //点击图片 启用/禁用
                    // These casts rely on getDataFromValue having stored a Boolean, Boolean,
                    // String and Integer under these keys; a missing key makes the unboxing cast
                    // throw.
                    boolean isEnabled = (boolean) listData.get(position).get("isEnabled");
                    boolean isTurnOn = (boolean) listData.get(position).get("isTurnOn");
                    String timer = (String) listData.get(position).get("timer");
                    int id = (int) listData.get(position).get("id");

                    SocketTimerArgs params = new SocketTimerArgs();
                    params.setId(id);
                    params.setTimer(timer);
                    params.setTurnOn(isTurnOn);
                    // Sends the same timer with the enabled flag flipped: a row stored with
                    // isEnabled true is sent with false.
                    params.setEnabled(!isEnabled);
                    //请求设置定时
                    sRest = MiLinkSuperApi.requestSocketAddTimer(endpointId, params);
                    LogUtils.d(TAG + "定时启用/禁用", "sRest=" + sRest + "    isEnabled=" + params.isEnabled() + "    timer=" + params.getTimer() + "    isTurnOn=" + params.isTurnOn() + "    id=" + params.getId());
                    // Only a 0 return flips the local row to match what was sent; any other value
                    // leaves the row as it was and shows openFail.
                    if (sRest == 0) {           //设置成功
                        if (isEnabled) {        //禁用
                            listData.get(position).put("isEnabled", false);
                        } else {                //启用
                            listData.get(position).put("isEnabled", true);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToastB(R.string.openFail);
                    }
                } else if (view.getId() == R.id.item_socket_timer_delete) {   //点添加定时删除 图标
                    //请求删除定时
                    sRest = MiLinkSuperApi.requestSocketDelTimer(endpointId, (int) listData.get(position).get("id"));
                    LogUtils.d(TAG + "子空间点击删除参数", "endpointId=" + endpointId + "    id=" + listData.get(position).get("id"));
                    LogUtils.d(TAG + "子空间点击删除结果", "sRet=" + sRest);

                    if (sRest == 0) {
                        // The row leaves listData only after the delete call has returned 0.
                        HashMap<String, Object> removed = listData.remove(position);
                        // When the last row goes, idList is emptied and the no-data panel is
                        // shown.
                        if (listData.size() == 0) {
                            haveData = false;
                            idList.clear();
                            initDataView(haveData);
                        } else {
                            try {
                                // get returns Object, so remove(Object) is chosen and the id is
                                // removed by value, not by index: removing id 3 from [1, 3] leaves
                                // [1].
                                idList.remove(removed.get("id"));
                            } catch (Exception e) {
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToastB(R.string.deleFail);
                    }
                } else if (view.getId() == R.id.item_socket_timer_content) {  //点条目 修改定时
                    Intent intent = new Intent(HomeSocketControlTimer.this, HomeSocketControlTimerSetting.class);
                    intent.putExtra("endpointId", endpointId);
                    // Passing the row's existing id, time and isTurnOn lets the setting screen
                    // edit that timer rather than create a new one.
                    intent.putExtra("id", (int) listData.get(position).get("id"));
                    intent.putExtra("time", (String) listData.get(position).get("timer"));
                    intent.putExtra("isTurnOn", (boolean) listData.get(position).get("isTurnOn"));
                    LogUtils.d(TAG + "修改点击", "endpointId=" + endpointId + "   id=" + listData.get(position).get("id") + "     timer=" + listData.get(position).get("timer") + "    isTurnOn=" + listData.get(position).get("isTurnOn"));
                    clickItem = position;
                    // 9184 marks an edit, distinct from 918 for an add.
                    startActivityForResult(intent, 9184);
                }
            }
        });


    }

    /**
     * 判断 是否有数据 来显示 不同的页面
     */
    private void initDataView(boolean haveData) {
        // Exactly one of the two panels is visible at a time.
        if (haveData) {      //有数据
            llSocketTimerNoData.setVisibility(View.GONE);
            llSocketTimerHaveData.setVisibility(View.VISIBLE);
        } else {            //无数据
            llSocketTimerNoData.setVisibility(View.VISIBLE);
            llSocketTimerHaveData.setVisibility(View.GONE);
        }
    }

    /**
     * 获取 子空间数据
     */
    private void getDataFromValue(List<SocketTimerArgs> list) {
        LogUtils.d(TAG + "添加定时数据", "timerTasks=" + list);
        // For a null or empty list both lists are emptied and the no-data panel is shown.
        if (list == null || list.size() == 0) {       //无数据
            listData.clear();
            idList.clear();
            haveData = false;
            initDataView(haveData);
            adapter.notifyDataSetChanged();
        } else {                                    //有数据
            // Both lists are cleared before the loop, so a repeated status update replaces the
            // rows instead of appending duplicates.
            listData.clear();
            idList.clear();
            for (int i = 0; i < list.size(); i++) {
                HashMap<String, Object> map = new HashMap<>();
                boolean isEnabled = list.get(i).isEnabled();
                boolean isTurnOn = list.get(i).isTurnOn();
                String timer = list.get(i).getTimer();
                int id = list.get(i).getId();
                map.put("isEnabled", isEnabled);
                map.put("isTurnOn", isTurnOn);
                map.put("timer", timer);
                map.put("id", id);
                map.put("endpointId", endpointId);
                listData.add(map);
                idList.add(id);
            }
            haveData = true;
            initDataView(haveData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches only query the status again; the list is rebuilt when the answer reaches
        // onQueryUserDeviceStatus or the event handler. Any other result code, or null data,
        // changes nothing.
        if (requestCode == 918 && resultCode == 9183 && data != null) {   //添加定时
            //获取更新
            MiLinkSuperApi.requestQueryUserDeviceStatus(deviceId);
        } else if (requestCode == 9184 && resultCode == 9183 && data != null) {  //修改定时
            //获取更新
            MiLinkSuperApi.requestQueryUserDeviceStatus(deviceId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventSubscribe eventSubscribe) {
        // ThreadMode.MAIN delivers the event on the main thread, so updating views here is
        // allowed; the event's arg1 is taken as the new status, replacing the timer tasks read
        // from mSocket.
        super.onEventMainThread(eventSubscribe);
        LogUtils.d(TAG + "定时--订阅", "--arg1=" + eventSubscribe.getArg1());
        mSocket.setStatus(eventSubscribe.getArg1());
        timerTasks = mSocket.getTimerTasks();
        getDataFromValue(timerTasks);
    }

    @Override
    public void onQueryUserDeviceStatus(int code, StatusEntity entity) {
        LogUtils.d(TAG + "定时--请求回调", "--arg1=" + code + "--arg2.getValue=" + entity);
        // A non-zero code goes to getErrorMessage; a zero code with a null entity returns early
        // and leaves the current list.
        if (code == 0) {
            if (entity == null) {
                return;
            }
            mSocket.setStatus(entity.getValue());
            timerTasks = mSocket.getTimerTasks();

            getDataFromValue(timerTasks);
        } else {
            getErrorMessage(code);
        }
    }
}
