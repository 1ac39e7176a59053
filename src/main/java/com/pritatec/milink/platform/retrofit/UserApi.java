/*
 * Declares the Retrofit endpoint for submitting user feedback: a POST to user/{user_id}/feedback
 * that carries an Authorization header, an access_token query parameter and a prebuilt request
 * body, and is answered as a single Result.
 */
package com.pritatec.milink.platform.retrofit;

import com.pritatec.milink.platform.entity.Result;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    @POST("user/{user_id}/feedback")
    Single<Result> userFeedback(@Header("Authorization") String authorization,
                                @Path("user_id") String account,
                                @Query("access_token") String openapiAccessToken,
                                @Body RequestBody formData);

}
