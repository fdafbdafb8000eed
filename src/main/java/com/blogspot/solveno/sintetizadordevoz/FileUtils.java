/*
 * Static file helpers. Deletes and renames run as AsyncTasks off the UI thread, while existence
 * checks and text writes run inline on the caller's thread. shareAudioFile builds an ACTION_SEND
 * chooser that carries the audio file and a store link.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils
{
	public FileUtils() {
		
	}

	public static void deleteFile(String directory, String fileName) {
		(new DeleteFileTask(directory, fileName)).execute(new Integer[0]);
	}

	/**
	 * Splits the path into folder, base name and extension, then rebuilds the name. "/a/b/c.wav"
	 * deletes "c.wav" in "/a/b/". A path with no extension gives a trailing dot, as in "c.".
	 */
	public static void deleteFileAtPath(String path)
	{
		String[] pathData = PathUtils.splitPath(path);
		deleteFile(pathData[0], pathData[1] + "." + pathData[2]);
	}

	/**
	 * Checks synchronously, concatenating directory and file name.
	 */
	public static Boolean fileExists(String directory, String fileName) {
	      return new File(directory + fileName).exists();
	}

	/**
	 * Both arguments are full paths, unlike deleteFile, which takes a directory and a name.
	 */
	public static void renameFile(String oldFileName, String newFileName) {
		(new RenameFileTask(oldFileName, newFileName)).execute(new Integer[0]);
	}

	public static void shareAudioFile(Context context, String directory, String fileName) {
	    // Share only 1 file
	    Uri FileURI       = Uri.fromFile(new File(directory,fileName));
	    Intent intent     = new Intent(android.content.Intent.ACTION_SEND);
	    String shareName  = context.getResources().getString(R.string.share);
	    String appName    = context.getResources().getString(R.string.app_name);
		String subject    = shareName + " " + appName;
	    String _link      = "https://play.google.com/store/apps/details?id=" + context.getPackageName();

	    SpannableStringBuilder builder = new SpannableStringBuilder();
	    String preLink = fileName + "\n\n" + appName + ":\n";

	    builder.append(preLink);
	    int start = builder.length();
	    builder.append(_link);
	    int end = builder.length();
	    // Only the store link gets the URL span. EXCLUSIVE_EXCLUSIVE keeps text appended at either
	    // edge out of the link.
	    builder.setSpan(new URLSpan(_link), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	    intent.setType("audio/*");
	    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
	    intent.putExtra(android.content.Intent.EXTRA_TEXT, builder);
	    intent.putExtra(android.content.Intent.EXTRA_STREAM, FileURI);
	    context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
	}

	/**
	 * Overwrites any existing file at path. An IOException is only printed, so callers get no
	 * failure signal.
	 */
	public static void writeTextFile(String path, String text) {
		try (FileWriter fw = new FileWriter(new File(path))) {
            fw.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
	}	

}
