/*
 * Plays a tapped sound by starting a SoundProcessTask on baseDirectory + "sounds/" + the name
 * shown in the row.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.TextView;

class SoundPlayClickListener implements View.OnClickListener {
    final SoundListAdapter adapter;
    private final TextView nameView;

    SoundPlayClickListener(SoundListAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.nameView = textView;
    }

    @Override
    public void onClick(View view) {
        // An empty baseDirectory is treated as no storage, and a dialog reports it instead.
        if (AppState.baseDirectory.length() > 0) {
            new SoundProcessTask(this.adapter.context, String.valueOf(AppState.baseDirectory) + "sounds/", this.nameView.getText().toString(), true, false, null).execute(new Integer[0]);
        } else {
            DialogUtils.show(this.adapter.context, R.layout.sdcard_not_available);
        }
    }
}
