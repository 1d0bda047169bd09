/*
 * Shows a three-tab reader: a book list, the Tamil verses and the English translation, with each
 * verse page loaded from an HTML asset into a WebView. onCreate first reads the preferences into
 * static fields, then applies the theme, then builds the ViewPager and its adapter. The nested
 * static fragments read those same static fields, so they depend on onCreate having run. Picking a
 * book in the list stores its key in the shared pager adapter and forces the Tamil and English
 * pages to be rebuilt with the new key. Scripts named setNightMode and setFontSpace are run inside
 * each loaded page.
 */
package com.evvemex.suvadi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * In this activity, the UI contains tab layout (book content,
 * tamil verses and english translation). The ui contains three sections.  The first
 * section uses ContentsFragment and uses RecyclerView. Second and third fragments use the
 * webview widget.
 *
 * Contents fragment uses RecycleView and an adapter (BookListAdapter) to list
 * down details of books and other verses. It provides the book name to a pager adapter
 * which in turn provides appropriate key for fetching verse contents from html files
 * in the asset folder.
 * The page fragments are attached to pager adapter and load appropriate verses into
 * a webview based on book name and language chosen.
 *
 * There is an activity named Settings for changing the application settings like theme,
 * font size and font spaces. These states are stored into shared preference and used
 * by this activity in order to render the contents into the webview.
 */

public class Aedu extends AppCompatActivity {

    /**
     * Static so the static nested fragment classes can reach the pager and its adapter. Both are
     * assigned in onCreate, and each onCreate replaces them.
     */
    private static ViewPager viewPager;
    private static SectionsPagerAdapter pagerAdapter;  // Adapter for the view pager
    /**
     * Stored as strings and parsed with Integer.parseInt wherever they are used, so a non-numeric
     * stored value throws NumberFormatException.
     */
    private static String fontSize;
    private static String fontSpace;
    private static boolean nightMode = false;
    private Toolbar toolbar;
    private TabLayout tabLayout;


    /**
     * Sets the text zoom of the WebView from the font size preference and, when
     * night mode is off, applies the font space preference once the page is loaded.
     * @param webview A WebView instance used to render verse content
     */
    private static void applyTextZoom(WebView webview) {
        int zoom;
        // Font size index n maps to a zoom of 75 + 25n percent for 0 to 4. For example, "3" gives
        // 150. Index 1 and any other value, such as "7", give 100.
        switch (Integer.parseInt(fontSize)) {
            case 0 : zoom = 75;
                break;
            case 2 : zoom = 125;
                break;
            case 3 : zoom = 150;
                break;
            case 4 : zoom = 175;
                break;
            case 1 :
            default : zoom = 100;
        }

        webview.getSettings().setTextZoom(zoom);
        // The font space script runs only when the space is nonzero and night mode is off. In
        // night mode the page fragment's own onPageFinished applies it, and skipping this keeps
        // that night client from being replaced by the one registered below.
        if (Integer.parseInt(fontSpace) != 0) {
            if (!nightMode) {
                applyFontSpace(webview, true);
            }
        }


    }

