package android.support.v7.widget;

import android.content.Context;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Stand-in for the support library's DividerItemDecoration under its renamed name; hands on to
 * AndroidX's.
 */
public class ag extends DividerItemDecoration {

    public ag(Context context, int orientation) {
        super(context, orientation);
    }
}
