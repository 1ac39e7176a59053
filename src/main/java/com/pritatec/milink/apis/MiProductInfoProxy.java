/*
 * Downloads and parses the product description JSON for a model id, keeping the last parsed result
 * in a static field as a one-entry cache. The download runs on the caller's thread or, when an
 * executor is given, on that executor while the caller waits for the result.
 */
package com.pritatec.milink.apis;

import com.google.gson.reflect.TypeToken;
import com.pritatec.milink.thing.product.ProductInfo;
import com.pritatec.milink.thing.utils.JsonUtils;
import com.pritatec.milink.thing.utils.LogUtils;
import com.pritatec.util.HttpUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

class MiProductInfoProxy {

    private static ProductInfo mProductInfo;

    static synchronized ProductInfo get(final String modelId, ExecutorService exec) {
        // A null or empty id returns null without touching the cache.
        if (modelId == null || modelId.length() == 0) {
            return null;
        }
        // cached result for the last requested model
        if (mProductInfo != null && mProductInfo.getModelId().equals(modelId)) {
            return mProductInfo;
        }
        final String url = String.format("%1$s/iot/product/%2$s.json", System.getProperty("milink.platform.url", "https://cloud.example"), modelId);
        // Cleared before downloading, so any failure (an exception, or a null or empty body)
        // returns null and also drops the previous entry.
        mProductInfo = null;
        try {
            String json = null;
            if (exec == null) {
                json = HttpUtils.download(url);
            } else {
                Future<String> future = exec.submit(new Callable<String>() {
                    @Override
                    public String call() {
                        return HttpUtils.download(url);
                    }
                });
                // future.get() blocks until the download finishes. The executor only moves the
                // work to another thread; it does not make this call asynchronous.
                json = future.get();
            }
            if (json != null && json.length() > 0) {
                mProductInfo = (ProductInfo) JsonUtils.fromJson(json, new TypeToken<ProductInfo>() {
                }.getType());
            }
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
        }
        return mProductInfo;
    }

}
