/*
 * Opens the ambience capture dialog from the settings screen when its preference is clicked.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.preference.Preference;

class AmbienceCaptureTimeClickListener implements Preference.OnPreferenceClickListener {

	final SettingsActivity activity;

	AmbienceCaptureTimeClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * The dialog needs the activity itself as its context.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.showAmbienceCaptureDialog(activity);
		// Returning true reports the click as handled, so the preference does no default handling
		// of its own.
		return true;
	}
}
