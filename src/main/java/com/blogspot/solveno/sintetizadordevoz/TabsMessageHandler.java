/*
 * Handles the tabs screen's messages on the thread whose Looper created it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.os.Handler;
import android.os.Message;

class TabsMessageHandler extends Handler {

	@Override
	public void handleMessage(Message msg){
		// On 1001 it shows import_sound_ok for 2000 ms, reloads the sounds, refreshes the list and
		// rebuilds the controls; on 200 it asks adManager for an interstitial.
		if (msg.what == 1001)
		{
			DialogUtils.show(TabsActivity.context, R.layout.import_sound_ok, 2000);
			VoiceEffectManager.loadSoundsFromDisk(TabsActivity.context);
			AppState.soundListAdapter.notifyDataSetChanged();
			EffectsPanel.initMainControls(TabsActivity.context);
		} else if (msg.what == 200) {
			TabsActivity.adManager.showInterstitialIfDue();
		}
	}
}
