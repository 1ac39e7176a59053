// Stand-in for the CZXing scanner library: app-wide hooks for scan results and the album button.
package me.devilsen.czxing.view;

import android.app.Activity;
import android.content.Intent;

import me.devilsen.czxing.code.BarcodeFormat;

/**
 * A single process-wide holder of the scan-result and album callbacks; each setter replaces the
 * previous one, and each getter returns null until its setter is called.
 */
public class ScanActivityDelegate {
    private static final ScanActivityDelegate INSTANCE = new ScanActivityDelegate();
    private OnScanDelegate scanDelegate;
    private OnClickAlbumDelegate albumDelegate;

    public interface OnScanDelegate {
        void onScanResult(Activity activity, String result, BarcodeFormat format);
    }

    public interface OnClickAlbumDelegate {
        void onClickAlbum(Activity activity);

        void onSelectData(int requestCode, Intent data);
    }

    public static ScanActivityDelegate getInstance() {
        return INSTANCE;
    }

    public OnScanDelegate getScanDelegate() { return scanDelegate; }
    public void setScanResultDelegate(OnScanDelegate delegate) { scanDelegate = delegate; }
    public OnClickAlbumDelegate getOnClickAlbumDelegate() { return albumDelegate; }
    public void setOnClickAlbumDelegate(OnClickAlbumDelegate delegate) { albumDelegate = delegate; }
}
