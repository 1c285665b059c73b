/*
 * Binds a sport header row to a header item and a preview config. Setting the item (bit 0x1)
 * reloads the icon through the binding component's ImageLoader and picks the action button
 * drawable from allLeaguesCollapsed. It also turns the expand button 180 degrees when the sport is
 * collapsed and formats the label from the sport name and event count. Setting the config (bit
 * 0x2) passes supportSportCollapsing to setVisibleOrGone for the expand button. Bit 0x4 is the
 * full rebind from invalidateAll; it matches both masks, so everything is applied.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image2.ImageLoader;
import app.ui.BR;
import app.ui.R;
import app.view.FadeAnimationsKt;
import event.list.EventPreviewConfig;
import eventitems.SportHeaderEventItem;

public class SportItemBindingImpl extends SportItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  // Positions of the views in the bindings array
  private static final int INDEX_icon = 1;
  private static final int INDEX_actionButton = 3;
  private static final int INDEX_label = 2;
  private static final int INDEX_expandButton = 4;
  private static final int INDEX_root = 0;

  private long mDirtyFlags = -1L;

  public SportItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
  }

  private SportItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields: the item and the config are plain variables, so onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0,
        (ImageView) bindings[INDEX_icon],
        (ImageButton) bindings[INDEX_actionButton],
        (ImageButton) bindings[INDEX_expandButton],
        (TextView) bindings[INDEX_label]);

    // Fails at construction when no binding component was supplied, rather than later in
    // executeBindings, which reads the ImageLoader from that component.
    ensureBindingComponentIsNotNull(ImageLoader.class);

    this.icon.setTag(null);
    this.actionButton.setTag(null);
    this.expandButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[INDEX_root];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((SportHeaderEventItem) variable);
    } else if (BR.viewState == variableId) {
      setViewState((EventPreviewConfig) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(EventPreviewConfig viewState) {
    this.mViewState = viewState;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  public void setItem(SportHeaderEventItem item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean sportCollapsed = false;
    SportHeaderEventItem item = mItem;
    int numberOfEvents = 0;
    String stringFormat = null;
    boolean allLeaguesCollapsed = false;
    EventPreviewConfig viewState = mViewState;

    int rotation = 0;
    boolean supportSportCollapsing = false;
    Drawable actionButtonIcon = null;

    // 0x5: the item changed or a full rebind is due. With a null item every input keeps its
    // default (name null, count 0, nothing collapsed), so the expand button sits at 0 degrees and
    // the expanded drawable is chosen.
    if ((dirtyFlags & 0x5L) != 0) {


        if (item != null) {
          // read item.sportCollapsed
          sportCollapsed = item.isSportCollapsed();
          // read item.allLeaguesCollapsed
          allLeaguesCollapsed = item.isAllLeaguesCollapsed();
          // read item.name
          stringFormat = item.getName();
          // read item.numberOfEvents
          numberOfEvents = item.getNumberOfEvents();
        }
      if((dirtyFlags & 0x5L) != 0) {
        if(sportCollapsed) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(allLeaguesCollapsed) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }

        // read expandButton.rotation
        rotation = sportCollapsed ? (180) : (0);
        Context actionButtonContext = actionButton.getContext();
        // The drawable is resolved against the action button's own context, so that context's
        // theme applies to it.
        int colorActionButton = allLeaguesCollapsed ? R.drawable.colorCollapsedIcon : R.drawable.colorExpandedIcon;
        actionButtonIcon = AppCompatResources.getDrawable(actionButtonContext, colorActionButton);
        // format the header label with the sport name and number of events
        stringFormat = label.getResources().getString(R.string.sportHeaderLabel, stringFormat, numberOfEvents);
    }
    // 0x6: the config changed or a full rebind is due. A null config leaves supportSportCollapsing
    // false.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewState != null) {
          // read viewState.supportSportCollapsing
          supportSportCollapsing = viewState.getSupportSportCollapsing();
        }
    }

    if ((dirtyFlags & 0x5L) != 0) {
      // Runs on every item change, so the icon is requested again even when only the name or count
      // differs.
      ImageLoader imageLoader = this.mBindingComponent.getImageLoader();
      imageLoader.loadImage(icon, item, AppCompatResources.getDrawable(icon.getContext(), R.drawable.colorIcon), false);
      ImageViewBindingAdapter.setImageDrawable(this.actionButton, actionButtonIcon);
      TextViewBindingAdapter.setText(this.label, stringFormat);
      // View.setRotation exists only from API level 11, so older platforms keep the button
      // unrotated.
      if(getBuildSdkInt() >= 11) {
        this.expandButton.setRotation(rotation);
      }
    }
    // The expand button's visibility depends only on the config; setting a new item never changes
    // it.
    if ((dirtyFlags & 0x6L) != 0) {

      FadeAnimationsKt.setVisibleOrGone(this.expandButton, supportSportCollapsing);
    }
  }
}
