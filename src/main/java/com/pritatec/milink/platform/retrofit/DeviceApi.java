/*
 * Declares the two platform calls that remove or replace the endpoints of one device for one user.
 * Both put the user id and device id in the path and send a JSON list of endpoint groups as the
 * body. Both authenticate with a signed Authorization header plus the access token as a query
 * parameter. The caller must sign the same list it passes as the body.
 */
package com.pritatec.milink.platform.retrofit;

import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.platform.entity.Result;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceApi {

   @POST("user/{user_id}/device/{device_id}/endpoint/delete")
   Single<Result> deleteEndpoints(@Header("Authorization") String oAuth,
                                  @Path("user_id") long userId,
                                  @Path("device_id") String deviceId,
                                  @Query("access_token") String accessToken,
                                  @Body List<EndPointObjEntity> list);

   @POST("user/{user_id}/device/{device_id}/endpoint/update")
   Single<Result> updateEndpoints(@Header("Authorization") String oAuth,
                                  @Path("user_id") long userId,
                                  @Path("device_id") String deviceId,
                                  @Query("access_token") String accessToken,
                                  @Body List<EndPointObjEntity> list);
}
