/*
 * Binds one OutcomeItem to a row of twelve mapped views. setEventState stores the item, marks bit
 * 1 of dirtyFlags and requests a rebind. executeBindings then reads and clears the flags under the
 * lock and pushes every derived value onto the views in one pass. No observable fields are
 * registered, so only setEventState or invalidateAll can start a rebind. The suspended flag drives
 * most of the output: it dims or recolours texts and swaps which of the odds text, the two icons
 * and the suspended label is shown.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.eventstate.view.EventStateView;

import app.jalvedor.OutcomeItem;
import app.jalvedor.data.BindingTags;
import app.event.state.EventStateWrapper;
import app.image2.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.BetTextBindingsKt;
import app.ui.resources.DividerColorRes;
import app.view.FadeAnimationsKt;
import app.view.TextViewBindingsKt;
import eventstate.ext.EventStateViewKt;

public class EventStateBinding2 extends EventStateBinding {

    /**
     * Both are null, so mapBindings finds all twelve views by their binding tags: no included
     * layouts and no views located by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Slot 0 and slot 8 are kept in this class; all other slots are handed to the parent
     * constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView icon;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        if (BindingTags.eventState == variableId) {
            setEventState(
                    (OutcomeItem) variableValue
            );
            return true;
        }
        return false;
    }

    @Override
    public void setEventState(
            OutcomeItem eventState
    ) {
        this.eventState = eventState;

        // The lock guards dirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BindingTags.eventState);

        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Copy then clear under the lock, so a setter call that lands during the pass marks a
        // fresh rebind instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OutcomeItem eventState = this.eventState;
        String oddsText = null;
        boolean isSuspended = false;
        EventStateWrapper stateWrapper = null;
        String eventName = null;
        boolean isNonCombinable = false;
        boolean isLive = false;
        boolean isNotSuspended = false;

        // Mask 3 covers bit 1 from setEventState and bit 2 from invalidateAll, so either one
        // triggers the same full update.
        long itemId = dirtyFlags & 3L;

        // A null item leaves every value at its default: not live, not suspended, not
        // non-combinable, and null texts.
        if (itemId != 0) {
            if (eventState != null) {
                isLive = eventState.isLive();
                oddsText = eventState.getOddsText();
                isSuspended = eventState.getSuspended();
                stateWrapper = eventState.getEventState();
                isNonCombinable = eventState.isNonCombinable();
                eventName = eventState.getEventName();
            }
            // This sits outside the null check so that a null item counts as not suspended. With a
            // null item, isNotSuspended is true, so iconView and the odds text are shown while the
            // live views are hidden.
            isNotSuspended = !isSuspended;
        }

        if (itemId != 0) {
            EventStateViewKt.setEventState(
                    eventStateView,
                    stateWrapper
            );

            EventStateViewKt.setEventSuspended(
                    eventStateView,
                    isSuspended
            );

            FadeAnimationsKt.setVisibleOrGone(
                    eventStateView,
                    isLive
            );

            FadeAnimationsKt.setVisibleOrGone(
                    iconView,
                    isNotSuspended
            );

            BetTextBindingsKt.setDimmed(
                    homeIconView,
                    isSuspended
            );

            FadeAnimationsKt.setVisibleOrGone(
                    homeIconView,
                    isLive
            );

            // The loader comes from the binding component checked in the constructor. The whole
            // item, possibly null, is passed for the away icon.
            ImageLoader imageLoader = this.mBindingComponent.getImageLoader();

            imageLoader.loadImage(
                    awayIconView,
                    eventState,
                    null,
                    false
            );

            // The icon in slot 8 takes the opposite flag to iconView. For example, a suspended
            // item shows this icon and suspendedView but hides iconView and the odds text.
            FadeAnimationsKt.setVisibleOrGone(
                    icon,
                    isSuspended
            );

            TextViewBindingAdapter.setText(
                    eventNameView,
                    eventName
            );

            // Each text passes its normal colour resource together with the suspended flag:
            // primary for the event name, secondary for the description and the outcome text.
            TextViewBindingsKt.setSuspendedColor(
                    eventNameView,
                    isSuspended,
                    ViewDataBinding.getColorFromResource(
                            eventNameView,
                            DividerColorRes.text_primary
                    )
            );

            BetTextBindingsKt.setOutcomeDescription(
                    descriptionView,
                    eventState
            );

            TextViewBindingsKt.setSuspendedColor(
                    descriptionView,
                    isSuspended,
                    ViewDataBinding.getColorFromResource(
                            descriptionView,
                            DividerColorRes.text_secondary
                    )
            );

            BetTextBindingsKt.setOutcomeText(
                    outcomeTextView,
                    eventState
            );

            TextViewBindingsKt.setSuspendedColor(
                    outcomeTextView,
                    isSuspended,
                    ViewDataBinding.getColorFromResource(
                            outcomeTextView,
                            DividerColorRes.text_secondary
                    )
            );

            TextViewBindingAdapter.setText(
                    oddsTextView,
                    oddsText
            );

            FadeAnimationsKt.setVisibleOrGone(
                    oddsTextView,
                    isNotSuspended
            );

            FadeAnimationsKt.setVisibleOrGone(
                    suspendedView,
                    isSuspended
            );

            BetTextBindingsKt.setDimmed(
                    nonCombinableView,
                    isSuspended
            );

            // This call uses setVisibleOrInvisible, whereas every other visibility toggle here
            // uses setVisibleOrGone.
            FadeAnimationsKt.setVisibleOrInvisible(
                    nonCombinableView,
                    isNonCombinable
            );
        }
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public EventStateBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root into 12 slots by binding tag; the private constructor then casts each slot
        // to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private EventStateBinding2(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // Zero local fields are registered. The slot order here must match the parent
        // constructor's parameter order.
        super(bindingComponent, view, 0, (EventStateView) bindings[10],
                (ImageView) bindings[6], (ImageView) bindings[9],
                (ImageView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[11],
                (ImageView) bindings[1]);

        // Throws if no binding component was supplied, because executeBindings fetches the
        // ImageLoader from it without a null check.
        ensureBindingComponentIsNotNull(ImageLoader.class);

        // Clears the binding tags that mapBindings used to locate each view.
        eventStateView.setTag(null);
        iconView.setTag(null);
        homeIconView.setTag(null);
        awayIconView.setTag(null);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        rootLayout = constraintLayout;

        rootLayout.setTag(null);

        ImageView imageView = (ImageView) bindings[8];
        icon = imageView;
        icon.setTag(null);
        eventNameView.setTag(null);
        descriptionView.setTag(null);
        outcomeTextView.setTag(null);
        oddsTextView.setTag(null);
        suspendedView.setTag(null);
        nonCombinableView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, means a bind is still owed.
            if (this.dirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. Bit 2 alone is enough because executeBindings treats
            // bits 1 and 2 the same way.
            dirtyFlags = 2;
        }

        requestRebind();
    }

}
