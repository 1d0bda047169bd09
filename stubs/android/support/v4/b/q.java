package android.support.v4.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in for the support library's FragmentManager under its renamed name; hands on to AndroidX's.
 */
public class q {
    final FragmentManager fragmentManager;

    public q(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Begins a transaction. */
    public Transaction a() {
        return new Transaction(fragmentManager.beginTransaction());
    }

    public static class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** Puts the fragment into the container. */
        public Transaction a(int containerViewId, Fragment fragment, String tag) {
            transaction.replace(containerViewId, fragment, tag);
            return this;
        }

        /** Commits. */
        public int b() {
            return transaction.commit();
        }
    }
}
