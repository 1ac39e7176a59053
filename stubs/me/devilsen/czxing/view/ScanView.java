// Stand-in for the CZXing scanner library: the scanning view; camera frames come in through onFrame and are decoded while scanning.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;

public class ScanView extends FrameLayout {
    private final ScanBoxView scanBox;
    private ScanListener listener;
    private boolean cameraOpen, scanning, flashlight;
    private int scanMode;
    private float zoom = 1;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBox = new ScanBoxView(context);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScanListener(ScanListener l) { listener = l; }
    /**
     * No camera is opened; the flag only lets onFrame decode frames passed in by the caller.
     */
    public void openCamera() { cameraOpen = true; }
    public void closeCamera() { cameraOpen = false; flashlight = false; }
    public void startScan() { scanning = true; }
    public void stopScan() { scanning = false; }
    public ScanBoxView getScanBox() { return scanBox; }
    public void setScanMode(int mode) { scanMode = mode; }
    public void resetZoom() { zoom = 1; }
    /**
     * Only a flag, so no torch is switched on, and it stays off while the camera is closed.
     */
    public void openFlashlight() { flashlight = cameraOpen; }
    public void closeFlashlight() { flashlight = false; }
    public boolean isFlashlightOpen() { return flashlight; }

    public void onDestroy() {
        closeCamera();
        stopScan();
        listener = null;
    }

    /** A preview frame from the camera; a code found while scanning stops the scan and is reported. */
    public boolean onFrame(Bitmap frame) {
        if (!cameraOpen || !scanning || listener == null) return false;
        CodeResult r = BarcodeReader.getInstance().read(frame);
        if (r == null) return false;
        scanning = false;
        listener.onScanSuccess(r.getText(), r.getFormat());
        return true;
    }
}
