/*
 * Declares the outrights screen's views and bound variables for a concrete binding, whose
 * constructor hands in the already-inflated views and passes the root, component and local field
 * count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import app.viewstate.ErrorPresentation;
import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import cz.garrimex.sazkabet.velderio.outrights.OutrightsViewModel;

/**
 * Base of the outrights screen's binding (fragment_outrights): the compose list, the retry popup,
 * the scroll-to-top button and the text shown on an error.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final IncludeRetryPopupBinding retryPopup;
    @NonNull
    public final IncludeScrollToTopBinding scrollToTopButton;
    @NonNull
    public final TextView contentView;
    @Nullable
    protected ErrorPresentation item;
    /**
     * Unlike item, viewModel gets no abstract setter here, so only a subclass can set it.
     */
    @Nullable
    protected OutrightsViewModel viewModel;

    /**
     * localFieldCount is how many observable fields the subclass watches; this class only forwards
     * it.
     */
    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount, ComposeView composeView,
            IncludeRetryPopupBinding retryPopup, IncludeScrollToTopBinding scrollToTopButton, TextView contentView) {
        super(bindingComponent, root, localFieldCount);
        // These final fields are set once here, so the same views serve the binding's whole
        // lifetime.
        this.composeView = composeView;
        this.retryPopup = retryPopup;
        this.scrollToTopButton = scrollToTopButton;
        this.contentView = contentView;
    }

    public abstract void setItem(@Nullable ErrorPresentation item);
}
