package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class EchoDepthUpClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// Steps raw echoDepth up one with AppState.echoDepthMax as limit; the label shows the
		// converted value.
		AppState.audioEngine.settings.echoDepth = EffectsPanel.clampStep(AppState.audioEngine.settings.echoDepth, 1, AppState.echoDepthMax);
		EffectsPanel.setValue(EffectsPanel.echoDepthTextView, "" + EffectsPanel.echoFromProgress(AppState.audioEngine.settings.echoDepth), EffectsPanel.echoDepthSeekBar, AppState.audioEngine.settings.echoDepth);
		EffectsPanel.updateEffectVisibility("echo");
	}
}
