/*
 * Runs a full-screen QR scanner that shows the back camera preview, decodes frames in the
 * background and can also decode a picture chosen from the gallery. Once the view is created, the
 * widgets are wired and the torch row and hint are placed around the scan box after layout. A
 * single-thread executor is created, and CameraX is then bound to this fragment with a preview and
 * an analysis use case. Both camera frames and gallery bitmaps go to one activity-scoped
 * QRDecodeViewModel, whose result LiveData is observed here. The torch state lives in
 * isEnableTorch and changes only through enableTorch, which is a no-op until mCamera has been set
 * by the binding callback.
 */
package com.pritatec.zxing.view;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.pritatec.zxing.R;
import com.pritatec.zxing.viewmodel.QRDecodeViewModel;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TyQRdecodeFragment extends Fragment {
    private static final Logger LOGGER = LoggerFactory.getLogger(TyQRdecodeFragment.class);

    public static final String EXTRA_ALBUM = "extra_album";
    /**
     * Matched in onActivityResult so that results for other requests are ignored.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    private PreviewView mPreviewView;
    private ScanBoxView mScanBoxView;
    private ImageView ivBack;
    private ImageView ivAlbum;
    private TextView tvSweepHint;
    private LinearLayout llLight;
    private TextView tvLight;

    private QRDecodeViewModel qrdecodeViewModel;

    /**
     * Mirrors the torch state last sent to the camera, so the label text and toggleTorch stay
     * consistent with it.
     */
    private boolean isEnableTorch = false;
    private ExecutorService mAnalyzerExecutor;
    /**
     * Stays null until the camera-provider callback binds the use cases, or for good if binding
     * throws, so every torch call checks it.
     */
    private Camera mCamera;


    /**
     * Wraps the flag in a Bundle under EXTRA_ALBUM; true makes onViewCreated show the gallery
     * icon.
     */
    public static TyQRdecodeFragment newInstance(boolean album) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_ALBUM, album);
        return newInstance(bundle);
    }

    public static TyQRdecodeFragment newInstance(Bundle args) {
        TyQRdecodeFragment fragment = new TyQRdecodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ty_qrdecode, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPreviewView = view.findViewById(R.id.preview_view);
        mScanBoxView = view.findViewById(R.id.scan_view);
        ivBack = view.findViewById(R.id.iv_back);
        ivAlbum = view.findViewById(R.id.iv_album);
        tvSweepHint = view.findViewById(R.id.tv_sweep_hint);
        tvLight = view.findViewById(R.id.tv_light);
        llLight = view.findViewById(R.id.ll_light);
        Bundle bundle = getArguments();
        // The icon is shown only when the key is present and true; with no arguments or a false
        // value its inflated visibility is kept.
        if (bundle != null && bundle.containsKey(EXTRA_ALBUM) && bundle.getBoolean(EXTRA_ALBUM)) {
            ivAlbum.setVisibility(View.VISIBLE);
        }
        initLayoutData();
        setListener();

        //创建线程
        mAnalyzerExecutor = Executors.newSingleThreadExecutor();
        // The executor must exist before bindPreview, because the provider callback hands it to
        // the analyzer.
        bindPreview(requireContext());
    }

    private void setListener() {
        //返回
        ivBack.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        //从相册选取二维码图片
        ivAlbum.setOnClickListener(v -> {
            startPickActivity();
        });
        //手电筒
        llLight.setOnClickListener(v -> {
            // Toggle the state of the torch.
            toggleTorch();
        });
    }

    /**
     * 初始化控件的位置(定位手电筒及后面文字的位置)
     */
    private void initLayoutData() {
        // Posting defers the work until the scan box has been laid out, so getScanBoxRect and the
        // view heights are real and not zero. For example, with box.bottom 900 and a torch row 60
        // high, its topMargin becomes 830, just inside the box's bottom edge. With box.top 300 and
        // a hint 40 high, the hint's topMargin becomes 250, just above the box.
        mScanBoxView.post(() -> {
            //定位提示文字及手电筒的位置
            Rect box = mScanBoxView.getScanBoxRect();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llLight.getLayoutParams();
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            //调整手电筒位置
            layoutParams.topMargin = box.bottom - llLight.getHeight() - 10;
            llLight.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams hintLayoutParams = (FrameLayout.LayoutParams) tvSweepHint.getLayoutParams();
            //调整提示文字的位置
            hintLayoutParams.topMargin = box.top - tvSweepHint.getHeight() - 10;
            tvSweepHint.setLayoutParams(hintLayoutParams);

            llLight.setVisibility(View.VISIBLE);
            tvSweepHint.setVisibility(View.VISIBLE);
        });
    }

    private void bindPreview(Context context) {

        // Scoped to the activity, so the same instance outlives this view and serves both as the
        // frame analyzer and as the decoder for gallery images.
        qrdecodeViewModel = new ViewModelProvider(requireActivity()).get(QRDecodeViewModel.class);

        // Tied to the view lifecycle so that observing stops in onDestroyView; here the result is
        // only logged.
        qrdecodeViewModel.getResultLiveData().observe(getViewLifecycleOwner(), result -> {
            LOGGER.debug("decode result={} ", result);
        });

        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        // Runs on the main thread once the provider is ready, so mCamera is assigned there as
        // well, and the binding follows this fragment's lifecycle.
        cameraProviderFuture.addListener(() -> {
            try {
                //CameraX 是一个生命周期感知型组件。此组件会根据宿主的生命周期来执行操作。获取相机实例
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                CameraSelector cameraSelector;
                cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build();

                // The preview draws into mPreviewView's surface, while the analysis use case keeps
                // only the latest frame, so slow decoding drops frames instead of queueing them.
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());


                // 创建分析场景
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();

                //添加分析器
                imageAnalysis.setAnalyzer(mAnalyzerExecutor, qrdecodeViewModel);
                //绑定相机,获取返回的Camera实例，便于开启闪光灯
                mCamera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis);
            } catch (ExecutionException | InterruptedException | IllegalArgumentException e) {
                // On failure nothing is bound and mCamera stays null, so the torch button does
                // nothing.
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(context));
    }


    /**
     * 调取相册获取二维码图片
     */
    private void startPickActivity() {
        // The torch is switched off before the gallery opens, and the label text is reset with it.
        enableTorch(false);
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both a successful result and this request code are needed; a cancelled pick does
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            // A missing URI or one with an empty path is skipped before any stream is opened.
            if (uri == null || TextUtils.isEmpty(uri.getPath())) {
                return;
            }
            // Try-with-resources closes the stream after decoding, and any error while opening or
            // decoding is printed and then dropped.
            try (InputStream imgIs = requireContext().getContentResolver().openInputStream(uri)) {
                Bitmap image = BitmapFactory.decodeStream(imgIs);
                qrdecodeViewModel.analyze(image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Enable or disable the torch.
     *
     * @param enableTorch True if the torch should be enabled. False otherwise.
     */
    private void enableTorch(boolean enableTorch) {
        if (mCamera != null) {
            // Acts only on a real change, so repeated calls with the same value send nothing to
            // the camera and leave the label as it is.
            if (enableTorch != isEnableTorch) {
                mCamera.getCameraControl().enableTorch(enableTorch);
                isEnableTorch = enableTorch;
                if (isEnableTorch) {
                    tvLight.setText(R.string.close_the_flash);
                } else {
                    tvLight.setText(R.string.open_the_flash);
                }
            }
        }
    }

    /**
     * Toggle the state of the torch.
     */
    private void toggleTorch() {
        // Inverts the stored state, for example false becomes true, which turns the torch on and
        // shows the close text.
        enableTorch(!isEnableTorch);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen always turns the torch off, so isEnableTorch is false again when the
        // fragment comes back.
        enableTorch(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the analyzer thread along with the view; the next onViewCreated creates a fresh
        // executor before binding again.
        mAnalyzerExecutor.shutdown();
    }
}
