package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

class PlayClickListener implements View.OnClickListener {
	
	private final Context context;

	PlayClickListener(Context ctx) {
		context=ctx;
	}
	
	@Override
	public void onClick(View v) {
		// An empty base directory shows the storage dialog. Without a buffer, only the button
		// image resets; otherwise message 4 carries the effect's name.
		if (AppState.baseDirectory.length() > 0) {
			if (AppState.audioBuffer!=null) {
				AudioPlayer.handler.obtainMessage(4, 0, 0,
						AppState.audioEngine.name).sendToTarget();
			}
			else {
				EffectsPanel.playBtn.setImageResource(R.drawable.play);
			}
		}
		else {
			DialogUtils.show(context, R.layout.sdcard_not_available);
		}
	}
}
