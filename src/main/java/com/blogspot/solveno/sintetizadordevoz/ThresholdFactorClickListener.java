/*
 * Settings preference click handler: it opens the threshold factor dialog through the owning
 * activity and returns true, so the click counts as handled.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.preference.Preference;

class ThresholdFactorClickListener implements Preference.OnPreferenceClickListener {

	final SettingsActivity activity;

	ThresholdFactorClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * The dialog needs the activity itself as its context.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.showThresholdFactorDialog(activity);
		return true;
	}
}
