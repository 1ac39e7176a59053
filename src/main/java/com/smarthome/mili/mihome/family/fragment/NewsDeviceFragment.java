/*
 * Shows a user's event records from the MiLink API in an expandable list grouped by calendar day,
 * with pull-to-refresh and page-by-page loading. Requests go out through MiLinkSuperApi, and
 * results come back later through onQueryUserEventList, because initView registers this fragment
 * with HttpCallbackHelp. A non-empty page goes to setData, which sorts it and groups it into
 * listFather and listChild, and then initData_TypeData redraws the adapter. The page field is
 * shared by the refresh listener, the load-more listener and the callback, so each response is
 * judged against whatever page was last requested.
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
 * 新闻列表
 */
public class NewsDeviceFragment extends BaseFragment implements HttpCallbackHelp.HttpCallbackEventList {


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
     * Sent as the endpoint filter on every request; nothing here assigns it, so it stays empty.
     */
    private String endpointId = "";
    /**
     * One-based number of the page last requested; load-more raises it, and it goes back down by
     * one when that page comes back empty.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 50;
    private Adapter_BEL_NewsDevice adaptData = null;
    /**
     * Events for each day, keyed by the string from TimeUtils.stampToDateStr_YMD; the adapter
     * holds this same map, so it is cleared and refilled in place rather than replaced.
     */
    private HashMap<String, ArrayList<EventDetailEntity>> listChild = new HashMap<>();
    /**
     * Day keys in display order; each key appears once and always has a matching entry in
     * listChild.
     */
    private List<String> listFather = new ArrayList<>();
    private String eventType = "";
    private String Tag = "NewsDeviceFragment";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_news_device;
    }

    /**
     * 初始化view控件
     */
    @Override
    protected void initView() {
        tvNoDeviceHint.setText(R.string.noHaveNews);//没有消息提醒
        srlNewsDeviceRefresh.setRefreshHeader(new ClassicsHeader(mContext));//设置刷新头
        srlNewsDeviceRefresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));//设置加载更多底部
        // The adapter gets the two collections themselves, so later changes only need
        // notifyDataSetChanged; the callback registration that follows is what routes responses to
        // onQueryUserEventList.
        adaptData = new Adapter_BEL_NewsDevice(mContext, listFather, listChild);
        elvNewDeviceList.setAdapter(adaptData);
        //注册MiLink网络请求回调
        HttpCallbackHelp.getInstance().registHttpCallbackEventList(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Sends the first request using the current page and eventType; eventType is read only
        // when a request is built, so netData must run before this for a type filter to apply.
        MiLinkSuperApi.requestQueryUserEventList(eventType, "", endpointId, "", "", limit, page);//请求接口，获取数据
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        //列表点击
        elvNewDeviceList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the tap as handled, so a tap never collapses or expands a
                // group and groups stay open as setData left them.
                return true;
            }
        });
        //下拉监听
        srlNewsDeviceRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtils.d(Tag + "上下拉", "刷新");
                // A refresh restarts from page 1, which makes setData clear both collections when
                // the answer arrives.
                page = 1;
                showDoingDialog(getString(R.string.doingLoding), true);
                MiLinkSuperApi.requestQueryUserEventList(eventType, "", endpointId, "", "", limit, page);//请求接口，获取数据
            }
        });
        //上拉加载
        srlNewsDeviceRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                LogUtils.d(Tag + "上下拉", "加载更多page=" + page);
                // The page moves forward before the request; if that page is empty the callback
                // steps it back, so the next pull asks for the same page again.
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
        // Any page that reaches here hides the empty-state view and shows the list again.
        llNoDeviceView.setVisibility(View.GONE);
        srlNewsDeviceRefresh.setVisibility(View.VISIBLE);
        // Page 1 replaces the whole list and ends the refresh spinner; later pages add to it and
        // end the load-more spinner.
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
        // Orders events newest first: an event earlier than the other sorts after it.
        Collections.sort(list, new Comparator<EventDetailEntity>() {
            @Override
            public int compare(EventDetailEntity entityOne, EventDetailEntity entityTwo) {
                return TimeUtils.stampToDate(entityTwo.getTime()).compareTo(TimeUtils.stampToDate(entityOne.getTime()));
            }
        });


        // Starts a new day group the first time a date is seen, so groups from one page run from
        // the latest day back. A day already present from an earlier page gets the new events
        // added to its end, so a day that page 1 ends on and page 2 starts with stays a single
        // group.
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
        // Expands every group without animation, including groups added by earlier pages.
        for (int i = 0; i < listFather.size(); i++) {
            elvNewDeviceList.expandGroup(i, false);
        }
    }

    ;

    /**
     * @Description：刷新数据
     */
    private void initData_TypeData() {
        // Builds the adapter only if none exists; otherwise the shared collections are already up
        // to date and just need a redraw.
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
        LogUtils.d(Tag + "QueryUserEvent", "arg1==" + state + "==arg2==" + eventObj);
        dismissDoingDialog();
        if (eventObj != null) {
            List<EventDetailEntity> itemsBean = eventObj.getItems();
            // A page counts as data only if it has items and is not past last_page; with last_page
            // 3, a load-more for page 4 takes the else branch even if items come back.
            if (itemsBean != null && page <= eventObj.getLast_page() && itemsBean.size() != 0) {
                setData(itemsBean);
                initData_TypeData();
            } else {
                // An empty first page shows the empty-state view; an empty later page shows a
                // toast and undoes the increment made in onLoadmore.
                if (page == 1) {
                    llNoDeviceView.setVisibility(View.VISIBLE);
                    srlNewsDeviceRefresh.setVisibility(View.GONE);
                } else {
                    ToastUtils.showHintInContentlong(mContext, getString(R.string.noMoreData));//没有更多数据
                    page = page - 1;
                }
                // Both spinners are ended here because setData, which normally ends them, is not
                // called on this path.
                srlNewsDeviceRefresh.finishLoadmore();
                srlNewsDeviceRefresh.finishRefresh();
            }
        } else {
            if (page > 1) {
                page = page - 1;
            }
            srlNewsDeviceRefresh.finishLoadmore();
            srlNewsDeviceRefresh.finishRefresh();
        }
    }
}
