/*
 * Turns an ApiAction answer into one MiLinkCallback call, the way every delegate reports: success
 * gives Error_Code_0 with the data (Error_Code_1 and null when data is required but missing), a
 * failure gives its code, with a failure carrying the success code reported as Error_Code_1. The
 * callback is read when the answer arrives and a null callback drops it.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.api.ApiInterface;

final class ResultListener<T> implements ApiInterface.IRequestListener<T> {

    interface Source {
        MiLinkApiCallback.MiLinkCallback get();
    }

    interface Handler<T> {
        void on(MiLinkApiCallback.MiLinkCallback callback, int code, T data);
    }

    private final Source source;
    private final Handler<T> handler;
    private final boolean needData;

    private ResultListener(Source source, boolean needData, Handler<T> handler) {
        this.source = source;
        this.needData = needData;
        this.handler = handler;
    }

    /** Result without data: success is Error_Code_0 whatever the body. */
    static <T> ResultListener<T> of(Source source, Handler<T> handler) {
        return new ResultListener<>(source, false, handler);
    }

    /** Result with data: a null body on success is Error_Code_1. */
    static <T> ResultListener<T> data(Source source, Handler<T> handler) {
        return new ResultListener<>(source, true, handler);
    }

    @Override
    public void onSuccess(T response) {
        MiLinkApiCallback.MiLinkCallback callback = source.get();
        if (callback == null) return;
        if (needData && response == null) {
            handler.on(callback, ErrorCodeType.Error_Code_1.getId(), null);
        } else {
            handler.on(callback, ErrorCodeType.Error_Code_0.getId(), response);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        MiLinkApiCallback.MiLinkCallback callback = source.get();
        if (callback == null) return;
        handler.on(callback, errorCode == ErrorCodeType.Error_Code_0.getId() ? ErrorCodeType.Error_Code_1.getId() : errorCode, null);
    }
}
