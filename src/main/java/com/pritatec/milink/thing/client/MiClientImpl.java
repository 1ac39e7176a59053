/*
 * Routes device commands over CoAP or MQTT according to each command's priority, and wraps mDNS
 * device search and network setup behind the MiClient interface. The constructor creates the MQTT
 * client, the mDNS discoverer and the set-network library, and starts a dedicated handler thread.
 * Responses from both the CoAP and MQTT listeners are posted to that thread and dispatched one at
 * a time through MiDispatcher to the callback delegate. Connection state lives in mMqttStat, which
 * only the MQTT listener changes, and publish, subscribe and unsubscribe check it before using
 * MQTT.
 */
package com.pritatec.milink.thing.client;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.pritatec.milink.constant.ErrorCode;
import com.pritatec.milink.mdns.MdnsDiscover;
import com.pritatec.milink.mdns.MdnsDiscoverFactory;
import com.pritatec.milink.mdns.MdnsDiscoverListener;
import com.pritatec.milink.setnet.SetNetParam;
import com.pritatec.milink.setnet.SetNetworkSDK;
import com.pritatec.milink.thing.callback.MiLinkCallback;
import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.entities.MdnsObj;
import com.pritatec.milink.thing.entities.MiResponse;
import com.pritatec.milink.thing.utils.JsonUtils;
import com.pritatec.milink.thing.utils.LogUtils;

import io.fogcloud.fog_mqtt.api.MQTT;
import io.fogcloud.fog_mqtt.helper.ListenDeviceCallBack;
import io.fogcloud.fog_mqtt.helper.ListenDeviceParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个APP仅需要一个实例
 */
final class MiClientImpl implements MiClient {


    /**
     * The what code for response messages on mHandler; both listeners post with this value, and
     * handleMessage ignores any other.
     */
    private final int MSG_RECEIVED = 1;

    /**
     * Values for mMqttStat. Only MQTT_CONNECTED counts as connected, so after LOST or EXCEPTION
     * connect may start a new session and disconnect still calls stopMqtt.
     */
    private final int MQTT_DISCONNECTED = 0;
    private final int MQTT_CONNECTED = 1;
    private final int MQTT_LOST = 2;
    private final int MQTT_EXCEPTION = 3;

    private MdnsDiscover mdnsDiscover;
    private MdnsDiscoverListener mdnsCallback;
    private MQTT mqttClient;
    /**
     * Assigned in the instance initializer below, which runs before the constructor body, so it is
     * set before connect, publish or disconnect can use it.
     */
    private ListenDeviceCallBack mqttListener;
    private CoapExecutor coapClient;

    // delegete for callback
    private MiLinkCallbackDelegete milinkCallbackDelegete = new MiLinkCallbackDelegete();

    private Handler mHandler;

    /**
     * Written only from the MQTT status callback. connect and disconnect do not change it
     * themselves, so it updates only after the library reports an outcome.
     */
    private int mMqttStat = MQTT_DISCONNECTED;

    public MiClientImpl(Context context) {

        this.coapClient = CoapExecutor.getInstance();

        this.mqttClient = new MQTT(context);
        this.mdnsDiscover = MdnsDiscoverFactory.create(context);

        //  Init set network library
        SetNetworkSDK.initialize(context);
        // The delegate receives set-network results, so they reach the same registered callbacks
        // as MQTT and CoAP events.
        SetNetworkSDK.setCallback(milinkCallbackDelegete);

        // initial event handling mechanism
        HandlerThread ht = new HandlerThread("MiHandlerThread");
        ht.start();

        // The handler is bound to the new thread's looper, so every response is dispatched
        // serially off the caller's thread, whichever protocol delivered it.
        mHandler = new Handler(ht.getLooper()) {

            @Override
            public void handleMessage(Message msg) {

                if (msg.what == MSG_RECEIVED) {

                    MiResponse response = (MiResponse) msg.obj;

                    MiDispatcher.dispatchResponse(response, milinkCallbackDelegete);
                }

            }
        };
    }

