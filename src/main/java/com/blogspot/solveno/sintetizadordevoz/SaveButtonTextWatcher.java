/*
 * Keeps the save-effect button in step with the effect name field: on each text change a non-empty
 * name enables the button with its normal icon, and an empty one disables it with the disabled
 * icon.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.text.Editable;
import android.text.TextWatcher;

class SaveButtonTextWatcher implements TextWatcher {
    public void afterTextChanged(Editable paramEditable) {
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // Reads the field itself rather than the callback's text; a length of 0 falls through to
        // the disabled branch.
        if (EffectsPanel.nameEffectEditText.getText().toString().length() > 0) {
            EffectsPanel.saveEffectBtn.setImageResource(R.drawable.savefx);
            EffectsPanel.saveEffectBtn.setEnabled(true);
            return;
        }
        EffectsPanel.saveEffectBtn.setImageResource(R.drawable.savefx_disabled);
        EffectsPanel.saveEffectBtn.setEnabled(false);
    }
}
