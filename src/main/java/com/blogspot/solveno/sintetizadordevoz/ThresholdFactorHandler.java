/*
 * Dialog callback for the threshold factor, a fraction from 0.1 to 1.0 shown as a percent. On
 * create it puts the bar and its label on the SettingsActivity for ThresholdFactorSeekListener. On
 * OK it writes the bar back to AppState.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

class ThresholdFactorHandler implements MenuActionListener {
	final SettingsActivity activity;
	ThresholdFactorHandler(SettingsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onAction(int action, View view, ViewGroup dialogLayout) {
		if (action == DialogActions.ACTION_CREATE) {
			this.activity.thresholdFactorSeekBar =
					(SeekBar) dialogLayout.findViewById(R.id.threshold_factor_seekbar);
			this.activity.thresholdFactorSeekBar.setMax(9);
			// Progress is (factor - 0.1) / 0.1, so 0.5 maps to 4, and the top value, 9, maps to
			// 1.0.
			this.activity.thresholdFactorSeekBar.setProgress((int) ((AppState.thresholdFactor - 0.1f) / 0.1f));
			this.activity.thresholdFactorText =
					(TextView) dialogLayout.findViewById(R.id.threshold_factor_seekbar_progress_textview);
			// A factor of 0.5 shows as 50%.
			this.activity.thresholdFactorText.setText((Math.round(100 * AppState.thresholdFactor)) + "%");
			this.activity.thresholdFactorSeekBar.setOnSeekBarChangeListener(
					new ThresholdFactorSeekListener(this));
		}
		
		int action1 = DialogActions.ACTION_NONE;
		if (action == DialogActions.ACTION_CLICK) {
			if (view.getId() == R.id.threshold_factor_accept) {
				// Progress 4 saves 0.1 + 0.4 = 0.5. As in the ambience dialog, accepting clears
				// parrot mode and its checkbox.
				AppState.thresholdFactor = 0.1f + (0.1f * activity.thresholdFactorSeekBar.getProgress());
				AppState.parrotMode = false;
				MainActivity._enableParrotModeCheckBox.setChecked(false);
			}
			if (view.getId() == R.id.threshold_factor_default) {
				this.activity.thresholdFactorSeekBar.setProgress(4); // 50%
			}
		}
	}
}
