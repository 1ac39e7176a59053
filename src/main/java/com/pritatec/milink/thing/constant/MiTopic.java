/*
 * Holds the capitalized topic names for notification, control, control reply and room key
 * messages.
 */
package com.pritatec.milink.thing.constant;

public class MiTopic {
    public static final String EVENTMSG = "Notify";//通知订阅
    public static final String CTRL = "Ctrl";//控制下发
    public static final String CTRLECHO = "CtrlEcho";//控制下发回应
    public static final String ROOM = "RoomKey";//密钥
}
