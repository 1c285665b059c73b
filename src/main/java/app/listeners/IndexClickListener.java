/*
 * Binds a fixed list position to a click listener, so each click forwards that position and the
 * clicked view to the supplied handler.
 */
package app.listeners;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    final IndexClickListener.ItemClickHandler handler;
    final int position;

    /**
     * The handler is not checked here; a null one fails only when a click arrives.
     */
    public IndexClickListener(IndexClickListener.ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.handler.onItemClick(this.position, view);
    }

    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }
}
