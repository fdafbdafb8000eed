package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

class NamedEffectClickListener implements View.OnClickListener {
	private final Context context;

	NamedEffectClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// Without storage a notice is shown; otherwise the dialog opens with the effect name
		// field's current text.
		if (AppState.baseDirectory.length() > 0) {
			EffectsPanel.showSaveWavDialog(context, EffectsPanel.nameEffectEditText.getText().toString());
		} else {
			DialogUtils.show(context, R.layout.sdcard_not_available);
		}
	}
}
