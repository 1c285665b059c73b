/*
 * Fills a match row from three variables: the item model drives the state view, three icon
 * visibilities and the market name text, the title formatter drives the root's content
 * description, and the title resolver drives the subtitle text. Each setter stores its value, sets
 * its own dirty bit and requests a rebind. executeBindings then takes and clears the bits under
 * the lock and updates only the views whose bit, or the invalidate-all bit 0x8, is set. Text that
 * needs a Context is resolved from the root view's context at bind time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.event.state.EventStateWrapper;
import app.eventpreview.EventPreviewTitleFormatter;
import app.betting.outcome.OutcomeTitleResolver;
import app.view.FadeAnimationsKt;
import cz.garrimex.sazkabet.eventstate.view.EventStateView;
import eventstate.ext.EventStateViewKt;
import eventitems.MatchEventItem;
import velderio.BR;

public class EventStateItemBinding extends BaseEventStateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = new SparseIntArray();
        // The compose view carries no binding tag, so it is found by id and placed in slot 7.
        sparseViewIds.put(velderio.ViewIds.composeView, 7);
    }

    /**
     * Bit 0x1 is item, 0x2 eventState, 0x4 summary and 0x8 invalidate-all; -1 marks everything
     * dirty before the first bind.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public EventStateItemBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(
                component, view, 8, includedLayouts, sparseViewIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.title is routed to the summary setter, so the resolver passed under that id ends up
        // in the subtitle text.
        boolean handled = true;
        if (BR.item == variableId) {
            this.setItemModel((MatchEventItem) variable);
        } else if (BR.eventState == variableId) {
            this.setEventState((EventPreviewTitleFormatter) variable);
        } else {
            if (BR.title != variableId) {
                handled = false;
            } else {
                this.setSummary((OutcomeTitleResolver) variable);
            }
        }

        return handled;
    }

    @Override
    public void setEventState(EventPreviewTitleFormatter titleFormatter) {
        this.eventState = titleFormatter;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(BR.eventState);
        super.requestRebind();
    }

    @Override
    public void setSummary(OutcomeTitleResolver badgeModel) {
        this.summary = badgeModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setItemModel(MatchEventItem itemModel) {
        this.item = itemModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Because the bits are cleared inside the lock, a setter that runs during the bind
            // sets fresh bits and schedules another pass, and its change is not lost.
            this.dirtyFlags = 0L;
        }

        MatchEventItem item = this.item;
        EventPreviewTitleFormatter formatter = this.eventState;
        OutcomeTitleResolver resolver = this.summary;
        // 0x9 covers the item bit and invalidate-all. For example, after only setEventState the
        // flags are 0x2, so itemFlags is 0 and the item views are left as they are.
        long itemFlags = 0x9L & flags;
        boolean trackerAvailable = false;
        boolean statsAvailable = false;
        boolean streamAvailable = false;
        EventStateWrapper eventState = null;
        String marketName = null;
        String summary = null;
        // If item is null while its bit is dirty, these defaults stay, so the views below get
        // false icons, null text and a null state.
        if (itemFlags != 0L && item != null) {
            trackerAvailable = item.hasMatchTrackerAvailable();
            marketName = item.getPrimaryMarketName();
            statsAvailable = item.hasStatsAvailable();
            streamAvailable = item.hasStreamAvailable();
            eventState = item.getState();
        }

        String title = null;
        // 0xa is eventState or invalidate-all; the 0xc mask below is summary or invalidate-all.
        if ((flags & 0xaL) != 0L && formatter != null) {
            title = formatter.formatTitle(this.getRoot().getContext());
        }

        if ((flags & 0xcL) != 0L && resolver != null) {
            summary = resolver.format(this.getRoot().getContext());
        }

        if (itemFlags != 0L) {
            EventStateViewKt.setEventState(this.eventStateView, eventState);
            FadeAnimationsKt.setVisibleOrGone(this.leftIcon, trackerAvailable);
            FadeAnimationsKt.setVisibleOrGone(this.centerIcon, statsAvailable);
            FadeAnimationsKt.setVisibleOrGone(this.rightIcon, streamAvailable);
            TextViewBindingAdapter.setText(this.titleText, marketName);
        }

        // A null formatter leaves title null, which is written as a null content description.
        if ((flags & 0xaL) != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(title);
        }

        if ((flags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, summary);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private EventStateItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slots 1 to 6 are the tagged child views and slot 7 is the compose view, all handed to
        // the base constructor.
        super(component, view, 0, (ComposeView) bindings[7], (EventStateView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[1]);
        // Mapping is done, so the binding tags that located these views are cleared.
        this.eventStateView.setTag(null);
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(view);
        // Schedules the first full bind with only the invalidate-all bit set.
        invalidateAll();
    }

}
