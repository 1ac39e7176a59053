// Stand-in for the smart-home cloud SDK: which message kinds have unread entries.
package com.calverex.smart.home.sdk.bean;

public class MessageHasNew {
    public boolean alarm, family, notification;

    public boolean isAlarm() { return alarm; }
    public boolean isFamily() { return family; }
    public boolean isNotification() { return notification; }
}
