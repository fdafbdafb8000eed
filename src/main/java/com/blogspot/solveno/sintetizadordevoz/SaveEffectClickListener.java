package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

class SaveEffectClickListener implements View.OnClickListener {
	private final Context context;

	SaveEffectClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// Saving needs storage; without it only a notice is shown.
		if (AppState.baseDirectory.length() > 0) {
			// Names matched as reserved are refused with a notice, leaving the engine name
			// unchanged.
			if (VoiceEffectManager.matchEffectName(EffectsPanel.nameEffectEditText.getText().toString(), true)) {
				DialogUtils.show(context, R.layout.reserved_effect_name);
			} else {
				// The name is set on the engine before saving, so the saved effect carries it, without
				// the tabs and '#' that separate the stored list; the confirmation uses 2000.
				AppState.audioEngine.name = EffectsPanel.nameEffectEditText.getText().toString().replace("\t", "").replace("#", "");
				VoiceEffectManager.saveEffect(context, AppState.audioEngine);
				DialogUtils.show(context, R.layout.effect_saved, 2000);
			}
		} else {
			DialogUtils.show(context, R.layout.sdcard_not_available);
		}
	}
}
