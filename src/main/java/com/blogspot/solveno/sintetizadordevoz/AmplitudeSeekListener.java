package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class AmplitudeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Ignores progress set from code (fromUser false), so only touches write amplitudePeriod.
        if (fromUser) {
            AppState.audioEngine.effect.amplitudePeriod = progress;
            EffectsPanel.amplitudePeriodTextView.setText("" + AppState.audioEngine.effect.amplitudePeriod);
            EffectsPanel.updateLabelAndBar(EffectsPanel.amplitudePeriodTextView, "" + AppState.audioEngine.effect.amplitudePeriod, EffectsPanel.amplitudePeriodSeekBar, AppState.audioEngine.effect.amplitudePeriod);
            // The raw progress is stored and shown unchanged, unlike the chorus and wahwah bars.
            EffectsPanel.updateEffectVisibility("amplitude");
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
