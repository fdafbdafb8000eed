/*
 * Background check that fetches the app's store page, pulls the listed version out of its HTML and
 * reads the installed version name. Back on the UI thread, it offers an update when the store
 * version is higher. Both versions are written into the UpdateChecker's fields, which showResult
 * then compares. Unless the check is silent, a cancellable progress dialog shows during the fetch
 * and a toast reports the outcome. Cancelling only suppresses the prompt and the toast; the fetch
 * keeps running.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UpdateCheckTask extends AsyncTask {

	final UpdateChecker checker;
	/**
	 * Set by UpdateCancelListener on the UI thread and read in showResult.
	 */
	Boolean cancelled = false;
	/**
	 * Created only when the checker is not silent.
	 */
	ProgressDialog dialog;
	
	UpdateCheckTask(UpdateChecker checker) {
		this.checker = checker;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// Runs off the UI thread, and its return value becomes the result passed to onPostExecute.
		return loadVersions((String[]) params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		if (!checker.silent) {
			dialog = ProgressDialog.show(checker.context,
					"", 
					checker.context.getResources().getString(R.string.check_update_searching));
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new UpdateCancelListener(this));	
		}
	}

	/**
	 * Any failure, such as no network, no match or an unknown package, is swallowed and leaves the
	 * checker's versions as they were, initially empty. Returns null; the results travel through
	 * the checker's fields.
	 */
	protected String loadVersions(String... params) {
		try {
		
			// A run can point the store page elsewhere with the system property store.page.
			String page = System.getProperty("store.page", "https://play.google.com/store/apps/details?id=") + checker.packageName;
			String htmlContents = checker.fetchPage(page);
			
			// For example, a page containing softwareVersion"> 1.2.3 </div matches, and the text
			// between ">" and "<" is " 1.2.3 " before trimming.
			Pattern pattern=Pattern.compile("softwareVersion\">[^<]*</d");
			Matcher matcher=pattern.matcher(htmlContents);
			// If nothing matches, group(0) throws IllegalStateException, which the catch below
			// absorbs, so storeVersion stays empty.
			matcher.find();
			checker.storeVersion = matcher.group(0);
			// The first ">" is the one after softwareVersion", and the first "<" opens the closing
			// tag, since the pattern allows no "<" before it.
			int start = matcher.group(0).indexOf(">");
			int end = matcher.group(0).indexOf("<");
			
			checker.storeVersion = checker.storeVersion.substring(start + 1, end);			
			checker.storeVersion = checker.storeVersion.trim();
				
			checker.installedVersion = checker.context.getPackageManager().getPackageInfo(checker.context.getPackageName(), 0).versionName;
			checker.installedVersion = checker.installedVersion.trim();
						
		}catch(Exception e){}
			
		return null;
	}

	/**
	 * Ignores status and works only from the checker's fields and the cancelled flag. Runs on the
	 * UI thread.
	 */
	protected void showResult(String status) {
		super.onPostExecute(status);
	
		if (!checker.silent){
			// Closed before the cancelled check, so the progress dialog goes away in every
			// outcome.
			dialog.dismiss();
			dialog = null;
		}
		
		if(!cancelled) {
			
			// Compared number by number. When the store version is empty, no update is offered.
			if (compareVersions(checker.installedVersion, checker.storeVersion) < 0) {
				
				// The yes button goes to UpdatePositiveListener; the no button's listener does
				// nothing, so the dialog just closes.
				AlertDialog.Builder builder = new AlertDialog.Builder(checker.context);
				builder.setTitle(checker.context.getResources().getString(R.string.check_update_available));
				String message = checker.context.getResources().getString(R.string.check_update_you_are_using) + " "
						+ checker.installedVersion + "\n" + 
						checker.context.getResources().getString(R.string.check_update_new_version_available1) + " " +
						checker.storeVersion + " " +
						checker.context.getResources().getString(R.string.check_update_new_version_available2) + "\n" +
						checker.context.getResources().getString(R.string.check_update_ask_download);
				builder.setMessage( message);
				builder.setPositiveButton(checker.context.getResources().getString(R.string.dialog_yes), new UpdatePositiveListener(this));
				builder.setNegativeButton(checker.context.getResources().getString(R.string.dialog_no), new UpdateNegativeListener(this));				
				builder.show();	
				
			} else {
				if (!checker.silent){
					// The installed version is read only after the store page gave its version, so
					// with none the check did not happen, and the user is told so.
					int message = checker.installedVersion.length() == 0 ? R.string.check_update_failed : R.string.check_update_you_are_updated;
					Toast.makeText(checker.context, checker.context.getResources().getString(message),
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	
	/**
	 * Compares dot-separated versions part by part as numbers, so "1.10" comes after "1.9". A part
	 * that is not a number counts as 0.
	 */
	static int compareVersions(String a, String b) {
		// split takes a regex, so the dot is escaped; for example, "1.10" gives ["1", "10"].
		String[] x = a.split("\\."), y = b.split("\\.");
		// The shorter version is padded with empty parts, which count as 0, so "1.2" equals
		// "1.2.0".
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = NumberUtils.parseIntOrZero(i < x.length ? x[i] : "") - NumberUtils.parseIntOrZero(i < y.length ? y[i] : "");
			// Returns the raw difference: installed "1.9" against store "1.10" gives 9 − 10 = −1
			// at the second part, so an update is offered.
			if (d != 0) return d;
		}
		return 0;
	}
}
