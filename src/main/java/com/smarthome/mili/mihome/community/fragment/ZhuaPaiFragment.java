/*
 * Shows a scrolling, pull-to-refresh list of device media events. Events are fetched 20 at a time
 * by offset and delivered asynchronously to onQueryOssEventFileList through the callback
 * registered in initData. Each reply is flattened by initOssData into per-day groups, with capture
 * items before recording items and day and type titles set on each group's first rows. The same
 * pass appends items to fileListList and imgListList, which the item click handler uses to map a
 * list position back to an item. Refresh resets the offset and its reply clears both lists, and
 * load-more advances the offset only after a full page and takes it back when the request fails.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.EventOssFileListEntity;
import com.pritatec.milink.https.entity.EventOssObjectEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.LiuYanZpActivity;
import com.smarthome.mili.mihome.community.activity.LiuYingVideoPlayActivity;
import com.smarthome.mili.mihome.community.adapter.MsgListAdapter;
import com.smarthome.mili.mihome.community.beam.EventOssFileListBeam;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;
import com.smarthome.mili.mihome.community.help.OssFileListHelp;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhuaPaiFragment extends BaseFragment implements HttpCallbackHelp.HttpCallbackOssEventList {

    private String TAG = "ZhuaPaiFragment--";

    @BindView(R.id.msg_list)
    ListView msgList;
    @BindView(R.id.list_refresh)
    SmartRefreshLayout listRefresh;


    private MsgListAdapter adapter;
    private List<EventOssFileListBeam.EventOssObjectBeam> mList = new ArrayList<>();
    /**
     * Offset of the next request, not a page number: 0, 20, 40 and so on. A value of 0 also tells
     * the callback to replace the adapter data rather than append to it.
     */
    private int page = 0;
    /**
     * Flattened items of the most recent reply only; its size decides whether load-more may fetch
     * another page.
     */
    private List<EventOssFileListBeam.EventOssObjectBeam> fileListBeamList = new ArrayList<>();
    /**
     * Every shown item across all loaded pages, in display order, so a clicked position indexes it
     * directly.
     */
    private List<EventOssFileListBeam.EventOssObjectBeam> fileListList = new ArrayList<>();
    /**
     * Only the capture items of fileListList, in the same order, handed whole to the image viewer.
     */
    private List<EventOssFileListBeam.EventOssObjectBeam> imgListList = new ArrayList<>();

    /**
     * First ten characters of the last processed item's etime, used to detect a day change; it is
     * kept between replies and is not reset on refresh.
     */
    private String time = "";


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_zhua_pai;
    }

    @Override
    protected void initView() {
        listRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        listRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));

        adapter = new MsgListAdapter(mContext, mList);
        msgList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Registering before the first request ensures the reply reaches this fragment.
        HttpCallbackHelp.getInstance().registHttpCallbackOssEventList(this);
        MiLinkSuperApi.requestQueryOssEventFileList(0, page, 20, "devices");
    }

    @Override
    protected void setListener() {
        listRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests more only when the last reply produced exactly 20 items. Only items of
                // the two known event types are counted, so a reply holding other types can stop
                // paging early.
                if (fileListBeamList.size() == 20) {
                    page = page + 20;
                    MiLinkSuperApi.requestQueryOssEventFileList(0, page, 20, "devices");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                // The position mapping is cleared and the adapter data replaced later, in the
                // callback, because page is 0.
                MiLinkSuperApi.requestQueryOssEventFileList(0, page, 20, "devices");
                LogUtils.d(TAG + "上下拉刷新", "刷新");
            }
        });

        msgList.setOnItemClickListener((parent, view, position, id) -> {

            // Relies on fileListList being appended in the same order as the data handed to the
            // adapter.
            EventOssFileListBeam.EventOssObjectBeam mBeam = fileListList.get(position);
            if (OssFileListHelp.isZhuaPai(mBeam.getEventType())) {
                // Position of this item among captures only, used as the viewer's start index;
                // e.g. the third capture overall opens at index 2 even if recordings sit between.
                int i = imgListList.indexOf(mBeam);
                LiuYanZpActivity.startLiuYanZpActivity(mActivity, imgListList, i);

            } else if (OssFileListHelp.isLiuYing(mBeam.getEventType())) {
                LiuYingVideoPlayActivity.startLiuYingVideo(mActivity, mBeam);
            }

        });
    }

    @Override
    protected void onInvisible() {
    }


    /**
     * 获取镜头媒体对象列表回调
     *
     * @param errorCode
     */
    @Override
    public void onQueryOssEventFileList(int errorCode, List<EventOssFileListEntity> mList) {
        // Both indicators are finished before the error check so they stop even when the query
        // fails.
        listRefresh.finishRefresh();
        listRefresh.finishLoadmore();

        if (errorCode == 0 && mList != null) {

            LogUtils.d(TAG + "访客记录回调", "arg1==" + errorCode + "==arg2==" + mList.toString());

            if (page == 0) {
                fileListList.clear();
                imgListList.clear();
            }
            fileListBeamList = initOssData(mList);

            if (page == 0) {
                adapter.setData(fileListBeamList);
            } else {
                adapter.addData(fileListBeamList);
            }

            // A short page means the end was reached, while a full page of 20 re-enables
            // load-more.
            if (fileListBeamList.size() < 20) {
                listRefresh.setEnableLoadmore(false);
            } else {
                listRefresh.setEnableLoadmore(true);
            }
        } else if (page > 0) {
            page = page - 20;
        }
    }


    /**
     * 处理返回数据
     *
     * @param mList
     */
    public List<EventOssFileListBeam.EventOssObjectBeam> initOssData(List<EventOssFileListEntity> mList) {
        // Only the first entry is read. An empty list throws IndexOutOfBoundsException, and a null
        // ossobjects list throws NullPointerException at the loop.
        EventOssFileListEntity item = mList.get(0);
        List<EventOssObjectEntity> ossobjects = item.getOssobjects();
        List<EventOssFileListBeam> mBeamList = new ArrayList<>();
        EventOssFileListBeam mEventOssFileListBeam = new EventOssFileListBeam();
        for (int i = 0; i < ossobjects.size(); i++) {
            EventOssObjectEntity entity = ossobjects.get(i);

            // Both branches store the day, but only a new day starts a fresh group stamped with
            // the full etime. An item continuing the previous reply's last day falls into the
            // group created above, which has no time set.
            if (time.equals(entity.getEtime().substring(0, 10))) {
                time = entity.getEtime().substring(0, 10);
            } else {
                time = entity.getEtime().substring(0, 10);

                mEventOssFileListBeam = new EventOssFileListBeam();
                mEventOssFileListBeam.setTime(entity.getEtime());
            }
            // Reuses an already collected group that compares equal, so items of one group are
            // gathered into the stored object.
            if (mBeamList.contains(mEventOssFileListBeam)) {
                mEventOssFileListBeam = mBeamList.get(mBeamList.indexOf(mEventOssFileListBeam));
            }


            // 镜头媒体对象初始化
            EventOssFileListBeam.EventOssObjectBeam beam = new EventOssFileListBeam.EventOssObjectBeam(true,
                    entity.getDevice_id(), item.getDomainName() + entity.getKey(),
                    entity.getSize(), entity.getFileType(), entity.getParamType(),
                    entity.getEventType(), entity.getEtime(), entity.getIsOverdue(),
                    entity.getIntercomType());


            // The device name comes from the local database; if no row matches, the name stays
            // unset.
            List<ObjCommunityUserServiceItemEntity> lists = SQLiteHelpers.queryDevidSyn(mContext, entity.getDevice_id());
            if (!lists.isEmpty()){
                beam.setDeviceName(lists.get(0).getName());
            }
            // 填充媒体对象到日期分组
            if (OssFileListHelp.isZhuaPai(beam.getEventType())) {
                mEventOssFileListBeam.getOssobjectZpList().add(beam);
            } else if (OssFileListHelp.isLiuYing(beam.getEventType())) {
                mEventOssFileListBeam.getOssobjectLyList().add(beam);
            }

            // A group is added once, on its first item; later items of the same day go into the
            // already stored object.
            if (!mBeamList.contains(mEventOssFileListBeam)) {
                mBeamList.add(mEventOssFileListBeam);
            }
        }

        List<EventOssFileListBeam.EventOssObjectBeam> mEventOssObjectBeamList = new ArrayList<>();
        for (int i = 0; i < mBeamList.size(); i++) {
            EventOssFileListBeam eventOssFileListBeam = mBeamList.get(i);

            for (int j = 0; j < eventOssFileListBeam.getOssobjectZpList().size(); j++) {

                EventOssFileListBeam.EventOssObjectBeam beam = eventOssFileListBeam.getOssobjectZpList().get(j);
                // The first capture of a day carries both headers; e.g. a day with captures A and
                // B gets titles on A only.
                if (j == 0) {
                    beam.setTimeTitle(beam.getEtime());
                    beam.setTypeTitle(OssFileListHelp.typeZpTitle);
                }
                mEventOssObjectBeamList.add(beam);
                fileListList.add(beam);
                imgListList.add(beam);
            }

            for (int j = 0; j < eventOssFileListBeam.getOssobjectLyList().size(); j++) {

                EventOssFileListBeam.EventOssObjectBeam beam = eventOssFileListBeam.getOssobjectLyList().get(j);

                // When a day has no captures, every recording item of that day gets the day title,
                // and only the first also gets the type title.
                if (eventOssFileListBeam.getOssobjectZpList().isEmpty()) {
                    beam.setTimeTitle(beam.getEtime());
                }

                if (j == 0) {
                    beam.setTypeTitle(OssFileListHelp.typeLyTitle);
                }

                mEventOssObjectBeamList.add(beam);
                fileListList.add(beam);
            }
        }
        return mEventOssObjectBeamList;
    }
}
