/*
 * Shows one alert, with its picture, time and source device name taken from intent extras. It
 * offers two actions: opening a video preview for the same device and time, and saving the picture
 * into the app's picture folder. The preview button is enabled or disabled by a background query
 * of the device's storage status. It ends up enabled only when that query succeeds and reports a
 * matching status.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyOutlineProvider;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.bean.EZStorageStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/**
 * 萤石布放告警信息界面
 */
public class EzvizAlertMsgActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView mIvPic;

    private String mPicUrl;
    private String mAlartTime;
    private String mDeviceName;
    private String mDeviceSerial;
    private Disposable mStorageDisposable;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ezviz_alert_msg);
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Any extra missing from the intent stays null.
        mAlartTime = intent.getStringExtra("alartTime");
        mDeviceName = intent.getStringExtra("deviceName");
        mDeviceSerial = intent.getStringExtra("deviceSerial");
        mPicUrl = intent.getStringExtra("picUrl");
    }

    @Override
    protected void initViewData() {
        findViewById(R.id.iv_left).setOnClickListener(view -> finish());
        // The picture is clipped to the outline from MyOutlineProvider, which is built with 8 dp
        // converted to pixels.
        mIvPic.setOutlineProvider(new MyOutlineProvider(UIHelper.dip2px(8.0F)));
        mIvPic.setClipToOutline(true);
        Glide.with(getApplicationContext()).load(mPicUrl).into(mIvPic);
        ((TextView)findViewById(R.id.tv_time)).setText(mAlartTime);
        ((TextView)findViewById(R.id.tv_from)).setText(String.format(Locale.CHINA, "%s%s", getString(R.string.come_from), mDeviceName));
        View tvSkimVideo = findViewById(R.id.tv_skim_video);
        tvSkimVideo.setOnClickListener(view -> {
            // Passes the serial, the name and the alert time on to the preview screen.
            Intent intent = new Intent(getApplicationContext(), EzvizPreviewVideoActivity.class);
            intent.putExtra("deviceSerial", mDeviceSerial);
            intent.putExtra("deviceName", mDeviceName);
            intent.putExtra("alartTime", mAlartTime);
            startActivity(intent);
        });
        findViewById(R.id.tv_collect).setOnClickListener(view -> {
            String album = AppFileManager.getInstance().getPictureFile().getAbsolutePath();
            // The success toast is shown right after the save call, without waiting for any result
            // from it.
            ImageLoadUtils.savePlayerImg(getApplicationContext(), mPicUrl, 1000000L, album);
            showToastB(R.string.save_to_phone_photo_success);
        });
        // The query runs on the io scheduler, and its result is handled on the main thread, where
        // the button is updated.
        mStorageDisposable = Observable.create((ObservableEmitter<Boolean> e) -> {
            try {
                List<EZStorageStatus> storageStatus = EzvizAPI.getInstance().getStorageStatus(mDeviceSerial);
                if (storageStatus != null && !storageStatus.isEmpty()) {
                    // The result is true when any storage entry has status 0 or 2. A null or empty
                    // list counts as false.
                    boolean formatted = Stream.of(storageStatus)
                            .anyMatch(it -> it.getStatus() == 0x00 || it.getStatus() == 0x02);
                    e.onNext(formatted);
                } else {
                    e.onNext(false);
                }
            } catch (BaseException err) {
                // A BaseException from the query goes to the error handler, which disables the
                // button and logs the message.
                if (!e.isDisposed()) {
                    e.onError(err);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(isFit -> {
            if (isFit) {
                tvSkimVideo.setEnabled(true);
            } else {
                tvSkimVideo.setEnabled(false);
            }
        }, throwable -> {
            tvSkimVideo.setEnabled(false);
            LogUtils.d("萤石获取SD卡格式化状态异常 " + throwable.getMessage());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mStorageDisposable != null) {
            mStorageDisposable.dispose();
        }
        dismissDoingDialog();
    }
}
