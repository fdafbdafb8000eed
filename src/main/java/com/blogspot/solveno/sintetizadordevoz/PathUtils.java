/*
 * Path helpers that split a path into folder, base name and extension, and that take a file name
 * from a URL-encoded URL.
 */
package com.blogspot.solveno.sintetizadordevoz;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class PathUtils
{
	/**
	 * Returns the folder with its trailing slash (or ""), the base name and the extension (or "").
	 * "song.tar.gz" gives "", "song.tar" and "gz". Only the last dot counts, and only when it
	 * follows the last slash.
	 */
	public static String[] splitPath(String path) {

		String extension   = "";
		String noExtPath   = "";
		String firstPart   = "";
		int loc            = path.lastIndexOf(".");
		// A dot in a folder name is no extension.
		if (loc < path.lastIndexOf("/")) {
			loc = -1;
		}
		if (loc >= 0) {
			extension   = StringUtils.substringFrom(path, loc + 1);
			noExtPath   = StringUtils.substringRange(path, 0, loc);
		} else {
			noExtPath = path;
		}

		String[] parts     = StringUtils.splitString(noExtPath, "/");
		String[] output    = new String[3];
		output[0]          = "";
		output[1]          = parts[parts.length - 1];
		output[2]          = extension;

		loc = path.lastIndexOf("/");
		if (loc >= 0) {
			firstPart   = StringUtils.substringRange(path, 0, loc + 1);
			output[0]   = firstPart;
		}

		return output;
	}

	/**
	 * URL-decodes as UTF-8 and then rejoins name and extension, so "my%20clip.wav" gives "my
	 * clip.wav". On an encoding error it returns "".
	 */
	public static String getFileNameFromUrl(String url) {
		String fileName	= "";
		try {
			String[] pathParts = splitPath(URLDecoder.decode(url, "UTF-8"));
			fileName = pathParts[1] + "." + pathParts[2];
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return fileName;
	}

}
