/*
 * Receives the start, error and stop notifications of a network-setup run.
 */
package com.pritatec.milink.setnet;

public interface SetNetworkCallback {
    
    void onSetNetworkStart();

    void onSetNetworkError(int code, String errmsg);

    void onSetNetworkStop();

}
