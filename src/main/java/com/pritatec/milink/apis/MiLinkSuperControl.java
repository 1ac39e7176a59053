/*
 * Local device control. Every request is handed to MiDeviceCommImpl, which sends it to the owning
 * gateway over CoAP (or MQTT) and returns its code; answers come back through the callbacks set on
 * MiDeviceCommImpl. Only adding and deleting a sub-device also go to the cloud.
 */
package com.pritatec.milink.apis;

import android.text.TextUtils;

import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.VersionEntity;
import com.pritatec.milink.https.util.JsonUtil;
import com.pritatec.milink.thing.client.UpgradeCommand;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.entities.LightCtrlArgs;
import com.pritatec.milink.thing.entities.SocketTimerArgs;
import com.pritatec.milink.thing.entities.UniversalIRCode;
import com.pritatec.milink.thing.entities.UniversalIRParam;
import com.pritatec.milink.thing.enums.BgmEnums;

import java.util.ArrayList;
import java.util.List;

/*
 * 设备控制
 */
public class MiLinkSuperControl {

    /**
     * Callback that receives answers for sub-device adds and deletes. Those are the only two
     * methods here that use it, and it may be null: both methods check it before reporting a
     * gateway failure.
     */
    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;
    /**
     * The lambda reads mMiLinkCallback each time it is invoked, not when it is created, so a cloud
     * answer that arrives after setCallback goes to whatever callback is current at that moment.
     */
    private final ResultListener.Source mSource = () -> mMiLinkCallback;

