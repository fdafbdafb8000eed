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
	}

	@Override
	public void onStart(String utteranceId) {
		
	}
}
