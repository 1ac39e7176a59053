/*
 * Bridges the DongSDKProxy callback interfaces to listeners that screens plug in. Proxy objects
 * created once with this instance are registered and unregistered with the SDK through init,
 * register and the video variants. Each proxy callback forwards to whichever listener was last set
 * through the matching setter, then returns 0. The class also retries SDK login about once a
 * second through a static countdown until MainActivityBase.isDongLoginState turns true. It also
 * sends push-token requests, logs out, and opens the video call screen for a device id found in
 * the local database.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.melsatra.dongsdk.AbstractDongCallbackProxy;
import com.melsatra.dongsdk.DeviceInfo;
import com.melsatra.dongsdk.DongSDKProxy;
import com.melsatra.jnisdk.InfoUser;
import com.pritatec.smartapp.main.GTPushManager;
import com.smarthome.mili.mihome.community.activity.VideoCallContextActivity;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;
import com.smarthome.mili.mihome.publics.activity.MainActivityBase;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DongHttpCallbackHelp {
    private static final String TAG = "DongHttpCallbackHelp";
    private DongAccountCallbackImpRegist dongAccountCallback;
    private DongOnSdkTunnel dongOnSdkTunnel;
    private PwdActivityDongCallbackRegist pwdActivityDongCallbackRegist;
    private DongDeviceCallBackRegist dongDeviceCallBackRegist;
    private DongVideoDeviceSettingCallBackRegist dongVideoDeviceSettingCallBackRegist;
    private DongAccountProxy dongAccountProxy = new DongAccountProxy();
    private SetPwdActivityDongRegisterProxy mDongRegisterProxy = new SetPwdActivityDongRegisterProxy();
    private VideoViewActivityDongDeviceCallBackImpl mDeviceCallBackImpl = new VideoViewActivityDongDeviceCallBackImpl();
    private VideoViewActivityDongDeviceSettingImpl mDeviceSettingImpl = new VideoViewActivityDongDeviceSettingImpl();

    /**
     * Returns the single shared instance, which is created when SingletonClassInstance is first
     * loaded, that is, on the first call here.
     */
    public static DongHttpCallbackHelp getInstance() {
        return DongHttpCallbackHelp.SingletonClassInstance.instance;
    }

    private static class SingletonClassInstance {
        private static final DongHttpCallbackHelp instance = new DongHttpCallbackHelp();
    }

    /**
     * Each SDK module is initialised only when the SDK reports that module's setup as not
     * complete, so repeated init calls skip modules already done.
     */
    public void init() {
        //    注册SDK业务Service回调接口
        if (!DongSDKProxy.initCompleteDongAccount()) {
            DongSDKProxy.initDongAccount(dongAccountProxy);
            LogUtils.d("咚咚--initDongAccount", "initDongAccount!");
        }
        //    注册SDK注册模块回调接口
        if (!DongSDKProxy.initCompleteDongRegister()) {
            DongSDKProxy.intDongRegister(mDongRegisterProxy);
            LogUtils.d("咚咚--initDongRegister", "initDongRegister!");
        }
    }

    /**
     * Unregisters the same proxy objects that register adds; the proxies are created with this
     * instance and never reassigned, so the pair matches.
     */
    public void unRegister() {
        DongSDKProxy.unRegisterAccountCallback(dongAccountProxy);
        DongSDKProxy.unRegisterAccountLanCallback(dongAccountProxy);
        DongSDKProxy.unRegisterDongRegisterCallback(mDongRegisterProxy);
    }

    public void register() {
        DongSDKProxy.registerAccountLanCallback(dongAccountProxy);
        DongSDKProxy.registerAccountCallback(dongAccountProxy);
        DongSDKProxy.registerDongRegisterCallback(mDongRegisterProxy);
    }

    /**
     * Used around video playback: adds the device and device-setting callbacks together with the
     * account callback, and unRegisterVideoOrSetting removes the same three.
     */
    public void registerVideoOrSetting() {
        LogUtils.i("VideoViewActivity.clazz--->>>videoPlay ..... registerAccountCallback");
        DongSDKProxy.registerDongDeviceCallback(mDeviceCallBackImpl);
        DongSDKProxy.registerAccountCallback(dongAccountProxy);
        LogUtils.i("VideoViewActivity.clazz--->>>videoPlay ..... initDongDevice");
        DongSDKProxy.registerDongDeviceSettingCallback(mDeviceSettingImpl);
    }

    public void unRegisterVideoOrSetting() {
        DongSDKProxy.unRegisterDongDeviceCallback(mDeviceCallBackImpl);
        DongSDKProxy.unRegisterDongDeviceSettingCallback(mDeviceSettingImpl);
        DongSDKProxy.unRegisterAccountCallback(dongAccountProxy);
    }

    /**
     * Static, so only one login countdown is tracked; cancelCountDown, including the calls in the
     * push methods, stops whichever countdown is current.
     */
    private static CountDownLogin countDownLogin;

    /**
     * Cancels a running countdown, then starts a new one that attempts login on each tick and
     * becomes the tracked timer.
     */
    public void openDongLogin(String nameStr, String pwdStr) {
        cancelCountDown();
        countDownLogin = new CountDownLogin(nameStr, pwdStr);
        countDownLogin.start();
    }

    class CountDownLogin extends CountDownTimer {
        //millisInFuture指的是触发所有事件的时长,countDownInterval触发间隔
        //millisInFuture控制的是onFinish()的触发时间 默认单位毫秒
        //countDownInterval控制的是onTick()的触发时间  默认单位毫秒
        //当调用cancel()取消触发时，onFinish()事件不执行
        private String nameStr;
        private String pwdStr;

        private CountDownLogin(String nameStr, String pwdStr) {
            // 10 * 1000 ms in total with a 1 * 1000 ms interval gives about ten ticks, and so
            // about ten login attempts, before onFinish.
            super(10 * 1000, 1 * 1000);
            this.nameStr = nameStr;
            this.pwdStr = pwdStr;
        }

        public void onTick(long millisUntilFinished) {
            //关闭本次数倒计时 防止重复进行触发
            if (MainActivityBase.isDongLoginState) {
                cancelCountDown();
                LogUtils.d("DongHttpCallbackHelponTick: 咚咚登录成功，取消倒计时登录");
            } else {
                DongSDKProxy.initDongAccount(dongAccountProxy);
                DongSDKProxy.login(nameStr, pwdStr);
                LogUtils.i("DongHttpCallbackHelponTick: 进行咚咚登录 " + "账号: " + nameStr);
            }
        }

        public void onFinish() {
            //关闭本次数倒计时 防止重复进行触发
            cancelCountDown();
            LogUtils.i("DongHttpCallbackHelponFinish: 倒计时结束，咚咚登录状态：" + MainActivityBase.isDongLoginState);
        }
    }

    private static void cancelCountDown() {
        if (countDownLogin != null) {
            countDownLogin.cancel();
            countDownLogin = null;
        }
    }


    /**
     * Only one account listener is kept and a later call replaces it; with null, onCall is dropped
     * but onAuthenticate and onUserError still call it.
     */
    public void registDongAccountCallbackImpRegist(DongAccountCallbackImpRegist dongAccountCallbackImpRegist) {
        this.dongAccountCallback = dongAccountCallbackImpRegist;
    }

    public void setDongOnSdkTunnel(DongOnSdkTunnel dongOnSdkTunnel) {
        this.dongOnSdkTunnel = dongOnSdkTunnel;
    }

    /**
     * Cancels any running login countdown, then sends the current push token to the SDK only when
     * StringUtils.isNoString returns false for it. The first argument, 1 here and 0 in
     * setDongDongPushDel, is the only difference between the two requests.
     */
    public static void setDongDongPushAdd() {
        //关闭本次数倒计时
        cancelCountDown();
        String pushToken = GTPushManager.getToken();
        LogUtils.d("请求--注册咚咚推送TOKEN", "pushToken=" + pushToken);
        if (!StringUtils.isNoString(pushToken)) {
            DongSDKProxy.requestSetPushInfo(1, 4, pushToken);
        }
    }

    /**
     * Sends the same token request with 0, then logs out of the SDK and resets isDongLoginState.
     * After that reset, a later openDongLogin countdown attempts login again instead of cancelling
     * on its first tick.
     */
    public static void setDongDongPushDel() {
        //关闭本次数倒计时
        cancelCountDown();
        String pushToken = GTPushManager.getToken();
        LogUtils.d("请求--删除咚咚推送TOKEN", "pushToken=" + pushToken);
        if (!StringUtils.isNoString(pushToken)) {
            DongSDKProxy.requestSetPushInfo(0, 4, pushToken);
        }
        DongSDKProxy.loginOut();
        MainActivityBase.isDongLoginState = false;
    }

    /**
     * isVideoInto is set before the id check, so it becomes true even when did is 0 and nothing
     * opens. The device is looked up by did in the local database, only the first matching row is
     * used, and an empty result opens nothing.
     */
    public static void openAnswerPlay(Context context, int did) {
        MainActivityBase.isVideoInto = true;
        if (did == 0) {
            return;
        }
        List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> mItemList = new ArrayList<>();
        int dongId = did;
        List<ObjCommunityUserServiceItemEntity> list = SQLiteHelpers.queryDongIdSyn(context, dongId);
        LogUtils.d("个推-离线-咚咚推送", "onReceiveMessageData-->dongid=" + dongId + "==listData==" + list);
        if (!list.isEmpty()) {
            ObjCommunityUserServiceItemEntity itemBean = list.get(0);
            CommunityUserServiceBeam.CommunityUserServiceItemBeam itemBeam = new CommunityUserServiceBeam.CommunityUserServiceItemBeam(
                    itemBean.getId(), itemBean.getName(), itemBean.getSn(), itemBean.getDd_deviceid(), itemBean.getNetwork_type(),
                    itemBean.getIntercom_type(), itemBean.getDevice_code(), itemBean.getStandardValue());
            mItemList.add(itemBeam);
            // A network_type of 2 goes through the activity's static starter with position 0 and
            // type 2; any other value builds the intent here with type 1.
            if (itemBean.getNetwork_type() == 2) {
                VideoCallContextActivity.startVideoCallContextActivity(context, mItemList, 0, 2);
            } else {
                Intent intent = new Intent(context, VideoCallContextActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // such as an application or service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                // The one-item list goes in under the key "devieceInfoList" spelled exactly as
                // written, with position 0 pointing at its only entry.
                bundle.putSerializable("devieceInfoList", (Serializable) mItemList);
                bundle.putInt("position", 0);
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Forwards set-secret and registration-error results to pwdActivityDongCallbackRegist only
     * when one is set, and always returns 0 to the SDK.
     */
    private class SetPwdActivityDongRegisterProxy extends AbstractDongCallbackProxy.DongRegisterCallbackImp {
        @Override
        public int onSetSecret(int data) {
            if (pwdActivityDongCallbackRegist != null) {
                pwdActivityDongCallbackRegist.onSetSecret(data);
            }
            return 0;
        }

        @Override
        public int onRegisterError(int data) {
            if (pwdActivityDongCallbackRegist != null) {
                pwdActivityDongCallbackRegist.onRegisterError(data);
            }
            return 0;
        }
    }

    /**
     * onSdkTunnel and onCall are dropped when no listener is set. onAuthenticate and onUserError
     * call dongAccountCallback directly, so a listener must be set through
     * registDongAccountCallbackImpRegist before the SDK reports those events. onNewListInfo does
     * nothing beyond returning 0.
     */
    private class DongAccountProxy extends AbstractDongCallbackProxy.DongAccountCallbackImp {
        public int onNewListInfo() {
            return 0;
        }

        public int onSdkTunnel(int dwType, byte[] bData) {
            if (dongOnSdkTunnel != null) {
                dongOnSdkTunnel.onSdkTunnel(dwType, bData);
            }
            return 0;
        }

        public int onAuthenticate(InfoUser data) {
            dongAccountCallback.onAuthenticate(data);
            return 0;
        }

        public int onUserError(int data) {
            dongAccountCallback.onUserError(data);
            return 0;
        }

        @Override
        public int onCall(ArrayList<DeviceInfo> data) {
            if (dongAccountCallback != null) {
                dongAccountCallback.onCall(data);
            }
            return 0;
        }
    }

    public void registPwdActivityDongCallbackRegist(PwdActivityDongCallbackRegist pwdActivityDongCallbackRegist) {
        this.pwdActivityDongCallbackRegist = pwdActivityDongCallbackRegist;
    }

    public void setDongDeviceCallBackRegist(DongDeviceCallBackRegist dongDeviceCallBackRegist) {
        this.dongDeviceCallBackRegist = dongDeviceCallBackRegist;
    }

    public void setDongVideoDeviceSettingCallBackRegist(DongVideoDeviceSettingCallBackRegist dongVideoDeviceSettingCallBackRegist) {
        this.dongVideoDeviceSettingCallBackRegist = dongVideoDeviceSettingCallBackRegist;
    }

    /////////////////////////////////////////////////////
    //////////////////////接口////////////////////////
    ////////////////////////////////////////////////

    public interface DongOnSdkTunnel {
        void onSdkTunnel(int dwType, byte[] bData);
    }

    public interface PwdActivityDongCallbackRegist {
        void onSetSecret(int status);

        void onRegisterError(int status);
    }

    public interface DongDeviceCallBackRegist {
        void onAuthenticate(int status);

        void onViewError(int status);

        void onVideoSucc();

        void onPlayError(int status, String ip);

        void onOpenDoor(int status);
    }

    /**
     * Device events reach dongDeviceCallBackRegist with no null check, so
     * setDongDeviceCallBackRegist must be called before the SDK delivers any.
     * DongDeviceCallBackRegist.onOpenDoor is never called from here; open-door results arrive
     * through VideoViewActivityDongDeviceSettingImpl instead.
     */
    public class VideoViewActivityDongDeviceCallBackImpl extends AbstractDongCallbackProxy.DongDeviceCallbackImp {

        private VideoViewActivityDongDeviceCallBackImpl() {
        }

        @Override
        public int onAuthenticate(int data) {
            dongDeviceCallBackRegist.onAuthenticate(data);
            return 0;
        }

        @Override
        public int onViewError(int data) {
            dongDeviceCallBackRegist.onViewError(data);
            return 0;
        }

        @Override
        public int onVideoSuccess() {
            // The base implementation runs first; then the listener is told that video started.
            super.onVideoSuccess();
            dongDeviceCallBackRegist.onVideoSucc();
            return 0;
        }

        @Override
        public int onPlayError(int data, String strIP) {
            dongDeviceCallBackRegist.onPlayError(data, strIP);
            return 0;
        }
    }

    public interface DongAccountCallbackImpRegist {
        void onAuthenticate(InfoUser data);

        void onUserError(int data);

        void onCall(ArrayList<DeviceInfo> data);
    }

    public interface DongVideoDeviceSettingCallBackRegist {
        void onOpenDoor(int status);
    }

    /**
     * Sends open-door results to dongVideoDeviceSettingCallBackRegist, which must be set before
     * the SDK reports one because no null check is made.
     */
    private class VideoViewActivityDongDeviceSettingImpl extends AbstractDongCallbackProxy.DongDeviceSettingCallbackImp {
        @Override
        public int onOpenDoor(int data) {
            dongVideoDeviceSettingCallBackRegist.onOpenDoor(data);
            return 0;
        }
    }

    /**
     * Exposes the same device callback object that registerVideoOrSetting hands to the SDK and
     * unRegisterVideoOrSetting removes.
     */
    public VideoViewActivityDongDeviceCallBackImpl getmDeviceCallBackImpl() {
        return mDeviceCallBackImpl;
    }
}
