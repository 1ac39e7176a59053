/*
 * Runs a camera barcode scan on a czxing ScanView. Scanning starts in initData and onStart, stops
 * in onStop and onInvisible, and resumes in refreshView. On success it plays a sound and sends the
 * text either to the ScanActivityDelegate's scan delegate or to the activity result under
 * "result". It then finishes the activity, or in continuous mode rescans after DELAY_TIME through
 * the handler. The gallery path goes from the photo click to the picker, then onActivityResult and
 * onSelectData, then a background thread that resolves the file path and decodes a bitmap.
 * getScanResult then reads the code on the UI thread. initPassData has to run before initView and
 * initData read isShowPhotoView and option.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import me.devilsen.czxing.ScannerManager;
import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.compat.ContextCompat;
import me.devilsen.czxing.util.BarCodeUtil;
import me.devilsen.czxing.util.ScreenUtil;
import me.devilsen.czxing.util.SoundPoolUtil;
import me.devilsen.czxing.view.ScanActivityDelegate;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

public class TySweepCodeFragment extends BaseFragment implements ScanListener  {


    @BindView(R.id.surface_view_sweep)
    ScanView surfaceViewSweep;
    @BindView(R.id.image_sweep_back)
    ImageView imageSweepBack;
    @BindView(R.id.img_sweep_photo)
    ImageView imgSweepPhoto;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.ll_light)
    LinearLayout llLight;
    @BindView(R.id.tv_sweep_hint)
    TextView tvSweepHint;

    @BindView(com.horcrux.svg.R.id.fl_main)
    FrameLayout FLMain;
    @BindView(com.horcrux.svg.R.id.fl_title)
    FrameLayout RLTitle;

    /**
     * When null, the scan box keeps the library's default colours and mode, and isContinuousScan
     * stays false.
     */
    ScannerManager.ScanOption option = null;
    /**
     * Copied from option in initData. It decides whether a success finishes the activity or
     * schedules a rescan.
     */
    private boolean isContinuousScan;

    private SoundPoolUtil mSoundPoolUtil;

    // 闪光灯开启状态
    private boolean isFlashlightOpen = false;
    /**
     * Defaults to true, so the album icon shows unless initPassData says otherwise.
     */
    private boolean isShowPhotoView = true;
    /**
     * Read once from the ScanActivityDelegate singleton in initView. When non-null it receives
     * scan results in place of the activity result.
     */
    private ScanActivityDelegate.OnScanDelegate scanDelegate;

    /**
     * Request code for the gallery pick. onSelectData acts only on this value.
     */
    private static final int REQUEST_CODE_CHOOSE_QR_CODE_FROM_GALLERY = 500;

    /**
     * Kept as this fragment's own field and called directly from onViewClicked and
     * onActivityResult.
     */
    private ScanActivityDelegate.OnClickAlbumDelegate clickAlbumDelegate = new ScanActivityDelegate.OnClickAlbumDelegate() {
        @Override
        public void onClickAlbum(Activity base) {
            // 打开手机本地相册
            Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The picker is launched first, and then the flash is turned off. Label, flag and
            // flashlight are reset together to match the toggle in onViewClicked.
            startActivityForResult(innerIntent, REQUEST_CODE_CHOOSE_QR_CODE_FROM_GALLERY);

            // 关闭闪光灯
            if (isFlashlightOpen) {
                tvLight.setText(R.string.open_the_flash);
                isFlashlightOpen = !isFlashlightOpen;
                surfaceViewSweep.closeFlashlight();
            }
        }

        @Override
        public void onSelectData(int requestCode, Intent data) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_QR_CODE_FROM_GALLERY:
                    // The dialog is dismissed in getScanResult after the UI-thread read. Reading
                    // from the gallery happens on a new thread so the file lookup and decode stay
                    // off the UI thread.
                    showDoingDialog(getString(R.string.identification_qr_code),false,6000);
                    // 这里开一个新线程查找图片中的二维码需要一点时间，避免阻塞UI
                    new Thread(() -> selectPic(data)).start();
            }
        }
    };



    /**
     * 设置是否展示相册图标，默认显示
     *
     * @param isShowPhotoView 是否显示相册
     * @param option          扫码配置
     */
    public void initPassData(boolean isShowPhotoView,
             ScannerManager.ScanOption option){
        // Stores values that initView and initData read, so later calls have no effect on an
        // already built view.
        this.isShowPhotoView = isShowPhotoView;
        this.option = option;
    }



    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_sweep_code;
    }

    @Override
    protected void initView() {
        // Posted so the scan box rectangle is measured before margins are derived from it.
        FLMain.post(() -> initLayoutData());

        if (isShowPhotoView) {
            imgSweepPhoto.setVisibility(View.VISIBLE);
        } else {
            imgSweepPhoto.setVisibility(View.GONE);
        }
        surfaceViewSweep.setScanListener(this);

        // Captured once; a delegate set on the singleton later is not seen by this fragment.
        scanDelegate = ScanActivityDelegate.getInstance().getScanDelegate();
        mSoundPoolUtil = new SoundPoolUtil();
        // Sounds are loaded up front so play in onScanSuccess has them ready.
        mSoundPoolUtil.loadDefault(mContext);
        // Asks for the camera only when it is not granted. A grant then opens the camera in
        // onRequestPermissionsResult.
        requestPermission();
    }

    @Override
    protected void initData() {
        surfaceViewSweep.openCamera();
        surfaceViewSweep.startScan();
        ScanBoxView scanBoxView = surfaceViewSweep.getScanBox();
        // The library's notice text and flash icon are blanked, because this fragment shows its
        // own tvSweepHint and llLight toggle.
        scanBoxView.setScanNoticeText("");
        scanBoxView.invisibleFlashLightIcon();

        // 设置扫码框的样式
        if (option != null) {
            scanBoxView.setCornerColor(option.getCornerColor());
            scanBoxView.setBorderColor(option.getBorderColor());
            scanBoxView.setScanLineColor(option.getScanLineColors());
            // Scan mode is set on the ScanView, not the box, and only when an option was passed.
            surfaceViewSweep.setScanMode(option.getScanMode());
            isContinuousScan = option.isContinuousScan();
        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void refreshView() {
        super.refreshView();
        surfaceViewSweep.startScan();
        // Zoom is reset only in continuous mode, where the same view is reused for repeated scans.
        if (isContinuousScan) {
            surfaceViewSweep.resetZoom();
        }
    }

    @Override
    protected void onInvisible() {
        // The null check matters because unbind in the binding class sets surfaceViewSweep to
        // null.
        if (surfaceViewSweep != null)
            surfaceViewSweep.stopScan();
    }


    private void initLayoutData() {
        Rect scanBoxRect = surfaceViewSweep.getScanBox().getScanBoxRect();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvSweepHint.getLayoutParams();
        // The hint sits 25 dp above the box top. If dp2px gives 75 for 25, a box top of 400 px
        // yields a top margin of 325.
        layoutParams.topMargin = scanBoxRect.top - BarCodeUtil.dp2px(mContext, 25);
        tvSweepHint.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams lightParams = (FrameLayout.LayoutParams) this.llLight.getLayoutParams();
        // The torch row sits 60 dp above the box bottom, inside the box. If dp2px gives 180 for
        // 60, a bottom of 1000 px yields a top margin of 820.
        lightParams.topMargin = scanBoxRect.bottom - BarCodeUtil.dp2px(mContext, 60);
        this.llLight.setLayoutParams(lightParams);

        tvSweepHint.setVisibility(View.VISIBLE);
        this.llLight.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) RLTitle.getLayoutParams();
        // The title's parameters object is changed in place to sit below the status bar.
        titleParams.topMargin = ScreenUtil.getStatusBarHeight(mContext);
    }

    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request code PERMISSIONS_REQUEST_CAMERA is what onRequestPermissionsResult
            // matches to reopen the camera.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
        }
    }

    @OnClick({R.id.image_sweep_back, R.id.img_sweep_photo, R.id.ll_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_sweep_back:
                // Finishes without setting a result here; a result set by an earlier success in
                // continuous mode still stands.
                mActivity.finish();
                break;
            case R.id.img_sweep_photo:
                if (clickAlbumDelegate != null) {
                    clickAlbumDelegate.onClickAlbum(mActivity);
                }
                break;
            case R.id.ll_light:
                // The flag flips first, and then the label and flashlight follow its new value.
                isFlashlightOpen = !isFlashlightOpen;
                if (isFlashlightOpen) {
                    tvLight.setText(R.string.close_the_flash);
                    // 开启闪光灯
                    surfaceViewSweep.openFlashlight();
                } else {
                    tvLight.setText(R.string.open_the_flash);
                    // 关闭闪光灯
                    surfaceViewSweep.closeFlashlight();
                }
                break;
        }
    }

    @Override
    public void onScanSuccess(String resultString, BarcodeFormat barcodeFormat) {
        mSoundPoolUtil.play();

        if (scanDelegate != null) {
            // In the delegate path no activity result is set; the delegate alone gets the text and
            // format.
            scanDelegate.onScanResult(getActivity(), resultString, barcodeFormat);
        } else {

            Log.e("扫描返回结果:","resultString="+resultString+ "   RESULT_OK="+ Activity.RESULT_OK);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", resultString);
            intent.putExtras(bundle);
            //此处的RESULT_OK 系统自带的常量,值为-1
            mActivity.setResult(Activity.RESULT_OK, intent);
        }

        // In continuous mode the activity stays open, scanning resumes after 800 ms, and each
        // success overwrites the previous result.
        if (isContinuousScan) {
            handler.sendEmptyMessageDelayed(MESSAGE_WHAT_START_SCAN, DELAY_TIME);
        } else {
            mActivity.finish();
        }
    }

    @Override
    public void onOpenCameraError() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            // Only the first grant is checked, matching the single-permission request. A denial
            // leaves the camera closed with no message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                surfaceViewSweep.openCamera();
                surfaceViewSweep.startScan();
            }
        } else {
            // Other request codes go to the superclass untouched.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Every request code is forwarded, but onSelectData acts only
        // on the gallery code.
        if (resultCode == Activity.RESULT_OK && clickAlbumDelegate != null) {
            clickAlbumDelegate.onSelectData(requestCode, data);
        }

    }

    /**
     * 从选中的图片中查找二维码
     *
     * @param data 数据
     */
    private void selectPic(Intent data) {

        // Runs on the background thread started by onSelectData.
        Uri uri = data.getData();
        if (uri == null) {
            onSelectPicFailed();
            return;
        }

        // Asks the content resolver for the DATA column to get a file path, then decodes the
        // bitmap from that path.
        final String[] proj = {MediaStore.Images.Media.DATA};
        @SuppressLint("Recycle") final Cursor cursor = mContext.getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) {
            onSelectPicFailed();
            return;
        }
        String path = null;
        try {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(proj[0]);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } finally {
            // The cursor is closed before the decode, once the path has been read.
            cursor.close();
        }
        if (path == null) {
            onSelectPicFailed();
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // An undecodable file returns here after dismissing the dialog and showing a toast.
        if (bitmap == null) {
            onSelectPicFailed();
            return;
        }

        getScanResult(bitmap);
    }

    private void onSelectPicFailed() {
        mActivity.runOnUiThread(() -> {
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.notFindCode));
        });
    }

    /**
     * 在主线程中识别图片中的二维码并更新UI
     *
     * @param bitmap bitmap
     */
    private void getScanResult(Bitmap bitmap) {
        // The barcode read runs on the UI thread. A null result restarts scanning and shows a
        // toast. A found code is returned as the activity result and the activity finishes. The
        // dialog is dismissed in both cases.
        mActivity.runOnUiThread(() -> {
            CodeResult codeResult = BarcodeReader.getInstance().read(bitmap);
            if (codeResult == null) {
                surfaceViewSweep.startScan();
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.notFindCode));
            } else {
                Log.e("扫描相册返回结果:","resultString="+codeResult.getText()+ "   RESULT_OK="+ Activity.RESULT_OK);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", codeResult.getText());
                intent.putExtras(bundle);
                //此处的RESULT_OK 系统自带的常量,值为-1
                surfaceViewSweep.startScan();
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();

            }
            dismissDoingDialog();
        });
    }

    /**
     * Matched in onRequestPermissionsResult to tell the camera grant from other requests.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 1;

    /**
     * 开始扫描
     */
    private static final int MESSAGE_WHAT_START_SCAN = 10;

    /**
     * 设置延迟时间
     */
    private static final long DELAY_TIME = 800;

    /**
     * handleMessage ignores msg.what, so any message posted here restarts scanning. It is created
     * on the thread that builds the fragment.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            surfaceViewSweep.startScan();

            // Returning true marks the message as handled.
            return true;
        }
    });


    @Override
    public void onStart() {
        super.onStart();
        // Paired with closeCamera in onStop, so the camera is reopened every time the fragment
        // starts.
        surfaceViewSweep.openCamera();
        surfaceViewSweep.startScan();
        if (isContinuousScan) {
            surfaceViewSweep.resetZoom();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guarded because the view may already be unbound by this point.
        if (surfaceViewSweep != null) {
            surfaceViewSweep.closeCamera();
            surfaceViewSweep.stopScan();
        }
    }

    @Override
    protected void onDestroyViewEvent() {
        super.onDestroyViewEvent();
        if (surfaceViewSweep != null)
            surfaceViewSweep.onDestroy();
        // Drops pending delayed rescans, so startScan is not called after the ScanView is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        mSoundPoolUtil.release();
        // Clears both singleton delegates so they are not kept after this screen.
        ScanActivityDelegate.getInstance().setScanResultDelegate(null);
        ScanActivityDelegate.getInstance().setOnClickAlbumDelegate(null);
    }

}
