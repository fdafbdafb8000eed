/*
 * Starts an app update check on construction and holds the state that UpdateCheckTask reads and
 * writes: context, package name, silent flag and the two version strings. check looks up the app's
 * own package name and creates a checker. fetchPage downloads a page as one string for the task's
 * background step.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class UpdateChecker {

	Context context;
	String packageName;
	/**
	 * An empty value means no store version was found.
	 */
	String storeVersion = "";
	String installedVersion = "";
	Boolean silent;
	
	public UpdateChecker(Context context, String packageName, Boolean silent) {
		this.context = context;
		this.packageName = packageName;
		this.silent = silent;
		// The task starts at once, and AsyncTask.execute must run on the UI thread, so the
		// constructor must be called there.
		new UpdateCheckTask(this).execute(new String[0]);
	}
	
	public static void check(Context context, Boolean silent) {
		PackageInfo packageInfo;
		try {
			// If the app's own package is not found, the error is only logged and no check starts.
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			new UpdateChecker(context, packageInfo.packageName, silent);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Joins lines without separators, so line breaks are lost. On an error it returns whatever was
	 * read so far, or an empty string.
	 */
	final String fetchPage(String url)
	{
		String page = "";
		
		try {

			URL u = new URL(url);
			
			URLConnection ced = u.openConnection();
			// Sends a fixed browser User-Agent header with the request.
			ced.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.5; Windows NT 5.0; H010818)");
			
			// The reader, and with it the connection's stream, is closed however the read ends.
			try (BufferedReader br = new BufferedReader(new InputStreamReader(ced.getInputStream()))) {
				Boolean finished = false;
				// The loop normally ends when readLine returns null at the end of the stream. The
				// inner catch sets finished only if an append fails.
				while(!finished){
					String line = br.readLine();
					if (line == null) {
						break;
					} else try {
						page += line;
					} catch (Exception e2){
						finished = true;
					}					
				}
			}
		} catch (Exception e) {
		}
		
		return page;
	}
	
}
