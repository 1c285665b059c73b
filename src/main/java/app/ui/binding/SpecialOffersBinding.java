/*
 * Abstract base for the special offers screen binding. It exposes two included bindings (a retry
 * popup and a scroll-to-top button) and the offers list. It also holds an error presentation and
 * the special offers view model, which a subclass writes in its setters and binds into the views.
 * The three view references are fixed once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.velderio.events.specialoffers.SpecialOffersViewModel;

public abstract class SpecialOffersBinding extends ViewDataBinding {

    /**
     * An included layout's binding rather than a plain view; the subclass is expected to pass it
     * variables and run its bindings along with its own.
     */
    @NonNull
    public final IncludeRetryPopupBinding retryPopup;
    @NonNull
    public final IncludeScrollToTopBinding scrollToTopButton;
    @NonNull
    public final RecyclerView list;
    protected ErrorPresentation item;
    protected SpecialOffersViewModel eventsViewModel;

    protected SpecialOffersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeRetryPopupBinding RetryPopup
        , IncludeScrollToTopBinding ScrollToTop
        , RecyclerView List
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryPopup = RetryPopup;
        this.scrollToTopButton = ScrollToTop;
        this.list = List;
    }
    /**
     * Implementations store the error presentation and mark it for rebinding.
     */
    public abstract void setItem(ErrorPresentation Item);
}
