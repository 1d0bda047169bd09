/*
 * Robolectric tests that clicking a Contents row loads the matching Tamil and English asset pages,
 * and that every page URL points at a real asset. setUp launches a fresh activity for each test.
 * choose() clicks a row, and shownUrls() runs pending main-thread work before it reads each page
 * WebView's last loaded URL from its shadow.
 */
package com.evvemex.suvadi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.viewpager.widget.ViewPager;
import java.io.InputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class PagesTest {
    private Aedu aedu;

    @Before
    public void setUp() throws Exception {
        aedu = AeduTest.launch();
    }

    /** Clicks the row in the Contents list; returns the URLs that the Tamil and English pages loaded. */
    private String[] choose(int row) {
        AeduTest.contents(aedu).getChildAt(row).performClick();
        return shownUrls();
    }

    private String[] shownUrls() {
        // Idling the main looper lets work posted by the click or the tab change finish before the
        // URLs are read.
        shadowOf(Looper.getMainLooper()).idle();
        return new String[] {
            shadowOf(AeduTest.page(aedu, Aedu.TamilPageFragment.class)).getLastLoadedUrl(),
            shadowOf(AeduTest.page(aedu, Aedu.EnglishPageFragment.class)).getLastLoadedUrl()};
    }

    @Test
    public void choosingABookShowsItsTamilPage() {
        assertEquals("file:///android_asset/kandhar-shasti-kavasam.html", choose(4)[0]);
        // Choosing a row also moves the pager to item 1, the Tamil tab.
        assertEquals(1, ((ViewPager) aedu.findViewById(R.id.aeduviewpager)).getCurrentItem());
        assertEquals("file:///android_asset/moodhurai.html", choose(10)[0]);
    }

    @Test
    public void englishTabShowsTheTranslation() {
        assertEquals("file:///android_asset/kandhar-shasti-kavasam-english.html", choose(4)[1]);
        assertEquals("file:///android_asset/aathichudi-english.html", choose(10)[1]);
    }

    @Test
    public void everyPageIsInTheAssets() throws Exception {
        ((ViewPager) aedu.findViewById(R.id.aeduviewpager)).setCurrentItem(2);
        String[] before = shownUrls();
        assertEquals("file:///android_asset/need-to-init.html", before[0]);
        assertEquals("file:///android_asset/need-to-init-english.html", before[1]);
        // Row -1 checks the URLs shown before any click, taken from before; rows 0 to 32 choose
        // each Contents entry in turn.
        for (int row = -1; row < 33; row++) {
            for (String url : row < 0 ? before : choose(row)) {
                // Removing the asset URL prefix leaves the path that AssetManager.open expects; a
                // missing file throws IOException and fails the test.
                try (InputStream page = aedu.getAssets().open(url.substring("file:///android_asset/".length()))) {
                    // read() gives -1 on an empty file, so an empty page also fails here.
                    assertEquals('<', page.read());
                }
            }
        }
    }
}
