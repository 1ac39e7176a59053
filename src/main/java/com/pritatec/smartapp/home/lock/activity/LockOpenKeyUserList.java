/*
 * Shows the users stored on one lock device in an expandable list and keeps that list in step with
 * the server. initData reads the device id, attaches the adapter to the shared groupTitle and
 * childMap, and sends the first query. onServicesQueryItemOwnUser hands each non-empty result to
 * dealWithData, which rebuilds those two structures in place and refreshes the adapter. Row
 * actions arrive as EventMessage events. A delete goes through a confirm dialog, then the delete
 * callback, then a fresh query and an operation record report; reports that fail are saved
 * locally. Child screens that report a change trigger the same re-query.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommunityLockItemUserEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BEL_LockOpenKeyUser;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjLockRecord;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能门锁-用户管理界面
 */
public class LockOpenKeyUserList extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryServicesQueryItemOwnUser,
        HttpCallbackHelp.HttpCallbackServicesDeleteItemOwnUser, HttpCallbackHelp.HttpCallbackServicesReportPrivateItemData {

    @BindView(R.id.iv_LockOpenKeyUser_back)
    ImageView ivLockOpenKeyUserBack;
    @BindView(R.id.tv_LockOpenKeyUser_title)
    TextView tvLockOpenKeyUserTitle;
    @BindView(R.id.iv_LockOpenKeyUser_add)
    ImageView ivLockOpenKeyUserAdd;
    @BindView(R.id.elv_LockOpenKeyUser)
    ExpandableListView elvLockOpenKeyUser;
    @BindView(R.id.tv_LockOpenKeyUser_del)
    TextView tvLockOpenKeyUserDel;
    //无用户提示页面
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;


    /**
     * Built over the same groupTitle and childMap instances that dealWithData later clears and
     * refills, so the adapter only sees new data after notifyDataSetChanged.
     */
    private Adapter_BEL_LockOpenKeyUser adapterLockKeyUser = null;
    private ArrayList<String> groupTitle = new ArrayList<>();//父条目--用户类型
    /**
     * Keyed by group title; the position of a row in each list is the child position the list view
     * and the 602 events use.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> childMap = new HashMap<>();
    private String devIdStr;
    /**
     * Stays 0 until devIdStr parses; every query and the delete refresh send this value.
     */
    private long devIdInt = 0l;
    /**
     * Count from the last non-empty successful query; the add button refuses once it reaches 50.
     */
    private int num = 0;
    private String lockType = "";//锁类型 "1" "2" "3" "10" 不分组
    /**
     * Row picked by the last 602 event; onServicesDeleteItemOwnUser reads its name, so it must
     * still point at the row being deleted.
     */
    private HashMap<String, String> selectMap = null;
    /**
     * Only the grouped layout appends to it, and it is handed to the edit screen.
     */
    private String allIdStr;//所有条目的 id  拼起来

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_lock_open_key_user);
        loadView();
    }

    @Override
    protected void initData() {
        devIdStr = getIntent().getStringExtra("devId");
        lockType = getIntent().getStringExtra("lockType");

        try {
            // A devId that does not parse shows a toast and returns early, so no adapter is set
            // and no query is sent.
            devIdInt = Long.parseLong(devIdStr);
        } catch (Exception e) {
            showToastB(getString(R.string.initException));
            return;
        }


        adapterLockKeyUser = new Adapter_BEL_LockOpenKeyUser(mContext, groupTitle, childMap, "",lockType);
        elvLockOpenKeyUser.setAdapter(adapterLockKeyUser);
        // groupTitle is still empty here, so this loop expands nothing; dealWithData expands the
        // groups again once data arrives.
        for (int i = 0; i < groupTitle.size(); i++) {
            elvLockOpenKeyUser.expandGroup(i, false);
        }
        LogUtils.d(TAG + "请求--开门钥匙", "    devId=" + devIdInt);
        // The dialog stays up until onServicesQueryItemOwnUser dismisses it.
        showDoingDialog(getString(R.string.doingLoding));
        MiLinkSuperApi.requestServicesQueryItemOwnUser(devIdInt);
    }

    @Override
    protected void initViewData() {
        // These empty-state hints stay visible until a query returns at least one user and
        // llNoDeviceView is hidden.
        tvNoDeviceHint.setVisibility(View.VISIBLE);
        tvNoDeviceHint2.setVisibility(View.VISIBLE);
        tvNoDeviceHint2.setText(R.string.lockNoOpenUserHint);
    }

    @Override
    protected void initOnClick() {
        ivLockOpenKeyUserBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivLockOpenKeyUserAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked against num from the last query. For example, with 50 users the add
                // screen is never opened.
                if (num >= 50) {
                    showToastC(getString(R.string.lockAddUserMax));
                    return;
                }
                // onActivityResult matches request code 20004; the edit screen opened from
                // onEventMainThread uses the same code.
                goToActivity(LockOpenKeyUserAdd.class, "devId", devIdStr, 20004);
            }
        });

        elvLockOpenKeyUser.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Returning false leaves child clicks unhandled here; row actions come through
                // onEventMainThread instead.
                return false;
            }
        });
        elvLockOpenKeyUser.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group taps, so the groups expanded in dealWithData
                // cannot be collapsed by the user.
                return true;
            }

        });
        tvLockOpenKeyUserDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 20011 is matched in onActivityResult to re-query after a batch
                // delete.
                goToActivity(LockOpenKeyUserBatchDel.class, "devId", devIdStr, 20011);
            }
        });
    }

    @Override
    protected void onResume() {
        // The callbacks are registered on every resume, so results that arrive while the screen is
        // in front reach this activity.
        super.onResume();
        //监听回调--接受上报消息记录
        HttpCallbackHelp.getInstance().registHttpCallbackServicesReportPrivateItemData(this);
        //监听回调--查询此设备上的用户
        HttpCallbackHelp.getInstance().registHttpCallbackQueryServicesQueryItemOwnUser(this);
        //监听回调--删除用户
        HttpCallbackHelp.getInstance().registHttpCallbackServicesDeleteItemOwnUser(this);
    }

    @Override
    protected void onStop() {
        // Only the report callback is removed here. After onStop, onServicesReportPrivateItemData
        // no longer stores failed records for this screen.
        super.onStop();
        //注销回调--上报消息记录
        HttpCallbackHelp.getInstance().unRegistHttpCallbackServicesReportPrivateItemData(this);
    }

    /**
     * 添加、修改或删除成功后返回 刷新此页面数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches only act on result code 10005 and send the same re-query. Any other result
        // leaves the list untouched.
        if (requestCode == 20004 && resultCode == 10005) {
            //开门钥匙的刷新
            showDoingDialog(getString(R.string.doingRefreshData));
            MiLinkSuperApi.requestServicesQueryItemOwnUser(devIdInt);

        } else if (requestCode == 20011 && resultCode == 10005) {
            //删除成功后的刷新
            showDoingDialog(getString(R.string.doingRefreshData));
            MiLinkSuperApi.requestServicesQueryItemOwnUser(devIdInt);

        }
    }

    /**
     * 回调--查询此设备上的用户
     *
     * @param state 失败：错误码 成功：0
     * @param communityLockItemUserEntities 成功：开门钥匙用户列表
     */
    @Override
    public void onServicesQueryItemOwnUser(int state, List<CommunityLockItemUserEntity> communityLockItemUserEntities) {
        LogUtils.d(TAG + "回调--开门钥匙数据", "    arg1=" + state + "    arg2=" + communityLockItemUserEntities);
        dismissDoingDialog();
        // 0 means success; any other value is an error code passed to getErrorMessage.
        if (state == 0) {
            Intent intent = new Intent();
            // The result extra holds the user count as a string. For example, 3 users gives "3"
            // and a null list gives "0". It is reset on every successful query, so the caller gets
            // the latest count.
            intent.putExtra("data", (communityLockItemUserEntities == null ? 0 : communityLockItemUserEntities.size()) + "");
            setResult(10005, intent);
            // An empty result returns before dealWithData after clearing groupTitle, childMap and
            // num and showing the empty-state view again.
            if (communityLockItemUserEntities == null || communityLockItemUserEntities.size() == 0) {
                num = 0;
                groupTitle.clear();
                childMap.clear();
                adapterLockKeyUser.notifyDataSetChanged();
                llNoDeviceView.setVisibility(View.VISIBLE);
                return;
            } else {
                num = communityLockItemUserEntities.size();
                llNoDeviceView.setVisibility(View.GONE);
                dealWithData(communityLockItemUserEntities);
            }
        } else {
            getErrorMessage(state);
        }
    }

    //分好组
    private void dealWithData(List<CommunityLockItemUserEntity> users) {
        groupTitle.clear();
        childMap.clear();
        // lockType must be non-null because equals is called on it. The types "1", "2", "3" and
        // "10" get the flat layout.
        if (lockType.equals("1")||lockType.equals("2")
                ||lockType.equals("3")||lockType.equals("10")) {
            //所有的都是一个组---没有分组
            groupTitle.add("");//没有父条目
            ArrayList<HashMap<String, String>> childTemp = new ArrayList<>();
            for (int i = 0; i < users.size(); i++) {
                CommunityLockItemUserEntity item = users.get(i);
                HashMap<String, String> usbMap = new HashMap<>();
                usbMap.put("name", item.getName());
                usbMap.put("holding_type", item.getHolding_type() + "");
                usbMap.put("accept_push", item.getAccept_push() + "");//是否接受推送
                usbMap.put("have_card", item.getHave_card());//是否有卡
                usbMap.put("have_fingerprint", item.getHave_fingerprint());//是否有指纹
                usbMap.put("have_pwd", item.getHave_pwd());//是否有密码
                usbMap.put("device_own_user_id", item.getDevice_own_user_id() + "");
                usbMap.put("device_id", item.getDevice_id() + "");
                usbMap.put("group", "");
                // In the flat layout userType is always "0", whatever the entity holds, so the
                // delete dialog uses the normal-user wording.
                usbMap.put("userType", "0");
                usbMap.put("devId", devIdStr);

                usbMap.put("id", item.getId() + "");
                childTemp.add(usbMap);
            }
            childMap.put("", childTemp);
            adapterLockKeyUser.notifyDataSetChanged();
            for (int i = 0; i < groupTitle.size(); i++) {
                elvLockOpenKeyUser.expandGroup(i, false);
            }
        } else {
            //有分组
            //===拼接所有的id
            allIdStr = "";
            ArrayList<HashMap<String, String>> childTemp = new ArrayList<>();
            for (int i = 0; i < users.size(); i++) {
                CommunityLockItemUserEntity item = users.get(i);
                // Ids are appended with no separator, and allIdStr is reset before this loop, so
                // each grouped refresh builds it afresh.
                allIdStr += item.getDevice_own_user_id();
                //用户类型 0 普通用户 其他 临时用户
                int user_type = item.getUser_type();
                String group = "";
                // user_type 0 goes to the normal group; any other value goes to the temporary
                // group.
                if (user_type == 0) {
                    group = getString(R.string.lock_userType_pt);
                } else {
                    group = getString(R.string.lock_userType_ls);
                }
                //父条目
                if (!groupTitle.contains(group)) {
                    groupTitle.add(group);
                }
                //子条目
                HashMap<String, String> usbMap = new HashMap<>();
                usbMap.put("name", item.getName());
                usbMap.put("holding_type", item.getHolding_type() + "");
                usbMap.put("accept_push", item.getAccept_push() + "");//是否接受推送
                usbMap.put("have_card", item.getHave_card());//是否有卡
                usbMap.put("have_fingerprint", item.getHave_fingerprint());//是否有指纹
                usbMap.put("have_pwd", item.getHave_pwd());//是否有密码
                usbMap.put("device_own_user_id", item.getDevice_own_user_id() + "");
                usbMap.put("device_id", item.getDevice_id() + "");
                usbMap.put("group", group);
                usbMap.put("userType", user_type + "");
                usbMap.put("devId", devIdStr);
                usbMap.put("id", item.getId() + "");
                childTemp.add(usbMap);
            }

            // With both groups present the order is fixed. For example, [temporary, normal]
            // becomes [normal, temporary]. With a single group there is nothing to reorder.
            if (groupTitle.size() == 2) {
                //==有普通和临时  固定顺序
                groupTitle.clear();
                groupTitle.add(getString(R.string.lock_userType_pt));
                groupTitle.add(getString(R.string.lock_userType_ls));
            }
            // Each row is placed in its group by its "group" value, and rows keep server order
            // within a group. Every row is scanned once per group.
            for (int i = 0; i < groupTitle.size(); i++) {
                String groupStr = groupTitle.get(i);
                ArrayList<HashMap<String, String>> childTemp2 = new ArrayList<>();
                for (int j = 0; j < childTemp.size(); j++) {
                    if (groupStr.equals(childTemp.get(j).get("group"))) {
                        childTemp2.add(childTemp.get(j));
                    }
                }
                childMap.put(groupStr, childTemp2);
            }
            adapterLockKeyUser.notifyDataSetChanged();
            for (int i = 0; i < groupTitle.size(); i++) {
                elvLockOpenKeyUser.expandGroup(i, false);
            }
        }
    }

    /**
     * 接收--条目操作（删除、修改）
     *
     * @param messageFromNetwork
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage messageFromNetwork) {
        super.onEventMainThread(messageFromNetwork);
        //判断---那个组哪个条目
        int acationType = messageFromNetwork.getAcationType();//1 删除 2 修改
        int fatherItem = messageFromNetwork.getFatherItem();
        int childeItem = messageFromNetwork.getChildeItem();
        // Only code 602 is handled. fatherItem and childeItem must be valid group and child
        // positions into groupTitle and childMap.
        if (messageFromNetwork.getCode() == 602) {
            String groupStr = groupTitle.get(fatherItem);
            // This is the same map object stored in childMap, so the put of allIdStr below also
            // changes the row held by the list.
            selectMap = childMap.get(groupStr).get(childeItem);
            if (acationType == 1) {
                //删除
                requestServicesDeleteItemOwnUser(selectMap);
            } else if (acationType == 2) {
                //修改
                Intent intent = new Intent(this, LockOpenKeyUserSet.class);
                selectMap.put("allIdStr",allIdStr);
                intent.putExtra("data", selectMap);
                // Uses request code 20004, so a 10005 result from the edit screen re-queries the
                // list.
                startActivityForResult(intent, 20004);
            }
        }

    }

    private void requestServicesDeleteItemOwnUser(HashMap<String, String> selectMap) {
        // Deletion is only offered when StringUtils.isNoString holds for all three of password,
        // card and fingerprint; otherwise an info dialog is shown and nothing is sent.
        String pwd = selectMap.get("have_pwd");
        String ic = selectMap.get("have_card");
        String finger = selectMap.get("have_fingerprint");
        long id = 0;
        try {
            // A missing or unparsable id leaves id at 0.
            id = Long.parseLong(selectMap.get("id"));
        } catch (Exception e) {

        }
        String userType = selectMap.get("userType");
        boolean allEmpty = true;
        if (StringUtils.isNoString(pwd) && StringUtils.isNoString(ic) && StringUtils.isNoString(finger)) {
            allEmpty = true;
        } else {
            allEmpty = false;
        }
        if (!allEmpty) {
            showNormalDialogOne(getString(R.string.lock_openUser_deleteHint), getString(R.string.iKnow));
            return;
        }

        // This wording is the default for any userType other than "0" or "1".
        String deleteHintStr = getString(R.string.lock_user_deleteQt);
        if ("0".equals(userType)) {
            deleteHintStr = getString(R.string.lock_user_deletePt);
        } else if ("1".equals(userType)) {
            deleteHintStr = getString(R.string.lock_user_deleteLs);
        }
        // Copied into a final local so the click listener can capture it.
        final long douId = id;
        showNormalDialog(deleteHintStr, this.getString(R.string.delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissNormalDialog();
                showDoingDialog(getString(R.string.doingDelete));
                LogUtils.d(TAG + "请求--删除开门钥匙数据", "    douId=" + douId);
                // The outcome arrives in onServicesDeleteItemOwnUser.
                MiLinkSuperApi.requestServicesDeleteItemOwnUser(douId);

            }
        });
    }

    /**
     * 回调--删除用户
     *
     * @param state   失败：错误码 成功：0
     */
    @Override
    public void onServicesDeleteItemOwnUser(int state) {
        LogUtils.d(TAG + "回调--删除开门钥匙数据", "    arg1=" + state);
        dismissDoingDialog();
        if (state == 0) {
            // Success re-queries the list and reports an operation record. Its description is
            // lockEventDesc8 plus the name in parentheses; a user named "A1" gives "...(A1)".
            MiLinkSuperApi.requestServicesQueryItemOwnUser(devIdInt);
            String name = selectMap.get("name");
            //删除  操作记录上报
            requestServicesReportPrivateItemData(getString(R.string.lockEventDesc8) + "(" + name + ")", "21", "1099");
        } else {
            getErrorMessage(state);
        }
    }

    //发送请求--上报锁相关操作的消息记录
    private void requestServicesReportPrivateItemData(String desc, String recordType, String key) {
        LogUtils.d(TAG + "请求--上报锁消息记录到云端", "desc=" + desc + "   recordType=" + recordType + "   key=" + key);
        List<CommunityUserPrivateServiceDataEntity> list = new ArrayList<>();
        CommunityUserPrivateServiceDataEntity entity = new CommunityUserPrivateServiceDataEntity();
        entity.setTime("" + TimeUtils.getNowStamp());
        entity.setDescribe(desc);//中文描述
        entity.setRecord_type(recordType);//分类记录类型
        entity.setKey(key);
        entity.setValue("2");//上报状态
        entity.setItem_id("" + devIdStr);
        list.add(entity);
        MiLinkSuperApi.requestServicesQueryPrivateItemData(list);
    }

    /**
     * 回调--接受上报消息记录
     *
     * @param state 失败：错误码 成功：0
     * @param communityUserPrivateServiceDataEntities 条目用户个人操作事件记录
     */
    @Override
    public void onServicesReportPrivateItemData(int state, List<CommunityUserPrivateServiceDataEntity> communityUserPrivateServiceDataEntities) {
        // Only a failed report is stored. Each returned entity is converted with the current user
        // name and written with insertOrUpdateLockRecord; a success stores nothing.
        if (state != 0) {
            //保存未上报的数据
            ArrayList<ObjLockRecord> saveList = new ArrayList<>();
            for (int i = 0; i < communityUserPrivateServiceDataEntities.size(); i++) {
                saveList.add(LockHelp.changeToLockRecord(communityUserPrivateServiceDataEntities.get(i), UserCache.getUserName()));
                LogUtils.d(TAG + "保存未上报", "time==" + communityUserPrivateServiceDataEntities.get(i).getTime() + "==value==" + communityUserPrivateServiceDataEntities.get(i).getValue());
            }
            SQLiteHelpers.insertOrUpdateLockRecord(mContext, saveList);
        }

    }


}
