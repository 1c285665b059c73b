/*
 * Abstract binding base for a detail screen made of a retry popup include, a scroll-to-top include
 * and a RecyclerView. Subclasses pass in these already-mapped children, which the constructor
 * stores as public non-null fields after the super call. Subclasses also implement setDetail for
 * the ErrorPresentation, and can read the view model and detail fields in their binding pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewstate.ErrorPresentation;
import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import favourites.events2.FavouriteEventsViewModel;

public abstract class BaseEventDetailBinding extends ViewDataBinding {

    protected FavouriteEventsViewModel viewModel;
    protected ErrorPresentation detail;

    protected BaseEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeRetryPopupBinding layoutRetryPopup
        , IncludeScrollToTopBinding includeScrollToTop
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRetryPopup = layoutRetryPopup;
        this.includeScrollToTop = includeScrollToTop;
        this.recyclerView = recyclerView;
    }

    public abstract void setDetail(ErrorPresentation detail);

    @NonNull
    public final IncludeRetryPopupBinding layoutRetryPopup;
    @NonNull
    public final IncludeScrollToTopBinding includeScrollToTop;
    @NonNull
    public final RecyclerView recyclerView;

}
