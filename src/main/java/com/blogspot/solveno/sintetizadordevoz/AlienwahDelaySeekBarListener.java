/*
 * Stores the alienwah delay bar's position as the raw setting when the user drags it. It then
 * refreshes the label through alienwahDelayValue and refreshes the effect's visibility.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class AlienwahDelaySeekBarListener implements SeekBar.OnSeekBarChangeListener {

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Changes not made by the user are ignored, so moving the bar from code does not write
		// back into the settings.
		if (fromUser) {
			AppState.audioEngine.settings.alienwahDelay=progress;
			EffectsPanel.alienwahDelayTextView.setText(
					EffectsPanel.alienwahDelayValue(AppState.audioEngine.settings.alienwahDelay)+"");
			EffectsPanel.setValue(EffectsPanel.alienwahDelayTextView,
					EffectsPanel.alienwahDelayValue(AppState.audioEngine.settings.alienwahDelay)+"",
					EffectsPanel.alienwahDelaySeekBar,
					AppState.audioEngine.settings.alienwahDelay);
			EffectsPanel.updateEffectVisibility("alienwah");
		}
	}
}
