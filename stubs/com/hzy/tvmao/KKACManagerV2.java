// Stand-in for the Kookong IR code library: AC manager that gives the IR pulse pattern of the current state.
package com.hzy.tvmao;

import com.kookong.app.data.IrData;

import java.util.ArrayList;
import java.util.HashMap;

public class KKACManagerV2 extends BaseACManager {
    public void initIRData(int rid, HashMap<Integer, String> exts, ArrayList<IrData.IrKey> keys) {
        init(rid, exts, keys);
    }

    public void onResume() {
        timeingCheck();
    }

    public void onPause() {
    }

    public int[] getACIRPatternIntArray() {
        byte[] bytes = stateBytes();
        int[] p = new int[3 + bytes.length * 16];
        p[0] = 9000;
        p[1] = 4500;
        int i = 2;
        for (byte b : bytes)
            for (int bit = 0; bit < 8; bit++) {
                p[i++] = 560;
                p[i++] = ((b >> bit) & 1) == 1 ? 1690 : 560;
            }
        p[i] = 560;
        return p;
    }

    public String getACIRPattern() {
        StringBuilder sb = new StringBuilder();
        for (int v : getACIRPatternIntArray()) sb.append(sb.length() == 0 ? "" : ",").append(v);
        return sb.toString();
    }
}
