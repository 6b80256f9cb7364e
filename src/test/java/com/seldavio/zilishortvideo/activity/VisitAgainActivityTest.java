/*
 * Drives VisitAgainActivity through Robolectric with the stub ad SDKs, which answer at once
 * without a network, so every configuration branch completes during setup. open() plants a
 * one-entry list in SplashscreenActivity's static video_downloader; tests that skip it run with
 * the list the @After hook left null. Each click is judged by the next recorded intent: tabs by
 * action, URL, package and toolbar colour, and screens by component class.
 */
package com.seldavio.zilishortvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.ads.AdOptionsView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seldavio.zilishortvideo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VisitAgainActivityTest {

    /**
     * Expected EXTRA_TOOLBAR_COLOR value; assertTab reads that extra with 0 as the default, so a
     * tab built without a toolbar colour fails.
     */
    private static final int PRIMARY = 0xFF3F51B5;

    @After
    public void clearConfiguration() {
        SplashscreenActivity.video_downloader = null;
    }

    /**
     * Sets only the fields these tests rely on; the ad unit ids stay null, which the stub SDKs
     * ignore. The list must be in place before buildActivity, because setup() runs the activity's
     * lifecycle through resume.
     */
    private static VisitAgainActivity open(String nativeAd, String inter) {
        SplashscreenActivity.Entry entry = new SplashscreenActivity.Entry();
        entry.check_ad_native = nativeAd;
        entry.check_ad_start_inter = inter;
        entry.qureka_url = "https://example.com/quiz";
        SplashscreenActivity.video_downloader = new ArrayList<>(Collections.singletonList(entry));
        return Robolectric.buildActivity(VisitAgainActivity.class).setup().get();
    }

    private static Intent next(VisitAgainActivity activity) {
        // Robolectric removes the intent it returns, so successive calls walk the started
        // activities in order and give null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertTab(Intent tab, String url) {
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(url, tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        // An absent extra reads as 0, which cannot equal PRIMARY, so a missing colour fails here.
        assertEquals(PRIMARY, tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }

    private static void assertStarts(Class<?> activityClass, Intent intent) {
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachImageOpensTheFixedUrlInACustomTab() {
        VisitAgainActivity activity = Robolectric.buildActivity(VisitAgainActivity.class).setup().get();
        // No configuration is set, so these four ids must open one fixed URL that does not depend
        // on qureka_url; each click is checked against its own recorded intent.
        for (int id : new int[] {R.id.quareka_1, R.id.quareka_2, R.id.quareka_3, R.id.quareka_4}) {
            activity.findViewById(id).performClick();
            assertTab(next(activity), "https://943.win.qureka.com");
        }
    }

    @Test
    public void qurekaBannerOpensTheConfiguredUrl() {
        // "off" keeps the interstitial branch out of the way; the banner must open the entry's
        // qureka_url, not the fixed URL.
        VisitAgainActivity activity = open("qureka", "off");
        View banner = activity.findViewById(R.id.qureka_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertTab(next(activity), "https://example.com/quiz");
    }

    @Test
    public void admobNativeShowsTheLoadedAd() {
        View template = open("admob", "off").findViewById(R.id.admobsmallnative);
        assertEquals(View.VISIBLE, template.getVisibility());
        // The stub TemplateView stores the ad it is given as its tag, so the tag shows that the
        // loaded ad reached setNativeAd.
        assertTrue(template.getTag() instanceof UnifiedNativeAd);
    }

    @Test
    public void fbNativeInflatesTheBannerLayout() {
        VisitAgainActivity activity = open("fb", "off");
        ViewGroup container = activity.findViewById(R.id.native_banner_ad_container);
        // Exactly one child, the inflated banner layout, so it is not added twice.
        assertEquals(1, container.getChildCount());
        ViewGroup choices = container.findViewById(R.id.ad_choices_container);
        // The AdOptionsView must be the first child of the ad-choices container.
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        for (int id : new int[] {R.id.native_ad_title, R.id.native_ad_social_context,
                R.id.native_ad_sponsored_label, R.id.native_ad_call_to_action}) {
            // The stub ad returns fixed non-empty strings, so empty text means that field was
            // never filled.
            assertTrue(((TextView) container.findViewById(id)).getText().length() > 0);
        }
    }

    @Test
    public void noOrUnknownConfigurationShowsNoNativeAd() {
        // An empty list and the unknown value "none" must both hide the banner and the template
        // and leave the container empty.
        SplashscreenActivity.video_downloader = new ArrayList<>();
        VisitAgainActivity empty = Robolectric.buildActivity(VisitAgainActivity.class).setup().get();
        for (VisitAgainActivity activity : new VisitAgainActivity[] {empty, open("none", "off")}) {
            assertEquals(View.GONE, activity.findViewById(R.id.qureka_banner).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.admobsmallnative).getVisibility());
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
        }
    }

    @Test
    public void thanksWithoutConfigurationPlaysThePushAndEndsOnLastActivity() {
        VisitAgainActivity activity = Robolectric.buildActivity(VisitAgainActivity.class).setup().get();
        View thanks = activity.findViewById(R.id.thanks);
        thanks.performClick();
        // A non-null animation shows that the click set one on the button before moving on.
        assertNotNull(thanks.getAnimation());
        assertStarts(LastActivity.class, next(activity));
    }

    @Test
    public void thanksShowsTheAdmobInterstitialAndEndsOnLastActivityWhenItCloses() {
        VisitAgainActivity activity = open("off", "admob");
        // The stub interstitial loads synchronously, so it is already loaded when setup returns.
        assertTrue(activity.mInterstitialAd.isLoaded());
        activity.findViewById(R.id.thanks).performClick();
        // The stub's show calls onAdClosed at once, so the LastActivity start is recorded within
        // the click.
        assertStarts(LastActivity.class, next(activity));
    }

    @Test
    public void thanksWithoutAnAdmobInterstitialEndsOnLastActivity() {
        // "fb" is included because the Facebook stub interstitial never reports loaded, so it ends
        // like "off" and unknown values.
        for (String inter : new String[] {"fb", "off", "other"}) {
            VisitAgainActivity activity = open("off", inter);
            activity.findViewById(R.id.thanks).performClick();
            assertStarts(LastActivity.class, next(activity));
        }
    }

    @Test
    public void backStartsFirstActivity() {
        VisitAgainActivity activity = Robolectric.buildActivity(VisitAgainActivity.class).setup().get();
        // Calls onBackPressed directly rather than dispatching a key event.
        activity.onBackPressed();
        assertStarts(FirstActivity.class, next(activity));
    }
}
