package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

/**
 * This listener closes the longtap dialog and switches to the
 * second tab.
 */


class TabSwitchListener implements View.OnClickListener {
  private final LayoutDialog outer;

  TabSwitchListener(LayoutDialog layoutDialog) {
    outer = layoutDialog;
  }

  @Override
  public void onClick(View view) {
    outer.dismiss();

    // Index 1 is the equalizer tab, the second one added in TabsActivity. tabMode 3 marks that the
    // switch came from here.
    AppState.currentTab = 1;
    TabsActivity.tabMode = 3;
    TabsActivity.tabHost.setCurrentTab(AppState.currentTab);
  }
}
