// Stand-in for the Facebook Audience Network SDK: nothing loads this ad, so it is never shown.
package com.facebook.ads;

public class InterstitialAd {

    /**
     * Always false; this stub has no loadAd, unlike the SDK.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
