/*
 * Toggle action that stops playback through TtsPanel.
 */
package com.blogspot.solveno.sintetizadordevoz;

class StopToggleListener implements ToggleListener {

	@Override
	public void onToggle() {
		TtsPanel.stopPlayback();
	}

}
