/*
 * Runs the real launcher under Robolectric against the packaged ad_config resource, and checks
 * that it finishes, starts VisitAgainActivity and leaves a first entry with an https quiz URL. The
 * recorded intent then builds VisitAgainActivity, so the shipped configuration is seen driving the
 * banner. Clearing the static list after the test keeps it from leaking into other test classes.
 */
package com.seldavio.zilishortvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.seldavio.zilishortvideo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenActivityTest {

    @Test
    public void launcherLoadsTheConfigurationAndOpensTheThankYouScreen() {
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes and returns the intent that startActivity recorded.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VisitAgainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SplashscreenActivity.video_downloader.get(0).qureka_url.startsWith("https://"));

        // The shipped file's check_ad_native is "qureka".
        VisitAgainActivity screen = Robolectric.buildActivity(VisitAgainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qureka_banner).getVisibility());
    }

    @After
    public void clearConfiguration() {
        SplashscreenActivity.video_downloader = null;
    }
}
