/*
 * Holds the lowercase command words of the mili-link protocol as string constants, so that senders
 * and receivers share one spelling. The class is final and has only static fields, so nothing is
 * created or changed at run time.
 */
package com.pritatec.milink.thing.constant;

/**
 * mili-link通用命令
 *
 */
public final class MiCmd {
    public static final String ADD = "add";//添加
    public static final String CLEARDATA = "cleardata";
    public static final String CTRLLATTICEMODE = "ctrllatticemode";
    public static final String DEL = "del";//删除
    public static final String SETNET = "setnet";
    public static final String SETDEMO = "setdemo";//设备演示配置
    public static final String DEVSET = "devset";// 设备配置
    public static final String GET = "get";//获取
    public static final String GETDEVINFO = "getdevinfo";//获取设备信息
    public static final String KEEPALIVE = "keepalive";//活跃检测
    public static final String LINKTASK = "linktask";//执行联动
    public static final String READ = "read";//读
    public static final String READMULT = "readmult";//批量读
    public static final String REGDEV = "regdev";//注册设备
    public static final String RESET = "reset";//重置
    public static final String SETADDR = "setaddr";
    /**
     * STATECHANGE and STATUSCHANGE are two different strings even though they share a Chinese
     * label, so code that compares against one will not match the other.
     */
    public static final String STATECHANGE = "statechange";//状态变化
    public static final String STATUSCHANGE = "statuschange";//状态变化
    public static final String UPDATE = "update";//更新
    public static final String UPGRADE = "upgrade";//升级
    public static final String WRITE = "write";//写
    public static final String WRITEMULT = "writemult";//批量写
    public static final String CHANGENOTIFY = "changenotify";
    public static final String FINDDEV = "finddev";
    public static final String FACTORY = "factory";
    public static final String EVENT = "event";
    public static final String RESETMESH = "resetmesh";//重置mesh
    public static final String SETMESH = "setmesh";//设置mesh
    /**
     * These four values use hyphens, so the constant name and the string differ; for example,
     * WHO_IS is "who-is".
     */
    public static final String WHO_IS = "who-is";
    public static final String I_AM = "i-am";
    public static final String WHO_HAV = "who-hav";
    public static final String I_HAV = "i-hav";
}
