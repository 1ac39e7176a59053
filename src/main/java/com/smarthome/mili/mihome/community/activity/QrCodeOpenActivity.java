/*
 * Shows a door-unlock QR code for the signed-in owner's room, and lets the owner share a visitor
 * code limited by time and by number of uses as an image. The rooms, community, security level and
 * lift level arrive as Intent extras written by startQrCodeOpen and read in initData. initViewData
 * draws the first code and starts a one-minute refresh loop, and picking a room or tapping refresh
 * redraws it. At security level "3" the code string comes from an IotPlatform request; otherwise
 * EKeyInfo and QRCodeApi build it locally. onDestroy stops the loop and disposes any pending
 * requests.
 */
package com.smarthome.mili.mihome.community.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.platform.IotPlatform;
import com.pritatec.milink.platform.entity.EKeyDTO;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartsdk.qrcode.QRCodeApi;
import com.pritatec.smartsdk.qrcode.entity.EKeyInfo;
import com.pritatec.zxing.QREncoder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityRoomEntity;
import com.smarthome.mili.mihome.community.fragment.BottomListMenuDialog;
import com.smarthome.mili.mihome.community.fragment.BottomQrcodeShareDialog;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.utils.ViewInToBitmapHelp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/*
二维码开锁页面
 */
public class QrCodeOpenActivity extends BaseActivity {
    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_iti_back_img)
    ImageView titleItiBackImg;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_qrCode)
    ImageView imgQrCode;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Created only when the intent carries more than one room; with a single room no chooser is
     * shown.
     */
    private BottomListMenuDialog dialogFr;//房间选择弹框
    /**
     * Compared with the level constants: "3" takes the server path, "1" puts only the room code in
     * the key, and any other value also puts community_id in it.
     */
    private String security;
    private String userName;
    private String nickName;
    private List<ObjCommunityRoomEntity> roomEntityList;
    private String community_name;
    private int community_id;
    /**
     * Room code encoded in every owner and visitor code; it starts as the first room's code and is
     * replaced when a room is picked in dialogFr.
     */
    private String userRoom;//房间号
    /**
     * Parsed from a string extra in initData and copied unchanged into every key.
     */
    private int lift_lv;//电梯开锁等级
    /**
     * Created on first use in setQrCodeByStr and then reused for every owner code; the share paths
     * build their own encoders.
     */
    private QREncoder mQREncoder;

    /**
     * Security level values as they arrive in the "qrcode_security_lv" extra.
     */
    private static String QR_CODE_SECURITY_LEVEL_MIDDLE = "1";
    private static String QR_CODE_SECURITY_LEVEL_HIGH = "2";
    private static String QR_CODE_SECURITY_LEVEL_V2 = "3";
    private Handler mHandler = new Handler();
    /**
     * Each run redraws the code and posts itself again 60 s later, so the loop keeps going until
     * onDestroy removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            refreshCode();
            mHandler.postDelayed(this, 60 * 1000);

        }
    };
    private Disposable requestOwnerDisposable;
    private Disposable timeDisposable;

    /**
     * 跳入页面
     *
     * @param activity
     * @param community_id
     * @param community_name
     * @param security
     * @param lift_lv           电梯开锁等级
     * @param requestBeanssList
     */
    public static void startQrCodeOpen(Activity activity, int community_id, String community_name, String security, String lift_lv, List<ObjCommunityRoomEntity> requestBeanssList) {
        // lift_lv travels as a String and initData parses it with Integer.parseInt, so it must be
        // decimal integer text; the list is cast to Serializable, so it must be a serializable
        // List such as ArrayList. The extra keys must match those read in initData.
        Intent intent = new Intent(activity, QrCodeOpenActivity.class);
        intent.putExtra("community_id", community_id);
        intent.putExtra("community_name", community_name);
        intent.putExtra("qrcode_security_lv", security);
        intent.putExtra("lift_lv", lift_lv);
        intent.putExtra("roomEntityList", (Serializable) requestBeanssList);
        activity.startActivity(intent);
    }

    /**
     * One map per room, in the same order as roomEntityList: "name" holds the community name plus
     * room name, and "select" marks the first room.
     */
    private List<HashMap<String, Object>> listMenuMap = new ArrayList<>();
    /**
     * Minutes a shared visitor code stays valid and the number of uses allowed; each share flow
     * resets them to 15 and 1 before its dialogs open.
     */
    private int time = 15;//分钟
    private int count = 1;//次
    /**
     * Dialog labels, whose index order must match the pos branches in onViewClicked.
     */
    private List<String> validTimeList = new ArrayList<>();
    private List<String> countList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_qr_code_open);
        loadView();
    }

    /**
     * Writes to the bound title and address views, so the view fields must be bound before this
     * runs.
     */
    @Override
    protected void initData() {
        titleItiImg.setImageResource(R.drawable.ic_qrcode_share);
        titleItiText.setText(R.string.qr_code_lock);
        userName = UserCache.getUserName();
        nickName = UserCache.getUserNickName();
        // Unchecked cast of the extra; the list must be non-empty because element 0 is read below.
        roomEntityList = (List<ObjCommunityRoomEntity>) getIntent().getSerializableExtra("roomEntityList");
        community_name = getIntent().getStringExtra("community_name");
        community_id = getIntent().getIntExtra("community_id", 0);
        security = getIntent().getStringExtra("qrcode_security_lv");
        // Throws NumberFormatException when the extra is missing or not an integer.
        lift_lv = Integer.parseInt(getIntent().getStringExtra("lift_lv"));
        // Shows the first room's label, which matches the room that initMenuData pre-selects.
        tvAddress.setText(community_name + " " + roomEntityList.get(0).getRoom_name());
        if (roomEntityList.size() == 1) {
            userRoom = roomEntityList.get(0).getRoom_code();
        } else {
            //生成一个房间号选择列表
            initMenuData();
        }
        initShareList();
    }

    /**
     * Five time labels map to 15, 30, 60, 1440 and 2880 minutes, and four count labels map to 1,
     * 10, 30 and 60 uses, by position.
     */
    private void initShareList() {
        String[] times = {getString(R.string.qrcode_time15), getString(R.string.qrcode_time30),
                getString(R.string.qrcode_time60), getString(R.string.qrcode_time24_hour), getString(R.string.qrcode_time48_hour)};
        validTimeList.addAll(Arrays.asList(times));
        String[] count = {getString(R.string.qrcode_count1), getString(R.string.qrcode_count10),
                getString(R.string.qrcode_count30), getString(R.string.qrcode_count60)};
        countList.addAll(Arrays.asList(count));
    }

    /**
     * Builds the chooser rows and pre-selects the first room by setting userRoom to its code, so a
     * code can be drawn before the user picks.
     */
    private void initMenuData() {
        for (int i = 0; i < roomEntityList.size(); i++) {
            ObjCommunityRoomEntity roomEntity = roomEntityList.get(i);
            HashMap<String, Object> map = new HashMap<>();
            String room_name = community_name + " " + roomEntity.getRoom_name();
            map.put("name", room_name);
            if (i == 0) {
                userRoom = roomEntity.getRoom_code();
                map.put("select", true);
            } else {
                map.put("select", false);
            }
            listMenuMap.add(map);
        }
    }

    /**
     * Draws a code at once and then schedules the loop, so the first timed refresh comes 60 s
     * later rather than straight away.
     */
    @Override
    protected void initViewData() {
        refreshCode();
        initHandler();
        if (roomEntityList.size() == 1) {
            //只有一个房间，不显示dialog
        } else {
            //默认选择第一个的房间
            //弹出房间选择框
            dialogFr = new BottomListMenuDialog();
            dialogFr.setData(this, listMenuMap, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // pos indexes roomEntityList and listMenuMap together, which holds because
                    // initMenuData built the maps in list order.
                    userRoom = roomEntityList.get(pos).getRoom_code();
                    // community_name now holds the full "community room" label, and the share
                    // image shows it from then on.
                    community_name = (String) listMenuMap.get(pos).get("name");
                    tvAddress.setText(community_name);
                    dialogFr.dismiss();
                    refreshCode();//获取二维码
                }
            });
            dialogFr.show(getSupportFragmentManager(), "BDF");
        }
    }

    /**
     * 刷新二维码
     */
    private void refreshCode() {
        // Gets the network time off the main thread and handles the result on it. The value is
        // divided by 1000 before use, so 90500 becomes 90; if the time fetch fails, 0 is passed
        // instead.
        timeDisposable = NetWorkUtils.getNetTimeMS().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> refreshCode(l / 1000), throwable -> refreshCode(0));
    }

    /**
     * Sends the request at level "3"; otherwise builds an owner EKeyInfo and draws it
     * synchronously.
     */
    private void refreshCode(long timeStamp) {
        long userId = MiLinkSuperApi.requestQueryUserId();
        if (QR_CODE_SECURITY_LEVEL_V2.equals(security)) {
            requestOwnerQrCode(timeStamp, userId);
        } else {
            EKeyInfo eKeyInfo = EKeyInfo.newOwnerKey(String.valueOf(userId), userName);
            if (security.equals(QR_CODE_SECURITY_LEVEL_MIDDLE)) {
                eKeyInfo.setUserRoom(userRoom);
            } else {
                eKeyInfo.setUserRoom(community_id, userRoom);
            }
            eKeyInfo.setLiftLevel(lift_lv);
            // A zero timestamp from a failed time fetch skips the begin time and sync flag,
            // leaving whatever defaults EKeyInfo has.
            if (timeStamp > 0) {
                eKeyInfo.setBeginTime(timeStamp);
                eKeyInfo.setSyncTime(1);
            }
            String codeStr = QRCodeApi.genQrCodeString(eKeyInfo);
            setQrCodeByStr(codeStr);
        }
    }

    /**
     * Owner request: type 1, effective time 1, and the same seconds timestamp used both as start
     * time and as business id.
     */
    private void requestOwnerQrCode(long timeStamp, long userId) {
        EKeyDTO eKeyDTO = new EKeyDTO();
        eKeyDTO.setType(1);
        eKeyDTO.setCommunityCode(String.valueOf(community_id));
        eKeyDTO.setUserNo(String.valueOf(userId));
        eKeyDTO.setRoomNos(new String[]{userRoom});
        eKeyDTO.setStartTime(String.valueOf(timeStamp));
        eKeyDTO.setBusinessId(String.valueOf(timeStamp));
        eKeyDTO.setEffectiveTime(1);

        // Each refresh replaces this reference, so only the latest request can be disposed in
        // onDestroy.
        requestOwnerDisposable = IotPlatform.qrcodeClient().generateQRCode(eKeyDTO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        LogUtils.i("refreshCode success");
                    } else {
                        LogUtils.e("refreshCode error code=" + response.getErrorCode() + ", msg=" + response.getErrorMsg());
                    }
                    // The body is shown whether or not the response succeeded; an empty or null
                    // body falls through to the error image.
                    setQrCodeByStr(response.getBody());
                }, throwable -> {
                    setQrCodeByStr(null);
                    LogUtils.e("refreshCode throwable = {}", throwable.getMessage());
                });
    }


    /**
     * Empty or null input shows the error image and the retry hint; anything else is encoded and
     * shown as a bitmap.
     */
    private void setQrCodeByStr(String codeStr) {
        if (TextUtils.isEmpty(codeStr)) {
            imgQrCode.setImageResource(R.drawable.bg_refresh_qrcode_error);
            imgRefresh.setImageResource(R.drawable.ic_refresh_qrcode_error);
            tvRefresh.setText(R.string.please_try_again);
        } else {
            if (mQREncoder == null) {
                mQREncoder = new QREncoder();
            }
            Bitmap qrcodeBitmap = mQREncoder.encodeAsBitmap(codeStr);
            imgQrCode.setImageBitmap(qrcodeBitmap);
            // On success only the refresh icon is reset; tvRefresh keeps whatever text it last
            // had.
            imgRefresh.setImageResource(R.drawable.ic_qrcode_refresh);
        }
    }

    /**
     * 定时刷新二维码
     */
    private void initHandler() {
        // Starts the loop; the runnable reschedules itself, so this should be called only once or
        // duplicate loops would run.
        mHandler.postDelayed(runnable, 60000);
    }

    @Override
    protected void initOnClick() {

    }

    /**
     * Handles the three views wired by the binding class; the share button runs a chain of dialogs
     * for valid time, then use count, then target platform.
     */
    @OnClick({R.id.title_iti_back_img, R.id.title_iti_img, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                refreshCode();
                break;
            case R.id.title_iti_back_img:
                finish();
                break;
            case R.id.title_iti_img:
                // From API level 33 the image-media permission is requested, and below it external
                // storage write.
                String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                // When requestPermission returns false the share flow stops here.
                if (!requestPermission(permission, getString(R.string.qr_code_share_permission_hint))) {
                    return;
                }
                // Reset so that closing a dialog without picking keeps 15 minutes and one use.
                time = 15;
                count = 1;
                DialogUtils.showQrListSelectDialog(mActivity, getString(R.string.qrcode_share_valid_time), true, "", getString(R.string.next), validTimeList, new DialogUtils.OnClickListsner() {
                    @Override
                    public void onPosClick(int pos) {
                        if (pos == 0) {
                            time = 15;
                        } else if (pos == 1) {
                            time = 30;
                        } else if (pos == 2) {
                            time = 60;
                        } else if (pos == 3) {
                            // 24 hours is stored as 1440 minutes, and the 48-hour choice below as
                            // 2880.
                            time = 60 * 24;
                        } else if (pos == 4) {
                            time = 60 * 24 * 2;
                        }
                    }

                    @Override
                    public void onClick() {
                        // Opened only from the first dialog's confirm button, so time is already
                        // chosen when count is picked.
                        DialogUtils.showQrListSelectDialog(mActivity, getString(R.string.qrcode_share_limit_count), true, "", "", countList, new DialogUtils.OnClickListsner() {
                            @Override
                            public void onPosClick(int pos) {
                                if (pos == 0) {
                                    count = 1;
                                } else if (pos == 1) {
                                    count = 10;
                                } else if (pos == 2) {
                                    count = 30;
                                } else if (pos == 3) {
                                    count = 60;
                                }
                            }

                            @Override
                            public void onClick() {
//弹出二维码分享选择框
                                BottomQrcodeShareDialog bottomQrcodeShareDialog = new BottomQrcodeShareDialog();
                                bottomQrcodeShareDialog.setOnClickListsner(type -> {
                                    // The start time comes from the local TimeUtils clock, not
                                    // from the network time used for owner codes.
                                    long nowStamp = TimeUtils.getNowStamp();
                                    String dateStr = TimeUtils.stampToDateStr("" + nowStamp);
                                    // Inflated with no parent and never attached;
                                    // ViewInToBitmapHelp later lays it out and renders it to the
                                    // shared bitmap.
                                    View shareView = LayoutInflater.from(mContext).inflate(R.layout.share_qrcode_img_layout, null);
                                    ImageView imgQrCode = shareView.findViewById(R.id.img_qrCode);
                                    TextView tvAddress = shareView.findViewById(R.id.tv_address);
                                    TextView tvShareInfo = shareView.findViewById(R.id.tv_share_info);
                                    TextView tvTimeInfo = shareView.findViewById(R.id.tv_time_info);
                                    // The duration is always printed with the minutes label, so a
                                    // 24-hour choice reads as 1440 minutes.
                                    String time_info = getString(R.string.share_generate) + dateStr +
                                            getString(R.string.valid_time) + time + getString(R.string.minutes);
                                    tvTimeInfo.setText(time_info);
                                    // At level "3" the image is filled and shared only after the
                                    // server returns a code.
                                    if (QR_CODE_SECURITY_LEVEL_V2.equals(security)) {
                                        requestShareQrCode(type, nowStamp, shareView, imgQrCode, tvAddress, tvShareInfo);
                                    } else {
                                        // A local visitor key carries the chosen time, lift level
                                        // and use count; the room goes in with or without
                                        // community_id under the same level rule as owner codes.
                                        EKeyInfo eKeyInfo = EKeyInfo.newVisitorKey()
                                                .setBeginTime(nowStamp)
                                                .setValidTime(time)
                                                .setLiftLevel(lift_lv)
                                                .setLimitCount(count);
                                        if (security.equals(QR_CODE_SECURITY_LEVEL_MIDDLE)) {
                                            eKeyInfo.setUserRoom(userRoom);
                                        } else {
                                            eKeyInfo.setUserRoom(community_id, userRoom);
                                        }
                                        String codeStr = QRCodeApi.genQrCodeString(eKeyInfo);
                                        Bitmap qrcodeBitmap = new QREncoder().encodeAsBitmap(codeStr);
                                        imgQrCode.setImageBitmap(qrcodeBitmap);
                                        tvAddress.setText(community_name);
                                        // share_into_my is a format string that gets the chosen
                                        // use count.
                                        tvShareInfo.setText(nickName + String.format(getString(R.string.share_into_my), count));
                                        Bitmap bitmap = ViewInToBitmapHelp.layoutView(mActivity, shareView);
                                        UMImage umImage = new UMImage(mContext, bitmap);
                                        UMImage thumb = new UMImage(mContext, R.drawable.icon);
                                        umImage.setThumb(thumb);
                                        // Share type 0 goes to WEIXIN, and any other value goes to
                                        // QQ.
                                        if (type == 0) {
                                            new ShareAction(QrCodeOpenActivity.this)
                                                    .withMedia(umImage)
                                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                                    .setCallback(shareListener)
                                                    .share();
                                        } else {
                                            new ShareAction(QrCodeOpenActivity.this)
                                                    .withMedia(umImage)
                                                    .setPlatform(SHARE_MEDIA.QQ)
                                                    .setCallback(shareListener)
                                                    .share();
                                        }
                                    }
                                });
                                bottomQrcodeShareDialog.show(getSupportFragmentManager(), "BQSD");
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Holds only the most recent share request, so onDestroy can dispose it.
     */
    private Disposable shareDisposable;

    /**
     * Share request: type 5, effective time set to the chosen minutes, times set to the chosen
     * count, and the timestamp reused as business id.
     */
    private void requestShareQrCode(int type, long timeStamp, View shareView, ImageView imgQrCode
            , TextView tvAddress, TextView tvShareInfo) {
        EKeyDTO eKeyDTO = new EKeyDTO();
        eKeyDTO.setType(5);
        eKeyDTO.setCommunityCode(String.valueOf(community_id));
        eKeyDTO.setUserNo(String.valueOf(MiLinkSuperApi.requestQueryUserId()));
        eKeyDTO.setRoomNos(new String[]{userRoom});
        eKeyDTO.setStartTime(String.valueOf(timeStamp));
        eKeyDTO.setEffectiveTime(time);
        eKeyDTO.setBusinessId(String.valueOf(timeStamp));
        eKeyDTO.setTimes(count);

        shareDisposable = IotPlatform.qrcodeClient().generateQRCode(eKeyDTO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The image is filled and shared only on success; a failed response shows the
                    // server's error message as a toast.
                    if (response.isSuccess()) {
                        String codeStr = response.getBody();
                        Bitmap qrcodeBitmap = new QREncoder().encodeAsBitmap(codeStr);
                        imgQrCode.setImageBitmap(qrcodeBitmap);
                        tvAddress.setText(community_name);
                        tvShareInfo.setText(nickName + String.format(getString(R.string.share_into_my), count));
                        Bitmap bitmap = ViewInToBitmapHelp.layoutView(mActivity, shareView);
                        UMImage umImage = new UMImage(mContext, bitmap);
                        UMImage thumb = new UMImage(mContext, R.drawable.icon);
                        umImage.setThumb(thumb);
                        if (type == 0) {
                            // Inside this lambda `this` is the activity, the same as
                            // QrCodeOpenActivity.this in the local branch.
                            new ShareAction(this)
                                    .withMedia(umImage)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(shareListener)
                                    .share();
                        } else {
                            new ShareAction(this)
                                    .withMedia(umImage)
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .setCallback(shareListener)
                                    .share();
                        }
                        LogUtils.i("refreshCode success");
                    } else {
                        ToastUtils.showHintInBottomLong(mContext, response.getErrorMsg());
                        LogUtils.e("refreshCode error code=" + response.getErrorCode() + ", msg=" + response.getErrorMsg());
                    }
                }, throwable -> {
                    ToastUtils.showHintInBottomLong(mContext, "二维码分享失败");
                    LogUtils.e("refreshCode throwable = {}", throwable.getMessage());
                });
    }

    /**
     * Shows a success, failure or cancel toast for both platforms; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showHintInContentlong(mContext, getString(R.string.doingSuccess));

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showHintInContentlong(mContext, getString(R.string.failDoing));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showHintInContentlong(mContext, getString(R.string.cancel_doing));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(mContext).release();
        mHandler.removeCallbacks(runnable);
        mHandler = null;

        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
            timeDisposable = null;
        }

        if (requestOwnerDisposable != null && !requestOwnerDisposable.isDisposed()) {
            requestOwnerDisposable.dispose();
            requestOwnerDisposable = null;
        }
        if (shareDisposable != null && !shareDisposable.isDisposed()) {
            shareDisposable.dispose();
            shareDisposable = null;
        }
    }

}
