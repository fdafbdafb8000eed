// Stand-in for the device's TabHost under Robolectric: Robolectric's own shadow fakes TabHost and TabSpec (it keeps
// the tabs in a list, shows every tab body at once and puts no tab in the TabWidget). These shadows implement
// nothing, so the framework's TabHost and TabSpec run as on a device: one tab body shown, the tabs in the TabWidget.
package com.blogspot.solveno.sintetizadordevoz.device;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class DeviceTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
