/*
 * Handler that dispatches app-wide messages by their what code. The codes cover opening the tabs
 * screen, forwarding to AudioPlayer, starting recording, repeating the timer alarm and playing the
 * shake sound. They also cover exporting the selected sound, changing the sample rate, showing a
 * TTS init error, switching tabs and showing an interstitial ad. Every branch uses static state
 * from AppState, MainActivity or TabsActivity, so those must be set before such messages arrive.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {

		// Open the tabs activity on the first tab
		if (msg.what == 2) {
			AppState.currentTab = 0;
			MainActivity.mainContext.startActivity(new Intent(MainActivity.mainContext, TabsActivity.class));
		}

		// Forward message 5 to the audio player while in mode 2
		if (msg.what == 5 && AppState.mode == 2) {
			AudioPlayer.handler.obtainMessage(5, 0, 0, Integer.valueOf(0)).sendToTarget();
		}

		// Start recording
		if (msg.what == 6) {
			RecordingController.startRecording(MainActivity.mainContext, MainActivity.uih);
		}

		// Play timer alarm
		if (msg.what == 100) {
			(new SoundPlayTask(MainActivity.mainContext, AppState.baseDirectory, "timer.wav")).execute(new Integer[0]);
			// With timerLimit 2, plays 1 and 2 schedule another alarm. The third play resets the
			// count to 0 and clears the effect and sound timers.
			AppState.timerCount++;
			if (AppState.timerCount <= AppState.timerLimit) {
				TimerDialog.scheduleAlarm();
			} else {
				AppState.timerCount = 0;
				VoiceEffectManager.clearEffectTimers();
				VoiceEffectManager.clearSoundTimers();
			}

		}

		// Play shake sound
		if (msg.what == 110) {

			// Plays only when shake.wav exists in baseDirectory.
			if (FileUtils.fileExists(AppState.baseDirectory, "shake.wav")) (new SoundPlayTask(MainActivity.mainContext, AppState.baseDirectory, "shake.wav")).execute(new Integer[0]);
		}

		// Handle export
		else if (msg.what == 112) {
			// obj must be an Integer. Choices 114 and 115 both process the selected sound and
			// differ only in the fifth SoundProcessTask argument. Any other value does nothing.
			int exportChoice = ((Integer) msg.obj).intValue();

			if (exportChoice == 114) {
				(new SoundProcessTask(MainActivity.mainContext, AppState.baseDirectory + "sounds/", AppState.selectedSound.name, false, false, MainActivity.uih)).execute(new Integer[0]);
			}

			if (exportChoice == 115) {
				(new SoundProcessTask(MainActivity.mainContext, AppState.baseDirectory + "sounds/", AppState.selectedSound.name, false, true, MainActivity.uih)).execute(new Integer[0]);
			}
		}

		// Handle sample rate change
		else if (msg.what == 113) {
			// obj must be an Object[] of three Integers: a dialog choice, a sample-rate index and
			// an export choice. Only choice 2 applies the rate, saves prefs and then exports as in
			// message 112.
			Object[] sampleRateData = (Object[]) msg.obj;
			int choice = ((Integer) sampleRateData[0]).intValue();
			int sampleRateIndex = ((Integer) sampleRateData[1]).intValue();
			int exportChoice = ((Integer) sampleRateData[2]).intValue();

			if (choice == 2) {
				AppState.sampleRateIndex = sampleRateIndex;
				// Index and rate are assigned together. An index outside sampleRates throws
				// ArrayIndexOutOfBoundsException.
				AppState.sampleRate = AppState.sampleRates[sampleRateIndex];
				PrefsUtils.saveAllPrefs();
				if (exportChoice == 114) {
					(new SoundProcessTask(MainActivity.mainContext, AppState.baseDirectory + "sounds/", AppState.selectedSound.name, false, false, MainActivity.uih)).execute(new Integer[0]);
				}
				if (exportChoice == 115) {
					(new SoundProcessTask(MainActivity.mainContext, AppState.baseDirectory + "sounds/", AppState.selectedSound.name, false, true, MainActivity.uih)).execute(new Integer[0]);
				}
			}

		}

		// Show the TTS error and disable synthesis
		else if (msg.what == TtsController.MSG_INIT_ERROR) {
			DialogUtils.show(MainActivity.mainContext, R.layout.tts_error, 4000);
			AppState.errorShown = true;
		}

		// Switch to tab 1
		else if (msg.what == 116) {
			AppState.currentTab = 1;
			// Needs TabsActivity to have set its static tabHost.
			TabsActivity.tabHost.setCurrentTab(AppState.currentTab);
		}

		else if (msg.what == 200) {
			MainActivity.adHelper.showInterstitialIfDue();
		}

	}
	
}
