// Stand-in for the smart-home cloud SDK callback/listener type ISmartUpdateListener.
package com.calverex.smart.sdk.api;

public interface ISmartUpdateListener {
    void onSmartUpdateListener();

    void onCollectionsUpdateListener();
}
