/*
 * Checks a first start from end to end in one test. It opens each screen the way a user does from
 * the home screen and asserts what must be visible there. On the tabs screens it also asserts
 * which tab index the tab host lands on. assertTab and assertAdBanner hold the checks that repeat
 * across screens. Part of what is checked lives in statics, AppState.recentItems and
 * TtsController.tts, rather than in the views.
 */
package com.blogspot.solveno.sintetizadordevoz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** A first start: the home screen, the 76 built-in effects, the TTS engine, the ad banner, every tab and the settings. */
	@Test
	public void appStartsAndEveryScreenOpens() {
		MainActivity main = AppRun.start();
		// Every home-screen control must be shown, as AppRun.shown reports it.
		for (int id : new int[] {R.id.micImageView, R.id.equalizerBtn, R.id.soundListBtn, R.id.ttsBtn, R.id.settingsBtn, R.id.aboutBtn}) {
			assertTrue(AppRun.shown(main.findViewById(id)));
		}
		CheckBox parrot = (CheckBox) main.findViewById(R.id.parrotModeCheckBox);
		assertTrue(AppRun.shown(parrot) && !parrot.isChecked());
		// While unchecked, the parrot box's label is the parrot_mode_on string.
		assertEquals(main.getString(R.string.parrot_mode_on), parrot.getText().toString());
		assertAdBanner(main);

		List<String> builtIn = new ArrayList<String>();
		List<String> listed = new ArrayList<String>();
		// The built-in names come from the string resources effect0 to effect75, looked up by
		// name. Both lists are sorted, so order is ignored but a missing or duplicated effect
		// still fails.
		for (int i = 0; i < 76; i++) {
			builtIn.add(main.getString(main.getResources().getIdentifier("effect" + i, "string", main.getPackageName())));
		}
		for (Effect effect : AppState.recentItems) {
			listed.add(effect.name);
		}
		Collections.sort(builtIn);
		Collections.sort(listed);
		assertEquals(builtIn, listed);

		TabsActivity panel = AppRun.openTabs(main, R.id.equalizerBtn);
		// The second argument is the expected tab index: the effects button lands on 1, the sound
		// list button on 2 and the TTS button on 3.
		assertTab(panel, 1, R.id.tab2);
		assertAdBanner(panel);
		panel.findViewById(R.id.pitchToggle).performClick();
		assertTrue(AppRun.shown(panel.findViewById(R.id.pitchSeekBar)));
		assertTab(AppRun.openTabs(main, R.id.soundListBtn), 2, R.id.soundListVolumeSeekBar);

		TabsActivity tts = AppRun.openTabs(main, R.id.ttsBtn);
		assertTab(tts, 3, R.id.ttsEditText);
		((EditText) tts.findViewById(R.id.ttsEditText)).setText("Hello there.");
		tts.findViewById(R.id.ttsPlayImageView).performClick();
		AppRun.idle(100);
		// The shadow engine records what speak received, so this shows that play handed the editor
		// text to the engine held in TtsController.tts.
		assertEquals("Hello there.", shadowOf(TtsController.tts).getLastSpokenText());

		TabHost host = (TabHost) tts.findViewById(android.R.id.tabhost);
		host.getTabWidget().getChildTabViewAt(0).performClick();
		AppRun.idle(100);
		// Tab 0 is reached by tapping its tab view, and its list must hold one row per built-in
		// effect, 76.
		assertTab(tts, 0, R.id.effectListView);
		ListView effects = (ListView) tts.findViewById(R.id.effectListView);
		assertEquals(76, effects.getAdapter().getCount());

		PreferenceActivity settings = AppRun.open(main, R.id.settingsBtn, SettingsActivity.class);
		ListAdapter rows = settings.getListView().getAdapter();
		List<String> keys = new ArrayList<String>();
		for (int i = 0; i < rows.getCount(); i++) {
			// Category rows are skipped, so only the real preference keys are compared, in the
			// order they are shown.
			if (!(rows.getItem(i) instanceof PreferenceCategory)) keys.add(((Preference) rows.getItem(i)).getKey());
		}
		assertEquals(Arrays.asList("max_record_time", "parrot_ambience_capture_time", "parrot_threshold_factor", "shaker_sensibility"), keys);
	}

	private static void assertTab(TabsActivity tabs, int index, int shownId) {
		// isShown also requires every ancestor to be visible, so it tells that the view belongs to
		// the tab on screen.
		assertEquals(index, ((TabHost) tabs.findViewById(android.R.id.tabhost)).getCurrentTab());
		assertTrue(tabs.findViewById(shownId).isShown());
	}

	private static void assertAdBanner(Activity activity) {
		ViewGroup adv = (ViewGroup) activity.findViewById(R.id.advLayout);
		// The ad container must hold exactly one child, a shown AdView.
		assertTrue(adv.getChildCount() == 1 && AppRun.shown(adv.getChildAt(0)) && adv.getChildAt(0) instanceof AdView);
	}
}
