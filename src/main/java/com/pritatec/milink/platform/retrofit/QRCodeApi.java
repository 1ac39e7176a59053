/*
 * Declares the one signed form POST that returns a JSON object holding the generated QR code.
 */
package com.pritatec.milink.platform.retrofit;

import com.google.gson.JsonObject;
import com.pritatec.milink.platform.entity.Response;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface QRCodeApi {

   @POST("qrcodev2")
   Single<Response<JsonObject>> generateQRCode(@Header("Authorization") String oAuth,
                                               @Body RequestBody body);
}
