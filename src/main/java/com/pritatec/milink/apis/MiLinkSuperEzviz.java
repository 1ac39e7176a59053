/*
 * Ezviz camera account and device requests; each result reaches the matching onEzviz* callback.
 * Every call returns Error_Code_0 once the request is sent.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.entity.EzvizAlarmEventQueryMap;

/*
 * 萤石账号与设备
 */
public class MiLinkSuperEzviz {

    /**
     * Answers to the Ezviz requests go to this callback; setCallback can replace it.
     */
    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;
    /**
     * The field is read when an answer arrives, not when the request is made, so a replaced
     * callback still gets pending answers.
     */
    private final ResultListener.Source mSource = () -> mMiLinkCallback;

    MiLinkSuperEzviz(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * Login and register both hand the answer data to the callback along with the code.
     */
    int requestEzvizAccountLoginSuper(String account) {
        ApiAction.actionEzvizAccountLoginSuper(account,
                ResultListener.data(mSource, (cb, code, data) -> cb.onEzvizAccountLogin(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestEzvizAccountRegisterSuper(String account) {
        ApiAction.actionEzvizAccountRegisterSuper(account,
                ResultListener.data(mSource, (cb, code, data) -> cb.onEzvizAccountRegister(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestEzvizAddDeviceSuper(String deviceSerial, String validateCode, String name, long roomId) {
        // Adding needs the device serial, its validation code, a display name and the room id. The
        // callback gets only the code.
        ApiAction.actionEzvizAddDeviceSuper(deviceSerial, validateCode, name, roomId,
                ResultListener.of(mSource, (cb, code, data) -> cb.onEzvizAddDevice(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestEzvizDelDeviceSuper(String deviceSerial) {
        // Removal is by device serial, and the callback gets only the code.
        ApiAction.actionEzvizDelDeviceSuper(deviceSerial,
                ResultListener.of(mSource, (cb, code, data) -> cb.onEzvizDelDevice(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestEzvizQueryAlarmEventSuper(EzvizAlarmEventQueryMap queryMap) {
        // Query conditions travel in one EzvizAlarmEventQueryMap. The answer data reaches
        // onEzvizQueryAlarmEvent.
        ApiAction.actionEzvizQueryAlarmEventSuper(queryMap,
                ResultListener.data(mSource, (cb, code, data) -> cb.onEzvizQueryAlarmEvent(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }
}
