package com.solritor.wallpaper.easter.preferences;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.solritor.wallpaper.easter.EasterService;
import com.solritor.wallpaper.easter.R;

/**
 * Settings screen opened from the wallpaper picker; the running layers follow its changes
 * through the shared preferences they listen to.
 */
public class WallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(EasterService.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}
