/*
 * Static controller for the text-to-speech screen: initialize binds the views and listeners, and
 * after that the other methods and this package's listeners read and write its shared static
 * fields. Text inserts, imports and clears all end by recomputing TtsController's sentence starts
 * and resizing tokensSeekBar to match. Playback toggles keep the play, stop and editing buttons in
 * step with TtsController.speaking. The menu popup offers share, import, WAV save, equalizer,
 * language and settings actions, whose listeners call back into saveWav, buildSpeech and
 * showSettingsDialog. File output goes to fixed names under AppState.baseDirectory.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class TtsPanel {

	private static SeekBar volumeSeekBar;
	private static ToggleImageView menuButton, pasteButton, clearButton;
	/**
	 * Request marker: initialize sets it to 31000, and buildSpeech request type 0 sets it to 31001
	 * before synthesizing.
	 */
	static int pendingRequest = 31000;

	static EditText textEditor;
	/**
	 * Assigned only in showMenu from the popup layout, so it stays null until showMenu first runs.
	 */
	static Spinner languageSpinner;
	/**
	 * Replaced by a new dialog on every showMenu call; the menu item listeners dismiss it before
	 * acting.
	 */
	static LayoutDialog menuPopup;
	static SeekBar tokensSeekBar, pitchSeekBar, speedSeekBar;
	static ToggleImageView stopButton, playButton;
		
	private static ClipboardManager clipboardManager; // gets the current clipboard service
	/**
	 * Set by WavNameDialogCallback when the WAV name dialog appears, and read by
	 * AcceptButtonTextWatcher.
	 */
	static EditText wavNameEditText;

    /**
     * Shared handler passed to ResampleTask by buildSpeech request type 1.
     */
    public static final Handler messageHandler = new TtsPanelMessageHandler();

	
	/**
	 * Returns the clipboard text as a String. It returns an empty string when no manager is bound,
	 * when the clipboard has no text, or when reading it throws IllegalStateException;
	 * updateButtonStates uses the length to enable paste.
	 */
	static String getClipboardText() {
		String val = "";
		if (clipboardManager != null) {
			try {
				if (clipboardManager.getText() != null) {
					val = clipboardManager.getText()+"";
				}
			}
			catch (IllegalStateException ex) {	// no text coerceable			
			}
		}
		return val;
	}
	
	/**
	 * Must run before any other method here, since they dereference the view fields it assigns.
	 * The volume bar is bound to the music stream's maximum and current level.
	 */
	public static void initialize(final Context context) {
		
		final AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		volumeSeekBar = (SeekBar)((Activity) context).findViewById(R.id.ttsVolumeSeekBar);
		volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));	
		volumeSeekBar.setOnSeekBarChangeListener(new TtsVolumeSeekListener(audioManager));

		menuButton = new ToggleImageView(context, 
				(ImageView)((Activity) context).findViewById(R.id.ttsMenuImageView), 
				R.drawable.menu_item,R.drawable.menu_item_disabled);
		menuButton.setListener(new MenuToggleListener(context));
		
		
		pasteButton = new ToggleImageView(context, 
				(ImageView)((Activity) context).findViewById(R.id.ttsPasteImageView), 
						R.drawable.paste,R.drawable.paste_disabled);
		clearButton = new ToggleImageView(context, 
				(ImageView)((Activity) context).findViewById(R.id.ttsClearImageView), 
						R.drawable.clear,R.drawable.clear_disabled);	
		
		stopButton = new ToggleImageView(context, 
					(ImageView)((Activity) context).findViewById(R.id.ttsStopImageView), 
							R.drawable.stop,R.drawable.stop_disabled);
	
		playButton = new ToggleImageView(context, 
		(ImageView)((Activity) context).findViewById(R.id.ttsPlayImageView), 
							new int[] {R.drawable.play, R.drawable.pause},R.drawable.play_disabled);
		
		textEditor = (EditText)((Activity) context).findViewById(R.id.ttsEditText);
		pasteButton.setListener(new PasteToggleListener());
		clearButton.setListener(
				new ClearToggleListener(context));
		playButton.setListener(
				new PlayToggleListener(context));					
	    stopButton.setListener(new StopToggleListener());
	    
		SentenceIndexWatcher textWatcher = new SentenceIndexWatcher();
		textEditor.addTextChangedListener(textWatcher);	
		textEditor.setOnTouchListener(new SpeakingTouchBlocker());
		
		// The stop button starts disabled because nothing is playing yet.
		stopButton.setNewEnabled(false);
		tokensSeekBar = (SeekBar)((Activity) context).findViewById(R.id.ttsTokensSeekBar);
		tokensSeekBar.setIndeterminate(false);
		tokensSeekBar.setOnSeekBarChangeListener(new TtsTokensSeekListener());
		// Button states are computed only after every button and the editor exist, because
		// updateButtonStates touches each of them.
		updateButtonStates(true);
        pendingRequest = 31000;


	}
	
	/**
	 * Asks before clearing: only the positive button clears, through ClearTextConfirmListener, and
	 * the negative one does nothing.
	 */
	static void showClearConfirmDialog(Context context, EditText editText) {
//confirm action
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(context.getResources().getString(R.string.tts_clear_text_quest))
		       .setIcon(android.R.drawable.ic_dialog_alert)
		       .setPositiveButton(context.getResources().getString(R.string.dialog_yes), 
		    		   new ClearTextConfirmListener(editText))
		       .setNegativeButton(context.getResources().getString(R.string.dialog_no), 
		    		   new NoOpDialogClickListener())
		       .show();
		
	}
	
	//insert text at current cursor position
	static void insertTextAtCursor(final EditText editText, final String insertedText) {
		// Splits the text at the cursor with StringUtils and splices insertedText between the two
		// parts.
		String currentText = editText.getText().toString();
		int selectionStart = editText.getSelectionStart();
		String final_text = StringUtils.left(currentText, selectionStart);
		final_text += insertedText;
		final_text += StringUtils.substringFrom(currentText, selectionStart);
		editText.setText(final_text);
		// The cursor moves past the insert, also when that is the very end of the text.
		if ((selectionStart + insertedText.length() >=0) 
				&& (selectionStart + insertedText.length() <= editText.getText().toString().length())) {
			// With the cursor at 2 and an insert of "ab", the new cursor is 4. The range check
			// keeps setSelection from throwing on an index past the new length.
			editText.setSelection(selectionStart + insertedText.length(), 
					selectionStart +insertedText.length());
		}				
		// Sentence starts and the seek bar are rebuilt from the new text, since the insert shifts
		// every later sentence.
		TtsController.computeSentenceStarts(editText.getText().toString());	
		TtsController.sentenceIndex =TtsController.findSentenceIndex(textEditor.getSelectionStart());		
		tokensSeekBar.setMax(TtsController.sentenceStarts.size() - 1);				
		tokensSeekBar.setProgress(TtsController.sentenceIndex);		
	}
	
	//enable or disable main buttons depending if text is defined or empty
	public static void updateButtonStates(final Boolean checkSpeaking) {
		menuButton.setNewEnabled(true);
		pasteButton.setNewEnabled(getClipboardText().length() > 0);
		clearButton.setNewEnabled(textEditor.getText().toString().length() > 0);
		playButton.setNewEnabled(textEditor.getText().toString().length() > 0);
		//while speaking, disable the menu, paste and clear buttons
		if (TtsController.tts != null) {
			// With checkSpeaking false, as after pausing or stopping, the speaking flag is ignored
			// and menu, paste and clear keep their text-based states.
			if (checkSpeaking && TtsController.speaking) {
				menuButton.setNewEnabled(false);
				pasteButton.setNewEnabled(false);
				clearButton.setNewEnabled(false);				
			}
		}
	}
	
	//start or pause playback
	static void togglePlayback(final Context context) {
		// Without an engine, only the tts_error dialog is shown and no button state changes.
		if (TtsController.tts == null) {
			DialogUtils.show(context, R.layout.tts_error, 4000);
		}
		else {
			// Pausing sets the play button to state 0 and disables stop; updateButtonStates(false)
			// then enables the editing controls again.
			if (TtsController.speaking) {		
				playButton.setNewState(0);
				stopButton.setNewEnabled(false);
				TtsController.stopSpeaking();
				updateButtonStates(false);
			}
			else {
				playButton.setNewState(1);
				stopButton.setNewEnabled(true);
				// Starting recomputes sentence starts from the current text and takes the index
				// from the cursor before startReading. The seek bar max is the sentence count
				// minus one, so three sentences give a range of 0 to 2.
				TtsController.computeSentenceStarts(textEditor.getText().toString());
				TtsController.sentenceIndex = TtsController.findSentenceIndex(textEditor.getSelectionStart());
				TtsController.startReading(textEditor);
				tokensSeekBar.setMax(TtsController.sentenceStarts.size() - 1);			
				tokensSeekBar.setProgress(TtsController.sentenceIndex);		
				updateButtonStates(true);
			}
		}		
	}
	
	//stop playback
	static void stopPlayback() {		
		// Stopping also moves the cursor to offset 0, so the next play takes its sentence index
		// from the start of the text.
		TtsController.stopReading();	
		textEditor.setSelection(0, 0);
		playButton.setNewState(0);
		stopButton.setNewEnabled(false);
		updateButtonStates(false);
	}


	static void showMenu(final Context context) {
		
   	 // A fresh popup is built on each call and stored in menuPopup, so the listeners dismiss the
   	 // one currently shown.
   	 menuPopup = new LayoutDialog(context, R.layout.tts_menu, 0);

   	 final View v = menuPopup.getContentView();
    
   	 //	hide popup title
   	 ((TextView)v.findViewById(R.id.tts_menu_title)).setVisibility(View.GONE);   	
   	 
   	 MyLinearLayoutItemMenu shareTextButton = (MyLinearLayoutItemMenu)v.findViewById(R.id.tts_menu_share_button);
       shareTextButton.setOnClickListener(new ShareTextClickListener(context));
       MyLinearLayoutItemMenu importTextButton = (MyLinearLayoutItemMenu)v.findViewById(R.id.tts_menu_import_text_button);
       importTextButton.setOnClickListener(new ImportTextClickListener(context));
       MyLinearLayoutItemMenu saveWavButton = (MyLinearLayoutItemMenu)v.findViewById(R.id.tts_menu_save_wav_button);
       saveWavButton.setOnClickListener(new SaveWavClickListener(context));        
       MyLinearLayoutItemMenu sendEqualizerButton = (MyLinearLayoutItemMenu)v.findViewById(R.id.tts_menu_send_equalizer_button);
       sendEqualizerButton.setOnClickListener(new SendEqualizerClickListener(context));
       MyLinearLayoutItemMenu selectVoiceButton = (MyLinearLayoutItemMenu)v.findViewById(R.id.tts_menu_language_button);
       selectVoiceButton.setOnClickListener(new LanguageClickListener());
               
       MyLinearLayoutItemMenu speechSettingsButton = (MyLinearLayoutItemMenu)v.findViewById(R.id.tts_menu_speech_settings_button);
       speechSettingsButton.setOnClickListener(new SpeechSettingsClickListener(context));
       
       // languageSpinner lives inside the popup layout, so LanguageClickListener can only reach it
       // after this point.
       languageSpinner = (Spinner)v.findViewById(R.id.tts_language_spinner);
       TtsController.populateLanguages(languageSpinner, AppState.localeCode);
   	         
       // Each menu item layout must have an ImageView as child 0 and a TextView as child 1, or
       // these casts throw ClassCastException.
       ImageView shareImage = (ImageView)shareTextButton.getChildAt(0);
       TextView shareText = (TextView)shareTextButton.getChildAt(1);
       ImageView importImage = (ImageView)importTextButton.getChildAt(0);
       TextView importText = (TextView)importTextButton.getChildAt(1);
       ImageView wavImage = (ImageView)saveWavButton.getChildAt(0);
       TextView wavText = (TextView)saveWavButton.getChildAt(1);
       
       ImageView equalizerImage = (ImageView)sendEqualizerButton.getChildAt(0);
       TextView equalizerText = (TextView)sendEqualizerButton.getChildAt(1);
       
       // The greying is only visual: the import, save and equalizer listeners still run and repeat
       // their own checks for engine and text.
       if (textEditor.getText().toString().length() == 0) {
		   	 shareText.setTextColor(Color.rgb(128,128,128));
			 shareImage.setImageDrawable(context.getResources().getDrawable(R.drawable.share_disabled32x32));
		     wavText.setTextColor(Color.rgb(128,128,128));
			 wavImage.setImageDrawable(context.getResources().getDrawable(R.drawable.save_wav_disabled32x32));
		     equalizerText.setTextColor(Color.rgb(128,128,128));
			 equalizerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.equalizer_disabled32x32));       	
       }
       else {
		   	 shareText.setTextColor(Color.WHITE);
			 shareImage.setImageDrawable(context.getResources().getDrawable(R.drawable.share32x32));
		     wavText.setTextColor(Color.WHITE);
			 wavImage.setImageDrawable(context.getResources().getDrawable(R.drawable.save_wav32x32));
		     equalizerText.setTextColor(Color.WHITE);
			 equalizerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.equalizer32x32));
       }
                    
       // Without an engine, import is greyed too, and the tts_error dialog opens over the menu.
       if (TtsController.tts == null) {
		   	 shareText.setTextColor(Color.rgb(128,128,128));
		     shareImage.setImageDrawable(context.getResources().getDrawable(R.drawable.share_disabled32x32));
		     importText.setTextColor(Color.rgb(128,128,128));
			 importImage.setImageDrawable(context.getResources().getDrawable(R.drawable.import_txt_disabled32x32));
		     wavText.setTextColor(Color.rgb(128,128,128));
			 wavImage.setImageDrawable(context.getResources().getDrawable(R.drawable.save_wav_disabled32x32));
		     equalizerText.setTextColor(Color.rgb(128,128,128));
			 equalizerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.equalizer_disabled32x32));       
			 DialogUtils.show(context, R.layout.tts_error, 4000);			
		} 

	}

    /**
     * Rejects non-text names, and content whose size from UriUtils.getUriSize is over 32768, each
     * with the shared import error layout. Its text is set after the dialog inflates. Accepted
     * content fills the editor, is copied to tts/tts.txt under the base directory, and resets the
     * cursor and sentence index to the start.
     */
    public static void importTextFile(final Context context, String fileName) {
  	  String fileContents;
	  	  if (!AppUtils.isTextFile(fileName)) {
	  			//wrong file type
	  			DialogUtils.show(context, R.layout.import_sound_error, 5000);
	  			//set error text after dialog inflation
	  			((TextView)DialogUtils.dialog.findViewById(R.id.import_error_textView)).
	  				setText(context.getResources().getString(R.string.tts_import_error));
	  			return;
		  }
	
	  	  if (UriUtils.getUriSize(context, Uri.parse(fileName)) > 32768L) {
		  			//file too large
		  			DialogUtils.show(context, R.layout.import_sound_error, 5000);
		  			//set error text after dialog inflation
		  			((TextView)DialogUtils.dialog.findViewById(R.id.import_error_textView)).
		  				setText(context.getResources().getString(R.string.tts_file_too_large_error));
		  			return;
		  }	 	
	  		  
		  fileContents = UriUtils.readUriText(context, Uri.parse(fileName));
		  
		  //copy uri to the tts text file
		  UriUtils.copyUriToFile(context, Uri.parse(fileName), AppState.baseDirectory + "tts/" + 
				  "tts.txt");
		  textEditor.setText(fileContents);
		  //set cursor at start
		  textEditor.setSelection(0, 0);
		   
		  
			// Works on fileContents directly, which matches the editor text just set.
			TtsController.computeSentenceStarts(fileContents);	
			TtsController.sentenceIndex = TtsController.findSentenceIndex(textEditor.getSelectionStart());		
			tokensSeekBar.setMax(TtsController.sentenceStarts.size() - 1);				
			tokensSeekBar.setProgress(TtsController.sentenceIndex);		
	}
    
	    static void shareText(final Context context) {
			// The editor text is written to tts/tts.txt first, so the shared file matches what is
			// on screen and not an earlier import.
			saveTextFile();
			VoiceEffectManager.shareTextFile(context, AppState.baseDirectory + "tts/" + 
					"tts.txt");		
		}
	    
		private static void saveTextFile() {
			FileUtils.writeTextFile(AppState.baseDirectory + "tts/" + 
					"tts.txt", textEditor.getText().toString());
		}	    
	    
	    
	/**
	 * save wave file
	 */
	static void saveWav(final Context context) {
			
		  // Text over 4000 characters is refused with the same error the equalizer action shows.
		  if (textEditor.getText().toString().length() > 4000L) {
			  //text too large
			  DialogUtils.show(context, 
					  R.layout.import_sound_error, 5000);
			  //set error text after dialog inflation
			  ((TextView)DialogUtils.dialog.findViewById(R.id.import_error_textView)).
			  	setText(context.getResources().getString(R.string.tts_text_too_large_error));
			  return;
		  }
			
		  // An empty base directory means there is no storage path, so the sdcard_not_available
		  // dialog is shown instead of the name prompt.
		  if (AppState.baseDirectory.length() > 0) {
			  showWavNameDialog(context, textEditor.getText().toString());
		  }
		  else {
			  DialogUtils.show(context, R.layout.sdcard_not_available);
		  }
	}
	
	private static void showWavNameDialog(final Context context, final String ttsText) {
		
        // WavNameDialogCallback reads the editor text itself when accept is pressed.
        DialogActions.show(context, R.layout.input_wav_name_dialog, 
				0, true, true, true, new WavNameDialogCallback(context));
			
	}
	
	static void showSettingsDialog(final Context context) {
		
        DialogActions.show(context, R.layout.tts_setings_dialog, 
 				0, true, true, true, new TtsSettingsListener());
     }
	 
    //build speech sound
    static void buildSpeech(final Context context, final int requestType) {
    	// Both request types use the same tts/tts.wav path. Type 0 stores 31001 in pendingRequest
    	// and synthesizes the editor text into it; type 1 starts a ResampleTask on it that reports
    	// through messageHandler with 114. Any other type does nothing.
    	String ttsFilePath = AppState.baseDirectory + "tts/" + 
    		"tts.wav";
  	   
    	if (requestType == 0) {
	  	  pendingRequest = 31001;
	  	TtsController.synthesizeToFile(textEditor.getText().toString(), 
	  			    context.getResources().getString(R.string.tts_building_sound), 			
	    		ttsFilePath);
		    
    	}
    	else if (requestType == 1) {
    		new ResampleTask(context, ttsFilePath, messageHandler, 
    				114, false).execute();
    	}
    }
	
}
