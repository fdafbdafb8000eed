/*
 * Tests the main screen's about menu and the flows around it. Its five items are help, developer
 * page, share, update check and about, each reached through choose. Also covered: the self-advert
 * dialog shown at start, the update check against a local StorePage whose address is put in the
 * "store.page" system property, and CrashReporter with System.exit trapped. The last test covers
 * the interstitial timing of MainActivity.adHelper, driven by message 200 on MainActivity.uih. The
 * tests share static AppState and dialog fields, so each sets what it depends on before
 * AppRun.start().
 */
package com.blogspot.solveno.sintetizadordevoz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.TextView;

import com.blogspot.solveno.sintetizadordevoz.device.StorePage;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The about menu, the self-advert, the update check, the crash report and the ads. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

	private static final String PKG = "com.blogspot.solveno.sintetizadordevoz";
	private static final String OFFER = "offer";
	private static final String UP_TO_DATE = "up to date";

	/**
	 * The "store.page" value in place before the test, so the tests that point it at their own
	 * StorePage can have it put back. It is restored only when one was set.
	 */
	private final String loopback = System.getProperty("store.page");
	private StorePage store;

	@After
	public void putTheStoreBack() {
		// Only the update-check tests start a StorePage; the others leave the field null.
		if (store != null) store.stop();
		if (loopback != null) System.setProperty("store.page", loopback);
	}

	@Test
	public void aboutMenuGivesHelpStorePagesShareAndAbout() {
		MainActivity main = AppRun.start();
		choose(main, 0);
		TextView help = (TextView) DialogActions.dialog.findViewById(R.id.help_content);
		assertTrue(DialogActions.dialog.isShowing());
		// The help dialog shows help_content as rendered HTML, so the text is compared after the
		// same rendering.
		assertEquals(Html.fromHtml(main.getString(R.string.help_content)).toString(), help.getText().toString());

		choose(main, 1);
		assertView(main, "market://search?q=pub:" + AppState.developerName);

		choose(main, 2);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(main.getString(R.string.share), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		String name = main.getString(R.string.app_name);
		assertEquals(name, share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The share text is the app name, a space and the store page link for this package.
		assertEquals(name + " https://play.google.com/store/apps/details?id=" + PKG, share.getStringExtra(Intent.EXTRA_TEXT));

		// about: the version in the title; rate, more apps and close each close it
		int[] buttons = { R.id.about_rate_app_button, R.id.about_more_apps_button, R.id.about_close_button };
		// The close button opens no page, hence the null entry and the check that nothing was
		// started.
		String[] pages = { "market://details?id=" + PKG, "market://search?q=pub:" + AppState.developerName, null };
		for (int i = 0; i < buttons.length; i++) {
			choose(main, 4);
			Dialog about = ShadowDialog.getLatestDialog();
			assertTrue(about.isShowing());
			// The dialog title carries the installed version name, "1.0" here.
			assertEquals(name + " 1.0", ((TextView) about.findViewById(R.id.about_textView1)).getText().toString());
			about.findViewById(buttons[i]).performClick();
			assertFalse(about.isShowing());
			if (pages[i] != null) assertView(main, pages[i]);
			else assertNull(shadowOf(main).getNextStartedActivity());
		}
	}

	@Test
	public void selfAdvertShowsUntilTickedAndOpensTheOtherApp() {
		AppState.selfAdvDismissed = false;
		MainActivity main = AppRun.start();
		Dialog advert = DialogActions.dialog;
		assertTrue(advert.isShowing());
		// Ticking "don't show again" sets the flag but leaves the dialog open; the download button
		// closes it.
		advert.findViewById(R.id.self_adv_dont_show_again).performClick();
		assertTrue(advert.isShowing());
		assertTrue(AppState.selfAdvDismissed);
		advert.findViewById(R.id.self_adv_download_btn).performClick();
		assertFalse(advert.isShowing());
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The page opened belongs to another package under the same prefix, not to this app.
		assertTrue(page.getDataString().startsWith("market://details?id=com.blogspot.solveno."));
		assertNotEquals("market://details?id=" + PKG, page.getDataString());

		// The flag was saved, so after a restart it is reloaded as true even though the field is
		// reset to false. Nulling the dialog field shows that no advert is opened.
		AppState.selfAdvDismissed = false;
		DialogActions.dialog = null;
		AppRun.start();
		assertTrue(AppState.selfAdvDismissed);
		assertNull(DialogActions.dialog);
	}

	@Test
	public void updateCheckOffersANewerVersionAndOtherwiseEnds() throws Exception {
		store = new StorePage("1.1");
		System.setProperty("store.page", store.prefix());
		MainActivity main = AppRun.start();
		// silent at start: the offer and no progress dialog but the start's own
		AppRun.await(20, () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		// The offer's message names the store's version with a space on each side.
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(offer).getMessage().toString().contains(" 1.1 "));
		int progress = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof ProgressDialog) progress++;
		assertEquals(1, progress);
		// Accepting the offer opens this app's store page.
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(10);
		assertView(main, "market://details?id=" + PKG);

		// With the store at the installed 1.0, a check from the menu ends in the up-to-date toast.
		store.setVersion("1.0");
		assertEquals(UP_TO_DATE, check(main));
		// With the store unreachable, the user is told that no check was made.
		store.stop();
		assertEquals(main.getString(R.string.check_update_failed), check(main));
	}

	@Test
	public void versionsCompareNumberByNumber() throws Exception {
		// The installed version is set to 1.9 so each store version below is compared against it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(PKG).versionName = "1.9";
		store = new StorePage("1.9");
		System.setProperty("store.page", store.prefix());
		MainActivity main = AppRun.start();
		// The start's silent check fetches first (checks run one after another), so the first
		// version stays the store's own until that check has read it.
		String[] versions = { "1.9", "1.10", "1.9.1", "Varies with device", "" };
		// Parts are compared as numbers: 1.10 is newer than 1.9 because 10 > 9, and 1.9.1 is newer
		// through its extra part. A non-numeric or empty version gives up to date.
		String[] answers = { UP_TO_DATE, OFFER, OFFER, UP_TO_DATE, UP_TO_DATE };
		for (int i = 0; i < versions.length; i++) {
			store.setVersion(versions[i]);
			assertEquals(versions[i], answers[i], check(main));
		}
	}

	@Test
	public void crashBuildsTheReportAndStartsTheEmail() {
		MainActivity main = AppRun.start();
		// Set only in memory; the saved preference still holds "3" until the out-of-memory crash
		// below writes it.
		AppState.shakeSensitivity = 1;
		// The handler ends the process with status 2.
		assertEquals(2, crash(main, new IllegalStateException("broken on purpose")));
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals(AppState.supportEmailAddress, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		String name = main.getString(R.string.app_name);
		assertEquals(name + " - ERROR REPORT", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String report = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The report opens with the app name and an Android line, carries the version line, and
		// ends with the stack trace.
		assertTrue(report, report.startsWith(name + "\nAndroid "));
		assertTrue(report, report.contains("\nversion 1.0\n"));
		assertTrue(report, report.contains("java.lang.IllegalStateException: broken on purpose\n\tat "));
		// only an out-of-memory crash saves the settings first
		assertEquals("3", PreferenceManager.getDefaultSharedPreferences(main).getString("shaker_sensibility", null));
		assertEquals(2, crash(main, new OutOfMemoryError()));
		assertEquals("1", PreferenceManager.getDefaultSharedPreferences(main).getString("shaker_sensibility", null));
		assertEquals(Intent.ACTION_SEND, shadowOf(main).getNextStartedActivity().getAction());
	}

	@Test
	public void interstitialShowsAfterTheIntervalAndReloadsWhenClosed() throws InterruptedException {
		AppRun.start();
		AdController ads = MainActivity.adHelper;
		assertTrue(ads.isInterstitialLoaded());
		int shown = ShadowDialog.getShownDialogs().size();
		// With a 3000 ms interval started just now, the first request shows nothing. After a real
		// 3100 ms sleep the next request shows the interstitial.
		ads.setAdInterval(3000);
		ads.markAdShown();
		askForAd();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		Thread.sleep(3100);
		askForAd();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		// Showing uses up the loaded interstitial; cancelling it loads another.
		assertFalse(ads.isInterstitialLoaded());
		ad.cancel();
		AppRun.idle(10);
		assertTrue(ads.isInterstitialLoaded());
		// closing restarts the interval
		askForAd();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
	}

	/** Opens the about button's context menu and picks an item. */
	private static void choose(MainActivity main, int item) {
		main.findViewById(R.id.aboutBtn).performClick();
		AppRun.idle(10);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// The menu must have all five items for the indexes used by the callers to mean the same
		// entries.
		assertEquals(5, shadowOf(menu).getAdapter().getCount());
		shadowOf(menu).clickOnItem(item);
		AppRun.idle(10);
	}

	private static void assertView(MainActivity main, String data) {
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(data, intent.getDataString());
	}

	/** Checks for updates from the menu; gives OFFER, UP_TO_DATE or null once its progress dialog ends. */
	private static String check(MainActivity main) throws InterruptedException {
		// Both counts are taken before the menu opens so that the progress dialog and any new
		// toast can be told apart from earlier ones.
		int toasts = ShadowToast.shownToastCount();
		int shown = ShadowDialog.getShownDialogs().size();
		choose(main, 3);
		// The entry at index shown is the menu opened by choose, so the one after it is the
		// check's progress dialog.
		Dialog progress = ShadowDialog.getShownDialogs().get(shown + 1);
		assertTrue(progress instanceof ProgressDialog);
		AppRun.await(20, () -> !progress.isShowing());
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// A non-progress alert still showing is the offer. Declining it closes it so the next
		// check starts with no dialog open.
		if (latest.isShowing() && !(latest instanceof ProgressDialog)) {
			latest.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			return OFFER;
		}
		if (ShadowToast.shownToastCount() > toasts) {
			String toast = ShadowToast.getTextOfLatestToast();
			// Any other toast is returned as its text, as with check_update_failed.
			return main.getString(R.string.check_update_you_are_updated).equals(toast) ? UP_TO_DATE : toast;
		}
		return null;
	}

	private static void askForAd() {
		// Message 200 on the UI handler is the request for an interstitial; idling lets the
		// handler run it.
		MainActivity.uih.sendEmptyMessage(200);
		AppRun.idle(10);
	}

	/** Runs the app's crash handler; gives the status it ends the process with (the exit is stopped). */
	@SuppressWarnings("removal")
	private static int crash(MainActivity main, Throwable error) {
		// The previous manager is put back in finally, whatever the handler throws.
		SecurityManager previous = System.getSecurityManager();
		ExitTrap trap = new ExitTrap();
		System.setSecurityManager(trap);
		try {
			new CrashReporter(main).uncaughtException(Thread.currentThread(), error);
			// fail throws an AssertionError, not a SecurityException, so it is not caught below.
			fail("the crash handler returned");
		} catch (SecurityException stopped) {
			// System.exit was called
		} finally {
			System.setSecurityManager(previous);
		}
		return trap.status;
	}

	/**
	 * Allows every permission so that nothing but exit is blocked. checkExit records the status
	 * and throws, which stops System.exit and leaves the test process running.
	 */
	@SuppressWarnings("removal")
	private static final class ExitTrap extends SecurityManager {
		/**
		 * Stays -1 when exit was never called.
		 */
		int status = -1;

		@Override
		public void checkPermission(Permission permission) {
		}

		@Override
		public void checkPermission(Permission permission, Object context) {
		}

		@Override
		public void checkExit(int status) {
			this.status = status;
			throw new SecurityException("exit " + status);
		}
	}
}
