/*
 * Builds and shows a full-screen about dialog when constructed, and keeps no instance state. The
 * first text line joins the application label with its version name. The second joins three
 * AppState strings on separate lines, and the third comes from a string resource. The rate,
 * more-apps and close buttons get listeners that receive this object and the dialog.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

public class AboutDialog {

  public AboutDialog(Context context) {

    PackageManager packageManager = context.getPackageManager();
    String packageName = context.getPackageName();
    // Zero asks for no optional package data, since only versionName is read.
    int flags = 0;
    String version = "";

    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, flags);
      version = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // ignore.
    }
    ApplicationInfo appInfo = context.getApplicationInfo();
    // For a label "Voz" and version "2.1" this gives "Voz 2.1"; if the version lookup failed, the
    // string ends in a space.
    String appString = appInfo.loadLabel(context.getPackageManager()) + " " + version;

    final Dialog dialog = new Dialog(context);
    dialog.setContentView(R.layout.about);
    dialog.getWindow().setLayout(LayoutParams.FILL_PARENT,
                                 LayoutParams.FILL_PARENT);
    // The cast picks the setTitle(CharSequence) overload, so the empty string becomes the title
    // rather than being taken as a resource id.
    dialog.setTitle((CharSequence) "");

    TextView aboutText1 = (TextView) dialog.findViewById(R.id.about_textView1);
    aboutText1.setText(appString);
    TextView aboutText2 = (TextView) dialog.findViewById(R.id.about_textView2);
    aboutText2.setText(AppState.copyrightNotice + "\n"
                       + AppState.developerName + "\n"
                       + AppState.developerLocation);
    TextView aboutText3 = (TextView) dialog.findViewById(R.id.about_textView3);
    aboutText3.setText(context.getResources().getString(R.string.about_info_free));

    dialog.show();

    // The buttons are looked up after show, which works because setContentView already attached
    // the layout.
    Button rateApp = (Button) dialog.findViewById(R.id.about_rate_app_button);
    rateApp.setOnClickListener(new RateDialogClickListener(this, dialog, context));

    Button moreApps = (Button) dialog.findViewById(R.id.about_more_apps_button);
    moreApps.setOnClickListener(new MoreAppsClickListener(this, dialog, context));

    Button closeButton = (Button) dialog.findViewById(R.id.about_close_button);
    closeButton.setOnClickListener(new AboutCloseClickListener(this, dialog));
  }
}
