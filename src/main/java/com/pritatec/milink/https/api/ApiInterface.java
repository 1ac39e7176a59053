/*
 * Callback contract of the HTTP layer: ApiImpl answers every request through one IRequestListener,
 * either with the parsed data or with an error code and message.
 */
package com.pritatec.milink.https.api;

public interface ApiInterface {

    interface IRequestListener<T> {
        void onSuccess(T response);

        void onFailure(int errorCode, String errorMsg);
    }
}
