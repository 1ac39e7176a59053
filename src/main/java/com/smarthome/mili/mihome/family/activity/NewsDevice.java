/*
 * Shows a device message screen: a horizontal row of event-type tabs loaded from the server, above
 * one vertical list that switches between an event adapter (adapterBjsj) and a visitor-file
 * adapter (adapterFkjl). initData builds the adapters and asks for the type list.
 * onQueryEventTypeList fills the tabs, appends a local "fkjl" tab at the end, and then requests
 * either the OSS file list or the user event list. The replies come back through the
 * HttpCallbackHelp callbacks registered in initView. Each reply rebuilds listBjsj or listFkjl as
 * rows grouped by day, then pushes them through the initData_* methods. For tab "3" with the Ezviz
 * SDK ready, the Ezviz alarm query runs first and its callback fires the user event query, so both
 * sources are merged in onQueryUserEventList; page, eventType and selectPosition are the shared
 * state that every request and callback reads.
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

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.EventDetailEntity;
import com.pritatec.milink.https.entity.EventEntity;
import com.pritatec.milink.https.entity.EventObjEntity;
import com.pritatec.milink.https.entity.EventOssFileListEntity;
import com.pritatec.milink.https.entity.EventOssObjectEntity;
import com.pritatec.milink.https.entity.EventTypeEntity;
import com.pritatec.milink.https.entity.EzvizAlarmEvent;
import com.pritatec.milink.https.entity.EzvizAlarmEventPage;
import com.pritatec.milink.https.entity.EzvizAlarmEventQueryMap;
import com.pritatec.smartapp.home.ezviz.activity.EzvizAlertMsgActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.LiuYanZpActivity;
import com.smarthome.mili.mihome.community.activity.LiuYingVideoPlayActivity;
import com.smarthome.mili.mihome.community.beam.EventOssFileListBeam;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;
import com.smarthome.mili.mihome.community.help.OssFileListHelp;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_NewsBjsj;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_NewsDeviceType;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_NewsFkjl;
import com.smarthome.mili.mihome.family.bean.ObjNewsBjsj;
import com.smarthome.mili.mihome.family.utils.EzvizSDKUtils;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Replies to every MiLinkSuperApi request made here arrive through the three callback interfaces
 * implemented below, not through return values.
 */
public class NewsDevice extends BaseActivity implements HttpCallbackHelp.HttpCallbackEventList, HttpCallbackHelp.HttpCallbackOssEventList, HttpCallbackHelp.HttpCallbackEzvizQueryAlarmEvent {

    @BindView(R.id.iv_new_device_back)
    ImageView ivNewDeviceBack;

    @BindView(R.id.tv_new_device_title)
    TextView tvNewDeviceTitle;

    /**
     * Holds the event-type tabs; initData_EventType gives it a horizontal layout manager.
     */
    @BindView(R.id.lv_new_device_left)
    RecyclerView lvNewDeviceLeft;

    /**
     * Shared by both list adapters; whichever setAdapter call ran last decides what the user sees.
     */
    @BindView(R.id.rv_news_device_list)
    RecyclerView rvNewsDeviceList;

    /**
     * Empty-state view, always toggled opposite to srlNewsDeviceRefresh: one is VISIBLE while the
     * other is GONE.
     */
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;

    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;

    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;

    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;

    @BindView(R.id.srl_news_device_refresh)
    SmartRefreshLayout srlNewsDeviceRefresh;

    /**
     * Tab entries; once loaded, the last entry is the locally added "fkjl" tab, which the refresh
     * listeners detect through selectPosition == size - 1.
     */
    private List<EventTypeEntity> listEventType = new ArrayList<>();
    /**
     * Flattened rows for adapterBjsj: one header row per day followed by that day's events. The
     * adapter is built on this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<ObjNewsBjsj> listBjsj = new ArrayList<>();
    /**
     * Alarms converted from the latest Ezviz page only; merged into tab "3" results and cleared
     * whenever another tab's events are set.
     */
    private List<EventDetailEntity> ezvizAlarmList = new ArrayList<>();
    /**
     * Day keys in first-seen order; because input is sorted newest first, the newest day comes
     * first.
     */
    private List<String> listFather = new ArrayList<>();
    /**
     * Day key to that day's events; listFather decides the order in which these groups are
     * emitted.
     */
    private HashMap<String, ArrayList<EventDetailEntity>> listChild = new HashMap<>();
    /**
     * listFkjl is what adapterFkjl shows, while imgList holds only the snapshot rows in display
     * order, for LiuYanZpActivity.
     */
    private List<EventOssFileListBeam.EventOssObjectBeam> listFkjl = new ArrayList<>();
    private List<EventOssFileListBeam.EventOssObjectBeam> imgList = new ArrayList<>();
    /**
     * Every OSS page received since the last reset; initOssEventData regroups the whole
     * accumulation on each new page.
     */
    private List<EventOssFileListEntity> ossEventList = new ArrayList<>();

    /**
     * Cleared when an Ezviz query fails or returns no data; onQueryUserEventList checks it before
     * showing Ezviz-only results.
     */
    private boolean mIsEzvizHasMoreData = true;

