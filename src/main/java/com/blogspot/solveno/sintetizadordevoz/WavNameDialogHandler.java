/*
 * Handles the dialog that names a sound before it is saved. On ACTION_SHOW it fills the name box
 * with the given text, publishes that box as EffectsPanel.soundNameEditText, sets the OK button
 * from whether the name is empty and registers a ButtonEnableWatcher for later edits. On a click
 * of the accept button it writes AppState.audioBuffer as a WAV under the sounds folder of the base
 * directory and shows a saved or error dialog; cancel does nothing here.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

class WavNameDialogHandler implements MenuActionListener {

	private final String text;
	private final Context context;

	WavNameDialogHandler(String text, Context context) {
		this.text=text;
		this.context=context;
	}

	@Override
	public void onAction(int action, View view, ViewGroup popupView) {
		if (action==DialogActions.ACTION_SHOW) {
			Button btnOK=(Button)popupView.findViewById(R.id.input_wav_name_accept);
			EffectsPanel.soundNameEditText=(EditText)popupView.findViewById(R.id.input_wav_name_editText);
			EffectsPanel.soundNameEditText.setText(text);
			// An empty initial name starts with OK disabled.
			if (EffectsPanel.soundNameEditText.getText().toString().length()>0) {
				btnOK.setEnabled(true);
			}
			else {
				btnOK.setEnabled(false);
			}
			ButtonEnableWatcher bew=new ButtonEnableWatcher(this, btnOK);
			EffectsPanel.soundNameEditText.addTextChangedListener(bew);
		}
		if (action==DialogActions.ACTION_CREATE) {
		}
		if (action==DialogActions.ACTION_CLICK) {
			if (view.getId()==R.id.input_wav_name_accept) {
				// The name is sanitized first, and an empty result saves nothing. The task gets
				// the sanitized name, while addSound records it with the .wav extension ensured.
				// The file is written first, and listed only when that worked.
				String fileName=VoiceEffectManager.sanitizeFileName(EffectsPanel.soundNameEditText.getText().toString());
				if (fileName.length()>0) {
					WavWriteTask wavWriteTask=
						new WavWriteTask(AppState.audioBuffer, AppState.baseDirectory+"sounds/", fileName);
					// A return of 1 counts as success; any other value shows the import error
					// layout with its text replaced by the not-saved message.
					if (wavWriteTask.writeWav() == 1) {
						VoiceEffectManager.addSound(VoiceEffectManager.ensureWavExtension(fileName));
						DialogUtils.show(context, R.layout.sound_saved, 2000);
					} else {
						DialogUtils.show(context, R.layout.import_sound_error, 5000);
						((TextView)DialogUtils.dialog.findViewById(R.id.import_error_textView)).
							setText(context.getResources().getString(R.string.sound_not_saved));
					}
				}
			}
			if (view.getId()==R.id.input_wav_name_cancel) {
			}
		}
	}
}