    @Override
    public void registerCallback(MiLinkCallback callback) {
        milinkCallbackDelegete.registerCallback(callback);
    }

    @Override
    public void unregisterCallback(MiLinkCallback callback) {
        milinkCallbackDelegete.unregisterCallback(callback);
    }

    @Override
    public boolean isConnected() {
        return mMqttStat == MQTT_CONNECTED;
    }

    @Override
    public void connect(String host, int port, String username, String password, String clientId) {

        // Skipped while connected; in the DISCONNECTED, LOST or EXCEPTION states a new session is
        // started. The outcome arrives later through mqttListener, not as a return value.
        if (!isConnected()) {

                ListenDeviceParams config = new ListenDeviceParams();
                config.host = host;
                // ListenDeviceParams holds the port as text, for example 1883 becomes "1883".
                config.port = Integer.toString(port);
                config.userName = username;
                config.passWord = password;
                config.clientID = clientId;

                LogUtils.d("mqtt connect: host={}, port={}", host, port);
                mqttClient.startMqtt(config, mqttListener);
            }
    }

    @Override
    public void disconnect() {

        // Any state other than DISCONNECTED triggers stopMqtt, including LOST and EXCEPTION.
        // mMqttStat becomes DISCONNECTED only when the listener later reports 4212 or 4218.
        if (mMqttStat != MQTT_DISCONNECTED) {
                LogUtils.d("mqtt disconnect");
                mqttClient.stopMqtt(mqttListener);
            }
    }

    /**
     * Results come back asynchronously through miRespondListener. The returned int is the
     * executor's own code, and the callers below treat only 0 as success.
     */
    private int coapPost(BaseCommand request) {
        return coapClient.post(request, miRespondListener);
    }

    private int coapObserve(BaseCommand request) {
        return coapClient.observe(request, miRespondListener);
    }

    private int coapUnObserve(BaseCommand request) {
        return coapClient.unobserve(request);
    }

    /**
     * Returns 103 for a null or empty topic, 102 when MQTT is not connected, and 0 once the
     * message is handed to the client with QoS 0 and no retain flag. A return of 0 does not
     * confirm delivery.
     */
    private int mqttPublish(final BaseCommand request) {

        String topic = request.getTopic();
        if (TextUtils.isEmpty(topic)) {
            return ErrorCode.DESTINATION;
        }

        if (isConnected()) {
            String payload = request.getPayload();
            LogUtils.d("mqtt publish: topic={}, payload={}", topic, payload);
            mqttClient.publish(topic, payload, 0, false, mqttListener);
            return 0;
        }

        return ErrorCode.DISCONNECTED;
    }

    private int mqttSubscribe(BaseCommand request) {

        String topic = request.getTopic();
        if (TextUtils.isEmpty(topic)) {
            return ErrorCode.DESTINATION;
        }

        if (isConnected()) {
            LogUtils.d("mqtt subscribe: topic={}", topic);
            // Uses QoS 0 with no per-call listener; incoming messages still arrive through
            // mqttListener.
            mqttClient.subscribe(topic, 0, null);
            return 0;
        }

        return ErrorCode.DISCONNECTED;
    }

    private int mqttUnSubscribe(BaseCommand request) {

        String topic = request.getTopic();
        if (TextUtils.isEmpty(topic)) {
            return ErrorCode.DESTINATION;
        }

        if (isConnected()) {
            LogUtils.d("mqtt unsubscribe: topic={}", topic);
            mqttClient.unsubscribe(topic, null);
            return 0;
        }

        return ErrorCode.DISCONNECTED;
    }

