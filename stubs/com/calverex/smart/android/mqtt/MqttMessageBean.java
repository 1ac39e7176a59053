// Stand-in for the smart-home cloud SDK: a message pushed by the cloud.
package com.calverex.smart.android.mqtt;

import com.alibaba.fastjson.JSONObject;

public class MqttMessageBean {
    public JSONObject data = new JSONObject();

    public JSONObject getData() { return data; }
}
