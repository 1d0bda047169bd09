package android.support.v4.b;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the support library's Fragment under its renamed name; hands on to AndroidX's.
 */
public class l extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    /** onCreate. */
    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** The arguments. */
    public final Bundle g() {
        return getArguments();
    }

    public final void g(Bundle arguments) {
        setArguments(arguments);
    }

    /** The activity. */
    public final FragmentActivity i() {
        return getActivity();
    }

    /** The resources. */
    public final Resources k() {
        return getResources();
    }
}
