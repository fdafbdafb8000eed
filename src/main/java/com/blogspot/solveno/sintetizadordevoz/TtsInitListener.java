/*
 * Finishes engine setup once TextToSpeech reports its init status: on success it applies the
 * stored language, the AppState pitch and speed, and a completion listener, then posts MSG_READY;
 * on error it posts MSG_INIT_ERROR.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.annotation.SuppressLint;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {

	@SuppressLint("NewApi")
	@Override
	public void onInit(int status) {
		String language;
		if (status==TextToSpeech.SUCCESS) {
			language=Locale.getDefault().getLanguage();
			String ct=Locale.getDefault().getCountry();
			// Same split as populateLanguages: "es_ES" becomes language "es" and country "ES";
			// with no underscore the device locale stays.
			int pos=TtsController.language.indexOf("_");
			if (pos>=0) {
				language=StringUtils.substringRange(TtsController.language, 0, pos);
				ct=StringUtils.substringFrom(TtsController.language, pos+1);
			}
			TtsController.tts.setLanguage(new Locale(language, ct));
			// The pitch and speed kept from the settings dialog apply to the new engine too.
			TtsController.tts.setPitch(AppState.pitch);
			TtsController.tts.setSpeechRate(AppState.speed);
			// Both listener types end in TtsController.onUtteranceDone; the progress listener also
			// closes the dialog itself.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				TtsController.tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
			}
			else {
				TtsController.tts.setOnUtteranceCompletedListener(new TtsCompletedListener(this));
			}
			// Messages are posted and the dialog closed only when a UI handler is set.
			if (TtsController.uiHandler!=null) {
				TtsController.uiHandler.obtainMessage(
						TtsController.MSG_READY, 0, 0, 0).sendToTarget();
				TtsController.dismissProgress();
			}
		} else if (status==TextToSpeech.ERROR) {
			if (TtsController.uiHandler!=null) {
				TtsController.uiHandler.obtainMessage(
						TtsController.MSG_INIT_ERROR, 0, 0, 0).sendToTarget();
				TtsController.dismissProgress();
			}
		}
	}
}
