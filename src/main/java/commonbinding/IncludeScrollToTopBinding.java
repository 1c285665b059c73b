/*
 * Base of the scroll-to-top binding, exposing the button as a public field set once in the
 * constructor.
 */
package commonbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the included scroll-to-top button (layout include_scroll_to_top_button).
 */
public abstract class IncludeScrollToTopBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fabScrollToTop;

    /**
     * Subclasses pass the view they resolved from their layout, and it is stored as
     * fabScrollToTop.
     */
    protected IncludeScrollToTopBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton fab) {
        super(bindingComponent, root, localFieldCount);
        this.fabScrollToTop = fab;
    }
}
