// Stand-in for the Ezviz camera SDK: AP-mode network setup callbacks.
package com.videogo.wificonfig;

public class APWifiConfig {
    public interface APConfigCallback {
        void onSuccess();

        void onInfo(int code, String info);

        void OnError(int code);
    }
}
