// Stand-in for the smart-home cloud SDK: runs a route through the registered interceptors, then opens the page of its target;
// a route no page takes goes to the route listener. The app's own multi-control page stands in for the SDK plugin's.
package com.calverex.smart.api.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.wrapper.api.ThingWrapper;

import java.util.HashMap;
import java.util.Map;

public class UrlRouter {
    /** Pages by route target (activity class names). */
    static final Map<String, String> pages = new HashMap<>();

    static {
        pages.put("messageCenter", "com.calverex.smart.message.center.MessageCenterActivity");
        pages.put("multiControl", "com.pritatec.smartapp.home.tuya.activity.TyMultiControlActivity");
    }

    public static UrlBuilder makeBuilder(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static UrlBuilder makeBuilder(Context context, String target, Bundle params) {
        UrlBuilder b = new UrlBuilder(context, target);
        if (params != null) b.params = params;
        return b;
    }

    public static void execute(UrlBuilder urlBuilder) {
        RedirectService redirect = MicroContext.findServiceByInterface(RedirectService.class.getName());
        redirect.redirect(urlBuilder, 0, b -> {
            String page = pages.get(b.target);
            if (page != null) {
                Intent intent = new Intent().setClassName(b.context, page).putExtras(b.params);
                if (!(b.context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                b.context.startActivity(intent);
            } else if (ThingWrapper.routeListener != null) ThingWrapper.routeListener.onFaild(1, b);
        });
    }
}
