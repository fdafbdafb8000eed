/*
 * Confirmation dialog callback that deletes the sound with the captured id through
 * VoiceEffectManager. This happens only on a click from the accept button; create and other clicks
 * do nothing.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.view.ViewGroup;

	class DeleteConfirmListener implements MenuActionListener {
		private final int soundFileId;
		DeleteConfirmListener(int soundFileId) {
			this.soundFileId = soundFileId;
		}
		@Override
		public void onAction(int action, View view, ViewGroup dialogLayout) {
			if (action == DialogActions.ACTION_CREATE) {
			}
			int action1 = DialogActions.ACTION_NONE;
			if (action == DialogActions.ACTION_CLICK) {
				if (view.getId() == R.id.delete_sound_accept) {
					VoiceEffectManager.deleteSound(soundFileId);
				}
				view.getId();
			}
		}
	}
