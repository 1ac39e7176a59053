/*
 * Watches connectivity changes through the system broadcast and tells its listeners the active
 * network type (ConnectivityManager.TYPE_*) or that the network is gone.
 */
package com.pritatec.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkWatcher {

    public interface OnNetworkListener {
        void onConnected(int type);

        void onDisconnected();
    }

    /**
     * The single eager instance means one receiver and one listener list are shared across the
     * whole process.
     */
    private static final NetworkWatcher INSTANCE = new NetworkWatcher();

    /**
     * CopyOnWriteArrayList lets onReceive iterate over a snapshot while listeners are added from
     * another thread, without ConcurrentModificationException.
     */
    private final List<OnNetworkListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Non-null exactly while the receiver is registered; register and unregister use it to ignore
     * repeated calls.
     */
    private Context context;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager or no active network is reported as disconnected.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            for (OnNetworkListener l : listeners) {
                if (info != null && info.isConnected()) {
                    l.onConnected(info.getType());
                } else {
                    l.onDisconnected();
                }
            }
        }
    };

    private NetworkWatcher() {
    }

    public static NetworkWatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Context ctx) {
        // A second register is ignored, even when it is given a different context.
        if (context != null) {
            return;
        }
        // The application context keeps the registration from holding an Activity; ctx itself is
        // used when that context is null.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public synchronized void unregister() {
        if (context == null) {
            return;
        }
        try {
            // An IllegalArgumentException for a receiver that is not registered is swallowed, so
            // the state below still resets.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
        context = null;
        // Unregistering also drops every listener, so they must be added again after the next
        // register.
        listeners.clear();
    }

    public void addOnNetworkListener(OnNetworkListener listener) {
        // Null and duplicate (by equals) listeners are ignored. Listeners may be added before
        // register, but they hear nothing until it is called.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