    @Override
    public int publish(BaseCommand request) {

        // Stays 1 when the priority matches none of the four cases, so an unknown priority is
        // reported as a failure and nothing is sent.
        int result = 1;

        int priority = request.getComPriority();
        switch (priority) {

            // CoAP only
            case 16:
                result = coapPost(request);
                break;
            // CoAP first, MQTT as fallback
            case 18:
                // Example: with priority 18, CoAP returning non-zero and MQTT disconnected, the
                // MQTT attempt returns 102, and that code rather than the CoAP one is logged and
                // returned.
                result = coapPost(request);
                if (result != 0) {
                    result = mqttPublish(request);
                }
                break;
            // MQTT only
            case 32:
                result = mqttPublish(request);
                break;
            // MQTT first, CoAP as fallback
            case 33:
                // If the topic is empty, mqttPublish returns 103 without checking the connection,
                // and the command then goes over CoAP.
                result = mqttPublish(request);
                if (result != 0) {
                    result = coapPost(request);
                }
                break;
        }

        if (result != 0) {
            LogUtils.d("MiClientImpl#publish(BaseCommand): result={}", result);
        }

        return result;
    }

    @Override
    public MiResponse publishSync(BaseCommand request) {
        // Always CoAP and blocking, regardless of the command's priority.
        return CoapExecutor.getInstance().post(request);
    }

    @Override
    public int subscribe(BaseCommand request) {

        int result = 1;

        int priority = request.getComPriority();
        switch (priority) {

            // CoAP only
            case 16:
                result = coapObserve(request);
                break;
            // CoAP first, MQTT as fallback
            case 18:
                result = coapObserve(request);
                if (result != 0) {
                    result = mqttSubscribe(request);
                }
                break;
            // MQTT only
            case 32:
                result = mqttSubscribe(request);
                break;
            // MQTT first, CoAP as fallback
            case 33:
                result = mqttSubscribe(request);
                if (result != 0) {
                    result = coapObserve(request);
                }
                break;
        }

        // Callbacks fire only on success, and only for discover and event commands; other command
        // types succeed without notification.
        if (result == 0) {

            if (request instanceof DiscoverCommand) {
                milinkCallbackDelegete.onSubscribeDiscover();
            } else if (request instanceof EventCommand) {
                milinkCallbackDelegete.onSubscribeEvent();
            }
        } else {
            LogUtils.d("MiClientImpl#subscribe(BaseCommand): result={}", result);
        }

        return result;
    }

    @Override
    public int unsubscribe(BaseCommand request) {

        int result = 1;

        int priority = request.getComPriority();
        switch (priority) {

            // CoAP only
            case 16:
                // Unobserve takes no listener, so no response is posted for it.
                result = coapUnObserve(request);
                break;
            // CoAP first, MQTT as fallback
            case 18:
                result = coapUnObserve(request);
                if (result != 0) {
                    result = mqttUnSubscribe(request);
                }
                break;
            // MQTT only
            case 32:
                result = mqttUnSubscribe(request);
                break;
            // MQTT first, CoAP as fallback
            case 33:
                result = mqttUnSubscribe(request);
                if (result != 0) {
                    result = coapUnObserve(request);
                }
                break;
        }

        if (result == 0) {

            if (request instanceof DiscoverCommand) {
                milinkCallbackDelegete.onUnsubscribeDiscover();
            } else if (request instanceof EventCommand) {
                milinkCallbackDelegete.onUnsubscribeEvent();
            }
        } else {
            LogUtils.d("MiClientImpl#unsubscribe(BaseCommand): result={}", result);
        }

        return result;
    }

    @Override
    public DeviceStatus getDeviceStatusFromCache(int classId, String devId) {
        // Reads from the status cache owned by the delegate; no network request is made.
        return milinkCallbackDelegete.getDeviceStatusCache().getByDevId(classId, devId);
    }

    // forwards errors to the registered callbacks
    private void onError(int code, String msg) {
        milinkCallbackDelegete.onError(code, msg);
    }

    // CoAP responses are handed over to the handler thread
    private MiRespondListener miRespondListener = new MiRespondListener() {

        @Override
        public void onRespond(MiResponse resp) {

            // Runs on whatever thread the CoAP executor calls back on. The response is handed to
            // mHandler so that dispatch happens on MiHandlerThread.
            Message.obtain(mHandler, MSG_RECEIVED, resp).sendToTarget();

        }
    };

