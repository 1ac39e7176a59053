// Stand-in for the smart-home cloud SDK callback/listener type ServiceEventListener.
package com.calverex.smart.api.service;

public interface ServiceEventListener {
    void onFaild(String serviceName);
}
