// Stand-in for the smart-home cloud SDK: runs a route through the registered interceptors; a route no page takes goes to the route listener.
package com.calverex.smart.api.router;

import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.wrapper.api.ThingWrapper;

public class UrlRouter {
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
            if (ThingWrapper.routeListener != null) ThingWrapper.routeListener.onFaild(1, b);
        });
    }
}
