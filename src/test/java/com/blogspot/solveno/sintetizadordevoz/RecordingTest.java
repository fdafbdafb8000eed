/*
 * Robolectric tests of recording from the microphone dialog and of parrot mode, which measures the
 * room, waits for a phrase louder than the room by a threshold, records it until a second of quiet
 * or the time limit, and plays it through the chosen effect. Tests set the microphone signal with
 * DeviceMicrophone.setSignal, often built by tape() from levels lasting whole 250 ms chunks.
 * start() routes the app's AsyncTask work to a paused executor, so each step() runs one batch of
 * background work and then the main looper; this lets tests check AppState.mode and the saved
 * audio.pcm between stages. HeldMic blocks a microphone read at a chosen sample count, so a back
 * press or a touch lands at a known point.
 */
package com.blogspot.solveno.sintetizadordevoz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.blogspot.solveno.sintetizadordevoz.device.DeviceMicrophone;

import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Recording (job 1) and parrot mode (jobs 2 and 3) at 8000 Hz: 2000 samples a 250 ms chunk. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

	/**
	 * 8000 Hz × 0.25 s = 2000 samples.
	 */
	private static final int CHUNK = 2000;
	/**
	 * Holds queued AsyncTask work until step() calls runAll().
	 */
	private final PausedExecutorService background = new PausedExecutorService();

	@Test
	public void recordingBecomesTheCurrentOneAndOpensTheEffectList() throws Exception {
		MainActivity main = start();
		// Clears the paused executor that start() installed, so this test's background work runs
		// without step().
		ShadowPausedAsyncTask.overrideExecutor(null);
		short[] voice = new short[40 * 8000];
		// A ramp of distinct values, so the comparisons below pin exactly which samples were kept.
		for (int i = 0; i < voice.length; i++) voice[i] = (short) (i % 4000 - 2000);
		DeviceMicrophone.setSignal(voice);
		// Back keeps nothing; a touch keeps what was heard: 2 s, and the chunk being heard then
		for (int back = 1; back >= 0; back--) {
			HeldMic mic = new HeldMic(2 * 8000);
			main.findViewById(R.id.micImageView).performClick();
			AppRun.idle(100);
			assertEquals(main.getString(R.string.touch_to_finish), text(DialogActions.dialog, R.id.recMsgTextView));
			// Waits until the read that crosses 2 s is blocked, then backs out or touches while it
			// is held.
			assertTrue(mic.held.tryAcquire(10, TimeUnit.SECONDS));
			if (back == 1) DialogActions.dialog.onBackPressed();
			else touch(DialogActions.dialog);
			AppRun.idle(10);
			mic.go.release();
		}
		Dialog record = DialogActions.dialog;
		Intent[] next = new Intent[1];
		AppRun.await(10, () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
		short[] pcm = AudioEffects.loadWav(AppState.baseDirectory, "audio.pcm");
		// The back pass consumed 18000 samples (16000 plus the held chunk of 2000) and kept none;
		// the touch pass kept the next 18000, so the slice runs from 18000 to 36000.
		assertArrayEquals(Arrays.copyOfRange(voice, 2 * 8000 + CHUNK, 2 * (2 * 8000 + CHUNK)), pcm);
		assertArrayEquals(pcm, AppState.audioBuffer);
		assertFalse(record.isShowing());
		// Only one activity was started; the back pass opened nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
		TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, next[0]).setup().get();
		assertEquals(0, ((TabHost) tabs.findViewById(android.R.id.tabhost)).getCurrentTab());

		// the effect list's and the effects panel's record buttons: the limit (1 s) ends these
		AppState.maxRecordSeconds = 1;
		// 36000 samples have been consumed so far; with a 1 s limit each recording keeps the next
		// 8000, and heard += 8000 moves the expected slice forward.
		int heard = 2 * pcm.length;
		for (int id : new int[] {R.id.effectListRecordBtn, R.id.recordBtn}) {
			tabs.findViewById(id).performClick();
			AppRun.idle(100);
			AppRun.await(10, () -> !DialogActions.dialog.isShowing());
			assertArrayEquals(Arrays.copyOfRange(voice, heard, heard += 8000),
					AudioEffects.loadWav(AppState.baseDirectory, "audio.pcm"));
		}
		assertNull(shadowOf(tabs).getNextStartedActivity());
	}

	@Test
	public void recordButtonsWithoutStorageShowTheNotice() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MainActivity main = AppRun.start();
		TabsActivity tabs = AppRun.openTabs(main, R.id.equalizerBtn);
		Activity[] screens = {main, tabs, tabs};
		int[] buttons = {R.id.micImageView, R.id.recordBtn, R.id.effectListRecordBtn};
		for (int i = 0; i < 3; i++) {
			// Clears any earlier dialog and its field, so assertNull checks only this press.
			if (DialogUtils.dialog != null) DialogUtils.dialog.dismiss();
			DialogActions.dialog = null;
			screens[i].findViewById(buttons[i]).performClick();
			AppRun.idle(100);
			assertEquals(main.getString(R.string.sdcard_not_available), AppRun.notice());
			assertNull(DialogActions.dialog);
		}
	}

	@Test
	public void parrotModeSwitchesAndTakesTheChosenEffect() {
		MainActivity main = start();
		CheckBox box = (CheckBox) main.findViewById(R.id.parrotModeCheckBox);
		Button effect = (Button) main.findViewById(R.id.parrotModeEffectButtonLowRes);
		assertFalse(AppRun.shown(effect));
		box.performClick();
		assertTrue(AppState.parrotMode);
		assertEquals(main.getString(R.string.parrot_mode_off), box.getText().toString());
		assertTrue(AppRun.shown(effect));
		choose(main, 7);
		assertEquals(7, AppState.selectedEffect);
		assertEquals(AppState.recentItems.get(7).name, effect.getText().toString());
		assertFalse(DialogActions.dialog.isShowing());
		box.performClick();
		assertFalse(AppState.parrotMode);
		assertEquals(main.getString(R.string.parrot_mode_on), box.getText().toString());
		assertFalse(AppRun.shown(effect));
	}

	@Test
	public void parrotRepeatsEachPhraseThroughTheEffectUntilBack() {
		MainActivity main = start();
		// The hint must name the 5.0 s capture in red, and it is hidden after 700 ms.
		AppState.ambienceCaptureMillis = 5000;
		main.findViewById(R.id.parrotModeCheckBox).performClick();
		choose(main, 3);
		main.findViewById(R.id.micImageView).performClick();
		AppRun.idle(100);
		TextView hint = (TextView) DialogActions.dialog.findViewById(R.id.recMsgTextView);
		assertTrue(hint.getText().toString().contains(String.format("%.01f", 5f)));
		assertEquals(Color.RED, hint.getCurrentTextColor());
		AppRun.idle(700);
		assertEquals(View.INVISIBLE, hint.getVisibility());
		step();
		// the room of the default microphone is silent; then it waits for the voice
		assertEquals(0, AppState.ambienceLevel);
		assertEquals(main.getString(R.string.touch_to_finish), text(DialogActions.dialog, R.id.recMsgTextView));
		AudioTrack track = null;
		// the stand-in's phrases: 1.2 s and 0.9 s of tone
		for (int toneSamples : new int[] {9600, 7200}) {
			// The first step records the phrase (mode 2); the next plays it through effect 3 on a
			// new track, then goes back to mode 0 with listening queued again.
			step();
			assertEquals(2, AppState.mode);
			short[] phrase = AudioEffects.loadWav(AppState.baseDirectory, "audio.pcm");
			assertEquals(toneSamples, loud(phrase, 1), 200);
			step();
			assertNotSame(track, track = AudioPlayer.track);
			assertEquals(AppState.recentItems.get(3).name, AppState.audioEngine.name);
			short[] played = AppState.audioBuffer;
			assertFalse(Arrays.equals(phrase, played));
			assertArrayEquals(AudioEffects.applyEffectChain(phrase), played);
			assertEquals(0, AppState.mode);
			assertTrue(background.hasQueuedTasks());
		}
		Dialog record = DialogActions.dialog;
		// Back ends the listening; a step is needed to let the queued background task finish.
		record.onBackPressed();
		AppRun.idle(10);
		step();
		assertFalse(record.isShowing());
		assertFalse(RecordingController.recording);
		assertTrue(AppRun.shown(MainActivity._parrotModeLayout));

		// later playback still plays
		main.findViewById(R.id.parrotModeCheckBox).performClick();
		TabsActivity tabs = AppRun.openTabs(main, R.id.equalizerBtn);
		// The flag is cleared so the assertion below shows the playback ran and ended within one
		// step.
		AudioPlayer.playing = false;
		tabs.findViewById(R.id.playBtn).performClick();
		AppRun.idle(10);
		step();
		assertNotSame(track, AudioPlayer.track);
		assertFalse(AudioPlayer.playing);
	}

	@Test
	public void voiceMustBeLouderThanTheRoomByTheThresholdFactor() {
		MainActivity main = start();
		AppState.ambienceCaptureMillis = 2000;
		// room at level 400 (measured 2 s), a voice at 1900, the room, a voice at 2200, the room
		DeviceMicrophone.setSignal(tape(400, 9, 1900, 4, 400, 4, 2200, 4, 400, 4));
		short[] phrase = parrot(main, 2);
		assertEquals(400, AppState.ambienceLevel);
		// 0.5 of a tenth of full scale over the room: only 2200 is heard, with the chunk before it
		assertArrayEquals(tape(400, 1, 2200, 4, 400, 4), phrase);
		touch(DialogActions.dialog);
		step();
		assertFalse(RecordingController.recording);
		assertFalse(DialogActions.dialog.isShowing());

		// At 0.4 the bar drops to about 1711, so 1900 is heard; the room is already measured, so
		// one step records the phrase.
		AppState.thresholdFactor = 0.4f;
		DeviceMicrophone.setSignal(tape(400, 1, 1900, 4, 400, 4));
		assertArrayEquals(tape(400, 1, 1900, 4, 400, 4), parrot(main, 1));
		// played after the stop above, and listening again
		step();
		assertEquals(0, AppState.mode);
		assertTrue(background.hasQueuedTasks());
		touch(DialogActions.dialog);
		step();
	}

	@Test
	public void phraseEndsAfterOneSecondOfQuietOrAtTheLimit() {
		MainActivity main = start();
		AppState.ambienceCaptureMillis = 2000;
		AppState.maxRecordSeconds = 5;
		// a 0.75 s pause stays in the phrase, 1 s ends it; the next phrase is cut at the limit (5 s)
		DeviceMicrophone.setSignal(tape(0, 9, 3000, 4, 0, 3, 3000, 4, 0, 4, 3000, 24));
		assertArrayEquals(tape(0, 1, 3000, 4, 0, 3, 3000, 4, 0, 4), parrot(main, 2));
		// One step plays the first phrase and the next records the second, which is why mode is 2
		// again.
		step();
		step();
		assertEquals(2, AppState.mode);
		assertArrayEquals(tape(3000, 20), AudioEffects.loadWav(AppState.baseDirectory, "audio.pcm"));
		step();
		touch(DialogActions.dialog);
		step();
	}

	/** The app started, recording at 8000 Hz with the default limits; its background work waits for step(). */
	private MainActivity start() {
		// Static flags left by earlier tests are reset before the app starts.
		AppState.parrotMode = false;
		AppState.ambienceLevel = -1;
		AppState.mode = 0;
		MainActivity main = AppRun.start();
		ShadowPausedAsyncTask.overrideExecutor(background);
		// These are set after AppRun.start(), so they are the values in force while the test runs.
		AppState.sampleRateIndex = 0;
		AppState.sampleRate = 8000;
		AppState.maxRecordSeconds = 30;
		AppState.thresholdFactor = 0.5f;
		return main;
	}

	/** Runs the waiting background work, then the main looper; a recording that goes on for 20 s is a failure. */
	private void step() {
		// If runAll() is still running after 20 s, the guard sets late and clears
		// RecordingController.recording so the loop can stop and the assertion below fails with
		// its message.
		AtomicBoolean late = new AtomicBoolean();
		Thread guard = new Thread(() -> {
			try {
				Thread.sleep(20000);
				late.set(true);
				RecordingController.recording = false;
			} catch (InterruptedException e) {
				return;
			}
		});
		guard.start();
		background.runAll();
		// Interrupting makes the guard return without touching anything.
		guard.interrupt();
		assertFalse("the recording did not end", late.get());
		AppRun.idle(100);
	}

	/** Parrot mode on (room measured if this is its first run), until the first phrase is recorded. */
	private short[] parrot(MainActivity main, int steps) {
		// The checkbox toggles, so it is clicked only when parrot mode is off.
		if (!AppState.parrotMode) main.findViewById(R.id.parrotModeCheckBox).performClick();
		main.findViewById(R.id.micImageView).performClick();
		AppRun.idle(100);
		for (int i = 0; i < steps; i++) step();
		// Mode 2 means a phrase has just been recorded to audio.pcm.
		assertEquals(2, AppState.mode);
		return AudioEffects.loadWav(AppState.baseDirectory, "audio.pcm");
	}

	private static void choose(MainActivity main, int position) {
		main.findViewById(R.id.parrotModeEffectButtonLowRes).performClick();
		AppRun.idle(100);
		ListView list = (ListView) DialogActions.dialog.findViewById(R.id.parrotEffectListView);
		// The effect picker lists every effect in recentItems.
		assertEquals(AppState.recentItems.size(), list.getCount());
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Square waves: level, then number of 250 ms chunks, for each part. */
	private static short[] tape(int... parts) {
		int length = 0;
		// For example, tape(400, 1, 2200, 4) is (1 + 4) × 2000 = 10000 samples.
		for (int p = 1; p < parts.length; p += 2) length += parts[p] * CHUNK;
		short[] samples = new short[length];
		for (int p = 0, i = 0; p < parts.length; p += 2) {
			// The sign alternates on each sample, so a part is a square wave whose magnitude is
			// its level throughout.
			for (int end = i + parts[p + 1] * CHUNK; i < end; i++) samples[i] = (short) (i % 2 == 0 ? parts[p] : -parts[p]);
		}
		return samples;
	}

	private static int loud(short[] samples, int level) {
		int count = 0;
		// Counts the samples whose magnitude is at least level.
		for (short s : samples) if (Math.abs(s) >= level) count++;
		return count;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** A finger on the dialog. */
	private static void touch(Dialog dialog) {
		View decor = dialog.getWindow().getDecorView();
		// A down then an up at (1, 1) on the decor view, which reaches the dialog as a tap.
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		AppRun.idle(10);
	}

	/** The stand-in microphone, heard in real time: once `at` samples were heard, it waits for go once. */
	private static final class HeldMic implements ShadowAudioRecord.AudioRecordSourceProvider,
			ShadowAudioRecord.AudioRecordSource {
		/**
		 * Reads the provider Robolectric currently uses from its private static field, so reads
		 * still come from the signal set before.
		 */
		@SuppressWarnings("unchecked")
		private final ShadowAudioRecord.AudioRecordSourceProvider tape =
				((AtomicReference<ShadowAudioRecord.AudioRecordSourceProvider>) ReflectionHelpers
						.getStaticField(ShadowAudioRecord.class, "audioRecordSourceProvider")).get();
		final Semaphore held = new Semaphore(0);
		final Semaphore go = new Semaphore(0);
		private ShadowAudioRecord.AudioRecordSource source;
		private long at;

		HeldMic(long at) {
			this.at = at;
			// Installs itself, so later AudioRecords read through this object.
			ShadowAudioRecord.setSourceProvider(this);
		}

		@Override
		public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
			source = tape.get(record);
			return this;
		}

		@Override
		public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
			// With 2000-sample reads and at = 16000, the ninth read takes at to -2000 and blocks.
			// It then sets at to Long.MAX_VALUE so it never blocks again, and delivers that read's
			// chunk only after go is released, which is why the kept audio includes one more
			// chunk.
			if ((at -= size) < 0) {
				at = Long.MAX_VALUE;
				held.release();
				go.acquireUninterruptibly();
			}
			return source.readInShortArray(data, offset, size, blocking);
		}
	}
}
