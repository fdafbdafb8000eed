package com.blogspot.solveno.sintetizadordevoz;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener { final MainActivity activity;

    OpenSettingsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {

    	// Builds the Intent with the shared MainActivity.mainContext but starts it from this
    	// activity.
    	activity.startActivity(new Intent(MainActivity.mainContext, SettingsActivity.class));
    }

}
