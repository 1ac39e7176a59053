// Stand-in for the YunCtrl gateway SDK: builds door/gateway tunnel frames (command byte, then payload) and decodes the replies (command | 0x80, result, payload).
package com.smarthome.yunctrl.sdk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class YunCtrlInterface {
    static final int CMD_UNLOCK = 1, CMD_CALLIN_INFO = 2, CMD_MONITOR = 3;
    private final List<AbstractYunCtrlCallbackProxy.YunCtrlGatewayCallbackImp> listeners = new ArrayList<>();

    public byte[] getTkqkRemountUnlockData(String roomCode) {
        byte[] room = (roomCode == null ? "" : roomCode).getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[1 + room.length];
        out[0] = CMD_UNLOCK;
        System.arraycopy(room, 0, out, 1, room.length);
        return out;
    }

    public byte[] getGatewayGetCallinInfoData() {
        return new byte[]{CMD_CALLIN_INFO};
    }

    public byte[] getGatewayDevMonitorData(int type, Integer value) {
        return new byte[]{CMD_MONITOR, (byte) type, (byte) (value == null ? 0 : value)};
    }

    public void registerYunCtrlGatewayCallbackListener(AbstractYunCtrlCallbackProxy.YunCtrlGatewayCallbackImp listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void onSdkTunnelDataDistribute(byte[] reply) {
        if (reply == null || reply.length < 2) return;
        int result = reply[1];
        for (AbstractYunCtrlCallbackProxy.YunCtrlGatewayCallbackImp l : new ArrayList<>(listeners)) {
            switch (reply[0] & 0x7F) {
                case CMD_UNLOCK: l.OnTkqkRemountUnlock(result); break;
                case CMD_CALLIN_INFO:
                    l.OnGatewayGetCallinInfo(result, reply.length > 2 ? reply[2] : 0,
                            reply.length > 3 ? new String(reply, 3, reply.length - 3, StandardCharsets.UTF_8) : "");
                    break;
                case CMD_MONITOR: l.OnGatewayDevMonitor(result); break;
                default: break;
            }
        }
    }
}
