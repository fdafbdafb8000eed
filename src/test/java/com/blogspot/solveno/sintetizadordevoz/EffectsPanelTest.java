/*
 * Robolectric tests that open the tabs screen on its effects panel before each test and drive the
 * panel through its real views, found by id names built from setting names. A table of settings
 * feeds one loop that drags each bar, presses its plus, minus and reset buttons, and after each
 * step uses expect() to check that the engine's settings field, the bar's progress, the label text
 * and the section's marker agree. The other tests cover opening and closing sections, loading a
 * saved effect, preview playback, reset all, saving effects and WAVs, the list tabs' volume bars,
 * and preset ranges. All of them share static app state in AppState, AudioPlayer and TabsActivity,
 * so several tests set the parts they read before acting.
 */
package com.blogspot.solveno.sintetizadordevoz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blogspot.solveno.sintetizadordevoz.device.DeviceAudioTrack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The effects panel (second tab) driven through the tabs screen's own views. */
@RunWith(RobolectricTestRunner.class)
public class EffectsPanelTest {

	/**
	 * Label formatters map a bar progress to the text its TextView must show; float division
	 * matters, so TENTHS turns 25 into "2.5" and HUNDREDTHS turns 70 into "0.7".
	 */
	private static final IntFunction<String> RAW = p -> "" + p, TENTHS = p -> "" + p / 10f,
			HUNDREDTHS = p -> "" + p / 100f;
	/**
	 * The order here is the order shownSections() reports, so expected lists follow it, such as
	 * volume, echo, revert, alienwah.
	 */
	private static final String[] SECTIONS = { "volume", "pitch", "speed", "echo", "lowPass", "highPass",
			"amplitude", "chorus", "wahwah", "revert", "detectSilences", "alienwah" };
	/** Setting (its views' id prefix), bar max (-1: the music stream's), default, section whose marker it lights, label. */
	private static final Object[][] SETTINGS = {
			{ "volumeDevice", -1, -1, null, RAW },
			{ "volumeFactor", 100, 1, "volume", RAW },
			{ "pitch", 25, 10, "pitch", (IntFunction<String>) p -> "" + (float) (p - 10) },
			{ "speed", 30, 20, "speed", (IntFunction<String>) p -> "" + (float) (p - 20) },
			{ "frameBuffer", 4000, 2000, "speed", RAW },
			{ "echo", 100, 0, "echo", RAW },
			{ "echoDepth", 10, 0, "echo", TENTHS },
			{ "lowPass", 100, 0, "lowPass", RAW },
			{ "highPass", 100, 0, "highPass", RAW },
			{ "amplitudePeriod", 360, 0, "amplitude", RAW },
			{ "chorusModulation", 1000, 0, "chorus", RAW },
			{ "chorusVoices", 10, 0, "chorus", RAW },
			// The wah-wah marker follows its speed only (every wah-wah preset sets a speed).
			{ "wahwahSpeed", 40, 0, "wahwah", TENTHS },
			{ "wahwahDepth", 100, 70, null, HUNDREDTHS },
			{ "wahwahRes", 100, 25, null, TENTHS },
			{ "wahwahOffset", 100, 30, null, HUNDREDTHS },
			{ "silenceThreshold", 800, 0, "detectSilences", (IntFunction<String>) p -> "" + p * 10 },
			{ "alienwahFreq", 200, 0, "alienwah", TENTHS },
			{ "alienwahDepth", 10, 0, "alienwah", TENTHS },
			{ "alienwahDelay", 150, 0, "alienwah", RAW } };

	/**
	 * openPanel() recreates these before each test; audio is read for the music stream, which the
	 * volumeDevice setting mirrors.
	 */
	private MainActivity main;
	private TabsActivity tabs;
	private AudioManager audio;

	@Before
	public void openPanel() {
		// These statics outlive a test, so they are zeroed before the app starts to give every
		// test the same starting tab state.
		TabsActivity.tabMode = 0;
		AppState.currentTab = 0;
		main = AppRun.start();
		tabs = AppRun.openTabs(main, R.id.equalizerBtn);
		audio = (AudioManager) tabs.getSystemService(Context.AUDIO_SERVICE);
	}

