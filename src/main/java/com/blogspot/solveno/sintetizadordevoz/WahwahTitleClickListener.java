/*
 * Clicks EffectsPanel.wahwahToggle, so the title acts as the wahwah toggle.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahTitleClickListener implements View.OnClickListener {
    public void onClick(View paramView) {
        EffectsPanel.wahwahToggle.performClick();
    }
}
