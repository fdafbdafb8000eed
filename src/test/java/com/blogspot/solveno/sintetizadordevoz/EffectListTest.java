/*
 * Runs the whole app with a one-second 440 Hz recording saved as audio.pcm, then works the effect
 * list tab through its real rows, menus and dialogs. Effect 24 is checked by its output, which
 * must be the recording reversed. The tests follow each job to its visible result: playback, the
 * shared WAV and chooser, a configuration import through the picker, the alarm setting, or
 * renaming and deleting a user effect. Background work is waited for with AppRun.await, or held
 * back by a custom executor.
 */
package com.blogspot.solveno.sintetizadordevoz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The jobs of the effect list tab (tab 0), with a recording in audio.pcm, through the real rows and menus. */
@RunWith(RobolectricTestRunner.class)
public class EffectListTest {

	/**
	 * The tabs screen opened in setup, used to find rows and to receive started intents.
	 */
	private TabsActivity tabs;
	/**
	 * Samples saved as audio.pcm; expected outputs are derived from them.
	 */
	private short[] recording;

	@Before
	public void recordingAndEffectList() {
		// The recording is saved after startup so that it is written into the base directory that
		// the app has set up.
		MainActivity main = AppRun.start();
		recording = EffectChainTest.sine(440, 1, 8000);
		AudioEffects.saveWav(recording, AppState.sampleRate, AppState.baseDirectory, "audio.pcm");
		tabs = AppRun.openTabs(main, R.id.equalizerBtn);
		TabsActivity.tabHost.setCurrentTab(0);
		// Cleared so that the waits below see playback finish only for the sound started by the
		// test.
		AudioPlayer.playing = false;
		AppRun.idle(100);
	}

	/**
	 * Name of a built-in effect looked up by id, so the tests do not depend on display names.
	 */
	private static String effect(int id) {
		return VoiceEffectManager.findEffectById(id).name;
	}

	@Test
	public void tappingAnEffectPlaysTheRecordingThroughIt() throws Exception {
		// Cleared so the wait ends only when this tap has rendered a new buffer.
		AppState.audioBuffer = null;
		AppRun.effectRow(tabs, effect(24)).findViewById(R.id.effectLayoutItem).performClick();
		AppRun.await(20, () -> AppState.audioBuffer != null && !AudioPlayer.playing);
		assertArrayEquals(AppRun.reversed(recording), AppState.audioBuffer);
	}