	@Test
	public void eachSettingIsEditedByItsBarButtonsAndReset() throws Exception {
		// For each setting, the walk goes max-1, then max, then max again, then max-1, then 0,
		// then 0 again, then the default, so both clamps and reset are exercised.
		for (Object[] s : SETTINGS) {
			String field = (String) s[0], ids = ids(field), section = (String) s[3];
			boolean device = field.equals("volumeDevice");
			// The table holds -1 for the device volume, whose bar max is the music stream's
			// maximum.
			int max = device ? audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : (Integer) s[1];
			SeekBar bar = v(ids + "SeekBar");
			assertEquals(field, max, bar.getMax());
			// Starting one below max lets a single plus reach max, and a second plus must leave it
			// there.
			drag(bar, max - 1);
			expect(s, max - 1, true);
			// The plus icon can sit on either the Up or the Down view, so plus() picks the one
			// showing it and minus is the other.
			ImageView plus = plus(ids), minus = plus == v(ids + "Up") ? v(ids + "Down") : v(ids + "Up");
			assertEquals(field, R.drawable.minus, icon(minus));
			plus.performClick();
			expect(s, max, true);
			plus.performClick();
			expect(s, max, true);
			minus.performClick();
			expect(s, max - 1, true);
			// From 0, minus must stay at 0; false skips the marker check, because a zero value
			// need not light it.
			drag(bar, 0);
			minus.performClick();
			expect(s, 0, false);
			v(ids + "Reset").performClick();
			// Reset restores the table's default, except for the device volume, which returns to
			// the music stream's current volume.
			expect(s, device ? audio.getStreamVolume(AudioManager.STREAM_MUSIC) : (Integer) s[2], false);
			// Settings with a null section, the wah-wah depth, res and offset, light no marker, so
			// there is nothing to check.
			if (section != null) assertFalse(field, AppRun.shown(v(section + "On")));
		}
		// The checkboxes store 1 when checked and 0 when unchecked; remove-silences starts
		// checked, and revert lights its own marker.
		CheckBox revert = v("revertCheckBox"), remove = v("removeSilencesCheckBox");
		revert.performClick();
		assertEquals(1, AppState.audioEngine.settings.revert);
		assertTrue(AppRun.shown(v("revertOn")));
		revert.performClick();
		assertEquals(0, AppState.audioEngine.settings.revert);
		assertFalse(AppRun.shown(v("revertOn")));
		assertTrue(remove.isChecked());
		remove.performClick();
		assertEquals(0, AppState.audioEngine.settings.removeSilences);
		remove.performClick();
		assertEquals(1, AppState.audioEngine.settings.removeSilences);
	}

	@Test
	public void eachSectionOpensAndClosesByTitleAndToggle() {
		// Each pass must leave its section closed, because the next pass starts by asserting that
		// no section is open.
		for (String s : SECTIONS) {
			View layout = v(s + "Layout"), title = v(s + "Title");
			ImageView toggle = v(s + "Toggle");
			assertEquals(s, Arrays.asList(), shownSections());
			// A title click opens only its section and turns the toggle to the "less" icon; the
			// toggle closes it again, and a later title click closes it too.
			title.performClick();
			assertEquals(Arrays.asList(s), shownSections());
			assertEquals(s, R.drawable.less, icon(toggle));
			toggle.performClick();
			assertFalse(s, AppRun.shown(layout));
			assertEquals(s, R.drawable.more, icon(toggle));
			toggle.performClick();
			assertEquals(Arrays.asList(s), shownSections());
			title.performClick();
			assertFalse(s, AppRun.shown(layout));
		}
	}

	@Test
	public void anEffectOfTheListOpensInThePanelWithItsChangedSections() {
		// Each changed field belongs to a different section, so exactly volume, echo, revert and
		// alienwah should open with their markers lit.
		Effect mine = new Effect();
		mine.name = "Mine";
		mine.settings.volumeFactor = 3;
		mine.settings.echo = 5;
		mine.settings.revert = 1;
		mine.settings.alienwahDelay = 7;
		// The effect is saved first, then opened from the list tab's effect menu, which has to
		// close the menu and switch to tab 1.
		VoiceEffectManager.saveEffect(tabs, mine);
		TabsActivity.tabHost.setCurrentTab(0);
		AppRun.effectMenu(tabs, "Mine", R.id.effect_menu_equalizer_button);
		assertFalse(LayoutDialog.dialog.isShowing());
		assertEquals(1, TabsActivity.tabHost.getCurrentTab());
		assertEquals("Mine", ((EditText) v("nameEffectEditText")).getText().toString());
		assertEquals(3, ((SeekBar) v("volumeFactorSeekBar")).getProgress());
		// Echo is checked through its label; RAW formatting shows progress 5 as "5".
		assertEquals("5", ((TextView) v("echoTextView")).getText().toString());
		assertEquals(7, ((SeekBar) v("alienwahDelaySeekBar")).getProgress());
		assertTrue(((CheckBox) v("revertCheckBox")).isChecked());
		assertEquals(Arrays.asList("volume", "echo", "revert", "alienwah"), shownSections());
		for (String s : shownSections()) assertTrue(s, AppRun.shown(v(s + "On")));
	}

