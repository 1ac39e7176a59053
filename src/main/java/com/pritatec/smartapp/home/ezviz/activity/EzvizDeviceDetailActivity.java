/*
 * Shows and edits one camera that comes from the camera SDK: its name, room, favourite flag, alarm
 * (defence), video encryption, mirror flip, firmware upgrade and SD-card formatting. The
 * EZDeviceInfo passed in the launching Intent is the shared state: every action reads its serial,
 * and the SDK results are written back into it before updateDeviceInfoUI redraws the screen. Slow
 * SDK calls run on RxJava io threads or plain Threads. Results come back either through
 * main-thread observers or as MSG_* messages to handleMessage via mHandler. Any change sets
 * updateEzvizData, so onPause posts one EventBus event, and setResult hands the modified device
 * info back to the caller.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSelectArea;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceFavor;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceInfo;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceVeryCode;
import com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceVeryCode;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.utils.EzvizSDKUtils;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.object.CodeUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceUpgradeStatus;
import com.videogo.openapi.bean.EZDeviceVersion;
import com.videogo.openapi.bean.EZStorageStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 萤石云设备详情
 */
public class EzvizDeviceDetailActivity extends BaseActivity implements Handler.Callback, HttpCallbackHelp.HttpCallbackEzvizDelDevice, HttpCallbackHelp.HttpCallbackModifyEndPointName, HttpCallbackHelp.HttpCallbackUploadArea {


    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;//设备名称

    @BindView(R.id.tv_device_place)
    TextView mTvDevicePlace;//设备位置信息


    @BindView(R.id.iv_favor_device)
    ImageView mIvFavorDevice;//设备收藏标志

    @BindView(R.id.tv_device_serial)
    TextView mTvDeviceSerial;//萤石设备的序列号

    @BindView(R.id.tv_device_info)
    TextView mTvDeviceInfo;//萤石设备版本信息

    @BindView(R.id.iv_defence)
    ImageView mIvDefence;//是否开启报警开关

    @BindView(R.id.ll_defence)
    ViewGroup mLLDefence;

    @BindView(R.id.iv_encrypt)
    ImageView mIvEncrypt;//是否开启视频加密

    @BindView(R.id.ll_encrypt)
    ViewGroup mLLEncrypt;
    @BindView(R.id.ll_mirror)
    LinearLayout mllMirror;//视频镜像开关

    @BindView(R.id.ll_format_sd_card)
    LinearLayout mLLFormatSDCard;//格式化sd卡开关


    /**
     * Written by the polling loop in startUpgrade on a background thread and read by
     * updateUiProgress on the main thread when MSG_UPDATE_UI arrives.
     */
    private EZDeviceUpgradeStatus mUpgradeStatus;//设备更新状态信息

    /**
     * Stays null until getDeviceInfo succeeds and is reset to null when that call fails; while it
     * is null the version text and upgrade row are not filled in.
     */
    private EZDeviceVersion mDeviceVersion;//设备版本信息


    private EZDeviceInfo mDeviceInfo;//萤石设备的信息

    /**
     * Cached local record whose devid equals this device's serial; updateDeviceInfoUI looks it up
     * only while it is still null.
     */
    private ObjNetDevice mObjNetDevice;//本地设备

    /**
     * Verification code passed to setDeviceEncryptStatus; it must be assigned before setEncypt is
     * called, either from the stored record or from the input dialog.
     */
    private String mValidateCode;//设备的秘钥

    /**
     * Used both as the Handler.Callback target (this) and to post UI work from background threads;
     * it is nulled in onDestroy.
     */
    private NotifyHandler mHandler;

    private final int MSG_DELETE_DEVICE = 1;//删除设备
    private final int MSG_UPDATE_UI = 2;//更新固件升级状态
    private final int MSG_UPDATE_ERROR = 3;//固件升级出错
    private final int MSG_START_FORMAT_SD_CARD = 4;//开始格式化
    private final int MSG_UPDATE_FORMAT_PROGRESS = 5;//更新 格式化的状态
    /**
     * Set by any edit and cleared in onPause after the refresh event is posted, so one event goes
     * out per batch of changes.
     */
    private boolean updateEzvizData = false;//表示是否对萤石设备数据做过修改
    /**
     * Filled by getDeviceInfo or the SD-card click, and overwritten repeatedly by the format
     * polling thread; entry 0 decides whether the format row is visible and what progress is
     * shown.
     */
    private List<EZStorageStatus> storageStatusList=null;

