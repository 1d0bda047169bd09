package com.evvemex.suvadi;

/**
 * The listener for book list contents
 */
public interface OnBookClickListener {
    /**
     * Position is the index into the book title list.
     */
    void onBookClick(int position);
}
