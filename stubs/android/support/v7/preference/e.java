package android.support.v7.preference;

import android.os.Bundle;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Stand-in for the support library's PreferenceFragmentCompat under its renamed name; hands on to
 * AndroidX's.
 */
public abstract class e extends PreferenceFragmentCompat {

    /** onCreatePreferences. */
    public abstract void a(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        a(savedInstanceState, rootKey);
    }

    /** Adds the preferences of an XML resource. */
    public void d(int preferencesResId) {
        addPreferencesFromResource(preferencesResId);
    }
}