	@Test
	public void previewPlaysTheRecordingThroughThePanelAndStopsOnASecondPress() throws Exception {
		// paced is static, so the finally block turns it off even when an assertion fails.
		DeviceAudioTrack.paced = true;
		try {
			ImageView play = v("playBtn");
			// With no recording loaded, a press must neither create a track nor mark playback as
			// running.
			AppState.audioBuffer = null;
			AudioPlayer.track = null;
			AudioPlayer.playing = false;
			play.performClick();
			AppRun.idle(100);
			assertNull(AudioPlayer.track);
			assertFalse(AudioPlayer.playing);

			// Half a second of sine at amplitude 8000; doubled, its peak of 16000 still fits in a
			// short, so the expected values cannot overflow.
			short[] tone = new short[AppState.sampleRate / 2];
			for (int i = 0; i < tone.length; i++) tone[i] = (short) (8000 * Math.sin(i * 0.1));
			AudioEffects.saveWav(tone, AppState.sampleRate, AppState.baseDirectory, "audio.pcm");
			AppState.audioBuffer = AudioEffects.loadWav(AppState.baseDirectory, "audio.pcm");
			// One plus raises volumeFactor from its default of 1 to 2, which is why the processed
			// buffer must equal every sample times two.
			plus("volumeFactor").performClick();
			play.performClick();
			AppRun.await(0, () -> AudioPlayer.track != null && AudioPlayer.track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
			AppRun.idle(100);
			short[] doubled = new short[tone.length];
			for (int i = 0; i < tone.length; i++) doubled[i] = (short) (2 * tone[i]);
			assertArrayEquals(doubled, AppState.audioBuffer);
			assertTrue(AudioPlayer.playing);
			assertEquals(R.drawable.stop, icon(play));

			// A second press stops the track and puts the play icon back.
			play.performClick();
			AppRun.idle(1000);
			assertEquals(AudioTrack.PLAYSTATE_STOPPED, AudioPlayer.track.getPlayState());
			assertFalse(AudioPlayer.playing);
			assertEquals(R.drawable.play, icon(play));
		} finally {
			DeviceAudioTrack.paced = false;
		}
	}

	@Test
	public void resetAllPutsEverySettingBackAndCollapsesTheSections() throws Exception {
		// Settings, checkboxes and open sections are all changed, so the reset below has something
		// to undo in each.
		drag(v("pitchSeekBar"), 3);
		drag(v("wahwahDepthSeekBar"), 5);
		plus("echo").performClick();
		v("revertCheckBox").performClick();
		v("removeSilencesCheckBox").performClick();
		v("pitchTitle").performClick();
		v("alienwahTitle").performClick();
		v("resetAllBtn").performClick();
		EffectSettings defaults = VoiceEffectManager.createDefaultEffect().settings;
		// Reads every public field by reflection and compares it with the default effect;
		// volumeDevice instead follows the music stream's current volume.
		for (java.lang.reflect.Field f : EffectSettings.class.getFields()) {
			int expected = f.getName().equals("volumeDevice") ? audio.getStreamVolume(AudioManager.STREAM_MUSIC) : f.getInt(defaults);
			assertEquals(f.getName(), expected, f.getInt(AppState.audioEngine.settings));
		}
		assertEquals(Arrays.asList(), shownSections());
		for (String s : SECTIONS) assertFalse(s, AppRun.shown(v(s + "On")));
		assertFalse(((CheckBox) v("revertCheckBox")).isChecked());
		assertTrue(((CheckBox) v("removeSilencesCheckBox")).isChecked());
	}

	@Test
	public void savesANamedEffectThatOutlivesARestart() {
		EditText name = v("nameEffectEditText");
		ImageView save = v("saveEffectBtn");
		name.setText("");
		// An empty name disables the save button and shows its disabled icon.
		assertFalse(save.isEnabled());
		assertEquals(R.drawable.savefx_disabled, icon(save));
		int count = AppState.recentItems.size();
		// The name of built-in effect 3, upper-cased and padded with spaces, is still refused, so
		// the reserved-name check ignores case and surrounding spaces.
		name.setText(" " + VoiceEffectManager.findEffectById(3).name.toUpperCase() + " ");
		assertTrue(save.isEnabled());
		save.performClick();
		assertEquals(tabs.getString(R.string.eq_reserved_effect_name), AppRun.notice());
		assertEquals(count, AppState.recentItems.size());

		name.setText("My voice");
		// Pitch goes from its default of 10 to 11 and is saved, then goes to 12 and is saved
		// again; the count rises by only one, so the second save replaces the first, and
		// assertSaved expects 12.
		plus("pitch").performClick();
		save.performClick();
		assertEquals(tabs.getString(R.string.eq_effect_saved), AppRun.notice());
		plus("pitch").performClick();
		save.performClick();
		assertEquals(count + 1, AppState.recentItems.size());
		assertEquals(count + 1, AppState.effectAdapter.getCount());
		assertSaved();

		// Clearing the in-memory lists and starting again proves the effect comes back from
		// storage rather than from memory.
		AppState.recentItems.clear();
		AppState.serializedEffects = "";
		AppState.audioEngine = new Effect();
		AppRun.start();
		assertEquals(count + 1, AppState.recentItems.size());
		assertSaved();
	}

	@Test
	public void aNameWithTheStoredListsSeparatorsIsSavedWithoutThemAndTheAppStartsAgain() {
		// '#' and the tab are dropped on save, so "Voice #2\t" is stored as "Voice 2" and the
		// restart can still parse the stored list.
		int count = AppState.recentItems.size();
		((EditText) v("nameEffectEditText")).setText("Voice #2\t");
		v("saveEffectBtn").performClick();
		AppState.recentItems.clear();
		AppState.serializedEffects = "";
		AppRun.start();
		assertEquals(count + 1, AppState.recentItems.size());
		assertTrue(AppState.recentItems.get(VoiceEffectManager.indexOfEffectName("Voice 2")).fromUser);
	}

	private static void assertSaved() {
		Effect saved = AppState.recentItems.get(VoiceEffectManager.indexOfEffectName("My voice"));
		assertTrue(saved.fromUser);
		assertEquals(12, saved.settings.pitch);
	}

	@Test
	public void savesTheProcessedRecordingAsAWavInTheSoundList() throws Exception {
		// Includes both 16-bit extremes so the WAV round trip is checked at full scale.
		short[] processed = { 1, -2, 300, -32768, 32767 };
		AppState.audioBuffer = processed;
		EffectsPanel.initMainControls(tabs);
		((EditText) v("nameEffectEditText")).setText("");
		// The name dialog's accept button stays disabled until a name is typed.
		v("saveWavBtn").performClick();
		AppRun.idle(100);
		Dialog dialog = DialogActions.dialog;
		EditText field = (EditText) dialog.findViewById(R.id.input_wav_name_editText);
		View accept = dialog.findViewById(R.id.input_wav_name_accept);
		assertTrue(dialog.isShowing());
		assertFalse(accept.isEnabled());
		field.setText("my take");
		assertTrue(accept.isEnabled());
		accept.performClick();
		assertFalse(dialog.isShowing());
		File wav = new File(AppState.baseDirectory + "sounds/my take.wav");
		// A WAV file is a 44-byte header plus 2 bytes per sample, so 44 + 2 × 5 = 54 bytes.
		AppRun.await(0, () -> wav.length() == 44 + 2 * processed.length);
		assertArrayEquals(processed, AppRun.samples(wav, AppState.sampleRate));
		TabsActivity.tabHost.setCurrentTab(2);
		ListView sounds = v("soundListView");
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < sounds.getAdapter().getCount(); i++) names.add(((SoundRecord) sounds.getAdapter().getItem(i)).name);
		assertTrue(names.toString(), names.contains("my take.wav"));

		// With the sounds folder removed, the sound is neither listed nor said to be saved.
		File folder = new File(AppState.baseDirectory + "sounds");
		// File.delete() fails on a folder that is not empty, so the files go first.
		for (File file : folder.listFiles()) file.delete();
		assertTrue(folder.delete());
		v("saveWavBtn").performClick();
		AppRun.idle(100);
		((EditText) DialogActions.dialog.findViewById(R.id.input_wav_name_editText)).setText("lost take");
		DialogActions.dialog.findViewById(R.id.input_wav_name_accept).performClick();
		assertEquals(tabs.getString(R.string.sound_not_saved), AppRun.notice());
		// The failed save adds no entry to the sound list.
		assertEquals(names.size(), sounds.getAdapter().getCount());
	}

