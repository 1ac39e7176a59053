// Stand-in for the elevator BLE SDK: result callback.
package com.itlong.jiarbleaar;

public interface SDKCallback {
    void onSuccess(String json);

    void onFailed(String msg);
}