    /**
     * Package-private, so only code in com.pritatec.milink.apis can create this class and choose
     * the first callback.
     */
    MiLinkSuperControl(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * Replacing the callback also redirects cloud answers that are still pending, because mSource
     * reads the field lazily.
     */
    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * This method, like each plain pass-through below, does no checking of its own and returns the
     * MiDeviceCommImpl singleton's code unchanged. Arguments go on in the order received.
     */
    int requestSetEnvirDetector(EnvirFuncCode type, String deviceId, int value) {
        return MiDeviceCommImpl.getInstance().requestSetEnvirDetector(type, deviceId, value);
    }

    int requestSetPmDetector(EnvirFuncCode type, String deviceId, int value) {
        return MiDeviceCommImpl.getInstance().requestSetPmDetector(type, deviceId, value);
    }

    int requestSetVocDetector(EnvirFuncCode type, String deviceId, int value) {
        return MiDeviceCommImpl.getInstance().requestSetVocDetector(type, deviceId, value);
    }

    int requestSetCo2Detector(EnvirFuncCode type, String deviceId, int value) {
        return MiDeviceCommImpl.getInstance().requestSetCo2Detector(type, deviceId, value);
    }

    /**
     * Hands on the service id and endpoint with the device id and nothing more.
     */
    int requestBindSnj(String deviceId, String serviceId, String endpoint) {
        return MiDeviceCommImpl.getInstance().requestBindSnj(deviceId, serviceId, endpoint);
    }

    int requestSwitchControl(String deviceId, boolean requestMode) {
        return MiDeviceCommImpl.getInstance().requestSwitchControl(deviceId, requestMode);
    }

    /**
     * The light has two overloads: this one sends a single int mode, and the next sends a full
     * LightCtrlArgs. Each goes to the same-named MiDeviceCommImpl overload.
     */
    int requestLightControl(String deviceId, int requestMode) {
        return MiDeviceCommImpl.getInstance().requestLightControl(deviceId, requestMode);
    }

    int requestLightControl(String deviceId, LightCtrlArgs args) {
        return MiDeviceCommImpl.getInstance().requestLightControl(deviceId, args);
    }

    int requestCurtainControl(String deviceId, int requestMode) {
        return MiDeviceCommImpl.getInstance().requestCurtainControl(deviceId, requestMode);
    }

    int requestAirControl(String deviceId, AirCtrlArgs args) {
        return MiDeviceCommImpl.getInstance().requestAirControl(deviceId, args);
    }

    int requestFreshAirControl(String deviceId, FreshAirArgs args) {
        return MiDeviceCommImpl.getInstance().requestFreshAirControl(deviceId, args);
    }

    int requestFloorHeatingControl(String deviceId, FloorHeatingArgs args) {
        return MiDeviceCommImpl.getInstance().requestFloorHeatingControl(deviceId, args);
    }

    int requestFreshAirExtControl(String deviceId, int ext) {
        return MiDeviceCommImpl.getInstance().requestFreshAirExtControl(deviceId, ext);
    }

    /**
     * Learned-IR keys are addressed by keyId. The universal-IR methods below use a separate set of
     * type/value calls, including their own study and stop-study pair.
     */
    int requestInfraredControl(String deviceId, int keyId) {
        return MiDeviceCommImpl.getInstance().requestInfraredControl(deviceId, keyId);
    }

    int requestInfraredStudy(String deviceId, int keyId) {
        return MiDeviceCommImpl.getInstance().requestInfraredStudy(deviceId, keyId);
    }

    int requestInfraredStopStudy(String deviceId) {
        return MiDeviceCommImpl.getInstance().requestInfraredStopStudy(deviceId);
    }

    int requestInfraredReadAddr(String deviceId) {
        return MiDeviceCommImpl.getInstance().requestInfraredReadAddr(deviceId);
    }

    int requestUniversalInfraredCtrl(String deviceId, int type, int value) {
        return MiDeviceCommImpl.getInstance().requestUniversalInfraredCtrl(deviceId, type, value);
    }

    int requestUniversalInfraredCtrlTest(String deviceId, String masterKey, String label) {
        return MiDeviceCommImpl.getInstance().requestUniversalInfraredCtrlTest(deviceId, masterKey, label);
    }

    /**
     * The short form carries only value and type. The long form below also passes a frequency and
     * a code string, and only that one takes a raw code.
     */
    int requestUniversalInfraredRemoteCtrl(String deviceId, int value, int type) {
        return MiDeviceCommImpl.getInstance().requestUniversalInfraredRemoteCtrl(deviceId, value, type);
    }

    int requestUniversalInfraredRemoteCtrl(String deviceId, int value, int type, int freq, String code) {
        return MiDeviceCommImpl.getInstance().requestUniversalInfraredRemoteCtrl(deviceId, value, type, freq, code);
    }

    int requestUniversalInfraredInsert(String deviceId, int type, List<UniversalIRCode> codes) {
        return MiDeviceCommImpl.getInstance().requestUniversalInfraredInsert(deviceId, type, codes);
    }

    int requestUniversalInfraredDelete(String deviceId, int type) {
        return MiDeviceCommImpl.getInstance().requestUniversalInfraredDelete(deviceId, type);
    }

    int requestUniversalInfraredClear(String deviceId) {
        return MiDeviceCommImpl.getInstance().requestUniversalInfraredClear(deviceId);
    }

    int requestUniversalInfraredStudy(String deviceId, int type, int on) {
        return MiDeviceCommImpl.getInstance().requestUniversalInfraredStudy(deviceId, type, on);
    }

    int requestUniversalInfraredStopStudy(String deviceId) {
        return MiDeviceCommImpl.getInstance().requestUniversalInfraredStopStudy(deviceId);
    }

    int requestUniversalInfraredSetParam(String deviceId, UniversalIRParam param) {
        return MiDeviceCommImpl.getInstance().requestUniversalInfraredSetParam(deviceId, param);
    }

    int requestBgmControl(String deviceId, BgmCtrlArgs args) {
        return MiDeviceCommImpl.getInstance().requestBgmControl(deviceId, args);
    }

    /**
     * This BGM overload takes one extended function as an enum instead of a full BgmCtrlArgs.
     */
    int requestBgmControl(String deviceId, BgmEnums.ExtFunc func) {
        return MiDeviceCommImpl.getInstance().requestBgmControl(deviceId, func);
    }

    /**
     * Scenes are addressed by scene id and a room key rather than a device id.
     */
    int requestSceneControl(int sceneId, long roomKey) {
        return MiDeviceCommImpl.getInstance().requestSceneControl(sceneId, roomKey);
    }

    int requestSocketSwitch(String deviceId, boolean on) {
        return MiDeviceCommImpl.getInstance().requestSocketSwitch(deviceId, on);
    }

    int requestSocketDelay(String deviceId, boolean status, int count) {
        return MiDeviceCommImpl.getInstance().requestSocketDelay(deviceId, status, count);
    }

    int requestSocketSetTimers(String deviceId, SocketTimerArgs[] timers) {
        return MiDeviceCommImpl.getInstance().requestSocketSetTimers(deviceId, timers);
    }

    int requestSocketAddTimer(String deviceId, SocketTimerArgs timerArgs) {
        return MiDeviceCommImpl.getInstance().requestSocketAddTimer(deviceId, timerArgs);
    }

    int requestSocketDelTimer(String deviceId, int timerId) {
        return MiDeviceCommImpl.getInstance().requestSocketDelTimer(deviceId, timerId);
    }

    int requestSocketMemory(String deviceId, boolean on) {
        return MiDeviceCommImpl.getInstance().requestSocketMemory(deviceId, on);
    }

    /**
     * Forwards param to requestSocketPower. Unsubscribing is that same call with 0, so subscribing
     * with param 0 is indistinguishable from unsubscribing.
     */
    int requestSubscribeSocketPower(String deviceId, int param) {
        return MiDeviceCommImpl.getInstance().requestSocketPower(deviceId, param);
    }

    int requestUnsubscribeSocketPower(String deviceId) {
        return MiDeviceCommImpl.getInstance().requestSocketPower(deviceId, 0);
    }

    int requestReadPower(String deviceId) {
        return MiDeviceCommImpl.getInstance().requestReadPower(deviceId);
    }

    int requestClearAlarm(String deviceId) {
        return MiDeviceCommImpl.getInstance().requestClearAlarm(deviceId);
    }

    int requestSetAlertStatus(String deviceId, int status) {
        return MiDeviceCommImpl.getInstance().requestSetAlertStatus(deviceId, status);
    }

    int requestSetAlarmDelay(String deviceId, int status) {
        return MiDeviceCommImpl.getInstance().requestSetAlarmDelay(deviceId, status);
    }

    int requestGetDevInfo(String deviceId) {
        return MiDeviceCommImpl.getInstance().requestGetDevInfo(deviceId);
    }

    int requestRestore(String deviceId) {
        return MiDeviceCommImpl.getInstance().requestRestore(deviceId);
    }

    int requestFactory(String deviceId) {
        return MiDeviceCommImpl.getInstance().requestFactory(deviceId);
    }

    /**
     * Upgrade with every field supplied separately. The overload below builds the same data from a
     * VersionEntity.
     */
    int requestUpgrade(String deviceId, String version, int verType, String url, String md5, String innerId, int force) {
        return MiDeviceCommImpl.getInstance().requestUpgrade(deviceId, version, verType, url, md5, innerId, force);
    }

    int requestUpgrade(String deviceId, VersionEntity versionEntity) {
        // Version and innerid are turned into strings with String.valueOf. soft_type becomes the
        // version type, down_url the url and attr the force flag. A null versionEntity throws
        // before anything is sent.
        UpgradeCommand command = new UpgradeCommand()
                .setVer(String.valueOf(versionEntity.getVersion()))
                .setVerType(versionEntity.getSoft_type())
                .setUrl(versionEntity.getDown_url())
                .setMD5(versionEntity.getMd5())
                .setInnerId(String.valueOf(versionEntity.getInnerid()))
                .setForce(versionEntity.getAttr());
        return MiDeviceCommImpl.getInstance().requestUpgrade(deviceId, command);
    }

    /**
     * Starts sub-device discovery with the given parameters; requestStopDeviceDiscover ends it.
     */
    int requestStartDeviceDiscover(DeviceDiscoverParam param) {
        return MiDeviceCommImpl.getInstance().requestStartDeviceDiscover(param);
    }

    /**
     * 子设备先写入所属网关（同步），成功后与网关下已有子设备一起提交云端，结果回调onAddDevice
     *
     * @param roomId             房间ID
     * @param macId              网关设备ID
     * @param subDevice          新增的子设备
     * @param existingSubDevices 网关下已有的子设备
     */
    int requestAddSubDevice(long roomId, String macId, DeviceObjEntity subDevice, List<DeviceObjEntity> existingSubDevices) {
        // Only a sub-device with an empty or null devid gets a generated id. Any id already set is
        // kept as it is.
        if (TextUtils.isEmpty(subDevice.getDevid())) {
            // 新发现的子设备还没有ID: 网关SN-序号，序号接在网关下已有子设备之后
            int n = 0;
            // A null existingSubDevices list is treated as empty, so the first generated id is
            // macId-1.
            for (DeviceObjEntity d : existingSubDevices == null ? new ArrayList<DeviceObjEntity>() : existingSubDevices) {
                // String.valueOf turns a null devid into "null", which fails the pattern test
                // below and is skipped instead of throwing.
                String[] id = String.valueOf(d.getDevid()).split("-");
                // Only ids of the form macId-digits count, and the highest number wins, so gaps
                // are not reused. With macId "GW1" and existing "GW1-1", "GW1-3", "GW2-5" and
                // "GW1-x", n is 3 and the new id is GW1-4.
                if (id.length == 2 && id[0].equals(macId) && TextUtils.isDigitsOnly(id[1])) n = Math.max(n, Integer.parseInt(id[1]));
            }
            subDevice.setDevid(macId + "-" + (n + 1));
        }
        // The sub-device is mapped to its gateway in the cache before the gateway call. If the
        // call fails, the mapping is removed again, so it stays only for sub-devices the gateway
        // accepted.
        MiLinkCache.getInstance().setSubDevice(subDevice.getDevid(), macId);
        // The gateway step is synchronous. Any code other than Error_Code_0 ends the method here,
        // and the cloud is never contacted.
        int code = MiDeviceCommImpl.getInstance().requestAddSubDevice(ConvertUtils.convert(subDevice));
        if (code != ErrorCodeType.Error_Code_0.getId()) {
            MiLinkCache.getInstance().setSubDevice(subDevice.getDevid(), null);
            // A gateway failure is reported twice: through onAddDevice with empty data, and as the
            // return value.
            if (mMiLinkCallback != null) mMiLinkCallback.onAddDevice(code, "");
            return code;
        }
        // The cloud receives every sub-device of the gateway: the existing ones first, then the
        // new one last. The caller's existingSubDevices list is not modified.
        List<DeviceObjEntity> devices = new ArrayList<>();
        if (existingSubDevices != null) devices.addAll(existingSubDevices);
        devices.add(subDevice);
        // The cloud answer reaches onAddDevice with its state and the answer data as JSON, or ""
        // when the data is null.
        ApiAction.actionProductAddOneSubdevSuper(roomId, macId, devices, ResultListener.of(mSource,
                (cb, state, data) -> cb.onAddDevice(state, data == null ? "" : JsonUtil.toJson(data))));
        // Success here only means the gateway accepted and the cloud request was sent. onAddDevice
        // can still later report a cloud failure after this return.
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 子设备先从所属网关删除（同步），成功后删除云端记录，结果回调onDeleteDevice
     */
    int requestDelSubDevice(String deviceId) {
        // The gateway is asked first. On failure, neither the cache nor the cloud record is
        // touched.
        int code = MiDeviceCommImpl.getInstance().requestDelSubDevice(deviceId);
        if (code != ErrorCodeType.Error_Code_0.getId()) {
            if (mMiLinkCallback != null) mMiLinkCallback.onDeleteDevice(code);
            return code;
        }
        // The cache mapping is cleared before the cloud request is sent, whatever the cloud later
        // answers.
        MiLinkCache.getInstance().setSubDevice(deviceId, null);
        // The cloud result comes only through onDeleteDevice; the method itself returns
        // Error_Code_0.
        ApiAction.actionProductDeleteDevSuper(deviceId, ResultListener.of(mSource, (cb, state, data) -> cb.onDeleteDevice(state)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestStopDeviceDiscover() {
        return MiDeviceCommImpl.getInstance().requestStopDeviceDiscover();
    }

    /**
     * BLE door calls: opening takes a numeric password, while setting the PIN and reading info
     * take a string PIN.
     */
    int requestBleOpenDoor(String deviceID, int pwd) {
        return MiDeviceCommImpl.getInstance().requestBleOpenDoor(deviceID, pwd);
    }

    int requestBleSetPIN(String deviceID, String pin) {
        return MiDeviceCommImpl.getInstance().requestBleSetPIN(deviceID, pin);
    }

    int requestBleGetInfo(String deviceID, String pin) {
        return MiDeviceCommImpl.getInstance().requestBleGetInfo(deviceID, pin);
    }
}
