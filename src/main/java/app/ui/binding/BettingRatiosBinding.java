/*
 * Binds a betting-ratios view model and an error presentation to a scroll view that holds a
 * compose view, a ratios list, a progress indicator and an included error layout. Setters and
 * LiveData callbacks OR bits into mDirtyFlags and request a rebind, and executeBindings takes and
 * clears those bits and updates only what changed. Bit 1 is the progress LiveData, 2 the content
 * LiveData, 4 eventData, 8 the view model and 16 invalidateAll. The content state shows or hides
 * the compose view and the list together. The title is only looked up by ID and is never bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.ViewStateHolder;
import cz.garrimex.sazkabet.velderio.events.detail.bettingratios.EventDetailBettingRatiosViewModel;
import app.common.LayoutIds;
import commonbinding.ErrorLayoutBinding;
import app.eventdetail.BR;
import app.eventdetail.ViewIds;

public class BettingRatiosBinding
        extends BettingRatiosBaseBinding {
    /**
     * The view in slot 1 includes the merge error layout, whose binding goes in slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the title's plain view ID to slot 6, so the title is found without a binding tag.
     */
    private static final SparseIntArray SPARSE_IDS;
    @NonNull
    private final ConstraintLayout contentLayout;
    private final ErrorLayoutBinding errorLayout;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    @NonNull
    private final NestedScrollView scrollView;
    /**
     * Guarded by synchronized(this), because it is written by setters and callbacks and cleared in
     * executeBindings.
     */
    private long mDirtyFlags;

    public BettingRatiosBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots, matching the casts below: scroll view, content layout, list, compose view,
        // progress indicator, error binding and title.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, INCLUDES, SPARSE_IDS));
    }

    private BettingRatiosBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Two observable slots, for the progress and content LiveData that executeBindings
        // registers.
        super(dataBindingComponent, view, 2, (ComposeView)boundViews[3], (RecyclerView)boundViews[2], (TextView)boundViews[6]);
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to find the view.
        this.composeView.setTag(null);
        this.scrollView = (NestedScrollView)boundViews[0];
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout)boundViews[1];
        this.contentLayout.setTag(null);
        this.errorLayout = (ErrorLayoutBinding)boundViews[5];
        // Routes the included binding's rebind requests through this binding.
        this.setContainedBinding(this.errorLayout);
        this.progressIndicator = (CircularProgressIndicator)boundViews[4];
        this.progressIndicator.setTag(null);
        this.ratiosList.setTag(null);
        this.setRootTag(view);
        // Leaves bit 16 set, so the first pass updates everything.
        this.invalidateAll();
    }

    /**
     * Handles local field 1, which executeBindings registers to the content LiveData. Bit 2 causes
     * the compose view's and the list's visibility to be recomputed; other field ids are ignored.
     */
    private boolean onErrorVisibleChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 0, the progress LiveData; bit 1 causes only the progress indicator to be
     * recomputed.
     */
    private boolean onLoadingChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * True means the change is relevant and a rebind is scheduled; an unknown slot returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onLoadingChanged((LiveData)object, fieldId);
            }
            case 1: {
                return this.onErrorVisibleChanged((LiveData)object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        if (BR.eventData == variableId) {
            this.setEventData((ErrorPresentation)object);
        } else if (BR.viewModel == variableId) {
            this.setBettingRatios((EventDetailBettingRatiosViewModel)object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setEventData(@Nullable ErrorPresentation errorPresentation) {
        this.eventData = errorPresentation;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.eventData);
        super.requestRebind();
    }

    /**
     * Bit 8 re-reads both LiveData from the new view model and hands the view model to the error
     * layout. With null, the content and the progress indicator are hidden.
     */
    public void setBettingRatios(@Nullable EventDetailBettingRatiosViewModel eventDetailBettingRatiosViewModel) {
        this.bettingRatios = eventDetailBettingRatiosViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean progressVisible;
        // Reading and clearing under the lock keeps any bits set during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean contentVisible = false;
        progressVisible = false;
        ErrorPresentation errorPresentation = this.eventData;
        EventDetailBettingRatiosViewModel eventDetailBettingRatiosViewModel = this.bettingRatios;
        long eventDataFlags = dirtyFlags & 0x14L;
        // Bit 4 alone skips the view-model reads, because it only affects the error layout.
        if ((0x1BL & dirtyFlags) != 0L) {
            ViewStateHolder viewStateHolder = eventDetailBettingRatiosViewModel != null ? eventDetailBettingRatiosViewModel.getState() : null;
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<Boolean> liveData = viewStateHolder != null ? viewStateHolder.isProgress() : null;
                // Registering a different LiveData drops the observer on the old one; null leaves
                // slot 0 empty.
                this.updateLiveDataRegistration(0, liveData);
                // A null LiveData or a null value unboxes to false.
                progressVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1AL) != 0L) {
                LiveData<Boolean> liveData = viewStateHolder != null ? viewStateHolder.isContent() : null;
                this.updateLiveDataRegistration(1, liveData);
                contentVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
        }
        // The compose view and the list use the same content flag, so they are shown and hidden
        // together.
        if ((dirtyFlags & 0x1AL) != 0L) {
            FadeAnimationsKt.setVisibleOrGone(this.composeView, contentVisible);
            FadeAnimationsKt.setVisibleOrGone(this.ratiosList, contentVisible);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.errorLayout.setViewModel(eventDetailBettingRatiosViewModel);
        }
        if (eventDataFlags != 0L) {
            this.errorLayout.setErrorPresentation(errorPresentation);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            FadeAnimationsKt.setVisibleOrGone(this.progressIndicator, progressVisible);
        }
        // Runs the included layout's own pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with 16, which every mask in executeBindings contains.
            this.mDirtyFlags = 0x10L;
        }
        this.errorLayout.invalidateAll();
        this.requestRebind();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"merge_error_layout"}, new int[]{5}, new int[]{LayoutIds.merge_error_layout});
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(ViewIds.ratiosTitle, 6);
    }
}
