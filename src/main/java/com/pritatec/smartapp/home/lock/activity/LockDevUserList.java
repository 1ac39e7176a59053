/*
 * Lists the users who are allowed to open one lock and lets the user delete them. The lock id
 * arrives as text in the "devId" extra and is parsed to a long. The query is sent once, from
 * initData, and its reply is flattened so that each user of each returned service becomes one map
 * row. A delete starts from an EventBus message with code 601 that carries a row index. After the
 * user confirms, the server delete runs; on success the row is removed and the remaining count is
 * handed back to the calling screen.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommunityVChipServiceEntity;
import com.pritatec.milink.https.entity.CommunityVChipUserEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BLV_LockOpenKeyUserList;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开锁授权用户列表
 */
public class LockDevUserList extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryServicesUserLicenseForVChip, HttpCallbackHelp.HttpCallbackServicesDeleteUserLicenseForVChip {

    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    /**
     * Parsed lock id; it stays 0 if parsing failed, and then no query is sent.
     */
    private long devIdInt;

    private Adapter_BLV_LockOpenKeyUserList adapterLockKeyUser = null;
    /**
     * One map per user, with the keys item_id, user_id, user_name, create_time and user_account.
     */
    private ArrayList<HashMap<String, Object>> listKeyUser = new ArrayList<HashMap<String, Object>>();
    /**
     * Row index taken from the last delete event (code 601); the confirm handler and the delete
     * callback both read it.
     */
    private int deleteItem;

    @BindView(R.id.lv_lock_dev_user_list)
    ListView lvLockDevUserList;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_lock_dev_user_list);
        loadView();
        // 注册消息回调
        HttpCallbackHelp.getInstance().registHttpCallbackQueryServicesUserLicenseForVChip(this);
        // 注册消息回调
        HttpCallbackHelp.getInstance().registHttpCallbackServicesDeleteUserLicenseForVChip(this);
    }

    @Override
    protected void initData() {
        String devId = getIntent().getStringExtra("devId");
        try {
            // A null or non-numeric id makes Long.parseLong throw NumberFormatException, which is
            // caught here; setup ends with a toast before the adapter is set or the query is sent.
            devIdInt = Long.parseLong(devId);
        } catch (Exception e) {
            showToastB(R.string.initException);
            return;
        }
        adapterLockKeyUser = new Adapter_BLV_LockOpenKeyUserList(mContext, listKeyUser);
        lvLockDevUserList.setAdapter(adapterLockKeyUser);
        LogUtils.d(TAG + "请求--用户列表数据", "    devId=" + devIdInt);
        MiLinkSuperApi.requestServicesQueryUserLicenseForVChip(devIdInt);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.lock_userList);
    }

    @Override
    protected void initOnClick() {
        // 返回
        titleBackBack.setOnClickListener((v) -> finish());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        int code = event.getCode();
        if (code == 601) {
            deleteItem = event.getItem();
            showNormalDialog(getString(R.string.deleteUserHint), getString(R.string.delete), (v) -> {
                dismissNormalDialog();
                // Reads the user id that dealWithData stored under user_id for the confirmed row.
                long userid = (Long) listKeyUser.get(deleteItem).get("user_id");
                LogUtils.d(TAG + "请求--删除用户", "    devId=" + devIdInt + "  userid=" + userid);
                // The lock id is sent here as text, while the query sent it as a long.
                MiLinkSuperApi.requestServicesDeleteUserLicenseForVChip(devIdInt + "", userid);
            });
        }
    }

    /*
    回调
     */
    @Override
    public void onServicesQueryUserLicenseForVChip(int state, List<CommunityVChipServiceEntity> communityVChipServiceEntities) {
        LogUtils.d(TAG + "回调--用户列表", "    arg1=" + state + "   arg2=" + communityVChipServiceEntities);
        // Rows are appended to whatever listKeyUser already holds; nothing clears it first, and
        // the query is sent only from initData.
        if (state == 0 && communityVChipServiceEntities != null) {
            dealWithData(communityVChipServiceEntities);
            refreshViewForNoData();
        } else {
            getErrorMessage(state);
        }
    }

    /**
     * 处理数据
     * @param services
     */
    private void dealWithData(List<CommunityVChipServiceEntity> services) {
        // Flattens services into rows. For example, two services with 2 and 3 users give 5 rows,
        // each tagged with its own service's item_id.
        for (int i = 0; i < services.size(); i++) {
            CommunityVChipServiceEntity communityVChipServiceEntity = services.get(i);
            long item_id = communityVChipServiceEntity.getItem_id();
            List<CommunityVChipUserEntity> user = communityVChipServiceEntity.getUser();
            for (int j = 0; j < user.size(); j++) {
                CommunityVChipUserEntity communityVChipUserEntity = user.get(j);
                HashMap<String, Object> objHashMap = new HashMap<>();
                objHashMap.put("item_id", item_id);
                objHashMap.put("user_id", communityVChipUserEntity.getUser_id());
                objHashMap.put("user_name", communityVChipUserEntity.getUser_name());
                objHashMap.put("create_time", communityVChipUserEntity.getCreate_time());
                objHashMap.put("user_account", communityVChipUserEntity.getUser_account());
                listKeyUser.add(objHashMap);
            }
        }
        // Notified once after all rows are added, not once per row.
        adapterLockKeyUser.notifyDataSetChanged();
    }

    @Override
    public void onServicesDeleteUserLicenseForVChip(int state) {
        LogUtils.d(TAG + "回调--删除用户", "    arg1=" + state);
        if (state == 0) {
            // Removes the row saved from the last event, which must still point at the confirmed
            // user.
            listKeyUser.remove(deleteItem);
            adapterLockKeyUser.notifyDataSetChanged();
            Intent in = new Intent();
            in.putExtra("data", "" + listKeyUser.size());// 用带有返回值的setResult方法开set一个值到上一个Activity
            // Result code 10006 carries the remaining user count, as a string, under data. It is
            // set after every successful delete, so the caller gets the latest count when this
            // screen closes.
            this.setResult(10006, in);
            refreshViewForNoData();
        } else {
            getErrorMessage(state);
        }
    }

    /**
     * 刷新数据为空的界面
     */
    private void refreshViewForNoData() {
        // An empty list swaps the list view out for the no-device view; otherwise the list shows
        // and the no-device view is gone.
        if (listKeyUser.size() == 0) {
            llNoDeviceView.setVisibility(View.VISIBLE);
            lvLockDevUserList.setVisibility(View.GONE);
        } else {
            llNoDeviceView.setVisibility(View.GONE);
            lvLockDevUserList.setVisibility(View.VISIBLE);
        }
    }
}
