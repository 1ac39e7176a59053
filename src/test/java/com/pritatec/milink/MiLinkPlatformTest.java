package com.pritatec.milink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritatec.milink.platform.IotPlatform;
import com.pritatec.milink.platform.entity.EKeyDTO;
import com.pritatec.milink.platform.entity.Response;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.helper.IRCodeConverter;
import com.smarthome.mili.mihome.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The platform's e-key QR code and the infrared air-conditioner code converter. */
@RunWith(RobolectricTestRunner.class)
public class MiLinkPlatformTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void anEKeyQrCodeCarriesTheOwnerAndRoom() throws Exception {
        AppRun.cloud();
        AppRun.toLogin();
        EKeyDTO eKey = new EKeyDTO();
        eKey.setType(1);
        eKey.setCommunityCode("77");
        eKey.setUserNo("4242");
        eKey.setRoomNos(new String[]{"3-1201"});
        eKey.setStartTime("1700000000");
        eKey.setBusinessId("1700000000");
        eKey.setEffectiveTime(1);
        Response<String> response = IotPlatform.qrcodeClient().generateQRCode(eKey).blockingGet();
        assertTrue(response.getErrorMsg(), response.isSuccess());
        String code = response.getBody();
        assertTrue(code, code.startsWith("EKEY:"));
        String fields = new String(Base64.getDecoder().decode(code.substring(5)), StandardCharsets.UTF_8);
        assertTrue(fields, fields.contains("userNo=4242") && fields.contains("roomNos=3-1201")
                && fields.contains("communityCode=77"));
    }

    @Test
    public void airConditionerSettingsMapToInfraredCodesAndBack() {
        AirCtrlArgs warm = new AirCtrlArgs(true);
        warm.setMode(AirCtrlArgs.MODE_WARM);
        warm.setTemperature(20);
        warm.setVolume(AirCtrlArgs.VOLUME_MID);
        int code = IRCodeConverter.from(warm);
        assertEquals(100 + (20 - 11) * 4 + 1, code);
        AirCtrlArgs back = IRCodeConverter.toAirCtrlArgs(code);
        assertEquals(AirCtrlArgs.MODE_WARM, back.getMode());
        assertEquals(20, back.getTemperature());
        assertEquals(AirCtrlArgs.VOLUME_MID, back.getVolume());
        assertEquals(204, IRCodeConverter.from(new AirCtrlArgs(false)));
    }
}
