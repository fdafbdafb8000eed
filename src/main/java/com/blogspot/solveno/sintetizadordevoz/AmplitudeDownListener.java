package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AmplitudeDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.angleMax as the bound; the display reads the field after it is
        // stored.
        AppState.audioEngine.effect.amplitudePeriod = EffectsPanel.addClamped(AppState.audioEngine.effect.amplitudePeriod, -1, AppState.angleMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.amplitudePeriodTextView, "" + AppState.audioEngine.effect.amplitudePeriod, EffectsPanel.amplitudePeriodSeekBar, AppState.audioEngine.effect.amplitudePeriod);
        EffectsPanel.updateEffectVisibility("amplitude");
    }
}
