/*
 * When an interstitial closes, its AdController loads another one and, only if adIntervalMillis is
 * positive, marks an ad as shown.
 */
package com.blogspot.solveno.sintetizadordevoz;

import com.google.android.gms.ads.AdListener;

class InterstitialClosedListener extends AdListener {
	
	final AdController owner; 

	InterstitialClosedListener(AdController adController) {
		this.owner=adController;
	}
	
	@Override
	public void onAdClosed() {
		owner.loadInterstitial();
		if (owner.adIntervalMillis>0L) {
			owner.markAdShown();
		}
	}
}
