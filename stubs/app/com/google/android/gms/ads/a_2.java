/*
 * Stand-in for the Google Mobile Ads listener. It loads no ads and sends nothing; since no ad is
 * ever shown, its callback is never called by the stand-ins.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
    /** The ad was closed. */
    public void a() {
    }
}
