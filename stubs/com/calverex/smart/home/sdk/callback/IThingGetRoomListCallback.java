// Stand-in for the smart-home cloud SDK callback/listener type IThingGetRoomListCallback.
package com.calverex.smart.home.sdk.callback;

import com.calverex.smart.home.sdk.bean.RoomBean;

import java.util.List;

public interface IThingGetRoomListCallback {
    void onSuccess(List<RoomBean> list);

    void onError(String errorCode, String error);
}
