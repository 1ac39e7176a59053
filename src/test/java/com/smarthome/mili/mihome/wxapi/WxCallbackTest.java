/*
 * Feeds WeChat SDK responses to the app's callback screens. fromWeChat writes a response into a
 * bundle, sends it through MMessageActV2 to the named activity, and returns the intent that the
 * send started. AppRun.open then runs that intent after sign-in. The share test expects the entry
 * screen to finish at once. The pay test expects the success text and but3 for ERR_OK, and the
 * failure text with the layout group shown for a cancel.
 */
package com.smarthome.mili.mihome.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WxCallbackTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    /** The intent WeChat sends back to the app's callback screen, built with the SDK's own channel. */
    static Intent fromWeChat(String screen, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen;
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        Intent earlier;
        // Drains the activities started earlier, so the intent returned below is the one
        // MMessageActV2.send starts, or null if it starts none.
        do {
            earlier = shadowOf(app).getNextStartedActivity();
        } while (earlier != null);
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theShareCallbackScreenFinishes() throws Exception {
        AppRun.signIn("13800000501", "secret123");
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Activity entry = AppRun.open(fromWeChat(WXEntryActivity.class.getName(), resp));
        // isFinishing must already be true when open returns.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aPaidResponseShowsSuccessAndAFailedOneOffersARetry() throws Exception {
        AppRun.signIn("13800000502", "secret123");
        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        Activity paid = AppRun.open(fromWeChat(WXPayEntryActivity.class.getName(), ok));
        assertEquals(paid.getString(R.string.pay_win), ((TextView) paid.findViewById(R.id.hint1)).getText().toString());
        // On success the but3 button must be visible next to the pay_win text.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.but3).getVisibility());

        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Activity cancelled = AppRun.open(fromWeChat(WXPayEntryActivity.class.getName(), failed));
        assertEquals(cancelled.getString(R.string.pay_failure), ((TextView) cancelled.findViewById(R.id.hint1)).getText().toString());
        // On a cancel the hint must read pay_failure and the layout group must be visible.
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.layout).getVisibility());
    }
}