    /**
     * When onload is true, the call is deferred to onPageFinished because the page's setFontSpace
     * function exists only after the page loads. This registers a new WebViewClient that replaces
     * any earlier one. When onload is false, the script runs at once, for callers already inside
     * onPageFinished. For example, a space of "2" runs javascript:setFontSpace('2');.
     */
    private static void applyFontSpace(final WebView webView, boolean onload) {
        if (onload) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    webView.loadUrl("javascript:setFontSpace('" + fontSpace + "');");
                }
            });
        } else {
            // load font space size only
            webView.loadUrl("javascript:setFontSpace('" + fontSpace + "');");
        }
    }

    /**
     * The defaults are "1" for font size, which gives 100% zoom, and "0" for font space, which
     * skips the spacing script. Night mode defaults to off.
     */
    private void loadPreferences() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        fontSize = preferences.getString("preferencefontsize", "1");
        fontSpace = preferences.getString("preferencefontspace", "0");
        nightMode = preferences.getBoolean("preferencenightmode", false);
    }

    private void applyTheme() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String colorMode = preferences.getString("preferencetheme", "-1");

        // The default "-1" falls to the default branch, the same theme as index 0. When night mode
        // is on, the theme index is ignored.
        int theme = Integer.parseInt(colorMode);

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loadPreferences must come first because applyTheme reads the nightMode field it sets.
        // The theme must be set before setContentView so the inflated views pick it up.
        loadPreferences();
        applyTheme();

        setContentView(R.layout.aedu);

        toolbar = findViewById(R.id.aedutoolbar);
        setSupportActionBar(toolbar);

        viewPager = findViewById(R.id.aeduviewpager);
        // Create an adapter that knows which fragment should be shown in each page
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set the adapter onto the view pager
        viewPager.setAdapter(pagerAdapter);

        // Give the TabLayout the ViewPager
        tabLayout = findViewById(R.id.aedutablayout);
        // Tab labels come from SectionsPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.aedumenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.aedumenusettings:
                Intent intent = new Intent(this, Settings.class);
                // Settings.onBackPressed starts this activity again with FLAG_ACTIVITY_CLEAR_TOP
                // and finishes itself, which is how changed preferences get read again.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }


    /**
     * onCreate resolves the asset URL from the arguments before onCreateView loads it and applies
     * the zoom.
     */
    public static class EnglishPageFragment extends Fragment {
        String pageUrl;
        WebView webView;

        private void loadContent() {
            if (nightMode) {
                loadNightPage();
            } else {
                loadPlainPage();
            }
        }


        private void loadPlainPage() {
            webView.loadUrl(pageUrl);
        }

        /**
         * In night mode JavaScript is enabled, and once the page finishes loading, setNightMode
         * runs and then the font space script runs directly. The font space runs even when it is
         * "0". The client is set after loadUrl; onPageFinished arrives later, when the load
         * completes.
         */
        private void loadNightPage() {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(pageUrl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    webView.loadUrl("javascript:setNightMode();");
                    applyFontSpace(webView, false);
                }
            });
        }

        private void resolveUrl() {
            Bundle bundle = getArguments();
            // The key is the "datakey" the pager adapter put in the arguments. Before any book is
            // picked, it is the adapter's initial "need-to-init", which reaches the final else
            // branch.
            String key = bundle.getString("datakey");

            // Matching uses contains, so numbered volumes share one translation. For example,
            // "bharathiyar-padalgal-II" and "-III" both load the "-I" English file. The
            // nalayirathivyaprapantham and thirupugazh volumes behave the same way, and
            // kondrai-vendhan, moodhurai and nalvazhi all load the aathichudi translation.
            if (key.contains("bharathiyar-padalgal")) {
                pageUrl =  "file:///android_asset/bharathiyar-padalgal-I-english.html";
            } else if (key.contains("kondrai-vendhan")) {
                pageUrl = "file:///android_asset/aathichudi-english.html";
            } else if (key.contains("moodhurai")) {
                pageUrl = "file:///android_asset/aathichudi-english.html";
            } else if (key.contains("nalvazhi")) {
                pageUrl = "file:///android_asset/aathichudi-english.html";
            } else if (key.contains("nalayirathivyaprapantham")) {
                pageUrl = "file:///android_asset/nalayirathivyaprapantham-english.html";
            } else if (key.contains("thirupugazh")) {
                pageUrl = "file:///android_asset/thirupugazh-english.html";
            } else {
                pageUrl = "file:///android_asset/" + key + "-english.html";
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.page, container, false);

            webView = rootView.findViewById(R.id.pagewvcanvas);
            loadContent();
            applyTextZoom(webView);

            return rootView;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs in onCreate, which comes before onCreateView, so pageUrl is set before
            // loadContent uses it.
            resolveUrl();
        }
    }

    /**
     * Loads the same way as the English page, but the URL is the key plus ".html" with no name
     * mapping.
     */
    public static class TamilPageFragment extends Fragment {
        String pageUrl;
        WebView webView;

        private void loadPlainPage() {
            webView.loadUrl(pageUrl);
        }

        private void loadNightPage() {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(pageUrl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    webView.loadUrl("javascript:setNightMode();");
                    applyFontSpace(webView, false);
                }
            });
        }

        private void loadContent() {
            if (nightMode) {
                loadNightPage();
            } else {
                loadPlainPage();
            }

        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.page, container, false);

            webView = rootView.findViewById(R.id.pagewvcanvas);
            loadContent();
            applyTextZoom(webView);

            return rootView;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle bundle = getArguments();
            pageUrl = "file:///android_asset/" + bundle.getString("datakey") + ".html";
        }
    }

    public static class ContentsFragment extends Fragment
            implements AdapterView.OnItemClickListener {

        private RecyclerView recyclerView;

        /**
         * The position is the row index in the list built from R.array.contents, so this switch's
         * order must match that array's order. Each case's name must match an HTML asset name.
         * Positions outside 0 to 32 leave bookName null.
         */
        private void selectBook(int position) {
            String bookName = null;

            switch (position) {
                case 0 : bookName = "sivapuranam";
                    break;
                case 1 : bookName = "abirami-pathigam";
                    break;
                case 2 : bookName = "vinayagar-agaval";
                    break;
                case 3 : bookName = "saraswathi-anthathi";
                    break;
                case 4 : bookName = "kandhar-shasti-kavasam";
                    break;
                case 5 : bookName = "aathichudi";
                    break;
                case 6 : bookName = "bharathiyar-padalgal-I";
                    break;
                case 7 : bookName = "meenakshiirattaimanimaalai";
                    break;
                case 8 : bookName = "bharathiyar-padalgal-II";
                    break;
                case 9 : bookName = "kondrai-vendhan";
                    break;
                case 10 : bookName = "moodhurai";
                    break;
                case 11 : bookName = "nalvazhi";
                    break;
                case 12 : bookName = "ulakaneethi";
                    break;
                case 13 : bookName = "thiruppavai";
                    break;
                case 14 : bookName = "thiruvempaavai";
                    break;
                case 15 : bookName = "thirupalliezhuchi";
                    break;
                case 16 : bookName = "nalayirathivyaprapantham-I";
                    break;
                case 17 : bookName = "nalayirathivyaprapantham-II";
                    break;
                case 18 : bookName = "bharathiyar-padalgal-III";
                    break;
                case 19 : bookName = "abirami-anthathi";
                    break;
                case 20 : bookName = "thirumurugattrupadai";
                    break;
                case 21 : bookName = "kandhar-anuboothi";
                    break;
                case 22 : bookName = "natarasar-pathu";
                    break;
                case 23 : bookName = "inna-narpathu";
                    break;
                case 24 : bookName = "sreekaladisarathaambikaimaalai";
                    break;
                case 25 : bookName = "auvaikural";
                    break;
                case 26 : bookName = "kozharuthirupathigam";
                    break;
                case 27 : bookName = "garudapathu";
                    break;
                case 28 : bookName = "nalayirathivyaprapantham-III";
                    break;
                case 29 : bookName = "sanmuga-kavasam";
                    break;
                case 30 : bookName = "thirupugazh-I";
                    break;
                case 31 : bookName = "thirupugazh-II";
                    break;
                case 32 : bookName = "help";
                    break;


            }

            // Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager
            // drop its pages and call getItem again, so the Tamil and English fragments are
            // recreated with the new key. The pager then switches to the Tamil tab.
            if (pagerAdapter != null) {
                pagerAdapter.setBookKey(bookName);
                pagerAdapter.notifyDataSetChanged(); // update fragments with new data
                viewPager.invalidate();
                viewPager.setCurrentItem(1);  // load tamil page
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View homeView = inflater.inflate(R.layout.home, container, false);

            // get the reference of RecyclerView
            recyclerView = homeView.findViewById(R.id.homervmain);

            // The contents string array supplies both the row titles and the row count.
            List<String> bookTitles = Arrays.asList(getResources().getStringArray(R.array.contents));
            BookListAdapter mAdapter = new BookListAdapter(bookTitles);

            // BookViewHolder.onClick passes the clicked row's adapter position here, which is the
            // index selectBook switches on.
            mAdapter.setOnBookClickListener(new OnBookClickListener() {
                @Override
                public void onBookClick(int position) {
                    selectBook(position);
                }
            });

            recyclerView.setAdapter(mAdapter);

            // set a LinearLayoutManager with default vertical orientation
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager( linearLayoutManager );

            // The divider orientation is taken from the layout manager so the dividers match its
            // vertical list.
            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());

            recyclerView.addItemDecoration(dividerItemDecoration);

            return homeView;
        }

    }

    /**
     * An inner class, so it needs an Aedu instance. Each getItem call builds a new fragment, and
     * the only per-book state it carries is bookKey.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Passed to the page fragments until a book is selected.
         */
        private String bookKey = "need-to-init";

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // POSITION_NONE marks every page as changed so it is recreated on a data change
        @Override
        public int getItemPosition(Object object)
        {
            // Applies to all three pages, including the contents page, so every data change
            // rebuilds each page that is currently held.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
                Fragment fragment;
                Bundle bundle;

            // These positions must match getPageTitle and getCount: 0 is Contents, 1 is Tamil and
            // 2 is English. The page fragments read the "datakey" argument in onCreate.
            switch (position) {
                case 0 : fragment = new ContentsFragment();
                    break;
                case 1 : fragment = new TamilPageFragment();
                    bundle = new Bundle();
                    bundle.putString("datakey", bookKey);
                    fragment.setArguments(bundle);
                    break;
                case 2 : fragment  = new EnglishPageFragment();
                    bundle = new Bundle();
                    bundle.putString("datakey", bookKey);
                    fragment.setArguments(bundle);
                    break;
                default:  fragment = null;
            }
            return fragment;
        }

        /**
         * Only stores the key. Existing pages keep their old URL until notifyDataSetChanged
         * rebuilds them, which is why selectBook calls it next.
         */
        void setBookKey(String key) {
            bookKey = key;
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem. "Undefined" is returned only for positions
            // outside the three that getCount reports.
            String pageTitle;
            switch(position) {
                case 0 : pageTitle = "Contents";
                    break;
                case 1 : pageTitle = "Tamil";
                    break;
                case 2 : pageTitle = "English";
                    break;
                default: pageTitle = "Undefined";
            }

            return pageTitle;
        }

    }
}
