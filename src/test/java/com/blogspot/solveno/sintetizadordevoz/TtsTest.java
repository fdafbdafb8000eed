/*
 * Drives the TTS tab through a user's actions and checks the editor, the buttons and what
 * Robolectric's shadow TextToSpeech recorded. Every test but the last begins with open(). open()
 * clears AppState.errorShown, starts the app and stores the tab's activity and editor in fields.
 * The helpers click, menu, selection and string all work on those fields. engine() shadows the
 * static TtsController.tts, so it always reflects the engine made by the latest start. Menu items
 * live in the static TtsPanel.menuPopup, and dialogs are reached through DialogActions.dialog and
 * LayoutDialog.dialog.
 */
package com.blogspot.solveno.sintetizadordevoz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/** The TTS tab's jobs, as a user does them from the fourth tab. */
@RunWith(RobolectricTestRunner.class)
public class TtsTest {

	/**
	 * Set by open(), or directly in the last test; every helper reads these fields, so they must
	 * be set before any click.
	 */
	private TabsActivity tabs;
	private EditText editor;

	private void open() {
		// AppState.errorShown is static, so it is cleared before each start so that every test
		// begins with it false.
		AppState.errorShown = false;
		MainActivity main = AppRun.start();
		tabs = AppRun.openTabs(main, R.id.ttsBtn);
		editor = (EditText) tabs.findViewById(R.id.ttsEditText);
	}

	private ShadowTextToSpeech engine() {
		return shadowOf(TtsController.tts);
	}

	/** Opens the tab's menu and taps one of its items. */
	private void menu(int item) {
		click(R.id.ttsMenuImageView);
		// Items are looked up in the popup's own content view, not in tabs.
		TtsPanel.menuPopup.getContentView().findViewById(item).performClick();
		AppRun.idle(50);
	}

	private String string(int id) {
		return tabs.getString(id);
	}

	/** The engine's own pitch or rate, as it sends them with each request (value x 100). */
	private static int engineParam(String key) {
		// mParams is the engine's private bundle and is read by reflection; for example, a pitch
		// of 1.5 reads back as 150.
		Bundle params = ReflectionHelpers.getField(TtsController.tts, "mParams");
		return params.getInt(key);
	}

