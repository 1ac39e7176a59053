// Stand-in for the smart-home cloud SDK: holds the listener type of cloud requests.
package com.calverex.smart.android.network;

import com.calverex.smart.android.network.http.BusinessResponse;

public class Business {
    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }
}
