package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AmplitudeUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.angleMax bound as the down button, then the display
        // refreshes.
        AppState.audioEngine.effect.amplitudePeriod = EffectsPanel.addClamped(AppState.audioEngine.effect.amplitudePeriod, 1, AppState.angleMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.amplitudePeriodTextView, "" + AppState.audioEngine.effect.amplitudePeriod, EffectsPanel.amplitudePeriodSeekBar, AppState.audioEngine.effect.amplitudePeriod);
        EffectsPanel.updateEffectVisibility("amplitude");
    }
}
