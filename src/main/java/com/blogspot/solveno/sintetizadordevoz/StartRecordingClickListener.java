/*
 * Starts a recording through RecordingController with the main context and MainActivity.uih, but
 * only when a base directory is set.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class StartRecordingClickListener implements View.OnClickListener {
	final MainActivity activity;

     StartRecordingClickListener(MainActivity mainActivity) {
         this.activity = mainActivity;
     }

     @Override
     public void onClick(View view) {
         // An empty AppState.baseDirectory shows the sdcard_not_available notice, and nothing is
         // recorded.
         if (AppState.baseDirectory.length() > 0) {
             RecordingController.startRecording(MainActivity.mainContext, MainActivity.uih);
         } else {
        	DialogUtils.show(MainActivity.mainContext, R.layout.sdcard_not_available);
         }
     }
}
