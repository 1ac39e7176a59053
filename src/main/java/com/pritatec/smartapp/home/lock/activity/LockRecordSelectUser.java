/*
 * Lists the users registered on one lock, grouped into ordinary and temporary users, and lets the
 * user pick one to receive the unlock method named by the openType and openId extras. initData
 * parses the deviceId extra and requests the user list. The reply arrives through
 * HttpCallbackHelp, with which onResume registers this activity, and dealWithData refills the
 * lists that the adapter shares. A tap on a row arrives as an EventMessage and, once confirmed,
 * sends an add-or-update request with that row's data and openId. A success reply closes the
 * screen.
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
import com.pritatec.milink.https.entity.CommunityDouItemEntity;
import com.pritatec.milink.https.entity.CommunityLockItemUserEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BEL_LockOpenKeyUser;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开门钥匙数据管理-选择能看了门锁消息记录的用户
 */
public class LockRecordSelectUser extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryServicesQueryItemOwnUser, HttpCallbackHelp.HttpCallbackServicesAddOrUpdateItemOwnUser {

    @BindView(R.id.iv_noDevice_img) ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint) TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2) TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view) LinearLayout llNoDeviceView;
    @BindView(R.id.iv_LockOpenKeyUser_back) ImageView ivLockOpenKeyUserBack;
    @BindView(R.id.tv_LockOpenKeyUser_title) TextView tvLockOpenKeyUserTitle;
    @BindView(R.id.tv_LockOpenKeyUser_del) TextView tvLockOpenKeyUserDel;
    @BindView(R.id.iv_LockOpenKeyUser_add) ImageView ivLockOpenKeyUserAdd;
    @BindView(R.id.elv_LockOpenKeyUser)
    ExpandableListView elvLockOpenKeyUser;

    /**
     * Raw deviceId extra; it is sent to the add screen and copied into every row.
     */
    private String devIdStr;
    private Adapter_BEL_LockOpenKeyUser adapterLockKeyUser = null;
    /**
     * The adapter holds these same objects, so they are cleared and refilled in place, never
     * replaced; a title's index is its group position, and childMap uses the same titles as keys.
     */
    private ArrayList<String> groupTitle = new ArrayList<>();//分组列表的标题
    private HashMap<String, ArrayList<HashMap<String, String>>> childMap = new HashMap<>();//分组列表的详细数据
    /**
     * Parsed form of devIdStr used for both list requests; it stays 0 if parsing fails.
     */
    private long devIdInt = 0;
    /**
     * Row picked by the last code 602 event; read when the confirm button is tapped.
     */
    private HashMap<String, String> selectMap =null;


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_lock_open_key_user);
        loadView();
    }

    @Override
    protected void initData() {
        devIdStr = getIntent().getStringExtra("deviceId");
        openId = getIntent().getStringExtra("openId");
        openType = getIntent().getStringExtra("openType");
        // A missing or non-numeric deviceId shows a toast and stops here, so no adapter is
        // attached and no request is sent.
        try {
            devIdInt = Long.parseLong(devIdStr);
        } catch (Exception ex) {
            showToastB(getString(R.string.initException));
            return;
        }

        adapterLockKeyUser = new Adapter_BEL_LockOpenKeyUser(mContext, groupTitle, childMap,"record");
        elvLockOpenKeyUser.setAdapter(adapterLockKeyUser);
        for (int i = 0; i < groupTitle.size(); i++) {
            elvLockOpenKeyUser.expandGroup(i, false);
        }

        LogUtils.d(TAG + "请求--开门钥匙", "    devId=" + devIdInt);
        showDoingDialog(getString(R.string.doingLoding));
        MiLinkSuperApi.requestServicesQueryItemOwnUser(devIdInt);
    }

    @Override
    protected void initViewData() {
        tvLockOpenKeyUserDel.setVisibility(View.GONE);
        tvNoDeviceHint.setVisibility(View.VISIBLE);
        tvNoDeviceHint2.setVisibility(View.VISIBLE);
        tvNoDeviceHint2.setText(R.string.lockNoOpenUserHint);

    }

    @Override
    protected void initOnClick() {

        ivLockOpenKeyUserBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivLockOpenKeyUserAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 20004 pairs with the 10005 result checked in onActivityResult.
                goToActivity(LockOpenKeyUserAdd.class,"devId", devIdStr,20004);
            }
        });

        elvLockOpenKeyUser.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // false leaves child clicks to the default handling.
                return false;
            }
        });

        elvLockOpenKeyUser.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                // Returning true consumes group clicks, so groups cannot be collapsed by tapping.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both callbacks are registered again each time the screen comes to the front.
        HttpCallbackHelp.getInstance().registHttpCallbackServicesAddOrUpdateItemOwnUser(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryServicesQueryItemOwnUser(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when the add screen returns 10005.
        if (requestCode == 20004 && resultCode == 10005) {
            showDoingDialog(getString(R.string.doingRefreshData));
            MiLinkSuperApi.requestServicesQueryItemOwnUser(devIdInt);
        }
    }

    @Override
    public void onServicesQueryItemOwnUser(int state, List<CommunityLockItemUserEntity> communityLockItemUserEntities) {
        LogUtils.d(TAG + "回调--开门钥匙数据", "    arg1=" + state + "    arg2=" + communityLockItemUserEntities);
        dismissDoingDialog();
        // The result (code 10005, data set to the count as text, e.g. "3" for three users) is set
        // before the empty check, so a count of "0" is also returned to the caller.
        if (0 == state) {
            Intent intent = new Intent();
            intent.putExtra("data",""+(communityLockItemUserEntities == null ? 0 : communityLockItemUserEntities.size()));
            setResult(10005,intent);
            // An empty list leaves the empty-state view visible and the current groups unchanged.
            if (communityLockItemUserEntities == null || communityLockItemUserEntities.size() == 0) {
                return;
            }
            llNoDeviceView.setVisibility(View.GONE);
            dealWithData(communityLockItemUserEntities);
        } else {
            getErrorMessage(state);
        }
    }

    /**
     * Works in two passes: the first builds one string map per user and records group titles in
     * first-seen order, the second gathers rows per title. For user types 0, 1, 0 the groups are
     * ordinary then temporary; ordinary gets rows one and three, temporary gets row two. Any
     * nonzero user_type counts as temporary.
     */
    private void dealWithData(List<CommunityLockItemUserEntity> users) {
        groupTitle.clear();
        childMap.clear();
        HashMap<String, String> map;
        ArrayList<HashMap<String, String>> listChild = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            CommunityLockItemUserEntity entity = users.get(i);
            int user_type = entity.getUser_type();
            String name = null;
            if (user_type == 0) {
                name = getString(R.string.lock_userType_pt);
            } else {
                name = getString(R.string.lock_userType_ls);//临时用户
            }

            if (!groupTitle.contains(name)) {
                groupTitle.add(name);
            }

            // Every value is stored as a string; the confirm handler parses the numeric ones back.
            map = new HashMap<>();
            map.put("name", entity.getName());
            map.put("holding_type", entity.getHolding_type() + "");
            map.put("accept_push", entity.getAccept_push() + "");
            map.put("have_card", entity.getHave_card());
            map.put("have_fingerprint", entity.getHave_fingerprint());
            map.put("have_pwd", entity.getHave_pwd());

            map.put("device_own_user_id",entity.getDevice_own_user_id()+"");
            map.put("device_id",""+entity.getDevice_id());
            map.put("group", name);
            map.put("userType",user_type+"");
            map.put("devId",devIdStr);
            map.put("id", entity.getId() + "");
            listChild.add(map);
        }

        for (int i = 0; i < groupTitle.size(); i++) {
            String key = groupTitle.get(i);
            ArrayList<HashMap<String, String>> listC = new ArrayList<>();
            for (int j = 0; j < listChild.size(); j++) {
                if (key.equals(listChild.get(j).get("group"))) {
                    listC.add(listChild.get(j));
                }
            }
            childMap.put(key, listC);
        }

        // Groups are expanded again after the refresh because the group set may have changed.
        adapterLockKeyUser.notifyDataSetChanged();
        for (int i = 0; i < groupTitle.size(); i++) {
            elvLockOpenKeyUser.expandGroup(i, false);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        int acationType = event.getAcationType();
        int fatherItem = event.getFatherItem();
        int childeItem = event.getChildeItem();
        int code  = event.getCode();

        // fatherItem and childeItem index into groupTitle and childMap, so they must match the
        // layout built by the last dealWithData.
        if (code ==602) {
            String key = groupTitle.get(fatherItem);
            HashMap<String, String> map =  childMap.get(key).get(childeItem);
            selectMap = map;
            if (acationType ==3){
                showNormalDialog(getString(R.string.lockRecordUserSure), getString(R.string.dialog_sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissNormalDialog();
                        showDoingDialog(getString(R.string.doingSubmit));

                        // Fallbacks if parsing fails: holding_type 2, the rest 0. Parsing stops at
                        // the first bad value, so if accept_push is not numeric, holding_type
                        // keeps its parsed value and every later field stays 0.
                        int holding_type=2;
                        int accept_push=0;
                        int device_own_user_id=0;
                        int userType=0;
                        int deviceId=0;

                        try {
                            holding_type = Integer.parseInt(selectMap.get("holding_type"));
                            accept_push = Integer.parseInt(selectMap.get("accept_push"));
                            device_own_user_id = Integer.parseInt(selectMap.get("device_own_user_id"));
                            userType = Integer.parseInt(selectMap.get("userType"));
                            deviceId = Integer.parseInt(selectMap.get("device_id"));
                        } catch (Exception ex) {
                            LogUtils.d(TAG + "--异常--开门钥匙数据", "    ex=" + ex.getMessage());
                        }

                        String have_card = StringUtils.setString(selectMap.get("have_card"),"");
                        String have_fingerprint = StringUtils.setString(selectMap.get("have_fingerprint"),"");
                        String have_pwd = StringUtils.setString(selectMap.get("have_pwd"),"");
                        String name = StringUtils.setString(selectMap.get("name"),"");

                        LogUtils.d(TAG + "--请求--修改消息记录用户", "    holding_type=" + holding_type + "    accept_push=" + accept_push);
                        LogUtils.d(TAG + "--请求--修改消息记录用户", "    device_own_user_id=" + device_own_user_id + "    userType=" + userType);
                        LogUtils.d(TAG + "--请求--修改消息记录用户", "    device_id=" + deviceId+"    have_card="+have_card);
                        LogUtils.d(TAG + "--请求--修改消息记录用户", "    have_fingerprint=" + have_fingerprint + "    have_pwd=" + have_pwd);
                        LogUtils.d(TAG + "--请求--修改消息记录用户", "    name=" + name + "    openType=" + openType + "    openId=" + openId);

                        // openType decides which field openId replaces: "1" the password, "2" the
                        // card, "3" the fingerprint; any other value sends the row's existing
                        // values unchanged.
                        if ("1".equals(openType)){//密码
                            have_pwd=openId;
                        } else if ("2".equals(openType)){//卡
                            have_card=openId;
                        } else if ("3".equals(openType)){//指纹
                            have_fingerprint=openId;
                        }

                        MiLinkSuperApi.requestServicesAddOrUpdateItemOwnUser(deviceId, device_own_user_id, name, have_pwd, have_fingerprint, have_card, accept_push, userType, "", "", "", holding_type);

                    }
                });
            }

        }
    }



    /**
     * Both are read from the intent in initData before the deviceId check, so they are set even
     * when that check fails.
     */
    private String openType,openId;
    @Override
    public void onServicesAddOrUpdateItemOwnUser(int state, CommunityDouItemEntity communityDouItemEntity) {
        LogUtils.d(TAG + "--回调--修改消息记录用户", "    arg1=" + state + "  arg2=" + communityDouItemEntity);
        dismissDoingDialog();
        // Only result 0 closes the screen; any other code is passed to getErrorMessage and the
        // screen stays open.
        if (0 == state) {
            showToastB(R.string.doingSuccess);
            finish();

        } else {
            getErrorMessage(state);
        }
    }

}
