/*
 * Copies the echo depth bar's position into the shared effect settings while the user drags it,
 * then refreshes the label and the echo section.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class EchoDepthSeekListener implements SeekBar.OnSeekBarChangeListener {
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags count; echoDepth keeps raw progress and echoFromProgress converts it
		// only for the label.
		if (fromUser) {
			AppState.audioEngine.settings.echoDepth = progress;
			EffectsPanel.echoDepthTextView.setText("" + EffectsPanel.echoFromProgress(AppState.audioEngine.settings.echoDepth));
			// Passes the text just set and the bar's current progress to setValue, the same call
			// the up, down and reset buttons make.
			EffectsPanel.setValue(EffectsPanel.echoDepthTextView, "" + EffectsPanel.echoFromProgress(AppState.audioEngine.settings.echoDepth), EffectsPanel.echoDepthSeekBar, AppState.audioEngine.settings.echoDepth);
			EffectsPanel.updateEffectVisibility("echo");
		}
	}
}
