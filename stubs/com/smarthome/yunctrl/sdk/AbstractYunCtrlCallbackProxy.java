// Stand-in for the YunCtrl gateway SDK: gateway callback base with default answers.
package com.smarthome.yunctrl.sdk;

public class AbstractYunCtrlCallbackProxy {
    public abstract static class YunCtrlGatewayCallbackImp {
        public int OnGatewayIndoorBind(int returnCode, int isBind) { return 0; }
        public int OnGatewayIndoorInfo(int returnCode, String name, int vsip, int selfip) { return 0; }
        public int OnGatewayDevMonitor(int returnCode) { return 0; }
        public int OnGatewayGetCallinInfo(int result, int type, String info) { return 0; }
        public int OnTkqkRemountUnlock(int result) { return 0; }
    }
}
