/*
 * Writes every frame buffer seek bar change into the frameBuffer setting, including changes not
 * made by the user, and shows the raw value on the label found through the context. It then
 * refreshes the "speed" effect view.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Activity;
import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

class FrameBufferSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final Context context;

    /**
     * context must be an Activity, because onProgressChanged casts it to find frameBufferTextView.
     */
    FrameBufferSeekListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AppState.audioEngine.settings.frameBuffer = progress;
        ((TextView) ((Activity) context).findViewById(R.id.frameBufferTextView)).setText("" + progress);
        EffectsPanel.updateEffectVisibility("speed");
    }
}
