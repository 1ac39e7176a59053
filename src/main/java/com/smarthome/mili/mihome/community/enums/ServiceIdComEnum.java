/*
 * Names the numeric service id values as long constants and decides which of them allow QR-code
 * opening.
 */
package com.smarthome.mili.mihome.community.enums;

public enum ServiceIdComEnum {

    Public(1L),
    Private(2L),
    QrCode(4L),
    WxPublic(5L),
    WxPrivate(6L),
    YunPublic(7L),
    YunPrivate(8L),
    AreaPublic(9L),
    YunDevice(12L);
    private final long serviceId;

    private ServiceIdComEnum(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getServiceId() {
        return serviceId;
    }
    /**
     * Returns true only for YunPublic (7) and YunDevice (12); every other id returns false,
     * including QrCode (4).
     */
    public static boolean isQrOpen(long serviceid) {

        if (serviceid == YunPublic.getServiceId() || serviceid  == YunDevice.getServiceId()) {
            return true;
        } else {
            return false;
        }
    }

}
