/*
 * Runs reading steps posted from the engine callbacks: MSG_NEXT_SENTENCE speaks the next piece
 * through speakNext, MSG_UTTERANCE_DONE closes the progress dialog, and other codes are ignored.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.os.Handler;
import android.os.Message;

class TtsMessageHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		String text;
		if (msg.what==TtsController.MSG_NEXT_SENTENCE) {
			text=(String)msg.obj;
			TtsController.speakNext();
		}
		if (msg.what==TtsController.MSG_UTTERANCE_DONE) {
			TtsController.dismissProgress();
		}
	}
}
