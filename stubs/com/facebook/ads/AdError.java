// Stand-in for the Facebook Audience Network SDK: the stand-in ads never fail to load.
package com.facebook.ads;

/**
 * Carries no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
