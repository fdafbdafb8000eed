package com.blogspot.solveno.sintetizadordevoz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

	@Test
	public void launcherStartsAndOpensTheTabs() {
		MainActivity main = AppRun.start();
		assertNotNull(TtsController.tts);
		assertEquals(76, AppState.recentItems.size());
		TabsActivity tabs = AppRun.openTabs(main, R.id.ttsBtn);
		TabHost host = (TabHost) tabs.findViewById(android.R.id.tabhost);
		assertEquals(3, host.getCurrentTab());
		assertTrue(AppRun.shown(tabs.findViewById(R.id.ttsEditText)));
	}
}
