// Stand-in for the smart-home cloud SDK callback/listener type IRequestUpgradeInfoCallback.
package com.calverex.smart.sdk.api.bluemesh;

import com.calverex.smart.android.blemesh.bean.BLEUpgradeBean;

import java.util.ArrayList;

public interface IRequestUpgradeInfoCallback {
    void onSuccess(ArrayList<BLEUpgradeBean> list);

    void onError(String errorCode, String errorMessage);
}
