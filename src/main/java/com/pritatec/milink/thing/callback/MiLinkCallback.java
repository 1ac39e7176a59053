package com.pritatec.milink.thing.callback;

import com.pritatec.milink.setnet.SetNetworkCallback;

/**
 * function: 米联客户端demo回调接口
 */
public interface MiLinkCallback extends MLinkAccountCallback, MLinkSysCallback, MLinkDiscoverCallback, MLinkManagerCallback, MLinkCtrlCallback, MLinkEventCallback, SetNetworkCallback {
}
