// Stand-in for the native WebRTC echo-canceller wrapper: keeps the last far-end frame and a render tick.
package com.app;

public class WebRtcApm_App {
    public static WebRtcApm_App mWebRtc;
    private byte[] farFrame;
    private long renderedTick;

    public int processFarStream(byte[] data, int offset) {
        farFrame = data.clone();
        return 0;
    }

    public void updateRenderedTick() {
        renderedTick = System.currentTimeMillis();
    }
}
