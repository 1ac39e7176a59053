// Stand-in for the smart-home cloud SDK: a condition of an automation, on a data point or on a timer.
package com.calverex.smart.home.sdk.bean.scene;

import com.calverex.smart.home.sdk.bean.scene.condition.rule.Rule;
import com.calverex.smart.home.sdk.bean.scene.condition.rule.TimerRule;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.Serializable;

public class SceneCondition implements Serializable {
    public static final int TYPE_DEVICE = 1, TYPE_TIMER = 6;
    public int entityType;
    public String entityId, entitySubIds, date, time;
    public Rule rule;

    public static SceneCondition createDevCondition(DeviceBean dev, String dpId, Rule rule) {
        SceneCondition c = new SceneCondition();
        c.entityType = TYPE_DEVICE;
        c.entityId = dev.devId;
        c.entitySubIds = dpId;
        c.rule = rule;
        return c;
    }

    public static SceneCondition createTimerCondition(String date, String time, String type, TimerRule rule) {
        SceneCondition c = new SceneCondition();
        c.entityType = TYPE_TIMER;
        c.entityId = type;
        c.date = date;
        c.time = time;
        c.rule = rule;
        return c;
    }
}
