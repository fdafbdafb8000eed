package com.blogspot.solveno.sintetizadordevoz;

import com.google.android.gms.ads.a_2;

class MatchCriteria extends a_2 {
	
	final AdController owner; 

	MatchCriteria(AdController adController) {
		this.owner=adController;
	}
	
	@Override
	public void a() {
		owner.loadInterstitial();
		// A non-positive interval loads one interstitial and schedules none after it.
		if (owner.adIntervalMillis>0L) {
			owner.markAdShown();
		}
	}
}
