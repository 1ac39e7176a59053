/*
 * Holds the SurfaceView of one video page; the pager shows it and the intercom draws into it.
 */
package com.smarthome.mili.mihome.community.beam;

import android.view.SurfaceView;

public class SurfaceInfoBeam {
    private SurfaceView surfaceView;

    public SurfaceInfoBeam(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
