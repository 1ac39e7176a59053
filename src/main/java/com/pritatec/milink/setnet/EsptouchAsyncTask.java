/*
 * Runs one SmartConfig broadcast of the WiFi credentials off the main thread and reports start and
 * stop through SetNetworkCallback. onPreExecute fires the start callback. doInBackground then
 * blocks inside the EsptouchTask until it finishes or cancelEsptouch interrupts it. Finally
 * onPostExecute clears the task and fires the stop callback.
 */
package com.pritatec.milink.setnet;

import android.content.Context;
import android.os.AsyncTask;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.EspNetUtil;

import java.lang.ref.WeakReference;
import java.util.List;

final class EsptouchAsyncTask extends AsyncTask<SetNetParam, Void, List<IEsptouchResult>> {

    private WeakReference<Context> mContext;
    private SetNetworkCallback mCallback;

    private volatile EsptouchTask mEsptouchTask;
    private volatile boolean mEsptouchCancelled;

    public EsptouchAsyncTask(Context context, SetNetworkCallback callback) {
        // Only the application context is kept, and only weakly, so a running task does not hold
        // the caller's activity.
        mContext = new WeakReference<>(context.getApplicationContext());
        mCallback = callback;
    }

    @Override
    protected List<IEsptouchResult> doInBackground(SetNetParam... args) {
        SetNetParam arg = args[0];

        byte[] ssid = ByteUtil.getBytesByString(arg.getSsid());
        byte[] bssid = EspNetUtil.parseBssid2bytes(arg.getBssid());
        byte[] password = ByteUtil.getBytesByString(arg.getKey());
        // The task is kept in a field so cancelEsptouch can interrupt it while executeForResults
        // is still blocking.
        EsptouchTask task = new EsptouchTask(ssid, bssid, password, mContext.get());
        mEsptouchTask = task;
        if (mEsptouchCancelled) {
            task.interrupt();
        }

        task.setPackageBroadcast(true);
        // The argument 1 asks for a result from one device; the returned list is what
        // onPostExecute receives.
        return task.executeForResults(1);
    }

    @Override
    protected void onPreExecute() {
        SetNetworkCallback callback = mCallback;
        if (callback != null) {
            callback.onSetNetworkStart();
        }
    }

    @Override
    protected void onPostExecute(List<IEsptouchResult> result) {
        mEsptouchTask = null;
        SetNetworkCallback callback = mCallback;
        if (callback != null) {
            callback.onSetNetworkStop();
        }
    }

    void cancelEsptouch() {
        mEsptouchCancelled = true;
        EsptouchTask task = mEsptouchTask;
        if (task != null) {
            task.interrupt();
            mEsptouchTask = null;
        }
    }
    
}
