/*
 * Stand-in for the Google Mobile Ads listener. It loads no ads and sends nothing; the interstitial
 * stand-in calls it when its placeholder is closed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }
}
