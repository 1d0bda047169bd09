package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's RecyclerView, with its renamed members; hands on to AndroidX's.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an item decoration. */
    public void a(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    /** The adapter. */
    public abstract static class a extends Adapter<w> {

        /** The item count. */
        public abstract int a();

        /** Binds the holder to the item at the position. */
        public abstract void a(w holder, int position);

        /** Creates a holder. */
        public abstract w b(ViewGroup parent, int viewType);

        @Override
        public int getItemCount() {
            return a();
        }

        @Override
        public void onBindViewHolder(w holder, int position) {
            a(holder, position);
        }

        @Override
        public w onCreateViewHolder(ViewGroup parent, int viewType) {
            return b(parent, viewType);
        }
    }

    /** The view holder. */
    public abstract static class w extends ViewHolder {

        public w(View itemView) {
            super(itemView);
        }

        /** The adapter position. */
        public final int g() {
            return getAdapterPosition();
        }
    }
}
