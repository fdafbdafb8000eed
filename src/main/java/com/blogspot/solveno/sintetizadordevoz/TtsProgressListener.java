package com.blogspot.solveno.sintetizadordevoz;

import android.speech.tts.UtteranceProgressListener;

// Utterance callbacks for API 15 and later
class TtsProgressListener extends UtteranceProgressListener {

	final TtsInitListener owner;
	
	TtsProgressListener(TtsInitListener ttsInitListener) {
		owner=ttsInitListener;
	}
	
	@Override
	public void onDone(String utteranceId) {
		TtsController.onUtteranceDone(utteranceId);
		TtsController.dismissProgress();
	}

	@Override
	public void onError(String utteranceId) {
		TtsController.dismissProgress();   
		// A failed file job clears its flags, so the next spoken sentence is not taken for a file.
		if (TtsController.synthesizingToFile) {
			TtsController.synthesizingToFile=false;
			TtsPanel.pendingRequest=31000;
		}
	}

	@Override
	public void onStart(String utteranceId) {
		
	}
}
