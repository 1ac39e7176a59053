/*
 * E-key QR code generation of the platform (implemented by QRCodeRetrofit).
 */
package com.pritatec.milink.platform;

import com.pritatec.milink.platform.entity.EKeyDTO;
import com.pritatec.milink.platform.entity.Response;

import io.reactivex.Single;

public interface QRCodeClient {

    Single<Response<String>> generateQRCode(EKeyDTO eKeyDTO);
}
