// Stand-in for camera-camera2's default CameraXConfig provider (not served; the host has no camera): a CameraX
// configuration without a camera factory, so ProcessCameraProvider.getInstance completes its future with an
// error (which the scanner catches) instead of throwing; scans then come from picked images.
package standin.camera;

import androidx.camera.core.CameraXConfig;

public class NoCameraConfigProvider implements CameraXConfig.Provider {
    @Override
    public CameraXConfig getCameraXConfig() {
        return new CameraXConfig.Builder().build();
    }
}
