/*
 * Abstract data-binding base for a list screen with three parts: a retry popup include, a
 * scroll-to-top include and the list itself, all public final fields. It stores an error
 * presentation and a leagues view model as bindable variables. Subclasses implement setViewModel
 * and the rebinding logic that applies both variables to the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import app.velderio.favourites.FavouritesLeaguesViewModel;
import app.viewstate.ErrorPresentation;

public abstract class BaseRetryRecyclerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final IncludeRetryPopupBinding header;
    @NonNull
    public final IncludeScrollToTopBinding footer;
    @NonNull
    public final RecyclerView recyclerView;
    protected ErrorPresentation viewModel;
    protected FavouritesLeaguesViewModel viewState;

    protected BaseRetryRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeRetryPopupBinding header
        , IncludeScrollToTopBinding footer
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.footer = footer;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ErrorPresentation viewModel);
}
