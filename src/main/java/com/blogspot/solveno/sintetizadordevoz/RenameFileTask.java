/*
 * Background task that renames sourcePath to targetPath when the source exists. Both are full
 * paths, and it is started with an empty Integer array as FileUtils does.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.os.AsyncTask;

import java.io.File;

class RenameFileTask extends AsyncTask {
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Object[])
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return renameFile((Integer[]) params);
	}

	private String sourcePath;
	private String targetPath;

	public RenameFileTask(String fromPath, String toPath) {
		sourcePath     = fromPath;
		targetPath        = toPath;
	}

	/**
	 * Returns null whatever renameTo reports, so a failed rename goes unnoticed by the caller.
	 */
	protected Integer renameFile(Integer... ignored) {
		File file = new File(sourcePath);
		if (file.exists()) file.renameTo(new File(targetPath));
	      return null;
	 }

}
