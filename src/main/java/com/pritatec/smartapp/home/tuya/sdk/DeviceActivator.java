/*
 * Wraps ThingHomeSdk device pairing behind one lazily created shared instance that owns at most
 * one running activator at a time. Each start method first stops and destroys any earlier
 * activator, fetches a pairing token for the current home if the builder has none, then builds and
 * starts the matching SDK activator. BLE scanning and BLE configuration are passed straight to the
 * SDK and never touch the held activator.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import com.calverex.smart.android.ble.api.IThingBleConfigListener;
import com.calverex.smart.android.ble.api.ScanType;
import com.calverex.smart.android.ble.api.ThingBleScanResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.builder.ActivatorBuilder;
import com.calverex.smart.home.sdk.builder.ThingGwActivatorBuilder;
import com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;

import java.util.Map;

public final class DeviceActivator {
    public static final String TAG = DeviceActivator.class.getSimpleName();

    /**
     * Shared instance; resetDeviceActivator only clears this reference, so the next getInstance
     * call builds a fresh object with no activator.
     */
    private static DeviceActivator mInstance = null;

    public static DeviceActivator getInstance() {
        if (mInstance == null) {
            synchronized (DeviceActivator.class) {
                if (mInstance == null) {
                    mInstance = new DeviceActivator();
                }
            }
        }
        return mInstance;
    }

    public void resetDeviceActivator() {
        mInstance = null;
    }

    /**
     * The activator this instance owns: each start method overwrites it, and stopActivator
     * destroys it and sets it back to null.
     */
    private IThingActivator tyActivator;

    private DeviceActivator() {

    }

    public void getActivatorToken(long homeId, IThingActivatorGetToken getTokenListener) {
        ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId, getTokenListener);
    }

    public void startBindAPGatewayDevice(ActivatorBuilder builder) {
        // Stopping first ensures the earlier activator is stopped and destroyed before the field
        // is overwritten, so only one session runs.
        stopActivator();
        String activatorToken = builder.getToken();
        // A null or empty token makes the call asynchronous: the activator is created and started
        // only inside onSuccess, and this method returns before that happens.
        if (activatorToken == null || activatorToken.length() == 0) {
            getActivatorToken(FamilyManager.getInstance().getCurrentHomeId(), new IThingActivatorGetToken() {
                @Override
                public void onSuccess(String token) {
                    builder.setToken(token);
                    tyActivator = ThingHomeSdk.getActivatorInstance().newActivator(builder);
                    startActivator();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (builder.getListener() != null) {
                        builder.getListener().onError(errorCode, errorMsg);
                    }
                }
            });
            return;
        }
        tyActivator = ThingHomeSdk.getActivatorInstance().newActivator(builder);
        startActivator();
    }

    /**
     * Same token-then-start flow as startBindAPGatewayDevice, but the builder goes to
     * newMultiActivator.
     */
    public void startBindEZGatewayDevice(ActivatorBuilder builder) {
        stopActivator();
        String activatorToken = builder.getToken();
        if (activatorToken == null || activatorToken.length() == 0) {
            getActivatorToken(FamilyManager.getInstance().getCurrentHomeId(), new IThingActivatorGetToken() {
                @Override
                public void onSuccess(String token) {
                    builder.setToken(token);
                    tyActivator = ThingHomeSdk.getActivatorInstance().newMultiActivator(builder);
                    startActivator();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (builder.getListener() != null) {
                        builder.getListener().onError(errorCode, errorMsg);
                    }
                }
            });
            return;
        }
        tyActivator = ThingHomeSdk.getActivatorInstance().newMultiActivator(builder);
        startActivator();
    }

    /**
     * Same flow again with a gateway builder, which goes to newGwActivator.
     */
    public void startBindGatewayDevice(ThingGwActivatorBuilder builder) {
        stopActivator();
        String activatorToken = builder.getToken();
        if (activatorToken == null || activatorToken.length() == 0) {
            getActivatorToken(FamilyManager.getInstance().getCurrentHomeId(), new IThingActivatorGetToken() {
                @Override
                public void onSuccess(String token) {
                    builder.setToken(token);
                    tyActivator = ThingHomeSdk.getActivatorInstance().newGwActivator(builder);
                    startActivator();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (builder.getListener() != null) {
                        builder.getListener().onError(errorCode, errorMsg);
                    }
                }
            });
            return;
        }
        tyActivator = ThingHomeSdk.getActivatorInstance().newGwActivator(builder);
        startActivator();
    }

    /**
     * Needs no token; the sub-device activator is created from a gateway activator and tied to
     * gwDevId, and the fixed 100 is passed to the SDK as its timeout.
     */
    public void startGatewaySubDevConfig(String gwDevId, IThingSmartActivatorListener listener) {
        stopActivator();
        ThingGwSubDevActivatorBuilder gwSubDevActivatorBuilder = new ThingGwSubDevActivatorBuilder()
                .setDevId(gwDevId)
                .setTimeOut(100L)
                .setListener(listener);
        tyActivator = ThingHomeSdk.getActivatorInstance().newThingGwActivator().newSubDevActivator(gwSubDevActivatorBuilder);
        startActivator();
    }

    private void startActivator() {
        // The field is null when nothing has been created, for example after a failed token fetch.
        if (tyActivator != null) {
            tyActivator.start();
        }
    }

    public void stopActivator() {
        if (tyActivator != null) {
            // Stop, then onDestroy, then null, so a second call does nothing.
            tyActivator.stop();
            tyActivator.onDestroy();
            tyActivator = null;
        }
    }

    // timeout is given in seconds
    public void startLeScan(int timeout, ScanType scanType, ThingBleScanResponse scanResponse) {
        // Converts seconds to milliseconds, for example 10 becomes 10000; int arithmetic overflows
        // past 2147483 seconds.
        ThingHomeSdk.getBleOperator().startLeScan(timeout * 1000, scanType, scanResponse);
    }

    public void stopLeScan() {
        ThingHomeSdk.getBleOperator().stopLeScan();
    }

    /**
     * Runs apart from tyActivator, so stopActivator does not end it; stopBleConfig with the same
     * uuid does.
     */
    public void startBleConfig(long homeId, String uuid, Map<String, Object> config, IThingBleConfigListener listener) {
        ThingHomeSdk.getBleManager().startBleConfig(homeId, uuid, config, listener);
    }

    public void stopBleConfig(String uuid) {
        ThingHomeSdk.getBleManager().stopBleConfig(uuid);
    }
}
