/*
 * Main screen: onCreate makes the window full screen and keeps it awake, creates the ad
 * controller, and builds four tabs. It also binds the effect and sound lists to the shared
 * AppState lists, wires the import buttons and sets up text to speech. File pickers report back to
 * onActivityResult, which dispatches on the request code to import a sound or an effect, load a
 * text file for TTS, or pass on a TTS check result. Static fields expose the context, tab host,
 * tab mode and message handler to other classes, such as the listeners that switch tabs.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;

/**
 * Main application activity.  This activity holds the effect list, equalizer,
 * sound list and text-to-speech tabs.
 */


public class TabsActivity extends Activity {
  /**
   * Reused as the builder for each of the four tabs in turn.
   */
  private TabHost.TabSpec spec;

  /**
   * Set to this activity in onCreate and null until then; the import handlers and TTS setup read
   * it.
   */
  public static Context context = null;

  public static AdController adManager;
  private static ListView effectListView;
  private static ListView soundListView;
  private ImageView soundImportButton;
  private ImageView effectImportButton;
  /**
   * Static so listeners can change tabs; TabSwitchListener, for one, calls setCurrentTab on it.
   */
  public static TabHost tabHost = null;
  /**
   * Listeners set it before acting: 2 when an effect is played, 3 when the long-tap dialog
   * switches to the second tab.
   */
  public static int tabMode = 0;

