// Stand-in for the intercom SDK: callback bases with default answers.
package com.melsatra.dongsdk;

import com.melsatra.jnisdk.InfoUser;

import java.util.ArrayList;

public class AbstractDongCallbackProxy {
    public abstract static class DongAccountCallbackImp {
        public int onAuthenticate(InfoUser user) { return 0; }
        public int onUserError(int error) { return 0; }
        public int onCall(ArrayList<DeviceInfo> list) { return 0; }
        public int onNewListInfo() { return 0; }
        public int onSdkTunnel(int type, byte[] data) { return 0; }
    }

    public abstract static class DongRegisterCallbackImp {
        public int onSetSecret(int result) { return 0; }
        public int onRegisterError(int error) { return 0; }
    }

    public abstract static class DongDeviceCallbackImp {
        public int onAuthenticate(int result) { return 0; }
        public int onViewError(int error) { return 0; }
        public int onVideoSuccess() { return 0; }
        public int onPlayError(int error, String ip) { return 0; }
    }

    public abstract static class DongDeviceSettingCallbackImp {
        public int onOpenDoor(int result) { return 0; }
    }
}
