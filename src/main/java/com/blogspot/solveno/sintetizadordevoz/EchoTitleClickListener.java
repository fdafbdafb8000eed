/*
 * Clicks on the echo title go to EffectsPanel.echoToggle, so its own listener runs.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class EchoTitleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        EffectsPanel.echoToggle.performClick();
    }
}