  /**
   * Created once when the class loads and given to the sound import task for its messages.
   */
  public static final Handler handler = new TabsMessageHandler();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Window features must be requested before setContentView, or the framework throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                         WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.tabs);

    // Keeps the screen from turning off when idle.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // Built with the ads-enabled setting, two ad unit ids, the layout that hosts the ad and a list
    // of test device ids.
    adManager = new AdController(this,
                                 this,
                                 AppState.adsEnabled,
                                 "YOUR_AD_UNIT_ID_1",
                                 R.id.advLayout,
                                 "YOUR_AD_UNIT_ID_2",
                                 new String[] { "YOUR_TEST_DEVICE_ID_1",
                                                "YOUR_TEST_DEVICE_ID_2" });
    adManager.setAdInterval(300000L);

    // Prevents the text to speech keyboard from popping up
    // until it is specifically called for.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    // Assigned before EffectsPanel.init, the TTS setup and the import handlers, so all of them
    // receive this activity.
    context = this;
    effectListView = (ListView) findViewById(R.id.effectListView);
    soundListView = (ListView) findViewById(R.id.soundListView);

    tabHost = (TabHost) findViewById(android.R.id.tabhost);
    // A TabHost found by id needs setup before tabs can be added.
    tabHost.setup();

    spec = tabHost.newTabSpec("tab1");
    spec.setContent(R.id.tab1);
    spec.setIndicator(getResources().getString(R.string.tab1),
                      getResources().getDrawable(R.drawable.fx_list32x32));
    tabHost.addTab(spec);

    spec = tabHost.newTabSpec("tab2");
    spec.setContent(R.id.tab2);
    spec.setIndicator(getResources().getString(R.string.tab2),
                      getResources().getDrawable(R.drawable.equalizer32x32));
    tabHost.addTab(spec);

    spec = tabHost.newTabSpec("tab3");
    spec.setContent(R.id.tab3);
    spec.setIndicator(getResources().getString(R.string.tab3),
                      getResources().getDrawable(R.drawable.sound_list32x32));
    tabHost.addTab(spec);

    spec = tabHost.newTabSpec("tab4");
    spec.setContent(R.id.tab4);
    spec.setIndicator(getResources().getString(R.string.tab4),
                      getResources().getDrawable(R.drawable.tts32x32));
    tabHost.addTab(spec);

    // The listener is attached before setCurrentTab, so restoring a saved tab other than the first
    // goes through it.
    tabHost.setOnTabChangedListener(new TabChangeListener(this));
    EffectsPanel.init(context);
    tabHost.setCurrentTab(AppState.currentTab);

    // The adapter wraps AppState.recentItems itself, so sorting that list in place changes the
    // rows it shows; no handler is passed.
    AppState.effectAdapter = new EffectAdapter(TabsActivity.this,
                                           0,
                                           AppState.recentItems,
                                           null);
    AppState.effectAdapter.notifyDataSetChanged();
    effectListView.setAdapter(AppState.effectAdapter);
    // selectedEffect is an index, so it follows its effect to the sorted position.
    Effect selected = AppState.selectedEffect >= 0 && AppState.selectedEffect < AppState.recentItems.size()
        ? AppState.recentItems.get(AppState.selectedEffect) : null;
    // Example: with selectedEffect 2 and that effect sorted to position 0, indexOf sets the index
    // to 0; an index outside the list leaves it unchanged.
    EffectList.sortEffects();
    if (selected != null) AppState.selectedEffect = AppState.recentItems.indexOf(selected);

    AppState.soundListAdapter = new SoundListAdapter(TabsActivity.this,
                                                0,
                                                AppState.queue,
                                                null);
    AppState.soundListAdapter.notifyDataSetChanged();
    soundListView.setAdapter(AppState.soundListAdapter);
    SoundSorter.sortSounds();
    AppState.parrotMode = false;

    soundImportButton = (ImageView) findViewById(R.id.soundListImportWavImageView);
    soundImportButton.setOnClickListener(new ImportWavClickListener(this));
    effectImportButton = (ImageView) findViewById(R.id.effectListImportBtn);
    effectImportButton.setOnClickListener(new ImportEffectClickListener(this));
    // TTS callbacks come to this tab from now on, also for an engine that starts later.
    TtsController.setContext(context);
    TtsController.setHandler(TtsPanel.messageHandler);

    TtsPanel.initialize(context);

    // Also set in onResume, so it is restored when the user comes back here from another screen.
    AppState.activeScreen = "TabsActivity";
  }

  @Override
  protected void onStart() {

    super.onStart();
    // Paired with reportActivityStop in onStop, so analytics sees when this screen is visible.
    com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStart(this);
  }

  @Override
  protected void onStop() {

    super.onStop();
    com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStop(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    AppState.activeScreen = "TabsActivity";
  }

  // this event is fired after the file is selected, and it's contents are copied into a new folder.
  @Override
  protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
    super.onActivityResult( requestCode, resultCode, data );

    // Request codes: 123 imports a sound, 125 imports an effect, 124 loads a text file for TTS. A
    // null result intent, or one without a data URI, is ignored.
    if( requestCode == 123 && data != null ) {
      Uri uri = data.getData();

      // A cancelled pick or a result without a URI does nothing.
      if (resultCode == Activity.RESULT_OK && uri != null) {
        String fileUri = uri.toString();

        if (fileUri == null) {
          return;
        }
        AudioFileInfo info =
            new AudioFileInfo(context, fileUri);
        // A file that fails the WAV check is not copied, and an error dialog is shown instead.
        if (info.isValidWav() == false) {
          DialogUtils.show(context,
                                      R.layout.import_sound_error,
                                      5000);
        } else {
          // The copy target is the sounds folder under the base directory plus the picked file's
          // name, for example base + "sounds/" + "clip.wav". The task reports to the activity's
          // static handler.
          CopyUriTask importSoundTask =
              new CopyUriTask(fileUri,
                               AppState.baseDirectory + "sounds/"
                                                          + PathUtils.getFileNameFromUrl(
                                                              fileUri),
                               context,
                               context.getResources().getString(R.string.sounds_importing),
                               handler);

          importSoundTask.execute();
        }
      }
    }

    if (requestCode == 125 && data != null) {
      Uri uri = data.getData();
      if (resultCode == Activity.RESULT_OK && uri != null) {
        String fileUri = uri.toString();

        if (AudioEffects.isValidEffectFile(context, fileUri))
          AudioEffects.importEffect(context, fileUri);
        else
          DialogUtils.show(context,
            R.layout.import_effect_error, 5000);
      }
    }

    // Forwarded even when data is null, leaving that case to TtsController.
    if (requestCode == TtsController.CHECK_TTS_REQUEST) {
      TtsController.onActivityResult(requestCode, resultCode, data);
    }

    if (requestCode == 124 && data != null) {
      Uri uri = data.getData();
      if (resultCode == Activity.RESULT_OK && uri != null) {
        String fileUri = uri.toString();

        TtsPanel.importTextFile(context, fileUri);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
