package com.blogspot.solveno.sintetizadordevoz;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store pages and sharing: every call hands an intent to the system.
 */
public class Messages {

	/**
	 * Opens the store page of a package; without a store app the web page opens instead.
	 */
	public static void openStorePage(Context context, String packageName) {
		open(context, "market://details?id=" + packageName,
				"https://play.google.com/store/apps/details?id=" + packageName);
	}

	/**
	 * Shares the app's name and store address as plain text.
	 */
	public static void shareApp(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.app_name)
				+ " https://play.google.com/store/apps/details?id=" + context.getPackageName());
		context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
	}

	/**
	 * Shows the developer's other apps in the store.
	 */
	public static void show(Context context, String developer) {
		open(context, "market://search?q=pub:" + developer,
				"https://play.google.com/store/search?q=pub:" + developer);
	}

	/**
	 * The "more apps" menu item: the same developer page as show.
	 */
	public static void sendFeedbackEmail(Context context, String developer) {
		show(context, developer);
	}

	private static void open(Context context, String marketUrl, String webUrl) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
		}
	}
}
