// Stand-in for the smart-home cloud SDK: the operations a device data point offers to a scene.
package com.calverex.smart.home.sdk.bean.scene.dev;

import java.util.Map;

public class TaskListBean {
    public String name, type;
    public long dpId;
    public Map<Object, String> tasks;
}
