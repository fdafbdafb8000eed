package com.blogspot.solveno.sintetizadordevoz;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a content/file URI or a plain file path to a file path in the background, showing a
 * progress dialog. When done, message 1001 goes to the notifier, if one was given.
 */
public class CopyUriTask extends AsyncTask<Integer, Integer, Integer> {

private ProgressDialog progressDialog;
private Context context;
private String source;
private String path;
private String title;
private Handler notifier;

     public CopyUriTask(String source, String path, Context context, String title, Handler notifier) {
        this.source = source;
        this.path = path;
        this.context = context;
        this.title = title;
        this.notifier = notifier;
     }

     @Override
     protected void onPreExecute() {
         super.onPreExecute();
         progressDialog = new ProgressDialog(context);
         progressDialog.setCancelable(false);
         progressDialog.setTitle(title);
         progressDialog.setMessage(title);
         progressDialog.setIndeterminate(true);
         progressDialog.show();
     }

     @Override
     protected Integer doInBackground(Integer... params) {
         try {
             InputStream in;
             // content: and file: URIs go through the resolver; anything else is a plain path.
             if (source.startsWith("content:") || source.startsWith("file:")) {
                 in = context.getContentResolver().openInputStream(Uri.parse(source));
             } else {
                 in = new FileInputStream(source);
             }
             OutputStream out = new FileOutputStream(path);
             byte[] buffer = new byte[1024];
             int bytesRead;
             while ((bytesRead = in.read(buffer)) != -1) {
                 out.write(buffer, 0, bytesRead);
             }
             in.close();
             out.flush();
             out.close();
         } catch (IOException e) {
             e.printStackTrace();
         }
         return null;
     }

     @Override
     protected void onPostExecute(Integer result) {
         super.onPostExecute(result);
         progressDialog.dismiss();
         if (notifier != null) {
             notifier.obtainMessage(1001, 0, 0, 0).sendToTarget();
         }
     }
 }
