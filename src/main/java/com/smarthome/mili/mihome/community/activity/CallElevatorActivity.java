/*
 * Elevator tile of the access page: collects the community's elevator units (service items with a
 * standard value) and the community user key from the local database, scans for a unit in range
 * over BLE and, on a hit, hands it to WLCallElevatorActivity, which calls the elevator to the floor.
 */
package com.smarthome.mili.mihome.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.itlong.jiarbleaar.ISDKManager;
import com.itlong.jiarbleaar.SDKCallback;
import com.itlong.jiarbleaar.SDKManagerImpl;
import com.itlong.jiarbleaar.bean.Device;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityListEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityRoomEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityServiceEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallElevatorActivity extends BaseActivity {

    /**
     * Extra keys shared by startCallElevator, which writes them, and initData, which reads them
     * back.
     */
    private static final String COMMUNITY_ID = "communityID";
    private static final String COMMUNITY_NAME = "communityName";
    private static final String ROOMS = "rooms";

    private int communityId;
    private String communityName;
    private String userKey;
    private List<ObjCommunityRoomEntity> roomEntityList;
    /**
     * Units to scan for, filled in initData. If it stays empty, scanElevator refuses to scan.
     */
    private final List<Device> deviceList = new ArrayList<>();
    private ISDKManager mISDKManager;
    private ImageView imgCallAnim;
    private TextView tvHint;
    private AnimationDrawable animationDrawable;

    /**
     * The cast to Serializable throws ClassCastException if the list's runtime class is not
     * serializable. The rooms are not used here; they are only handed on to
     * WLCallElevatorActivity.
     */
    public static void startCallElevator(Activity activity, int communityId, String communityName,
                                         List<ObjCommunityRoomEntity> roomEntityList) {
        Intent intent = new Intent(activity, CallElevatorActivity.class);
        intent.putExtra(COMMUNITY_ID, communityId);
        intent.putExtra(COMMUNITY_NAME, communityName);
        intent.putExtra(ROOMS, (Serializable) roomEntityList);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_wl_call_elevator);
        loadView();
        imgCallAnim = findViewById(R.id.img_call_anim);
        tvHint = findViewById(R.id.tv_hint);
    }

    @Override
    protected void initData() {
        // The manager is created before the lists are read, so onDestroy finds it and can stop its
        // scan.
        mISDKManager = new SDKManagerImpl(getApplicationContext());
        // A missing extra gives 0. That matches a stored community only if one has id 0; otherwise
        // userKey stays null and every scan is refused.
        communityId = getIntent().getIntExtra(COMMUNITY_ID, 0);
        communityName = getIntent().getStringExtra(COMMUNITY_NAME);
        roomEntityList = (List<ObjCommunityRoomEntity>) getIntent().getSerializableExtra(ROOMS);
        // The loop does not break, so if several rows share the id, the last row's key wins.
        for (ObjCommunityListEntity community : SQLiteHelpers.getIsCommunityListAll(mContext)) {
            if (community.getCommunity_id() == communityId) {
                userKey = community.getUserKey();
            }
        }
        // Each service of the community is walked through its items. Only items with a non-empty
        // standard value become scan targets. A value that is not a number makes Integer.parseInt
        // throw NumberFormatException, which nothing here catches.
        for (ObjCommunityServiceEntity service : SQLiteHelpers.getCommunityListAll(mContext, communityId)) {
            for (ObjCommunityUserServiceItemEntity item : SQLiteHelpers.getCommunityFidItemDeviceAll(mContext, service.getId() + "")) {
                if (!TextUtils.isEmpty(item.getStandardValue())) {
                    Device device = new Device();
                    // The MAC becomes the devUnique that the scan reports back; onElevatorFound
                    // matches on it.
                    device.setDevUnique(item.getMac());
                    device.setStandardValue(Integer.parseInt(item.getStandardValue()));
                    deviceList.add(device);
                }
            }
        }
    }

    @Override
    protected void initViewData() {
        ((TextView) findViewById(R.id.title_iti_text)).setText(getString(R.string.get_elevator));
        tvHint.setVisibility(View.INVISIBLE);
        // Scanning starts as soon as the screen shows its data. The tv_call button runs the same
        // scan again.
        scanElevator();
    }

    @Override
    protected void initOnClick() {
        findViewById(R.id.title_iti_back_img).setOnClickListener(v -> finish());
        findViewById(R.id.tv_call).setOnClickListener(v -> scanElevator());
    }

    private void scanElevator() {
        // Without a user key or any unit, a toast is shown and nothing starts, not even the
        // animation.
        if (TextUtils.isEmpty(userKey) || deviceList.isEmpty()) {
            ToastUtils.showHintInBottomLong(mContext, getString(R.string.weikaitong_servise));
            return;
        }
        // Setting the resource again before reading the drawable gives a fresh animation each
        // scan, after stopAnimation has swapped in the static image.
        imgCallAnim.setImageResource(R.drawable.call_elevator_anim);
        animationDrawable = (AnimationDrawable) imgCallAnim.getDrawable();
        animationDrawable.start();
        // Both callbacks go through runOnUiThread before touching views, so they work whichever
        // thread the SDK calls them on.
        mISDKManager.scan(10, 5, deviceList, new SDKCallback() {
            @Override
            public void onSuccess(String json) {
                runOnUiThread(() -> onElevatorFound(json));
            }

            @Override
            public void onFailed(String msg) {
                runOnUiThread(() -> {
                    stopAnimation();
                    ToastUtils.showHintInBottomLong(mContext, msg);
                });
            }
        });
    }

    /**
     * The animation is stopped before the isFinishing check, so it halts even when the screen is
     * closing and no hand-off happens.
     */
    private void onElevatorFound(String json) {
        stopAnimation();
        if (isFinishing()) return;
        try {
            // getString throws JSONException when devUnique is absent. The catch below only logs
            // it, so the screen stays with the animation stopped.
            String devUnique = new JSONObject(json).getString("devUnique");
            // If the reported unit is not in deviceList, the empty string is still passed on as
            // the standard value.
            String standardValue = "";
            for (Device device : deviceList) {
                if (devUnique.equals(device.getDevUnique())) {
                    standardValue = String.valueOf(device.getStandardValue());
                    break;
                }
            }
            WLCallElevatorActivity.gotoWLCallElevatorActivity(mContext, standardValue, devUnique,
                    String.valueOf(communityId), communityName, roomEntityList, userKey);
            // Finishing after the hand-off takes this screen out of the back stack.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * animationDrawable is null until the first scan starts. After stopping, the static elevator
     * image replaces the animation.
     */
    private void stopAnimation() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            imgCallAnim.setImageResource(R.drawable.ic_utils_dtzh_1);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initData has created the manager.
        if (mISDKManager != null) {
            mISDKManager.stopScan();
        }
        super.onDestroy();
    }
}
