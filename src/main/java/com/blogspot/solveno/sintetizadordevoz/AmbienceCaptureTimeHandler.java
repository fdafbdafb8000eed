/*
 * Dialog callback for the ambience capture time, called by DialogActions first with a create
 * action and then with click actions. On create it stores the bar and its label on the
 * SettingsActivity so AmbienceCaptureSeekListener can reach them. On OK it turns the bar position
 * back into milliseconds.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Handles the ambience capture dialog. The value is stored in AppState.ambienceCaptureMillis in
 * milliseconds.
 */
class AmbienceCaptureTimeHandler implements MenuActionListener {
	final SettingsActivity activity;
	private final Context context;
	AmbienceCaptureTimeHandler(SettingsActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	@Override
	public void onAction(int action, View view, ViewGroup dialogLayout) {
		if (action == DialogActions.ACTION_CREATE) {
			// configure a barra do tempo de captura do ambiente
			this.activity.ambienceCaptureSeekBar =
					(SeekBar) dialogLayout.findViewById(R.id.ambience_capture_time_seekbar);
			// The range 0..40 covers 2.0 to 6.0 seconds in 0.1 s steps.
			this.activity.ambienceCaptureSeekBar.setMax(40);
			// This is the inverse of the accept formula: 5000 ms gives (5000 - 2000) / 100 = 30.
			// The SeekBar clamps values outside 0..40 to that range.
			this.activity.ambienceCaptureSeekBar.setProgress((int) ((AppState.ambienceCaptureMillis- 2000) / 100));
			this.activity.ambienceCaptureText =
					(TextView) dialogLayout.findViewById(R.id.ambience_capture_time_seekbar_progress_textview);
			this.activity.ambienceCaptureText.setText((String.format("%.01f", (AppState.ambienceCaptureMillis / 1000f))
					+" "+context.getResources().getString(R.string.pref_seconds)));
			this.activity.ambienceCaptureSeekBar.setOnSeekBarChangeListener(
					new AmbienceCaptureSeekListener(this, context));
		}
		
		// ouça os botões OK / Padrão
		int action1 = DialogActions.ACTION_NONE;
		if (action == DialogActions.ACTION_CLICK) {
			if (view.getId() == R.id.ambience_capture_time_accept) {
				// Progress 30 is stored as 2000 + 3000 = 5000 ms. Accepting also turns parrot mode
				// off and unchecks MainActivity's static checkbox, which must already exist at
				// this point.
				AppState.ambienceCaptureMillis = (int) (2000 + (activity.ambienceCaptureSeekBar.getProgress() * 100));
				AppState.parrotMode = false;
				MainActivity._enableParrotModeCheckBox.setChecked(false);
			}
			if (view.getId() == R.id.ambience_capture_time_default) {
				// Default only moves the bar to 30 (5.0 s), and the seek listener updates the
				// label. Nothing is stored until OK is pressed.
				this.activity.ambienceCaptureSeekBar.setProgress(30);
			}
		}
	}
}
