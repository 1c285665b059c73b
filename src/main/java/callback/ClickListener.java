package callback;

import android.view.View;

/**
 * A click listener a binding gives its views: it reports each click to the binding's handler
 * with the id of the view's click source.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int clickId;

    public ClickListener(ClickHandler handler, int clickId) {
        this.handler = handler;
        this.clickId = clickId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(clickId, view);
    }

    public interface ClickHandler {
        void onClick(int clickId, View view);
    }
}
