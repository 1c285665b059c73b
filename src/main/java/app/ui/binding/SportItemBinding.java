/*
 * Holds the views of a sport header row (icon, label, action button and expand button) and two
 * bound variables: a sport header item and a preview config. Only the config setter is declared
 * abstract here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import event.list.EventPreviewConfig;
import eventitems.SportHeaderEventItem;

public abstract class SportItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ImageButton expandButton;

  @NonNull
  public final TextView label;

  protected SportHeaderEventItem mItem;

  protected EventPreviewConfig mViewState;

  protected SportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageButton actionButton, ImageButton expandButton, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.actionButton = actionButton;
    this.expandButton = expandButton;
    this.label = label;
  }

  public abstract void setViewState(EventPreviewConfig viewState);
}
