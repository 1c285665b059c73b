/*
 * Holds the views of a leagues list layout and two bound variables: an error presentation and a
 * leagues view model. The views are a Compose view, a leagues RecyclerView and a filter
 * RecyclerView, plus included retry popup and scroll-to-top bindings. getViewModel returns the
 * stored presentation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.velderio.leagues.list.LeaguesViewModel;

public abstract class LeaguesListBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final IncludeRetryPopupBinding retryPopup;

  @NonNull
  public final IncludeScrollToTopBinding scrollToTopButton;

  @NonNull
  public final RecyclerView leaguesList;

  @NonNull
  public final RecyclerView filterList;

  /**
   * LeaguesListBindingImpl assigns this field in setViewModel, and getViewModel returns it as it
   * is.
   */
  protected ErrorPresentation mViewModel;

  protected LeaguesViewModel mListViewModel;

  protected LeaguesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, IncludeRetryPopupBinding retryPopup,
      IncludeScrollToTopBinding scrollToTopButton, RecyclerView leaguesList,
      RecyclerView filterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.retryPopup = retryPopup;
    this.scrollToTopButton = scrollToTopButton;
    this.leaguesList = leaguesList;
    this.filterList = filterList;
  }

  public abstract void setViewModel(ErrorPresentation viewModel);

  public ErrorPresentation getViewModel() {
    return mViewModel;
  }
}
