/*
 * Completion callback for engines below API 15, set up by TtsInitListener, that hands each
 * finished utterance id to TtsController.onUtteranceDone.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.speech.tts.TextToSpeech;

// Utterance callbacks for API levels below 15
@SuppressWarnings("deprecation")
class TtsCompletedListener implements TextToSpeech.OnUtteranceCompletedListener {
	
	
	final TtsInitListener owner;
	
    TtsCompletedListener(TtsInitListener ttsInitListener) {
    	owner=ttsInitListener;
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
    	// Unlike TtsProgressListener, nothing here closes the dialog; a file job's dialog closes
    	// through MSG_UTTERANCE_DONE.
    	TtsController.onUtteranceDone(utteranceId);
    }
}
