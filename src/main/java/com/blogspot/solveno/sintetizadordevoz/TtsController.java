/*
 * Drives one static TextToSpeech engine for the whole app and reads an EditText aloud piece by
 * piece, selecting each piece as it is spoken. The constructor starts the voice-data check, the
 * activity must pass the result to onActivityResult, which builds the engine, and TtsInitListener
 * then posts MSG_READY. computeSentenceStarts fills sentenceStarts, startReading speaks the piece
 * at sentenceIndex, and each finished utterance goes through onUtteranceDone to messageHandler,
 * whose MSG_NEXT_SENTENCE calls speakNext. All fields are static and shared with the listener
 * classes, so a new instance overwrites them.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TtsController {

	public static TextToSpeech tts;
	
	private static Context context;
	static Handler uiHandler;
	/**
	 * Receives MSG_NEXT_SENTENCE and MSG_UTTERANCE_DONE; TtsMessageHandler answers with speakNext
	 * or by closing the progress dialog.
	 */
	private static Handler messageHandler=new TtsMessageHandler();

	/**
	 * Integer start offsets of the pieces from computeSentenceStarts; the piece at i runs to the
	 * start at i+1, or to the end of the text for the last one.
	 */
	public static List sentenceStarts=new ArrayList();
	public static int sentenceIndex=0;
	static String language;
	public static LocaleEntry[] locales;
	public static int MSG_READY=30000;
	public static int MSG_INIT_ERROR=30001;
	public static int MSG_NEXT_SENTENCE=30002;
	public static int MSG_FINISHED=30003;
	public static int MSG_UTTERANCE_DONE=30004;
	public static int MSG_LANGUAGE_CHANGED=30005;
	/**
	 * Counts spinner selection events since populateLanguages last reset it to 0;
	 * LanguageSelectListener acts only from the second event on.
	 */
	static int languageSelectCount=0;
	private static EditText textBox;

	public static Boolean speaking;
	/**
	 * True while a synthesizeToFile job runs, so onUtteranceDone routes the completion to the file
	 * branch instead of the reading chain.
	 */
	static Boolean synthesizingToFile;
	private static ProgressDialog progressDialog=null;
	
	public static int CHECK_TTS_REQUEST=11225;

	/**
	 * checkTtsData only launches the check activity; its result comes later through
	 * onActivityResult, so language is already stored when TtsInitListener reads it.
	 */
	public TtsController(Context ctx, Handler uiHandler, String language) {
		context=ctx;
		TtsController.uiHandler=uiHandler;
		checkTtsData();
		sentenceIndex=0;
		languageSelectCount=0;
		speaking=false;
		synthesizingToFile=false;
		TtsController.language=language;
	}
	
	public static void setContext(Context ctx) {
		context=ctx;
	}
	
	public static void setHandler(Handler handler) {
		uiHandler=handler;
	}

	private static void showProgress(String msg) {
		progressDialog=new ProgressDialog(context);
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.setTitle(msg);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}

	static void dismissProgress() {
		if (progressDialog!=null) {
			progressDialog.dismiss();
		}
	}

    /**
     * A catch-all so that in case the TTS engine isn't installed, the application won't crash.
     */
    private static void checkTtsData() {

        // Any failure to start the check, including a context that is not an Activity, only closes
        // the progress dialog.
        try {
            Intent checkIntent = new Intent();
            checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            ((Activity)context).startActivityForResult(checkIntent, CHECK_TTS_REQUEST);
        } catch (Exception e) {
        	dismissProgress();
        }
    }
	
	/**
	 * Tries to launch the TTS engine installer.
	 */
	private static void installTtsData() {
		try {
			Intent installIntent=new Intent();
			installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
			((Activity)context).startActivity(installIntent);
		}  catch (ActivityNotFoundException ex) {
			dismissProgress();
		}
	}
	
	/**
	 * Creates the TTS interface when the data check passes, otherwise launches the installer.
	 * @param requestCode
     *      The integer request code originally supplied to startActivityForResult(), allowing you to identify who this result came from.
	 * @param resultCode
     *      The integer result code returned by the child activity through its setResult().
	 * @param data
     *      An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == CHECK_TTS_REQUEST){
            // The engine is built only when the check passed and a context is set; every other
            // result opens the installer.
            if (resultCode==TextToSpeech.Engine.CHECK_VOICE_DATA_PASS&&context!=null) {
                tts = new TextToSpeech(context, new TtsInitListener());
            }
            else {//data die ta installis
                installTtsData();
            }
        }
	}
	
	// Notifies the handlers that an utterance has finished
	static void onUtteranceDone(String utteranceId) {
		if (uiHandler!=null) {
			// A file job takes precedence: both handlers get MSG_UTTERANCE_DONE, so messageHandler
			// closes the progress dialog and the UI handler is told as well.
			if (synthesizingToFile) {
				synthesizingToFile=false;
				messageHandler.obtainMessage(MSG_UTTERANCE_DONE, 0, 0, utteranceId).sendToTarget();
				uiHandler.obtainMessage(MSG_UTTERANCE_DONE, 0, 0, utteranceId).sendToTarget();
			}
			else if (sentenceIndex+1==sentenceStarts.size()) {
				uiHandler.obtainMessage(MSG_FINISHED, 0, 0, utteranceId).sendToTarget();
			}
			else {
				uiHandler.obtainMessage(MSG_NEXT_SENTENCE, 0, 0, utteranceId).sendToTarget();
			}
		}
		// The next piece is started through messageHandler, not by calling speakNext here, so it
		// runs on that handler's looper rather than on the thread that delivered the callback.
		if (!synthesizingToFile&&speaking) {
			messageHandler.obtainMessage(MSG_NEXT_SENTENCE, 0, 0, utteranceId).sendToTarget();
		}
	}
	
	/**
	 * Populates the language spinner.
	 */
	public static void populateLanguages(Spinner spinner, String language) {
		if (tts!=null) {
			String defaultlanguage=Locale.getDefault().getLanguage();
			String defaultCountry=Locale.getDefault().getCountry();
			// A stored value such as "es_ES" gives language "es" and country "ES" to preselect;
			// without an underscore the device locale is used.
			int pos=language.indexOf("_");
			if (pos>=0) {
				defaultlanguage=StringUtils.substringRange(language, 0, pos);
				defaultCountry=StringUtils.substringFrom(language, pos+1);
			}
			// Reset before the adapter and selection are set, so the selection event they cause is
			// the one LanguageSelectListener skips.
			languageSelectCount=0;
			
			int selectedIndex=0;
			List<String> spinnerArray=new ArrayList<String>();
			List<String> spinnerArray2=new ArrayList<String>();
			Locale[] list=Locale.getAvailableLocales();
			
			// Sized for every available locale, but only the first position+1 slots are filled, in
			// the same order as spinnerArray, so a spinner position indexes the matching entry.
			locales=new LocaleEntry[list.length];
			int position=-1;
			for (Locale locale : list) {
				try {
					// Only locales the engine can speak are listed.
					if (tts.isLanguageAvailable(locale)<TextToSpeech.LANG_AVAILABLE) {
						continue;
					}
					
					spinnerArray.add(locale.getDisplayName());
					position++;
					LocaleEntry localeEntry=new LocaleEntry();
					localeEntry.name=locale.getDisplayName();
					localeEntry.country=locale.getCountry().toString();
					localeEntry.languageCode=locale.getLanguage().toString();
					locales[position]=localeEntry;
					if (localeEntry.languageCode.equals(defaultlanguage)&&
							localeEntry.country.equals(defaultCountry)) {
						selectedIndex=position;
					}
				} catch(Exception e) {
					// Locales that fail are left out of the list
				}
			}
			
			ArrayAdapter<String> adapter=new ArrayAdapter<String>(
					context, android.R.layout.simple_spinner_item, spinnerArray);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			spinner.setSelection(selectedIndex);
			spinner.setOnItemSelectedListener(new LanguageSelectListener());
		}
	}

	private static void speakText(String text) {
		if (tts!=null) {
			// The text doubles as the utterance id, and QUEUE_FLUSH drops anything still queued.
			if (text.length()>0) {
				HashMap<String, String> hashMap=new HashMap<String, String>();
				hashMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);
				tts.speak(text, TextToSpeech.QUEUE_FLUSH, hashMap);
			}
			else {
				// Empty text is never sent to the engine; completion is reported directly so the
				// reading chain still moves on.
				onUtteranceDone("");
			}
		}
	}

	// Converts text to speech and saves it to a file.
	public static void synthesizeToFile(String text, String msg, String fileName) {
		if (tts!=null) {
			// Set before the request so the completion takes the file branch of onUtteranceDone;
			// the dialog shown here closes on MSG_UTTERANCE_DONE or through the progress listener.
			synthesizingToFile=true;
			showProgress(msg);
			HashMap<String, String> hashMap=new HashMap<String, String>();
			hashMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);
			tts.synthesizeToFile(text, hashMap, fileName);
		}
	}
	
	public static void shutdown() {
		if (tts!=null) {
			tts.shutdown();
		}
	}
	
	// Records the start offset of every paragraph and sentence of the text
	public static void computeSentenceStarts(String text) {
		if (tts!=null) {
			// Each paragraph starts a piece, and dots inside it start further pieces at the
			// character after the dot. Offsets advance by the paragraph length plus one for the
			// newline, so paragraphs of lengths 7 and 2 start at 0 and 8.
			sentenceStarts.clear();
			String[] paragraphs=StringUtils.splitString(text, "\n");
			int position=0;
			int dots=paragraphs.length;
			for (int i=0;i<paragraphs.length;i++) {
				sentenceStarts.add(position);
				String[] sentences=StringUtils.splitString(paragraphs[i], ".");
				int increment=sentences.length-1;
				if (increment>0) {
					// A dot that ends the paragraph starts no new piece, so one fewer dot is
					// searched for.
					if (paragraphs[i].lastIndexOf(".")+1==paragraphs[i].length()) {
						increment--;
					}
					int from=0;
					for (int j=0;j<increment;j++) {
						int pos=paragraphs[i].indexOf(".", from);
						if (pos>=0) {
							// The contains checks keep each offset in the list only once.
							if (!sentenceStarts.contains(position+pos+1)) {
								sentenceStarts.add(position+pos+1);
							}
							from=pos+1;
						}
						else {
							if (!sentenceStarts.contains(position+1)) {
								sentenceStarts.add(position+1);
							}
						}
					}
				}
				else {
					if (!sentenceStarts.contains(position)) {
						sentenceStarts.add(position);
					}
				}
				position+=paragraphs[i].length()+1;
				dots+=increment;
			}
		}
	}
	
	// Returns the index of the sentence that contains the given offset
	public static int findSentenceIndex(int position) {
		// Returns the index of the last start not greater than position: with starts 0, 4, 8,
		// position 5 gives 1 and position 10 gives 2. A position before the first start gives 0,
		// an empty list gives -1, and without an engine the result is 0.
		int i=0;
		if (tts!=null) {
			Boolean found=false;
			while (!found&&i<sentenceStarts.size()) {
				found=(Integer)sentenceStarts.get(i)>position;
				if (!found) {
					i++;
				}
			}
			if (!found) {
				i=sentenceStarts.size()-1;
			}
			else {
				if (i>0) {
					i=i-1;
				}
			}
		}
		return i;
	}

	public static void startReading(EditText txtTmpBox) {
		if (tts!=null) {
			textBox=txtTmpBox;
			String selectedText=textBox.getText().toString();
			// The text is split again only when sentenceIndex is negative; otherwise reading
			// resumes at the current index with the existing starts.
			if (sentenceIndex<0) {
				computeSentenceStarts(selectedText);
				sentenceIndex=0;
			}
			speaking=true;
			selectCurrentSentence(txtTmpBox);
			speakText(getCurrentSentence(txtTmpBox));
		}
	}

	static void speakNext() {
		if (tts!=null) {
			if (speaking) {
				// The index moves first; past the last piece speaking is cleared, the selection
				// collapses to 0 and the UI gets MSG_FINISHED unless a file job runs.
				sentenceIndex++;
				if (sentenceIndex<=sentenceStarts.size()-1) {
					selectCurrentSentence(textBox);
					String text=getCurrentSentence(textBox);
					if (text.length()>0) {
						speakText(getCurrentSentence(textBox));
					}
					else {
						// Empty pieces are skipped by recursing to the next index.
						speakNext();
					}
				}
				else {
					speaking=false;
					textBox.setSelection(0, 0);
					if (!synthesizingToFile) {
						uiHandler.obtainMessage(MSG_FINISHED, 0, 0, "").sendToTarget();
					}
				}
			}
			else {
				// Reached when speaking was cleared, as by stopSpeaking or stopReading.
				textBox.setSelection(0, 0);
				if (!synthesizingToFile) {
					uiHandler.obtainMessage(MSG_FINISHED, 0, 0, "").sendToTarget();
				}
			}
		}
	}

	/**
	 * Unlike stopSpeaking, which keeps sentenceIndex so startReading resumes there, this also
	 * rewinds to the first piece.
	 */
	public static void stopReading() {
		if (tts!=null) {
			speaking=false;
			sentenceIndex=0;
			tts.stop();
		}
	}

	public static void stopSpeaking() {
		if (tts!=null) {
			speaking=false;
			tts.stop();
		}
	}

	/**
	 * Text comes from the stored textBox; the result runs from the current start toward the next
	 * start, or to the end for the last piece, and an out-of-range index yields "".
	 */
	private static String getCurrentSentence(EditText txtTmpBox) {
		String result="";
		if (tts!=null) {
			String text=textBox.getText().toString();
			if (sentenceIndex+1<sentenceStarts.size()) {
				int diff=(Integer)sentenceStarts.get(sentenceIndex+1)-(Integer)sentenceStarts.get(sentenceIndex);
				if (sentenceIndex>=0&&sentenceIndex<sentenceStarts.size()) {
					result=StringUtils.substringRange(text, (Integer)sentenceStarts.get(sentenceIndex),diff);
				}
			}
			else {
				if (sentenceIndex>=0&&sentenceIndex<sentenceStarts.size()) {
					result=StringUtils.substringFrom(text, (Integer)sentenceStarts.get(sentenceIndex));
				}
			}
		}
		return result;
	}

	public static void selectCurrentSentence(EditText txtTmpBox) {
		if (tts!=null) {
			String text=txtTmpBox.getText().toString();
			try {
				// The last piece's selection ends one character before the end of the text, and an
				// index outside the list leaves the selection unchanged.
				if (sentenceIndex+1<sentenceStarts.size()) {
					txtTmpBox.setSelection((Integer)sentenceStarts.get(sentenceIndex), (Integer)sentenceStarts.get(sentenceIndex+1));
				}
				else {
					txtTmpBox.setSelection((Integer)sentenceStarts.get(sentenceIndex), text.length()-1);
				}
			} catch(IndexOutOfBoundsException e) {
				//no seleccionar aqui
			}
		}
	}
}
