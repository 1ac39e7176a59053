/*
 * Names the service path segments as constants: a ROOT value and one segment for each service
 * area.
 */
package com.pritatec.milink.thing.constant;

public final class MiService {
    public static final String ROOT = "service";//服务根路径
    public static final String SYS = "sys";
    public static final String CTRL = "ctrl";//控制相关
    public static final String MANAGER = "manager";//设备管理相关
    public static final String DISCOVER = "discover";//发现设备
    public static final String EVENTMSG = "eventmsg";//通知消息
}
