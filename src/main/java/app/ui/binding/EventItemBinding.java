/*
 * Binds one event row to a MatchEventItem, an EventPreviewTitleFormatter and an
 * OutcomeTitleResolver. Each setter ORs its own bit into mDirtyFlags (item 0x1,
 * content-description source 0x2, text source 0x4, full refresh 0x8) and requests a rebind.
 * executeBindings takes and clears the bits, computes values for the groups whose mask matches,
 * then applies them, so changing one input touches only its views. No observable fields are
 * registered, so updates arrive only through the setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.betting.outcome.OutcomeTitleResolver;
import app.event.state.EventStateWrapper;
import app.eventpreview.EventPreviewTitleFormatter;
import app.favourite.FavouriteIconBinder;
import app.view.FadeAnimationsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cz.garrimex.sazkabet.eventstate.view.EventStateView;
import eventitems.MatchEventItem;
import events.BR;
import events.StringIds;
import events.ViewIds;
import eventstate.ext.EventStateViewKt;

public class EventItemBinding extends BaseEventItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The Compose view, which no expression writes to, is located by its id and stored in slot
        // 8; the other mapped views have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.composeView, 8);
    }
    @NonNull
    private final ConstraintLayout mRoot;

    public EventItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 toggle button, 2 title, 3 to 5 the third, second and first icons,
        // 6 state view, 7 count text, 8 Compose view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ComposeView) bindings[8]
            , (EventStateView) bindings[6]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.eventStateView.setTag(null);
        this.toggleButton.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit present in all three masks 0x9, 0xa and 0xc.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((MatchEventItem) variable);
            return true;
        }
        if (BR.contentDescriptionSource == variableId) {
            setContentDescriptionSource((EventPreviewTitleFormatter) variable);
            return true;
        }
        if (BR.listener == variableId) {
            setTextSource((OutcomeTitleResolver) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setContentDescriptionSource(EventPreviewTitleFormatter contentDescriptionSource) {
        this.contentDescriptionSource = contentDescriptionSource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentDescriptionSource);
        super.requestRebind();
    }
    @Override
    public void setTextSource(OutcomeTitleResolver textSource) {
        this.textSource = textSource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setItem(MatchEventItem item) {
        this.item = item;
        synchronized(this) {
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
        boolean itemHasMatchTrackerAvailable = false;
        boolean itemIsFavourite = false;
        boolean itemHasStatsAvailable = false;
        boolean booleanHasStream = false;
        EventStateWrapper itemState = null;
        String numberOfMarketsText = null;
        String contentDescriptionSourceFormatTitle = null;
        String textSourceFormat = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchEventItem item = this.item;
        EventPreviewTitleFormatter contentDescriptionSource = this.contentDescriptionSource;
        OutcomeTitleResolver textSource = this.textSource;

        if ((dirtyFlags & 0x9L) != 0) {
            // Example: setItem alone leaves dirty at 0x1, which matches 0x9 here but not 0xa or
            // 0xc, so only the item-driven views update.
            java.lang.Integer itemNumberOfMarkets = null;
            // With no item, every flag stays false and the state and count stay null, and those
            // defaults are still applied below.
            if (item != null) {
                itemHasMatchTrackerAvailable = item.hasMatchTrackerAvailable();
                itemIsFavourite = item.isFavourite();
                itemHasStatsAvailable = item.hasStatsAvailable();
                booleanHasStream = item.hasStreamAvailable();
                itemState = item.getState();
                itemNumberOfMarkets = item.getNumberOfMarkets();
            }
            // The count string is resolved from the count text's resources with the market count
            // as its format argument, even when that count is null.
            numberOfMarketsText = countText.getResources().getString(StringIds.numberOfMarkets, itemNumberOfMarkets);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // A null formatter leaves the content description null, which clears it on the
                // root.
                if (contentDescriptionSource != null) {
                    contentDescriptionSourceFormatTitle = contentDescriptionSource.formatTitle(this.getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (textSource != null) {
                    // Both text sources format against the root view's context.
                    textSourceFormat = textSource.format(this.getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // All item-driven views are written together, so binding a new item replaces every
            // value left by the previous one.
            EventStateViewKt.setEventState(this.eventStateView, itemState);
            FavouriteIconBinder.applyFavouriteIcon(this.toggleButton, itemIsFavourite);
            FadeAnimationsKt.setVisibleOrGone(this.iconFirst, itemHasMatchTrackerAvailable);
            FadeAnimationsKt.setVisibleOrGone(this.iconSecond, itemHasStatsAvailable);
            FadeAnimationsKt.setVisibleOrGone(this.iconThird, booleanHasStream);
            TextViewBindingAdapter.setText(this.countText, numberOfMarketsText);
        }
        // The SDK level check gates the call on very old platform levels; the value itself changes
        // only with bit 0x2 or a full refresh.
        if ((dirtyFlags & 0xaL) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.mRoot.setContentDescription(contentDescriptionSourceFormatTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, textSourceFormat);
        }
    }
    /**
     * All bits are set initially; the constructor's invalidateAll narrows them to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
