/*
 * Background task that deletes directory + fileName when that file exists. The two strings are
 * concatenated, so directory needs its trailing separator.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.os.AsyncTask;

import java.io.File;

class DeleteFileTask extends AsyncTask {
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Object[])
	 */
	@Override
	protected Object doInBackground(Object... params) {

		// The cast needs execute to receive an Integer array, as FileUtils passes.
		return deleteFile((Integer[]) params);
	}

	private String _directory;
	private String _fileName;

	public DeleteFileTask(String directory, String fileName) {
		_directory          = directory;
		_fileName           = fileName;
	}

	/**
	 * Returns null whatever delete reports, so a failed delete goes unnoticed.
	 */
	protected Integer deleteFile(Integer... ignored) {

		  File file = new File(_directory + _fileName);
		  if (file.exists()) file.delete();
	      return null;
	}

}
