package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

/**
 * The sentence bar: dragging it selects that sentence, so the next play starts there; while
 * reading, letting go goes on reading from it.
 */
class TtsTokensSeekListener implements SeekBar.OnSeekBarChangeListener {

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (TtsController.tts != null && TtsController.speaking) {
			TtsController.startReading(TtsPanel.textEditor);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress set from code only shows the sentence being read.
		if (fromUser) {
			TtsController.sentenceIndex = progress;
			TtsController.selectCurrentSentence(TtsPanel.textEditor);
		}
	}
}
