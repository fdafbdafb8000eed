package com.blogspot.solveno.sintetizadordevoz;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.File;

/**
 * Copies a content/file URI or a plain file path to a file path in the background, showing a
 * progress dialog. When the copy worked, message 1001 goes to the notifier, if one was given;
 * when it failed, the import error shows instead.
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
         // content: and file: URIs are taken as they are; anything else is a plain path.
         Uri uri = source.startsWith("content:") || source.startsWith("file:")
                 ? Uri.parse(source) : Uri.fromFile(new File(source));
         return new CopyStreamTask(context, uri, path).copyStream();
     }

     @Override
     protected void onPostExecute(Integer result) {
         super.onPostExecute(result);
         progressDialog.dismiss();
         if (notifier != null && result != null) {
             notifier.obtainMessage(1001, 0, 0, 0).sendToTarget();
         } else if (notifier != null) {
             DialogUtils.show(context, R.layout.import_sound_error, 5000);
         }
     }
 }
