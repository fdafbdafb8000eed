/*
 * Positive button of the set-ringtone confirmation: it keeps the directory, file name and type the
 * dialog was built with and passes them unchanged to RingtoneUtils.setRingtone.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.content.DialogInterface;

class RingtoneConfirmListener implements DialogInterface.OnClickListener {
	private final Context context;
	private final String directory;
	private final String fileName;
	private final int type;

	RingtoneConfirmListener(Context context, String directory, String fileName, int type) {
		this.context = context;
		this.directory = directory;
		this.fileName = fileName;
		this.type = type;
	}

	/**
	 * The dialog and button index are not used.
	 */
	public void onClick(final DialogInterface dialog, final int which) {
		RingtoneUtils.setRingtone(context, directory, fileName, type);
	}
}