    private Adapter_BQA_NewsBjsj adapterBjsj = null;
    private Adapter_BQA_NewsDeviceType adaptType = null;
    private Adapter_BQA_NewsFkjl adapterFkjl = null;

    private String endpointId = "";
    public static final String IS_PUSH = "isPush";
    public static final int PUSH = 1;

    private String eventType = "";
    /**
     * Paging cursor, 1-based for event tabs and 0-based for the "fkjl" tab, where the offset sent
     * is page * limit.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Starts at 0 to match the first tab selected by default after the type list loads.
     */
    private int selectPosition = 0;
    /**
     * Accumulates tab "3" events across pages; setAlarmEventData clears it only when page is 1.
     */
    List<EventDetailEntity> allList = new ArrayList<>();
    /**
     * Working day key used by initOssEventData while grouping files.
     */
    private String time = "";
    /**
     * Last successful Ezviz reply; its page number is the cursor for the next Ezviz request.
     */
    private EzvizAlarmEventPage ezvizEventPage;

    /**
     * Registers this activity for callbacks before any request goes out. The Ezviz callback is
     * registered only when the SDK is initialised, which is the same condition requestEvent checks
     * before choosing the Ezviz path.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_new_device);

        loadView();
        HttpCallbackHelp.getInstance().registHttpCallbackEventList(NewsDevice.this);
        HttpCallbackHelp.getInstance().registHttpCallbackOssEventList(this);
        if (EzvizSDKUtils.isSDKInit()) {
            HttpCallbackHelp.getInstance().registHttpCallbackEzvizQueryAlarmEvent(this);
        }
    }

    /**
     * Creates the adapters before the first request. initOnClick attaches listeners to adaptType
     * and adapterFkjl, so those must already exist. Because initData_BjsjData runs last,
     * adapterBjsj is the one left on the list.
     */
    @Override
    protected void initData() {
        initData_EventType();
        initData_FkjlData();
        initData_BjsjData();

        // The dialog is dismissed in the callbacks, once the request chain this starts has
        // finished.
        showDoingDialog(getString(R.string.doingLoding));
        MiLinkSuperApi.requestQueryEventTypeList();
    }

    /**
     * The first call creates the adapter and installs it; later calls only hand the refilled
     * listFkjl back to it.
     */
    private void initData_FkjlData() {
        LogUtils.d(TAG + "--加载数据--访客记录", "listFkjl==" + listFkjl.size() + "==adapterFkjl=" + adapterFkjl);
        if (adapterFkjl == null) {
            adapterFkjl = new Adapter_BQA_NewsFkjl(listFkjl);
            rvNewsDeviceList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvNewsDeviceList.setAdapter(adapterFkjl);
        } else {
            adapterFkjl.setNewData(listFkjl);
        }
    }

    /**
     * The first call creates the adapter and its click handler; later calls only push the
     * refreshed listBjsj.
     */
    private void initData_BjsjData() {

        LogUtils.d(TAG + "--加载数据--报警事件", "listBjsj==" + listBjsj.size() + "==adapterBjsj=" + adapterBjsj);
        if (adapterBjsj == null) {
            adapterBjsj = new Adapter_BQA_NewsBjsj(listBjsj);
            rvNewsDeviceList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvNewsDeviceList.setAdapter(adapterBjsj);
            adapterBjsj.setOnItemChildClickListener((adapter, view, position) -> {
                // The position indexes listBjsj directly, so header rows and event rows share one
                // index space.
                ObjNewsBjsj objNewsBjsj = listBjsj.get(position);
                EventDetailEntity alarmEventDetail = objNewsBjsj.getObjEven();
                // Type 4103 is what setEzvizAlarmData stamps on converted alarms, so only those
                // rows open the alarm detail screen.
                if(alarmEventDetail.getEventtype()==4103){
                        Intent intentDevice = new Intent(getApplicationContext(), EzvizAlertMsgActivity.class);
                        intentDevice.putExtra("deviceName", alarmEventDetail.getDou_name());
                        intentDevice.putExtra("deviceSerial", alarmEventDetail.getDou_id());
                        intentDevice.putExtra("picUrl", alarmEventDetail.getKey());
                        // Ezviz rows store their time as a stamp string, so it is formatted back
                        // to a readable date for the detail screen.
                        intentDevice.putExtra("alartTime", TimeUtils.stampToDateStr(alarmEventDetail.getTime()));
                        startActivity(intentDevice);
                }
            });
        } else {
            adapterBjsj.setNewData(listBjsj);
        }
    }

    /**
     * Creates the tab adapter once with a horizontal layout; later calls refresh it with the
     * current listEventType.
     */
    private void initData_EventType() {
        if (adaptType == null) {
            adaptType = new Adapter_BQA_NewsDeviceType(listEventType);
            lvNewDeviceLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            lvNewDeviceLeft.setAdapter(adaptType);
        } else {
            adaptType.setNewData(listEventType);
        }
    }

    @Override
    protected void initViewData() {
        tvNoDeviceHint.setText(R.string.nowNoDevice);
        tvNewDeviceTitle.setText(getString(R.string.newsDevice));

        srlNewsDeviceRefresh.setRefreshHeader(new ClassicsHeader(this));
        srlNewsDeviceRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Lets load-more fire even when a short first page does not fill the screen, so further
        // pages can still be fetched.
        srlNewsDeviceRefresh.setEnableLoadmoreWhenContentNotFull(true);


    }

