/*
 * Runs the WAV name dialog through DialogActions callbacks. On show it wires up the name field and
 * the accept button. On an accept click it turns the typed name into a file under the sounds
 * folder and synthesizes the current editor text into it. The name field is shared through
 * TtsPanel.wavNameEditText so AcceptButtonTextWatcher can read it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

class WavNameDialogCallback implements MenuActionListener {
	private final Context context;
	
    WavNameDialogCallback(Context context) {
        this.context = context;
    }		
	
	public void onAction (int action, View view, ViewGroup dialogView) {
        if (action == DialogActions.ACTION_SHOW) {
    	   Button okButton = (Button)dialogView.findViewById(R.id.input_wav_name_accept);
    	   TtsPanel.wavNameEditText= (EditText)dialogView.findViewById(R.id.input_wav_name_editText);
    	   // The field is cleared on each show, so the accept button starts disabled until a name
    	   // is typed.
    	   TtsPanel.wavNameEditText.setText("");
    	   if (TtsPanel.wavNameEditText.getText().toString().length() > 0) {
    		   okButton.setEnabled(true);
    	   }
    	   else {
    		   okButton.setEnabled(false);
    	   }
    	   //capture text changes
    	   AcceptButtonTextWatcher textWatcher = new AcceptButtonTextWatcher(this, okButton);

    	   TtsPanel.wavNameEditText.addTextChangedListener(textWatcher);
        }
        if (action == DialogActions.ACTION_CLICK) { //do click actions
       	   if (view.getId() == R.id.input_wav_name_accept) { //do click actions
    		   // Only a name that is still non-empty after sanitizing goes ahead; otherwise the
    		   // dialog stays open.
    		   String wavFileName = VoiceEffectManager.sanitizeFileName(TtsPanel.wavNameEditText.getText().toString());
    		   if (wavFileName.length() > 0) {			    				   
    			   DialogActions.dismiss();
    			   String ttsFilePath = VoiceEffectManager.ensureWavExtension(
    					   AppState.baseDirectory + "sounds/" + wavFileName);               
		    		// The sound list entry and the file path both pass through ensureWavExtension,
		    		// so the registered name and the written file get the same treatment.
		    		VoiceEffectManager.addSound(VoiceEffectManager.ensureWavExtension(wavFileName));
		    		TtsController.synthesizeToFile(TtsPanel.textEditor.getText().toString(), 
		    		    		context.getResources().getString(R.string.tts_building_sound), 			
		    				ttsFilePath);
	  			}
       		}
       	   view.getId();
        }
    }
}
