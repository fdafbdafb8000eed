/*
 * Stores 3 in AppState.currentTab before starting TabsActivity, as the sound list tab's listener
 * does with 2.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Intent;
import android.view.View;

class TtsTabClickListener implements View.OnClickListener {
	final MainActivity activity;

	TtsTabClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

    @Override
    public void onClick(View view) {
        AppState.currentTab = 3;
        activity.startActivity(new Intent(MainActivity.mainContext, TabsActivity.class));
    }
}