    /**
     * Storage status value that drives the format polling loop and updateFormatProgress; it is
     * written by both the anyMatch predicate and the background thread.
     */
    private int sdCardStatus;//sd卡的信息
    private boolean isSupportMirror;//是否支持  镜像开关
    private boolean isSupportDefence;//是否支持布防开关

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_ezviz_device_detail);
        mHandler = new NotifyHandler(this);
        // Registers this activity for the delete-device result that arrives in onEzvizDelDevice.
        HttpCallbackHelp.getInstance().registHttpCallbackEzvizDelDevice(this);
        // The room pick is saved through these, in onModifyEndPointName and onDeleteDeviceRoomArea.
        HttpCallbackHelp.getInstance().registHttpCallbackModifyEndPointName(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUploadArea(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("deviceInfo")) {
            // getParcelableExtra gives back a device object owned by this screen; all later edits
            // change this instance.
            mDeviceInfo = intent.getParcelableExtra("deviceInfo");
        }
        isSupportMirror=intent.getBooleanExtra("isSupportMirror",false);
        isSupportDefence=intent.getBooleanExtra("isSupportDefence",false);
        if (mDeviceInfo == null) {
            // With no device there is nothing to show, so after a one-second timer on the main
            // thread a parameter-error toast appears and the activity closes.
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.param_error));
                finish();
            });
        }else {
            // Initialises the SDK at most once per process by using the shared flag; getDeviceInfo
            // below calls EZOpenSDK.getInstance() and relies on that.
            if (!EzvizSDKUtils.isSDKInit()) {
                EzvizSDKUtils.initSdk(mActivity.getApplication());
                EzvizSDKUtils.setIsSDKInit(true);
            }
            getDeviceInfo();
        }
    }


    @Override
    protected void initViewData() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.detial);
        // Draws whatever is known now; version and storage details appear only after getDeviceInfo
        // completes and calls this again.
        updateDeviceInfoUI();
        if (BuildConfigUtils.isApp4()) {
            findViewById(R.id.ll_favor).setVisibility(View.GONE);
            findViewById(R.id.tv_favor_hint).setVisibility(View.GONE);
        }

    }

    @Override
    protected void initOnClick() {

    }


    @OnClick({R.id.iv_left,R.id.ll_mirror,R.id.ll_device_name, R.id.ll_device_place, R.id.iv_favor_device, R.id.iv_defence, R.id.iv_encrypt,R.id.ll_device_update,R.id.ll_format_sd_card})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.ll_device_name://跳转到修改设备名称的模块
                if (mDeviceInfo != null) {
                    Intent intent = new Intent(EzvizDeviceDetailActivity.this, EzvizDeviceInputActivity.class);
                    intent.putExtra("deviceName", mDeviceInfo.getDeviceName());
                    intent.putExtra("deviceSerial", mDeviceInfo.getDeviceSerial());
                    // Request code 0 is matched in onActivityResult together with result code 1 to
                    // pick up the new name.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.ll_device_place://跳转到修改位置信息的模块
                // 12191 is the request code that onActivityResult checks to receive the chosen
                // room id and name.
                goToActivity(HomeControlMenuSelectArea.class, "roomid", UserCache.getRoomId() + "", 12191);
                break;
            case R.id.iv_favor_device://设置收藏设备
                updateEzvizData = true;
                if (mDeviceInfo != null) {
                    //根据设备的序列号 在数据库中查询是否存有数据 存在则取消收藏 不存在则选中收藏
                    DaoEzvizDeviceFavor dao = new DaoEzvizDeviceFavor();
                    // A favourite is a row keyed by user name and serial, so each click toggles
                    // between inserting and deleting that row and sets the icon to match.
                    if (dao.queryOne(UserCache.getUserName(), mDeviceInfo.getDeviceSerial()) == null) {
                        dao.insertOne(UserCache.getUserName(), mDeviceInfo.getDeviceSerial());
                        mIvFavorDevice.setSelected(true);
                    } else {
                        dao.deleteOne(UserCache.getUserName(), mDeviceInfo.getDeviceSerial());
                        mIvFavorDevice.setSelected(false);
                    }
                }

                break;
            case R.id.iv_defence:
                updateEzvizData = true;
                // Defence is read as 0 for off and anything else as on, so a click on an armed
                // device (1) sends close and a click on a disarmed one (0) sends open.
                if (mDeviceInfo.getDefence() == 0) {
                    setDefence(true);
                } else {
                    setDefence(false);
                }
                // Sets the activity result right away with the current object; the SDK response
                // updates the same object later.
                notifyRefreshData();
                break;
            case R.id.iv_encrypt://设置视频加密
                updateEzvizData = true;
                DaoEzvizDeviceVeryCode dao = new DaoEzvizDeviceVeryCode();
                ObjEzvizDeviceVeryCode objEzvizDeviceVeryCode = dao.queryOne(UserCache.getUserName(), mDeviceInfo.getDeviceSerial());
                // A stored non-empty code is reused without asking; otherwise the user is
                // prompted, and the prompt's confirm handler stores the code and toggles
                // encryption.
                if (objEzvizDeviceVeryCode != null && !TextUtils.isEmpty(objEzvizDeviceVeryCode.getDeviceVeryCode())) {
                    mValidateCode = objEzvizDeviceVeryCode.getDeviceVeryCode();
                    setEncypt();
                } else {
                    showInputDialog(dao, objEzvizDeviceVeryCode);
                }
                notifyRefreshData();
                break;

            case R.id.ll_device_update://更新固件
                // Upgrade is offered only when the device status is 1 and version info has loaded;
                // otherwise the click does nothing.
                if (mDeviceInfo != null && mDeviceInfo.getStatus() == 1 && mDeviceVersion != null) {

                    if (mDeviceVersion.getIsNeedUpgrade() != 0) {
                        DialogUtils.showNormalDialog(this, getString(R.string.device_update_content_hint),
                                getString(R.string.dialog_clean), getString(R.string.dialog_sure), (view1) -> {
                                    dismissNormalDialog();
                                    // The progress text is built as label + number + "%", so it
                                    // starts at 0%; startUpgrade's polling then replaces it with
                                    // real progress.
                                    DialogUtils.showDownloadProgressDialog(EzvizDeviceDetailActivity.this, String.format(Locale.CHINA,
                                            "%s%d%s", getString(R.string.ml_upgrading), 0, "%"), getString(R.string.downloadTip));
                                    startUpgrade();
                                });
                    } else {
                        ToastUtils.showHintInBottomShot(this, getString(R.string.already_is_latest_version));
                    }


                }
                break;
            case R.id.ll_format_sd_card:
                if (mDeviceInfo == null) return;
                showDoingDialog(getString(R.string.waiting));
                // The storage query is a blocking network call, so it runs on a plain Thread; the
                // result is handed to the main thread as MSG_START_FORMAT_SD_CARD.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                          // If the call throws, the assignment is skipped and storageStatusList
                          // keeps its previous value.
                          storageStatusList= EzvizAPI.getInstance().getStorageStatus(mDeviceInfo.getDeviceSerial());
                        } catch (BaseException e) {
                            e.printStackTrace();
                        }
                        dismissDoingDialog();
                        // handleMessage decides what to do next: format if partitions came back,
                        // or show the no-SD-card toast if the list is null or empty.
                        if(mHandler!=null) mHandler.sendEmptyMessage(MSG_START_FORMAT_SD_CARD);
                    }
                }.start();

                break;
            case R.id.ll_mirror:
                updateEzvizData=true;
                showDoingDialog(getString(R.string.waiting));
                Observable.create(emitter -> {
                    try {
                        // Flip is sent only for a device with exactly one camera and one
                        // camera-info entry, and it targets that camera's number; any other layout
                        // emits false, which the onNext consumer reports as failure.
                        if (mDeviceInfo != null && mDeviceInfo.getCameraNum() == 1 &&
                                mDeviceInfo.getCameraInfoList() != null && mDeviceInfo.getCameraInfoList().size() == 1) {
                            EZOpenSDK.getInstance().controlVideoFlip(mDeviceInfo.getDeviceSerial(),
                                    mDeviceInfo.getCameraInfoList().get(0).getCameraNo(), EZConstants.EZPTZDisplayCommand.EZPTZDisplayCommandFlip);
                            // Success is signalled only by completion, so the third subscriber
                            // callback is the success path and onNext always means failure.
                            emitter.onComplete();
                        } else {
                            emitter.onNext(false);
                        }
                    } catch (BaseException e) {
                        emitter.onError(e);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    Log. i(TAG,"摄像信息异常，镜像切换失败");
                    ToastUtils.showHintInBottomShot(this,getString(R.string.mirror_change_fail));
                    dismissDoingDialog();
                }, e -> {
                    // The cast holds because the source only emits BaseException through onError.
                    Log.i(TAG,"镜像切换失败: "+((BaseException)e).getErrorInfo());
                    ToastUtils.showHintInBottomShot(this,getString(R.string.mirror_change_fail));
                    dismissDoingDialog();
                }, () -> {
                    ToastUtils.showHintInBottomShot(this,getString(R.string.mirror_change_success));
                    dismissDoingDialog();
                });


                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The EventBus post carries code 803 and an empty text; it tells other screens the device
        // data changed, and it fires only when an edit happened since the last pause.
        if (updateEzvizData) {
            EventBus.getDefault().post(new EventMessage("", CodeUtils.UpdateEzvizDeviceData));
            updateEzvizData = false;//重置萤石设备数据更新的标识符
        }
    }

    /**
     * Runs on mHandler's thread and turns background results into UI updates; it returns false, so
     * under the Handler.Callback contract the handler's own handleMessage is not skipped.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_DELETE_DEVICE:
                if (mDeviceInfo != null) {
                    // The waiting dialog gets a 5000 ms limit, and the reply arrives later through
                    // onEzvizDelDevice.
                    showDoingDialog(getString(R.string.waiting), 5000);
                    MiLinkSuperApi.requestEzvizDelDevice(mDeviceInfo.getDeviceSerial());
                }
                break;
            case MSG_UPDATE_UI://更新固件升级状态
                updateUiProgress();
                break;
            case MSG_UPDATE_ERROR://固件升级出错
                // The error code attached to this message is not read; every upgrade error shows
                // the same toast.
                DialogUtils.dismissDownloadProgressDialog();
                ToastUtils.showHintInBottomShot(this, getString(R.string.upgrading_faile));
                break;
            case MSG_START_FORMAT_SD_CARD://开始格式化sd卡
                if (storageStatusList != null&&!storageStatusList.isEmpty()) {
                    starFormat();
                }else{
                    ToastUtils.showHintInBottomShot(this,getString(R.string.device_has_no_sd_card));
                }
                break;
            case MSG_UPDATE_FORMAT_PROGRESS://更新 格式化的状态
                updateFormatProgress();
                break;
        }
        return false;
    }

    /**
     * 更新 正在格式化sd卡的状态
     */
    private void updateFormatProgress() {
        // Statuses 1 and 3 count as still formatting and show entry 0's formatRate, for example
        // "Formatting" + 42 + "%"; any other value closes the dialog and reports success.
        switch (sdCardStatus) {
            case 1:
            case 3:
                DialogUtils.showDownloadProgressDialog(this, String.format(Locale.CHINA, "%s%d%s", getString(R.string.formatting), storageStatusList.get(0).getFormatRate(), "%"), getString(R.string.downloadTip));
                break;
            default:
                DialogUtils.dismissDownloadProgressDialog();
                ToastUtils.showHintInBottomShot(this, getString(R.string.format_success));
                break;

        }
    }

    /**
     * 开始格式化sd卡函数
     */
    private void starFormat() {
        // anyMatch stops at the first partition whose status is 0, 2 or 3. As a side effect
        // sdCardStatus keeps the status of the last partition tested. For example, with statuses
        // [1, 3] it ends as 3 and the test returns true; with [1, 1] it ends as 1 and the
        // abnormal-status toast is shown.
        if (Stream.of(storageStatusList).anyMatch(new Predicate<EZStorageStatus>() {
            @Override
            public boolean test(EZStorageStatus ezStorageStatus) {
                sdCardStatus = ezStorageStatus.getStatus();
                return ezStorageStatus.getStatus() == 0 ||
                        ezStorageStatus.getStatus() == 2 || ezStorageStatus.getStatus() == 3;
            }
        })) {
            DialogUtils.showNormalDialog(EzvizDeviceDetailActivity.this, getString(R.string.format_sd_card_hint),
                    getString(R.string.dialog_clean), getString(R.string.dialog_sure), ((view) -> {
                        dismissNormalDialog();
                        DialogUtils.showDownloadProgressDialog(EzvizDeviceDetailActivity.this, String.format(Locale.CHINA,
                                "%s%d%s", getString(R.string.formatting), 0, "%"), getString(R.string.downloadTip));
                        // Formatting and polling both block, so they run on a background thread
                        // once the user confirms.
                        new Thread(){
                            public void run() {
                                super.run();
                                // Every partition in the list is formatted in order, and a failure
                                // on one is logged and does not stop the rest.
                                boolean formatFailed = false;
                                for (int i = 0; i < storageStatusList.size(); i++) {
                                    try {
                                        EzvizAPI.getInstance().formatStorage(mDeviceInfo.getDeviceSerial(), storageStatusList.get(i).getIndex());
                                    }catch (BaseException e){
                                        e.printStackTrace();
                                        formatFailed = true;
                                    }
                                    LogUtils.d(TAG, "formatStorage: 格式化的分区: " + storageStatusList.get(i).getIndex());
                                }
                                if (formatFailed) {
                                    if (mHandler != null) mHandler.post(() -> {
                                        DialogUtils.dismissDownloadProgressDialog();
                                        ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.happen_error));
                                    });
                                    return;
                                }
                                // Polling runs while the status is 3. It is set to 3 here, so
                                // even when the matched status was 0 or 2 the card is polled at
                                // least once after the format request.
                                sdCardStatus = 3;
                                while (sdCardStatus == 3) {
                                    try {
                                        // Each pass with a non-empty result replaces the shared list
                                        // and reads status from entry 0. Because the message is sent after the
                                        // one-second sleep, the pass that sees a status other than
                                        // 3 still posts one last update, and updateFormatProgress
                                        // turns that into the success toast.
                                        List<EZStorageStatus> statusList = EzvizAPI.getInstance().getStorageStatus(mDeviceInfo.getDeviceSerial());
                                        if(statusList!=null&&statusList.size()>0){
                                            storageStatusList = statusList;
                                            sdCardStatus = storageStatusList.get(0).getStatus();
                                            LogUtils.i(TAG, "run: 当前的SD卡状态: " + sdCardStatus + " 当前更新的进度: " + storageStatusList.get(0).getFormatRate());
                                        }
                                        sleep(1000);
                                        mHandler.sendEmptyMessage(MSG_UPDATE_FORMAT_PROGRESS);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        SystemClock.sleep(1000);
                                    }
                                }

                            }
                        }.start();

                    }));
        }else{
            ToastUtils.showHintInBottomShot(EzvizDeviceDetailActivity.this, getString(R.string.sd_card_status_abnormal));
        }
    }

    /**
     * 更新固件更新的状态
     */
    private void updateUiProgress() {
        // Nothing to show until the polling in startUpgrade has stored at least one status.
        if (mUpgradeStatus == null) {
            return;
        }

        // Status 0 shows live progress. Status 1 acts only at 100%, showing 100% and then waiting
        // 1.5 s before reloading and closing. Status 2 reloads and closes without a toast. Any
        // other value is reported as failure.
        switch (mUpgradeStatus.getUpgradeStatus()) {

            case 0:
                //升级中，显示升级进度
                DialogUtils.showDownloadProgressDialog(this, String.format(Locale.CHINA, "%s%d%s", getString(R.string.ml_upgrading), mUpgradeStatus.getUpgradeProgress(), "%"), getString(R.string.downloadTip));
                break;

            case 1:
                //升级结束
                if (mUpgradeStatus.getUpgradeProgress() == 100) {
                    DialogUtils.showDownloadProgressDialog(this, String.format(Locale.CHINA, "%s%d%s", getString(R.string.ml_upgrading), mUpgradeStatus.getUpgradeProgress(), "%"), getString(R.string.downloadTip));
                    //延迟1.5秒，关闭对话框，否则更新的进度一直为100，给用户的体验不好
                    if(mHandler!=null) mHandler.postDelayed(() -> {
                        // Reloads version and storage data so the version text and the upgrade
                        // badge reflect the new firmware.
                        getDeviceInfo();
                        DialogUtils.dismissDownloadProgressDialog();
                        ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.hintUpSuccess));
                    }, 1500);
                }
                break;
            case 2:
                //升级超时
                getDeviceInfo();
                DialogUtils.dismissDownloadProgressDialog();
                break;
            default:
                DialogUtils.dismissDownloadProgressDialog();
                ToastUtils.showHintInBottomShot(this, getString(R.string.upgrading_faile));
        }
    }

    /**
     * 更新萤石UI界面的数据
     */
    private void updateDeviceInfoUI() {
        if (mDeviceInfo != null) {
            // A null or empty name is shown as an empty label.
            mTvDeviceName.setText(TextUtils.isEmpty(mDeviceInfo.getDeviceName()) ? "" : mDeviceInfo.getDeviceName());

            //是否有本地的数据就查询一次
            List<ObjNetDevice> netDeviceListAll = SQLiteHelpers.getNetDeviceListAll(mContext);
            // The local device list is read every time, but the matching record is searched for
            // only while mObjNetDevice is still unset, so a room changed in onActivityResult is
            // not overwritten.
            if (mObjNetDevice == null && netDeviceListAll.size() > 0) {
                mObjNetDevice = Stream.ofNullable(netDeviceListAll).filter(new Predicate<ObjNetDevice>() {
                    @Override
                    public boolean test(ObjNetDevice objNetDevice) {
                        // getDevid() is dereferenced, so every local record is expected to have a
                        // non-null devid.
                        return objNetDevice.getDevid().equals(mDeviceInfo.getDeviceSerial());
                    }
                }).findFirst().orElse(null);
            }
            if (mObjNetDevice != null) {
                mTvDevicePlace.setText(mObjNetDevice.getAreaname());
            } else {
                mTvDevicePlace.setText("");
            }

            DaoEzvizDeviceFavor dao = new DaoEzvizDeviceFavor();
            if (dao.queryOne(UserCache.getUserName(), mDeviceInfo.getDeviceSerial()) == null) {
                mIvFavorDevice.setSelected(false);
            } else {
                mIvFavorDevice.setSelected(true);
            }
            mTvDeviceSerial.setText(mDeviceInfo.getDeviceSerial());
            if (mDeviceVersion != null) {
                mTvDeviceInfo.setText(mDeviceVersion.getCurrentVersion());
            }
            // Status 1 gates all the remote-control rows. Defence also needs the isSupportDefence
            // extra, and its icon is selected only when defence equals 1.
            if (mDeviceInfo.getStatus() == 1&&isSupportDefence) {
                mLLDefence.setVisibility(View.VISIBLE);
                if (mDeviceInfo.getDefence() == 1) {
                    mIvDefence.setSelected(true);
                } else {
                    mIvDefence.setSelected(false);
                }
            } else {
                mLLDefence.setVisibility(View.GONE);
            }
            // Encryption is offered for status-1 devices that report at least one camera.
            if (mDeviceInfo.getStatus() == 1 && mDeviceInfo.getCameraNum() != 0) {
                mLLEncrypt.setVisibility(View.VISIBLE);
                if (mDeviceInfo.getIsEncrypt() == 1) {
                    mIvEncrypt.setSelected(true);
                } else {
                    mIvEncrypt.setSelected(false);
                }
            } else {
                mLLEncrypt.setVisibility(View.GONE);
            }

            if (mDeviceInfo.getStatus() == 1 && isSupportMirror) {
                mllMirror.setVisibility(View.VISIBLE);
            } else {
                mllMirror.setVisibility(View.GONE);
            }

            LinearLayout layout = (LinearLayout) findViewById(R.id.ll_device_update);
            // With status 1 but no version info yet, the upgrade row's visibility is left
            // unchanged; it is only hidden for other statuses or shown once mDeviceVersion exists.
            if (mDeviceInfo.getStatus() != 1) {
                layout.setVisibility(View.GONE);
            } else if (mDeviceInfo.getStatus() == 1 && mDeviceVersion != null) {
                layout.setVisibility(View.VISIBLE);
                ImageView iv_version_tip = (ImageView) findViewById(R.id.iv_version_tip);
                // A non-zero isNeedUpgrade shows the new-version marker; the same test decides in
                // OnClick whether to offer the upgrade dialog or the latest-version toast.
                if (mDeviceVersion.getIsNeedUpgrade() != 0) {
                    iv_version_tip.setVisibility(View.VISIBLE);
                } else {
                    iv_version_tip.setVisibility(View.GONE);
                }

            }

            // The format row needs status 1 and a non-empty storage list whose first entry's
            // status is not 1.
            if (mDeviceInfo.getStatus() == 1&&storageStatusList!=null&&!storageStatusList.isEmpty()&&storageStatusList.get(0).getStatus() != 1) {
                mLLFormatSDCard.setVisibility(View.VISIBLE);
            } else {
                mLLFormatSDCard.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the name editor means the name was saved; only the local object and
        // label are updated here, and the change flag makes onPause notify listeners.
        if (requestCode == 0 && resultCode == 1) {//萤石设备名称修改后的回调
            if (data != null && data.hasExtra("deviceName")) {
                String deviceName = data.getStringExtra("deviceName");
                if (mDeviceInfo != null) {
                    updateEzvizData = true;
                    mDeviceInfo.setDeviceName(deviceName);
                    mTvDeviceName.setText(TextUtils.isEmpty(mDeviceInfo.getDeviceName()) ? "" : mDeviceInfo.getDeviceName());
                }
            }
        } else if (requestCode == 12191) {//设备位置信息的回调
            if (data != null) {

                String roomname = data.getStringExtra("name");
                String roomid = data.getStringExtra("id");
                try {
                    // A missing or non-numeric id throws here and is caught below, which shows the
                    // setFail toast.
                    Long roomId = Long.parseLong(roomid);
                    // With no local record the current area counts as 0, so picking room 0 or the
                    // same room as now returns without changes.
                    if ((mObjNetDevice != null ? mObjNetDevice.getAreaid() : 0) == roomId) {
                        return;
                    }
                    if (mObjNetDevice != null) {
                        mObjNetDevice.setAreaid(roomId);
                        mObjNetDevice.setAreaname(roomname);
                        // Room 0 takes the camera out of its room; any other room is sent with the
                        // camera's current name. The answer saves or undoes the pick.
                        showDoingDialog(getString(R.string.doingSubmit));
                        if (roomId == 0) {
                            MiLinkSuperApi.requestDeleteDeviceRoomArea(Collections.singletonList(mDeviceInfo.getDeviceSerial()));
                        } else {
                            MiLinkSuperApi.requestModifyEndPointName(mDeviceInfo.getDeviceSerial(), mDeviceInfo.getDeviceName(), roomId);
                        }
                    }
                    updateDeviceInfoUI();
                } catch (Exception e) {
                    showToastB(R.string.setFail);
                }
            }

        }
    }

    @Override
    public void onModifyEndPointName(int state) {
        dismissDoingDialog();
        // Success stores the picked room, with the name that was sent, and sets the change flag;
        // a failure reloads the stored record, so the old room shows again.
        if (state == 0) {
            mObjNetDevice.setName(mDeviceInfo.getDeviceName());
            SQLiteHelpers.insertOrUpdateNetDevice(mContext, mObjNetDevice);
            updateEzvizData = true;
        } else {
            getErrorMessage(state);
            mObjNetDevice = null;
            updateDeviceInfoUI();
        }
    }

    @Override
    public void onDeleteDeviceRoomArea(int state) {
        onModifyEndPointName(state);
    }

    @Override
    public void onUploadAreaPhoto(int state) {
    }

    @Override
    public void onModifyUserRoomArea(int state) {
    }

    @Override
    public void onUpdateUserRoomAreaEndPoint(int state) {
    }

    /**
     * 切换视频加密状态
     */
    private void setEncypt() {
        // The flag is flipped from the object's current isEncrypt value: 0 turns encryption on and
        // anything else turns it off.
        if (mDeviceInfo.getIsEncrypt() == 0) {
            setEncrypt(true);//设置加密状态
        } else {
            setEncrypt(false);//设置加密状态
        }
    }


    /**
     * 输入框 的弹出框
     */
    private void showInputDialog(DaoEzvizDeviceVeryCode dao, ObjEzvizDeviceVeryCode objEzvizDeviceVeryCode) {
        // Used both when no code is stored and when the SDK rejects the stored code (error 120010
        // in errorHandle).
        DialogUtils.showInputDialog(EzvizDeviceDetailActivity.this
                , "", getString(R.string.ezviz_input_encrypt_code_dialog_content), getString(R.string.ezviz_input_encrypt_code_dialog_hint), 6
                , getString(R.string.dialog_clean), getString(R.string.queRen), (view1) -> {
                    DialogUtils.dismissInputDialog();
                }, (view22) -> {
                    // The old record is deleted before inserting, so each user and serial keeps
                    // only one stored code.
                    if (objEzvizDeviceVeryCode != null) {
                        dao.deleteOne(UserCache.getUserName(), objEzvizDeviceVeryCode.getDeviceSerial());
                    }
                    // The entered code is read from the confirm view's tag.
                    mValidateCode = (String) view22.getTag();
                    dao.insertOne(UserCache.getUserName(), mDeviceInfo.getDeviceSerial(), mValidateCode);
                    // Runs the toggle again with the new code, so the user's original click
                    // completes after entering it.
                    setEncypt();
                    DialogUtils.dismissInputDialog();
                });
    }

    @Override
    public void onEzvizDelDevice(int return_code) {
        // Only return code 0 is treated as success. It then removes the device-info row, the
        // favourite row and the local device entry, all keyed by serial.
        if (return_code == 0) {
            new DaoEzvizDeviceInfo().deleteOne(UserCache.getUserName(), mDeviceInfo.getDeviceSerial());
            new DaoEzvizDeviceFavor().deleteOne(UserCache.getUserName(), mDeviceInfo.getDeviceSerial());
            DevHelp.deleteDevice(mContext,mDeviceInfo.getDeviceSerial());
            // UI work is posted through mHandler because this callback's thread is not set here;
            // after destruction the posts are skipped.
            if(mHandler!=null) mHandler.post(()->{
        		ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.deleteSuccess));
                startActivity(new Intent(mActivity, MainActivityFamily.class));
            });
        } else {
        	if(mHandler!=null) mHandler.post(()->ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.delete_fail)));
        }
        // Runs on both outcomes so the waiting dialog shown for the delete request always closes.
        dismissDoingDialog();
    }

    /**
     * 加载设备版本信息
     */
    private void getDeviceInfo() {
        // Called from initData and again after an upgrade finishes or times out; it is the only
        // place version and storage data are loaded together.
        showDoingDialog(getString(R.string.get_dev_info));
        Observable.create(emitter -> {
            try {
                // Waits half a second before querying.
                SystemClock.sleep(500);
                mDeviceVersion = EZOpenSDK.getInstance().getDeviceVersion(mDeviceInfo.getDeviceSerial());
                // Storage status is fetched in the same call so updateDeviceInfoUI can decide on
                // the format row; if version lookup throws, this line is skipped.
                storageStatusList=EZOpenSDK.getInstance().getStorageStatus(mDeviceInfo.getDeviceSerial());
                emitter.onComplete();
            } catch (BaseException e) {
                // Clearing the version keeps the upgrade row from using stale data after a failed
                // load.
                mDeviceVersion = null;
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((o) -> {

        }, (e) -> {
            // The onNext consumer is empty because this source only completes or fails.
            dismissDoingDialog();
            errorHandle(e);
        }, () -> {
            // The UI is redrawn only on success, on the main thread.
            updateDeviceInfoUI();
            dismissDoingDialog();
        });
    }

    /**
     * 设置布防开关
     *
     * @param defence 是否布防
     */
    private void setDefence(boolean defence) {
        showDoingDialog(getString(R.string.waiting));
        Observable.create(emitter -> {
            try {
                // The requested state is emitted only after the SDK call returns without throwing,
                // so mDeviceInfo changes only on success.
                EZOpenSDK.getInstance().setDefence(mDeviceInfo.getDeviceSerial(), defence ? EZConstants.EZDefenceStatus.EZDefence_IPC_OPEN : EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE);
                emitter.onNext(defence);
            } catch (BaseException e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((defence1) -> {
            // Stores 1 or 0 so updateDeviceInfoUI and the next click read the new state.
            mDeviceInfo.setDefence((Boolean) defence1 ? 1 : 0);
            updateDeviceInfoUI();
            dismissDoingDialog();
        }, (e) -> {
            dismissDoingDialog();
            errorHandle(e);
        });
    }

    /**
     * 设置视频加密开关
     *
     * @param encrypt 是否加密
     */
    private void setEncrypt(boolean encrypt) {
        showDoingDialog(getString(R.string.waiting));
        Observable.create(emitter -> {
            try {
                // Uses mValidateCode as set just before; a rejected code ends in errorHandle,
                // which asks for it again.
                EZOpenSDK.getInstance().setDeviceEncryptStatus(mDeviceInfo.getDeviceSerial(), mValidateCode, encrypt);
                emitter.onNext(encrypt);
            } catch (BaseException e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((encrypt1) -> {
            mDeviceInfo.setIsEncrypt((Boolean) encrypt1 ? 1 : 0);
            updateDeviceInfoUI();
            dismissDoingDialog();
        }, (e) -> {
            dismissDoingDialog();
            errorHandle(e);
        });
    }

    /**
     * 错误处理类可根据具体错误码做异常处理
     *
     * @param e 萤石接口抛出的异常
     */
    private void errorHandle(Throwable e) {
        // The cast assumes every error comes from the SDK as BaseException, which is what all
        // callers pass.
        ErrorInfo errorInfo = ((BaseException) e).getErrorInfo();
        switch (errorInfo.errorCode) {
            case 110002:
            case 120004:
            case 120006:
                showToastB(getString(R.string.happen_error));
                break;
            // A wrong verification code opens the input dialog again, with the current stored
            // record so it gets replaced.
            case 120010://设备验证码错误
                DaoEzvizDeviceVeryCode dao = new DaoEzvizDeviceVeryCode();
                ObjEzvizDeviceVeryCode objEzvizDeviceVeryCode = dao.queryOne(UserCache.getUserName(), mDeviceInfo.getDeviceSerial());
                showInputDialog(dao, objEzvizDeviceVeryCode);
                showToastB(getString(R.string.ezviz_verify_code_fail));
                break;
            // Other codes are only logged, with no message to the user.
            default:
                LogUtils.d("抱歉，操作过程中发生未知错误");
        }
    }

    /**
     * 开始固件升级
     */
    private void startUpgrade() {
        if (mDeviceInfo == null) {
            ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.param_error));
            return;
        }
        // Runs on an io thread with no observer on the main thread; all UI feedback goes through
        // mHandler messages.
        Observable.create(emitter -> {

            try {
                // Starts the upgrade, then polls the status once per second.
                EZOpenSDK.getInstance().upgradeDevice(mDeviceInfo.getDeviceSerial());
                boolean isFinish = false;
                while (!isFinish) {
                    SystemClock.sleep(1000);
                    mUpgradeStatus = EZOpenSDK.getInstance().getDeviceUpgradeStatus(mDeviceInfo.getDeviceSerial());
                    if (mUpgradeStatus == null) {
                        isFinish = true;
                    } else {
                        // The loop continues while the status is 0, or while it is 1 with progress
                        // under 100. For example, status 0 keeps polling, status 1 at 60% keeps
                        // polling, status 1 at 100% stops, and status 2 stops. A null status also
                        // ends the loop, without a message.
                        isFinish = mUpgradeStatus.getUpgradeStatus() != 0 && !(mUpgradeStatus.getUpgradeStatus() == 1 && mUpgradeStatus.getUpgradeProgress() < 100);
                        if (mHandler != null) mHandler.sendEmptyMessage(MSG_UPDATE_UI);//更新状态信息
                    }
                }
            } catch (BaseException e) {
                e.printStackTrace();
                ErrorInfo errorInfo = e.getErrorInfo();
                LogUtils.d("萤石摄像头设备更新出现错误" + errorInfo);
                // On failure the progress dialog is closed through MSG_UPDATE_ERROR on mHandler's
                // thread.
                if (mHandler != null) mHandler.sendMessage(MSG_UPDATE_ERROR, errorInfo.errorCode);//萤石摄像头设备更新出现错误
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any open verification-code dialog so it does not outlive the visible screen.
        DialogUtils.dismissInputDialog();
        Intent intent = new Intent();
        intent.putExtra("deviceInfo", mDeviceInfo);
        // Result code 1 with the current device object is set again each time the screen stops,
        // matching what notifyRefreshData sets after edits.
        EzvizDeviceDetailActivity.this.setResult(1, intent);
    }

    /**
     * 界面的菜单选项发生更改后，通知刷新back界面的数据
     */
    private void notifyRefreshData() {
        // Sets the same result that onStop sets, so the caller receives the edited mDeviceInfo
        // even if the screen ends without stopping again.
        Intent intent = new Intent();
        intent.putExtra("deviceInfo", mDeviceInfo);
        EzvizDeviceDetailActivity.this.setResult(1, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // After destroy and nulling, the guarded background sends and posts are skipped
            // instead of reaching a finished activity.
            mHandler.destroy();
            mHandler = null;
        }
    }
}
