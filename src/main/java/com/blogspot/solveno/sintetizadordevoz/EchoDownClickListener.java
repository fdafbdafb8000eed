/*
 * Lowers the echo setting one step through EffectsPanel.clampStep, with AppState.echoMax as the
 * limit. It then shows the result on the echo label and seek bar and refreshes the "echo" effect
 * view.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class EchoDownClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		AppState.audioEngine.settings.echo = EffectsPanel.clampStep(AppState.audioEngine.settings.echo, -1, AppState.echoMax);
		EffectsPanel.setValue(EffectsPanel.echoTextView, "" + AppState.audioEngine.settings.echo, EffectsPanel.echoSeekBar, AppState.audioEngine.settings.echo);
		EffectsPanel.updateEffectVisibility("echo");
	}
}
