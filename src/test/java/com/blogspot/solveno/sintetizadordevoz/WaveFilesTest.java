/*
 * Builds WAV bytes with AppRun.wav and checks them three ways. WaveHeader parses them from an
 * in-memory stream. AudioFileInfo.isValidWav reads them from files written to the cache directory.
 * ResampleTask rewrites a file, whose samples AppRun.samples reads back. ramp supplies fixed input
 * samples.
 */
package com.blogspot.solveno.sintetizadordevoz;

import static com.blogspot.solveno.sintetizadordevoz.AppRun.pcm16;
import static com.blogspot.solveno.sintetizadordevoz.AppRun.wav;
import static com.blogspot.solveno.sintetizadordevoz.AppRun.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.dalravik.wave.WaveHeader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WAV header rules and the resampling the sound list's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WaveFilesTest {

	/**
	 * Values start at -10000 and rise by step, wrapping every 20000 so each fits in a short; for
	 * example, step 7 gives -10000, -9993, -9986.
	 */
	static short[] ramp(int n, int step) {
		short[] s = new short[n];
		for (int i = 0; i < n; i++) s[i] = (short) ((i * step) % 20000 - 10000);
		return s;
	}

	private static WaveHeader header(byte[] bytes) {
		return new WaveHeader(new ByteArrayInputStream(bytes));
	}

	@Test
	public void headerRulesAcceptPcmWavesOfEveryWholeByteDepthAndRejectTheRest() throws IOException {
		// A 12-byte LIST chunk (id, size 4, INFO) is passed to wav as an extra chunk, and the
		// header must still report the 12 data bytes.
		byte[] list = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).put("LIST".getBytes()).putInt(4)
				.put("INFO".getBytes()).array();
		WaveHeader stereo24 = header(wav(48000, 2, 24, list, new byte[12]));
		assertTrue(stereo24.isValid());
		assertEquals(48000, stereo24.getSampleRate());
		assertEquals(2, stereo24.getChannels());
		assertEquals(24, stereo24.getBitsPerSample());
		assertEquals(12, stereo24.getDataSize());
		// 8-bit and 32-bit are valid and 12-bit is not: only whole-byte depths pass.
		assertTrue(header(wav(8000, 1, 8, null, new byte[4])).isValid() && header(wav(8000, 1, 32, null, new byte[4])).isValid());
		assertFalse(header(wav(8000, 1, 12, null, new byte[4])).isValid());
		byte[] floats = wav(8000, 1, 32, null, new byte[4]);
		// Offset 20 is the format tag of a canonical header; the value 3, IEEE float, is rejected.
		floats[20] = 3;
		assertFalse(header(floats).isValid());
		byte[] rifx = wav(8000, 1, 16, null, new byte[4]);
		// Byte 3 turns RIFF into RIFX, the big-endian form, which is rejected.
		rifx[3] = 'X';
		assertFalse(header(rifx).isValid());
		assertFalse(header(new byte[] {'R', 'I', 'F', 'F', 0}).isValid());

		// What the import accepts: a .wav name and a mono or stereo RIFF header with a rate.
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		// An upper-case .WAV passes, so the name check ignores case; three channels and a text
		// file do not pass.
		assertTrue(valid(write(new File(dir, "a.WAV"), wav(22050, 2, 16, null, new byte[8]))));
		assertFalse(valid(write(new File(dir, "a.mp3"), wav(22050, 1, 16, null, new byte[8]))));
		assertFalse(valid(write(new File(dir, "b.wav"), wav(22050, 3, 16, null, new byte[12]))));
		assertFalse(valid(write(new File(dir, "c.wav"), "not a sound at all, only text".getBytes())));
	}

	private static boolean valid(File file) {
		return new AudioFileInfo(RuntimeEnvironment.getApplication(), Uri.fromFile(file).toString()).isValidWav();
	}

	@Test
	public void resamplingRewritesTheFileAsMono16BitAtTheAppRate() throws Exception {
		// The numbers below take index 2 as a 16000 Hz app rate, where one second yields 16000
		// samples.
		AppState.sampleRateIndex = 2;
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		// Stereo whose right channel is the left one negated: one second, averaged to silence.
		short[] both = ramp(16000, 7);
		// Each odd sample negates the one before it, so every frame averages to 0.
		for (int i = 1; i < both.length; i += 2) both[i] = (short) -both[i - 1];
		File file = write(new File(dir, "stereo.wav"), wav(8000, 2, 16, null, pcm16(both)));
		assertEquals(2, (int) new ResampleTask(null, file.getPath(), null, 114, true).resample());
		// 8000 stereo frames at 8000 Hz become one second of mono at 16000 Hz, which is 16000 zero
		// samples.
		assertArrayEquals(new short[16000], AppRun.samples(file, 16000));

		// At the app's rate already: the samples stay as they are.
		short[] same = ramp(1600, 13);
		file = write(new File(dir, "same.wav"), wav(16000, 1, 16, null, pcm16(same)));
		new ResampleTask(null, file.getPath(), null, 114, true).resample();
		// When the rate already matches, the 1600 mono samples come back unchanged.
		assertArrayEquals(same, AppRun.samples(file, 16000));
	}
}
