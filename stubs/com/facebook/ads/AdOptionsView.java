// Stand-in for the Facebook Audience Network SDK: an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    /**
     * Ignores the ad and layout and shows nothing, unlike the SDK's AdChoices view.
     */
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout adLayout) {
        super(context);
    }
}
