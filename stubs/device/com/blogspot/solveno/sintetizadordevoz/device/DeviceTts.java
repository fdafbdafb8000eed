// Stand-in for the device's text-to-speech engine under Robolectric: it starts (onInit SUCCESS, posted), has voices
// for en_US, es_ES, fr_FR and de_DE, speaks as Robolectric's ShadowTextToSpeech does (onStart/onDone posted), and
// synthesizeToFile writes a real 16-bit mono PCM WAV at 22050 Hz, 60 ms of tone per character (silence for
// blanks), then posts onStart and onDone (onError when the file cannot be written).
package com.blogspot.solveno.sintetizadordevoz.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

@Implements(TextToSpeech.class)
public class DeviceTts extends ShadowTextToSpeech {

	static final Locale[] LANGUAGES = {Locale.US, new Locale("es", "ES"), Locale.FRANCE, Locale.GERMANY};
	static final int RATE = 22050;
	static final int SAMPLES_PER_CHARACTER = RATE * 60 / 1000;

	private final Handler main = new Handler(Looper.getMainLooper());

	@Implementation
	@Override
	protected void __constructor__(Context context, TextToSpeech.OnInitListener listener, String engine,
			String packageName, boolean useFallback) {
		super.__constructor__(context, listener, engine, packageName, useFallback);
		// Only these four locales become available, whereas a real engine offers whatever its
		// installed voices cover.
		for (Locale language : LANGUAGES) {
			addLanguageAvailability(language);
		}
		main.post(() -> {
			if (getOnInitListener() != null && !isShutdown()) {
				getOnInitListener().onInit(TextToSpeech.SUCCESS);
			}
		});
	}

	@Implementation
	@Override
	protected int synthesizeToFile(CharSequence text, Bundle params, File file, String utteranceId) {
		// Writes the file before returning, whereas a real engine queues synthesis; each character
		// takes 1323 samples (60 ms) of tone at 120 + 5 × (code mod 40) Hz, e.g. 'a' (97) gives
		// 205 Hz.
		int samples = text.length() * SAMPLES_PER_CHARACTER;
		ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples)
				.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
				.putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(2 * RATE)
				.putShort((short) 2).putShort((short) 16)
				.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
		for (int i = 0; i < samples; i++) {
			char c = text.charAt(i / SAMPLES_PER_CHARACTER);
			double envelope = Math.sin(Math.PI * (i % SAMPLES_PER_CHARACTER) / SAMPLES_PER_CHARACTER);
			double hz = 120 + 5 * (c % 40);
			wav.putShort(Character.isWhitespace(c) ? 0 : (short) (8000 * envelope * Math.sin(2 * Math.PI * hz * i / RATE)));
		}
		boolean written;
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(wav.array());
			written = true;
		} catch (IOException e) {
			written = false;
		}
		if (utteranceId != null) {
			final boolean done = written;
			main.post(() -> {
				UtteranceProgressListener listener = getUtteranceProgressListener();
				if (listener != null) {
					if (done) {
						listener.onStart(utteranceId);
						listener.onDone(utteranceId);
					} else {
						listener.onError(utteranceId, TextToSpeech.ERROR_OUTPUT);
					}
				}
			});
		}
		return TextToSpeech.SUCCESS;
	}
}
