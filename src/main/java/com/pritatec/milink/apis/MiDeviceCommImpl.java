/*
 * Wraps the MiClientProxy device client behind one object whose request methods return an int
 * code. Each request checks that init has run, looks up in MiLinkCache the gateway (NetDeviceObj)
 * that owns the given id, builds a Read, Write, Sys, Add, Del, Update or Get command and publishes
 * it. It then returns the proxy's code or one of the fixed codes 101, 103, 104, 1001 or 1002.
 * Answers arrive later on the inner MiDeviceCommCallback, which passes them to the MiLinkCallback,
 * MiLinkSubscribeCallback and MiLinkKickCallback that the caller set. A local search by QR code is
 * a state machine kept in mFlag and the mSearch* fields: an mDNS match leads to a Get of the
 * gateway, then paged Gets of sub-devices, endpoints and scenes, and ends with one
 * onSearchLocalDevice report. A handler thread enforces the set-network timeout, and a network
 * listener starts or stops mDNS search when connectivity changes.
 */
package com.pritatec.milink.apis;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.SceneObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.setnet.SetNetParam;
import com.pritatec.milink.setnet.SetNetworkClient;
import com.pritatec.milink.thing.callback.AbsMLinkCallback;
import com.pritatec.milink.thing.client.AddCommand;
import com.pritatec.milink.thing.client.BaseCommand;
import com.pritatec.milink.thing.client.CoapExecutor;
import com.pritatec.milink.thing.client.CtrlArgsBuilder;
import com.pritatec.milink.thing.client.DelCommand;
import com.pritatec.milink.thing.client.DevSetCommand;
import com.pritatec.milink.thing.client.DiscoverCommand;
import com.pritatec.milink.thing.client.EventCommand;
import com.pritatec.milink.thing.client.GetCommand;
import com.pritatec.milink.thing.client.MiClientProxy;
import com.pritatec.milink.thing.client.ReadCommand;
import com.pritatec.milink.thing.client.SysCommand;
import com.pritatec.milink.thing.client.UpdateCommand;
import com.pritatec.milink.thing.client.UpgradeCommand;
import com.pritatec.milink.thing.client.WriteCommand;
import com.pritatec.milink.thing.entities.ActionArgs;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.CtrlArgs;
import com.pritatec.milink.thing.entities.CurtainCtrlArgs;
import com.pritatec.milink.thing.entities.DeviceInfo;
import com.pritatec.milink.thing.entities.DeviceObj;
import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.entities.EndpointObj;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.entities.EventMsg;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.entities.LightCtrlArgs;
import com.pritatec.milink.thing.entities.LinkTaskObj;
import com.pritatec.milink.thing.entities.LinkTaskTriggerObj;
import com.pritatec.milink.thing.entities.MdnsObj;
import com.pritatec.milink.thing.entities.MiResponse;
import com.pritatec.milink.thing.entities.NetDeviceObj;
import com.pritatec.milink.thing.entities.SceneObj;
import com.pritatec.milink.thing.entities.SocketTimerArgs;
import com.pritatec.milink.thing.entities.SubDeviceModel;
import com.pritatec.milink.thing.entities.UniversalIRCode;
import com.pritatec.milink.thing.entities.UniversalIRParam;
import com.pritatec.milink.thing.enums.BgmEnums;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.helper.EndpointHelper;
import com.pritatec.milink.thing.helper.EndpointId;
import com.pritatec.milink.thing.helper.MiQRCode;
import com.pritatec.milink.thing.helper.PageInfo;
import com.pritatec.milink.thing.product.ProductHelper;
import com.pritatec.milink.thing.product.ProductInfo;
import com.pritatec.milink.thing.utils.JsonUtils;
import com.pritatec.util.MD5Utils;
import com.pritatec.util.NetworkWatcher;
import com.pritatec.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 基于Mili Link的设备通信模块
 */
final class MiDeviceCommImpl {
    private final String TAG = "MiLinkLib";
    /**
     * The only message code the handler thread reacts to; requestStartSetNetwork posts it, and
     * onDevicesFind removes it as soon as the awaited device shows up.
     */
    private final int MSG_SETNET_TIMEOUT = 1;
    /**
     * Values for mFlag: FLAG_DEFAULT means no search is running, FLAG_DEVICE_SEARCH waits for an
     * mDNS record matching the QR code, FLAG_DEVICE_GET (0x11) means the gateway was found and
     * Get, Update and Read replies now belong to the search, and FLAG_DEVICE_SETNET waits for an
     * mDNS record with a bare SN.
     */
    private final int FLAG_DEFAULT = 0x00;
    private final int FLAG_DEVICE_SEARCH = 0x10;//搜索本地设备
    private final int FLAG_DEVICE_GET = FLAG_DEVICE_SEARCH + 1;
    private final int FLAG_DEVICE_SETNET = 0x21;//配网本地设备
    private final int FLAG_DEVICE_DISCOVER = 0x22;
    /**
     * Created on the first getInstance call; all search, discovery and subscription state lives in
     * this one object's fields.
     */
    private static MiDeviceCommImpl mInstance = null;
    /**
     * Guards the request methods, which return 101 until init has run; the QR search methods parse
     * the code first and can return 1001 before reaching this check.
     */
    private boolean mHasInit = false;//是否已初始化
    /**
     * Counts consecutive onConnectException calls since the last onConnected or onDisconnected;
     * once it reaches 3, active event subscriptions are renewed on every further failure.
     */
    private int mqttConnEx = 0;//mqtt是否连接异常次数
    /**
     * Set by requestSubscribeDevice and cleared by requestUnSubscribeDevice and onDisconnected;
     * the connection callbacks resubscribe only while it is true.
     */
    private boolean hasSubscribeEvent = false;//是否已订阅设备

    /**
     * Read and written by caller threads, the handler thread and the client callbacks; it decides
     * whether a Get, Update or Read reply continues a search or goes to the subscribe callback.
     */
    private int mFlag = FLAG_DEFAULT;//状态控制
    /**
     * Bound to MiHandlerThread and null until init has run, which is why requestStartSetNetwork
     * posts to it only after the mHasInit check.
     */
    private Handler mHandler;
    /**
     * SN given to requestSearchLocalDeviceBySN; onDevicesFind compares each mDNS record against it
     * while mFlag is FLAG_DEVICE_SETNET.
     */
    private String mSearchSN;
    /**
     * Sub-devices collected page by page during a QR search; it stays null until the first Device
     * page arrives, and entries with an empty devId are left out.
     */
    private List<DeviceObj> mSearchDevice;
    /**
     * Gateway matched in onGet during a QR search; every later paged Get is sent to it, and it is
     * the base of the final UserDevInfoEntity.
     */
    private NetDeviceObj mSearchNetDevice;
    /**
     * Endpoints of the found gateway, either collected from paged Gets or built locally by
     * EndpointHelper for socket and environment models.
     */
    private List<EndpointObj> mSearchEndpoint;
    /**
     * Scenes collected from paged Gets; converted to SceneObjEntity only in the last search step.
     */
    private List<SceneObj> mSearchScene;
    /**
     * Parsed QR code of the current search, set back to null when it carries no SN; onDevicesFind
     * and onGet use it only in FLAG_DEVICE_SEARCH and FLAG_DEVICE_GET, which only a QR search
     * sets.
     */
    private MiQRCode mQrCode;
    /**
     * Product description from the latest set-network or search request; it supplies the net mode
     * for set-network, the name given to an unconfigured gateway, and the input to EndpointHelper.
     */
    private ProductInfo mProductInfo;
    /**
     * Non-null only between requestStartDeviceDiscover and requestStopDeviceDiscover; onIhav drops
     * replies while it is null, and requestStopDeviceDiscover returns 1002 then.
     */
    private DeviceDiscoverParam mDiscoverParam;
    /**
     * Runs the listener variants of the scene and link-task methods, and is passed to
     * MiProductInfoProxy.get.
     */
    private ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * Used only to delay the final onSearchLocalDevice report by 2000 ms after a gateway update
     * succeeds in onUpdate.
     */
    private ScheduledExecutorService mScheduledExecutor = Executors.newScheduledThreadPool(16);

    private MiLinkApiCallback.MiLinkCallback miLinkCallback;
    private MiLinkApiCallback.MiLinkSubscribeCallback miLinkSubscribeCallback;
    private MiLinkApiCallback.MiLinkKickCallback miLinkKickCallback;

