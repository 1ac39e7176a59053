// Stand-in for the smart-home cloud SDK: the chain of route interceptors.
package com.calverex.smart.api.service;

import com.calverex.smart.api.router.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class RedirectService {
    private final List<UrlInterceptor> interceptors = new ArrayList<>();

    public interface UrlInterceptor {
        void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback interceptorCallback);
    }

    public interface InterceptorCallback {
        void onContinue(UrlBuilder urlBuilder);
    }

    public void registerUrlInterceptor(UrlInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public void redirect(UrlBuilder urlBuilder, int index, InterceptorCallback done) {
        if (index >= interceptors.size()) done.onContinue(urlBuilder);
        else interceptors.get(index).forUrlBuilder(urlBuilder, b -> redirect(b, index + 1, done));
    }
}
