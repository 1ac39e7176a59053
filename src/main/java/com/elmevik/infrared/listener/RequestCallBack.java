/*
 * Result listener: failure brings an Integer and text, success brings text plus a typed payload.
 */
package com.elmevik.infrared.listener;

public interface RequestCallBack<T> {

    void onFail(Integer light, String result);

    void onSuccess(String light, T result);
}
