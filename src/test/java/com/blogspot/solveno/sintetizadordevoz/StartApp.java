/*
 * Walks the app's screens in a fixed order. start() reaches each screen through AppRun and passes
 * its root view to screen(). screen() sizes that view to the display, draws it into a bitmap and
 * saves the PNG, then prints a text listing built by describe(). If a start dialog is showing, it
 * is captured and cancelled first, so the home capture is drawn without it. The effect list is
 * reached by tapping the first tab of the TTS screen, so that capture reuses the same
 * TabsActivity.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README, "Start the app"): `mvn -B -q test -Dtest=StartApp`. Starts the app as
 * its launcher does, then opens every screen from the home screen as a user does; for each screen
 * it writes target/screens/NAME.png and prints what the screen shows. Not part of the default test
 * run (pom.xml's surefire excludes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity main = AppRun.start();
		// getLatestDialog gives null when no dialog was ever created, hence the null check;
		// isShowing skips one already dismissed.
		Dialog startDialog = ShadowDialog.getLatestDialog();
		if (startDialog != null && startDialog.isShowing()) {
			screen("start_dialog", startDialog.getWindow().getDecorView());
			startDialog.cancel();
			AppRun.idle(100);
		}
		screen("home", main);
		screen("tab_effects_panel", AppRun.openTabs(main, R.id.equalizerBtn));
		screen("tab_sound_list", AppRun.openTabs(main, R.id.soundListBtn));
		TabsActivity tabs = AppRun.openTabs(main, R.id.ttsBtn);
		screen("tab_tts", tabs);
		((TabHost) tabs.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(0).performClick();
		AppRun.idle(100);
		screen("tab_effect_list", tabs);
		screen("settings", AppRun.open(main, R.id.settingsBtn, SettingsActivity.class));
	}

	private static void screen(String name, Activity activity) throws Exception {
		screen(name, activity.getWindow().getDecorView());
	}

	private static void screen(String name, View root) throws Exception {
		DisplayMetrics size = root.getResources().getDisplayMetrics();
		// A root whose layout params are missing or not MATCH_PARENT in height is taken to be a
		// dialog.
		boolean dialog = !(root.getLayoutParams() != null
				&& root.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT);
		// Width is always the full display width; a dialog's height may be at most the display
		// height, so its PNG is cropped to the dialog itself, while an activity's decor view fills
		// the whole display.
		root.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(size.heightPixels,
						dialog ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
		// Layout must follow measure before draw, or the view draws at zero size; createBitmap
		// also throws on a zero width or height.
		root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Each entry describe appends starts with a newline, so the printed result is one header
		// line followed by one indented line per shown view.
		StringBuilder text = new StringBuilder();
		describe(root, text);
		System.out.println("== " + name + " (" + file + ")" + text);
	}

	/** The shown views in drawing order: texts, image buttons and seek bars by id, the ad banner. */
	private static void describe(View view, StringBuilder text) {
		// A view that is invisible or gone cuts off its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence shown = ((TextView) view).getText();
			// An empty field is listed by its hint, marked as such; a text view with neither text
			// nor hint is left out.
			if (shown.length() == 0 && ((TextView) view).getHint() != null) {
				shown = "(hint) " + ((TextView) view).getHint();
			}
			if (shown.length() > 0) {
				text.append("\n  ").append(view.getClass().getSimpleName()).append(": ").append(shown);
			}
		} else if (view instanceof AdView) {
			// AdView is a ViewGroup, so this branch must come before the generic one; its children
			// are not walked, and it is named after its parent.
			text.append("\n  [ad banner in ").append(name((View) view.getParent())).append(']');
		} else if ((view instanceof ImageView && view.isClickable()) || view instanceof SeekBar) {
			text.append("\n  [").append(name(view)).append(']');
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), text);
			}
		}
	}

	/**
	 * Views without an id fall back to their class's simple name, since getResourceEntryName needs
	 * a real resource id.
	 */
	private static String name(View view) {
		return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
				: view.getResources().getResourceEntryName(view.getId());
	}
}
