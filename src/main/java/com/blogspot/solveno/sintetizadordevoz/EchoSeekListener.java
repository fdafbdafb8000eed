/*
 * Copies a user-moved echo seek bar position into the echo setting, shows it on the label and bar,
 * and refreshes the "echo" effect view.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class EchoSeekListener implements SeekBar.OnSeekBarChangeListener {
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser is false for progress set from code, so only touches change the setting.
		if (fromUser) {
			AppState.audioEngine.settings.echo = progress;
			EffectsPanel.echoTextView.setText("" + AppState.audioEngine.settings.echo);
			EffectsPanel.setValue(EffectsPanel.echoTextView, "" + AppState.audioEngine.settings.echo, EffectsPanel.echoSeekBar, AppState.audioEngine.settings.echo);
			EffectsPanel.updateEffectVisibility("echo");
		}
	}
}
