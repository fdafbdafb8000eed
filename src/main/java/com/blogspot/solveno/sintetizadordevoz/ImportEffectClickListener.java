/*
 * Starts an effect import. When a base directory is known, it opens a chooser that accepts any
 * file type; otherwise it shows the storage-unavailable dialog.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Intent;
import android.view.View;

/**
 * Opens the system picker; the chosen file comes back to TabsActivity under request code 125.
 */
class ImportEffectClickListener implements View.OnClickListener {
	private final TabsActivity activity;

	ImportEffectClickListener(TabsActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		// An empty base directory is treated as no storage, so nothing is offered for import.
		if (AppState.baseDirectory.length() > 0) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			// Code 125 keeps this result apart from the sound import's 123 when TabsActivity gets
			// it back.
			activity.startActivityForResult(Intent.createChooser(intent,
					activity.getResources().getString(R.string.import_effect_chooser)), 125);
		} else {
			DialogUtils.show(activity, R.layout.sdcard_not_available);
		}
	}
}
