// Stand-in for the intercom SDK: echo cancellation on the recorder's audio session, through the platform's AcousticEchoCanceler.
package com.melsatra.viewsdk;

import android.media.audiofx.AcousticEchoCanceler;

public class DealWithAudio {
    private AcousticEchoCanceler canceler;

    public static boolean isDeviceSupportAEC() {
        return AcousticEchoCanceler.isAvailable();
    }

    public void initAEC(int sessionId) {
        canceler = AcousticEchoCanceler.create(sessionId);
        if (canceler != null) canceler.setEnabled(true);
    }

    public void release() {
        if (canceler != null) canceler.release();
        canceler = null;
    }
}
