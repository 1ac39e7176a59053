// Stand-in for the smart-home cloud SDK: the signed-in user.
package com.calverex.smart.android.user.bean;

public class User {
    public String uid, username, mobile;

    public String getUid() { return uid; }
    public String getUsername() { return username; }
    public String getMobile() { return mobile; }
}
