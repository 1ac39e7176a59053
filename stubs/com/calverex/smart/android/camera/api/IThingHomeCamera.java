// Stand-in for the smart-home cloud SDK: camera pushes.
package com.calverex.smart.android.camera.api;

import com.calverex.smart.android.camera.api.bean.CameraPushDataBean;
import com.calverex.smart.sdk.api.IThingGetBeanCallback;

public interface IThingHomeCamera {
    void registerCameraPushListener(IThingGetBeanCallback<CameraPushDataBean> listener);

    void unRegisterCameraPushListener(IThingGetBeanCallback<CameraPushDataBean> listener);
}
