package com.blogspot.solveno.sintetizadordevoz;

import android.preference.Preference;

class MaxRecordTimeClickListener implements Preference.OnPreferenceClickListener {

	final SettingsActivity activity;

	MaxRecordTimeClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * The dialog needs the activity itself as its context.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.showMaxRecordTimeDialog(activity);
		return true;
	}
}
