/*
 * Requests a QR code for an electronic key. The key's fields are form-encoded once, and that exact
 * string is signed with an empty access token and sent as the body. The JSON reply is reduced to
 * its qrcode string.
 */
package com.pritatec.milink.platform.retrofit;

import com.pritatec.milink.platform.QRCodeClient;
import com.pritatec.milink.platform.entity.EKeyDTO;
import com.pritatec.milink.platform.entity.Response;

import io.reactivex.Single;

import okhttp3.RequestBody;

public final class QRCodeRetrofit extends Platform20Retrofit implements QRCodeClient {

   private static final String BASE_URL = "https://platform.example/qrcode-generate/";

   private static volatile QRCodeClient mInstance;
   public static QRCodeClient getInstance() {
       if (mInstance == null) {
           synchronized (QRCodeClient.class) {
               if (mInstance == null) {
                   mInstance = new QRCodeRetrofit();
               }
           }
       }
       return mInstance;
   }

   private QRCodeRetrofit() {
      super(BASE_URL);
   }

   private QRCodeApi service() {
      return createService(QRCodeApi.class);
   }

   @Override
   public Single<Response<String>> generateQRCode(EKeyDTO eKeyDTO) {
      // 1. 封装请求表单
      String formData = getFormData(eKeyDTO.toMap());
      // 2. OAuth
      String oAuth = generateOAuth(formData, "");
      // 3. RequestBody
      RequestBody body = createRequestBody(formData);
      // On success the qrcode member's text is what gets passed to convertTo. On failure convertTo
      // gets null, so callers should read only the error fields.
      return service().generateQRCode(oAuth, body).map(qrCodeResponse -> {
         if (qrCodeResponse.isSuccess()) {
            return qrCodeResponse.convertTo(qrCodeResponse.getBody().get("qrcode").getAsString());
         }
         return qrCodeResponse.convertTo(null);
      });
   }
}
