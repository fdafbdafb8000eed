package com.blogspot.solveno.sintetizadordevoz;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * This hooks into the rename dialog to determine when the
 * user has typed in a new name for an effect.  If the text field
 * is empty, the user is unable to accept the 'Rename' option.
 */


class RenameTextWatcher implements TextWatcher {
  /**
   * Keeps the accept button enabled only while the name field holds at least one character.
   */
  final RenameEffectCallback renameCallback;
  private final Button acceptButton;

  RenameTextWatcher(RenameEffectCallback callback, Button acceptButton) {

    this.renameCallback = callback;
    this.acceptButton = acceptButton;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Reads the static EffectMenus.nameEditor instead of s, so it assumes that field still points
    // at the editor this watcher was added to. Spaces alone enable the button.
    if (EffectMenus.nameEditor.getText().toString().length() > 0) {
      acceptButton.setEnabled(true);
    } else {
      acceptButton.setEnabled(false);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
