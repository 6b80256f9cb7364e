/*
 * Shows a thank-you screen with four animated round images that open a web page in a custom tab,
 * one native ad chosen by configuration, and a thanks button that leads to LastActivity. Ad
 * settings are read from the first entry of the static list SplashscreenActivity.video_downloader:
 * check_ad_native picks the native ad path and check_ad_start_inter picks the interstitial path.
 * onCreate always calls admob_inter before any click can reach lodedInterAds, so mInterstitialAd
 * is built before it is read. When an AdMob interstitial is shown, navigation to LastActivity
 * waits for its close callback; every other path starts LastActivity at once.
 */
package com.seldavio.zilishortvideo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seldavio.zilishortvideo.TabIntent;
import com.seldavio.zilishortvideo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen holding the ad views and the two interstitial references that the thanks button and back
 * key act on.
 */
public class VisitAgainActivity extends AppCompatActivity {

    /**
     * All four images share one click action, Qureka(), so they differ only in their entry
     * animation.
     */
    private CircleImageView quareka_1,quareka_2,quareka_3,quareka_4;
    /**
     * Made visible and clickable only by qureka(), which opens the configured URL.
     */
    CardView qureka_banner;
    private LinearLayout adView;
    /**
     * Fully qualified because the imported InterstitialAd is the Facebook type held in the next
     * field.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public InterstitialAd interstitialAd;
    private Button thanks;

    /**
     * Kept in a field so onAdLoaded can check that the callback is for the ad this screen
     * requested.
     */
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanku);
        quareka_1 = findViewById(R.id.quareka_1);
        quareka_2 = findViewById(R.id.quareka_2);
        quareka_3 = findViewById(R.id.quareka_3);
        quareka_4 = findViewById(R.id.quareka_4);

        // Each view gets its own Animation object, though pairs load the same resource: images 1
        // and 3 slide down, and 2 and 4 enter from the right.
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_slide_downs);
        Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_slide_downs);
        Animation animation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.act_from_right);
        Animation animation4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.act_from_right);
        quareka_1.setAnimation(animation1);
        quareka_3.setAnimation(animation2);
        quareka_2.setAnimation(animation3);
        quareka_4.setAnimation(animation4);

        quareka_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Qureka();

            }
        });
        quareka_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Qureka();

            }
        });
        quareka_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Qureka();

            }
        });
        quareka_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Qureka();

            }
        });

        qureka_banner = findViewById(R.id.qureka_banner);
        // With a null or empty list, or a check_ad_native value other than the three cases, no
        // native ad is requested.
        if (SplashscreenActivity.video_downloader != null && SplashscreenActivity.video_downloader.size()>0) {
            String check_ad_native = SplashscreenActivity.video_downloader.get(0).check_ad_native;
            switch (check_ad_native){
                case "admob":
                    admob_smallnative();
                    break;
                case "fb":
                    fb_native_bannerad();
                    break;
                case "qureka":
                    qureka();
                    break;
            }

        }

        // Called unconditionally, so mInterstitialAd exists before the thanks button can call
        // lodedInterAds.
        admob_inter();
        thanks = findViewById(R.id.thanks);
        thanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The push animation starts and navigation goes ahead at once, without waiting for
                // it to end.
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push);
                v.startAnimation(myAnim);
                lodedInterAds();
            }
        });
    }


    public void admob_smallnative() {
        // Uses the app id and native unit id from config entry 0; callers reach this only after
        // the list is checked non-empty.
        MobileAds.initialize(this, SplashscreenActivity.video_downloader.get(0).admob_appid);

        AdLoader adLoader = new AdLoader.Builder(this, SplashscreenActivity.video_downloader.get(0).admob_nativeid)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The template is shown only after an ad arrives, and no failure listener
                        // is set.
                        findViewById(R.id.admobsmallnative).setVisibility(View.VISIBLE);
                        TemplateView template = findViewById(R.id.admobsmallnative);
                        template.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();

        AdRequest adRequestAdmob = new AdRequest.Builder().build();

        adLoader.loadAd(adRequestAdmob);
    }


    public void qureka() {
        qureka_banner.setVisibility(View.VISIBLE);
        qureka_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the custom-tab intent by hand: an empty session binder extra marks it as
                // a custom tab request, and the toolbar colour and instant-apps flag travel as
                // extras.
                Intent tabIntent = new Intent(Intent.ACTION_VIEW);
                Bundle b = new Bundle();
                b.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                tabIntent.putExtras(b);
                tabIntent.putExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR,
                        ContextCompat.getColor(VisitAgainActivity.this, R.color.colorPrimary));
                tabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                // Wrapped with null options, so the launch uses default activity options.
                TabIntent customTabsIntent = new TabIntent(tabIntent, null);
                customTabsIntent.intent.setPackage("com.android.chrome");

                // Unlike Qureka(), this opens the URL from config entry 0, not a fixed one.
                customTabsIntent.intent.setData(Uri.parse(SplashscreenActivity.video_downloader.get(0).qureka_url));
                ContextCompat.startActivity(VisitAgainActivity.this, customTabsIntent.intent, customTabsIntent.options);

            }
        });
    }


    /**
     * Requests a Facebook native banner using placement fb_native_banner2 from config entry 0, and
     * renders it only once it loads.
     */
    public void fb_native_bannerad(){
        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(this, SplashscreenActivity.video_downloader.get(0).fb_native_banner2);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }
            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflated with attachToRoot false and added by hand; with true, inflate would return the
        // parent, and the cast to LinearLayout would fail.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView =
                new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdLayout);
        // Emptied first so repeated inflation leaves exactly one options view at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE, not GONE, so the button keeps its space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction()? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and call-to-action button take clicks; the icon is passed as its own
        // media view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }
    /**
     * Skips super, so this activity is not finished and FirstActivity is pushed on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, FirstActivity.class));
    }

    public void admob_inter() {
        // Created before the try so the field is non-null even when reading config entry 0 throws,
        // for example on an empty list; that exception is swallowed and no ad is requested.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        try {
            mInterstitialAd.setAdUnitId(SplashscreenActivity.video_downloader.get(0).admob_interid);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdClosed() {
                    // Ad closed: move on and request a new ad
                    Intent intent = new Intent(VisitAgainActivity.this, LastActivity.class);
                    startActivity(intent);
                    requestNewInterstitial();
                }
            });
            requestNewInterstitial();
        } catch (Exception e) {
        }
    }

    public void requestNewInterstitial() {
        // A new request is built on every load, both at setup and after each close.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void lodedInterAds() {
        // Picks the exit path from check_ad_start_inter. For example, "admob" with a loaded ad
        // shows the ad and defers navigation to onAdClosed; "admob" with nothing loaded, "fb" with
        // interstitialAd null, "off", or any other value starts LastActivity directly.
        if (SplashscreenActivity.video_downloader != null && SplashscreenActivity.video_downloader.size() > 0) {
            if (SplashscreenActivity.video_downloader.get(0).check_ad_start_inter.equals("admob")) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(VisitAgainActivity.this, LastActivity.class));
                }
            } else if (SplashscreenActivity.video_downloader.get(0).check_ad_start_inter.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(this, LastActivity.class));
                }
            } else if (SplashscreenActivity.video_downloader.get(0).check_ad_start_inter.equals("off")) {
                startActivity(new Intent(VisitAgainActivity.this, LastActivity.class));
            } else {
                startActivity(new Intent(VisitAgainActivity.this, LastActivity.class));
            }
        } else {
            startActivity(new Intent(VisitAgainActivity.this, LastActivity.class));
        }
    }
    /**
     * Differs from qureka() only in case. It builds the tab with the library builder, shows the
     * page title, and opens a fixed URL in the pinned browser package.
     */
    private void Qureka() {
        CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
        customTabsBuilder.setToolbarColor(Color.parseColor(getString(R.color.colorPrimary)));
        customTabsBuilder.setShowTitle(true); // set Title
        CustomTabsIntent customTabsIntent = customTabsBuilder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        // The address is fixed in code, not read from the config list.
        customTabsIntent.launchUrl(VisitAgainActivity.this, Uri.parse("https://943.win.qureka.com"));
    }
}