    /**
     * Wires back navigation, pull-to-refresh, load-more, tab switching and visitor-row clicks;
     * every request path branches on whether the last ("fkjl") tab is selected.
     */
    @Override
    protected void initOnClick() {
        ivNewDeviceBack.setOnClickListener(v -> finish());

        srlNewsDeviceRefresh.setOnRefreshListener(refreshLayout -> {
            LogUtils.d("上下拉", "刷新");
            // Refresh on the "fkjl" tab restarts at page 0 and clears all accumulated OSS data,
            // because initOssEventData regroups ossEventList from scratch.
            if (selectPosition == listEventType.size() - 1) {
                page = 0;
                imgList.clear();
                ezvizAlarmList.clear();
                ossEventList.clear();
                showDoingDialog(getString(R.string.doingLoding));
                // The arguments are offset and count: page 0 gives offset 0, and page 2 gives 2 *
                // 20 = 40.
                MiLinkSuperApi.requestQueryOssEventFileList(0, page * limit, limit, "devices");
                LogUtils.d(TAG + "--请求--访客记录", "page=" + page + "eventType=" + eventType);
            } else {
                // Event tabs restart at page 1, which makes setBjsjData and setAlarmEventData drop
                // earlier pages.
                page = 1;
                showDoingDialog(getString(R.string.doingLoding));
                requestEvent(true);
            }
        });

        srlNewsDeviceRefresh.setOnLoadmoreListener(refreshLayout -> {
            LogUtils.d("上下拉", "加载更多" + "page=" + page);
            // The page is advanced before the request; the reply handlers step it back when
            // nothing new arrives (for example 1 → 2, then back to 1 on an empty reply).
            page++;
            if (selectPosition == listEventType.size() - 1) {
                showDoingDialog(getString(R.string.doingLoding));

                MiLinkSuperApi.requestQueryOssEventFileList(0, page * limit, limit, "devices");
                LogUtils.d(TAG + "--请求--访客记录", "page=" + page + "eventType=" + eventType);
            } else {
                showDoingDialog(getString(R.string.doingLoding));

                requestEvent(false);
            }
        });

        // Tab click: reselecting the current tab does nothing. Otherwise the empty view is shown
        // at once and hidden again only when data arrives.
        adaptType.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_item_new_device_type) {
                if (position == selectPosition) {
                    return;
                }
                showDoingDialog(getString(R.string.doingLoding));
                adaptType.setSelectItem(position);
                eventType = listEventType.get(position).getEvent_type();
                selectPosition = position;
                // Stops any refresh or load-more animation still running for the previous tab.
                srlNewsDeviceRefresh.finishRefresh();
                srlNewsDeviceRefresh.finishLoadmore();
                llNoDeviceView.setVisibility(View.VISIBLE);
                srlNewsDeviceRefresh.setVisibility(View.GONE);
                // The "czrz" tab issues no request and only shows the empty view.
                if (eventType.equals("czrz")) {
                    llNoDeviceView.setVisibility(View.VISIBLE);
                    srlNewsDeviceRefresh.setVisibility(View.GONE);
                    LogUtils.d(TAG + "--请求--操作日志", "page=" + page + "eventType=" + eventType);
                    dismissDoingDialog();
                } else if (eventType.equals("fkjl")) {
                    // Resets the visitor paging to offset 0 and clears the previous accumulation
                    // before asking for the first page.
                    page = 0;
                    rvNewsDeviceList.setAdapter(adapterFkjl);
                    ezvizAlarmList.clear();
                    imgList.clear();
                    ossEventList.clear();
                    MiLinkSuperApi.requestQueryOssEventFileList(0, page * limit, limit, "devices");
                    LogUtils.d(TAG + "--请求--访客记录", "page=" + page + "eventType=" + eventType);
                } else {
                    // Any other tab restarts at page 1 on adapterBjsj. requestEvent sends nothing
                    // for types other than "3" and "20".
                    page = 1;
                    rvNewsDeviceList.setAdapter(adapterBjsj);
                    requestEvent(true);
                }
            }
        });
        // Visitor row click: snapshot rows open the photo viewer, message rows open the video
        // player, and type 4103 opens the alarm detail screen.
        adapterFkjl.setOnItemChildClickListener((adapter, view, position) -> {
            LogUtils.d("访客记录条目点击", view.getId() + "*******+" + position);
            if (view.getId() == R.id.ll_news_fkjl) {
                EventOssFileListBeam.EventOssObjectBeam newEventOssObject = listFkjl.get(position);
                if (OssFileListHelp.isZhuaPai(newEventOssObject.getEventType())) {
                    // imgList holds these same row objects in display order, so pos is the row's
                    // place among snapshots rather than its position in listFkjl.
                    int pos = imgList.indexOf(newEventOssObject);
                    LiuYanZpActivity.startLiuYanZpActivity(mActivity, imgList, pos);
                } else if (OssFileListHelp.isLiuYing(newEventOssObject.getEventType())) {
                    LiuYingVideoPlayActivity.startLiuYingVideo(mActivity, newEventOssObject);
                }else if(newEventOssObject.getEventType()==4103){
                    Intent intentDevice = new Intent(getApplicationContext(), EzvizAlertMsgActivity.class);
                    intentDevice.putExtra("deviceName", newEventOssObject.getDeviceName());
                    intentDevice.putExtra("deviceSerial", newEventOssObject.getDevice_id());
                    intentDevice.putExtra("picUrl", newEventOssObject.getKey());
                    // Passes the Etime string as it is; unlike the event-list handler, no stamp
                    // conversion is done.
                    intentDevice.putExtra("alartTime", newEventOssObject.getEtime());
                    startActivity(intentDevice);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapterBjsj is the only adapter given a teardown call here.
        if (adapterBjsj != null) {
            adapterBjsj.onDestory();
        }
    }

    private void setBjsjData(List<EventDetailEntity> list) {
        // Rebuilds listBjsj for the event tab. On page 1 the day maps are cleared; later pages
        // keep them, so new events join existing day groups. For example, page 1 covering days A
        // and B plus page 2 covering days B and C yields headers A, B and C, with B holding events
        // from both pages.
        llNoDeviceView.setVisibility(View.GONE);
        srlNewsDeviceRefresh.setVisibility(View.VISIBLE);
        listBjsj.clear();
        if (page == 1) {
            listFather.clear();
            listChild.clear();
            srlNewsDeviceRefresh.finishRefresh();
        } else {
            srlNewsDeviceRefresh.finishLoadmore();
        }
        // Adds the current Ezviz alarms into the caller's list itself for tab "3"; for other tabs
        // the stale Ezviz alarms are discarded.
        if (eventType.equals("3")) {
            list.addAll(ezvizAlarmList);
        } else {
            ezvizAlarmList.clear();
        }

        if (list == null) {
            return;
        }
        // Newest first: the comparator returns 1 when o1 is earlier, so later stamps move forward.
        Collections.sort(list, new Comparator<EventDetailEntity>() {
            @Override
            public int compare(EventDetailEntity o1, EventDetailEntity o2) {
                return TimeUtils.stampToDate(o2.getTime()).compareTo(TimeUtils.stampToDate(o1.getTime()));
            }
        });
        // Groups by the day string from stampToDateStr_YMD; a new day adds a key to listFather in
        // the order first seen.
        for (EventDetailEntity obj : list) {
            String day = TimeUtils.stampToDateStr_YMD(obj.getTime());
            if (listChild.containsKey(day)) {
                listChild.get(day).add(obj);
            } else {
                ArrayList<EventDetailEntity> dayEvents = new ArrayList<>();
                dayEvents.add(obj);
                listChild.put(day, dayEvents);
                listFather.add(day);
            }
        }
        // Flattens the groups into rows: a header row carrying the day, then one row per event of
        // that day.
        for (int i = 0; i < listFather.size(); i++) {
            String strFg = listFather.get(i);
            listBjsj.add(new ObjNewsBjsj(true, strFg));

            if (listChild.get(strFg) != null) {
                for (int j = 0; j < listChild.get(strFg).size(); j++) {
                    EventDetailEntity obj = listChild.get(strFg).get(j);
                    listBjsj.add(new ObjNewsBjsj(obj, 1));
                }
            }
        }
    }

    /**
     * 设置摄像头告警列表信息
     * @param list 设备event
     */
    private void setAlarmEventData(List<EventDetailEntity> list) {
        // Unlike setBjsjData, this always regroups from scratch over allList, which holds every
        // tab "3" page received so far. The current Ezviz alarms are added on each call, so a null
        // list (used when the server has no events) shows the Ezviz rows alone.
        llNoDeviceView.setVisibility(View.GONE);
        srlNewsDeviceRefresh.setVisibility(View.VISIBLE);
        listFather.clear();
        listChild.clear();
        // Page 1 means refresh or first load, so earlier accumulated pages are dropped.
        if (page == 1) {
            srlNewsDeviceRefresh.finishRefresh();
            allList.clear();
        } else {
            srlNewsDeviceRefresh.finishLoadmore();
        }
        if (eventType.equals("3")) {
            allList.addAll(ezvizAlarmList);
        } else {
            ezvizAlarmList.clear();
        }
        if (list != null && list.size() > 0) {
            allList.addAll(list);
        }

        // With nothing accumulated, it returns before listBjsj is cleared, so the rows already on
        // screen stay.
        if (allList == null || allList.size() == 0) {
            return;
        }
        Collections.sort(allList, new Comparator<EventDetailEntity>() {
            @Override
            public int compare(EventDetailEntity o1, EventDetailEntity o2) {
                return TimeUtils.stampToDate(o2.getTime()).compareTo(TimeUtils.stampToDate(o1.getTime()));
            }
        });
        for (EventDetailEntity obj : allList) {
            String day = TimeUtils.stampToDateStr_YMD(obj.getTime());
            if (listChild.containsKey(day)) {
                listChild.get(day).add(obj);
            } else {
                ArrayList<EventDetailEntity> dayEvents = new ArrayList<>();
                dayEvents.add(obj);
                listChild.put(day, dayEvents);
                listFather.add(day);
            }
        }

        // listBjsj is cleared only after grouping succeeds; adapterBjsj holds this same list and
        // is refreshed by initData_BjsjData.
        listBjsj.clear();
        for (int i = 0; i < listFather.size(); i++) {
            String strFg = listFather.get(i);
            listBjsj.add(new ObjNewsBjsj(true, strFg));
            if (listChild.get(strFg) != null) {
                for (int j = 0; j < listChild.get(strFg).size(); j++) {
                    EventDetailEntity obj = listChild.get(strFg).get(j);
                    listBjsj.add(new ObjNewsBjsj(obj, 1));
                }
            }
        }
    }
    private void requestEvent(boolean isRefresh) {
        // Only types "3" and "20" send a request. For "3" with the SDK ready, the Ezviz query goes
        // first and onEzvizQueryAlarmEvent then sends the user event query with the same page.
        if (eventType.equals("3")) {
            //拉取事件
            if (EzvizSDKUtils.isSDKInit()) {
                requestEzvizAlarmEvent(isRefresh);
            } else {
                // Argument order is type, then limit, then page; endpointId stays empty in the
                // shown code.
                MiLinkSuperApi.requestQueryUserEventList(eventType, "", endpointId, "", "", limit, page);
                LogUtils.d(TAG + "--请求--告警事件", "page=" + page + "eventType=" + eventType);
            }
        } else if (eventType.equals("20")) {
            MiLinkSuperApi.requestQueryUserEventList(eventType, "", endpointId, "", "", limit, page);
            LogUtils.d(TAG + "--请求--开门记录", "page=" + page + "eventType=" + eventType);
        }
    }

    /**
     * 拉取摄像头消息列表
     * @param isRefresh 是否刷新
     */
    private void requestEzvizAlarmEvent(boolean isRefresh){
        //拉取事件
        if(isRefresh){
            // The Ezviz paging cursor lives inside ezvizEventPage. Refresh sets it to 1 and
            // load-more advances it, for example from page 3 to 4. Before any reply arrives it is
            // null and page 1 is requested.
            if(ezvizEventPage!=null) {
                ezvizEventPage.getPage().setPage(1);
            }
        }else{
            if (ezvizEventPage != null) {
                int lastPage = ezvizEventPage.getPage().getPage();
                ezvizEventPage.getPage().setPage(lastPage + 1);
            }
        }
        EzvizAlarmEventQueryMap map = new EzvizAlarmEventQueryMap();
        if (ezvizEventPage == null) {
            map.setPageStart(1);
        } else {
            map.setPageStart(ezvizEventPage.getPage().getPage());
        }
        map.setPageSize(limit);
        // Reset on every request; onEzvizQueryAlarmEvent clears it again on failure or empty data.
        mIsEzvizHasMoreData = true;
        MiLinkSuperApi.requestEzvizQueryAlarmEvent(map);
        LogUtils.d(TAG + "--请求--萤石设备消息列表", "page=" + map.getPageStart());

    }

    @Override
    public void onQueryEventTypeList(int code, List<EventTypeEntity> eventTypes) {
        // The local visitor tab is built up front because both the success path and the empty path
        // append it.
        EventTypeEntity eventTypeEntity = new EventTypeEntity();
        eventTypeEntity.setEvent_name(getResources().getString(R.string.visitorsRecord));
        eventTypeEntity.setEvent_type("fkjl");

        LogUtils.d(TAG + "消息类型回调", "arg1==" + code + "==arg2==" + eventTypes);
        // A code of 0 is success; any other code hides the empty view and closes the dialog
        // without filling any tab.
        if (code == 0) {
            if (eventTypes != null && eventTypes.size() > 0) {
                listEventType.clear();
                // Removes type "21" entries in place; the i-- re-checks the element that shifts
                // into index i. For example, [3, 21, 20] removes index 1, then i returns to 0 and
                // advances to "20".
                for (int i = 0; i < eventTypes.size(); i++) {
                    EventTypeEntity obj = eventTypes.get(i);
                    if (obj.getEvent_type().equals("21")) {
                        eventTypes.remove(i);
                        i--;
                    }
                }
                listEventType.addAll(eventTypes);

                // Appended last so it is always at listEventType.size() - 1, which the refresh and
                // load-more listeners compare against.
                listEventType.add(eventTypeEntity);//访客记录

                initData_EventType();
                // When opened with IS_PUSH equal to PUSH, the screen starts on the visitor tab
                // instead of the first tab.
                if (getIntent().getIntExtra(IS_PUSH, 0) == PUSH) {
                    for (int i = 0; i < listEventType.size(); i++) {
                        if (listEventType.get(i).getEvent_type().equals("fkjl")) {
                            //显示访客记录
                            adaptType.setSelectItem(i);
                            eventType = listEventType.get(i).getEvent_type();
                            selectPosition = i;
                            llNoDeviceView.setVisibility(View.VISIBLE);
                            srlNewsDeviceRefresh.setVisibility(View.GONE);

                            // The visitor list is 0-based, so this asks for offset 0.
                            page = 0;
                            rvNewsDeviceList.setAdapter(adapterFkjl);
                            MiLinkSuperApi.requestQueryOssEventFileList(0, page * limit, limit, "devices");
                            LogUtils.d(TAG + "--请求--访客记录", "page=" + page + "eventType=" + eventType);
                        }
                    }
                } else {
                    // The default start is tab 0, which matches selectPosition's initial value of
                    // 0.
                    eventType = listEventType.get(0).getEvent_type();
                    rvNewsDeviceList.setAdapter(adapterBjsj);
                    requestEvent(true);
                }
            } else {
                LogUtils.d(TAG + "--请求--访客记录", "page=" + page + "eventType=" + eventType);
                //消息类型为空，显示访客记录
                listEventType.add(eventTypeEntity);
                page = 0;
                rvNewsDeviceList.setAdapter(adapterFkjl);
                MiLinkSuperApi.requestQueryOssEventFileList(0, page * limit, limit, "devices");
            }
        } else {
            llNoDeviceView.setVisibility(View.INVISIBLE);
            dismissDoingDialog();
        }
    }

    @Override
    public void onQueryUserEventList(int code, EventObjEntity eventObj) {
        LogUtils.d(TAG + "--回调--报警事件", "arg1==" + code + "==arg2==" + eventObj);
        if (code == 0) {
            List<EventDetailEntity> items = eventObj.getItems();
            if (items == null || page > eventObj.getLast_page() || items.size() == 0) {
                if (page == 1) {
                    // For tab "3", Ezviz alarms can still fill the list when the server returns
                    // nothing, so the empty view appears only when those are missing too.
                    if (EzvizSDKUtils.isSDKInit()&&eventType.equals("3")) {
                        //初始化了萤石设备sdk，且当前显示报警消息  ezvizAlarmList 里面是已经转化的萤石报警
                        if (mIsEzvizHasMoreData && ezvizAlarmList.size()>0) {
                            setAlarmEventData(null);
                            initData_BjsjData();
                        }else {
                            llNoDeviceView.setVisibility(View.VISIBLE);
                            srlNewsDeviceRefresh.setVisibility(View.GONE);
                        }
                    }else {
                        llNoDeviceView.setVisibility(View.VISIBLE);
                        srlNewsDeviceRefresh.setVisibility(View.GONE);
                    }
                } else {
                    if (EzvizSDKUtils.isSDKInit()&&eventType.equals("3")) {
                        //初始化了萤石设备sdk，且当前显示报警消息  ezvizAlarmList 里面是已经转化的萤石报警
                        if (mIsEzvizHasMoreData && ezvizAlarmList.size()>0) {
                            setAlarmEventData(null);
                            initData_BjsjData();
                        }else {
                            showToastB(R.string.noMoreData);
                        }
                    }else {
                        showToastB(R.string.noMoreData);
                    }
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again.
                    page--;
                }
                srlNewsDeviceRefresh.finishLoadmore();
                dismissDoingDialog();
                return;
            }
            // Tab "3" merges pages with Ezviz alarms through allList, while tab "20" groups
            // through setBjsjData; other tab values leave the list untouched.
            if (eventType.equals("3")) {
                //告警事件
                setAlarmEventData(items);
                initData_BjsjData();
            } else if (eventType.equals("20")) {
                //开门记录
                setBjsjData(items);
                initData_BjsjData();
            }

        } else {
            srlNewsDeviceRefresh.finishRefresh();
            srlNewsDeviceRefresh.finishLoadmore();
            if (page > 1) {
                page--;
            }
        }
        dismissDoingDialog();
    }

    @Override
    public void onQueryEventList(int arg1, List<EventEntity> arg2) {
    }

    @Override
    public void onEzvizQueryAlarmEvent(int code,EzvizAlarmEventPage ezvizEventPage) {
        if (code == 0) {
            this.ezvizEventPage = ezvizEventPage;
            setEzvizAlarmData(ezvizEventPage);
                //最后一页，不要再给他刷出来，防止刷不停
            if (ezvizEventPage.getData()==null || ezvizEventPage.getData().size()==0){
                mIsEzvizHasMoreData = false;
                if (ezvizEventPage.getPage() != null) {
                    int lastPage = ezvizEventPage.getPage().getPage();
                    this.ezvizEventPage.getPage().setPage(lastPage - 1);
                }
            }
        }else {
            mIsEzvizHasMoreData = false;
        }
        MiLinkSuperApi.requestQueryUserEventList(eventType, "", endpointId, "", "", limit, page);
        LogUtils.d(TAG + "--请求--告警事件", "page=" + page + "eventType=" + eventType);

    }
    @Override
    public void onQueryOssEventFileList(int code, List<EventOssFileListEntity> ossFileLists) {
        dismissDoingDialog();
        LogUtils.d(TAG + "--回调--访客记录", "arg1==" + code + "==arg2==" + ossFileLists);
        srlNewsDeviceRefresh.finishRefresh();
        srlNewsDeviceRefresh.finishLoadmore();
        if (code == 0) {
            if (ossFileLists != null) {
                setFkjlData(ossFileLists);
                initData_FkjlData();
            }
        }
        // An empty overall list shows the empty view. A reply with no objects for an existing list
        // is treated as the end: page steps back and the toast is shown.
        if (listFkjl.size() == 0) {
            llNoDeviceView.setVisibility(View.VISIBLE);
            srlNewsDeviceRefresh.setVisibility(View.GONE);
        } else if (ossFileLists == null || ossFileLists.get(0).getOssobjects() == null || ossFileLists.get(0).getOssobjects().size() == 0) {
            showToastB(R.string.noMoreData);
            page--;
            srlNewsDeviceRefresh.finishLoadmore();
        }
    }

    private void setFkjlData(List<EventOssFileListEntity> list) {
        // Returns early, keeping the current rows, when the first entity has no objects and there
        // are no Ezviz page rows. Otherwise the page is appended to ossEventList and listFkjl is
        // rebuilt from everything received so far.
        llNoDeviceView.setVisibility(View.GONE);
        srlNewsDeviceRefresh.setVisibility(View.VISIBLE);
        if (page == 0) {
            srlNewsDeviceRefresh.finishRefresh();
        } else {
            srlNewsDeviceRefresh.finishLoadmore();
        }

            if (ezvizEventPage != null && ezvizEventPage.getData().size() != 0) {
            } else {
                if (list.get(0).getOssobjects().isEmpty()) {
                    return;
                }
            }
        // imgList is cleared too, because initOssEventData refills it as a side effect while
        // building rows.
        listFkjl.clear();
        imgList.clear();
        ossEventList.addAll(list);
        listFkjl.addAll(initOssEventData(ossEventList));
    }


    private List<EventOssFileListBeam.EventOssObjectBeam> initOssEventData(List<EventOssFileListEntity> ossEventList) {
        // Flattens every file across all pages, then groups consecutive files by the "yyyy-MM-dd"
        // part of Etime into EventOssFileListBeam groups. The groups are sorted newest first and
        // turned back into rows, snapshots before messages within each day. A day that comes back
        // after a different day starts a separate group.
        List<EventOssFileListBeam.EventOssObjectBeam> list = new ArrayList<>();
        // the whole list is regrouped on every call, so the date grouping starts fresh
        time = "";

        List<EventOssObjectEntity> ossObjectEntityList = new ArrayList<>();
        for (EventOssFileListEntity entity : ossEventList) {
            ossObjectEntityList.addAll(entity.getOssobjects());
        }
        List<EventOssFileListBeam> ossFileListBeamList = new ArrayList<>();
        EventOssFileListBeam fileListBeam = new EventOssFileListBeam();
        for (int i = 0; i < ossObjectEntityList.size(); i++) {//按日期重新封装数据
            EventOssObjectEntity ossObjectEntity = ossObjectEntityList.get(i);
            // The first 10 characters are the date part of the "yyyy-MM-dd HH:mm:ss" format parsed
            // below. A new group starts only when this day differs from the previous file's day.
            if (time.equals(ossObjectEntity.getEtime().substring(0, 10))) {
                time = ossObjectEntity.getEtime().substring(0, 10);
            } else {
                time = ossObjectEntity.getEtime().substring(0, 10);
                fileListBeam = new EventOssFileListBeam();
                fileListBeam.setTime(ossObjectEntity.getEtime());
            }
            // Every key is prefixed with the domain name of the first entity only, whichever page
            // the file came from.
            EventOssFileListBeam.EventOssObjectBeam eventOssObjectBeam = new EventOssFileListBeam.EventOssObjectBeam(true,
                    ossObjectEntity.getDevice_id(),
                    ossEventList.get(0).getDomainName() + ossObjectEntity.getKey(),
                    ossObjectEntity.getSize(),
                    ossObjectEntity.getFileType(),
                    ossObjectEntity.getParamType(),
                    ossObjectEntity.getEventType(),
                    ossObjectEntity.getEtime(),
                    ossObjectEntity.getIsOverdue(),
                    ossObjectEntity.getIntercomType());

            // Device names are looked up per file in the local database; with no match, the name
            // is left unset.
            List<ObjCommunityUserServiceItemEntity> services = SQLiteHelpers.queryDevidSyn(mContext, ossObjectEntity.getDevice_id());
            if (!services.isEmpty()) {
                eventOssObjectBeam.setDeviceName(services.get(0).getName());
            }

            // Files that are neither snapshots nor messages join no sublist and so never become
            // rows.
            if (OssFileListHelp.isZhuaPai(eventOssObjectBeam.getEventType())) {
                fileListBeam.getOssobjectZpList().add(eventOssObjectBeam);
            } else if (OssFileListHelp.isLiuYing(eventOssObjectBeam.getEventType())) {
                fileListBeam.getOssobjectLyList().add(eventOssObjectBeam);
            }
            // The same group object is reused for consecutive files of one day; this check keeps
            // it from being added once per file.
            if (!ossFileListBeamList.contains(fileListBeam)) {
                ossFileListBeamList.add(fileListBeam);
            }
        }

        Collections.sort(ossFileListBeamList, (o1, o2) -> {
            // Groups are sorted by the full time of their first file. An unparsable time compares
            // as 0, and Collections.sort is stable, so such pairs keep their order.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                return -format.parse(o1.getTime()).compareTo(format.parse(o2.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });

        for (int i = 0; i < ossFileListBeamList.size(); ++i) {
            EventOssFileListBeam beam = ossFileListBeamList.get(i);
            for (int j = 0; j < beam.getOssobjectZpList().size(); ++j) {
                EventOssFileListBeam.EventOssObjectBeam objectBeam = beam.getOssobjectZpList().get(j);
                // Only the first snapshot of a day carries the date and the section title.
                if (j == 0) {
                    objectBeam.setTimeTitle(objectBeam.getEtime());
                    objectBeam.setTypeTitle(getString(R.string.photo_information));
                    objectBeam.setEventDesc(getString(R.string.photo_information));
                }
                list.add(objectBeam);
                // imgList receives only snapshot rows, in the same order they appear in the list.
                imgList.add(objectBeam);
            }
            for (int j = 0; j < beam.getOssobjectLyList().size(); ++j) {

                EventOssFileListBeam.EventOssObjectBeam objectBeam = beam.getOssobjectLyList().get(j);
                // If a day has no snapshots, every message row in it carries the date title;
                // otherwise the snapshot header already shows the date.
                if (beam.getOssobjectZpList().isEmpty()){
                    objectBeam.setTimeTitle(objectBeam.getEtime());
                }
                if (j == 0) {
                    objectBeam.setTypeTitle(getString(R.string.lyly_message));
                    objectBeam.setEventDesc(getString(R.string.lyly_message));
                }
                list.add(objectBeam);
            }
        }
        return list;
    }

    private void setEzvizAlarmData(EzvizAlarmEventPage ezvizAlarmEventPage) {
        // Holds only the newest Ezviz page, so each reply replaces the previous alarms rather than
        // adding to them.
        ezvizAlarmList.clear();
        if (ezvizAlarmEventPage.getData() == null) {
            return;
        }
        long timeNow = TimeUtils.getNowStamp();
        for (int i = 0; i < ezvizAlarmEventPage.getData().size(); i++) {
            EzvizAlarmEvent ezvizAlarmEvent = ezvizAlarmEventPage.getData().get(i);
            String stamp = "";
            try {
                stamp = TimeUtils.dateToStamp(ezvizAlarmEvent.getAlarmTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //萤石云的设备消息只保留一周的
            long time = timeNow - Integer.parseInt(stamp);
            // Keeps alarms younger than 7 * 24 * 60 * 60 = 604800, treating both stamps as
            // seconds. For example, 3 days old gives 259200 and is kept, while 8 days old gives
            // 691200 and is dropped.
            if (time < 7 * 24 * 60 * 60) {
                EventDetailEntity eventDetailEntity = new EventDetailEntity();
                eventDetailEntity.setTime(stamp);
                eventDetailEntity.setKey(ezvizAlarmEvent.getAlarmPicUrl());
                eventDetailEntity.setContent("您的设备:" + ezvizAlarmEvent.getAlarmName()
                        + "，在" + ezvizAlarmEvent.getAlarmTime() + "发生了" + ezvizAlarmEvent.getDesc()
                        + "。\n查看详情:" + ezvizAlarmEvent.getAlarmPicUrl());
                // 4103 is the marker the click handlers check to open the alarm detail screen.
                eventDetailEntity.setEventtype(4103);
                eventDetailEntity.setDou_name(ezvizAlarmEvent.getAlarmName());
                eventDetailEntity.setDou_id(ezvizAlarmEvent.getDeviceSerial());
                if (!ezvizAlarmList.contains(eventDetailEntity)) {
                    ezvizAlarmList.add(eventDetailEntity);
                }
            }

        }

    }

    private void sortForFkjlList() {
        // Sorts listFkjl newest first, then sets headers. A row gets the date and type titles when
        // it starts a new day or its event type differs from the row before it; otherwise both
        // titles are blanked. For example, two same-day rows of one type give the second row empty
        // titles.
        Collections.sort(listFkjl, (o1, o2) -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                return -format.parse(o1.getEtime()).compareTo(format.parse(o2.getEtime()));
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        for (int i = 0; i < listFkjl.size(); i++) {
            EventOssFileListBeam.EventOssObjectBeam ossObjectBeam = listFkjl.get(i);
            if (i == 0) {
                ossObjectBeam.setTimeTitle(ossObjectBeam.getEtime().substring(0, 10));
                ossObjectBeam.setTypeTitle(ossObjectBeam.getEventDesc());
            }
            if (i > 0) {
                String strTime = ossObjectBeam.getEtime().substring(0, 10);

                if (strTime.equals(listFkjl.get(i - 1).getEtime().substring(0, 10))) {
                    if (ossObjectBeam.getEventType() != listFkjl.get(i - 1).getEventType()) {
                        ossObjectBeam.setTimeTitle(ossObjectBeam.getEtime().substring(0, 10));
                        ossObjectBeam.setTypeTitle(ossObjectBeam.getEventDesc());
                    } else {
                        ossObjectBeam.setTimeTitle("");
                        ossObjectBeam.setTypeTitle("");
                    }
                } else {
                    //新的一天开始，新增一个头，设时间
                    ossObjectBeam.setTimeTitle(ossObjectBeam.getEtime().substring(0, 10));
                    ossObjectBeam.setTypeTitle(ossObjectBeam.getEventDesc());
                }
            }
        }
    }
}
