/*
 * Declares the account endpoints as Retrofit calls that return RxJava Singles, resolved against
 * the base URL of the client that creates them. SMS, login, logout and registration send an
 * already form-encoded body with a custom User-Agent header. Unregister instead sends a signed
 * Authorization header and the access token as a query parameter, with no body.
 */
package com.pritatec.milink.platform.retrofit;

import com.pritatec.milink.platform.entity.BasicTradeDTO;
import com.pritatec.milink.platform.entity.Response;
import com.pritatec.milink.platform.entity.Result;
import com.pritatec.milink.platform.entity.UserInfoDTO;
import com.pritatec.milink.platform.entity.UserTokenDTO;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {

    @POST("basic/sms")
    Single<Response<BasicTradeDTO>> querySmsCode(
            @Header("User-Agent") String OUserAgent,
            @Body RequestBody formData);

    @POST("user/login")
    Single<Response<UserTokenDTO>> userLogin(@Header("User-Agent") String OUserAgent,
                           @Body RequestBody formData);

    @POST("user/logout")
    Single<Result> userLogout(@Header("User-Agent") String OUserAgent,
                              @Body RequestBody formData);

    @POST("user/add")
    Single<Response<UserInfoDTO>> userRegister(@Header("User-Agent") String OUserAgent,
                                               @Body RequestBody formData);

    /**
     * Has no body, so the caller computes its signature over an empty string.
     */
    @POST("user/write_off")
    Single<Result> userUnregister(@Header("Authorization") String oAuth,
                                  @Query("access_token") String accessToken);
}
