package com.evvemex.suvadi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;

/**
 * A simple screen which contains preferences that decide how to render
 * verses such as font size, font space, night mode and color scheme.
 *
 * This screen uses the preference fragment which stores selected states into
 * shared preference.  This shared preference state is used
 * by the activity comprising of Page fragments (Aedu) to render verse content
 * appropriately.
 */

public class Settings extends AppCompatActivity {

    /**
     * Theme mapping matches Aedu.applyTheme so both screens look alike. The theme index and the
     * night-mode flag are read from the default shared preferences.
     */
    private void applyTheme() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int theme = Integer.parseInt(
                preferences.getString("preferencetheme", "-1"));
        boolean nightMode = preferences.getBoolean("preferencenightmode", false);

        if (nightMode) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            setTheme(R.style.AppThemeIravu);
        } else {
            switch (theme) {
                case 0:
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    setTheme(R.style.AppThemeKurunji);
                    break;
                case 1:
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    setTheme(R.style.AppThemeMarudham);
                    break;
                case 2:
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    setTheme(R.style.AppThemeMullai);
                    break;
                case 3:
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    setTheme(R.style.AppThemePaalai);
                    break;
                case 4:
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    setTheme(R.style.AppThemeNeithal);
                    break;
                default:
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    setTheme(R.style.AppThemeKurunji);
                    break;
            }
        }
    }

    /**
     * Aedu reads preferences only in onCreate. Relaunching it with CLEAR_TOP recreates it so
     * changed settings take effect, and finish() closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, Aedu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView so the theme applies to inflated views.
        applyTheme();

        setContentView(R.layout.emptylayout);

        // Set a Toolbar to replace the ActionBar.
        Toolbar toolbar = findViewById(R.id.emptylayouttoolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Display the fragment as the main content.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emptyframe, new PreferencesFragment(), "SettingsFragment")
                .commit();
    }

    /**
     * Preferences saved here must use the keys Aedu reads: preferencetheme, preferencenightmode,
     * preferencefontsize and preferencefontspace.
     */
    public static class PreferencesFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

            // Load the preferences from an XML resource
            addPreferencesFromResource(R.xml.preferences);
        }
    }

}