	@Test
	public void theListTabsVolumeBarsSetTheMediaVolume() {
		TabsActivity.tabHost.setCurrentTab(0);
		// The effect list tab's bar sets both the music and the system stream; the sound list
		// tab's bar is checked on the music stream only.
		drag(v("effectListVolumeSeekBar"), 3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
		TabsActivity.tabHost.setCurrentTab(2);
		drag(v("soundListVolumeSeekBar"), 6);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void clampingAndPresetConversionsFitTheBars() {
		// Stepping outward from either end, 0 down or 25 up, leaves the value unchanged.
		assertEquals(0, EffectsPanel.clampStep(0, -1, 25));
		assertEquals(25, EffectsPanel.clampStep(25, 1, 25));
		assertEquals(AppState.pitchMax, EffectsPanel.pitchToProgress(15));
		assertEquals(AppState.speedMax, EffectsPanel.speedToProgress(+10));
		assertEquals(53, EffectsPanel.wahwahOffsetToProgress(0.53f));
		assertEquals(53, VoiceEffectManager.findEffectById(34).settings.wahwahOffset);
		assertEquals(5000, EffectsPanel.silenceThresholdFromProgress(
				VoiceEffectManager.findEffectById(35).settings.silenceThreshold));
		// Every built-in preset lies within the range of each bar that shows it.
		for (Effect e : AppState.recentItems) {
			// A max below 0 marks the device volume, whose upper bound depends on the device, so
			// only its lower bound is checked.
			for (Object[] s : SETTINGS) {
				int value = setting(e.settings, (String) s[0]), max = (Integer) s[1];
				assertTrue(e.id + " " + s[0], value >= 0 && (max < 0 || value <= max));
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void expect(Object[] s, int value, boolean changed) {
		String field = (String) s[0], ids = ids(field);
		assertEquals(field, value, setting(AppState.audioEngine.settings, field));
		assertEquals(field, value, ((SeekBar) v(ids + "SeekBar")).getProgress());
		assertEquals(field, ((IntFunction<String>) s[4]).apply(value), ((TextView) v(ids + "TextView")).getText().toString());
		if (field.equals("volumeDevice")) assertEquals(value, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The marker is checked only when the value differs from the default.
		if (s[3] != null && changed) assertTrue(field, AppRun.shown(v(s[3] + "On")));
	}

	private static String ids(String field) {
		// The silence threshold's views use the detectSilencesThreshold prefix rather than the
		// field name.
		return field.equals("silenceThreshold") ? "detectSilencesThreshold" : field;
	}

	private static int setting(EffectSettings settings, String field) {
		try {
			// Reads the public int field by name; a missing field becomes an AssertionError, so
			// the test fails and keeps the cause.
			return EffectSettings.class.getField(field).getInt(settings);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private List<String> shownSections() {
		List<String> shown = new ArrayList<String>();
		for (String s : SECTIONS) if (AppRun.shown(v(s + "Layout"))) shown.add(s);
		return shown;
	}

	/** The +/- button of a setting that shows the plus icon. */
	private ImageView plus(String ids) {
		ImageView up = v(ids + "Up");
		return icon(up) == R.drawable.plus ? up : (ImageView) v(ids + "Down");
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T v(String name) {
		// Resolves the id by name at run time; an unknown name gives id 0, and findViewById then
		// finds no view.
		return (T) tabs.findViewById(tabs.getResources().getIdentifier(name, "id", tabs.getPackageName()));
	}

	private static void drag(SeekBar bar, int progress) {
		bar.setProgress(progress);
		// Calls the registered listener with fromUser set to true, as a real drag would report it,
		// so the panel reacts as it would to the user.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
	}

	private static int icon(ImageView view) {
		// Returns the resource id the view's current drawable was created from, used to tell the
		// plus, minus, play and stop icons apart.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
