/*
 * Applies TtsController and sound-processing results to TtsPanel on the handler's thread, with one
 * branch per msg.what; any code that matches no branch is ignored.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.os.Handler;
import android.os.Message;

class TtsPanelMessageHandler extends Handler {
	
    public void handleMessage(Message msg) {
    	
		if (msg.what == TtsController.MSG_INIT_ERROR) {
            // no-op
          }
          else if (msg.what == TtsController.MSG_NEXT_SENTENCE) {
            String text = (String) msg.obj;		          
            // Progress here is sentenceIndex + 1. Because it is set from code,
            // TtsTokensSeekListener ignores it and leaves the index unchanged.
            TtsPanel.tokensSeekBar.setProgress(TtsController.sentenceIndex + 1);
          }
          else if (msg.what == TtsController.MSG_FINISHED) {
        	// On finish, the selection and buttons are reset and the bar is filled to its max.
        	TtsPanel.textEditor.setSelection(0, 0);
        	TtsPanel.playButton.setNewState(0);
  			TtsPanel.stopButton.setNewEnabled(false);
  			TtsPanel.updateButtonStates(false);
  			TtsPanel.tokensSeekBar.setProgress(TtsPanel.tokensSeekBar.getMax());		            
          }
          else if (msg.what == TtsController.MSG_UTTERANCE_DONE) {
        		// A pendingRequest of 31001 builds the speech again with 1; any other value shows
        		// sound_saved.
        		if (TtsPanel.pendingRequest == 31001) {
					TtsPanel.buildSpeech(TabsActivity.context, 1);
        		}
        		else {
					DialogUtils.show(TabsActivity.context, R.layout.sound_saved, 
								2000);
        		}
          }
        else if (msg.what == 112) {
			// Resets pendingRequest and processes tts/tts.wav under the base directory, with the
			// result sent back to TtsPanel.messageHandler.
			TtsPanel.pendingRequest = 31000;	
        	new SoundProcessTask(TabsActivity.context, AppState.baseDirectory + "tts/", 
        			"tts.wav", false, false, TtsPanel.messageHandler).execute();
        }        
        else if (msg.what == 113) {
			TtsPanel.pendingRequest = 31000;
        	// msg.obj must be an Integer. A value of 1 shows duration_error_dialog, 2 starts the
        	// same processing as 112, and any other value does nothing.
        	int result = (Integer)msg.obj;
        	//display dialog with error message
			if (result == 1) {
				DialogUtils.show(TabsActivity.context, R.layout.duration_error_dialog, 
		    			2000);    				
			}       
			else if (result == 2) {
	        	new SoundProcessTask(TabsActivity.context, AppState.baseDirectory + "tts/", 
	        			"tts.wav", false, false, TtsPanel.messageHandler).execute();
			}
        }  
        else if (msg.what == 116) {
        	AppState.currentTab = 1;
        	TabsActivity.tabHost.setCurrentTab(AppState.currentTab);
        }   
        else if (msg.what == TtsController.MSG_LANGUAGE_CHANGED) {        	
        	// The array needs two parts; {"es","ES"} gives "es_ES", which is saved before the
        	// popup closes.
        	String[] locale = (String[])msg.obj;
        	AppState.localeCode = locale[0] + "_" + locale[1];
        	PrefsUtils.saveAllPrefs();
        	TtsPanel.menuPopup.dismiss();	      	
        }              
	}


}
