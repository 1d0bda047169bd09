package com.evvemex.suvadi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * This is the adapter used by the RecycleView to show list of books
 */

public class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null. Row clicks are ignored until setOnBookClickListener is called.
     */
    private OnBookClickListener listener;
    /**
     * The item count and the titles both come from this list, which is kept as passed in.
     */
    private List<String> items;

    public BookListAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Inflates one book row.
     */
    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.bookname, parent, false);
        return new BookViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Get element from dataset at this position
        // Replace the contents of the view with that element
        bindTitle((BookViewHolder) holder, position);
    }

    /**
     * Position must be within 0 to items.size() - 1, or get throws.
     */
    public void bindTitle(BookViewHolder holder, int position) {
        String bookTitle = items.get(position);
        holder.titleView.setText(bookTitle);
    }

    void setOnBookClickListener(OnBookClickListener listener) {
        this.listener = listener;
    }

    public class BookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;

        public BookViewHolder(View itemView) {
            super(itemView);
            // The whole row, not only the title, takes clicks.
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.tvbookname);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position passed here is what ContentsFragment maps to a book key.
                listener.onBookClick(getAdapterPosition());
            }
        }
    }

}
