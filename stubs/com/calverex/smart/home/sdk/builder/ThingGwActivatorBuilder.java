// Stand-in for the smart-home cloud SDK: the settings of a wired gateway pairing run.
package com.calverex.smart.home.sdk.builder;

import android.content.Context;

import com.calverex.smart.sdk.api.IThingSmartActivatorListener;

public class ThingGwActivatorBuilder {
    public Context context;
    public String token;
    public long timeOut = 100;
    public IThingSmartActivatorListener listener;

    public ThingGwActivatorBuilder setContext(Context context) { this.context = context; return this; }
    public ThingGwActivatorBuilder setTimeOut(long timeOut) { this.timeOut = timeOut; return this; }
    public ThingGwActivatorBuilder setToken(String token) { this.token = token; return this; }
    public ThingGwActivatorBuilder setListener(IThingSmartActivatorListener listener) { this.listener = listener; return this; }
    public String getToken() { return token; }
    public IThingSmartActivatorListener getListener() { return listener; }
}
