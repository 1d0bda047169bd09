package android.support.v7.preference;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;

/**
 * Stand-in for the support library's PreferenceManager under its renamed name; hands on to AndroidX's.
 */
public class h {

    /** The default shared preferences. */
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