    private MiDeviceCommImpl() {
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static MiDeviceCommImpl getInstance() {
        if (null == mInstance) {
            mInstance = new MiDeviceCommImpl();
        }
        return mInstance;
    }

    /**
     * The body runs only on the first call, so later calls keep the first handler thread, network
     * registration and proxy setup, even if they pass another Context.
     */
    public void init(Context context) {
        if (!mHasInit) {
            // Timeout messages are handled on this dedicated thread rather than on the caller's
            // thread or the main thread.
            HandlerThread handlerThread = new HandlerThread("MiHandlerThread");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // A timeout reports failure only if a search is still waiting for its mDNS
                    // match; once onDevicesFind has moved the state on or reset it, the message
                    // has already been removed or no longer matches.
                    if (msg.what == MSG_SETNET_TIMEOUT) {
                        if (mFlag == FLAG_DEVICE_SEARCH || mFlag == FLAG_DEVICE_SETNET) {
                            Log.i(TAG, "局域网中未发现匹配的设备！");
                            mFlag = FLAG_DEFAULT;
                            if (miLinkCallback != null) {
                                miLinkCallback.onSearchLocalDevice(1, null, null);
                            }
                        }
                    }
                }
            };
            // Connectivity now drives mDNS search through NetworkWatcherImpl: search restarts on
            // connection type 1 and stops on anything else.
            NetworkWatcher.getInstance().register(context);
            NetworkWatcher.getInstance().addOnNetworkListener(new NetworkWatcherImpl());
            MiDeviceCommCallback miDeviceCommCallback = new MiDeviceCommCallback();
            MiClientProxy.initialize(context.getApplicationContext());
            // For the two app ids named here, the client callback is not registered, so this
            // object receives none of the search, discovery, subscription or MQTT connection
            // events for those apps.
            if (!"100009".equals(MLConfig.getInstance().getAppId())
                    && !"100010".equals(MLConfig.getInstance().getAppId())) {
                MiClientProxy.registerCallback(miDeviceCommCallback);
            }

            // mDNS search starts immediately, so onDevicesFind can fill the cache with device IPs
            // before any request needs them.
            MiClientProxy.startSearchDevices();
        }
        // Set even when the body was skipped; release leaves it true.
        mHasInit = true;
    }

    /**
     * Unregisters the network watcher and releases the cache and the proxy; the handler thread,
     * the two executors, mHasInit and the search fields are left untouched.
     */
    public void release() {
        NetworkWatcher.getInstance().unregister();
        MiLinkCache.getInstance().release();
        MiClientProxy.release();
    }

    /**
     * May stay null; every forwarding path in MiDeviceCommCallback checks it before use.
     */
    public void setMiLinkCallback(MiLinkApiCallback.MiLinkCallback miLinkCallback) {
        this.miLinkCallback = miLinkCallback;
    }

    public void setMiLinkSubscribeCallback(MiLinkApiCallback.MiLinkSubscribeCallback miLinkSubscribeCallback) {
        this.miLinkSubscribeCallback = miLinkSubscribeCallback;
    }

    public void setMiLinkKickCallback(MiLinkApiCallback.MiLinkKickCallback miLinkKickCallback) {
        this.miLinkKickCallback = miLinkKickCallback;
    }

    public int mqttConnect(String address, int port, String userId, String password) {
        if (mHasInit) {
            String appId = MLConfig.getInstance().getAppId();
            String appSecret = MLConfig.getInstance().getClientSecret();
            String content = appId + appSecret + userId;
            String md5 = MD5Utils.toMD5String(content);
            // The broker address the callers name is a default; a setting points it elsewhere.
            String host = System.getProperty("milink.mqtt.host", address);
            return MiClientProxy.connect(host, port, md5, md5, "GID_1_" + MLConfig.getInstance().getAppId() + "@@@" + userId);
        }
        // Same code every request method returns before init has run.
        return 101;
    }

    public int mqttDisconnect() {
        if (mHasInit) {
           return MiClientProxy.disconnect();
        }
        return 101;
    }

    /**
     * Does not touch mFlag, so the timeout it arms reports failure only if a search started by
     * requestSearchLocalDevice or requestSearchLocalDeviceBySN is still waiting when it fires.
     */
    public int requestStartSetNetwork(String modelId, SetNetParam setNetParam) {
        if (!mHasInit) {
            return 101;
        }

        // An unknown model yields null; net then stays empty and the default mode 1 is used.
        mProductInfo = MiProductInfoProxy.get(modelId, mExecutor);

        String net = "";
        if (mProductInfo != null) {
            net = mProductInfo.getNet();
        }

        // Maps the product's net string to the proxy's set-network mode: "4" gives 4, "5" gives 5,
        // and anything else, including a missing product, gives 1.
        int setNetMode;
        if ("4".equals(net)) {
            setNetMode = SetNetworkClient.MODE_SINVOICE;
        } else if ("5".equals(net)) {
            setNetMode = SetNetworkClient.MODE_ESPTOUCH;
        } else {
            setNetMode = SetNetworkClient.MODE_EASYLINK;
        }
        int result = MiClientProxy.startSetNetwork(setNetMode, setNetParam);
        // The timeout is armed only when the proxy accepted the start; setNetParam.getTimeout() is
        // the delay in milliseconds, which is the unit sendEmptyMessageDelayed expects.
        if (result == 0) {
            mHandler.sendEmptyMessageDelayed(MSG_SETNET_TIMEOUT, setNetParam.getTimeout());
        }
        return result;
    }

    public int requestStopSetNetwork() {
        if (!mHasInit) {
            return 101;
        }

        return MiClientProxy.stopSetNetWork();
    }

    /**
     * Returns 104 while any search or SN wait is running, so only one can be in progress; success
     * is reported as onSearchLocalDevice with code 0 and no data when an mDNS record with this SN
     * appears.
     */
    public int requestSearchLocalDeviceBySN(String sn) {
        if (!mHasInit) {
            return 101;
        }

        if (mFlag != FLAG_DEFAULT) {
            return 104;
        }

        mFlag = FLAG_DEVICE_SETNET;
        mSearchSN = sn;
        // Matching happens in onDevicesFind; this method arms no timeout, so without a
        // requestStartSetNetwork call the wait ends only on a match.
        MiClientProxy.restartSearchDevices();
        return 0;
    }

    /**
     * Parses the QR code before the init check, so a code without an SN returns 1001 even before
     * init; unlike the SN variant, it sets mFlag without a 104 check, so it replaces any search
     * that is running.
     */
    public int requestSearchLocalDevice(String code) {
        mQrCode = MiQRCode.parse(code);
        if (TextUtils.isEmpty(mQrCode.getSN())) {
            mQrCode = null;
            return 1001;
        }

        if (!mHasInit) {
            return 101;
        }

        // The product is required here; an unknown model id returns 1001 without changing mFlag or
        // the earlier results.
        mProductInfo = MiProductInfoProxy.get(mQrCode.getModelId(), mExecutor);
        if (null == mProductInfo) {
            return 1001;
        }

        // mFlag is set before mDNS search restarts, so records that arrive after the restart are
        // already checked against the QR code.
        mFlag = FLAG_DEVICE_SEARCH;
        MiClientProxy.restartSearchDevices();

        Log.i(TAG, "开始搜索设备...");
        // Results of the previous search are cleared; onGet builds them up again starting from
        // null.
        mSearchNetDevice = null;
        mSearchDevice = null;
        mSearchEndpoint = null;
        mSearchScene = null;
        return 0;
    }

    /**
     * Same flow as the one-argument version, but the product info comes from the caller's JSON
     * instead of MiProductInfoProxy, and no product check is made. A null or empty string leaves
     * mProductInfo null and the search still starts.
     */
    public int requestSearchLocalDevice(String code, String productInfoJson) {
        if (null == productInfoJson || 0 == productInfoJson.length()) {
            mProductInfo = null;
        } else {
            // Parsed before the QR code is validated, so even a call that returns 1001 replaces
            // mProductInfo.
            mProductInfo = (ProductInfo) JsonUtils.fromJson(productInfoJson, new TypeToken<ProductInfo>() {

            }.getType());
        }
        mQrCode = MiQRCode.parse(code);
        if (TextUtils.isEmpty(mQrCode.getSN())) {
            mQrCode = null;
            return 1001;
        }

        if (!mHasInit) {
            return 101;
        }

        mFlag = FLAG_DEVICE_SEARCH;
        MiClientProxy.restartSearchDevices();

        Log.i(TAG, "开始搜索设备...");
        mSearchNetDevice = null;
        mSearchDevice = null;
        mSearchEndpoint = null;
        mSearchScene = null;
        return 0;
    }

    public int requestStopSearchLocalDevice() {
        if (!mHasInit) {
            return 101;
        }

        return 0;
    }

    /**
     * Requires both the product info and a cached gateway with a known IP, and stores them in the
     * parameter; onIhav later uses that parameter to turn each reported sub-device into a
     * DeviceObjEntity.
     */
    public int requestStartDeviceDiscover(DeviceDiscoverParam deviceDiscoverParam) {
        if (!mHasInit) {
            return 101;
        }

        ProductInfo productInfo = MiProductInfoProxy.get(deviceDiscoverParam.getModelId(), mExecutor);
        if (null == productInfo) {
            return 1001;
        }

        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(deviceDiscoverParam.getSN());
        if (null == netDeviceObj || TextUtils.isEmpty(netDeviceObj.getIpAddr())) {
            return 103;
        }

        deviceDiscoverParam.setProductInfo(productInfo);
        deviceDiscoverParam.setNetDevice(netDeviceObj);

        mDiscoverParam = deviceDiscoverParam;

        // The ihave subscription is made first and given 300 ms before the mesh opens, so
        // sub-devices that report right after the mesh opens already find the subscription in
        // place.
        BaseCommand ihave = new DiscoverCommand()
                .setDestination(netDeviceObj)
                .setCon(false);
        MiClientProxy.subscribe(ihave);

        ThreadUtils.sleep(300);

        // setmesh with 1 and the caller's timeout opens the mesh; requestStopDeviceDiscover sends
        // it again with 0 and no timeout.
        MiClientProxy.publish(SysCommand
                .setmesh(null, 1, deviceDiscoverParam.getTimeout())
                .setDestination(netDeviceObj));
        return 0;
    }

    /**
     * Undoes the start in reverse order: the mesh is closed, a 300 ms pause follows, the ihave
     * subscription is dropped, and finally mDiscoverParam is cleared so onIhav ignores later
     * replies.
     */
    public int requestStopDeviceDiscover() {
        if (!mHasInit) {
            return 101;
        }

        // Read once into a local, so the null check and the later use see the same object even if
        // another thread clears the field in between.
        DeviceDiscoverParam discoverParam = mDiscoverParam;
        if (discoverParam == null) {
            return 1002;
        }

        NetDeviceObj netDeviceObj = discoverParam.getNetDevice();

        MiClientProxy.publish(SysCommand
                .setmesh(null, 0, null)
                .setDestination(netDeviceObj));

        ThreadUtils.sleep(300);

        BaseCommand ihave = new DiscoverCommand()
                .setDestination(netDeviceObj);
        MiClientProxy.unsubscribe(ihave);

        mDiscoverParam = null;
        return 0;
    }

    /**
     * Makes two synchronous calls to the gateway that owns the device: the device record first,
     * and its endpoint only if that succeeded. The code returned is from the last call that ran,
     * so a failed add_device code comes back unchanged.
     */
    public int requestAddSubDevice(DeviceObj deviceObj) {
        if (!mHasInit) {
            return 101;
        }

        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(deviceObj.getDevId());
        if (null == netDeviceObj) {
            return 103;
        }

        // add_device
        BaseCommand baseCommand = AddCommand
                .addDevice(deviceObj)
                .setDestination(netDeviceObj);
        MiResponse response = MiClientProxy.publishSync(baseCommand);
        if (response.isSuccess()) {
            // add_endpoint
            baseCommand = AddCommand.addEndpoint(deviceObj.getDevId(), deviceObj.getChannel())
                    .setDestination(netDeviceObj);
            response = MiClientProxy.publishSync(baseCommand);
        }
        return response.getErrorCode();
    }

    /**
     * Blocks until the owning gateway answers and returns its error code; an id not in the cache
     * returns 103.
     */
    public int requestDelSubDevice(String devId) {
        if (!mHasInit) {
            return 101;
        }

        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj) {
            return 103;
        }

        BaseCommand baseCommand = DelCommand
                .delDevice(devId)
                .setDestination(netDeviceObj);
        MiResponse response = MiClientProxy.publishSync(baseCommand);
        return response.getErrorCode();
    }

    /**
     * Blocks until the gateway answers, unlike requestFactory, which publishes and reports the
     * result later through onFactory.
     */
    public int requestFactorySync(String devId) {
        if (!mHasInit) {
            return 101;
        }

        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj) {
            return 103;
        }

        // The id goes into the command only for a sub-device; when devId is the gateway's own id,
        // factory(null) addresses the gateway itself.
        String uriDevId = null;
        if (!devId.equals(netDeviceObj.getId())) {
            uriDevId = devId;
        }

        BaseCommand baseCommand = SysCommand
                .factory(uriDevId)
                .setDestination(netDeviceObj);
        MiResponse response = MiClientProxy.publishSync(baseCommand);
        return response.getErrorCode();
    }

    /**
     * 读取驱插电量
     * @param devId 设备Id
     * @return 返回错误码
     */
    public int requestReadPower(String devId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj) {
            return 103;
        }
        // Ids equal to the gateway's devId or uuid are addressed as the gateway object and all
        // other ids as a sub-device; the alarm, infrared-address and environment requests use the
        // same rule.
        int classId = (devId.equals(netDeviceObj.getDevId())
                || devId.equals(netDeviceObj.getUuid())) ? ClassId.NetDevice.value() : ClassId.Device.value();
        BaseCommand baseCommand = new ReadCommand()
                        .setClassId(classId)
                        .setDevid(devId)
                        .setKey(String.valueOf(25))
                        .setDestination(netDeviceObj);
        // Returns only the publish code; the value comes back through onRead, which passes it to
        // the subscribe callback unless a search is in FLAG_DEVICE_GET.
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 清除告警
     * @param devId 设备Id
     * @return 错误码
     */
    public int requestClearAlarm(String devId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj) {
            return 103;
        }
        int classId = (devId.equals(netDeviceObj.getDevId())
                || devId.equals(netDeviceObj.getUuid())) ? ClassId.NetDevice.value() : ClassId.Device.value();
        // The clear-alarm arguments come ready-built from CtrlArgsBuilder, so this request takes
        // no value from the caller.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.clearAlarm();
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 设置告警方式
     * @param devId 设备Id
     * @param flag 告警方式
     * @return 错误码
     */
    public int requestSetAlertStatus(String devId, int flag) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj) {
            return 103;
        }
        int classId = (devId.equals(netDeviceObj.getDevId())
                || devId.equals(netDeviceObj.getUuid())) ? ClassId.NetDevice.value() : ClassId.Device.value();
        // flag is passed to the builder unchanged; this method applies no range check.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.setAlertStatus(flag);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 设置告警延时
     * @param devId 设备Id
     * @param time 延迟时间
     * @return 错误码
     */
    public int requestSetAlarmDelay(String devId, int time) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj) {
            return 103;
        }
        int classId = (devId.equals(netDeviceObj.getDevId())
                || devId.equals(netDeviceObj.getUuid())) ? ClassId.NetDevice.value() : ClassId.Device.value();
        // time is passed to the builder as given, with no unit conversion or range check here.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.setAlarmDelay(time);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 开关控制
     *
     * @param devId 设备Id
     * @param on    true：开启，false：关闭
     * @return 错误码
     */
    public int requestSwitchControl(String devId, boolean on) {
        // Unlike requestReadPower, an id missing from the cache does not return 103 here; the
        // lookup result is passed to setDestination as it is.
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.switchCtrl(on);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * Brightness is handed to the light builder unchanged; the overload below takes a full
     * LightCtrlArgs instead.
     */
    public int requestLightControl(String devId, int brightness) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.lightCtrl(brightness);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    public int requestLightControl(String devId, LightCtrlArgs lightCtrlArgs) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.lightCtrl(lightCtrlArgs);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 窗帘控制
     *
     * @param devId    设备Id
     * @param type     窗帘动作
     * @return 错误码
     */
    public int requestCurtainControl(String devId, int type) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // type is narrowed to a byte, so only its low 8 bits reach the curtain arguments; for
        // example, 257 becomes 1.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.curtainCtrl(new CurtainCtrlArgs((byte) type));
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 空调控制
     *
     * @param devId    设备Id
     * @return 错误码
     */
    public int requestAirControl(String devId, AirCtrlArgs args) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // The air-conditioner arguments are converted by CtrlArgsBuilder and written to the
        // endpoint given by devId.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.airCtrl(args);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 新风控制
     *
     * @param devId    设备Id
     * @return 错误码
     */
    public int requestFreshAirControl(String devId, FreshAirArgs args) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.freshAirCtrl(args);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 新风延长控制
     *
     * @param devId    设备Id
     * @param gear     档位
     * @return 错误码
     */
    public int requestFreshAirExtControl(String devId, int gear) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // gear is passed to the builder unchanged.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.freshAirExtCtrl(gear);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }


    /**
     * 地暖控制
     *
     * @param devId    设备Id
     * @param args     地暖控制参数
     * @return 错误码
     */
    public int requestFloorHeatingControl(String devId, FloorHeatingArgs args) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.floorHeatingCtrl(args);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }


    /**
     * 红外控制
     *
     * @param devId    设备Id
     * @param keyId    按键编号
     * @return 错误码
     */
    public int requestInfraredControl(String devId, int keyId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // Sends a stored key through publishPriorMQTT, whereas study start and stop below go
        // through publishOnlyCoAP.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.infraredCtrl(keyId);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 红外学习
     *
     * @param devId    设备Id
     * @return 错误码
     */
    public int requestInfraredStudy(String devId, int keyId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.infraredStudy(keyId);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        // Study start is published with priority 16 only, through publishOnlyCoAP, instead of the
        // write priority 33 that publishPriorMQTT would set.
        return publishOnlyCoAP(baseCommand);
    }

    /**
     * 停止红外学习
     *
     * @param devId    设备Id
     * @return 错误码
     */
    public int requestInfraredStopStudy(String devId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.infraredStopStudy();
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        // Sent the same way as the study start, so that both commands of a study session travel
        // with the same priority.
        return publishOnlyCoAP(baseCommand);
    }

    /**
     * 查询红外开始存储地址
     *
     * @param devId    设备Id
     * @return 错误码
     */
    public int requestInfraredReadAddr(String devId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj) {
            return 103;
        }
        int classId = (devId.equals(netDeviceObj.getDevId())
                || devId.equals(netDeviceObj.getUuid())) ? ClassId.NetDevice.value() : ClassId.Device.value();
        // Read like requestReadPower, with the gateway-or-sub-device class test; the answer comes
        // back through onRead.
        BaseCommand baseCommand = new ReadCommand()
                .setClassId(classId)
                .setDevid(devId)
                .setKey("610")
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 红外控制
     *
     * @param devId    设备Id
     * @param keyId    按键编号
     * @param value    控制模式
     * @return 错误码
     */
    public int requestUniversalInfraredCtrl(String devId, int keyId, int value) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.universalInfraredCtrl(keyId, value);
        // Always addressed to the gateway object class with devId as given, without the
        // gateway-or-sub-device test the read requests use.
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.NetDevice)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 万能红外学习 测试
     *
     * @param devId    设备Id
     * @param keyCode    遥控器id
     * @param value    控制命令
     * @return 错误码
     */
    public int requestUniversalInfraredCtrlTest(String devId, String keyCode, String value) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.universalInfraredCtrlTest(keyCode, value);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.NetDevice)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 红外控制
     *
     * @param devId    设备Id
     * @param rid      遥控器id
     * @param value    控制命令
     * @return 错误码
     */
    public int requestUniversalInfraredRemoteCtrl(String devId, int rid, int value) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.universalInfraredRemoteCtrl(rid, value);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.NetDevice)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 红外控制
     *
     * @param devId    设备Id
     * @param rid      遥控器id
     * @param value    同时发码时的遥控器编号
     * @param irCode     同时发码内容
     * @return 错误码
     */
    public int requestUniversalInfraredRemoteCtrl(String devId, int rid, int value, int len, String irCode) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // len and irCode are passed to the builder together with rid and value; this method does
        // not check that len matches irCode.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.universalInfraredRemoteCtrl(rid, value, len, irCode);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.NetDevice)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 红外码值下发
     *
     * @param devId    设备Id
     * @param keyId    存储ID
     * @param list     下发码值
     * @return 错误码
     */
    public int requestUniversalInfraredInsert(String devId, int keyId, List<UniversalIRCode> list) {
        if (!mHasInit) {
            return 101;
        }

        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.universalInfraredInsert(keyId, list);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.NetDevice)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        // Unlike the other infrared calls, insertion goes through CoapExecutor with its own reply
        // lambda, so the device's answer reaches onUniversalInfraredInsert rather than a
        // MiDeviceCommCallback method; the value returned is only the post result.
        CoapExecutor executor = CoapExecutor.getInstance();
        return executor.post(baseCommand, response -> {
            if (miLinkCallback != null) {
                miLinkCallback.onUniversalInfraredInsert(response.getErrorCode());
            }
        });
    }

    /**
     * 红外码值删除
     *
     * @param devId    设备Id
     * @param keyId    存储ID
     * @return 错误码
     */
    public int requestUniversalInfraredDelete(String devId, int keyId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.universalInfraredDelete(keyId);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.NetDevice)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        // Deletes one stored key by keyId; the reply is not awaited.
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 红外码值清空
     *
     * @param devId    设备Id
     * @return 错误码
     */
    public int requestUniversalInfraredClear(String devId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.universalInfraredClear();
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.NetDevice)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 万能遥控器学习
     *
     * @param devId    设备Id
     * @param keyId    添加按键编号
     * @param value    控制模式
     * @return 错误码
     */
    public int requestUniversalInfraredStudy(String devId, int keyId, int value) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // Uses the universal study builder on the gateway object class, not the endpoint-based
        // infrared study sent via publishOnlyCoAP.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.universalInfraredStudy(keyId, value);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.NetDevice)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 万能遥控器退出学习
     *
     * @param devId    设备Id
     */
    public int requestUniversalInfraredStopStudy(String devId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.universalInfraredStopStudy();
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.NetDevice)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    public int requestUniversalInfraredSetParam(String devId, UniversalIRParam param) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.universalInfraredSetParam(param);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.NetDevice)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        CoapExecutor executor = CoapExecutor.getInstance();
        // Also posted through CoapExecutor; the device's answer is forwarded to
        // onUniversalInfraredSetParam if a MiLinkCallback is set at that time.
        return executor.post(baseCommand, response -> {
            if (miLinkCallback != null) {
                miLinkCallback.onUniversalInfraredSetParam(response.getErrorCode());
            }
        });
    }

    /**
     * bgm控制
     *
     * @param devId         设备Id
     * @param bgmCtrlArgs   背景音乐参数
     * @return 错误码
     */
    public int requestBgmControl(String devId, BgmCtrlArgs bgmCtrlArgs) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.bgmCtrl(bgmCtrlArgs);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * bgm功率输出选择
     *
     * @param devId         设备Id
     * @param extFunc       背景音乐功率输出选择参数
     * @return 错误码
     */
    public int requestBgmControl(String devId, BgmEnums.ExtFunc extFunc) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // Overload for the output selection; it writes to the same endpoint as requestBgmControl
        // with BgmCtrlArgs.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.bgmCtrl(extFunc);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 触发执行情景
     * @param sceneId 情景Id
     * @param roomKey 房间Key
     * @return 错误码
     */
    public int requestSceneControl(int sceneId, long roomKey) {
        // Returns 0 after init whatever the publish calls returned, because the scene is sent
        // without waiting for any answer.
        if (!mHasInit) {
            return 101;
        }

        WriteCommand baseCommand = new WriteCommand()
                .setScene(Integer.toString(sceneId));
        // With an MQTT connection the scene is published once, addressed by room key with priority
        // 32; without one, it is sent to each cached gateway on the local network with priority
        // 16.
        if (MiClientProxy.isConnected()) {
            baseCommand.setMqttDest("RoomKey", Long.toString(roomKey))
                    .setComPriority(32);
            MiClientProxy.publish(baseCommand);
        } else {
            // Gateways without an IP are skipped; for example, with three cached gateways of which
            // one has no IP, two publishes are made, and with none, nothing is sent but 0 is still
            // returned.
            List<NetDeviceObj> netDeviceObjList = MiLinkCache.getInstance().getNetDevList();
            for (NetDeviceObj netDeviceObj : netDeviceObjList) {
                if (TextUtils.isEmpty(netDeviceObj.getIpAddr())) {
                    continue;
                }
                // The same WriteCommand is re-aimed at each gateway instead of being rebuilt.
                baseCommand.setDestination(netDeviceObj)
                        .setComPriority(16);
                MiClientProxy.publish(baseCommand);
            }
        }

        return 0;
    }

    /**
     * 插座开关控制
     * @param devId 插座Id
     * @param on 开关状态
     * @return 错误码
     */
    public int requestSocketSwitch(String devId, boolean on) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        CtrlArgs ctrlArgs = CtrlArgsBuilder.switchCtrl(on);
        BaseCommand baseCommand = new WriteCommand()
                .setEndpoint(devId, ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 插座延时任务控制
     * @param devId 插座Id
     * @param on 延时状态
     * @param time 延时时间
     * @return 错误码
     */
    public int requestSocketDelay(String devId, boolean on, int time) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // The endpoint id is split into class id and object id, and only the object id goes into
        // the command; the gateway lookup still uses the full devId.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.socketDelay(on, time);
        EndpointId endpointId = EndpointId.parse(devId);
        int classId = endpointId.getClassId();
        String objId = endpointId.getObjId();
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(objId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 设置插座定时器
     * @param devId 插座Id
     * @param list 定时器参数列表
     * @return 错误码
     */
    public int requestSocketSetTimers(String devId, SocketTimerArgs[] list) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // Same id split as requestSocketDelay; the whole timer array is handed to one builder
        // call, so one write carries all timers.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.socketSetTimers(list);
        EndpointId endpointId = EndpointId.parse(devId);
        int classId = endpointId.getClassId();
        String objId = endpointId.getObjId();
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(objId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 添加插座定时器
     * @param devId 插座Id
     * @param timerArgs 定时器参数
     * @return 错误码
     */
    public int requestSocketAddTimer(String devId, SocketTimerArgs timerArgs) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // Same id split as requestSocketDelay; adds a single timer.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.socketAddTimer(timerArgs);
        EndpointId endpointId = EndpointId.parse(devId);
        int classId = endpointId.getClassId();
        String objId = endpointId.getObjId();
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(objId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 删除插座定时器
     * @param devId 插座Id
     * @param timerId 定时器Id
     * @return 错误码
     */
    public int requestSocketDelTimer(String devId, int timerId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // Same id split as requestSocketDelay; only the timer id is sent.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.socketDelTimer(timerId);
        EndpointId endpointId = EndpointId.parse(devId);
        int classId = endpointId.getClassId();
        String objId = endpointId.getObjId();
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(objId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 设置插座断电记忆
     * @param devId 插座Id
     * @param on 记忆状态
     * @return 错误码
     */
    public int requestSocketMemory(String devId, boolean on) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // Same id split as requestSocketDelay.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.socketMemory(on);
        EndpointId endpointId = EndpointId.parse(devId);
        int classId = endpointId.getClassId();
        String objId = endpointId.getObjId();
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(objId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 设置插座功率上报
     * @param devId 插座Id
     * @param power 功率
     * @return 错误码
     */
    public int requestSocketPower(String devId, int power) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // Same id split as requestSocketDelay; power is passed unchanged.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.socketPower(power);
        EndpointId endpointId = EndpointId.parse(devId);
        int classId = endpointId.getClassId();
        String objId = endpointId.getObjId();
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(objId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 门锁开门
     * @param devId 门锁Id
     * @param pwd 门锁密码
     * @return 错误码
     */
    public int requestBleOpenDoor(String devId, int pwd) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // Door-lock commands are always addressed as a sub-device (ClassId.Device), with no
        // gateway-or-sub-device test.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.bluetoothOpenDoor(pwd);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.Device)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 门锁密码设置
     * @param devId   门锁Id
     * @param pin     门锁密码
     * @return 错误码
     */
    public int requestBleSetPIN(String devId, String pin) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // pin is passed to the builder as given.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.bluetoothSetPIN(pin);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.Device)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }


    /**
     * 门锁获取信息
     * @param devId   门锁Id
     * @param pin     门锁密码
     * @return 错误码
     */
    public int requestBleGetInfo(String devId, String pin) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // The info request carries the PIN; the data comes back asynchronously.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.bluetoothGetInfo(pin);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.Device)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 多功能环境监测设置
     *
     * @param code 设置功能码
     * @param devId 设备Id
     * @param value 设置值
     * @return 错误码
     */
    public int requestSetEnvirDetector(EnvirFuncCode code,
                                 String devId, int value) {
        // Each function code selects a builder and a key string, which are used as given; codes
        // not listed return 1001 before anything is sent. value is narrowed to short for
        // temperature and to byte for humidity, so a humidity of 300 is sent as 44 and a
        // temperature of 40000 as -25536.
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj) {
            return 103;
        }
        int classId = (devId.equals(netDeviceObj.getDevId())
                || devId.equals(netDeviceObj.getUuid())) ? ClassId.NetDevice.value() : ClassId.Device.value();
        CtrlArgs ctrlArgs;
        // Switching on an enum throws NullPointerException when code is null.
        switch (code) {
            case REPORT_PERIODIC:
                ctrlArgs = CtrlArgsBuilder.setReportInterval(value).setKey("201");
                break;
            case RING_DURATION:
                ctrlArgs = CtrlArgsBuilder.setRingDuration(value).setKey("202");
                break;
            case TEMPERATURE_COMPENSATION:
                ctrlArgs = CtrlArgsBuilder.setTemperatureCompensation((short) value).setKey("124");
                break;
            case HUMIDITY_COMPENSATION:
                ctrlArgs = CtrlArgsBuilder.setHumidityCompensation((byte) value).setKey("125");
                break;
            case PM_ALARM_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setPmThreshold(value).setKey("141");
                break;
            case VOC_ALARM_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setVocThreshold(value).setKey("142");
                break;
            case HCHO_ALARM_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setHchoThreshold(value).setKey("143");
                break;
            case CO2_ALARM_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setCo2Threshold(value).setKey("144");
                break;
            case PM_CHANGED_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setPmThreshold(value).setKey("151");
                break;
            case VOC_CHANGED_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setVocThreshold(value).setKey("152");
                break;
            case HCHO_CHANGED_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setHchoThreshold(value).setKey("153");
                break;
            case CO2_CHANGED_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setCo2Threshold(value).setKey("154");
                break;
            default:
                return 1001;
        }
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * PM传感器设置
     *
     * @param code 设置功能码
     * @param devId 设备Id
     * @param value 设置值
     * @return 错误码
     */
    public int requestSetPmDetector(EnvirFuncCode code,
                                       String devId, int value) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj) {
            return 103;
        }
        int classId = (devId.equals(netDeviceObj.getDevId())
                || devId.equals(netDeviceObj.getUuid())) ? ClassId.NetDevice.value() : ClassId.Device.value();
        CtrlArgs ctrlArgs;
        // Accepts only the report, ring, compensation and PM codes; any VOC, HCHO or CO2 code
        // returns 1001.
        switch (code) {
            case REPORT_PERIODIC:
                ctrlArgs = CtrlArgsBuilder.setReportInterval(value).setKey("201");
                break;
            case RING_DURATION:
                ctrlArgs = CtrlArgsBuilder.setRingDuration(value).setKey("202");
                break;
            case TEMPERATURE_COMPENSATION:
                ctrlArgs = CtrlArgsBuilder.setTemperatureCompensation((short) value).setKey("124");
                break;
            case HUMIDITY_COMPENSATION:
                ctrlArgs = CtrlArgsBuilder.setHumidityCompensation((byte) value).setKey("125");
                break;
            case PM_ALARM_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setPmThreshold(value).setKey("141");
                break;
            case PM_CHANGED_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setPmThreshold(value).setKey("151");
                break;
            default:
                return 1001;
        }
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * VOC传感器设置
     *
     * @param code 设置功能码
     * @param devId 设备Id
     * @param value 设置值
     * @return 错误码
     */
    public int requestSetVocDetector(EnvirFuncCode code,
                                       String devId, int value) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj) {
            return 103;
        }
        int classId = (devId.equals(netDeviceObj.getDevId())
                || devId.equals(netDeviceObj.getUuid())) ? ClassId.NetDevice.value() : ClassId.Device.value();
        CtrlArgs ctrlArgs;
        // Only the report, ring and the two VOC codes are accepted; anything else returns 1001.
        switch (code) {
            case REPORT_PERIODIC:
                ctrlArgs = CtrlArgsBuilder.setReportInterval(value).setKey("201");
                break;
            case RING_DURATION:
                ctrlArgs = CtrlArgsBuilder.setRingDuration(value).setKey("202");
                break;
            case VOC_ALARM_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setPmThreshold(value).setKey("141");
                break;
            case VOC_CHANGED_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setPmThreshold(value).setKey("151");
                break;
            default:
                return 1001;
        }
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * CO2传感器设置
     *
     * @param code 设置功能码
     * @param devId 设备Id
     * @param value 设置值
     * @return 错误码
     */
    public int requestSetCo2Detector(EnvirFuncCode code,
                                     String devId, int value) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj) {
            return 103;
        }
        int classId = (devId.equals(netDeviceObj.getDevId())
                || devId.equals(netDeviceObj.getUuid())) ? ClassId.NetDevice.value() : ClassId.Device.value();
        CtrlArgs ctrlArgs;
        // Only the report, ring and the two CO2 codes are accepted; anything else returns 1001.
        switch (code) {
            case REPORT_PERIODIC:
                ctrlArgs = CtrlArgsBuilder.setReportInterval(value).setKey("201");
                break;
            case RING_DURATION:
                ctrlArgs = CtrlArgsBuilder.setRingDuration(value).setKey("202");
                break;
            case CO2_ALARM_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setPmThreshold(value).setKey("141");
                break;
            case CO2_CHANGED_THRESHOLD:
                ctrlArgs = CtrlArgsBuilder.setPmThreshold(value).setKey("151");
                break;
            default:
                return 1001;
        }
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(classId)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * 绑定snj
     *
     * @param devId    设备Id
     * @param snjVer   snj版本
     * @param snjId    snj
     * @return 错误码
     */
    public int requestBindSnj(String devId, String snjVer, String snjId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        // snjVer and snjId are passed to the builder as given and sent to the gateway object
        // class; the reply is not awaited.
        CtrlArgs ctrlArgs = CtrlArgsBuilder.bindSnj(snjVer, snjId);
        BaseCommand baseCommand = new WriteCommand()
                .setClassId(ClassId.NetDevice)
                .setDevid(devId)
                .setAttr(ctrlArgs)
                .setDestination(netDeviceObj);
        return publishPriorMQTT(baseCommand);
    }

    /**
     * Sends an event subscription to every cached gateway, then marks subscriptions as active so
     * the MQTT connection callbacks renew them after reconnects. The flag is set even if the cache
     * holds no gateways, and the proxy's return codes are not checked.
     */
    public int requestSubscribeDevice() {
        if (!mHasInit) {
            return 101;
        }

        // One EventCommand is re-aimed at each gateway; being an EventCommand, it gets priority 33
        // from setMqttFirst.
        BaseCommand baseCommand = new EventCommand().setCon(false);
        List<NetDeviceObj> netDeviceObjList = MiLinkCache.getInstance().getNetDevList();
        for (NetDeviceObj netDeviceObj : netDeviceObjList) {
            subscribePriorMQTT(baseCommand.setDestination(netDeviceObj));
        }
        hasSubscribeEvent = true;
        return 0;
    }

    /**
     * Mirror of requestSubscribeDevice; clearing the flag stops the connection callbacks from
     * resubscribing.
     */
    public int requestUnSubscribeDevice() {
        if (!mHasInit) {
            return 101;
        }

        BaseCommand baseCommand = new EventCommand().setCon(false);
        List<NetDeviceObj> netDeviceObjList = MiLinkCache.getInstance().getNetDevList();
        for (NetDeviceObj netDeviceObj : netDeviceObjList) {
            unsubscribePriorMQTT(baseCommand.setDestination(netDeviceObj));
        }
        hasSubscribeEvent = false;
        return 0;
    }

    /**
     * Synchronous version of the update that onGet sends asynchronously when a search finds an
     * unconfigured gateway.
     */
    public int updateNetDevice(NetDeviceObj netDeviceObj) {
        if (!mHasInit) {
            return 101;
        }
        BaseCommand updateCommand = UpdateCommand.updateNetDevice(netDeviceObj)
                .setDestination(netDeviceObj);
        MiResponse response = MiClientProxy.publishSync(updateCommand);
        return response.getErrorCode();
    }

    /**
     * Sends the scene synchronously to every cached gateway whose model supports scenes. It
     * returns 0 if at least one accepted it, and 1 if none did or none support scenes; for
     * example, three scene gateways where only the second succeeds still give 0.
     */
    public int sceneAdd(int sceneId, String sceneName) {
        if (!mHasInit) {
            return 101;
        }
        SceneObj sceneObj = new SceneObj();
        sceneObj.setId(Integer.toString(sceneId));
        sceneObj.setName(sceneName);
        AddCommand addCommand = AddCommand.addScene(sceneObj);
        int resultCode = 1;
        List<NetDeviceObj> netDeviceObjList = MiLinkCache.getInstance().getNetDevList();
        for (NetDeviceObj netDeviceObj : netDeviceObjList) {
            if (ProductHelper.isSupportScene(netDeviceObj.getModelId())) {
                BaseCommand baseCommand = addCommand.setDestination(netDeviceObj);
                MiResponse response = MiClientProxy.publishSync(baseCommand);
                if (response.isSuccess()) {
                    resultCode = 0;
                }
            }
        }
        return resultCode;
    }

    /**
     * Runs the blocking version on mExecutor and passes its code, including 101, to the listener
     * on that worker thread; with a null listener the result is dropped.
     */
    public void sceneAdd(int sceneId, String sceneName, IResultListener listener) {
        mExecutor.execute(() -> {
            int resultCode = sceneAdd(sceneId, sceneName);
            if (listener != null) {
                listener.onResult(resultCode);
            }
        });
    }

    /**
     * Same any-gateway-succeeded rule as sceneAdd: 0 if one scene-capable gateway accepted the
     * update, otherwise 1.
     */
    public int sceneUpdate(int sceneId, String sceneName) {
        if (!mHasInit) {
            return 101;
        }
        SceneObj sceneObj = new SceneObj();
        sceneObj.setId(Integer.toString(sceneId));
        sceneObj.setName(sceneName);
        UpdateCommand updateCommand = UpdateCommand.updateScene(sceneObj);
        int resultCode = 1;
        List<NetDeviceObj> netDeviceObjList = MiLinkCache.getInstance().getNetDevList();
        for (NetDeviceObj netDeviceObj : netDeviceObjList) {
            if (ProductHelper.isSupportScene(netDeviceObj.getModelId())) {
                BaseCommand baseCommand = updateCommand.setDestination(netDeviceObj);
                MiResponse response = MiClientProxy.publishSync(baseCommand);
                if (response.isSuccess()) {
                    resultCode = 0;
                }
            }
        }
        return resultCode;
    }

    /**
     * Asynchronous wrapper with the same threading as the sceneAdd listener variant.
     */
    public void sceneUpdate(int sceneId, String sceneName, IResultListener listener) {
        mExecutor.execute(() -> {
            int resultCode = sceneUpdate(sceneId, sceneName);
            if (listener != null) {
                listener.onResult(resultCode);
            }
        });
    }

    /**
     * Same any-gateway-succeeded rule as sceneAdd.
     */
    public int sceneDel(int sceneId) {
        if (!mHasInit) {
            return 101;
        }
        DelCommand delCommand = DelCommand.delScene(Integer.toString(sceneId));
        int resultCode = 1;
        List<NetDeviceObj> netDeviceObjList = MiLinkCache.getInstance().getNetDevList();
        for (NetDeviceObj netDeviceObj : netDeviceObjList) {
            if (ProductHelper.isSupportScene(netDeviceObj.getModelId())) {
                BaseCommand baseCommand = delCommand.setDestination(netDeviceObj);
                MiResponse response = MiClientProxy.publishSync(baseCommand);
                if (response.isSuccess()) {
                    resultCode = 0;
                }
            }
        }
        return resultCode;
    }

    /**
     * Asynchronous wrapper with the same threading as the sceneAdd listener variant.
     */
    public void sceneDel(int sceneId, IResultListener listener) {
        mExecutor.execute(() -> {
            int resultCode = sceneDel(sceneId);
            if (listener != null) {
                listener.onResult(resultCode);
            }
        });
    }

    /**
     * Builds the action from the caller's type, value type and value, but takes the key from the
     * endpoint id instead of from args. The command goes synchronously only to the gateway that
     * owns the endpoint.
     */
    public int sceneSetDev(int sceneId, String endpointId, ActionArgs args) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(endpointId);

        EndpointId eid = EndpointId.parse(endpointId);
        String key = eid.getKey();
        CtrlArgs ctrlArgs = new CtrlArgs()
                .setType(args.getType())
                .setKey(key)
                .setValType(args.getValType())
                .setValue(args.getValue());
        BaseCommand setCommand = DevSetCommand
                .devSetScene(Integer.toString(sceneId), endpointId, ctrlArgs)
                .setDestination(netDeviceObj);
        MiResponse response = MiClientProxy.publishSync(setCommand);
        return response.getErrorCode();
    }

    /**
     * Runs sceneSetDev on mExecutor and reports its code to the listener on that worker thread.
     */
    public void sceneSetDev(int sceneId, String endpointId, ActionArgs args, IResultListener listener) {
        mExecutor.execute(() -> {
            int resultCode = sceneSetDev(sceneId, endpointId, args);
            if (listener != null) {
                listener.onResult(resultCode);
            }
        });
    }

    /**
     * Synchronous; only the gateway that owns the endpoint is told to drop it from the scene.
     */
    public int sceneDelDev(int sceneId, String endpointId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(endpointId);
        BaseCommand unsetCommand = DevSetCommand
                .devDelScene(Integer.toString(sceneId), endpointId)
                .setDestination(netDeviceObj);
        MiResponse response = MiClientProxy.publishSync(unsetCommand);
        return response.getErrorCode();
    }

    /**
     * Runs sceneDelDev on mExecutor and reports its code to the listener on that worker thread.
     */
    public void sceneDelDev(int sceneId, String endpointId, IResultListener listener) {
        mExecutor.execute(() -> {
            int resultCode = sceneDelDev(sceneId, endpointId);
            if (listener != null) {
               listener.onResult(resultCode);
            }
        });
    }

    /**
     * For each gateway that supports link tasks, the task is added first and, only if that
     * succeeded, its triggers after a 300 ms pause. The result is 0 if any gateway accepted both,
     * otherwise 1; a gateway that accepts the task but rejects the triggers keeps the task and
     * does not count.
     */
    public int linkTaskAdd(LinkTaskObj linkTaskObj, LinkTaskTriggerObj[] list) {
        if (!mHasInit) {
            return 101;
        }
        AddCommand addCommand = AddCommand.addLinkTask(linkTaskObj);
        AddCommand addTriggerCommand = AddCommand.addLinkTaskTrigger(linkTaskObj.getId(), list);
        int resultCode = 1;
        List<NetDeviceObj> netDeviceObjList = MiLinkCache.getInstance().getNetDevList();
        for (NetDeviceObj netDeviceObj : netDeviceObjList) {
            if (ProductHelper.isSupportLinkTask(netDeviceObj.getModelId())) {
                BaseCommand baseCommand = addCommand.setDestination(netDeviceObj);
                MiResponse response = MiClientProxy.publishSync(baseCommand);
                if (response.isSuccess()) {
                    // The pause separates the task write from the trigger write on the same
                    // gateway, so the triggers are sent only after the task has been confirmed.
                    ThreadUtils.sleep(300);
                    baseCommand = addTriggerCommand.setDestination(netDeviceObj);
                    response = MiClientProxy.publishSync(baseCommand);
                    if (response.isSuccess()) {
                        resultCode = 0;
                    }
                }
            }
        }
        return resultCode;
    }

    /**
     * Runs linkTaskAdd on mExecutor and reports its code to the listener on that worker thread.
     */
    public void linkTaskAdd(LinkTaskObj linkTaskObj, LinkTaskTriggerObj[] list, IResultListener listener) {
        mExecutor.execute(() -> {
            int resultCode = linkTaskAdd(linkTaskObj, list);
            if (listener != null) {
                listener.onResult(resultCode);
            }
        });
    }

    /**
     * Deletes the task first and its triggers only after the task delete succeeded, with the same
     * 300 ms pause and the same any-gateway-succeeded result as linkTaskAdd.
     */
    public int linkTaskDel(String id) {
        if (!mHasInit) {
            return 101;
        }
        DelCommand delCommand = DelCommand.delLinkTask(id);
        DelCommand delTriggerCommand = DelCommand.delLinkTaskTrigger(id);

        int resultCode = 1;
        List<NetDeviceObj> netDeviceObjList = MiLinkCache.getInstance().getNetDevList();
        for (NetDeviceObj netDeviceObj : netDeviceObjList) {
            if (ProductHelper.isSupportLinkTask(netDeviceObj.getModelId())) {
                BaseCommand baseCommand = delCommand.setDestination(netDeviceObj);
                MiResponse response = MiClientProxy.publishSync(baseCommand);
                if (response.isSuccess()) {
                    ThreadUtils.sleep(300);
                    baseCommand = delTriggerCommand.setDestination(netDeviceObj);
                    response = MiClientProxy.publishSync(baseCommand);
                    if (response.isSuccess()) {
                        resultCode = 0;
                    }
                }
            }
        }
        return resultCode;
    }

    /**
     * Runs linkTaskDel on mExecutor and reports its code to the listener on that worker thread.
     */
    public void linkTaskDel(String id, IResultListener listener) {
        mExecutor.execute(() -> {
            int resultCode = linkTaskDel(id);
            if (listener != null) {
                listener.onResult(resultCode);
            }
        });
    }

    /**
     * Updates the task and then its triggers per gateway, with the same order, pause and result
     * rule as linkTaskAdd.
     */
    public int linkTaskUpdate(LinkTaskObj linkTaskObj, LinkTaskTriggerObj[] list) {
        if (!mHasInit) {
            return 101;
        }
        UpdateCommand updateCommand = UpdateCommand.updateLinkTask(linkTaskObj);
        UpdateCommand updateTriggerCommand = UpdateCommand.updateLinkTaskTrigger(linkTaskObj.getId(), list);
        int resultCode = 1;
        List<NetDeviceObj> netDeviceObjList = MiLinkCache.getInstance().getNetDevList();
        for (NetDeviceObj netDeviceObj : netDeviceObjList) {
            if (ProductHelper.isSupportLinkTask(netDeviceObj.getModelId())) {
                BaseCommand baseCommand = updateCommand.setDestination(netDeviceObj);
                MiResponse response = MiClientProxy.publishSync(baseCommand);
                if (response.isSuccess()) {
                    ThreadUtils.sleep(300);
                    baseCommand = updateTriggerCommand.setDestination(netDeviceObj);
                    response = MiClientProxy.publishSync(baseCommand);
                    if (response.isSuccess()) {
                        resultCode = 0;
                    }
                }
            }
        }
        return resultCode;
    }

    /**
     * Runs linkTaskUpdate on mExecutor and reports its code to the listener on that worker thread.
     */
    public void linkTaskUpdate(LinkTaskObj linkTaskObj, LinkTaskTriggerObj[] list, IResultListener listener) {
        mExecutor.execute(() -> {
            int resultCode = linkTaskUpdate(linkTaskObj, list);
            if (listener != null) {
                listener.onResult(resultCode);
            }
        });
    }

    /**
     * Needs a cached gateway with an IP, else 103. Here the gateway test compares against getId(),
     * not the devId-or-uuid test of the read requests: the gateway's own id is sent as
     * getDevInfo(null), and any other id names a sub-device. The reply reaches onGetDevInfo.
     */
    public int requestGetDevInfo(String devId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj || TextUtils.isEmpty(netDeviceObj.getIpAddr())) {
            return 103;
        }

        if (devId.equals(netDeviceObj.getId())) {
            return publishPriorMQTT(SysCommand.getDevInfo(null)
                    .setDestination(netDeviceObj));
        } else {
            return publishPriorMQTT(SysCommand.getDevInfo(devId)
                    .setDestination(netDeviceObj));
        }
    }

    /**
     * Same addressing as requestGetDevInfo; the answer arrives as onClearData and is passed on as
     * onRestore.
     */
    public int requestRestore(String devId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj || TextUtils.isEmpty(netDeviceObj.getIpAddr())) {
            return 103;
        }

        if (devId.equals(netDeviceObj.getId())) {
            return publishPriorMQTT(SysCommand.restore(null)
                    .setDestination(netDeviceObj));
        } else {
            return publishPriorMQTT(SysCommand.restore(devId)
                    .setDestination(netDeviceObj));
        }
    }

    /**
     * Asynchronous counterpart of requestFactorySync, with the same addressing as
     * requestGetDevInfo; the answer comes through onFactory.
     */
    public int requestFactory(String devId) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj || TextUtils.isEmpty(netDeviceObj.getIpAddr())) {
            return 103;
        }

        if (devId.equals(netDeviceObj.getId())) {
            return publishPriorMQTT(SysCommand.factory(null)
                    .setDestination(netDeviceObj));
        } else {
            return publishPriorMQTT(SysCommand.factory(devId)
                    .setDestination(netDeviceObj));
        }
    }

    /**
     * devId only selects the gateway and is not put into the command; the reply comes through
     * onUpgrade.
     */
    public int requestUpgrade(String devId, String version, int verType, String url, String md5, String innerId, int force) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj || TextUtils.isEmpty(netDeviceObj.getIpAddr())) {
            return 103;
        }
        return publishPriorMQTT(SysCommand
                .upgrade(version, verType, url, md5, innerId, force)
                .setDestination(netDeviceObj));
    }

    /**
     * The caller builds the command; this method only sets its destination and publishes it with
     * publishPriorMQTT.
     */
    public int requestUpgrade(String devId, UpgradeCommand upgradeCommand) {
        if (!mHasInit) {
            return 101;
        }
        NetDeviceObj netDeviceObj = MiLinkCache.getInstance().getNetDevice(devId);
        if (null == netDeviceObj || TextUtils.isEmpty(netDeviceObj.getIpAddr())) {
            return 103;
        }
        return publishPriorMQTT(upgradeCommand
                .setDestination(netDeviceObj));
    }

    /**
     * Reads the proxy's status cache without sending anything, and has no init check.
     */
    public DeviceStatus getDeviceStatusFromCache(int classId, String devId) {
        return MiClientProxy.getDeviceStatusFromCache(classId, devId);
    }

    /**
     * Write and event commands get priority 33; every other command, such as a read, get, update
     * or sys command, gets 16, the same value publishOnlyCoAP sets.
     */
    private BaseCommand setMqttFirst(BaseCommand baseCommand) {
        if (baseCommand instanceof WriteCommand || baseCommand instanceof EventCommand) {
            baseCommand.setComPriority(33);
        } else {
            baseCommand.setComPriority(16);
        }
        return baseCommand;
    }

    /* 优先MQTT通道，不支持使用CoAP */
    private int  publishPriorMQTT(BaseCommand baseCommand) {
        setMqttFirst(baseCommand);
        return MiClientProxy.publish(baseCommand);
    }

    /* 仅通过CoAP发送 */
    private int publishOnlyCoAP(BaseCommand baseCommand) {
        baseCommand.setComPriority(16);
        return MiClientProxy.publish(baseCommand);
    }

    /**
     * EventCommand subscriptions therefore go out with priority 33, whereas the DiscoverCommand
     * used in discovery is passed to the proxy without a priority being set here.
     */
    private int subscribePriorMQTT(BaseCommand baseCommand) {
        setMqttFirst(baseCommand);
        return MiClientProxy.subscribe(baseCommand);
    }

    private int unsubscribePriorMQTT(BaseCommand baseCommand) {
        setMqttFirst(baseCommand);
        return MiClientProxy.unsubscribe(baseCommand);
    }

    /**
     * Static, so it touches only the proxy and cache singletons and never this object's search
     * state. On connection type 1 mDNS search restarts; on any other type, and on disconnect,
     * search stops and clearNetDeviceIp is called on the cache. Requests that test getIpAddr()
     * then return 103 for gateways that have no IP.
     */
    private static class NetworkWatcherImpl implements NetworkWatcher.OnNetworkListener {

        @Override
        public void onConnected(int type) {
            if (type == 1) {
                MiClientProxy.startSearchDevices();
            } else {
                MiClientProxy.stopSearchDevices();
                MiLinkCache.getInstance().clearNetDeviceIp();
            }
        }

        @Override
        public void onDisconnected() {
            MiClientProxy.stopSearchDevices();
            MiLinkCache.getInstance().clearNetDeviceIp();
        }
    }

    /**
     * Inner class, so it can read and change the enclosing object's search fields; init registers
     * it with the proxy unless the app id is one of the two excluded ones.
     */
    private class MiDeviceCommCallback extends AbsMLinkCallback {

        /**
         * A successful connect resets the error count and, if subscriptions were active, drops
         * them and sends them again to every cached gateway.
         */
        @Override
        public void onConnected() {

            mqttConnEx = 0;
            if (hasSubscribeEvent) {
                requestUnSubscribeDevice();
                requestSubscribeDevice();
            }
        }

        @Override
        public void onConnectException(int error) {
            // The third consecutive failure, and each one after it, renews subscriptions until
            // onConnected or onDisconnected resets the count.
            mqttConnEx++;
            if (mqttConnEx >= 3 && hasSubscribeEvent) {
                requestUnSubscribeDevice();
                requestSubscribeDevice();
            }
        }

        /**
         * Except for app id 100009, a lost connection is followed by an explicit disconnect.
         */
        @Override
        public void onLost() {
            if (!"100009".equals(MLConfig.getInstance().getAppId())) {
                MiClientProxy.disconnect();
            }
        }

        @Override
        public void onDisconnected() {
            // Clearing hasSubscribeEvent means a later onConnected does not renew subscriptions;
            // the caller has to call requestSubscribeDevice again.
            hasSubscribeEvent = false;
            mqttConnEx = 0;
            if (miLinkKickCallback != null) {
                miLinkKickCallback.onMqttDisconnected();
            }
        }

        @Override
        public void onSetNetworkStart() {
            if (miLinkCallback != null) {
                miLinkCallback.onDistributionNetworkIn(0);
            }
        }

        @Override
        public void onSetNetworkStop() {
            if (miLinkCallback != null) {
                miLinkCallback.onDistributionNetworkOut(0);
            }
        }

        /**
         * Every mDNS record first updates the IPs in the cache, whatever the search state, and
         * only then is matched against a running search.
         */
        @Override
        public void onDevicesFind(MdnsObj mdnsObj) {
            MiLinkCache.getInstance().updateIp(mdnsObj);
            if (mFlag == FLAG_DEVICE_SEARCH) {
                // In a QR search a record matches either by SN, or when it is in factory state and
                // has the QR code's model id, so a not yet configured unit of the right model is
                // accepted.
                if (mQrCode.getSN().equals(mdnsObj.getSN()) ||
                        (mdnsObj.isFactory() && mdnsObj.getModelID().equals(mQrCode.getModelId()))) {
                    // On a match the timeout is cancelled and set-network is stopped, then the
                    // gateway is queried at the record's IP and CoAP port; the reply comes to
                    // onGet, with mFlag now FLAG_DEVICE_GET.
                    mHandler.removeMessages(MSG_SETNET_TIMEOUT);
                    requestStopSetNetwork();
                    mFlag = FLAG_DEVICE_GET;

                    GetCommand getCommand = new GetCommand()
                            .setClassId(ClassId.NetDevice)
                            .setCoapDest(mdnsObj.getIP(), mdnsObj.getCoapPort());
                    publishPriorMQTT(getCommand);
                }
            } else if (mFlag == FLAG_DEVICE_SETNET) {
                // An SN wait ends here with success code 0 and no data; no further queries follow.
                if (mSearchSN.equals(mdnsObj.getSN())) {
                    mHandler.removeMessages(MSG_SETNET_TIMEOUT);
                    requestStopSetNetwork();
                    mFlag = FLAG_DEFAULT;
                    if (miLinkCallback != null) {
                        miLinkCallback.onSearchLocalDevice(0, null, null);
                    }
                }
            }
        }

        /**
         * Discovery replies become entities only while a discovery is active; if create returns
         * null, nothing is reported.
         */
        @Override
        public void onIhav(SubDeviceModel subDeviceModel) {
            if (miLinkCallback != null && mDiscoverParam != null) {
                DeviceObjEntity deviceObj = mDiscoverParam.create(subDeviceModel);
                if (deviceObj != null) {
                    miLinkCallback.onDeviceDiscover(deviceObj);
                }
            }
        }

        /**
         * Drives the QR search once the gateway has been found: each reply leads to a finished
         * report or to the next paged request for sub-devices, endpoints or scenes. Replies
         * outside FLAG_DEVICE_GET are ignored, and any non-zero code ends the search with that
         * code.
         */
        @Override
        public void onGet(int code, PageInfo pageInfo, int classId, Object data) {
            if (mFlag != FLAG_DEVICE_GET) {
                return;
            }
            if (code == 0) {
                if (classId == ClassId.NetDevice.value()) {
                    List<NetDeviceObj> list = (List<NetDeviceObj>) data;
                    for (NetDeviceObj netDeviceObj : list) {
                        // A gateway whose uuid equals the QR SN is already configured; its
                        // activation becomes 0x02 when it has no devId, otherwise 0x00.
                        if (mQrCode.getSN().equals(netDeviceObj.getUuid())) {
                            Log.i(TAG, "找到主设备！");
                            netDeviceObj.setActivation(TextUtils.isEmpty(netDeviceObj.getDevId()) ? 0x02 : 0x00);
                            mSearchNetDevice = netDeviceObj;

                            // Models 014015, 022117 and 014006 finish at once, and 014015 gets
                            // socket endpoints built locally from the product info. Model 014007
                            // skips sub-devices and goes straight to endpoints; every other model
                            // starts with sub-devices, 5 per page.
                            if ("014015".equals(netDeviceObj.getModelId())) {
                                mSearchEndpoint = EndpointHelper.createSocketInfo(mProductInfo, mSearchNetDevice);
                                UserDevInfoEntity info = ConvertUtils.convert(mSearchNetDevice, mSearchDevice, mSearchEndpoint);
                                mFlag = FLAG_DEFAULT;
                                Log.i(TAG, "完成搜索！");
                                if (miLinkCallback != null) {
                                    miLinkCallback.onSearchLocalDevice(code, info, null);
                                }
                            }else if ("022117".equals(netDeviceObj.getModelId())
                                || "014006".equals(netDeviceObj.getModelId())) {
                                UserDevInfoEntity info = ConvertUtils.convert(mSearchNetDevice, mSearchDevice, mSearchEndpoint);
                                mFlag = FLAG_DEFAULT;
                                Log.i(TAG, "完成搜索！");
                                if (miLinkCallback != null) {
                                    miLinkCallback.onSearchLocalDevice(code, info, null);
                                }
                            } else if ("014007".equals(netDeviceObj.getModelId())) {
                                Log.i(TAG, "获取端点...");
                                GetCommand getCommand = new GetCommand()
                                        .setClassId(ClassId.Endpoint)
                                        .setLimit(1)
                                        .setPage(1)
                                        .setDestination(mSearchNetDevice);
                                publishPriorMQTT(getCommand);
                            } else {
                                Log.i(TAG, "获取子设备...");
                                GetCommand getCommand = new GetCommand()
                                        .setClassId(ClassId.Device)
                                        .setLimit(5)
                                        .setPage(1)
                                        .setDestination(netDeviceObj);
                                publishPriorMQTT(getCommand);
                            }
                        } else if (mQrCode.getModelId().equals(netDeviceObj.getModelId())
                                && netDeviceObj.getMac().replace(":", "").equals(netDeviceObj.getUuid())) {
                            Log.i(TAG, "找到未配置的主设备！开始配置...");
                            netDeviceObj.setActivation(1);
                            netDeviceObj.setUuid(mQrCode.getSN());
                            if (mProductInfo != null) {
                                netDeviceObj.setName(mProductInfo.getDesc());
                            }
                            // For model 010202 the SN also becomes the devId.
                            if ("010202".equals(netDeviceObj.getModelId())) {
                                netDeviceObj.setDevId(mQrCode.getSN());
                            }

                            mSearchNetDevice = netDeviceObj;
                            UpdateCommand updateCommand = UpdateCommand.updateNetDevice(netDeviceObj)
                                    .setDestination(netDeviceObj);
                            publishPriorMQTT(updateCommand);
                        }
                    }
                } else if (classId == ClassId.Device.value()) {
                    // Pages are appended to mSearchDevice without entries whose devId is empty.
                    List<DeviceObj> list = (List<DeviceObj>) data;
                    if (mSearchDevice == null) {
                        mSearchDevice = new ArrayList<>();
                    }
                    for (DeviceObj deviceObj : list) {
                        if (TextUtils.isEmpty(deviceObj.getDevId())) {
                            continue;
                        }
                        mSearchDevice.add(deviceObj);
                    }

                    // Model 010202 ends the device step after the first page: it reads key 203 of
                    // the first collected sub-device, and onRead finishes the search. With no
                    // sub-devices the search fails with code 1.
                    if ("010202".equals(mSearchNetDevice.getModelId())) {
                        if (mSearchDevice.size() > 0) {
                            DeviceObj deviceObj = mSearchDevice.get(0);
                            ReadCommand readCommand = new ReadCommand()
                                    .setClassId(ClassId.Device)
                                    .setDevid(deviceObj.getDevId())
                                    .setKey("203")
                                    .setDestination(mSearchNetDevice);
                            publishPriorMQTT(readCommand);
                        } else {
                            mFlag = FLAG_DEFAULT;
                            Log.i(TAG, "多功能环境探测器不存在子设备！");
                            if (miLinkCallback != null) {
                                miLinkCallback.onSearchLocalDevice(1, null, null);
                            }
                        }
                    } else {
                        // Paging continues while max exceeds index: at index 1 of max 3, page 2 is
                        // requested with the same page size; at index 3 of 3, the endpoint step
                        // starts.
                        if (pageInfo.getMax() > pageInfo.getIndex()) {
                            GetCommand getCommand = new GetCommand()
                                    .setClassId(ClassId.Device)
                                    .setLimit(pageInfo.getPageSize())
                                    .setPage(pageInfo.getIndex() + 1)
                                    .setDestination(mSearchNetDevice);
                            publishPriorMQTT(getCommand);
                        } else {
                            Log.i(TAG, "获取端点...");
                            GetCommand getCommand = new GetCommand()
                                    .setClassId(ClassId.Endpoint)
                                    .setLimit(1)
                                    .setPage(1)
                                    .setDestination(mSearchNetDevice);
                            publishPriorMQTT(getCommand);
                        }
                    }
                } else if (classId == ClassId.Endpoint.value()) {
                    List<EndpointObj> list = (List<EndpointObj>) data;
                    if (mSearchEndpoint == null) {
                        mSearchEndpoint = new ArrayList<>();
                    }
                    // Only endpoints of device types 40, 53 and 54 are rewritten, getting keys
                    // 401, 451 and 501 and an id rebuilt from the original class id, the fid and
                    // that key; other endpoints are added unchanged.
                    for (EndpointObj endpointObj : list) {
                        String key;
                        if (endpointObj.getDevType() == 40) {
                            key = "401";
                        } else if (endpointObj.getDevType() == 53) {
                            key = "451";
                        } else if (endpointObj.getDevType() == 54) {
                            key = "501";
                        } else {
                            continue;
                        }

                        EndpointId eid = EndpointId.parse(endpointObj.getId());
                        int clsId = eid.getClassId();
                        EndpointId newEid = EndpointId.create(clsId, endpointObj.getFid(), key);
                        endpointObj.setId(newEid.toString());
                        endpointObj.setKey(key);
                    }
                    mSearchEndpoint.addAll(list);

                    // Same paging rule as for sub-devices; after the last endpoint page, scenes
                    // are fetched 8 per page.
                    if (pageInfo.getMax() > pageInfo.getIndex()) {
                        GetCommand getCommand = new GetCommand()
                                .setClassId(ClassId.Endpoint)
                                .setLimit(pageInfo.getPageSize())
                                .setPage(pageInfo.getIndex() + 1)
                                .setDestination(mSearchNetDevice);
                        publishPriorMQTT(getCommand);
                    } else {
                        Log.i(TAG, "获取情景...");
                        GetCommand getCommand = new GetCommand()
                                .setClassId(ClassId.Scene)
                                .setLimit(8)
                                .setPage(1)
                                .setDestination(mSearchNetDevice);
                        publishPriorMQTT(getCommand);
                    }
                } else if (classId == ClassId.Scene.value()) {
                    List<SceneObj> list = (List<SceneObj>) data;
                    if (mSearchScene == null) {
                        mSearchScene = new ArrayList<>();
                    }
                    mSearchScene.addAll(list);

                    if (pageInfo.getMax() > pageInfo.getIndex()) {
                        GetCommand getCommand = new GetCommand()
                                .setClassId(ClassId.Scene)
                                .setLimit(pageInfo.getPageSize())
                                .setPage(pageInfo.getIndex() + 1)
                                .setDestination(mSearchNetDevice);
                        publishPriorMQTT(getCommand);
                    } else {
                        // Final step: the gateway, sub-devices and endpoints are converted into
                        // one entity and the scenes into a list. mFlag is reset before the report,
                        // so a new search can be started from inside the callback.
                        UserDevInfoEntity info = ConvertUtils.convert(mSearchNetDevice, mSearchDevice, mSearchEndpoint);

                        List<SceneObjEntity> sceneObjEntityList = new ArrayList<>();
                        for (SceneObj sceneObj : mSearchScene) {
                            sceneObjEntityList.add(ConvertUtils.convert(sceneObj));
                        }
                        mFlag = FLAG_DEFAULT;
                        Log.i(TAG, "完成搜索！");
                        if (miLinkCallback != null) {
                            miLinkCallback.onSearchLocalDevice(code, info, sceneObjEntityList);
                        }
                    }
                }
            } else {
                // Any non-zero Get code, at any step, ends the search and reports that code with
                // no data.
                mFlag = FLAG_DEFAULT;
                Log.i(TAG, String.format("搜索失败：code=%d", code));
                if (miLinkCallback != null) {
                    miLinkCallback.onSearchLocalDevice(code, null, null);
                }
            }
        }

        /**
         * Continues the search after the unconfigured gateway was written back, using the same
         * model-based choice as onGet, except that the immediate finishes are reported 2000 ms
         * later on mScheduledExecutor. A non-zero code ends the search and reports that code with
         * no data.
         */
        @Override
        public void onUpdate(int code) {
            if (mFlag != FLAG_DEVICE_GET) {
                return;
            }
            if (code == 0) {
                Log.i(TAG, "主设备配置成功！");
                if ("014015".equals(mSearchNetDevice.getModelId())) {
                    mSearchEndpoint = EndpointHelper.createSocketInfo(mProductInfo, mSearchNetDevice);
                    UserDevInfoEntity info = ConvertUtils.convert(mSearchNetDevice, mSearchDevice, mSearchEndpoint);
                    mFlag = FLAG_DEFAULT;
                    Log.i(TAG, "完成搜索！");
                    if (miLinkCallback != null) {
                        // The info is captured now and only the callback is delayed, so mFlag is
                        // already FLAG_DEFAULT during the 2000 ms.
                        mScheduledExecutor.schedule(() -> miLinkCallback.onSearchLocalDevice(code, info, null),
                                2000, TimeUnit.MILLISECONDS);
                    }
                }else if ("022117".equals(mSearchNetDevice.getModelId())
                    || "014006".equals(mSearchNetDevice.getModelId())) {

                    UserDevInfoEntity info = ConvertUtils.convert(mSearchNetDevice, mSearchDevice, mSearchEndpoint);
                    mFlag = FLAG_DEFAULT;
                    Log.i(TAG, "完成搜索！");
                    if (miLinkCallback != null) {
                        mScheduledExecutor.schedule(() -> miLinkCallback.onSearchLocalDevice(code, info, null),
                                2000, TimeUnit.MILLISECONDS);
                    }
                } else if ("014007".equals(mSearchNetDevice.getModelId())) {
                    Log.i(TAG, "获取端点...");
                    GetCommand getCommand = new GetCommand()
                            .setClassId(ClassId.Endpoint)
                            .setLimit(1)
                            .setPage(1)
                            .setDestination(mSearchNetDevice);
                    publishPriorMQTT(getCommand);
                } else {
                    Log.i(TAG, "获取子设备...");
                    GetCommand getCommand = new GetCommand()
                            .setClassId(ClassId.Device)
                            .setLimit(5)
                            .setPage(1)
                            .setDestination(mSearchNetDevice);
                    publishPriorMQTT(getCommand);
                }
            } else {
                mFlag = FLAG_DEFAULT;
                Log.i(TAG, String.format("搜索失败：code=%d", code));
                if (miLinkCallback != null) {
                    miLinkCallback.onSearchLocalDevice(code, null, null);
                }
            }
        }

        /**
         * Outside a search, every read result is a status update for the subscribe callback.
         * During a search, the reply is treated as the answer to the key 203 read sent for model
         * 010202.
         */
        @Override
        public void onRead(int code, DeviceStatus deviceStatus) {
            if (mFlag != FLAG_DEVICE_GET) {
                if (miLinkSubscribeCallback != null) {
                    miLinkSubscribeCallback.onSubscribeDeviceState(deviceStatus);
                }
                return;
            }
            // level stays 0xFF (255) when the read failed or key 203 is missing, and is otherwise
            // parsed from the value, for example "3" gives 3; a value that is not an integer makes
            // Integer.parseInt throw.
            int level = 0xFF;
            if (code == 0) {
                EndpointStatus endpointStatus = deviceStatus.getEndpointStatus("203");
                if (endpointStatus != null) {
                    level = Integer.parseInt(endpointStatus.getValue());
                }
            }

            // Environment endpoints are built from the first collected sub-device and the level,
            // and the search ends with the read's code even if that code is not 0.
            mSearchEndpoint = EndpointHelper.createEnvirInfo(mProductInfo, mSearchDevice.get(0), level);
            UserDevInfoEntity info = ConvertUtils.convert(mSearchNetDevice, mSearchDevice, mSearchEndpoint);
            mFlag = FLAG_DEFAULT;
            Log.i(TAG, "完成搜索！");
            if (miLinkCallback != null) {
                miLinkCallback.onSearchLocalDevice(code, info, null);
            }

        }

        @Override
        public void onStatusChanged(List<DeviceStatus> deviceStatusList) {
            if (miLinkSubscribeCallback != null) {
                for (DeviceStatus deviceStatus : deviceStatusList) {
                    miLinkSubscribeCallback.onSubscribeDeviceState(deviceStatus);
                }
            }
        }

        /**
         * Event keys 20, 21, 22 and 23 map to event codes 2, 3, 4 and 5; other keys and endpoint
         * ids that cannot be parsed are dropped. The object id, not the full endpoint id, is
         * reported, and the value must be an integer string, because Integer.parseInt throws
         * otherwise.
         */
        @Override
        public void onEvent(EventMsg eventMsg) {
            if (miLinkSubscribeCallback != null) {
                EndpointId endpointId = EndpointId.parse(eventMsg.getEndpointId());
                if (endpointId == null) {
                    return;
                }
                String did = endpointId.getObjId();
                String key = endpointId.getKey();
                int eventCode = 0;
                if ("20".equals(key)) {
                    eventCode = 2;
                } else if ("21".equals(key)) {
                    eventCode = 3;
                } else if ("22".equals(key)) {
                    eventCode = 4;
                } else if ("23".equals(key)) {
                    eventCode = 5;
                }

                if (eventCode == 0) {
                    return;
                }

                miLinkSubscribeCallback.onSubscribeDeviceEvent(did, eventCode, Integer.parseInt(eventMsg.getValue()));
            }
        }


        /**
         * Answer to requestFactory and requestFactorySync, passed on with the device's code.
         */
        @Override
        public void onFactory(int code) {
            if (miLinkCallback != null ) {
                miLinkCallback.onFactory(code);
            }
        }

        /**
         * Answer to requestGetDevInfo; the DeviceInfo is passed on as received.
         */
        @Override
        public void onGetDevInfo(int code, DeviceInfo deviceInfo) {
            if (miLinkCallback != null ) {
                miLinkCallback.onGetDevInfo(code, deviceInfo);
            }
        }

        /**
         * Reported to the app as onRestore, since it is the answer to requestRestore.
         */
        @Override
        public void onClearData(int code) {
            if (miLinkCallback != null) {
                miLinkCallback.onRestore(code);
            }
        }

        /**
         * Answer to either requestUpgrade overload.
         */
        @Override
        public void onUpgrade(int code) {
            if (miLinkCallback != null) {
                miLinkCallback.onUpgrade(code);
            }
        }

        /**
         * Only logged; no callback is told about the error.
         */
        @Override
        public void onError(int code, String topic) {
            Log.i(TAG, String.format("未知异常：code=%d, msg=%s", code, topic));
        }
    }
}
