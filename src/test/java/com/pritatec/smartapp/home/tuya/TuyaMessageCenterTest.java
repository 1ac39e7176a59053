package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TuyaMessageCenterTest extends TyScreens {
    @Test
    public void theMessageCenterListsTheMessagesAndClearsTheBadge() throws Exception {
        Activity main = TyRun.signIn("13913003308", "secret123");
        ThingHomeSdk.messageList.add(new ThingHomeSdk.Message("alarm", "Smoke alarm", "Kitchen sensor detected smoke"));
        ThingHomeSdk.messageList.add(new ThingHomeSdk.Message("family", "Invitation", "Anna joined your home"));
        main.findViewById(R.id.main_radio_mine).performClick();
        View badge = main.getWindow().getDecorView().findViewById(R.id.iv_mine_news_point);
        AppRun.await("the unread badge", () -> badge.getVisibility() == View.VISIBLE);
        main.getWindow().getDecorView().findViewById(R.id.cons_news).performClick();
        Activity center = AppRun.next(main);
        assertTrue(AppRun.texts(center).containsAll(Arrays.asList("Smoke alarm", "Kitchen sensor detected smoke", "Invitation", "Anna joined your home")));
        AppRun.controller(main).pause().stop().restart().resume();
        AppRun.await("the badge gone", () -> badge.getVisibility() != View.VISIBLE);
        assertFalse(ThingHomeSdk.messageList.stream().anyMatch(m -> !m.read));
    }
}
