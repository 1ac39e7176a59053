package com.videogo.openapi;

/** Test helper: where the camera stand-in's pan-tilt head points now (for the PTZ job). */
public final class EzvizCams {
    private EzvizCams() {
    }

    public static int tilt(String serial) throws Exception {
        return EZOpenSDK.getInstance().camera(serial).tilt;
    }
}
