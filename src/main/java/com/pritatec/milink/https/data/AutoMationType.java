/*
 * Automation element kinds; getId returns 1 to 6 in declaration order.
 */
package com.pritatec.milink.https.data;

public enum AutoMationType {
    SCHEDULE(1),//定时
    ENDPOINT(2),//端点
    EQUIPMENT(3),//设备
    SCENE(4),//场景
    EVENT(5),//事件
    DELAY_TIME(6);//延时
    private int id;

    AutoMationType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
