package com.smarthome.mili.mihome;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.smarthome.mili.mihome.family.activity.GuidePageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void firstStartAsksConsentThenShowsTheGuide() throws Exception {
        AppRun.cloud();
        Activity welcome = AppRun.launch();
        AppRun.agree();
        Activity guide = AppRun.next(welcome);
        assertEquals(GuidePageActivity.class, guide.getClass());
    }
}
