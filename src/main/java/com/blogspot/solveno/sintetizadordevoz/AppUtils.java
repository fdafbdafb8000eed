/*
 * Static helpers for the app version, the device name, duration text and a .txt file-name check.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppUtils
{

	/**
	 * Looks up the installed package's versionName. It returns "" when the lookup throws
	 * NameNotFoundException.
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {}
		return versionName;
	}

	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Avoids naming the maker twice. Maker "ACME" with model "ACME X1" gives "ACME X1", while
		// model "X1" gives "ACME X1". The comparison is case-sensitive.
		if (model.startsWith(manufacturer)) {
			return model;
		} else {
			return manufacturer + " " + model;
		}
	}

	/**
	 * Gives the same result as getVersionName, but prints the stack trace when the lookup fails.
	 */
	public static String getVersionNameOrEmpty(Context context) {
		PackageInfo packageInfo;
		String versionName = "";

		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			packageInfo = null;
		}
		if (packageInfo != null) {
			versionName = packageInfo.versionName;
		}
		return versionName;
	}

	 /**
	  * Under 60 seconds it returns whole seconds with no padding, so 5400 ms gives "5". Otherwise
	  * minutes wrap at 60: 3725000 ms gives 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, each
	  * passed to NumberUtils.padLeft with width 2.
	  */
	 public static String formatDuration(long millis) {
	    String durStr = "";
	    if (millis/1000 < 60) {
	    	durStr = "" + millis/1000;
	    } else {
	    	float seconds = (millis/(1000) % 60.0f);
	    	float minutes = ((millis/(1000 * 60)) % 60);
	    	durStr = NumberUtils.padLeft((int) minutes, 2) + ":" + NumberUtils.padLeft((int) seconds, 2);
	    }
	    return durStr;
	 }

	/**
	 * True only for names longer than four characters that end in ".txt" in any letter case, so
	 * ".txt" alone is false.
	 */
	public static Boolean isTextFile(String fileName) {
		Boolean isText = false;
		fileName       = fileName.toLowerCase();
		if (fileName.length() > 4)
			isText = (fileName.substring(fileName.length() - 4, fileName.length()).equals(".txt"));
		return isText;
	}
}
