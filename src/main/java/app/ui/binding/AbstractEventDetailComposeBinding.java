/*
 * Abstract binding for an event detail layout built around a ComposeView. It holds that view, a
 * circular progress indicator and an included IncludeScrollToTopBinding named retryPopup. A view
 * model and an ErrorPresentation are kept in protected fields, and subclasses must implement
 * setEvent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cz.garrimex.sazkabet.velderio.events.detail.EventDetailMarketsViewModel;
import app.viewstate.ErrorPresentation;
import commonbinding.IncludeScrollToTopBinding;

public abstract class AbstractEventDetailComposeBinding extends ViewDataBinding {

  protected AbstractEventDetailComposeBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ComposeView composeView,
      IncludeScrollToTopBinding retryPopup,
      CircularProgressIndicator progressIndicator
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.retryPopup = retryPopup;
    this.progressIndicator = progressIndicator;
  }

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final IncludeScrollToTopBinding retryPopup;

  /**
   * This class declares no setter for viewModel, so only subclasses can assign it.
   */
  protected EventDetailMarketsViewModel viewModel;

  protected ErrorPresentation event;

  public abstract void setEvent(ErrorPresentation event);
}
