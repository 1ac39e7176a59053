/*
 * Entry point to the platform clients.
 */
package com.pritatec.milink.platform;

import com.pritatec.milink.platform.retrofit.AccountRetrofit;
import com.pritatec.milink.platform.retrofit.DeviceRetrofit;
import com.pritatec.milink.platform.retrofit.QRCodeRetrofit;
import com.pritatec.milink.platform.retrofit.UserRetrofit;

/**
 * Static facade: each accessor returns the getInstance result of its Retrofit implementation, so
 * callers depend only on the client interfaces.
 */
public final class IotPlatform {

    /**
     * The private constructor blocks instances, since the class holds only static accessors.
     */
    private IotPlatform() {
    }

    public static AccountClient accountClient() {
        return AccountRetrofit.getInstance();
    }

    public static DeviceClient deviceClient() {
        return DeviceRetrofit.getInstance();
    }

    public static QRCodeClient qrcodeClient() {
        return QRCodeRetrofit.getInstance();
    }

    public static UserClient userClient() {
        return UserRetrofit.getInstance();
    }
}
