/*
 * Calls an elevator to a floor through an SDK manager, using values passed in the launch intent.
 * The launcher packs the device id, the project user key and a serializable room list into extras,
 * and initData reads them back. With one room, initData derives that room's floor and calls at
 * once; with several rooms, it shows a bottom dialog whose choice fills roomFloor and then calls.
 * The fixed floor buttons and the call button also go through callElevatorFloors, which builds a
 * four-byte payload for callElevator. The SDK reply stops the call animation on the UI thread,
 * unless the activity has already been destroyed.
 */
package com.smarthome.mili.mihome.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.itlong.jiarbleaar.ISDKManager;
import com.itlong.jiarbleaar.SDKCallback;
import com.itlong.jiarbleaar.SDKManagerImpl;
import com.pritatec.milink.platform.IotPlatform;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityRoomEntity;
import com.smarthome.mili.mihome.community.fragment.BottomListMenuDialog;
import com.smarthome.mili.mihome.community.fragment.TongXingFragment;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class WLCallElevatorActivity extends BaseActivity {

    /**
     * Intent extra keys: the launcher and initData must use the same key for each value.
     */
    private static final String COMMUNITY_NAME = "communityName";
    private static final String COMMUNITY_ID = "communityID";
    private static final String STANDARD_VALUE = "standardValue";
    private static final String DEVICE_UNIQUE = "devUnique";
    private static final String ROOMS = "rooms";
    private static final String WL_PROJECT_USER_KEY = "wl_project_user_key";
    @BindView(R.id.img_call_anim)
    ImageView imgCallAnim;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_call_negative_first_floor)
    TextView tvCallNegativeFirstFloor;
    private String communityName;
    private String communityId;
    private String standardValue;
    @BindView(R.id.title_iti_back_img)
    ImageView titleItiBackImg;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;
    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    /**
     * Created in initData from the application context, used for the call in callElevator, and
     * told to stop scanning on back press.
     */
    private ISDKManager mISDKManager;
    /**
     * Replaced each time startAnimation runs and nulled on back press; after that, the SDK
     * callbacks skip their UI update because of their null check.
     */
    private AnimationDrawable animationDrawable;
    private String devUnique;
    private List<ObjCommunityRoomEntity> roomEntityList;

    private BottomListMenuDialog dialogFr;
    /**
     * Room code whose floor is used. With several rooms it starts as the first room's code and
     * changes with each pick in the dialog.
     */
    private String userRoom;
    /**
     * Rows for the room dialog, each a map with a "name" label and a "select" flag; the list is
     * cleared and rebuilt on each initMenuData call.
     */
    private final List<HashMap<String, Object>> listMenuMap = new ArrayList<>();
    /**
     * Holds at most one two-character floor string cut from userRoom. It stays empty when the room
     * code is too short, and the call button then does nothing.
     */
    private final List<String> roomFloor = new ArrayList<>();
    private String userName;
    private String wlProjectUserKey;

    @BindView(R.id.tv_call)
    TextView tvCall;

    /**
     * 进入物理梯控界面
     * @param mContext
     * @param standardValue
     * @param devUnique
     * @param communityId
     * @param communityName
     * @param roomEntityList
     * @param wlProjectUserKey
     */
    public static void gotoWLCallElevatorActivity(Context mContext,
                                                  String standardValue,
                                                  String devUnique,
                                                  String communityId,
                                                  String communityName,
                                                  List<ObjCommunityRoomEntity> roomEntityList,
                                                  String wlProjectUserKey) {
        Intent intent = new Intent(mContext, WLCallElevatorActivity.class);
        intent.putExtra(COMMUNITY_NAME, communityName);
        intent.putExtra(COMMUNITY_ID, communityId);
        intent.putExtra(STANDARD_VALUE, standardValue);
        intent.putExtra(DEVICE_UNIQUE, devUnique);
        // The list is cast to Serializable, so a list type that does not implement it throws
        // ClassCastException here; a null list passes through.
        intent.putExtra(ROOMS, (Serializable) roomEntityList);
        intent.putExtra(WL_PROJECT_USER_KEY, wlProjectUserKey);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();
        // Sets the static isWlScanSucceed flag on TongXingFragment as soon as this screen is
        // created.
        TongXingFragment.isWlScanSucceed = true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_wl_call_elevator);
        this.loadView();
    }

    @Override
    protected void initViewData() {
        titleItiText.setText(getString(R.string.get_elevator));
    }

    @Override
    protected void initData() {
        mISDKManager = new SDKManagerImpl(this.getApplicationContext());
        Intent intent = getIntent();
        communityName = intent.getStringExtra(COMMUNITY_NAME);
        communityId = intent.getStringExtra(COMMUNITY_ID);
        standardValue = intent.getStringExtra(STANDARD_VALUE);
        devUnique = intent.getStringExtra(DEVICE_UNIQUE);
        // Unchecked cast of the extra. It gives null when the extra is absent, so both room
        // branches below are skipped and nothing is called until a floor button is tapped.
        roomEntityList = (List<ObjCommunityRoomEntity>) intent.getSerializableExtra(ROOMS);
        wlProjectUserKey = intent.getStringExtra(WL_PROJECT_USER_KEY);

        // Exactly one room: its floor comes from the room code. With 8 or more characters the
        // floor is characters 4–5, so "01020305" gives "03". With exactly 7 it is characters 3–4,
        // so "1020305" gives "03". Shorter codes give no floor.
        if (roomEntityList != null && roomEntityList.size() == 1) {
            userRoom = roomEntityList.get(0).getRoom_code();
            if (!TextUtils.isEmpty(userRoom) && userRoom.length() >= 8) {
                roomFloor.add(userRoom.substring(4, 6));
            } else if (!TextUtils.isEmpty(userRoom) && userRoom.length() == 7) {
                roomFloor.add(userRoom.substring(3, 5));
            }
            // The call only happens when a floor was found; a short code leaves the screen idle
            // until a button is pressed.
            if (!roomFloor.isEmpty()) {
                startAnimation();
                // 召梯到用户所在楼层
                callElevatorFloors(roomFloor.get(0));
            }
        } else if (roomEntityList != null && roomEntityList.size() > 1) {
            // Several rooms: the user picks one from a dialog. roomFloor stays empty until then,
            // so the call button does nothing before a choice is made. An empty list matches
            // neither branch.
            initMenuData();
        }
    }

    /**
     * 初始化用户房间数据
     */
    private void initMenuData() {
        listMenuMap.clear();
        // Row i matches roomEntityList index i, which the click handler relies on when it maps
        // position back to a room.
        for (int i = 0; i < roomEntityList.size(); i++) {
            ObjCommunityRoomEntity roomEntity = roomEntityList.get(i);
            HashMap<String, Object> mMap = new HashMap<>();
            mMap.put("name", communityName + " " + roomEntity.getRoom_name());
            // The first room is preselected and becomes userRoom, but its floor is not added to
            // roomFloor here.
            if (i == 0) {
                userRoom = roomEntity.getRoom_code();
                mMap.put("select", true);
            } else {
                mMap.put("select", false);
            }

            listMenuMap.add(mMap);
        }

        dialogFr = new BottomListMenuDialog();
        dialogFr.setData(this, listMenuMap, (parent11, view1, position, id1) -> {

            // Same floor rule as in initData. roomFloor is cleared first, so it only ever holds
            // the picked room's floor.
            userRoom = roomEntityList.get(position).getRoom_code();
            roomFloor.clear();
            if (!TextUtils.isEmpty(userRoom) && userRoom.length() >= 8) {
                roomFloor.add(userRoom.substring(4, 6));
            } else if (!TextUtils.isEmpty(userRoom) && userRoom.length() == 7) {
                roomFloor.add(userRoom.substring(3, 5));
            }
            // The dialog closes before the floor check, so picking a room without a floor just
            // closes it.
            dialogFr.dismiss();
            // 房间编号中没有楼层时不召梯
            if (roomFloor.isEmpty()) {
                return;
            }
            startAnimation();
            // 召梯到所选房间的楼层
            callElevatorFloors(roomFloor.get(0));

        });

        dialogFr.show(getSupportFragmentManager(), "BDF");
    }



    @Override
    protected void initOnClick() {

    }

    public void startAnimation() {
        // Setting the resource again replaces the static image the SDK callbacks put in place, so
        // the cast below gets an AnimationDrawable. call_elevator_anim must be an animation
        // drawable or the cast throws.
        imgCallAnim.setImageResource(R.drawable.call_elevator_anim);
        // 处理图片动画
        animationDrawable = (AnimationDrawable) imgCallAnim.getDrawable();
        animationDrawable.start();// 启动播放动画
    }

    @OnClick({R.id.title_iti_back_img, R.id.tv_call_first_floor, R.id.tv_call_negative_first_floor, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iti_back_img:
                onBackPressed();
                break;
            case R.id.tv_call_first_floor:
                startAnimation();
                // 地上一楼
                callElevatorFloors("1");
                break;
            case R.id.tv_call_negative_first_floor:
                startAnimation();
                // 地下一楼
                callElevatorFloors("15");
                break;
            case R.id.tv_call:
                // 房间编号中没有楼层时不召梯
                if (!roomFloor.isEmpty()) {
                    startAnimation();
                    // 召梯到用户所在楼层
                    callElevatorFloors(roomFloor.get(0));
                }
                break;
        }
    }

    /**
     * 按照实际楼层召梯
     *
     * @param floor
     */
    private void callElevatorFloors(String floor) {
        // Hides the success hint before a new call; the success callback shows it again.
        tvHint.setVisibility(View.INVISIBLE);
        byte[] floorBytes = new byte[4];
        try {
            // 楼层，hex
            int floorNumber = Integer.parseInt(floor);
            // The hex round trip returns the same int, and byteValue keeps its low 8 bits: "12" →
            // "c" → 12 → byte 12, while "200" → "c8" → 200 → byte -56. A negative floor such as
            // "-1" becomes "ffffffff", which Integer.valueOf cannot parse, so it lands in the
            // catch.
            byte floorByte = Integer.valueOf(Integer.toHexString(floorNumber), 16).byteValue();
            // 固定值
            byte bit1 = Byte.parseByte("0", 16);
            // 固定值
            byte bit3 = Byte.parseByte("1", 16);

            // Payload layout is floor, 0, 1, floor; for floor "1" it is [1, 0, 1, 1].
            floorBytes[0] = floorByte;
            floorBytes[1] = bit1;
            floorBytes[2] = bit3;
            floorBytes[3] = floorByte;

            callElevator(floorBytes);
        } catch (Exception e) {
            LogUtils.d("楼层数byte[]生成异常--->e={}", e.getMessage());
        }
    }

    private void callElevator(byte[] floor) {
        // Skips the SDK call once the activity is destroyed.
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }

        //召梯操作,参数1：uuid 2：登录用户平台key
        // 参数3：登录用户所属工程到uuid 4：1：开门 2：召梯
        //参数5：楼层数据 参数6：SDKCallback()
        LogUtils.d("旺龙--->召梯 = {}",  Arrays.toString(floor));
        // The second argument is the platform login user's PK, turned into a string.
        mISDKManager.open(devUnique, String.valueOf(IotPlatform.accountClient().getLoginUserPK()),
                wlProjectUserKey, "2",
                floor, new SDKCallback() {
                    @Override
                    public void onSuccess(String json) {
                        // A reply can arrive after the activity is gone, so the lifecycle is
                        // checked again before UI work is posted through runOnUiThread.
                        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                            return;
                        }
                        runOnUiThread(() -> {
                            LogUtils.d("旺龙召梯成功--->s={}", json);
                            // These fields can be null after the view bindings are cleared, or
                            // after back press nulls the animation; the UI update is skipped then.
                            if (tvHint != null && animationDrawable != null && imgCallAnim != null) {
                                tvHint.setVisibility(View.VISIBLE);
                                animationDrawable.stop();
                                imgCallAnim.setImageResource(R.drawable.ic_utils_dtzh_1);
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                            return;
                        }
                        runOnUiThread(() -> {
                            if (tvHint != null && animationDrawable != null && imgCallAnim != null) {
                                // Failure shows the SDK message as a toast and keeps the hint
                                // hidden, then returns to the static image as the success path
                                // does.
                                ToastUtils.showHintInBottomLong(WLCallElevatorActivity.this, msg);
                                LogUtils.d("旺龙召梯失败--->s={}", msg);
                                tvHint.setVisibility(View.INVISIBLE);
                                animationDrawable.stop();
                                imgCallAnim.setImageResource(R.drawable.ic_utils_dtzh_1);
                            }
                        });
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // super runs first. Scanning is then stopped and the animation dropped, so later callbacks
        // skip their UI updates.
        super.onBackPressed();
        if (mISDKManager != null) {
            mISDKManager.stopScan();
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }
}
