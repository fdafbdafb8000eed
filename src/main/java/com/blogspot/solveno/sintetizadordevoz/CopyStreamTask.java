/*
 * Copies everything readable from a URI, opened through the context's ContentResolver, into a file
 * path, 1 KB at a time. copyStream returns 1 on success and null on any open, read or write
 * failure. doInBackground just runs it, and CopyUriTask calls copyStream directly on its own
 * worker thread.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class CopyStreamTask extends AsyncTask {
    Context context;
    private Uri uri;
    private String path;

    @Override
    protected Object doInBackground(Object[] objArr) {
        return copyStream();
    }

    public CopyStreamTask(Context context2, Uri uri2, String path2) {
        this.context = context2;
        this.uri = uri2;
        this.path = path2;
    }

    /**
     * The varargs params are not read.
     */
    protected Integer copyStream(Integer... params) {
        // Both streams are closed however the copy ends.
        try (InputStream in = this.context.getContentResolver().openInputStream(this.uri);
             OutputStream out = new FileOutputStream(this.path)) {
            byte[] buffer = new byte[1024];
            while (true) {
                // read returns -1 only at the end of the stream, so a zero-byte read writes
                // nothing and loops again.
                int bytesRead = in.read(buffer);
                if (bytesRead != -1) {
                    out.write(buffer, 0, bytesRead);
                } else {
                    // The result is 1 on success.
                    return 1;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // It is null after a failure.
        return null;
    }
}
