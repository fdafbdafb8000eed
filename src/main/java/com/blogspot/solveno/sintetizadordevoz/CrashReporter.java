/*
 * Uncaught-exception handler that builds a report from the app name, Android release, device name,
 * app version and stack trace. It mails the report to AppState.supportEmailAddress through
 * VoiceEffectManager.sendEmail and then ends the process.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

// Crash handler
class CrashReporter implements Thread.UncaughtExceptionHandler {

    final MainActivity activity;

    CrashReporter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

	@Override
	public void uncaughtException(Thread t, Throwable e) {

		 final StringWriter result = new StringWriter();
			 final PrintWriter printWriter = new PrintWriter(result);
			 e.printStackTrace(printWriter);
			 String stacktrace = result.toString();
			 printWriter.close();

			 // Add build number and version
			 String data = activity.getResources().getString(R.string.app_name) +
				"\nAndroid " + Build.VERSION.RELEASE + "\n" + AppUtils.getDeviceName() + "\n" + "version " + AppUtils.getVersionNameOrEmpty(MainActivity.mainContext) + "\n";
			 data += "\n" + stacktrace;

			 // On an out-of-memory crash, all prefs are saved before the report is sent.
			 if (data.indexOf("OutOfMemoryError") >= 0) {
				 PrefsUtils.saveAllPrefs();
			 }

			 String subject = activity.getResources().getString(R.string.app_name) + " - ERROR REPORT";
			 VoiceEffectManager.sendEmail(MainActivity.mainContext, AppState.supportEmailAddress, subject, data);

			 System.exit(2);
			 activity.androidDefaultUEH.uncaughtException(t, e);
	}
 }
