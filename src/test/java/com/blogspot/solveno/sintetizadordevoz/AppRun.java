package com.blogspot.solveno.sintetizadordevoz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Assert;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher does, under the device stand-ins of stubs/device, and opens its
 * other screens the way a user does. MainActivity's crash handler ends the JVM on any uncaught
 * exception, so the previous handler is put back after onCreate.
 */
final class AppRun {

	private AppRun() {
	}

	/** MainActivity through its whole startup: onCreate, the ActivityRunner 100 ms later, the TTS check and onInit. */
	static MainActivity start() {
		// As in a new process, no notice of an earlier run is left to close.
		DialogUtils.dialog = null;
		DialogUtils.handler = null;
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		try {
			controller.create();
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
		controller.start().resume().visible();
		idle(300);
		return controller.get();
	}

	/** Lets the main looper run the given time, with what it posts in that time. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a view of the activity and follows the screen that it starts. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
		from.findViewById(viewId).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		T next = Robolectric.buildActivity(type, intent).setup().get();
		idle(100);
		return next;
	}

	/** The tabs screen opened from the home screen's button for that tab. */
	static TabsActivity openTabs(MainActivity main, int homeButtonId) {
		return open(main, homeButtonId, TabsActivity.class);
	}

	static boolean shown(View view) {
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	/**
	 * Waits for background work: checks once a round (10 ms asleep, then the looper run for the given time) until it
	 * holds, for at most 3000 rounds (30 s or more, bounded on a loaded machine too), then asserts it.
	 */
	static void await(long idleMillis, BooleanSupplier done) throws InterruptedException {
		boolean held = done.getAsBoolean();
		for (int round = 0; round < 3000 && !held; round++) {
			Thread.sleep(10);
			idle(idleMillis);
			held = done.getAsBoolean();
		}
		Assert.assertTrue("waited 3000 rounds", held);
	}

	/** The text of the notice that DialogUtils shows (its layout's first text), or null when none shows. */
	static String notice() {
		if (DialogUtils.dialog == null || !DialogUtils.dialog.isShowing()) return null;
		View view = DialogUtils.dialog.findViewById(android.R.id.content);
		while (view instanceof ViewGroup) view = ((ViewGroup) view).getChildAt(0);
		return ((TextView) view).getText().toString();
	}

	/** The effect list's row of the named effect, as the list builds it. */
	static View effectRow(Activity tabs, String name) {
		ListView list = (ListView) tabs.findViewById(R.id.effectListView);
		return list.getAdapter().getView(VoiceEffectManager.indexOfEffectName(name), null, list);
	}

	/** Opens the named effect's menu from its row and clicks one of its items (none for 0). */
	static void effectMenu(Activity tabs, String name, int item) {
		effectRow(tabs, name).findViewById(R.id.effectItemMenuImageView).performClick();
		if (item != 0) LayoutDialog.dialog.findViewById(item).performClick();
		idle(100);
	}

	/** A RIFF/WAVE file: format 1 PCM, the given layout, optional chunk before "data", then data. */
	static byte[] wav(int rate, int channels, int bits, byte[] extraChunk, byte[] data) {
		int extra = extraChunk == null ? 0 : extraChunk.length;
		ByteBuffer b = ByteBuffer.allocate(44 + extra + data.length).order(ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes()).putInt(36 + extra + data.length).put("WAVEfmt ".getBytes()).putInt(16)
				.putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * bits / 8)
				.putShort((short) (channels * bits / 8)).putShort((short) bits);
		if (extraChunk != null) b.put(extraChunk);
		return b.put("data".getBytes()).putInt(data.length).put(data).array();
	}

	static byte[] pcm16(short[] samples) {
		ByteBuffer b = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
		for (short s : samples) b.putShort(s);
		return b.array();
	}

	static File write(File file, byte[] bytes) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), bytes);
		return file;
	}

	/** The samples of a 44-byte-header RIFF/WAVE file, mono 16 bit at that rate (each checked). */
	static short[] samples(File file, int rate) throws IOException {
		ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		Assert.assertEquals("RIFF", new String(b.array(), 0, 4));
		Assert.assertEquals("WAVE", new String(b.array(), 8, 4));
		Assert.assertEquals(1, (int) b.getShort(22));
		Assert.assertEquals(rate, b.getInt(24));
		Assert.assertEquals(16, (int) b.getShort(34));
		short[] s = new short[b.getInt(40) / 2];
		Assert.assertEquals(b.capacity(), 44 + s.length * 2);
		b.position(44);
		b.asShortBuffer().get(s);
		return s;
	}

	static short[] reversed(short[] x) {
		short[] r = new short[x.length];
		for (int i = 0; i < x.length; i++) r[i] = x[x.length - 1 - i];
		return r;
	}
}
