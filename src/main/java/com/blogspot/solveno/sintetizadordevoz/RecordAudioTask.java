package com.blogspot.solveno.sintetizadordevoz;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;

/**
 * Records the microphone into audio.pcm while the recording screen is open.
 * Plain recording runs until the screen is touched or the maximum record time is reached;
 * Back (stopRecording) discards it.
 * Parrot mode first measures the ambient noise level (kept in AppState.ambienceLevel), then
 * waits for a voice louder than that (mode 0), records it (mode 1) until it goes quiet, and
 * hands the phrase to the player (mode 2, message 5).
 */
class RecordAudioTask extends AsyncTask<Void, Integer, Integer> {

	static final int RESULT_STOPPED = 0;
	static final int RESULT_SAVED = 1;
	static final int RESULT_AMBIENCE = 2;
	static final int RESULT_ERROR = 3;

	/**
	 * A phrase ends after this much time below the voice threshold.
	 */
	static final long SILENCE_MILLIS = 1000L;

	private int rate;
	private int maxSamples;
	private Boolean parrot;
	private Boolean ambience;
	private short[] recorded;

	@Override
	protected void onPreExecute() {
		// stopRecording left 1 here, which would keep the player silent.
		AppState.suppressPlayback = 0;
		AppState.quietChunkCount = 0;
		rate = AppState.sampleRate;
		parrot = AppState.parrotMode;
		ambience = parrot && AppState.ambienceLevel < 0;
		if (ambience) {
			maxSamples = (int) (rate * AppState.ambienceCaptureMillis / 1000L);
		} else {
			maxSamples = rate * AppState.maxRecordSeconds;
		}
		if (RecordingController.progressBar != null) {
			RecordingController.progressBar.setMax(maxSamples);
			RecordingController.progressBar.setProgress(0);
		}
		if (RecordingController.timerView != null) {
			RecordingController.timerView.setText(AppUtils.formatDuration(0));
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		int chunk = (int) (rate * AppState.pollIntervalMillis / 1000L);
		int minBuffer = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		AudioRecord record;
		try {
			record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, chunk * 2));
		} catch (IllegalArgumentException e) {
			return RESULT_ERROR;
		}
		if (record.getState() != AudioRecord.STATE_INITIALIZED) {
			record.release();
			return RESULT_ERROR;
		}

		short[] samples = new short[maxSamples];
		int position = 0;
		int quietChunks = (int) (SILENCE_MILLIS / AppState.pollIntervalMillis);
		// Voice must exceed the ambient level by the threshold factor times a tenth of full scale.
		int threshold = AppState.ambienceLevel + (int) (AppState.thresholdFactor * 3277);
		Boolean speaking = false;
		Boolean failed = false;
		long levelSum = 0;

		record.startRecording();
		while (RecordingController.recording && position < maxSamples) {
			int read = record.read(samples, position, Math.min(chunk, maxSamples - position));
			if (read <= 0) {
				failed = true;
				break;
			}
			int level = level(samples, position, read);
			if (ambience) {
				levelSum += (long) level * read;
				position += read;
			} else if (!parrot) {
				position += read;
			} else if (!speaking) {
				if (level > threshold) {
					// The chunk before the voice is kept, so the start of the phrase is not cut.
					speaking = true;
					AppState.mode = 1;
					AppState.quietChunkCount = 0;
					position += read;
				} else {
					// Waiting: only the last chunk is kept.
					System.arraycopy(samples, position, samples, 0, read);
					position = read;
				}
			} else {
				position += read;
				if (level > threshold) {
					AppState.quietChunkCount = 0;
				} else {
					AppState.quietChunkCount++;
					if (AppState.quietChunkCount >= quietChunks) break;
				}
			}
			// Nothing is kept while waiting for the voice, so there is nothing to show.
			if (!parrot || ambience || speaking) publishProgress(position);
		}
		record.stop();
		record.release();

		if (failed) {
			return RESULT_ERROR;
		}
		// stopRecording (Back, or a touch in parrot mode) clears active: nothing is kept.
		if (!RecordingController.active) {
			return RESULT_STOPPED;
		}
		if (ambience) {
			AppState.ambienceLevel = position > 0 ? (int) (levelSum / position) : 0;
			return RESULT_AMBIENCE;
		}
		if (parrot && !speaking) {
			return RESULT_STOPPED;
		}
		recorded = new short[position];
		System.arraycopy(samples, 0, recorded, 0, position);
		AudioEffects.saveWav(recorded, rate, AppState.baseDirectory, "audio.pcm");
		return RESULT_SAVED;
	}

	/**
	 * Mean absolute amplitude of a part of the buffer.
	 */
	private static int level(short[] samples, int start, int count) {
		long sum = 0;
		for (int i = start; i < start + count; i++) {
			sum += Math.abs(samples[i]);
		}
		return (int) (sum / count);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (RecordingController.progressBar != null) {
			RecordingController.progressBar.setProgress(values[0]);
		}
		if (RecordingController.timerView != null) {
			RecordingController.timerView.setText(
					AppUtils.formatDuration(System.currentTimeMillis() - RecordingController.startMillis));
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (result == RESULT_ERROR) {
			RecordingController.stopRecording();
			return;
		}
		if (result == RESULT_STOPPED) {
			return;
		}
		if (result == RESULT_AMBIENCE) {
			// The screen opens again and now waits for the voice.
			RecordingController.showMainControls();
			MainActivity.uih.obtainMessage(6, 0, 0, Integer.valueOf(0)).sendToTarget();
			return;
		}
		AppState.audioBuffer = recorded;
		if (parrot) {
			AppState.mode = 2;
			MainActivity.uih.obtainMessage(5, 0, 0, Integer.valueOf(0)).sendToTarget();
		} else {
			RecordingController.recording = false;
			RecordingController.showMainControls();
			if (RecordingController.handler != null) {
				RecordingController.handler.obtainMessage(2, 0, 0, Integer.valueOf(0)).sendToTarget();
			} else {
				EffectsPanel.initMainControls(TabsActivity.context);
			}
		}
	}
}
