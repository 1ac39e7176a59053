/*
 * Sends user feedback through the UserApi endpoint and fills in the account, access token and
 * signature that callers do not supply. One lazily created instance is shared through getInstance.
 */
package com.pritatec.milink.platform.retrofit;

import com.pritatec.milink.platform.UserClient;
import com.pritatec.milink.platform.entity.Result;
import com.pritatec.milink.platform.entity.UserFeedback;

import io.reactivex.Single;

import okhttp3.RequestBody;

public final class UserRetrofit extends Platform20Retrofit implements UserClient {

    private static final String BASE_URL = "https://iot-cloud.example/iot/2.0/";

    private static volatile UserClient mInstance;

    /**
     * Double-checked: the unlocked test skips locking once the instance exists, and the second
     * test inside the lock keeps two racing threads from both constructing one.
     */
    public static UserClient getInstance() {
        if (mInstance == null) {
            // 线程安全的单例初始化
            synchronized (UserClient.class) {
                if (mInstance == null) {
                    mInstance = new UserRetrofit();
                }
            }
        }
        return mInstance;
    }

    private UserRetrofit() {
        super(BASE_URL);
    }

    private UserApi service() {
        return createService(UserApi.class);
    }

    @Override
    public Single<Result> userFeedback(UserFeedback feedback) {
        String account = MiLiCache.getInstance().getAccount();
        String openapiAccessToken = MiLiCache.getInstance().getAccessToken();
        // The same form string feeds both the Authorization value and the request body, so the
        // header is computed over exactly the content that is sent.
        String formData = getFormData(feedback.toMap());
        String authorization = generateOAuth(formData);
        RequestBody requestBody = createRequestBody(formData);
        return service().userFeedback(authorization, account, openapiAccessToken, requestBody);
    }

}
