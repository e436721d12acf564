/*
 * Hosts SettingsFragment as the whole window content, with no layout file of its own.
 */
package net.prirenia.moviequiz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen: shows SettingsFragment and nothing else.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the platform fragment manager, so SettingsFragment is a platform fragment, not
        // an AndroidX one.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }
}