    {
        // The listener reads mHandler only when a callback fires, which is after the constructor
        // has assigned it.
        mqttListener = new ListenDeviceCallBack() {

            @Override
            public void onDeviceStatusReceived(int status, String msg) {

                LogUtils.d("mqtt received: code={}, msg={}", status, msg);

                switch (status) {
                    // data received
                    case 4200:
                        try {
                            // The message text is a JSON object whose payload field holds the
                            // response as a JSON string, which MiResponse.fromJson parses again. A
                            // malformed outer object or a missing payload is logged and the
                            // message is dropped.
                            JSONObject json = new JSONObject(msg);
                            String body = json.getString("payload");
                            MiResponse response = MiResponse.fromJson(body);
                            Message.obtain(mHandler, MSG_RECEIVED, response).sendToTarget();
                        } catch (JSONException e) {
                            LogUtils.e("JSON格式错误: " + msg);
                        }
                        break;

                    // connected
                    case 4210:
                        mMqttStat = MQTT_CONNECTED;
                        milinkCallbackDelegete.onConnected();
                        break;
                    // disconnected
                    case 4212:
                    case 4218:
                        mMqttStat = MQTT_DISCONNECTED;
                        milinkCallbackDelegete.onDisconnected();
                        break;
                    // These statuses are accepted without changing state or notifying callbacks.
                    case 4213:
                    case 4214:
                    case 4215:
                    case 4219:
                        break;
                    // connect exception
                    case 4216:
                        mMqttStat = MQTT_EXCEPTION;
                        milinkCallbackDelegete.onConnectException(status);
                        break;
                    // connection lost
                    case 4217:
                        mMqttStat = MQTT_LOST;
                        milinkCallbackDelegete.onLost();
                        break;
                    default:
                        // Any status not listed is reported as an error with the raw code and
                        // message.
                        onError(status, msg);
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Library failures go to the same error path as unrecognised statuses.
                MiClientImpl.this.onError(code, msg);
            }
        };


    }
    //////////////////////////////////////////////////////////////////////////////////
    // mDNS搜索设备相关功能
    //////////////////////////////////////////////////////////////////////////////////


    //mdns查询结果回调
    {
        mdnsCallback = new MdnsDiscoverListener() {
            @Override
            public void onFound(JSONObject jsonObject) {

                MdnsObj mdnsObj;
                // Converts the discovered record to its string form and back to map it onto
                // MdnsObj.
                mdnsObj = JsonUtils.fromJson(jsonObject.toString(), MdnsObj.class);

                milinkCallbackDelegete.onDevicesFind(mdnsObj);
            }
        };
    }

    /**
     * 开始查询mdns协议
     *
     * @return 0
     */
    @Override
    public int startSearchDevices() {

        LogUtils.d("mDNS start");
        // Uses the same service type string as the stop calls below.
        mdnsDiscover.start("_MLinkDev_mlnet._tcp", mdnsCallback);
        // The return value does not depend on the discoverer, so it is always 0.
        return 0;
    }

    /**
     * 停止查询mdns协议
     *
     * @return 0
     */
    @Override
    public int stopSearchDevices() {

        LogUtils.d("mDNS stop");
        mdnsDiscover.stop("_MLinkDev_mlnet._tcp");
        return 0;
    }

    /**
     * 重新查询mdns协议
     *
     * @return 0
     */
    @Override
    public int restartSearchDevices() {

        LogUtils.d("mDNS restart");
        // Stopping first resets any search in progress before the listener is registered again.
        mdnsDiscover.stop("_MLinkDev_mlnet._tcp");
        mdnsDiscover.start("_MLinkDev_mlnet._tcp", mdnsCallback);

        return 0;
    }

    @Override
    public int startSetNetwork(int setNetMode, SetNetParam param) {
        // Progress and results reach callbacks through the delegate registered in the constructor.
        return SetNetworkSDK.startSetNetwork(setNetMode, param);
    }

    @Override
    public int stopSetNetWork() {
        return SetNetworkSDK.stopSetNetWork();
    }

}
