/*
 * Shows the detail screen for one community service device and lets the user mark it as a
 * favourite or remove that mark. The device, its community id and its capability type arrive as
 * intent extras, written by open and read in initViewData. The star's selected state comes from
 * locally stored favourites for that device. A click on the star sends an add or delete request
 * through MiLinkSuperApi, chosen by the current selected state. The result arrives through
 * onAddCommon or onDelCommon, and only a zero result updates the star and the local database and
 * posts an EventMessage.
 */
package com.smarthome.mili.mihome.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommonDeviceEntity;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.community.db.dao.DaoComCollectionEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjComCollectionEntity;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备详情：收藏 / 取消收藏设备
 */

public class VideoCallInfoSettingActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackSetComm {
    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_iti_back_img)
    ImageView titleItiBackImg;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;
    /**
     * The star image. Its selected state is the only on-screen record of whether this device and
     * capability type is a favourite, and onViewClicked reads it to choose between add and delete.
     */
    @BindView(R.id.img_dvi_collection_share)
    ImageView imgDvicollShare;
    /**
     * Hidden together with the hint below when BuildConfigUtils.isApp4() is true; otherwise it
     * keeps the visibility set by the layout.
     */
    @BindView(R.id.ll_lockHightSet_share)
    LinearLayout llLockHightSetShare;
    @BindView(R.id.tv_lockHightSet_share_hint)
    TextView tvLockHightSetShareHint;

    /**
     * Request body reused on every click; each click overwrites its community id and device list
     * instead of building a new object.
     */
    private CommonObjEntity CommObj = new CommonObjEntity();
    /**
     * Read from the "beam" extra. Its id is both the key for the local favourites lookup and the
     * device id in requests, so the screen depends on this extra being present.
     */
    private CommunityUserServiceBeam.CommunityUserServiceItemBeam userServiceItemBeam;
    /**
     * Taken from the intent and defaults to 0 when the extra is absent; favourites are matched on
     * this value.
     */
    private int capability_type;
    private int community_id; //小区ID
    /**
     * Capability types already stored as favourites for this device, filled once in initViewData.
     */
    private List<Integer> capabilityList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置标题栏颜色为白色
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_video_call_info_setting);
        loadView();
    }

    @Override
    protected void initViewData() {
        titleItiText.setText(R.string.detial);
        userServiceItemBeam = (CommunityUserServiceBeam.CommunityUserServiceItemBeam) getIntent().getSerializableExtra("beam");
        capability_type = getIntent().getIntExtra("capability_type", 0);
        community_id = getIntent().getIntExtra("community_id", 0);
        // Loads every stored favourite row for this device id and collects their capability types.
        // The star is selected only when the current capability_type is among them; for example,
        // stored types [1, 3] select it for type 3 but leave it clear for type 2.
        List<ObjComCollectionEntity> entity = SQLiteHelpers.getComCollectionitemEntityAll(mContext, userServiceItemBeam.getId());
        if (!entity.isEmpty()) {
            for (ObjComCollectionEntity objDCE : entity) {
                capabilityList.add(objDCE.getCapability_type());
            }
        }
        if (capabilityList.contains(capability_type)) {
            imgDvicollShare.setSelected(true);
        } else {
            imgDvicollShare.setSelected(false);
        }
        // Registers this activity for add and delete results, so the responses to requests made in
        // onViewClicked reach onAddCommon and onDelCommon.
        HttpCallbackHelp.getInstance().registHttpCallbackSetComm(this);
        if(BuildConfigUtils.isApp4()){
            llLockHightSetShare.setVisibility(View.GONE);
            tvLockHightSetShareHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }

    /**
     * Result of an add request. Only code == 0 counts as success; any other value just closes the
     * progress dialog and leaves the star unchanged.
     */
    @Override
    public void onAddCommon(int code) {
        LogUtils.d(TAG + "添加收藏回调", "arg1==" + code);
        dismissDoingDialog();
        if (code == 0) {
            imgDvicollShare.setSelected(true);
            // The row is built from the current user name, the capability type and the device id,
            // and createNewObj prepares it for the current user before it is inserted.
            ObjComCollectionEntity collectionEntity = new ObjComCollectionEntity(UserCache.getUserName(), "", capability_type, userServiceItemBeam.getId());
            ObjComCollectionEntity userCollectionEntity = DaoComCollectionEntity.createNewObj(collectionEntity, UserCache.getUserName());
            SQLiteHelpers.insertComCollectionitemEntity(mContext, userCollectionEntity);
            // Notifies subscribers on the default EventBus with community_id and code 561 after
            // the favourites of this community changed.
            EventBus.getDefault().post(new EventMessage(community_id, 561));
        }
    }

    /**
     * Mirror of onAddCommon: on 0 the star is cleared and the local row is deleted by the pkid
     * that createNewObj gives an object built from the same user, capability type and device id.
     */
    @Override
    public void onDelCommon(int code) {
        LogUtils.d(TAG + "取消收藏回调", "arg1==" + code);
        dismissDoingDialog();
        if (code == 0) {
            imgDvicollShare.setSelected(false);
            ObjComCollectionEntity collectionEntity = new ObjComCollectionEntity(UserCache.getUserName(), "", capability_type, userServiceItemBeam.getId());
            ObjComCollectionEntity userCollectionEntity = DaoComCollectionEntity.createNewObj(collectionEntity, UserCache.getUserName());
            SQLiteHelpers.deleteComCollectionitemAll(mContext, userCollectionEntity.getPkid());
            EventBus.getDefault().post(new EventMessage(community_id, 561));
        }
    }

    /**
     * Handles both the back image and the star; their listeners are set by the binding class,
     * which passes in the clicked view.
     */
    @OnClick({R.id.title_iti_back_img, R.id.img_dvi_collection_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iti_back_img: // 关闭
                finish();
                break;
            case R.id.img_dvi_collection_share: // 设备收藏
                // The progress dialog stays open until onAddCommon or onDelCommon closes it.
                showDoingDialog(getResources().getString(R.string.doingSubmit));
                List<CommonDeviceEntity> DeviceList = new ArrayList<CommonDeviceEntity>();
                CommonDeviceEntity entity = new CommonDeviceEntity();
                // The device id is sent as the string form of the beam id, so id 42 becomes "42".
                entity.setDevice_id("" + userServiceItemBeam.getId());
                entity.setCapability_type(capability_type);
                DeviceList.add(entity);
                CommObj.setComm_uid(community_id);
                CommObj.setDevice(DeviceList);
                // A selected star sends delete and a clear one sends add; the star itself changes
                // only in the callbacks, and only on success.
                if (imgDvicollShare.isSelected()) {
                    MiLinkSuperApi.requestProductDelCommon(CommObj);// 取消收藏设备
                } else {
                    MiLinkSuperApi.requestProductAddCommon(CommObj);// 添加收藏设备
                }
                break;
        }
    }

    /**
     * @param context
     * @param userServiceItemBeam         配置信息
     * @param community_id                小区ID
     * @param capability_type             类型
     */
    public static void open(Activity context, CommunityUserServiceBeam.CommunityUserServiceItemBeam userServiceItemBeam, int community_id, int capability_type) {
        // Stores the three extras under the keys that initViewData reads back; the beam travels as
        // a Serializable extra.
        Intent intent = new Intent(context, VideoCallInfoSettingActivity.class);
        intent.putExtra("beam", userServiceItemBeam);
        intent.putExtra("community_id", community_id);
        intent.putExtra("capability_type", capability_type);
        context.startActivity(intent);
    }
}
