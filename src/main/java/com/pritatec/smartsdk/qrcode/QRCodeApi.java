/*
 * Local e-key QR codes (security levels below "3"; level "3" asks the platform through
 * IotPlatform.qrcodeClient()). The code text is the key as JSON.
 */
package com.pritatec.smartsdk.qrcode;

import com.google.gson.Gson;
import com.pritatec.smartsdk.qrcode.entity.EKeyInfo;

public class QRCodeApi {

    public static String genQrCodeString(EKeyInfo eKeyInfo) {
        return new Gson().toJson(eKeyInfo);
    }
}
