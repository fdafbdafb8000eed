package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AmplitudeResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.angleMin; the label and bar are then refreshed from the stored
        // field.
        AppState.audioEngine.effect.amplitudePeriod = AppState.angleMin;
        EffectsPanel.updateLabelAndBar(EffectsPanel.amplitudePeriodTextView, "" + AppState.audioEngine.effect.amplitudePeriod, EffectsPanel.amplitudePeriodSeekBar, AppState.audioEngine.effect.amplitudePeriod);
        EffectsPanel.updateEffectVisibility("amplitude");
    }
}
