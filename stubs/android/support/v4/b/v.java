package android.support.v4.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Stand-in for the support library's FragmentStatePagerAdapter under its renamed name; hands on to
 * AndroidX's.
 */
public abstract class v extends FragmentStatePagerAdapter {

    public v(q fragmentManager) {
        super(fragmentManager.fragmentManager);
    }

    /** getItem. */
    public abstract l a(int position);

    /** getCount. */
    public abstract int b();

    /** getItemPosition. */
    public abstract int a(Object object);

    /** getPageTitle. */
    public abstract CharSequence b(int position);

    /** notifyDataSetChanged. */
    public void c() {
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public int getItemPosition(Object object) {
        return a(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return b(position);
    }
}
