package android.support.v7.app;

import android.support.v4.b.q;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity under its renamed name; hands on to AndroidX's.
 */
public class c extends AppCompatActivity {

    /** The delegate. */
    public Delegate i() {
        return new Delegate();
    }

    /** Sets the support action bar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support fragment manager. */
    public q e() {
        return new q(getSupportFragmentManager());
    }

    /** The support action bar, or null when there is none. */
    public Bar f() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new Bar(actionBar);
    }

    public class Delegate {
        /** Sets the local night mode: 1 day, 2 night. */
        public void d(int mode) {
            getDelegate().setLocalNightMode(mode);
        }
    }

    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** Shows the up arrow. */
        public void a(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
