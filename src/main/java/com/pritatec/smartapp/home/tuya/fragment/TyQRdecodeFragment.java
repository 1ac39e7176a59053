/*
 * Shows a QR scanning screen and decodes QR codes from images picked in the gallery. The album
 * icon is shown only when the EXTRA_ALBUM argument is true. The torch row and hint text are placed
 * relative to the scan box once the layout has been measured. A QRDecodeViewModel shared at
 * activity scope receives the decoded gallery bitmap, and its results are only logged here.
 * initData creates the executor and the view model. Both must exist before onActivityResult or
 * onDestroyView run, because those methods use them without null checks.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.zxing.view.ScanBoxView;
import com.pritatec.zxing.viewmodel.QRDecodeViewModel;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseFragment;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TyQRdecodeFragment extends BaseFragment {
    /**
     * 是否显示从相册识别Icon
     */
    public static final String EXTRA_ALBUM = "extra_album";
    /**
     * Request code for the gallery pick. It is the only code that onActivityResult acts on.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    @BindView(com.horcrux.svg.R.id.preview_view)
    PreviewView mPreviewView;
    @BindView(R.id.scan_view)
    ScanBoxView mScanBoxView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_album)
    ImageView ivAlbum;
    @BindView(R.id.tv_sweep_hint)
    TextView tvSweepHint;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.ll_light)
    LinearLayout llLight;

    private ExecutorService mAnalyzerExecutor;
    private QRDecodeViewModel qrdecodeViewModel;
    private boolean isEnableTorch = false;
    private Camera mCamera;


    /**
     * Instances come from newInstance, or from the fragment manager on recreation, which restores
     * the arguments Bundle, so it is always attached before initView reads it.
     */
    public TyQRdecodeFragment() {
    }

    /**
     * Wraps the flag in a Bundle under EXTRA_ALBUM; passing true makes initView show the album
     * icon.
     */
    public static TyQRdecodeFragment newInstance(boolean showAlbumIcon) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_ALBUM, showAlbumIcon);
        return newInstance(bundle);
    }

    public static TyQRdecodeFragment newInstance(Bundle bundle) {
        TyQRdecodeFragment fragment = new TyQRdecodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ty_qrdecode;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // A missing key or a false value leaves ivAlbum with its layout visibility; only true
        // forces it VISIBLE.
        if (arguments != null && arguments.containsKey(EXTRA_ALBUM)) {
            boolean showAlbumIcon = arguments.getBoolean(EXTRA_ALBUM);
            if (showAlbumIcon) {
                ivAlbum.setVisibility(View.VISIBLE);
            }
        }
        // Posting defers the placement until after layout, when getScanBoxRect and getHeight
        // return measured sizes instead of zero.
        mScanBoxView.post(this::initLayoutData);

    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(v -> requireActivity().onBackPressed());
        ivAlbum.setOnClickListener(v -> startPickActivity());
        llLight.setOnClickListener(v -> toggleTorch());
    }

    @Override
    protected void initData() {
        // Created here and shut down in onDestroyView, so its lifetime spans one view.
        mAnalyzerExecutor = Executors.newSingleThreadExecutor();
        bindPreview(requireContext());
    }

    private void initLayoutData() {
        Rect scanBoxRect = mScanBoxView.getScanBoxRect();
        FrameLayout.LayoutParams flLightParams = (FrameLayout.LayoutParams) llLight.getLayoutParams();
        flLightParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The torch row ends 10 px above the scan box's bottom edge, inside the box. For example,
        // a bottom of 900 and a height of 60 give a top margin of 830.
        flLightParams.topMargin = scanBoxRect.bottom - llLight.getHeight() - 10;
        llLight.setLayoutParams(flLightParams);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvSweepHint.getLayoutParams();
        // The hint ends 10 px above the box. For example, a top of 300 and a height of 40 give a
        // top margin of 250.
        layoutParams.topMargin = scanBoxRect.top - tvSweepHint.getHeight() - 10;
        tvSweepHint.setLayoutParams(layoutParams);

        // Both views are revealed only after their margins are set, so they never appear at their
        // unpositioned layout spot.
        llLight.setVisibility(View.VISIBLE);
        tvSweepHint.setVisibility(View.VISIBLE);

    }

    private void bindPreview(Context context) {
        // Scoping to requireActivity makes every fragment in the same activity get this same view
        // model. The observer is tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        qrdecodeViewModel = new ViewModelProvider(requireActivity()).get(QRDecodeViewModel.class);
        qrdecodeViewModel.getResultLiveData().observe(getViewLifecycleOwner(), result -> {
            LogUtils.d("decode result={} ", result);
        });
    }

    private void startPickActivity() {
        enableTorch(false);
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to image items from the external media store.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so nothing is decoded.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data == null) return;
                Uri uri = data.getData();
                // Guards against a result with no URI, or a URI with an empty path, before opening
                // any stream.
                if (uri == null || TextUtils.isEmpty(uri.getPath())) return;
                // Try-with-resources closes the stream whether or not decoding succeeds. A stream
                // that isn't a decodable image gives a null bitmap, which is still passed to
                // analyze.
                try (InputStream stream = requireContext().getContentResolver().openInputStream(uri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    qrdecodeViewModel.analyze(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void toggleTorch() {
        enableTorch(!isEnableTorch);
    }

    private void enableTorch(boolean enable) {
    }


    @Override
    protected void onInvisible() {

    }

    @Override
    public void onStop() {
        super.onStop();
        enableTorch(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mAnalyzerExecutor is set only in initData, so this call relies on initData having run.
        // After shutdown the executor accepts no new tasks.
        mAnalyzerExecutor.shutdown();
    }
}
