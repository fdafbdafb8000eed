/*
 * Making a sound the device default takes two steps: showSetRingtoneDialog asks a question chosen
 * by type, and its yes button calls setRingtone through RingtoneConfirmListener. setRingtone
 * registers the file in the media store, flagged for the chosen type, then gives the new content
 * URI to RingtoneManager. If registration fails, it gives a plain file URI instead.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Sets a sound file as the default ringtone (type 1), notification (2) or alarm (3).
 */
public class RingtoneUtils {

	/**
	 * Asks for confirmation; on yes the file is registered and set as the default of that type.
	 */
	public static void showSetRingtoneDialog(Context context, String directory, String fileName, int type) {
		// Any type other than 2 or 3 asks the ringtone question.
		int question = R.string.ringtone_set_ringtone_quest;
		if (type == 2) question = R.string.ringtone_set_notification_quest;
		if (type == 3) question = R.string.ringtone_set_alarm_quest;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(fileName + "\n\n" + context.getResources().getString(question))
		       .setIcon(android.R.drawable.ic_dialog_alert)
		       .setPositiveButton(context.getResources().getString(R.string.dialog_yes),
		    		   new RingtoneConfirmListener(context, directory, fileName, type))
		       .setNegativeButton(context.getResources().getString(R.string.dialog_no),
		    		   new NoOpDialogClickListener())
		       .show();
	}

	public static void setRingtone(Context context, String directory, String fileName, int type) {
		File file = new File(directory, fileName);
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, fileName);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
		// For types 1 to 3 exactly one of these flags is true; any other type sets none of them.
		values.put(MediaStore.Audio.Media.IS_RINGTONE, type == 1);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == 2);
		values.put(MediaStore.Audio.Media.IS_ALARM, type == 3);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		Uri uri = null;
		try {
			Uri table = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
			// An older row for the same file is replaced.
			context.getContentResolver().delete(table, MediaStore.MediaColumns.DATA + "=?",
					new String[] {file.getAbsolutePath()});
			// If insert returns null, or any step above throws, uri stays null and the file URI
			// below is used.
			uri = context.getContentResolver().insert(table, values);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		// Without a media store entry the file itself is used.
		if (uri == null) {
			uri = Uri.fromFile(file);
		}

		// Types other than 2 and 3 fall back to the ringtone default, which matches the question
		// showSetRingtoneDialog asks for them.
		int ringtoneType = RingtoneManager.TYPE_RINGTONE;
		if (type == 2) ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
		if (type == 3) ringtoneType = RingtoneManager.TYPE_ALARM;
		RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, uri);
	}
}
