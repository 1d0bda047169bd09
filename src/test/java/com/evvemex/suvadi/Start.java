package com.evvemex.suvadi;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, not a test: launches the app under Robolectric, its host here, as Android would and
 * prints what the first screen shows. Run it with {@code mvn -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class Start {

    @Test
    public void start() throws Exception {
        Aedu aedu = AeduTest.launch();
        TabLayout tabs = aedu.findViewById(R.id.aedutablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        RecyclerView list = AeduTest.contents(aedu);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(i + ". " + ((TextView) list.getChildAt(i)).getText());
        }
    }
}
