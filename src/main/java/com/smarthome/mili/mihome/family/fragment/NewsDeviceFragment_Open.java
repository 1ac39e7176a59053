/*
 * Lists a user's event records from MiLink as day groups in an expandable list, with
 * pull-to-refresh and paging. initView registers this fragment through HttpCallbackHelp's
 * registHttpCallbackEventList_open and sends the first request right away, so initData has nothing
 * to do. Responses arrive in onQueryUserEventList. Non-empty pages are sorted and grouped by
 * setData into the two collections the adapter shares, and initData_TypeData then redraws the
 * list. The page counter is changed by both listeners and read by the callback, so a response is
 * always read as the last page asked for.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.EventDetailEntity;
import com.pritatec.milink.https.entity.EventEntity;
import com.pritatec.milink.https.entity.EventObjEntity;
import com.pritatec.milink.https.entity.EventTypeEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BEL_NewsDevice;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 推送新闻列表
 */
public class NewsDeviceFragment_Open extends BaseFragment implements HttpCallbackHelp.HttpCallbackEventList {


    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.elv_new_device_list)
    ExpandableListView elvNewDeviceList;
    @BindView(R.id.srl_news_device_refreshs)
    SmartRefreshLayout srlNewsDeviceRefresh;

    /**
     * Endpoint filter for every request; it is never assigned here and stays empty.
     */
    private String endpointId = "";
    /**
     * One-based page last requested; load-more raises it, and an empty answer lowers it again.
     */
    private int page = 1;
    private int limit = 50;
    private Adapter_BEL_NewsDevice adaptData = null;
    /**
     * Events grouped by the day string from TimeUtils.stampToDateStr_YMD; shared by reference with
     * the adapter, so it is emptied and refilled, never reassigned.
     */
    private HashMap<String, ArrayList<EventDetailEntity>> listChild = new HashMap<>();
    /**
     * Day keys in the order the groups appear; each one is unique and has its events in listChild.
     */
    private List<String> listFather = new ArrayList<>();
    private String eventType = "";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_news_device;
    }

    /**
     * 初始化view控件
     */
    @Override
    protected void initView() {
        tvNoDeviceHint.setText(R.string.noHaveNews);
        srlNewsDeviceRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        srlNewsDeviceRefresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        // The adapter keeps references to listFather and listChild, so setData's changes show
        // after notifyDataSetChanged. The request that follows in initView uses eventType as it is
        // at that moment, so a type set later by netData applies only from the next refresh or
        // load-more.
        adaptData = new Adapter_BEL_NewsDevice(mContext, listFather, listChild);
        elvNewDeviceList.setAdapter(adaptData);
        //注册MiLink网络请求回调
        HttpCallbackHelp.getInstance().registHttpCallbackEventList_open(this);
        //请求数据
        MiLinkSuperApi.requestQueryUserEventList(eventType, "", endpointId, "", "", limit, page);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        elvNewDeviceList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming the group tap keeps groups from being collapsed by the user.
                return true;
            }
        });
        srlNewsDeviceRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtils.d("上下拉", "刷新");
                // Refreshing resets to page 1 so the arriving data replaces the whole list.
                page = 1;
                showDoingDialog(getString(R.string.doingLoding), true);
                MiLinkSuperApi.requestQueryUserEventList(eventType, "", endpointId, "", "", limit, page);//请求接口，获取数据
            }
        });
        //上拉加载
        srlNewsDeviceRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                LogUtils.d("上下拉", "加载更多page=" + page);
                // Incremented before the request is sent; if the answer is empty or beyond
                // last_page, the callback decrements it so the same page is tried on the next
                // pull.
                page = page + 1;
                showDoingDialog(getString(R.string.doingLoding), true);
                MiLinkSuperApi.requestQueryUserEventList(eventType, "", endpointId, "", "", limit, page);//请求接口，获取数据
            }
        });

    }

    //设置事件类型
    public void netData(String eventType) {
        this.eventType = eventType;
    }

    /**
     * 排序
     *
     * @param list
     */
    private void setData(List<EventDetailEntity> list) {
        // Reaching here means there is data, so the empty-state view is hidden and the list is
        // shown.
        llNoDeviceView.setVisibility(View.GONE);
        srlNewsDeviceRefresh.setVisibility(View.VISIBLE);
        // Page 1 rebuilds the groups from scratch and closes the refresh header; other pages keep
        // what is there and close the load-more footer.
        if (page == 1) {
            listFather.clear();
            listChild.clear();
            srlNewsDeviceRefresh.finishRefresh();
        } else {
            srlNewsDeviceRefresh.finishLoadmore();
        }
        if (list == null) {
            return;
        }
        // Sorts the page newest first by returning 1 when the first event is earlier than the
        // second.
        Collections.sort(list, new Comparator<EventDetailEntity>() {
            @Override
            public int compare(EventDetailEntity entityOne, EventDetailEntity entityTwo) {
                return TimeUtils.stampToDate(entityTwo.getTime()).compareTo(TimeUtils.stampToDate(entityOne.getTime()));
            }
        });
        // Adds each event to its day's group, creating the group and its key on first sight. After
        // the sort, new groups from one page run from the latest day back, and events for a day
        // already shown by an earlier page join that existing group.
        for (EventDetailEntity eventDetailEntity : list) {
            String date = TimeUtils.stampToDateStr_YMD(eventDetailEntity.getTime());
            if (listChild.containsKey(date)) {
                listChild.get(date).add(eventDetailEntity);
            } else {
                ArrayList<EventDetailEntity> childList = new ArrayList<>();
                childList.add(eventDetailEntity);
                listChild.put(date, childList);
                listFather.add(date);
            }

        }
        // Opens every group, old and new, without animation.
        for (int i = 0; i < listFather.size(); i++) {
            elvNewDeviceList.expandGroup(i, false);
        }
    }

    ;

    /**
     * @Description：刷新数据
     */
    private void initData_TypeData() {
        // Creates the adapter only when there is none; otherwise the collections it shares have
        // already changed and only a redraw is needed.
        if (adaptData == null) {
            adaptData = new Adapter_BEL_NewsDevice(mContext, listFather, listChild);
            elvNewDeviceList.setAdapter(adaptData);
        } else {
            adaptData.notifyDataSetChanged();
        }
    }

    @Override
    public void onQueryEventTypeList(int arg1, List<EventTypeEntity> arg2) {
        dismissDoingDialog();
    }

    @Override
    public void onQueryEventList(int arg1, List<EventEntity> arg2) {
        dismissDoingDialog();
    }

    @Override
    public void onQueryUserEventList(int state, EventObjEntity eventObj) {
        LogUtils.d("设备消息回调", "arg1==" + state + "==arg2==" + eventObj);
        dismissDoingDialog();
        // The refresh header is closed on every response, before the null check, so a null result
        // does not leave it spinning.
        if (srlNewsDeviceRefresh != null) {
            srlNewsDeviceRefresh.finishRefresh();
        }
        if (eventObj != null) {
            List<EventDetailEntity> itemsBean = eventObj.getItems();
            // Data is accepted only when the page has items and page does not exceed last_page;
            // with last_page 2, a request for page 3 goes to the else branch.
            if (itemsBean != null && page <= eventObj.getLast_page() && itemsBean.size() != 0) {
                setData(itemsBean);
                initData_TypeData();
            } else {
                // Page 1 with nothing shows the empty-state view; a later empty page shows a toast
                // and rolls page back to the last page that had data.
                if (page == 1) {
                    llNoDeviceView.setVisibility(View.VISIBLE);
                    srlNewsDeviceRefresh.setVisibility(View.GONE);
                } else {
                    ToastUtils.showHintInContentlong(mContext, getString(R.string.noMoreData));//没有更多数据
                    page = page - 1;
                }
                // Closes both header and footer since setData, which normally closes them, is
                // skipped here.
                srlNewsDeviceRefresh.finishLoadmore();
                srlNewsDeviceRefresh.finishRefresh();
            }
        } else if (page > 1) {
            page = page - 1;
            if (srlNewsDeviceRefresh != null) {
                srlNewsDeviceRefresh.finishLoadmore();
            }
        }
    }

}
