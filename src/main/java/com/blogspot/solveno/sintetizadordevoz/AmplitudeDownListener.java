package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AmplitudeDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.amplitudePeriodMax as the bound; the display reads the field after it is
        // stored.
        AppState.audioEngine.settings.amplitudePeriod = EffectsPanel.clampStep(AppState.audioEngine.settings.amplitudePeriod, -1, AppState.amplitudePeriodMax);
        EffectsPanel.setValue(EffectsPanel.amplitudePeriodTextView, "" + AppState.audioEngine.settings.amplitudePeriod, EffectsPanel.amplitudePeriodSeekBar, AppState.audioEngine.settings.amplitudePeriod);
        EffectsPanel.updateEffectVisibility("amplitude");
    }
}