	@Test
	public void sharingTheSoundSendsTheRenderedWav() throws Exception {
		String name = effect(24);
		// Background work held back (a slow writer): the file must be complete when the share goes out.
		ShadowPausedAsyncTask.overrideExecutor(new ArrayList<Runnable>()::add);
		AppRun.effectMenu(tabs, name, R.id.effect_menu_share_sound_button);
		Intent chooser = shadowOf(tabs).getNextStartedActivity();
		// The shared file is named after the effect, in the share folder under the base directory.
		File file = new File(AppState.baseDirectory + "share/" + name + ".wav");
		assertArrayEquals(AppRun.reversed(recording), AppRun.samples(file, AppState.sampleRate));
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void aSharedConfigurationImportsAsAnEffect() throws Exception {
		String name = effect(66);
		AppRun.effectMenu(tabs, name, R.id.effect_menu_share_config_button);
		// The configuration goes out as a send intent wrapped in a chooser; its stream must be an
		// existing file.
		Intent send = shadowOf(tabs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(shared.getPath()).isFile());

		int before = AppState.recentItems.size();
		tabs.findViewById(R.id.effectListImportBtn).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(tabs).getNextStartedActivityForResult();
		// The import picker is started for a result with request code 125, and its result is fed
		// back through receiveResult.
		assertEquals(125, picker.requestCode);
		Intent get = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertTrue(get.getType().equals("*/*") || get.getType().equals(send.getType()));
		shadowOf(tabs).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(shared));
		// One new effect, marked fromUser, whose name begins with the source name and whose
		// settings match, and the stored serialization refreshed.
		assertEquals(before + 1, AppState.recentItems.size());
		Effect imported = null;
		for (Effect e : AppState.recentItems) if (e.fromUser) imported = e;
		assertTrue(imported.name.startsWith(name));
		assertEquals(VoiceEffectManager.findEffectById(66).settings.alienwahFreq, imported.settings.alienwahFreq);
		assertEquals(VoiceEffectManager.serializeEffects(), AppState.serializedEffects);

		File wrong = new File(AppState.baseDirectory, "notes.txt");
		// A text file with only a name and two numbers is rejected: the list is unchanged and the
		// import error notice shows.
		Files.write(wrong.toPath(), "name\t1\t2".getBytes());
		shadowOf(tabs).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wrong)));
		assertEquals(before + 1, AppState.recentItems.size());
		assertEquals(tabs.getString(R.string.import_effect_error), AppRun.notice());
	}

	@Test
	public void anEffectBecomesTheAlarmAfterConfirmation() throws Exception {
		String name = effect(24);
		AppRun.effectMenu(tabs, name, R.id.effect_menu_alarm_button);
		File file = new File(AppState.baseDirectory + "ringtones/" + name + ".wav");
		// The wait ends when the file holds the 44-byte header plus 2 bytes per sample, so the
		// rendered WAV is complete before it is read.
		AppRun.await(0, () -> file.length() == 44 + recording.length * 2);
		assertArrayEquals(AppRun.reversed(recording), AppRun.samples(file, AppState.sampleRate));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(confirm);
		// Confirming must make the file the default alarm, both through RingtoneManager and in the
		// system ALARM_ALERT setting.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(10);
		Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(tabs, RingtoneManager.TYPE_ALARM);
		assertEquals(Uri.fromFile(file), alarm);
		assertEquals(alarm.toString(), Settings.System.getString(tabs.getContentResolver(), Settings.System.ALARM_ALERT));
	}

	@Test
	public void aUserEffectIsRenamedAndDeletedAndBuiltInsKeepTheirNames() {
		Effect mine = VoiceEffectManager.createDefaultEffect();
		mine.name = "Mine";
		VoiceEffectManager.saveEffect(tabs, mine);
		String builtIn = effect(24);

		// Opening the menu of a built-in effect without clicking an item shows that rename and
		// delete are hidden.
		AppRun.effectMenu(tabs, builtIn, 0);
		assertEquals(View.GONE, LayoutDialog.dialog.findViewById(R.id.effect_menu_rename_button).getVisibility());
		assertEquals(View.GONE, LayoutDialog.dialog.findViewById(R.id.effect_menu_delete_button).getVisibility());
		LayoutDialog.dialog.dismiss();

		AppRun.effectMenu(tabs, "Mine", R.id.effect_menu_rename_button);
		EditText field = (EditText) DialogActions.dialog.findViewById(R.id.input_effect_name_editText);
		assertEquals("Mine", field.getText().toString());
		// Taking a name that is already in use shows a notice and keeps the rename dialog open.
		field.setText(builtIn);
		DialogActions.dialog.findViewById(R.id.rename_effect_accept).performClick();
		assertEquals(tabs.getString(R.string.existing_effect_name), AppRun.notice());
		assertTrue(DialogActions.dialog.isShowing());
		// A free name closes the dialog, replaces the old name, keeps the effect a user effect and
		// updates the serialized list.
		field.setText("Mine two");
		DialogActions.dialog.findViewById(R.id.rename_effect_accept).performClick();
		assertFalse(DialogActions.dialog.isShowing());
		assertEquals(-1, VoiceEffectManager.indexOfEffectName("Mine"));
		int index = VoiceEffectManager.indexOfEffectName("Mine two");
		assertTrue(AppState.recentItems.get(index).fromUser);
		assertEquals(builtIn, effect(24));
		assertTrue(AppState.serializedEffects.contains("Mine two\t"));

		int before = AppState.recentItems.size();
		AppRun.effectMenu(tabs, "Mine two", R.id.effect_menu_delete_button);
		// The delete dialog must show the confirmation question before the effect is removed.
		assertTrue(shadowOf(DialogActions.dialog.getWindow().getDecorView()).innerText().contains(tabs.getString(R.string.delete_effect_quest)));
		DialogActions.dialog.findViewById(R.id.delete_effect_accept).performClick();
		assertEquals(before - 1, AppState.recentItems.size());
		assertEquals(-1, VoiceEffectManager.indexOfEffectName("Mine two"));
		assertFalse(AppState.serializedEffects.contains("Mine two\t"));
	}
}
