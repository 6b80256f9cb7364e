// Stand-in for Google's AdMob SDK: the stand-in ads never fail to load.
package com.google.android.gms.ads;

/**
 * Has no code or message, unlike the SDK's LoadAdError.
 */
public class LoadAdError {
}
