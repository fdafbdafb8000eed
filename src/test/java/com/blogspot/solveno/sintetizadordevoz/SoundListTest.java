/*
 * Each test starts with alpha.wav and beta.wav written to sounds/ in the app's external-storage
 * folder. Every MediaPlayer the app creates is recorded through the shadow's create listener, and
 * the tabs open on the sound list (tab 2). Rows are built through the list's adapter, and their
 * menu items are clicked in LayoutDialog.dialog. Effect items are reached on tab 0 through
 * AppRun.effectMenu. Each test then checks what the app wrote (shake.wav, timer.wav, audio.pcm),
 * the static AppState and task flags, and which player started which file.
 */
package com.blogspot.solveno.sintetizadordevoz;

import static com.blogspot.solveno.sintetizadordevoz.AppRun.pcm16;
import static com.blogspot.solveno.sintetizadordevoz.AppRun.reversed;
import static com.blogspot.solveno.sintetizadordevoz.AppRun.wav;
import static com.blogspot.solveno.sintetizadordevoz.AppRun.write;
import static com.blogspot.solveno.sintetizadordevoz.WaveFilesTest.ramp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.blogspot.solveno.sintetizadordevoz.device.DeviceBoot;
import com.dalravik.resample.Resampler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The sound list tab, shake to play and the timer, as a new user with two sounds. */
@RunWith(RobolectricTestRunner.class)
public class SoundListTest {

	/**
	 * In creation order, so the last entry is the newest player.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();
	private File base;
	private TabsActivity tabs;
	private TabHost host;
	// "alpha.wav" (1 s 8000 Hz ramp) and "beta.wav" (0.5 s 16000 Hz) in sounds/
	private final short[] alpha = ramp(8000, 5);
	/**
	 * 8000 samples played at 16000 Hz make the half second.
	 */
	private final short[] beta = ramp(8000, 9);

	@Before
	public void twoSounds() throws Exception {
		base = new File(Environment.getExternalStorageDirectory(), "com.blogspot.solveno.sintetizadordevoz");
		write(new File(base, "sounds/alpha.wav"), wav(8000, 1, 16, null, pcm16(alpha)));
		write(new File(base, "sounds/beta.wav"), wav(16000, 1, 16, null, pcm16(beta)));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// These are static fields and outlive a test, so each one starts from idle with no timer
		// limit.
		SoundPlayTask.isPlaying = false;
		SoundProcessTask.isPlaying = false;
		AppState.timerLimit = 0;
	}

	@After
	public void noListener() {
		// Detaches the listener so later tests don't add players to this test's list.
		ShadowMediaPlayer.setCreateListener(null);
	}

	private void openSoundList() {
		tabs = AppRun.openTabs(AppRun.start(), R.id.soundListBtn);
		host = (TabHost) tabs.findViewById(android.R.id.tabhost);
		assertEquals(2, host.getCurrentTab());
	}

	private View row(int position) {
		ListView list = (ListView) tabs.findViewById(R.id.soundListView);
		// With no view to reuse, each call builds a fresh row, so a row read after a change shows
		// the current state.
		return list.getAdapter().getView(position, null, list);
	}

	private String rowName(int position) {
		return ((TextView) row(position).findViewById(R.id.soundItemNameTextView)).getText().toString();
	}

	private void menuItem(int position, int itemId) {
		row(position).findViewById(R.id.soundItemMenuImageView).performClick();
		// The row's menu icon opens LayoutDialog.dialog, and the item is clicked there.
		LayoutDialog.dialog.findViewById(itemId).performClick();
	}

	/** Whether the last MediaPlayer made plays that file. */
	private boolean playing(String path) {
		MediaPlayer player = players.get(players.size() - 1);
		// The shadow keeps its source as a DataSource, so the path is converted the same way
		// before comparing.
		return shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED
				&& DataSource.toDataSource(path).equals(shadowOf(player).getDataSource());
	}

