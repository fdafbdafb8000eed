package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The working buffer file (audio.pcm), mixing, the effect chain, and effect export/import.
 */
public class AudioEffects {

	/**
	 * Reads a file written by saveWav: a 44-byte header, then big-endian 16-bit samples. A missing
	 * file gives null.
	 */
	public static short[] loadWav(String directory, String fileName) {
		File file = new File(directory + fileName);
		if (!file.exists()) {
			return null;
		}
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
			in.readFully(new byte[(int) Math.min(44, file.length())]);
			short[] samples = new short[(int) (Math.max(0, file.length() - 44) / 2)];
			for (int i = 0; i < samples.length; i++) {
				samples[i] = in.readShort();
			}
			in.close();
			return samples;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Writes a WAV header for 16-bit mono at rate, followed by the samples in big-endian order
	 * (the order loadWav reads; SoundProcessTask swaps the bytes of real WAV files to it): the
	 * byte-swapped samples go through WavWriteTask's little-endian writer.
	 */
	public static void saveWav(short[] samples, Integer rate, String directory, String fileName) {
		short[] swapped = samples == null ? new short[0] : samples.clone();
		ShortByteSwap.swapBytesInPlace(swapped);
		WavWriteTask.write(swapped, rate, directory + fileName);
	}

	/**
	 * Sums two buffers sample by sample, clipped to 16 bits; the result is as long as the longer
	 * one. A null buffer counts as silence.
	 */
	public static short[] mix(short[] first, short[] second) {
		if (first == null) return second;
		if (second == null) return first;
		short[] result = new short[Math.max(first.length, second.length)];
		for (int i = 0; i < result.length; i++) {
			int sum = (i < first.length ? first[i] : 0) + (i < second.length ? second[i] : 0);
			result[i] = (short) Math.max(-32768, Math.min(32767, sum));
		}
		return result;
	}

	/**
	 * Runs 16-bit mono samples at AppState.sampleRate through every setting of
	 * AppState.audioEngine that differs from the default effect. With all settings at their
	 * defaults the samples come back unchanged; null gives an empty buffer.
	 */
	public static short[] applyEffectChain(short[] input) {
		if (input == null) return new short[0];
		EffectSettings s = AppState.audioEngine.settings;
		EffectSettings d = VoiceEffectManager.createDefaultEffect().settings;
		int rate = AppState.sampleRate;
		float[] x = new float[input.length];
		for (int i = 0; i < x.length; i++) x[i] = input[i];

		if (s.silenceThreshold != d.silenceThreshold) {
			x = silences(x, EffectsPanel.silenceThresholdFromProgress(s.silenceThreshold), s.removeSilences > 0, rate);
		}
		if (s.revert != d.revert && s.revert > 0) {
			for (int i = 0, j = x.length - 1; i < j; i++, j--) {
				float t = x[i]; x[i] = x[j]; x[j] = t;
			}
		}
		if (s.speed != d.speed) {
			// Tempo 1 + speed/40 (-20 is half speed, +10 is 1.25 times), pitch kept, over frames of
			// frameBuffer samples; at the default speed the frames would give the input back.
			x = stretch(x, 1f + EffectsPanel.speedFromProgress(s.speed) / 40f, s.frameBuffer);
		}
		if (s.pitch != d.pitch) {
			// Semitones: stretch by the pitch ratio, then read back at that ratio, same length.
			float ratio = (float) Math.pow(2, EffectsPanel.pitchFromProgress(s.pitch) / 12.0);
			x = resample(stretch(x, 1f / ratio, rate / 25), ratio, x.length);
		}
		if (s.lowPass != d.lowPass && s.lowPass > 0) {
			// Strength 1..100 sweeps the cutoff down from 16 kHz to 160 Hz.
			x = biquad(x, false, 16000 * Math.pow(0.01, s.lowPass / 100.0), 0.7071, rate);
		}
		if (s.highPass != d.highPass && s.highPass > 0) {
			// Strength 1..100 sweeps the cutoff up from 20 Hz to 2 kHz.
			x = biquad(x, true, 20 * Math.pow(100, s.highPass / 100.0), 0.7071, rate);
		}
		if (s.wahwahSpeed != d.wahwahSpeed || s.wahwahDepth != d.wahwahDepth
				|| s.wahwahRes != d.wahwahRes || s.wahwahOffset != d.wahwahOffset) {
			x = wahwah(x, EffectsPanel.wahwahSpeedFromProgress(s.wahwahSpeed), EffectsPanel.wahwahDepthFromProgress(s.wahwahDepth),
					EffectsPanel.wahwahResFromProgress(s.wahwahRes), EffectsPanel.wahwahOffsetFromProgress(s.wahwahOffset), rate);
		}
		if (s.alienwahFreq != d.alienwahFreq || s.alienwahDepth != d.alienwahDepth || s.alienwahDelay != d.alienwahDelay) {
			x = alienwah(x, EffectsPanel.alienwahFreqFromProgress(s.alienwahFreq), EffectsPanel.alienwahDepthFromProgress(s.alienwahDepth),
					EffectsPanel.alienwahDelayValue(s.alienwahDelay), rate);
		}
		if (s.chorusModulation != d.chorusModulation || s.chorusVoices != d.chorusVoices) {
			x = chorus(x, EffectsPanel.chorusModulationValue(s.chorusModulation), EffectsPanel.chorusVoicesValue(s.chorusVoices), rate);
		}
		if (s.echo != d.echo || s.echoDepth != d.echoDepth) {
			// The delay is in steps of 10 ms; the depth is the gain of each repeat.
			x = echo(x, s.echo * rate / 100, EffectsPanel.echoFromProgress(s.echoDepth));
		}
		if (s.amplitudePeriod != d.amplitudePeriod && s.amplitudePeriod > 0) {
			// Full-depth amplitude modulation with a period in milliseconds, starting at full gain.
			for (int i = 0; i < x.length; i++) {
				x[i] *= 0.5 + 0.5 * Math.cos(2 * Math.PI * i * 1000.0 / ((double) s.amplitudePeriod * rate));
			}
		}
		if (s.volumeFactor != d.volumeFactor) {
			for (int i = 0; i < x.length; i++) x[i] *= s.volumeFactor;
		}

		short[] output = new short[x.length];
		for (int i = 0; i < x.length; i++) {
			output[i] = (short) Math.max(-32768, Math.min(32767, Math.round(x[i])));
		}
		return output;
	}

	private static float at(float[] x, int i) {
		return i >= 0 && i < x.length ? x[i] : 0f;
	}

	/** Scales the buffer down, if needed, so that it does not clip. */
	private static float[] limit(float[] x) {
		float peak = 0;
		for (float v : x) peak = Math.max(peak, Math.abs(v));
		if (peak > 32767) {
			for (int i = 0; i < x.length; i++) x[i] *= 32767 / peak;
		}
		return x;
	}

	/**
	 * Cuts out (remove) or mutes 20 ms blocks whose peak stays under the threshold.
	 */
	private static float[] silences(float[] x, int threshold, boolean remove, int rate) {
		int block = Math.max(1, rate / 50);
		float[] out = new float[x.length];
		int length = 0;
		for (int start = 0; start < x.length; start += block) {
			int end = Math.min(x.length, start + block);
			float peak = 0;
			for (int i = start; i < end; i++) peak = Math.max(peak, Math.abs(x[i]));
			if (peak >= threshold || !remove) {
				for (int i = start; i < end; i++) out[length++] = peak >= threshold ? x[i] : 0f;
			}
		}
		float[] result = new float[length];
		System.arraycopy(out, 0, result, 0, length);
		return result;
	}

	/**
	 * Changes the length by 1/tempo and keeps the pitch (WSOLA): Hann frames of the given size
	 * are overlap-added at half-frame steps, each taken from the input where it best continues
	 * the previous one, within a quarter frame of its nominal place.
	 */
	private static float[] stretch(float[] x, float tempo, int frame) {
		int half = Math.max(1, frame / 2);
		int size = half * 2;
		int tolerance = half / 2;
		int step = Math.max(1, size / 256);
		float[] window = new float[size];
		for (int j = 0; j < size; j++) window[j] = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * j / size));
		float[] out = new float[Math.round(x.length / tempo)];
		int previous = -half;
		for (int k = 0; (k - 1) * half < out.length; k++) {
			int nominal = Math.round(k * half * tempo) - half;
			int position = nominal;
			if (k > 0 && tolerance > 0) {
				// Ties keep the nominal place.
				double best = similarity(x, nominal, previous + half, half, step);
				for (int delta = -tolerance; delta <= tolerance; delta += step) {
					double c = similarity(x, nominal + delta, previous + half, half, step);
					if (c > best) {
						best = c;
						position = nominal + delta;
					}
				}
			}
			int o = (k - 1) * half;
			for (int j = 0; j < size; j++) {
				if (o + j >= 0 && o + j < out.length) out[o + j] += window[j] * at(x, position + j);
			}
			previous = position;
		}
		return out;
	}

	private static double similarity(float[] x, int a, int b, int length, int step) {
		double c = 0;
		for (int j = 0; j < length; j += step) c += at(x, a + j) * at(x, b + j);
		return c;
	}

	/** Reads x at steps of ratio with linear interpolation, giving length samples. */
	private static float[] resample(float[] x, float ratio, int length) {
		float[] out = new float[length];
		for (int i = 0; i < length; i++) {
			float p = i * ratio;
			int l = (int) p;
			out[i] = at(x, l) + (at(x, l + 1) - at(x, l)) * (p - l);
		}
		return out;
	}

	/** Second-order low- or high-pass (RBJ cookbook) at cutoff Hz. */
	private static float[] biquad(float[] x, boolean highPass, double cutoff, double q, int rate) {
		double w0 = 2 * Math.PI * Math.min(cutoff, rate * 0.45) / rate;
		double cs = Math.cos(w0);
		double alpha = Math.sin(w0) / (2 * q);
		double b0 = highPass ? (1 + cs) / 2 : (1 - cs) / 2;
		double b1 = highPass ? -(1 + cs) : 1 - cs;
		double a0 = 1 + alpha, a1 = -2 * cs, a2 = 1 - alpha;
		double x1 = 0, x2 = 0, y1 = 0, y2 = 0;
		float[] out = new float[x.length];
		for (int i = 0; i < x.length; i++) {
			double y = (b0 * x[i] + b1 * x1 + b0 * x2 - a1 * y1 - a2 * y2) / a0;
			x2 = x1; x1 = x[i]; y2 = y1; y1 = y;
			out[i] = (float) y;
		}
		return out;
	}

	/**
	 * Resonant low-pass swept by a cosine LFO (the classic wah-wah): speed in Hz, depth and
	 * offset as fractions of the sweep, resonance as the filter's Q. The cutoff runs
	 * exponentially between about 0.25% of the Nyquist frequency and the Nyquist frequency.
	 */
	private static float[] wahwah(float[] x, float speed, float depth, float resonance, float offset, int rate) {
		double lfoStep = speed * 2 * Math.PI / rate;
		double b0 = 0, b1 = 0, a0 = 1, a1 = 0, a2 = 0;
		double x1 = 0, x2 = 0, y1 = 0, y2 = 0;
		float[] out = new float[x.length];
		for (int i = 0; i < x.length; i++) {
			if (i % 30 == 0) {
				double frequency = (1 + Math.cos(i * lfoStep)) / 2;
				frequency = Math.exp((frequency * depth * (1 - offset) + offset - 1) * 6);
				double omega = Math.PI * Math.min(frequency, 0.99);
				double cs = Math.cos(omega);
				double alpha = Math.sin(omega) / (2 * Math.max(resonance, 0.1f));
				b0 = (1 - cs) / 2; b1 = 1 - cs;
				a0 = 1 + alpha; a1 = -2 * cs; a2 = 1 - alpha;
			}
			double y = (b0 * x[i] + b1 * x1 + b0 * x2 - a1 * y1 - a2 * y2) / a0;
			x2 = x1; x1 = x[i]; y2 = y1; y1 = y;
			out[i] = (float) y;
		}
		return limit(out);
	}

	/**
	 * Alien-wah: a delay line of complex samples fed back through a rotating complex
	 * coefficient. Frequency of the rotation in Hz, depth 0..1 as feedback, delay in samples at
	 * 44100 Hz.
	 */
	private static float[] alienwah(float[] x, float frequency, float depth, int delay, int rate) {
		double feedback = depth / 4 + 0.74;
		int length = Math.max(1, (int) (delay / 44100.0 * rate));
		double lfoStep = frequency * 2 * Math.PI / rate;
		Complex[] line = new Complex[length];
		for (int k = 0; k < length; k++) line[k] = new Complex(0, 0);
		Complex c = new Complex(0, 0);
		float[] out = new float[x.length];
		for (int i = 0, k = 0; i < x.length; i++, k = (k + 1) % length) {
			if (i % 25 == 0) {
				double lfo = 1 + Math.cos(i * lfoStep);
				c = new Complex(Math.cos(lfo) * feedback, Math.sin(lfo) * feedback);
			}
			line[k] = Complex.add(c.multiply(line[k]), new Complex((1 - feedback) * x[i], 0));
			out[i] = (float) (line[k].getReal() * 3);
		}
		return limit(out);
	}

	/**
	 * Mixes the dry signal with voices (at least one), each delayed 10 ms plus 3 ms per voice and
	 * swept by its own slow LFO over modulation hundredths of a millisecond.
	 */
	private static float[] chorus(float[] x, int modulation, int voices, int rate) {
		int count = Math.max(1, voices);
		double sweep = modulation / 100000.0 * rate;
		float[] out = new float[x.length];
		for (int i = 0; i < x.length; i++) {
			double wet = 0;
			for (int v = 0; v < count; v++) {
				double lfo = Math.sin(2 * Math.PI * (0.4 + 0.2 * v) * i / rate + 2 * Math.PI * v / count);
				double p = i - (0.010 + 0.003 * v) * rate - sweep * (1 + lfo) / 2;
				int l = (int) Math.floor(p);
				wet += at(x, l) + (at(x, l + 1) - at(x, l)) * (p - l);
			}
			out[i] = (float) (0.5 * x[i] + 0.5 * wet / count);
		}
		return out;
	}

	/** Feedback echo, extended by one delay so the first repeat of the end is heard. */
	private static float[] echo(float[] x, int delay, float depth) {
		if (delay <= 0) return x;
		float[] out = new float[x.length + delay];
		for (int i = 0; i < out.length; i++) {
			out[i] = at(x, i) + (i >= delay ? depth * out[i - delay] : 0f);
		}
		return limit(out);
	}

	/**
	 * Writes the effect as serializeEffect text to share/name.txt and offers it to a share
	 * chooser.
	 */
	public static void shareEffect(Context context, Effect effect) {
		File file = new File(AppState.baseDirectory + "share/", effect.name + ".txt");
		FileUtils.writeTextFile(file.getPath(), VoiceEffectManager.serializeEffect(effect));
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share) + " " + effect.name);
		intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file));
		context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
	}

	/**
	 * True for one effect as shareEffect writes it: at least five tab-separated fields, a name
	 * that survives sanitizeFileName, and 82 digits of settings.
	 */
	public static Boolean isValidEffectFile(Context context, String uri) {
		String[] items = StringUtils.splitString(readEffectText(context, uri), "\t");
		return items.length >= 5
				&& VoiceEffectManager.sanitizeFileName(items[0]).length() > 0
				&& items[4].length() >= 82
				&& items[4].substring(0, 82).matches("[0-9]+");
	}

	/**
	 * Adds the effect in the file as a user effect. A user effect of the same name is replaced;
	 * a system effect's name gets a number appended.
	 */
	public static void importEffect(Context context, String uri) {
		Effect effect = VoiceEffectManager.parseEffect(readEffectText(context, uri));
		String name = VoiceEffectManager.sanitizeFileName(effect.name);
		effect.name = name;
		for (int n = 2; VoiceEffectManager.matchEffectName(effect.name, true); n++) {
			effect.name = name + " (" + n + ")";
		}
		VoiceEffectManager.saveEffect(context, effect);
	}

	private static String readEffectText(Context context, String uri) {
		return UriUtils.readUriText(context, Uri.parse(uri)).trim();
	}

}
