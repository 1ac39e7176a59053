/*
 * OkHttp interceptor that logs each request line and the answer's status and time taken.
 */
package com.pritatec.milink.okhttp.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggingInterceptor implements Interceptor {

    private static final Logger LOGGER = LoggerFactory.getLogger("mili_http");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Timing starts before proceed, so the logged duration covers the rest of the chain,
        // network round trip included.
        long start = System.nanoTime();
        LOGGER.debug("--> {} {}", request.method(), request.url());
        // If proceed throws, the IOException propagates and no answer line is logged.
        Response response = chain.proceed(request);
        // Dividing nanoseconds by 1000000 truncates to whole milliseconds, so 2,499,999 ns logs as
        // 2 ms.
        LOGGER.debug("<-- {} {} ({} ms)", response.code(), request.url(), (System.nanoTime() - start) / 1000000);
        return response;
    }
}
