// Stand-in for the Kookong IR code library: AC manager that gives the remote's parameters and the current state as compact bytes for the IR hub.
package com.hzy.tvmao;

import com.kookong.app.data.IrData;

public class KKACZipManagerV2 extends BaseACManager {
    private IrData irData;

    public void initIRData(IrData irData) {
        this.irData = irData;
        init(irData.rid, irData.exts, irData.keys);
    }

    public void onResume() {
        timeingCheck();
    }

    public void onPause() {
    }

    public int getRemoteId() {
        return irData == null ? 0 : irData.rid;
    }

    public byte[] getACKeyIr() {
        return stateBytes();
    }

    public byte[] getAcParams() {
        int rid = getRemoteId(), modes = 0;
        for (int m : models.keySet()) modes |= 1 << m;
        return new byte[]{(byte) (rid >> 24), (byte) (rid >> 16), (byte) (rid >> 8), (byte) rid,
                (byte) (irData == null ? 0 : irData.fre / 1000), (byte) modes, (byte) getMinTemp(), (byte) getMaxTemp()};
    }
}
