package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AmplitudeUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.amplitudePeriodMax bound as the down button, then the display
        // refreshes.
        AppState.audioEngine.settings.amplitudePeriod = EffectsPanel.clampStep(AppState.audioEngine.settings.amplitudePeriod, 1, AppState.amplitudePeriodMax);
        EffectsPanel.setValue(EffectsPanel.amplitudePeriodTextView, "" + AppState.audioEngine.settings.amplitudePeriod, EffectsPanel.amplitudePeriodSeekBar, AppState.audioEngine.settings.amplitudePeriod);
        EffectsPanel.updateEffectVisibility("amplitude");
    }
}
