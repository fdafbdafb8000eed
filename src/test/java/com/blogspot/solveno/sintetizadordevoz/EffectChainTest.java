/*
 * Drives AudioEffects.applyEffectChain on synthetic signals and checks each effect by a measurable
 * result: length, frequency from zero crossings, or RMS level. Every test starts from a fresh
 * default engine, with s pointing at its settings. A test sets fields on s in the panel's progress
 * units through EffectsPanel converters, and calls defaults() again to start a second case. The
 * first test also covers the audio.pcm round trip and the byte order of files that loadWav reads.
 */
package com.blogspot.solveno.sintetizadordevoz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of AudioEffects.applyEffectChain and of the audio.pcm file, in the units the panel gives. */
@RunWith(RobolectricTestRunner.class)
public class EffectChainTest {

	/**
	 * Sample rate shared by the generators and the measurements below, and copied into AppState
	 * before each test.
	 */
	private static final int RATE = 44100;
	private EffectSettings s;

	@Before
	public void defaults() {
		AppState.sampleRate = RATE;
		AppState.audioEngine = VoiceEffectManager.createDefaultEffect();
		s = AppState.audioEngine.settings;
	}

	/**
	 * One second gives 44100 samples; values are rounded to the nearest short.
	 */
	static short[] sine(double hz, double seconds, int amplitude) {
		short[] x = new short[(int) (seconds * RATE)];
		for (int i = 0; i < x.length; i++) x[i] = (short) Math.round(amplitude * Math.sin(2 * Math.PI * hz * i / RATE));
		return x;
	}

	/** Frequency in Hz from the sign changes, over the middle half of the buffer (away from edges). */
	private static double frequency(short[] x) {
		int changes = 0;
		for (int i = x.length / 4 + 1; i < x.length * 3 / 4; i++) if ((x[i - 1] < 0) != (x[i] < 0)) changes++;
		// Each period has two sign changes: a 1 s buffer of 440 Hz has about 440 changes in its
		// 0.5 s middle, giving 440 / 2 / 0.5 = 440.
		return changes / 2.0 / (x.length / 2.0 / RATE);
	}

	private static double rms(short[] x) {
		double sum = 0;
		for (int i = x.length / 4; i < x.length * 3 / 4; i++) sum += (double) x[i] * x[i];
		// The count is the integer half length, which matches the number of samples summed.
		return Math.sqrt(sum / (x.length / 2));
	}

	@Test
	public void defaultsGiveTheInputBackAndAudioPcmKeepsTheSwappedLayout() {
		short[] in = new short[5000];
		// A fixed seed makes the noise, and any failure, repeatable.
		java.util.Random random = new java.util.Random(7);
		for (int i = 0; i < in.length; i++) in[i] = (short) random.nextInt();
		assertArrayEquals(in, AudioEffects.applyEffectChain(in));
		assertEquals(0, AudioEffects.applyEffectChain(null).length);
		assertEquals(0, AudioEffects.applyEffectChain(new short[0]).length);

		String dir = RuntimeEnvironment.getApplication().getCacheDir() + "/";
		assertNull(AudioEffects.loadWav(dir, "missing.pcm"));
		AudioEffects.saveWav(in, RATE, dir, "audio.pcm");
		assertArrayEquals(in, AudioEffects.loadWav(dir, "audio.pcm"));
		// A standard (little-endian) WAV read by loadWav and swapped as SoundProcessTask does gives its samples.
		new WavWriteTask(in, dir, "real").writeWav();
		short[] loaded = AudioEffects.loadWav(dir, "real.wav");
		ShortByteSwap.swapBytesInPlace(loaded);
		assertArrayEquals(in, loaded);
		// Mixing adds sample by sample, clips to the short range (30000 + 30000 gives 32767) and
		// keeps the longer length.
		assertArrayEquals(new short[] {3, 32767, -32768, 5}, AudioEffects.mix(new short[] {1, 30000, -30000}, new short[] {2, 30000, -30000, 5}));
	}

	@Test
	public void revertReversesAndVolumeFactorScalesAndClips() {
		short[] in = {1, 2, 3, -4, 20000};
		s.revert = 1;
		assertArrayEquals(new short[] {20000, -4, 3, 2, 1}, AudioEffects.applyEffectChain(in));
		s.revert = 0;
		s.volumeFactor = 3;
		// 20000 times 3 is 60000, which is clipped to 32767.
		assertArrayEquals(new short[] {3, 6, 9, -12, 32767}, AudioEffects.applyEffectChain(in));
	}

