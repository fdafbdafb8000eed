package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AmplitudeResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.amplitudePeriodDefault; the label and bar are then refreshed from the stored
        // field.
        AppState.audioEngine.settings.amplitudePeriod = AppState.amplitudePeriodDefault;
        EffectsPanel.setValue(EffectsPanel.amplitudePeriodTextView, "" + AppState.audioEngine.settings.amplitudePeriod, EffectsPanel.amplitudePeriodSeekBar, AppState.audioEngine.settings.amplitudePeriod);
        EffectsPanel.updateEffectVisibility("amplitude");
    }
}
