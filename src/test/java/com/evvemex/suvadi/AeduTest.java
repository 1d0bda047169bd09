/*
 * Robolectric tests that start the app through its launcher intent and check the first screen: the
 * toolbar title, three tabs and the full Contents list. launch() and the contents() and page()
 * lookups are shared with the other test classes. Those classes call launch() first and then read
 * views from the returned activity.
 */
package com.evvemex.suvadi;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The h3000dp qualifier gives a screen tall enough for the RecyclerView to lay out all 33 rows at
 * once, and the child count checks below rely on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class AeduTest {

    /** Starts the activity that the manifest's launcher intent names, as Android would. */
    static Aedu launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This returns null if the manifest declares no launcher activity, so the next line would
        // then throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is resolved by name, so the test follows whatever the manifest names;
        // asSubclass throws if that class is not an Aedu.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume until it is visible, so its
        // views and fragments exist when the caller reads them.
        return (Aedu) Robolectric.buildActivity(launcher.asSubclass(Aedu.class), intent).setup().get();
    }

    static RecyclerView contents(Aedu aedu) {
        return aedu.findViewById(R.id.homervmain);
    }

    /** The WebView of the page fragment of that type. */
    static WebView page(Aedu aedu, Class<?> type) {
        for (Fragment fragment : aedu.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.pagewvcanvas);
            }
        }
        return null;
    }

    @Test
    public void launchShowsTabsAndContents() throws Exception {
        Aedu aedu = launch();

        // The toolbar shows the app's title only once it is the action bar.
        assertEquals("Suvadi", ((Toolbar) aedu.findViewById(R.id.aedutoolbar)).getTitle());
        TabLayout tabs = aedu.findViewById(R.id.aedutablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Contents", tabs.getTabAt(0).getText());
        assertEquals("Tamil", tabs.getTabAt(1).getText());
        assertEquals("English", tabs.getTabAt(2).getText());

        RecyclerView list = contents(aedu);
        String[] titles = aedu.getResources().getStringArray(R.array.contents);
        assertEquals(33, titles.length);
        // RecyclerView keeps views only for the rows it lays out, so this count equals the array
        // length only on the tall screen.
        assertEquals(33, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals("Kandhar Shasti Kavasam", titles[4]);
        assertEquals(1, list.getItemDecorationCount());
    }
}
