/*
 * Wraps settings held in SharedPreferences; the constructor passes them straight to update.
 */
package com.solritor.wallpaper.easter.preferences;

import android.content.SharedPreferences;

public class WallpaperPreferences {

    public WallpaperPreferences(SharedPreferences prefs) {
        update(prefs);
    }

    public void update(SharedPreferences prefs) {
    }
}
