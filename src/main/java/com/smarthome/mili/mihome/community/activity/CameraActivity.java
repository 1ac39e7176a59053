/*
 * Certificate camera: shows the camera preview in the texture view (rear camera for the ID card
 * sides, front camera for the face), with flash and camera switch. A shot saves the preview frame
 * as a JPEG. Type 1 (ID front) returns it with result code 20, type 4 (ID back) with 21, type 3
 * (face retake) with 20, all for request code 19; type 2 (face of a room member) opens the face
 * submission screen with the photo and the member's ids.
 */
package com.smarthome.mili.mihome.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.view.AutoFitTextureView;
import com.smarthome.mili.mihome.publics.view.VerticleTextView;

import java.io.File;
import java.io.FileOutputStream;

public class CameraActivity extends BaseActivity implements TextureView.SurfaceTextureListener {

    /**
     * Request code used by openCertificateCamera. Callers match it together with RESULT_CODE_FRONT
     * or RESULT_CODE_BACK.
     */
    public static final int REQUEST_CODE = 19;
    public static final int RESULT_CODE_FRONT = 20;
    public static final int RESULT_CODE_BACK = 21;
    private static final String TYPE = "type";
    private static final String RESULT = "result";

    ImageView cropView;
    LinearLayout containerView;
    View viewButt;
    FrameLayout flBottom;
    TextView flashImageView;
    AutoFitTextureView mTextureView;
    VerticleTextView tvVerticle;

    /**
     * Read once in initData. It picks the starting camera, the hint text, the crop frame and what
     * takePhoto does with the saved file.
     */
    private int type;
    private Camera camera;
    private boolean frontCamera;
    private boolean flashOn;

    /**
     * Passes null ids. That is fine for every type except 2, which forwards the ids to the face
     * screen.
     */
    public static void openCertificateCamera(Activity activity, int type) {
        openCertificateCamera(activity, type, null, null, null);
    }

    public static void openCertificateCamera(Activity activity, int type, String communityId, String roomId, String proprietorId) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra("communityId", communityId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("proprietorId", proprietorId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Returns null when the screen was left without a result intent, for example by the close
     * button.
     */
    public static String getResult(Intent data) {
        return data == null ? null : data.getStringExtra(RESULT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_camera);
        loadView();
    }

    @Override
    protected void initData() {
        // A missing type defaults to 1.
        type = getIntent().getIntExtra(TYPE, 1);
        // The switch button can flip frontCamera later without changing type, so the hint text and
        // the result handling stay as first chosen.
        frontCamera = type == 2 || type == 3;
    }

    @Override
    protected void initViewData() {
        tvVerticle.setText(getString(frontCamera ? R.string.face_renzheng : R.string.id_card_renzheng));
        cropView.setVisibility(frontCamera ? View.GONE : View.VISIBLE);
        // On first show, onSurfaceTextureAvailable opens the camera. On later resumes the texture
        // is often already available, and onResume opens it instead.
        mTextureView.setSurfaceTextureListener(this);
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTextureView.isAvailable()) {
            openCamera(mTextureView.getSurfaceTexture());
        }
    }

    @Override
    public void onPause() {
        // Releasing on pause frees the camera for other apps and turns the flash off. onResume
        // reopens the camera.
        releaseCamera();
        super.onPause();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.camera_flash:
                setFlash(!flashOn);
                break;
            case R.id.camera_take:
                takePhoto();
                break;
            case R.id.camera_close:
            case R.id.back:
                finish();
                break;
            case R.id.img_fanzhuang:
                // The old camera is released before the new one opens. If the texture is not ready
                // yet, onSurfaceTextureAvailable opens the camera later with the new facing.
                frontCamera = !frontCamera;
                releaseCamera();
                if (mTextureView.isAvailable()) {
                    openCamera(mTextureView.getSurfaceTexture());
                }
                break;
        }
    }

    private void openCamera(SurfaceTexture texture) {
        int facing = frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only the first camera with the wanted facing is tried. The method returns after it
        // whether opening worked or not. If none match, camera stays null and the flash and
        // preview do nothing.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing != facing) continue;
            try {
                camera = Camera.open(i);
                // The front preview is mirrored, so its orientation is inverted: 270 gives
                // (360-270)%360 = 90, and 0 stays 0. The display's own rotation is not added in.
                camera.setDisplayOrientation(frontCamera ? (360 - info.orientation) % 360 : info.orientation);
                camera.setPreviewTexture(texture);
                camera.startPreview();
            } catch (Exception e) {
                LogUtils.e(TAG, "open camera failed: " + e);
                // Releasing here drops a camera that opened but failed later, so the next attempt
                // starts clean.
                releaseCamera();
            }
            return;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // The flash state is reset on every release, because a newly opened camera starts with the
        // flash off.
        flashOn = false;
        flashImageView.setSelected(false);
    }

    private void setFlash(boolean on) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        // Without torch support, the flash button does nothing and its selected state stays off.
        if (parameters.getSupportedFlashModes() == null
                || !parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) return;
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        flashOn = on;
        flashImageView.setSelected(on);
    }

    private void takePhoto() {
        // The preview frame is the photo; without a live preview the frame is blank.
        Bitmap bitmap = mTextureView.getBitmap();
        if (bitmap == null) {
            // Both sides are at least 1, because createBitmap rejects a width or height of 0.
            bitmap = Bitmap.createBitmap(Math.max(mTextureView.getWidth(), 1), Math.max(mTextureView.getHeight(), 1), Bitmap.Config.ARGB_8888);
        }
        // getExternalFilesDir can return null when external storage is unavailable, so the app's
        // internal files dir is used instead.
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        // One file name per type, so a new shot of the same type overwrites the last one.
        File file = new File(dir, "certificate_" + type + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            LogUtils.e(TAG, "save photo failed: " + e);
            // If writing fails, the screen stays open and no result is set.
            return;
        }
        String path = file.getAbsolutePath();
        if (type == 2) {
            PhotoCertification_IF_Activity.startPhotoCertificationInFu(this, path, getIntent().getStringExtra("communityId"),
                    getIntent().getStringExtra("roomId"), getIntent().getStringExtra("proprietorId"));
        } else {
            // Only type 4 gives RESULT_CODE_BACK; every other type, including 1 and 3, gives
            // RESULT_CODE_FRONT.
            setResult(type == 4 ? RESULT_CODE_BACK : RESULT_CODE_FRONT, new Intent().putExtra(RESULT, path));
        }
        // For type 2 no result is set, so the caller gets RESULT_CANCELED while the face screen
        // takes over.
        finish();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        // Returning true lets the TextureView release the SurfaceTexture itself once the camera is
        // gone.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
