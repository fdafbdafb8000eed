/*
 * Enables the given button while EffectsPanel.soundNameEditText holds at least one character and
 * disables it when that field is empty. The check runs again on every text change, and the before
 * and after callbacks do nothing.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

class ButtonEnableWatcher implements TextWatcher {
    private final Button button;

    ButtonEnableWatcher(WavNameDialogHandler owner, Button button) {
        this.button = button;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field (length 0) takes the else branch, so the button cannot be pressed until
        // something is typed.
        if (EffectsPanel.soundNameEditText.getText().toString().length() > 0) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // do nothing
    }
}
