/*
 * Reads content from Android content URIs via the context's ContentResolver: as UTF-8 text, as a
 * byte count found by reading the whole stream, or by handing a copy to a CopyStreamTask. Read
 * failures are printed and turned into "" or a count rather than thrown.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UriUtils {
    public static String readUriText(Context context, Uri uri) {
        // Stays "" for a null uri, a source that cannot be opened, or a read error.
        String result = "";
        try {
            if (uri != null) {
                InputStream file = context.getContentResolver().openInputStream(uri);
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Read to the end, since available() may be 0 before the data has come.
                    int b;
                    // Reads one byte per call; the whole content is buffered in memory before
                    // decoding.
                    while ((b = file.read()) != -1) {
                        bytes.write(b);
                    }
                    // The text is read as UTF-8.
                    result = bytes.toString("UTF-8");
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    result = "";
                }
            }
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Returns the number of bytes the stream holds, counted by reading it, or 0 if it can't be
     * opened.
     */
    public static long getUriSize(Context context, Uri uri) {
        long size = 0;
        try {
            InputStream file = context.getContentResolver().openInputStream(uri);
            byte[] buffer = new byte[1024];
            // Reads in 1024-byte chunks, adding the count read each time, so no more than one
            // buffer is held.
            for (int n; (n = file.read(buffer)) != -1; ) {
                size += n;
            }
            file.close();
            return size;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return size;
        } catch (IOException e2) {
            e2.printStackTrace();
            // A read error part-way returns the bytes counted so far, not 0.
            return size;
        }
    }

    public static void copyUriToFile(Context context, Uri uri, String path) {
        // Only starts the task with the context, source and destination; this method returns no
        // result or error about the copy.
        new CopyStreamTask(context, uri, path).execute(new Integer[0]);
    }
}
