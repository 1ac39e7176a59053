/*
 * Drives device WiFi provisioning over one of three transports and records which one was started
 * so that stop can reach it. startSetNetwork dispatches on the mode to an EsptouchAsyncTask, an
 * EasyLink sender or a repeating SinVoice sound loop. stopSetNetWork dispatches on the last mode
 * that was successfully dispatched. All three report through the shared mCallback: SmartConfig
 * hands it to the task at start, while EasyLink and SinVoice read the field each time they notify.
 * A single-thread scheduler ends the SinVoice send window.
 */
package com.pritatec.milink.setnet;

import android.content.Context;

import com.libra.sinvoice.SinVoice;

import io.fogcloud.sdk.easylink.api.EasyLink;
import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkErrCode;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class SetNetworkClientImpl implements SetNetworkClient {

    private static final Logger LOGGER = LoggerFactory.getLogger("mili_link");

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 调度Executor
     */
    private ScheduledExecutorService mScheduledExecutor;

    /**
     * 当前设置网络的模式
     */
    private int mSetNet;

    /**
     * 设置网络的回调
     */
    private SetNetworkCallback mCallback;

    private EsptouchAsyncTask mEsptouchAsyncTask;

    private EasyLink mEasyLink;
    /**
     * This is set true only when the EasyLink library reports START_CODE and false on STOP_CODE,
     * so it follows what the library reported rather than the start request.
     */
    private boolean mEasyLinkRunning = false;

    /**
     * While this is true, each finished SinVoice send is repeated after one second; the timeout
     * task and sinvoiceStopSend clear it.
     */
    private boolean mSinVoiceSend;
    /**
     * Holds the last text sent, so the repeat timer can send it again.
     */
    private String mSinVoiceText;
    private ScheduledFuture mSinVoiceTimeout;
    private SinVoice mSinVoice;

    public SetNetworkClientImpl(Context context) {
        mContext = context;
        mScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public void setCallback(SetNetworkCallback callback) {
        mCallback = callback;
    }

    @Override
    public int startSetNetwork(int setNetMode, SetNetParam param) {
        // Unknown modes return DATA_ILLEGAL before mSetNet is written, so a bad request leaves the
        // previous mode in place for stopSetNetWork; so does a start the transport refuses (BUSY).
        int result;
        switch (setNetMode) {
            case MODE_ESPTOUCH:
                result = esptouchStart(param);
                break;
            case MODE_EASYLINK:
                result = startEasyLink(param.getSsid(), param.getKey(), param.getTimeout());
                break;
            case MODE_SINVOICE:
                if (mSinVoice == null) {
                    // 首次使用时才创建SinVoice
                    mSinVoice = new SinVoice(mContext, mSinVoiceListener);
                }
                result = sinvoiceSend(param.getSsid(), param.getKey(), param.getTimeout());
                break;
            default:
                return ResultCode.DATA_ILLEGAL;
        }
        if (result != ResultCode.SUCCESS) {
            return result;
        }
        // The mode is recorded so stopSetNetWork knows which transport to stop.
        mSetNet = setNetMode;
        return ResultCode.SUCCESS;
    }

    @Override
    public int stopSetNetWork() {
        // mSetNet starts at 0, which matches no mode, so stopping before any start does nothing
        // and still returns SUCCESS.
        switch (mSetNet) {
            case MODE_ESPTOUCH:
                esptouchStop();
                break;
            case MODE_EASYLINK:
                stopEasyLink();
                break;
            case MODE_SINVOICE:
                sinvoiceStopSend();
                break;
            default:
                // donothing
        }
        return ResultCode.SUCCESS;
    }

    /**
     * 使用EasyLink设置网络
     * @param ssid 无线局域网名称
     * @param password 无线局域网密码
     * @param runSecond 发送时长（毫秒）
     * @return 结果代码
     */
    public int startEasyLink(String ssid, String password, int runSecond) {
        // BUSY is returned only once the library has reported START_CODE through easylinkCallback.
        if (mEasyLinkRunning) {
            return ResultCode.BUSY;
        }
        EasyLinkParams easyLinkParams = new EasyLinkParams();
        easyLinkParams.ssid = ssid;
        easyLinkParams.password = password;
        easyLinkParams.runSecond = runSecond;
        easyLinkParams.sleeptime = 50;
        mEasyLink = new EasyLink(mContext);
        mEasyLink.startEasyLink(easyLinkParams, easylinkCallback);
        return ResultCode.SUCCESS;
    }

    private EasyLinkCallBack easylinkCallback = new EasyLinkCallBack() {
        @Override
        public void onSuccess(int code, String message) {
            // START_CODE and STOP_CODE arrive through onSuccess. Any other code arriving there is
            // treated as an error, and its library code and message are passed to
            // onSetNetworkError unchanged rather than mapped to a ResultCode.
            if (code == EasyLinkErrCode.START_CODE) {
                LOGGER.debug("EasyLink start");
                mEasyLinkRunning = true;
                SetNetworkCallback callback = mCallback;
                if (callback != null) {
                    callback.onSetNetworkStart();
                }
            } else if (code == EasyLinkErrCode.STOP_CODE) {
                LOGGER.debug("EasyLink stop");
                mEasyLinkRunning = false;
                SetNetworkCallback callback = mCallback;
                if (callback != null) {
                    callback.onSetNetworkStop();
                }
            } else {
                LOGGER.debug("EasyLink error: {}", code);
                SetNetworkCallback callback = mCallback;
                if (callback != null) {
                    callback.onSetNetworkError(code, message);
                }
            }
        }

        @Override
        public void onFailure(int code, String message) {
            LOGGER.debug("EasyLink error: {}", code);
            SetNetworkCallback callback = mCallback;
            if (callback != null) {
                callback.onSetNetworkError(code, message);
            }
        }
    };

    /**
     * 停止使用EasyLink设置网络
     * @return 结果代码
     */
    public int stopEasyLink() {
        // This stops only after the library has reported a start; mEasyLinkRunning itself is
        // cleared later by the STOP_CODE callback.
        if (mEasyLinkRunning) {
            mEasyLink.stopEasyLink(easylinkCallback);
            mEasyLink = null;
        }
        return ResultCode.SUCCESS;
    }

    /**
     * 使用声音发送WiFi信息
     * @param ssid 无线局域网名称
     * @param password 无线局域网密码
     * @param duration 发送时长（毫秒）
     * @return 结果代码
     */
    public int sinvoiceSend(String ssid, String password, int duration) {
        // SSID and password travel as one newline-separated string. For example, ssid "home" and
        // password "pw1" give "home\npw1", of length 8, and only that length is logged.
        String text = ssid + "\n" + password;
        LOGGER.debug("SinVoice send: len={}", text.length());
        mSinVoiceSend = true;
        mSinVoiceText = text;
        mSinVoice.send(text);
        SetNetworkCallback callback = mCallback;
        if (callback != null) {
            callback.onSetNetworkStart();
        }
        // After duration milliseconds this clears mSinVoiceSend. The send in progress still
        // completes, and onSinVoiceSendFinish then reports stop instead of resending. With the
        // default of 60000, sends repeat roughly once per send time plus one second, for a minute.
        mSinVoiceTimeout = mScheduledExecutor.schedule(() -> {
            mSinVoiceSend = false;
        }, duration, TimeUnit.MILLISECONDS);
        return ResultCode.SUCCESS;
    }

    /**
     * 停止使用声音发送WiFi信息
     * @return 结果代码
     */
    public int sinvoiceStopSend() {
        LOGGER.debug("SinVoice stop send");
        mSinVoiceSend = false;
        // Cancelling the pending timeout with interruption keeps it from running after a stop; the
        // flag was already cleared above.
        if (mSinVoiceTimeout != null) {
            mSinVoiceTimeout.cancel(true);
            mSinVoiceTimeout = null;
        }
        if (mSinVoice.isSending()) {
            mSinVoice.stopSend();
        }
        return ResultCode.SUCCESS;
    }

    private SinVoice.Listener mSinVoiceListener = new SinVoice.Listener() {

        @Override
        public void onSinVoiceStartListen() {

        }

        @Override
        public void onSinVoiceStopListen() {

        }

        @Override
        public void onSinVoiceReceiveStart() {

        }

        @Override
        public void onSinVoiceReceiveFailed() {

        }

        @Override
        public void onSinVoiceSendStart() {

        }

        @Override
        public void onSinVoiceSendFinish() {
            // Each finished send schedules a one-shot check one second later, which resends while
            // the window is open and otherwise fires onSetNetworkStop. A new Timer thread is
            // created for each send.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mSinVoiceSend) {
                        // 如果超时前还未停止发送，间隔1秒重新发送
                        mSinVoice.send(mSinVoiceText);
                    } else {
                        // 已停止发送，通知结束
                        SetNetworkCallback callback = mCallback;
                        if (callback != null) {
                            callback.onSetNetworkStop();
                        }
                    }
                }
            }, 1000);
        }

        @Override
        public void onSinVoiceReceiveSuccess(String s) {

        }
    };

    /**
     * 使用乐鑫的SmartConfig设置网络
     * @return 结果代码
     */
    public int esptouchStart(SetNetParam param) {
        // The task field is cleared only by esptouchStop and not when the task completes, so a new
        // start after completion returns BUSY until stop is called.
        if (mEsptouchAsyncTask != null) {
            return ResultCode.BUSY;
        }
        LOGGER.debug("EspTouch start");
        // The task captures the callback current at this moment, so a later setCallback does not
        // reach a running SmartConfig run.
        mEsptouchAsyncTask = new EsptouchAsyncTask(mContext, mCallback);
        mEsptouchAsyncTask.execute(param);
        return ResultCode.SUCCESS;
    }

    /**
     * 停止使用乐鑫的SmartConfig设置网络
     * @return 结果代码
     */
    public int esptouchStop() {
        if (mEsptouchAsyncTask != null) {
            LOGGER.debug("EspTouch stop");
            mEsptouchAsyncTask.cancelEsptouch();
            mEsptouchAsyncTask = null;
        }
        return ResultCode.SUCCESS;
    }

}
