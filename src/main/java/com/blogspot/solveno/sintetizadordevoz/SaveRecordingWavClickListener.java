/*
 * Opens EffectsPanel's save-WAV dialog, prefilled with the text of the effect name field, when
 * clicked.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

class SaveRecordingWavClickListener implements View.OnClickListener {
	private final Context context;

	SaveRecordingWavClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// An empty AppState.baseDirectory shows the sdcard_not_available notice instead of the
		// dialog.
		if (AppState.baseDirectory.length() > 0) {
			EffectsPanel.showSaveWavDialog(context, EffectsPanel.nameEffectEditText.getText().toString());
		} else {
			DialogUtils.show(context, R.layout.sdcard_not_available);
		}
	}
}
