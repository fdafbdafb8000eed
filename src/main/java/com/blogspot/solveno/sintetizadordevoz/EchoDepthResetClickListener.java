/*
 * Puts the echo depth back to its default and redraws its label, bar and echo section.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class EchoDepthResetClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// AppState.echoDepthDefault is the reset value for echoDepth, as raw progress.
		AppState.audioEngine.settings.echoDepth = AppState.echoDepthDefault;
		// The label gets the converted value, while the bar gets the raw progress.
		EffectsPanel.setValue(EffectsPanel.echoDepthTextView, "" + EffectsPanel.echoFromProgress(AppState.audioEngine.settings.echoDepth), EffectsPanel.echoDepthSeekBar, AppState.audioEngine.settings.echoDepth);
		EffectsPanel.updateEffectVisibility("echo");
	}
}
