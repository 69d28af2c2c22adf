/*
 * Checks that the settings screen named in the wallpaper's meta-data writes the cloud and house
 * animation switches to the shared preferences, and that the running scene follows them, also when
 * clouds are switched off before the wallpaper starts.
 */
package com.solritor.wallpaper.easter.preferences;

import static com.solritor.wallpaper.easter.WallpaperHost.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.service.wallpaper.WallpaperService;
import android.widget.ListView;

import com.solritor.wallpaper.easter.EasterService;
import com.solritor.wallpaper.easter.WallpaperHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
	/**
	 * List positions of the two checkbox preferences on the settings screen.
	 */
	private static final int HOUSE_ANIMATION = 0, CLOUD_ANIMATION = 1;

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(EasterService.SHARED_PREFS_NAME,
			Context.MODE_PRIVATE);

	/** J6: the picker's settings screen turns the cloud and window animations off and on. */
	@Test
	public void settingsTurnTheAnimationsOffAndOn() throws Exception {
		WallpaperHost host = new WallpaperHost();
		idle(1);
		ListView list = openSettings().getListView();

		list.performItemClick(null, CLOUD_ANIMATION, 0);
		assertFalse(prefs.getBoolean("cloudAnimation", true));
		// BOTTOM_CLOUDS to HOUSE spans all three cloud bands, children 2 to 9; they stay hidden
		// through 61 s, past the bottom band's 60 s span.
		assertEquals(0, host.visible(BOTTOM_CLOUDS, HOUSE));
		idle(61);
		assertEquals(0, host.visible(BOTTOM_CLOUDS, HOUSE));
		list.performItemClick(null, CLOUD_ANIMATION, 0);
		assertTrue(prefs.getBoolean("cloudAnimation", false));
		idle(10.5);
		assertEquals(1, host.visible(TOP_CLOUDS, HEN_CLOUD));

		list.performItemClick(null, HOUSE_ANIMATION, 0);
		assertFalse(prefs.getBoolean("houseAnimation", true));
		// 4800 s covers an hour's flicker and its 1200 s dark period; with the house switch off
		// every window ends at alpha 0.
		idle(3600 + 1200);
		for (int i = WINDOWS; i < LANTERN; i++) {
			assertEquals(0, host.child(i).getAlpha(), 0);
		}
	}

	@Test
	public void wallpaperStartedWithCloudsOffShowsNoCloud() {
		// commit writes synchronously, so the value is stored before the host starts the engine.
		prefs.edit().putBoolean("cloudAnimation", false).commit();
		WallpaperHost host = new WallpaperHost();
		idle(11);
		assertEquals(0, host.visible(BOTTOM_CLOUDS, HOUSE));
	}

	/** Opens the settings activity that the wallpaper's meta-data names, as the picker does. */
	private WallpaperSettings openSettings() throws Exception {
		PackageManager pm = app.getPackageManager();
		// GET_META_DATA lets WallpaperInfo read the settings activity; get(0) takes the first
		// wallpaper service resolved.
		WallpaperInfo info = new WallpaperInfo(app, pm.queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
		assertEquals(WallpaperSettings.class.getName(), info.getSettingsActivity());
		Intent intent = new Intent().setClassName(app, info.getSettingsActivity());
		assertNotNull(pm.resolveActivity(intent, 0));
		// setup drives the activity through create, start and resume, so its preference list
		// exists.
		return Robolectric.buildActivity(WallpaperSettings.class, intent).setup().get();
	}
}
