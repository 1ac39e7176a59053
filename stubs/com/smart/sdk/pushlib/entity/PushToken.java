// Stand-in for the push library: a device token of one push channel type.
package com.smart.sdk.pushlib.entity;

public class PushToken {
    private final int type;
    private final String token;

    public PushToken(int type, String token) {
        this.type = type;
        this.token = token;
    }

    public int getType() { return type; }
    public String getToken() { return token; }
}
