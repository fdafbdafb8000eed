/*
 * Starts recording through RecordingController, passing null as the second argument, when
 * AppState.baseDirectory is non-empty. Otherwise it shows the sdcard_not_available dialog.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

class SdCardGuardAltClickListener implements View.OnClickListener {
    private final Context context;

    SdCardGuardAltClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (AppState.baseDirectory.length() > 0) {
            RecordingController.startRecording(context, null);
        } else {
            DialogUtils.show(context, R.layout.sdcard_not_available);
        }
    }
}
