/*
 * Lists the infrared endpoints bound to one hub device, given by the "fid" extra. It opens the
 * matching remote-control screen for an endpoint, and it deletes an endpoint only after checking
 * that no scene or automation still uses it. Every load goes through handler message 3, which asks
 * the platform for rooms and the device list. The asynchronous callbacks then branch on
 * mCurrentOperate: 0 refreshes the adapter, 1 continues a delete. A delete runs as a chain:
 * confirm dialog, message 1 scene query, message 2 automation query, local infrared delete, cloud
 * endpoint delete, then a fresh reload. mEndPointId, mDeviceType and mDevInfoEntityList carry
 * state between these callbacks, so each step relies on the one before it having set them.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.horcrux.svg.R;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.CategoryEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.SceneEpRelationEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.activity.SceneMineList;
import com.smarthome.mili.mihome.family.adapte.AdapterBindDeviceList;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.family.view.GuidePageShade;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own list click listener, handler callback and receiver for several HTTP
 * callback types, so every asynchronous result in the load and delete flows lands in a method of
 * this class.
 */
public class InfraredDeviceBindActivity extends BaseActivity implements
        AdapterBindDeviceList.OnItemClickListener, HttpCallbackHelp.HttpCallbackDeleteUserEndPoint,
        HttpCallbackHelp.HttpCallbackGetDeviceList, HttpCallbackHelp.HttpCallbackQueryUserRoom,
        HttpCallbackHelp.HttpCallbackQueryEndpointRelationScene,
        HttpCallbackHelp.HttpCallbackQueryEndpointRelationAuto, Handler.Callback {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(com.smarthome.mili.mihome.R.id.rv_bind_device)
    RecyclerView mRvBindDevice;

    private NotifyHandler mHandler;
    private AdapterBindDeviceList mDeviceAdapter;
    /**
     * Latest device list from the platform. It is set in onGetDeviceListFromPlatform and cleared
     * after each refresh or delete attempt, so it is only non-null between a fetch and the step
     * that consumes it.
     */
    private List<UserDevInfoEntity> mDevInfoEntityList;
    // 0 = refresh the list, 1 = delete an endpoint
    private int mCurrentOperate;
    /**
     * Id and type of the endpoint last tapped in the list; the delete chain, the relation dialogs
     * and the rename event read these later.
     */
    private String mEndPointId, mDeviceType;
    /**
     * Comma-joined names of scenes or automations that still use the endpoint; null means the last
     * relation query found none.
     */
    private StringBuilder mHint;

    private GuidePageShade mGuidePage;
    private String mDeviceId;
    /**
     * Model id from the launching intent; when it equals "014007", tapping a row or the add button
     * does nothing and the guide step is marked finished without being shown.
     */
    private String modelId ;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Loading dialog, with 5000 passed as its time limit, covering the first reload that
        // initViewData starts.
        showDoingDialog(getString(com.smarthome.mili.mihome.R.string.doingLoding), 5000);
        setContentView(com.smarthome.mili.mihome.R.layout.activity_infrared_device_bind);
        mHandler = new NotifyHandler();
        mHandler.setHandlerCallback(this);
        // Scene and automation relation callbacks are registered once here, while the room,
        // device-list and delete callbacks are registered in onResume.
        HttpCallbackHelp.getInstance().registHttpCallbackQueryEndpointRelationScene(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryEndpointRelationAuto(this);
    }

    @Override
    protected void initData() {
        mDeviceId = getIntent().getStringExtra("fid");
        modelId = getIntent().getStringExtra("modelId");
        MyHelp.infraredSDKInit(getApplicationContext(), mDeviceId);
    }


    @Override
    protected void initViewData() {
        mTvTitle.setText(com.smarthome.mili.mihome.R.string.device_bind_list);
        mIvRight.setImageResource(com.smarthome.mili.mihome.R.drawable.add_gray);
        mDeviceAdapter = new AdapterBindDeviceList();
        mRvBindDevice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDeviceAdapter.setDifferentDeviceItemMargin(0, UIHelper.dip2px(this, 6), 0, 0);
        mDeviceAdapter.setItemClickListener(this);
        mRvBindDevice.setAdapter(mDeviceAdapter);

        // Refresh mode, so the device-list callback fills the adapter instead of opening the
        // delete confirmation.
        mCurrentOperate = 0;
        if (mHandler != null) {
            mHandler.sendEmptyMessage(3);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onDestroy releases the handler, so it is recreated if missing before the reload is
        // queued.
        if (mHandler == null) {
            mHandler = new NotifyHandler();
            mHandler.setHandlerCallback(this);
        }
        showDoingDialog(getString(com.smarthome.mili.mihome.R.string.doingLoding), 5000);

        mCurrentOperate = 0;
        if (mHandler != null) {
            mHandler.sendEmptyMessage(3);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a network connection the add button is hidden.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            mIvRight.setVisibility(View.INVISIBLE);
        } else {
            mIvRight.setVisibility(View.VISIBLE);
        }

        // While the infrared guide is running, this model skips straight to the finished state;
        // any other model shows guide step four.
        if (getString(com.smarthome.mili.mihome.R.string.startGuide).equals(PublicCache.getInfraredGuide()) && "014007".equals(modelId)) {
            PublicCache.setInfraredGuide(getString(com.smarthome.mili.mihome.R.string.guideSuccess));
        } else if (getString(com.smarthome.mili.mihome.R.string.startGuide).equals(PublicCache.getInfraredGuide())) {
            DialogUtils.dismissGuideDialog();
            Spanned fourText = Html.fromHtml(getString(com.smarthome.mili.mihome.R.string.infreradGuideTipFour));
            if (mGuidePage == null) {
                mGuidePage = new GuidePageShade(this);
            }
            mGuidePage.addView(com.smarthome.mili.mihome.R.layout.infrared_device_add_guide_4, MyHelp.getGuideTextStyle(getResources(), fourText, 10, 11, 1.8f));
            // Anchors the guide shade to the add button, which is the next thing the user is meant
            // to tap.
            mGuidePage.bindCommonView(R.id.iv_right);
        }

        // These three registrations are repeated on every resume.
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoom(this);
        HttpCallbackHelp.getInstance().registHttpCallbackGetDeviceList(this);
        HttpCallbackHelp.getInstance().registHttpCallbackDeleteUserEndPoint(this);
    }

    @Override
    public void onItemClick(View v) {
        List<HashMap<String, String>> endPointList = mDeviceAdapter.getEndPointList();
        // The adapter holds null when the device has no endpoints, so a click has nothing to act
        // on.
        if (endPointList == null || endPointList.isEmpty()) {
            return;
        }
        // The clicked view's tag holds the row index into the adapter's endpoint list.
        HashMap<String, String> endPointMap = endPointList.get((int) v.getTag());
        mEndPointId = endPointMap.get("id");
        mDeviceType = endPointMap.get("type");
        // Delete does not use the cached list: it switches to mode 1 and reloads, and the confirm
        // dialog appears only once the fresh device list arrives in onGetDeviceListFromPlatform.
        if (v.getId() == com.smarthome.mili.mihome.R.id.item_automation_delete) {
            mCurrentOperate = 1;
            if (mHandler != null) {
                mHandler.sendEmptyMessage(3);
            }
        } else {
            if ("014007".equals(modelId)) {
                return;
            }

            Intent intent;
            // The type was stored as a decimal string by getEndPointList; any type without its own
            // case opens the same screen as 41.
            switch (Integer.valueOf(mDeviceType)) {
                case 41:
                    intent = new Intent(mActivity, HomeTvInfraredControl.class);
                    break;
                case 55:
                    intent = new Intent(mActivity, HomeSTBInfraredControl.class);
                    break;
                case 50:
                    intent = new Intent(mActivity, HomeFanInfraredControl.class);
                    break;
                case 40:
                    intent = new Intent(mActivity, HomeAirInfraredControl.class);
                    break;
                case 42:
                    intent = new Intent(mActivity, HomeBoxInfraredControl.class);
                    break;
                case 44:
                    intent = new Intent(mActivity, HomeProInfraredControl.class);
                    break;
                case 43:
                    intent = new Intent(mActivity, HomePaInfraredControl.class);
                    break;
                default:
                    intent = new Intent(mActivity, HomeTvInfraredControl.class);
                    break;
            }
            // The control screen receives the hub id plus the endpoint's id, name and remote id
            // from the row map.
            intent.putExtra("mDeviceId", mDeviceId);
            intent.putExtra("mEndPointId", mEndPointId);
            intent.putExtra("mDeviceName", endPointMap.get("name"));
            intent.putExtra("mRemoteId", endPointMap.get("remoteId"));
            startActivity(intent);
        }
    }


    @OnClick({R.id.iv_left, R.id.iv_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // Tapping add while the guide shade is showing marks the guide as finished.
                if(mGuidePage!=null){
                    PublicCache.setInfraredGuide(getString(com.smarthome.mili.mihome.R.string.guideSuccess));
                }
                if ("014007".equals(modelId)) {
                    return;
                }

                Intent intent = new Intent(this, AddInfraredControlActivity.class);
                intent.putExtra("mDeviceId", mDeviceId);
                // Passes the adapter's limit data along so the add screen can apply the same
                // limits.
                intent.putExtra("mLimitCountMap", mDeviceAdapter.getLimitCountMap());
                intent.putExtra("mLimitRidArray", mDeviceAdapter.getLimitRidArray());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // reload rooms and devices from the platform
            case 3:
                // Both requests answer asynchronously in onQueryUserRoom and
                // onGetDeviceListFromPlatform, which read mCurrentOperate to decide what to do.
                MiLinkSuperApi.requestQueryUserRoom("");
                MiLinkSuperApi.requestGetDeviceListFromPlatform(0);
                break;
            // refresh the bound device list
            case 0:
                List<HashMap<String, String>> endPointList = getEndPointList();
                mDeviceAdapter.setEndPointList(endPointList);
                // Cleared after use so a later delete cannot act on stale data; the delete path
                // always refetches through message 3 first.
                mDevInfoEntityList = null;
                break;

            // check scenes that use the endpoint
            case 1:
                // Reset so that onQueryEndpointRelationScene can tell from a null hint that no
                // scene uses the endpoint.
                mHint = null;
                MiLinkSuperApi.requestQueryEndpointRelationScene(mEndPointId);
                break;
            // check automations that use the endpoint
            case 2:
                mHint = null;
                MiLinkSuperApi.requestQueryEndpointRelationAuto(mEndPointId);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Finds the entry whose device id equals mDeviceId and turns each of its endpoints into a map
     * with the keys name, id, type and remoteId, which onItemClick and the rename event read.
     * Returns null, not an empty list, when no list is held, the device is absent or it has no
     * endpoints.
     */
    private List<HashMap<String, String>> getEndPointList() {
        List<EndPointEntity> endpointList = null;
        if (mDevInfoEntityList != null) {
            for (UserDevInfoEntity userDevInfoEntity : mDevInfoEntityList) {
                if (userDevInfoEntity.getDev().getDevid().equals(mDeviceId)) {
                    endpointList = userDevInfoEntity.getEndpointlist().getData();
                    break;
                }
            }
        }
        List<HashMap<String, String>> mList = null;
        if (endpointList != null && !endpointList.isEmpty()) {
            mList = new ArrayList<>();
            for (EndPointEntity endPointEntity : endpointList) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("name", endPointEntity.getName());
                hashMap.put("id", endPointEntity.getId());
                hashMap.put("type", String.valueOf(endPointEntity.getDevtype()));
                hashMap.put("remoteId", endPointEntity.getRemoteid());
                mList.add(hashMap);
            }
        }
        return mList;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // On event 801, the endpoint mEndPointId is reloaded from SQLite and its name is copied
        // into every row whose id equals that record's getDevid(), then the list redraws.
        if (event.getCode() == 801) {
            ObjEndpoint endpointOne = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
            if (mDeviceAdapter.getEndPointList() == null || mDeviceAdapter.getEndPointList().isEmpty()) {
                return;
            }
            for (HashMap<String, String> map : mDeviceAdapter.getEndPointList()) {
                if (map.get("id").equals(endpointOne.getDevid())) {
                    map.put("name", endpointOne.getName());
                }
            }
            mDeviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initOnClick() {

    }


    @Override
    public void onQueryUserRoom(int result, List<RoomInfoEntity> roomInfos) {
        // Rooms are saved and an event with code 535 is posted only during a refresh; during a
        // delete the room result is ignored.
        if (result == 0 && mCurrentOperate == 0) {
            SaveDataUtils.saveRoomData(mContext, roomInfos, UserCache.getUserName(), UserCache.getUserRealName());
            EventMessage roomEventMessage = new EventMessage(UserCache.getRoomId(), 0, 535);
            EventBus.getDefault().post(roomEventMessage);
        }
    }

    @Override
    public void onDelUserRoom(int result) {

    }

    @Override
    public void onGetDeviceListFromPlatform(int result, List<UserDevInfoEntity> userDevInfoList, List<CategoryEntity> categoryList) {
        // On a failed fetch nothing is dismissed or queued, so both the refresh and the delete
        // chain stop here.
        if (result != 0) {
            return;
        }
        // Stored before branching because message 0 and requestToDeleteEndPoint read it later from
        // this field.
        mDevInfoEntityList = userDevInfoList;
        if (mCurrentOperate == 0) {
            if (mHandler != null) {
                // The message runs later on the handler, after saving below, and getEndPointList
                // still sees this list.
                mHandler.sendEmptyMessage(0);
            }
            SaveDataUtils.saveDeviceData(this, userDevInfoList, categoryList, true);
            dismissDoingDialog();
        } else if (mCurrentOperate == 1) {
            // Asks for confirmation; confirming starts the relation checks with message 1.
            showNormalDialog(getString(com.smarthome.mili.mihome.R.string.deleteHint), getString(com.smarthome.mili.mihome.R.string.Sure), v -> {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
                dismissNormalDialog();
            });
        }
    }

    /**
     * Removes the endpoint in two stages: a local infrared delete by index, then, only if that
     * returns 0, a cloud delete whose outcome arrives in onDeleteUserEndPoint. Requires
     * mDevInfoEntityList to hold the list fetched for this delete, and clears it at the end either
     * way.
     */
    private void requestToDeleteEndPoint() {
        showDoingDialog(getString(com.smarthome.mili.mihome.R.string.doingDelete), 6000);
        // The index is the number after the last underscore of the endpoint id, for example
        // "ab_12" gives 12; parseInt throws if that suffix is not a decimal integer.
        int nidIndex = Integer.parseInt(mEndPointId.substring(mEndPointId.lastIndexOf("_") + 1));
        int result = MiLinkSuperApi.requestUniversalInfraredDelete(mDeviceId, nidIndex);
        if (result == 0) {
            List<EndPointEntity> endpointList = null;
            for (UserDevInfoEntity userDevInfoEntity : mDevInfoEntityList) {
                if (userDevInfoEntity.getDev().getDevid().equals(mDeviceId)) {
                    endpointList = userDevInfoEntity.getEndpointlist().getData();
                    break;
                }
            }

            // If the hub is not in the list, no cloud request is sent.
            if (endpointList != null) {
                List<EndPointObjEntity> lightBulbEntityObj = new ArrayList<>();
                // If no endpoint matches mEndPointId, the object is still sent, holding only the
                // fid.
                EndPointObjEntity lightBulbInfodatas = new EndPointObjEntity();
                for (EndPointEntity endPointEntity : endpointList) {
                    if (endPointEntity.getId().equals(mEndPointId)) {
                        lightBulbInfodatas.addData(endPointEntity);
                        break;
                    }
                }
                lightBulbInfodatas.setFid(mDeviceId);
                lightBulbEntityObj.add(lightBulbInfodatas);
                MiLinkSuperApi.requestDeleteUserEndPoint(mDeviceId, lightBulbEntityObj);
                LogUtils.d(TAG, "\u8bf7\u6c42\u5220\u9664\u7aef\u70b9 " + mEndPointId);
                dismissNormalDialog();
            }
        } else {
            dismissDoingDialog();
        }
        mDevInfoEntityList = null;
    }

    @Override
    public void onQueryEndpointRelationScene(int result, List<SceneEpRelationEntity> relationEntityList) {
        if (result == 0) {
            if (relationEntityList != null && !relationEntityList.isEmpty()) {
                mHint = new StringBuilder();
                String typeName = "";
                // Only types 40 and 41 get a type name; other types are formatted with an empty
                // name.
                switch (Integer.valueOf(mDeviceType)) {
                    case 40:
                        typeName = getString(com.smarthome.mili.mihome.R.string.DeviceType_AC);
                        break;
                    case 41:
                        typeName = getString(com.smarthome.mili.mihome.R.string.DeviceType_TV);
                        break;
                    default:
                        break;
                }
                // Joins names with commas and no trailing separator, so "A", "B", "C" becomes
                // "A,B,C".
                for (int index = 0; index < relationEntityList.size(); index++) {
                    mHint.append(relationEntityList.get(index).getName());
                    if (index < relationEntityList.size() - 1) {
                        mHint.append(",");
                    }
                }
                showNormalDialog(
                        String.format(getString(com.smarthome.mili.mihome.R.string.delete_scan), typeName, mHint.toString()),
                        getString(com.smarthome.mili.mihome.R.string.Sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming opens the scene list instead of deleting; the delete
                                // chain ends here.
                                goToActivity(SceneMineList.class);
                                dismissNormalDialog();
                            }
                        });

            }
            // mHint is still null when the list was empty, so the chain moves on to the automation
            // check; a non-zero result stops the chain.
            if (mHint == null && mHandler != null) {
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void onQueryEndpointRelationAuto(int result, List<AutomationEntity> automationEntityList) {
        if (result == 0) {
            if (automationEntityList != null && !automationEntityList.isEmpty()) {
                mHint = new StringBuilder();
                String typeName = "";
                switch (Integer.valueOf(mDeviceType)) {
                    case 40:
                        typeName = getString(com.smarthome.mili.mihome.R.string.DeviceType_AC);
                        break;
                    case 41:
                        typeName = getString(com.smarthome.mili.mihome.R.string.DeviceType_TV);
                        break;
                    default:
                        break;
                }
                for (int index = 0; index < automationEntityList.size(); index++) {
                    mHint.append(automationEntityList.get(index).getName());
                    if (index < automationEntityList.size() - 1) {
                        mHint.append(",");
                    }
                }
                showNormalDialog(
                        String.format(getString(com.smarthome.mili.mihome.R.string.delete_auto), typeName, mHint.toString()),
                        getString(com.smarthome.mili.mihome.R.string.Sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming opens the family main screen with targetPage "2"; the
                                // endpoint is not deleted.
                                goToActivity(MainActivityFamily.class, "targetPage", "2");
                                dismissNormalDialog();
                            }
                        });
            } else {
                // No automation uses the endpoint either, so the actual delete starts.
                requestToDeleteEndPoint();
            }
        }
    }

    @Override
    public void onDeleteUserEndPoint(int result) {
        LogUtils.d(TAG, "\u4e91\u7aef\u5220\u9664\u7aef\u70b9\u56de\u8c03 " + result);
        if (result == 0) {
            // After the cloud confirms, the local database row and the cached infrared file for
            // the endpoint id are removed.
            SQLiteHelpers.deleteEndForId(mActivity, mEndPointId);
            File file = AppFileManager.getInstance().getInfraredFile(mEndPointId);
            if(file.exists() && file.isFile()){
                file.delete();
            }
            dismissDoingDialog();
            if (mHandler != null) {
                // Back to refresh mode, so the reload fills the list without the deleted endpoint.
                mCurrentOperate = 0;
                mHandler.sendEmptyMessage(3);
                showDoingDialog(getString(com.smarthome.mili.mihome.R.string.doingLoding), 5000);
            }
            LogUtils.d(TAG, "\u5220\u9664\u7aef\u70b9\u6210\u529f");
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (mGuidePage != null) {
            // The shade is dropped on stop so that onResume builds a fresh one if the guide is
            // still running.
            mGuidePage.unBindViewAndDissmiss();
            mGuidePage = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Released here; onNewIntent recreates it if the activity is reused.
            mHandler.destroy();
            mHandler = null;
        }
    }
}
