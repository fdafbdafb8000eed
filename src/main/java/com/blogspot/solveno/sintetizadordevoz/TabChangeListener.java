/*
 * On each tab change, resets or refreshes effect state according to the activity's static tabMode.
 * Then it shows a brief error dialog for "tab4" after an earlier error, or else reinitialises the
 * effects panel.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {

	final TabsActivity activity;

	TabChangeListener(TabsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTabChanged(String tabId) {
		// Reads the static tabMode, not tabId. Mode 0 gets a fresh default effect, modes 2 and 3
		// refresh layouts, and other modes change nothing here.
		if (TabsActivity.tabMode == 0) {	
			AppState.audioEngine = VoiceEffectManager.createDefaultEffect();
					
		} else if (TabsActivity.tabMode == 3 || TabsActivity.tabMode == 2) {
			EffectsPanel.showEffectLayouts(TabsActivity.context, false, true);
		}
		
		if (AppState.errorShown && tabId.equals("tab4"))
		{
			// Shown for 2000 ms instead of the 4000 ms default.
			DialogUtils.show(TabsActivity.context, R.layout.tts_error, 2000);
		} else {
			EffectsPanel.init(TabsActivity.context);
		}
	}
}
