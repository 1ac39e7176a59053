/*
 * Exposes the client as a static facade holding at most one MiClientImpl, built from the
 * application context on the first initialize call. Every operation checks mInitialized first.
 * Before initialize or after release, it returns 101, null or an error response instead of
 * touching a missing client. Otherwise the call and its result pass straight through.
 */
package com.pritatec.milink.thing.client;

import android.content.Context;

import com.pritatec.milink.constant.ErrorCode;
import com.pritatec.milink.setnet.SetNetParam;
import com.pritatec.milink.thing.callback.MiLinkCallback;
import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.entities.MiResponse;

/**
 * MiClient class
 * Wrapper of MiClient interface
 *
 */
public final class MiClientProxy {

    /**
     * Guards every call; mClient is non-null exactly when this is true.
     */
    private static boolean mInitialized = false;

    private static MiClient mClient;

    private MiClientProxy() {}

    public static void initialize(Context context) {

        if (!mInitialized) {
            // Uses the application context so the long-lived client and its thread do not keep an
            // activity context.
            Context appContext = context.getApplicationContext();

            mClient = new MiClientImpl(appContext);
            mInitialized = true;
        }
    }

    /**
     * Clears only the static reference and flag; a later initialize builds a fresh client.
     */
    public static void release() {

        if (mInitialized) {
            mClient = null;
            mInitialized = false;
        }
    }

    public static void registerCallback(MiLinkCallback callback) {

        if (mInitialized) {
            mClient.registerCallback(callback);
        }
    }

    public static void unregisterCallback(MiLinkCallback callback) {

        if (mInitialized) {
            mClient.unregisterCallback(callback);
        }
    }

    public static boolean isConnected() {

        // Short-circuits, so mClient is never read before initialization.
        return mInitialized && mClient.isConnected();
    }

    public static int connect(String host, int port, String username, String password, String clientId) {

        if (!mInitialized) {
            return ErrorCode.UNINITIALIZED;
        }

        // Here 0 means the request was handed on. Whether the connection succeeds is reported
        // later through the registered callbacks.
        mClient.connect(host, port, username, password, clientId);
        return 0;
    }

    public static int disconnect() {
        if (!mInitialized) {
            return ErrorCode.UNINITIALIZED;
        }

        mClient.disconnect();
        return 0;
    }

    public static int publish(BaseCommand request) {

        if (!mInitialized) {
            return ErrorCode.UNINITIALIZED;
        }

        return mClient.publish(request);
    }

    public static MiResponse publishSync(BaseCommand request) {

        if (!mInitialized) {
            // Requires a non-null request. The error response carries the request's cmd so callers
            // can match it like a normal reply.
            final MiResponse response = new MiResponse();
            response.setCmd(request.getCmd());
            response.setErrorCode(ErrorCode.UNINITIALIZED);
            return response;
        } else {
            return mClient.publishSync(request);
        }

    }

    public static int subscribe(BaseCommand request) {
        if (!mInitialized) {
            return ErrorCode.UNINITIALIZED;
        }
        return mClient.subscribe(request);
    }

    public static int unsubscribe(BaseCommand request) {
        if (!mInitialized) {
            return ErrorCode.UNINITIALIZED;
        }
        return mClient.unsubscribe(request);
    }


    public static DeviceStatus getDeviceStatusFromCache(int classId, String devId) {

        if (!mInitialized) {
            // Returns null rather than a code, so callers must null-check the result.
            return null;
        }

        return mClient.getDeviceStatusFromCache(classId, devId);
    }

    /**
     * 开始查询mdns协议
     * @return 0 正常，101 未初始化
     */
    public static int startSearchDevices() {
        if (!mInitialized) {
            return ErrorCode.UNINITIALIZED;
        }

        return mClient.startSearchDevices();
    }

    /**
     * 停止查询mdns协议
     * @return 0 正常，101 未初始化
     */
    public static int stopSearchDevices() {
        if (!mInitialized) {
            return ErrorCode.UNINITIALIZED;
        }

        return mClient.stopSearchDevices();
    }

    /**
     * 重新查询mdns协议
     * @return 0 正常，101 未初始化
     */
    public static int restartSearchDevices() {
        if (!mInitialized) {
            return ErrorCode.UNINITIALIZED;
        }

        return mClient.restartSearchDevices();
    }

    /**
     * 开始配置网络
     *
     */
    public static int startSetNetwork(int setNetMode, SetNetParam param) {

        if (!mInitialized) {
            return ErrorCode.UNINITIALIZED;
        }

        return mClient.startSetNetwork(setNetMode, param);
    }

    /**
     * 停止配置网络
     *
     */
    public static int stopSetNetWork() {

        if (!mInitialized) {
            return ErrorCode.UNINITIALIZED;
        }

        return mClient.stopSetNetWork();
    }

    public static String getSdkVersion() {
        return "1.1.0_1691053992";
    }
}