	private static File write(String name, byte[] bytes) throws IOException {
		// Files go under the app's cache directory and are then offered to the import as file
		// Uris.
		return AppRun.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), bytes);
	}

	private String selection() {
		// For example, "4-9" when " Dos." is selected in "Uno. Dos. Tres. Cuatro.".
		return editor.getSelectionStart() + "-" + editor.getSelectionEnd();
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private void click(int id) {
		tabs.findViewById(id).performClick();
	}

	/** A user's step on a bar: one key press to the right (+1) or left (-1). */
	static void step(SeekBar bar, int direction) {
		// Unlike setProgress, a key press reaches the bar's change listener with fromUser true, as
		// a user's own move would.
		int code = direction > 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
		bar.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	/** Runs the main looper's tasks one by one until the engine has spoken that many sentences. */
	private void runUntilSpoken(int count) {
		// Capped at 50 tasks, so a stalled engine ends the loop and the next assertion fails
		// instead of the test hanging. Running one task at a time stops as soon as the count is
		// reached, rather than draining the whole queue.
		for (int i = 0; i < 50 && engine().getSpokenTextList().size() < count; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	@Test
	public void speaksSentenceBySentenceFromTheCursor() {
		open();
		SeekBar bar = (SeekBar) tabs.findViewById(R.id.ttsTokensSeekBar);
		// An empty editor: play is off and nothing is spoken.
		click(R.id.ttsPlayImageView);
		AppRun.idle(100);
		assertTrue(engine().getSpokenTextList().isEmpty());

		editor.setText("Uno. Dos. Tres. Cuatro.");
		editor.setSelection(6);
		click(R.id.ttsPlayImageView);
		// Play starts from the sentence that holds the cursor. Offset 6 lies inside " Dos."
		// (characters 4 to 9), which is spoken with its leading space and selected as 4-9.
		assertEquals(Arrays.asList(" Dos."), engine().getSpokenTextList());
		assertEquals("4-9", selection());
		// The play button's state is 1 while speaking and 0 when idle or paused, as the later
		// checks show.
		assertEquals(1, TtsPanel.playButton.getState());
		assertTrue(TtsPanel.stopButton.enabled);
		runUntilSpoken(2);
		// The bar and the selection show the sentence being read.
		assertEquals(" Tres.", engine().getLastSpokenText());
		// Progress counts sentences from 0: " Tres." is the third sentence, so progress is 2 and
		// the selection is 9-15.
		assertEquals(2, bar.getProgress());
		assertEquals("9-15", selection());

		// Pause, then resume from the paused sentence.
		click(R.id.ttsPlayImageView);
		assertEquals(0, TtsPanel.playButton.getState());
		AppRun.idle(100);
		assertEquals(2, engine().getSpokenTextList().size());
		// Resume repeats the paused sentence " Tres." from its start, so it appears twice in the
		// spoken list.
		click(R.id.ttsPlayImageView);
		AppRun.idle(100);
		assertEquals(Arrays.asList(" Dos.", " Tres.", " Tres.", " Cuatro."), engine().getSpokenTextList());
		// At the end the buttons reset.
		assertEquals(0, TtsPanel.playButton.getState());
		assertFalse(TtsPanel.stopButton.enabled);
		// After the last sentence the selection goes back to 0-0, while the bar stays on the last
		// index, 3.
		assertEquals("0-0", selection());
		assertEquals(3, bar.getProgress());

		// The sentence bar jumps: a step back selects that sentence, and play starts there.
		step(bar, -1);
		assertEquals("9-15", selection());
		click(R.id.ttsPlayImageView);
		assertEquals(" Tres.", engine().getLastSpokenText());

		// Stop returns to the start.
		click(R.id.ttsStopImageView);
		// Stop resets the static sentence index. The count of 5 after idling (Dos, Tres, Tres,
		// Cuatro, Tres) shows that nothing more was spoken after stop.
		assertEquals(0, TtsController.sentenceIndex);
		assertEquals("0-0", selection());
		assertEquals(0, TtsPanel.playButton.getState());
		assertFalse(TtsPanel.stopButton.enabled);
		AppRun.idle(100);
		assertEquals(5, engine().getSpokenTextList().size());

		// The volume bar sets the media volume.
		SeekBar volume = (SeekBar) tabs.findViewById(R.id.ttsVolumeSeekBar);
		AudioManager audio = (AudioManager) tabs.getSystemService(Context.AUDIO_SERVICE);
		// The check is relative to the current level, so it does not depend on the starting
		// volume.
		int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		step(volume, 1);
		assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void pastesAtTheCursorAndClearsAfterConfirmation() {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", " Dos."));
		open();
		// An empty editor: clear is off.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		click(R.id.ttsClearImageView);
		assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());

		editor.setText("Uno. Tres.");
		// Paste inserts " Dos." after "Uno." at offset 4 and leaves the cursor at 9. Three
		// sentences give the bar a max of 2, and offset 9 counts as the start of " Tres.", index
		// 2.
		editor.setSelection(4);
		click(R.id.ttsPasteImageView);
		assertEquals("Uno. Dos. Tres.", editor.getText().toString());
		assertEquals(9, editor.getSelectionStart());
		SeekBar bar = (SeekBar) tabs.findViewById(R.id.ttsTokensSeekBar);
		assertEquals(2, bar.getMax());
		assertEquals(2, bar.getProgress());

		click(R.id.ttsClearImageView);
		// The negative button keeps the text. Only the positive one empties it, and after that
		// play is disabled.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppRun.idle(50);
		assertEquals("Uno. Dos. Tres.", editor.getText().toString());
		click(R.id.ttsClearImageView);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.idle(50);
		assertEquals("", editor.getText().toString());
		assertFalse(TtsPanel.playButton.enabled);
	}

	@Test
	public void importsAUtf8TextFileAsWrittenAndSpeaksIt() throws Exception {
		open();
		// Non-ASCII letters check that the bytes are decoded as UTF-8.
		File story = write("nino.txt", "El niño comió piña.".getBytes(StandardCharsets.UTF_8));
		menu(R.id.tts_menu_import_text_button);
		ShadowActivity screen = shadowOf(tabs);
		// The picker itself never runs; its result is handed straight to the activity with the
		// file's Uri, as a returning picker would do.
		screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(story)));
		assertEquals("El niño comió piña.", editor.getText().toString());
		click(R.id.ttsPlayImageView);
		assertEquals("El niño comió piña.", engine().getLastSpokenText());

		// A provider's stream may not tell how much it holds; the whole text is read all the same.
		Uri document = Uri.parse("content://documents/cuento.txt");
		// This stream overrides only the one-byte read, so available() keeps InputStream's default
		// of 0. The import must therefore read to the end of the stream rather than size its
		// buffer from available().
		shadowOf(tabs.getContentResolver()).registerInputStreamSupplier(document, () -> new InputStream() {
			final ByteArrayInputStream bytes = new ByteArrayInputStream("Uno. Dos.".getBytes(StandardCharsets.UTF_8));
			@Override
			public int read() {
				return bytes.read();
			}
		});
		menu(R.id.tts_menu_import_text_button);
		screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(document));
		assertEquals("Uno. Dos.", editor.getText().toString());
	}

	@Test
	public void importsATextFileAndSharesTheText() throws Exception {
		open();
		ShadowActivity screen = shadowOf(tabs);
		File story = write("cuento.txt", "Uno. Dos.\nTres.".getBytes(StandardCharsets.UTF_8));
		menu(R.id.tts_menu_import_text_button);
		ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
		// The started intent wraps the real request in EXTRA_INTENT, whose type is text/plain, and
		// its result returns with request code 124.
		assertEquals(124, picker.requestCode);
		assertEquals("text/plain", ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(story)));
		assertEquals("Uno. Dos.\nTres.", editor.getText().toString());
		// Three sentences again give a bar max of 2.
		assertEquals(2, ((SeekBar) tabs.findViewById(R.id.ttsTokensSeekBar)).getMax());
		File copy = new File(AppState.baseDirectory + "tts/tts.txt");
		// The copy under tts/ is awaited until its length matches the source before it is read.
		AppRun.await(100, () -> copy.length() == story.length());
		assertEquals("Uno. Dos.\nTres.", read(copy));

		// Not a text file, and a text file over the limit: each shows its error, the text stays.
		for (File wrong : new File[] {write("voz.wav", new byte[100]), write("largo.txt", new byte[40000])}) {
			menu(R.id.tts_menu_import_text_button);
			picker = screen.getNextStartedActivityForResult();
			screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wrong)));
			// The expected notice depends on the file: tts_import_error for the .wav name, and
			// tts_file_too_large_error for the 40000-byte text.
			assertEquals(string(wrong.getName().endsWith(".wav") ? R.string.tts_import_error : R.string.tts_file_too_large_error),
					AppRun.notice());
			assertEquals("Uno. Dos.\nTres.", editor.getText().toString());
			// With 3000 ms after each notice, the first notice is 6000 ms old at the final check,
			// past its five seconds, while the second is only 3000 ms old.
			AppRun.idle(3000);
		}
		// The second notice keeps its own five seconds: the first one's timer doesn't close it.
		assertEquals(string(R.string.tts_file_too_large_error), AppRun.notice());

		editor.setText("Hola. Adios.");
		// Earlier starts are cleared, so getNextStartedActivity returns the share chooser.
		screen.clearNextStartedActivities();
		menu(R.id.tts_menu_share_button);
		Intent chooser = screen.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Share sends the copy file as a stream, and the copy is first rewritten with the editor's
		// current text.
		assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Hola. Adios.", read(copy));
		// With an empty editor, share does nothing.
		editor.setText("");
		menu(R.id.tts_menu_share_button);
		assertNull(screen.getNextStartedActivity());
	}

	@Test
	public void savesTheTextAsAWavSound() throws Exception {
		open();
		editor.setText("Uno. Dos.");
		menu(R.id.tts_menu_save_wav_button);
		// The name dialog is reached through the static DialogActions.dialog.
		View dialog = DialogActions.dialog.getWindow().getDecorView();
		((EditText) dialog.findViewById(R.id.input_wav_name_editText)).setText("mi voz");
		dialog.findViewById(R.id.input_wav_name_accept).performClick();
		File wav = new File(AppState.baseDirectory + "sounds/mi voz.wav");
		AppRun.await(100, () -> string(R.string.tts_notice_sound_saved).equals(AppRun.notice()));
		// A 44-byte header plus 2 bytes per frame, at 1323 frames for each of the 9 characters: 44
		// + 2 * 11907 = 23858 bytes.
		assertEquals(44 + 2 * 9 * 1323, wav.length());
		assertTrue(read(wav).startsWith("RIFF"));
		ListView sounds = (ListView) tabs.findViewById(R.id.soundListView);
		// The saved sound is added as the last row of the sound list.
		assertEquals("mi voz.wav", ((SoundRecord) sounds.getItemAtPosition(sounds.getCount() - 1)).name);
		AppRun.idle(2500);

		// The engine cannot write the file (its folder is gone): the next reading is no file job.
		wav.delete();
		wav.getParentFile().delete();
		menu(R.id.tts_menu_save_wav_button);
		dialog = DialogActions.dialog.getWindow().getDecorView();
		((EditText) dialog.findViewById(R.id.input_wav_name_editText)).setText("otra");
		dialog.findViewById(R.id.input_wav_name_accept).performClick();
		AppRun.idle(100);
		click(R.id.ttsPlayImageView);
		AppRun.idle(100);
		// Play after the failed save speaks both sentences as usual.
		assertEquals(Arrays.asList("Uno.", " Dos."), engine().getSpokenTextList());
		assertNull(AppRun.notice());

		// More text than the limit: its error, and no name dialog.
		char[] many = new char[4001];
		Arrays.fill(many, 'a');
		editor.setText(new String(many));
		Object nameDialog = DialogActions.dialog;
		menu(R.id.tts_menu_save_wav_button);
		assertEquals(string(R.string.tts_text_too_large_error), AppRun.notice());
		assertTrue(nameDialog == DialogActions.dialog);
	}

	@Test
	public void sendsTheSpokenTextToTheEffects() throws Exception {
		open();
		editor.setText("Uno. Dos.");
		menu(R.id.tts_menu_send_equalizer_button);
		AppRun.await(100, () -> TabsActivity.tabHost.getCurrentTab() == 1);
		// 9 characters of 1323 frames at 22050 Hz, resampled to the app's rate.
		long expected = 9L * 1323 * AppState.sampleRate / 22050;
		assertTrue(Math.abs(AppState.audioBuffer.length - expected) < 10);
		// The file on disk must hold more than 2 bytes per expected sample.
		assertTrue(new File(AppState.baseDirectory + "audio.pcm").length() > 2 * expected);
	}

	@Test
	public void choosesTheLanguageAndKeepsIt() {
		open();
		menu(R.id.tts_menu_language_button);
		int count = TtsPanel.languageSpinner.getCount();
		// The list is a filtered subset of the JVM's locales, and each entry's language must be
		// en, es, fr or de.
		assertTrue(count > 0 && count < Locale.getAvailableLocales().length);
		int french = -1;
		for (int i = 0; i < count; i++) {
			assertTrue(Arrays.asList("en", "es", "fr", "de").contains(TtsController.locales[i].languageCode));
			// The French row is found by its display name, so the check does not depend on the
			// list's order.
			if (Locale.FRANCE.getDisplayName().equals(TtsPanel.languageSpinner.getItemAtPosition(i))) {
				french = i;
			}
		}
		TtsPanel.languageSpinner.setSelection(french);
		AppRun.idle(100);
		assertEquals(Locale.FRANCE, engine().getCurrentLanguage());
		// The choice is kept as the code fr_FR, and the layout dialog is closed afterwards.
		assertEquals("fr_FR", AppState.localeCode);
		assertFalse(LayoutDialog.dialog.isShowing());

		// The next start's engine must still speak French even though the static field now says
		// en_US.
		AppState.localeCode = "en_US";
		AppRun.start();
		assertEquals(Locale.FRANCE, engine().getCurrentLanguage());
	}

	@Test
	public void voiceSettingsApplyOnAcceptOnly() {
		// The statics are reset so the bars open at 10, which is pitch 1.0.
		AppState.pitch = 1f;
		AppState.speed = 1f;
		open();
		menu(R.id.tts_menu_speech_settings_button);
		View dialog = DialogActions.dialog.getWindow().getDecorView();
		SeekBar pitch = (SeekBar) dialog.findViewById(R.id.ttsPitchSeekBar);
		SeekBar speed = (SeekBar) dialog.findViewById(R.id.ttsSpeedSeekBar);
		assertEquals(10, pitch.getProgress());
		for (int i = 0; i < 5; i++) {
			// Five steps up from 10 give 15, read as pitch 1.5; two steps down on speed give 0.8,
			// so each step is 0.1.
			step(pitch, 1);
		}
		step(speed, -1);
		step(speed, -1);
		dialog.findViewById(R.id.tts_settings_accept_button).performClick();
		assertEquals(1.5f, AppState.pitch, 0.001f);
		assertEquals(0.8f, AppState.speed, 0.001f);
		assertEquals(150, engineParam(TextToSpeech.Engine.KEY_PARAM_PITCH));
		assertEquals(80, engineParam(TextToSpeech.Engine.KEY_PARAM_RATE));

		// Cancel changes nothing.
		menu(R.id.tts_menu_speech_settings_button);
		dialog = DialogActions.dialog.getWindow().getDecorView();
		// Reopening shows 15, the accepted pitch. The extra step that is then cancelled leaves
		// both AppState.pitch and the engine at 1.5, or 150.
		assertEquals(15, ((SeekBar) dialog.findViewById(R.id.ttsPitchSeekBar)).getProgress());
		step((SeekBar) dialog.findViewById(R.id.ttsPitchSeekBar), 1);
		dialog.findViewById(R.id.tts_settings_cancel_button).performClick();
		assertEquals(1.5f, AppState.pitch, 0.001f);
		assertEquals(150, engineParam(TextToSpeech.Engine.KEY_PARAM_PITCH));

		// The system button opens the device's TTS settings.
		menu(R.id.tts_menu_speech_settings_button);
		DialogActions.dialog.getWindow().getDecorView().findViewById(R.id.tts_settings_system_button).performClick();
		assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(tabs).getNextStartedActivity().getAction());

		// The next start's engine speaks with the kept values.
		AppState.pitch = 1f;
		AppState.speed = 1f;
		AppRun.start();
		assertEquals(150, engineParam(TextToSpeech.Engine.KEY_PARAM_PITCH));
		assertEquals(80, engineParam(TextToSpeech.Engine.KEY_PARAM_RATE));
	}

	@Test
	public void tabOpenedBeforeTheEngineStartedGetsItsMessages() {
		AppState.errorShown = false;
		MainActivity main = AppRun.start();
		// The engine check has not answered yet when the user opens the tab.
		TtsController.tts = null;
		tabs = AppRun.openTabs(main, R.id.ttsBtn);
		editor = (EditText) tabs.findViewById(R.id.ttsEditText);
		// The check's pass result is delivered by hand, which creates the engine after the tab
		// already exists. Play must then reach that engine, and the buttons must reset at the end.
		TtsController.onActivityResult(TtsController.CHECK_TTS_REQUEST, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		AppRun.idle(100);
		editor.setText("Uno. Dos.");
		click(R.id.ttsPlayImageView);
		AppRun.idle(100);
		assertEquals(Arrays.asList("Uno.", " Dos."), engine().getSpokenTextList());
		assertEquals(0, TtsPanel.playButton.getState());
		assertFalse(TtsPanel.stopButton.enabled);
	}
}
