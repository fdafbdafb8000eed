/*
 * Drives the rename dialog. On show it fills the name field with the current name, enables accept
 * only for non-empty text, and attaches a watcher that keeps that rule while typing. On accept it
 * trims and sanitizes the entered name; a new name renames the effect in place, refreshes the list
 * and reserializes and saves the effects. An empty or unchanged name just closes the dialog, while
 * a name already in use shows a notice. The editor is kept in the static EffectMenus.nameEditor,
 * which the watcher also reads.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

/**
 * This handles input validation and user actions from the
 * "Rename Effect" dialog.
 */


class RenameEffectCallback implements MenuActionListener {

  private final String newName;
  private final int effectId;
  private final Context context;

  RenameEffectCallback(String name, int eId, Context c) {

    newName = name;
    effectId = eId;
    context = c;
  }

  @Override
  public void onAction(int actionType, View source, ViewGroup container) {

    if (actionType == DialogActions.ACTION_SHOW) {
      Button acceptButton =
              (Button) container.findViewById(R.id.rename_effect_accept);
      EffectMenus.nameEditor = (EditText) container.findViewById(R.id.input_effect_name_editText);
      EffectMenus.nameEditor.setText(newName);

      // An empty starting name leaves accept disabled until the user types.
      if (EffectMenus.nameEditor.getText().toString().length() > 0) {
        acceptButton.setEnabled(true);
      } else {
        acceptButton.setEnabled(false);
      }

      TextWatcher waitForInput = new RenameTextWatcher(this, acceptButton);
      EffectMenus.nameEditor.addTextChangedListener(waitForInput);
    }

    if (actionType == DialogActions.ACTION_CANCEL) {
    }

    if (actionType == DialogActions.ACTION_CLICK &&
        source.getId() ==  R.id.rename_effect_accept) {
      Effect effectToDelete = VoiceEffectManager.findEffectById(effectId);
      String newEffectName = EffectMenus.nameEditor.getText().toString();

      // For an input of "  Robot  " trimming gives "Robot"; if that equals the current name, the
      // dialog closes without saving.
      newEffectName = newEffectName.trim();
      newEffectName = VoiceEffectManager.sanitizeFileName(newEffectName);

      if (newEffectName.length() > 0 &&
          !newEffectName.equals(effectToDelete.name)) {

        int index = VoiceEffectManager.indexOfEffectName(effectToDelete.name);

        // if the new name already exists, keep the old name and show a notice.
        // otherwise, save the new settings.
        if (VoiceEffectManager.indexOfEffectName(newEffectName) < 0) {
          effectToDelete.name = newEffectName;
          AppState.recentItems.set(index, effectToDelete);
          AppState.effectAdapter.notifyDataSetChanged();
          // The serialized effect list is kept in AppState.serializedEffects and persisted by
          // saveAllPrefs.
          AppState.serializedEffects =
              VoiceEffectManager.serializeEffects();
          PrefsUtils.saveAllPrefs();
          DialogActions.dismiss();
        } else {
          // DialogActions.dismiss is not called on this path, so the user can enter another name.
          DialogUtils.show(context,
                                      R.layout.existing_effect_name,
                                      2000);
        }
      } else {
        DialogActions.dismiss();
      }
    }
  }
}
