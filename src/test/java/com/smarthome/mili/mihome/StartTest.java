/*
 * Runs a first app start on Robolectric: it launches the app, accepts the consent dialog and
 * expects the guide screen next. It then turns the guide to its last page and recreates the
 * activity, to check that the page index and the go button are still there afterwards.
 */
package com.smarthome.mili.mihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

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
        // the guide's last page keeps its go button when the screen is recreated
        ((ViewPager) guide.findViewById(R.id.mvp_guid_page)).setCurrentItem(3, false);
        // Idling the main looper lets the page change settle before the recreate, and the second
        // idle lets the recreated screen finish its posted work before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Activity rotated = AppRun.controller(guide).recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager) rotated.findViewById(R.id.mvp_guid_page)).getCurrentItem());
        assertNotNull(AppRun.find(rotated.getWindow().getDecorView(), "Guid page go"));
    }
}