	@Test
	public void importCopiesAValidWavIntoTheListAndRefusesOtherFiles() throws Exception {
		openSoundList();
		tabs.findViewById(R.id.soundListImportWavImageView).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(tabs).getNextStartedActivityForResult();
		assertEquals(123, picker.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		File picked = write(new File(tabs.getCacheDir(), "gamma.wav"), wav(22050, 1, 16, null, pcm16(ramp(4000, 3))));
		shadowOf(tabs).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// The queue reaching 3 marks the end of the import; the copy then has the picked file's
		// length.
		AppRun.await(0, () -> AppState.queue.size() == 3);
		assertEquals(tabs.getString(R.string.import_sound_ok), AppRun.notice());
		assertEquals(picked.length(), new File(base, "sounds/gamma.wav").length());
		assertEquals(3, ((ListView) tabs.findViewById(R.id.soundListView)).getAdapter().getCount());

		// A result without an address is ignored, and a .wav that can't be opened is refused.
		shadowOf(tabs).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
		shadowOf(tabs).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(tabs.getCacheDir(), "gone.wav"))));
		assertEquals(tabs.getString(R.string.import_sound_error), AppRun.notice());
		// Neither result added anything to the queue.
		assertEquals(3, AppState.queue.size());

		// Named .wav but holding text, so the refusal and the missing copy come from the content,
		// not the name.
		File text = write(new File(tabs.getCacheDir(), "notes.wav"), "some text, not a sound".getBytes());
		shadowOf(tabs).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
		AppRun.idle(100);
		assertEquals(tabs.getString(R.string.import_sound_error), AppRun.notice());
		assertFalse(new File(base, "sounds/notes.wav").exists());
	}

	@Test
	public void tappingARowPlaysItsSoundAndTappingAgainStopsIt() throws Exception {
		openSoundList();
		assertEquals("beta.wav", rowName(1));
		row(1).findViewById(R.id.soundLayoutItem).performClick();
		AppRun.await(0, () -> SoundProcessTask.isPlaying);
		MediaPlayer player = players.get(0);
		assertTrue(playing(base + "/sounds/beta.wav"));
		// 500 ms, matching beta's 8000 samples at 16000 Hz.
		assertEquals(500, player.getDuration());
		row(1).findViewById(R.id.soundLayoutItem).performClick();
		AppRun.await(0, () -> !SoundProcessTask.isPlaying);
		// The second tap stops the sound and releases the player, leaving it in END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void soundMenuSharesSetsDefaultSoundsAndDeletes() throws Exception {
		openSoundList();
		assertEquals("alpha.wav", rowName(0));
		menuItem(0, R.id.sound_menu_share_button);
		Intent chooser = shadowOf(tabs).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("audio/*", send.getType());
		File alphaFile = new File(base, "sounds/alpha.wav");
		assertEquals(Uri.fromFile(alphaFile), send.getParcelableExtra(Intent.EXTRA_STREAM));

		int[] items = {R.id.sound_menu_ringtone_button, R.id.sound_menu_notification_button, R.id.sound_menu_alarm_button};
		int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
		for (int i = 0; i < 3; i++) {
			// The notification takes beta from row 1 and the others take alpha, so each type is
			// shown to get its own sound.
			menuItem(i == 1 ? 1 : 0, items[i]);
			ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
			AppRun.idle(0);
			assertEquals(Uri.fromFile(new File(base, i == 1 ? "sounds/beta.wav" : "sounds/alpha.wav")),
					RingtoneManager.getActualDefaultRingtoneUri(tabs, types[i]));
		}

		menuItem(0, R.id.sound_menu_delete_button);
		DialogActions.dialog.findViewById(R.id.delete_sound_accept).performClick();
		// Deleting removes the file and the row, and beta moves up to row 0.
		AppRun.await(0, () -> !alphaFile.exists());
		assertEquals(1, AppState.queue.size());
		assertEquals("beta.wav", rowName(0));
		assertTrue(new File(base, "sounds/beta.wav").exists());
	}

	@Test
	public void equalizerLoadsASoundAtTheAppRateAndMixerAddsAnother() throws Exception {
		// getMaxRecordSecondsFor(0) is the limit at the lowest rate, the largest of all. At 1 Hz,
		// one 16-bit sample per second of zeros makes long.wav one second longer than that, too
		// long at every rate.
		int seconds = VoiceEffectManager.getMaxRecordSecondsFor(0) + 1;
		write(new File(base, "sounds/long.wav"), wav(1, 1, 16, null, new byte[seconds * 2]));
		openSoundList();
		assertEquals(44100, (int) AppState.sampleRate);
		menuItem(0, R.id.sound_menu_equalizer_button);
		// The equalizer switches to tab 1 once the sound is loaded; the buffer is alpha resampled
		// from 8000 to 44100 Hz, and it is also saved to audio.pcm.
		AppRun.await(0, () -> host.getCurrentTab() == 1);
		short[] loaded = new Resampler().resample(8000, 44100, alpha);
		assertArrayEquals(loaded, AppState.audioBuffer);
		assertArrayEquals(loaded, AudioEffects.loadWav(base + "/", "audio.pcm"));

		host.setCurrentTab(2);
		menuItem(1, R.id.sound_menu_mixer_button);
		AppRun.await(0, () -> host.getCurrentTab() == 1);
		// The mixer adds beta, resampled to 44100 Hz, onto the current buffer.
		short[] mixed = AudioEffects.mix(loaded, new Resampler().resample(16000, 44100, beta));
		assertArrayEquals(mixed, AppState.audioBuffer);
		assertArrayEquals(mixed, AudioEffects.loadWav(base + "/", "audio.pcm"));

		// A sound too long for every rate: the duration error, and nothing loaded.
		host.setCurrentTab(2);
		assertEquals("long.wav", rowName(2));
		menuItem(2, R.id.sound_menu_equalizer_button);
		AppRun.await(0, () -> tabs.getString(R.string.tts_notice_duration_error).equals(AppRun.notice()));
		AppRun.idle(500);
		// The error leaves the tab on the sound list and the buffer as the mix.
		assertEquals(2, host.getCurrentTab());
		assertArrayEquals(mixed, AppState.audioBuffer);
	}

	@Test
	public void mixerWithNoRecordingMakesTheSoundTheRecording() throws Exception {
		openSoundList();
		// With no recording in memory, the mixer takes the sound itself as the recording.
		assertEquals(null, AppState.audioBuffer);
		menuItem(1, R.id.sound_menu_mixer_button);
		AppRun.await(0, () -> host.getCurrentTab() == 1);
		short[] sound = new Resampler().resample(16000, 44100, beta);
		assertArrayEquals(sound, AppState.audioBuffer);
		assertArrayEquals(sound, AudioEffects.loadWav(base + "/", "audio.pcm"));
	}

	@Test
	public void shakeItemOfASoundOrAnEffectPlaysItOnAShakeAndTurnsOff() throws Exception {
		// Saved before the start so the start reads the lowest sensibility.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("shaker_sensibility", "0").commit();
		openSoundList();
		File shake = new File(base, "shake.wav");
		menuItem(1, R.id.sound_menu_shake_button);
		// shake.wav is a copy of beta, and only beta's row shows the shake icon.
		AppRun.await(0, () -> shake.length() == new File(base, "sounds/beta.wav").length());
		assertTrue(AppRun.shown(row(1).findViewById(R.id.soundItemShakeImageView)));
		assertFalse(AppRun.shown(row(0).findViewById(R.id.soundItemShakeImageView)));

		// Sensibility 0 needs more than 2.9 g: 2 g is no shake, 3.5 g is.
		DeviceBoot.accelerate(0, 0, 20);
		AppRun.idle(100);
		assertTrue(players.isEmpty());
		DeviceBoot.accelerate(0, 0, 34);
		AppRun.await(0, () -> SoundPlayTask.isPlaying);
		assertTrue(playing(shake.getPath()));

		// The same item again turns shake play off and deletes shake.wav.
		menuItem(1, R.id.sound_menu_shake_button);
		AppRun.await(0, () -> !shake.exists());
		assertFalse(AppRun.shown(row(1).findViewById(R.id.soundItemShakeImageView)));

		// An effect's shake item renders the recording through that effect (24 reverses it).
		AudioEffects.saveWav(alpha, 44100, base + "/", "audio.pcm");
		assertEquals(1, VoiceEffectManager.findEffectById(24).settings.revert);
		effectMenuItem(24, R.id.effect_menu_shake_button);
		// A 44-byte header plus 2 bytes per sample.
		AppRun.await(0, () -> shake.length() == 44 + alpha.length * 2);
		assertArrayEquals(reversed(alpha), AppRun.samples(shake, 44100));
		assertTrue(VoiceEffectManager.findEffectById(24).shake);
	}

	@Test
	public void timerPlaysTheSoundWhenTimeIsUpAsOftenAsRepeatedAndTheItemCancelsIt() throws Exception {
		openSoundList();
		menuItem(0, R.id.sound_menu_timer_button);
		// Two minutes and five seconds: the sound is due 125 s after start.
		bar(R.id.minutesSeekBar).setProgress(2);
		bar(R.id.secondsSeekBar).setProgress(5);
		assertEquals("00:02:05", timeShown());
		((CheckBox) TimerDialog.dialog.findViewById(R.id.timer_repeatCheckBox)).setChecked(true);
		assertTrue(AppRun.shown(TimerDialog.dialog.findViewById(R.id.timer_repeatLayout)));
		((EditText) TimerDialog.dialog.findViewById(R.id.timer_repeat_timesEditText)).setText("2");
		TimerDialog.dialog.findViewById(R.id.timer_startButton).performClick();
		File timerWav = new File(base, "timer.wav");
		AppRun.await(0, () -> timerWav.length() == new File(base, "sounds/alpha.wav").length());
		assertTrue(AppRun.shown(row(0).findViewById(R.id.soundItemTimerImageView)));

		// The first play comes at 124 s + 1 s. After it, 1.5 s pass (alpha lasts 1 s), and each
		// next wait is shortened by those 1.5 s: 1.5 + 122.5 + 1 = 125 s between plays.
		for (int play = 1, elapsed = 0; play <= 3; play++, elapsed = 1500) {
			AppRun.idle(124000 - elapsed);
			assertEquals(play - 1, players.size());
			AppRun.idle(1000);
			AppRun.await(0, () -> SoundPlayTask.isPlaying);
			assertEquals(play, players.size());
			assertTrue(playing(timerWav.getPath()));
			AppRun.idle(1500);
			assertFalse(SoundPlayTask.isPlaying);
		}
		// After the third play nothing more plays, and the timer icon is gone.
		AppRun.idle(200000);
		assertEquals(3, players.size());
		assertFalse(AppRun.shown(row(0).findViewById(R.id.soundItemTimerImageView)));

		// Set again, then the item again cancels it before the time is up.
		menuItem(0, R.id.sound_menu_timer_button);
		TimerDialog.dialog.findViewById(R.id.timer_startButton).performClick();
		AppRun.await(0, () -> AppRun.shown(row(0).findViewById(R.id.soundItemTimerImageView)));
		// Choosing the item while a timer is set cancels it and hides the icon.
		menuItem(0, R.id.sound_menu_timer_button);
		assertFalse(AppRun.shown(row(0).findViewById(R.id.soundItemTimerImageView)));
		AppRun.idle(200000);
		assertEquals(3, players.size());

		// An effect's timer item: timer.wav is the recording rendered through the effect (24 reverses).
		AudioEffects.saveWav(alpha, 44100, base + "/", "audio.pcm");
		// Deleted so that the wait below sees the file the effect writes.
		timerWav.delete();
		effectMenuItem(24, R.id.effect_menu_timer_button);
		bar(R.id.hoursSeekBar).setProgress(1);
		// Minutes and seconds still read 2 and 5 from the earlier setting; the hour is put back to
		// 0 so the timer fires at 125 s.
		assertEquals("01:02:05", timeShown());
		bar(R.id.hoursSeekBar).setProgress(0);
		((CheckBox) TimerDialog.dialog.findViewById(R.id.timer_repeatCheckBox)).setChecked(false);
		TimerDialog.dialog.findViewById(R.id.timer_startButton).performClick();
		AppRun.await(0, () -> timerWav.length() == 44 + alpha.length * 2);
		assertArrayEquals(reversed(alpha), AppRun.samples(timerWav, 44100));
		assertTrue(VoiceEffectManager.findEffectById(24).timer);
		AppRun.idle(125000);
		// The fourth player plays the effect-rendered timer.wav once 125 s have passed.
		AppRun.await(0, () -> players.size() == 4 && SoundPlayTask.isPlaying);
		assertTrue(playing(timerWav.getPath()));
	}

	private void effectMenuItem(int effectId, int itemId) {
		// Effects are listed on tab 0.
		host.setCurrentTab(0);
		AppRun.effectMenu(tabs, VoiceEffectManager.findEffectById(effectId).name, itemId);
	}

	private static SeekBar bar(int id) {
		return (SeekBar) TimerDialog.dialog.findViewById(id);
	}

	private static String timeShown() {
		return ((TextView) TimerDialog.dialog.findViewById(R.id.timeTextView)).getText().toString();
	}
}
