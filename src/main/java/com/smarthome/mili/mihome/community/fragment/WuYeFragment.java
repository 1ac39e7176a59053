/*
 * Shows a community home page in a WebView under a pull-down header, with a title that names the
 * current community. The owner passes the community list and the selected community through
 * setCommunityData. initData, or setCommunityData when isCache is true, then runs initRoomMap,
 * which sets the title and loads the page if a community is set. initView fills the header with
 * three shortcut items, and EventBus messages show or hide the adapter's news point. Tapping the
 * title with two or more communities opens a chooser whose choice is posted over EventBus rather
 * than applied here.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.WebOpenActivity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityListEntity;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_HeadRecyView;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForWebView;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.view.MyWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WuYeFragment extends BaseFragment {
    @BindView(R.id.tv_room_roomName)
    TextView tvRoomRoomName;
    @BindView(R.id.tv_room_edit)
    TextView tvRoomEdit;
    @BindView(R.id.iv_room_news)
    ImageView ivRoomNews;
    @BindView(R.id.iv_room_news_point)
    ImageView ivRoomNewsPoint;
    @BindView(R.id.rl_room_news)
    RelativeLayout rlRoomNews;
    @BindView(R.id.iv_room_add)
    ImageView ivRoomAdd;
    @BindView(R.id.extend_header)
    ExtendListHeader extendHeader;
    @BindView(R.id.parent)
    PullExtendLayoutForWebView parent;
    @BindView(R.id.webview)
    MyWebView webView;
    /**
     * Selected community; when it is null the title shows the default string and no page is
     * loaded.
     */
    private ObjCommunityListEntity objCommunityListEntity;
    private Adapter_BQA_HeadRecyView adaptHead;
    /**
     * Header items as name/img maps, rebuilt on each initHeadData call.
     */
    private ArrayList<HashMap<String, Object>> listHead = new ArrayList<>();
    /**
     * Community entries handed to the chooser dialog; only their count is checked here.
     */
    private List<HashMap<String, Object>> listRoomMap = new ArrayList<>();
    private RecyclerView listHeader;

    public WuYeFragment() {
    }

    /**
     * With isCache true the title and page refresh at once, which touches bound views, so that
     * path needs the view bound first; with false the data waits for initData.
     */
    public void setCommunityData(List<HashMap<String, Object>> listRoomMap, ObjCommunityListEntity objCommunityListEntity, boolean isCache) {
        this.listRoomMap = listRoomMap;
        this.objCommunityListEntity = objCommunityListEntity;
        if (isCache)
            initRoomMap();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_wu_ye;
    }

    @Override
    protected void initView() {
        initHeadData();
    }

    private void initHeadData() {
        // Clearing first stops a repeat call from appending duplicate items.
        listHead.clear();
        HashMap<String, Object> homeItem = new HashMap<>();
        homeItem.put("name", getString(R.string.main_home));
        homeItem.put("img", R.drawable.icon_no_device_myhome);
        HashMap<String, Object> communityItem = new HashMap<>();
        communityItem.put("name", getString(R.string.main_shequ));
        communityItem.put("img", R.drawable.icon_no_device_mycommunity);
        HashMap<String, Object> newsItem = new HashMap<>();
        newsItem.put("name", getString(R.string.noDevice_news));
        newsItem.put("img", R.drawable.icon_no_device_mynews);
        // Items are added as home, news, community, so positions 0, 1 and 2 map to those in the
        // click listener below.
        listHead.add(homeItem);
        listHead.add(newsItem);
        listHead.add(communityItem);
        adaptHead = new Adapter_BQA_HeadRecyView(listHead);
        listHeader = extendHeader.getRecyclerView();
        listHeader.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        listHeader.setAdapter(adaptHead);
        // Only taps on an item background are handled; the header closes first, then position 0
        // opens the family activity, position 1 opens the news list, and position 2 only closes
        // the header.
        adaptHead.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_home_head_bg:
                    parent.closeExtendHeadAndFooter();
                    if (position == 0) {
                        goToActivity(MainActivityFamily.class);
                    } else if (position == 1) {
                        // Code 532 is the same code the handler below uses to hide the news point,
                        // so if this fragment is registered the point clears as the news screen
                        // opens.
                        EventBus.getDefault().post(new EventMessage("", 532));
                        Intent intent2 = new Intent(mContext, NewsDevice.class);
                        // FLAG_ACTIVITY_NEW_TASK lets the activity start through mContext, which
                        // need not be an Activity.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent2);
                    }
                    break;
            }
        });

    }

    @Override
    protected void initData() {
        initRoomMap();
    }

    private void initRoomMap() {
        if (objCommunityListEntity == null) {
            tvRoomRoomName.setText(R.string.roomDefault);
        } else {
            tvRoomRoomName.setText(objCommunityListEntity.getCommunity_name());
            // The client is set before the load, so links on the first page are already routed
            // through it.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                    LogUtils.d("shouldOverrideUrlLoading_webview_url", url);
                    // Links containing "home" or "Home" stay in this WebView, other links
                    // containing "http" (https too) open in WebOpenActivity, and the rest return
                    // false so the WebView handles them itself; for example a link ending in
                    // "/Home/index" stays here. The match is case sensitive, which is why both
                    // spellings are checked.
                    if (url.contains("home")) {
                        view.loadUrl(url);//在当前页面加载新的url
                        return true;
                    } else if (url.contains("Home")) {
                        view.loadUrl(url);//在当前页面加载新的url
                        return true;
                    } else if (url.contains("http")) {
                        WebOpenActivity.open(mActivity, url);
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // The address carries the community id and the cached user name as query values.
            webView.loadUrlFor(mActivity, "http://portal.example/MLock/wojiayun_home_page?communityId=" + objCommunityListEntity.getCommunity_id() + "&phone=" +
                    UserCache.getUserName() + "&appid=111111");
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tv_room_roomName)
    public void onViewClicked() {
        // With fewer than two communities there is nothing to switch to, so the tap does nothing.
        if (listRoomMap.size() < 2)
            return;
        DialogUtils.showListDialog_Com(getActivity(), listRoomMap, tvRoomRoomName, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen position is posted with code 720 and the popup closes; the title and
                // page change only if a subscriber acts on that message.
                EventBus.getDefault().post(new EventMessage(position, 720));
                DialogUtils.dismissListPopu();
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage messageEvent) {
        // The base handler runs first; codes 530 and 532 then show or hide the news point on the
        // header adapter, and other codes are ignored here.
        super.onEventMainThread(messageEvent);
        switch (messageEvent.getCode()) {
            case 530:
                adaptHead.setPointShow(true);
                break;
            case 532:
                adaptHead.setPointShow(false);
                break;
        }
    }

    @Override
    protected void onInvisible() {

    }
}
