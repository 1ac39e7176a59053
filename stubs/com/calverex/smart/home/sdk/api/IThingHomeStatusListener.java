// Stand-in for the smart-home cloud SDK callback/listener type IThingHomeStatusListener.
package com.calverex.smart.home.sdk.api;

public interface IThingHomeStatusListener {
    void onDeviceAdded(String devId);

    void onDeviceRemoved(String devId);

    void onGroupAdded(long groupId);

    void onGroupRemoved(long groupId);

    void onMeshAdded(String meshId);
}
