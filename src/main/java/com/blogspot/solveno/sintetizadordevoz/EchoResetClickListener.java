/*
 * Click handler for the echo reset control; the default value goes to setValue both as the label
 * text and as the seek bar position.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class EchoResetClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// Resets echo to AppState.echoDefault and refreshes the "echo" controls.
		AppState.audioEngine.settings.echo = AppState.echoDefault;
		EffectsPanel.setValue(EffectsPanel.echoTextView, "" + AppState.audioEngine.settings.echo, EffectsPanel.echoSeekBar, AppState.audioEngine.settings.echo);
		EffectsPanel.updateEffectVisibility("echo");
	}
}