	@Test
	public void pitchChangesTheFrequencyAndSpeedTheLength() {
		short[] in = sine(440, 1, 10000);
		// Twelve steps up doubles 440 Hz to 880 Hz while the length stays the same.
		s.pitch = EffectsPanel.pitchToProgress(12);
		short[] up = AudioEffects.applyEffectChain(in);
		assertEquals(in.length, up.length);
		assertEquals(880, frequency(up), 20);
		defaults();
		// This speed setting with a 500 frame buffer doubles the length within 2 samples and keeps
		// the pitch.
		s.speed = EffectsPanel.speedToProgress(-20);
		s.frameBuffer = 500;
		short[] slow = AudioEffects.applyEffectChain(in);
		assertEquals(in.length * 2, slow.length, 2);
		assertEquals(440, frequency(slow), 15);
	}

	@Test
	public void echoAddsADelayedCopy() {
		short[] in = new short[RATE / 2];
		in[0] = 10000;
		s.echo = 10;
		s.echoDepth = EffectsPanel.echoToProgress(0.5f);
		short[] out = AudioEffects.applyEffectChain(in);
		// An echo value of 10 gives a delay of RATE / 10 = 4410 samples; a depth of 0.5 halves
		// each repeat (10000, 5000, 2500), and the output grows by one delay.
		int delay = RATE / 10;
		assertEquals(in.length + delay, out.length);
		assertEquals(10000, out[0]);
		assertEquals(5000, out[delay]);
		assertEquals(2500, out[2 * delay]);
		assertEquals(0, out[delay / 2]);
	}

	@Test
	public void lowPassAndHighPassKeepTheirBandAndCutTheOther() {
		short[] low = sine(100, 0.5, 10000);
		short[] high = sine(6000, 0.5, 10000);
		s.lowPass = 100;
		assertTrue(rms(AudioEffects.applyEffectChain(low)) > 0.6 * rms(low));
		assertTrue(rms(AudioEffects.applyEffectChain(high)) < 0.01 * rms(high));
		defaults();
		s.highPass = 100;
		assertTrue(rms(AudioEffects.applyEffectChain(high)) > 0.9 * rms(high));
		assertTrue(rms(AudioEffects.applyEffectChain(low)) < 0.01 * rms(low));
	}

	@Test
	public void silenceRemovalShortensAQuietSignalOrMutesIt() {
		// The input is 0.2 s of tone, then 0.2 s of ±300 below the 500 threshold, then the tone
		// again; removal must drop the middle within RATE / 50 samples.
		short[] tone = sine(300, 0.2, 8000);
		short[] in = new short[tone.length * 3];
		System.arraycopy(tone, 0, in, 0, tone.length);
		System.arraycopy(tone, 0, in, tone.length * 2, tone.length);
		for (int i = tone.length; i < tone.length * 2; i++) in[i] = (short) (i % 2 == 0 ? 300 : -300);
		s.silenceThreshold = EffectsPanel.silenceThresholdToProgress((short) 500);
		short[] out = AudioEffects.applyEffectChain(in);
		assertEquals(tone.length * 2, out.length, RATE / 50);
		// With removal off, the length is kept, the quiet middle is zeroed and the tone passes
		// unchanged.
		s.removeSilences = 0;
		out = AudioEffects.applyEffectChain(in);
		assertEquals(in.length, out.length);
		assertEquals(0, out[in.length / 2]);
		assertEquals(tone[100], out[100]);
	}

	@Test
	public void everyBuiltInPresetRunsOnASine() {
		Context context = RuntimeEnvironment.getApplication();
		// The preferences are set up before the presets are installed; all 76 must give non-empty
		// output above an RMS of 10.
		new PrefsUtils(context);
		VoiceEffectManager.installDefaultEffects(context);
		assertEquals(76, AppState.recentItems.size());
		short[] in = sine(440, 0.5, 12000);
		for (Effect effect : AppState.recentItems) {
			Effect.copyTo(effect, AppState.audioEngine);
			short[] out = AudioEffects.applyEffectChain(in);
			assertNotNull(effect.name, out);
			assertTrue(effect.name, out.length > 0 && rms(out) > 10);
		}
	}
}
