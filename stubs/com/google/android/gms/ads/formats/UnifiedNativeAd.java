// Stand-in for Google's AdMob SDK: a native ad with no content.
package com.google.android.gms.ads.formats;

/**
 * Has no headline, body or images, unlike the SDK's ad.
 */
public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
