// Stand-in for the Espressif SmartConfig (Esptouch) library: a plain stand-in; no device answers, so a run ends with one unsuccessful (or cancelled) result after the wait.
package com.espressif.iot.esptouch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is sent. executeForResults waits up to three seconds or until interrupt, then returns
 * one failed result, marked cancelled if it was interrupted. The expected count is ignored.
 */
public class EsptouchTask {
    static final long WAIT_MS = 3000;
    private final byte[] ssid, bssid, password;
    private boolean broadcast;
    private volatile boolean interrupted;

    public EsptouchTask(byte[] ssid, byte[] bssid, byte[] password, Context context) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
    }

    public void setPackageBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    public synchronized void interrupt() {
        interrupted = true;
        notifyAll();
    }

    public synchronized List<IEsptouchResult> executeForResults(int expected) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!interrupted && System.currentTimeMillis() < end) {
            try {
                wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        boolean cancelled = interrupted;
        List<IEsptouchResult> results = new ArrayList<>();
        results.add(new IEsptouchResult() {
            public boolean isSuc() { return false; }
            public boolean isCancelled() { return cancelled; }
        });
        return results;
    }
}
