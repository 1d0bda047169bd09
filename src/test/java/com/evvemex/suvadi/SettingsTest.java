/*
 * Robolectric tests for the settings screen and for how stored preferences change the main
 * activity: theme colour, night mode, text zoom and the JavaScript URLs loaded when a page
 * finishes. RecordingWebView replaces the WebView shadow for every test here and keeps each URL
 * passed to loadUrl. finishPage() clears that list, calls the page's WebViewClient.onPageFinished
 * and returns what was loaded in response. Tests commit preferences before calling
 * AeduTest.launch(), so the activity can read them when it starts.
 */
package com.evvemex.suvadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.Menu;
import android.webkit.WebView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsTest.RecordingWebView.class)
public class SettingsTest {

    /**
     * This is the same default store that the preference screen writes to, as the first test
     * checks.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static int primaryColor(Aedu aedu) {
        TypedValue value = new TypedValue();
        // With resolveRefs true the attribute is followed to its final colour, so value.data is a
        // colour int that can be compared with getColor.
        aedu.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /** Records every URL that a WebView loads. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Each WebView has its own shadow, so each page keeps a separate list.
         */
        final List<String> urls = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Recording before delegating also keeps the shadow's last loaded URL up to date.
            urls.add(url);
            super.loadUrl(url);
        }
    }

    /** Finishes loading the page, as the WebView would, and gives the URLs that it then loaded. */
    private static List<String> finishPage(WebView page) {
        // Shadow.extract yields a RecordingWebView because the class-level @Config installs it.
        RecordingWebView shadow = Shadow.extract(page);
        // Clearing first drops the load of the page itself, leaving only the URLs loaded by
        // onPageFinished.
        shadow.urls.clear();
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        // The returned list is the shadow's own field, not a copy.
        return shadow.urls;
    }

    @Test
    public void menuOpensSettingsWhichKeepsChoices() throws Exception {
        Aedu aedu = AeduTest.launch();
        Menu menu = ((Toolbar) aedu.findViewById(R.id.aedutoolbar)).getMenu();
        assertEquals("Settings", menu.findItem(R.id.aedumenusettings).getTitle());
        assertTrue(menu.performIdentifierAction(R.id.aedumenusettings, 0));
        // Robolectric records started intents instead of starting them, so the next one can be
        // inspected.
        Intent intent = shadowOf(aedu).getNextStartedActivity();
        assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
        // Exact equality means no flag other than CLEAR_TOP is set here, unlike the back press
        // checked below, which tests only one bit.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());

        Settings settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.emptyframe);
        ((ListPreference) fragment.findPreference("preferencetheme")).setValue("4");
        ((SwitchPreferenceCompat) fragment.findPreference("preferencenightmode")).setChecked(true);
        ((ListPreference) fragment.findPreference("preferencefontsize")).setValue("2");
        ((ListPreference) fragment.findPreference("preferencefontspace")).setValue("3");
        // ListPreference stores its value as a string, so numeric choices are read back with
        // getString.
        assertEquals("4", preferences().getString("preferencetheme", null));
        assertTrue(preferences().getBoolean("preferencenightmode", false));
        assertEquals("2", preferences().getString("preferencefontsize", null));
        assertEquals("3", preferences().getString("preferencefontspace", null));
    }

    @Test
    public void leavingSettingsAppliesThemeSizeAndSpace() throws Exception {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Pressing back should start Aedu and finish Settings, as the next checks confirm.
        settings.onBackPressed();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Aedu.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(settings.isFinishing());

        // The up arrow leads to the parent activity; Android starts it anew and closes Settings.
        settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(Aedu.class.getName(), settings.getSupportParentActivityIntent().getComponent().getClassName());

        // commit() writes synchronously, so the values are in place before the next launch reads
        // them.
        preferences().edit().putString("preferencetheme", "3").putString("preferencefontsize", "3")
                .putString("preferencefontspace", "2").commit();
        Aedu aedu = AeduTest.launch();
        assertEquals(aedu.getColor(R.color.paalai), primaryColor(aedu));
        WebView page = AeduTest.page(aedu, Aedu.TamilPageFragment.class);
        // Size level "3" gives a text zoom of 150 percent.
        assertEquals(150, page.getSettings().getTextZoom());
        // Night mode is off, so only the font space call follows the page load, and it carries the
        // stored level "2".
        assertEquals(Arrays.asList("javascript:setFontSpace('2');"), finishPage(page));
    }

    @Test
    public void nightModeTurnsEveryThemeDark() throws Exception {
        preferences().edit().putString("preferencetheme", "1").putBoolean("preferencenightmode", true).commit();
        Aedu aedu = AeduTest.launch();
        // With night mode on, the primary colour is iravu even though theme "1" was chosen.
        assertEquals(aedu.getColor(R.color.iravu), primaryColor(aedu));
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                aedu.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        WebView page = AeduTest.page(aedu, Aedu.TamilPageFragment.class);
        // The night mode call comes before the font space call, which carries "0" when no space
        // level is stored.
        assertEquals(Arrays.asList("javascript:setNightMode();", "javascript:setFontSpace('0');"), finishPage(page));
    }

    @Test
    public void unknownSizeLevelGivesFullSize() throws Exception {
        preferences().edit().putString("preferencefontsize", "7").commit();
        // Level "7" is outside the known levels, and it leaves the zoom at 100 percent.
        assertEquals(100, AeduTest.page(AeduTest.launch(), Aedu.TamilPageFragment.class).getSettings().getTextZoom());
    }
}
