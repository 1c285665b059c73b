/*
 * Abstract data-binding base for a screen with a list and a scroll-to-top include, both kept as
 * public final views. It stores an error presentation and a live-events view model as bindable
 * variables. Subclasses implement setViewModel and decide how both variables drive the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import commonbinding.IncludeScrollToTopBinding;
import velderio.favourites.live.FavouriteLiveEventsViewModel;
import app.viewstate.ErrorPresentation;

public abstract class BaseErrorRecyclerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final IncludeScrollToTopBinding footer;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Assigned by the subclass setter and read by the subclass when it rebinds.
     */
    protected ErrorPresentation viewModel;
    protected FavouriteLiveEventsViewModel viewState;

    protected BaseErrorRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeScrollToTopBinding footer
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ErrorPresentation viewModel);
}
