/*
 * Touch listener that consumes every touch while the speech engine is speaking, so the view
 * ignores input; when there is no engine, touches pass through.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.MotionEvent;
import android.view.View;

class SpeakingTouchBlocker implements View.OnTouchListener {

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return TtsController.tts == null ? false : TtsController.tts.isSpeaking();
	}

}
