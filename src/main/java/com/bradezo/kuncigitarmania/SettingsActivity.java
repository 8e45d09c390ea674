/*
 * Shows the settings screen built from pref_settings, and the preference framework writes each
 * change to the default SharedPreferences, so the class holds no state of its own.
 */
package com.bradezo.kuncigitarmania;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Stores the lyrics font size and the auto-scroll speed as strings in the default
 * SharedPreferences, where LirikActivity reads and listens for them.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each ListPreference in this XML stores its chosen value as a string, which
        // LirikActivityTest reads back.
        addPreferencesFromResource(R.xml.pref_settings);
    }
}
