/*
 * Shows ads when ads are enabled: a banner added to the activity's advLayout, and an interstitial
 * whose display is gated by the time since markAdShown last ran. Both ad requests register the
 * emulator and every id in testDeviceIds as test devices. The interstitial gets an
 * InterstitialClosedListener that receives this controller. With ads disabled the constructor
 * creates nothing, and pauseAds and isInterstitialLoaded then do nothing and return false.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdController {

  private AdView adView;
  private InterstitialAd interstitialAd;
  private int adCounter;
  /**
   * Kept from the constructor so that loadInterstitial can build each later request with the same
   * test devices.
   */
  private String[] testDeviceIds;

  /**
   * Wall-clock milliseconds of the last markAdShown call; 0 until the constructor sets it.
   */
  private long lastAdTime;
  /**
   * Minimum gap, in milliseconds, that showInterstitialIfDue requires since lastAdTime.
   */
  long adIntervalMillis;

  public AdController(final Activity activity, Context context, Boolean adsEnabled,
      String deviceIdsProduction, int adInterval, String interstitialAdUnitId,
      String[] testDeviceIds) {
    if (adsEnabled) {
      this.testDeviceIds = testDeviceIds;
      LinearLayout layout = (LinearLayout) activity.findViewById(R.id.advLayout);

      // Create the adView.
      adView = new AdView(activity);
      adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
      adView.setAdSize(AdSize.BANNER);
      layout.addView(adView);

      // register the emulator and the test devices
      AdRequest.Builder adBuilder = new AdRequest.Builder();
      adBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
      for (int i = 0; i < testDeviceIds.length; i++) {
        adBuilder.addTestDevice(testDeviceIds[i]);
      }

      // init the ad view
      AdRequest adRequest = adBuilder.build();
      adView.loadAd(adRequest);

      // ad interval
      this.adIntervalMillis = adInterval;

      interstitialAd = new InterstitialAd(activity);

      interstitialAd.setAdUnitId(interstitialAdUnitId);

      interstitialAd.setAdListener(new InterstitialClosedListener(this));

      // The interstitial is requested at once, so it can be loaded by the time the first interval
      // has passed.
      loadInterstitial();

      resetAdCounter();
      // Starts the interval clock now, so no interstitial is shown until adIntervalMillis has
      // elapsed after construction.
      markAdShown();
    }
  }

  public void pauseAds() {
    // Pause the AdView.
    if (adView != null) {
      adView.pause();
    }
  }

  /**
   * Builds a new request and starts loading into the existing interstitial; it needs the
   * constructor to have set testDeviceIds and interstitialAd.
   */
  final void loadInterstitial() {
    AdRequest.Builder adBuilder = new AdRequest.Builder();
    adBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
    for (int i = 0; i < testDeviceIds.length; i++) {
      adBuilder.addTestDevice(testDeviceIds[i]);
    }

    // load the interstitial
    AdRequest adRequest = adBuilder.build();

    interstitialAd.loadAd(adRequest);
  }

  public Boolean isInterstitialLoaded() {
    Boolean result = false;
    if (interstitialAd != null) {
      if (interstitialAd.isLoaded()) {
        result = true;
      }
    }
    return result;
  }

  public void resetAdCounter() {
    adCounter = 0;
  }

  public void markAdShown() {
    lastAdTime = System.currentTimeMillis();
  }

  public void setAdInterval(long adIntervalMillis) {
    this.adIntervalMillis = adIntervalMillis;
  }

  /**
   * Does not update lastAdTime itself. Example: with the last mark at time T and an interval of
   * 60000, the ad shows from T+60000 on, if it is loaded. With ads disabled the elapsed time is
   * large but nothing is loaded, so nothing shows.
   */
  public void showInterstitialIfDue() {
    if (System.currentTimeMillis() - lastAdTime >= adIntervalMillis) {
      if (isInterstitialLoaded()) {
        interstitialAd.show();
      }
    }
  }

}
