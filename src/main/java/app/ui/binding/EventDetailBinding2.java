/*
 * Binds a detail screen, with a Compose view, a progress indicator and the contained retryPopup
 * and error layout bindings, to an EventDetailMarketsViewModel and an ErrorPresentation. Setters
 * and LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose inputs changed. The
 * loading and popup-visibility LiveData come from the view model's RetryViewState and are
 * re-registered on each pass that touches them, so a new view model moves observation to its
 * state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.retry.RetryViewState;
import common.LayoutIds;
import commonbinding.ErrorLayoutBinding;
import commonbinding.IncludeScrollToTopBinding;
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailMarketsViewModel;
import events.BR;

public class EventDetailBinding2 extends AbstractEventDetailComposeBinding {

    /**
     * Five binding slots: index 0 is the root layout, 1 and 2 are the progress indicator and
     * Compose view, and 3 and 4 are the scroll-to-top and error layout includes placed inside the
     * root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0,
            new String[] {"include_scroll_to_top_button", "merge_error_layout"},
            new int[] {3, 4},
            new int[] {LayoutIds.includeScrollToTopButton, LayoutIds.mergeErrorLayout}
        );
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mRoot;
    private final ErrorLayoutBinding includeErrorLayout;

    public EventDetailBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the five-entry array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local field slots, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ComposeView) bindings[2]
            , (IncludeScrollToTopBinding) bindings[3]
            , (CircularProgressIndicator) bindings[1]
            );
        this.composeView.setTag(null);
        setContainedBinding(this.retryPopup);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.includeErrorLayout = (ErrorLayoutBinding) bindings[4];
        setContainedBinding(this.includeErrorLayout);
        this.progressIndicator.setTag(null);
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
        if (retryPopup.hasPendingBindings()) {
            return true;
        }
        if (includeErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit. Every mask tested in executeBindings includes it, so
            // overwriting the flags here still refreshes every view.
            mDirtyFlags = 32L;
        }
        retryPopup.invalidateAll();
        includeErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.event == variableId) {
            setEvent((ErrorPresentation) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setEventDetailViewModel((EventDetailMarketsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEvent(ErrorPresentation error) {
        // Bit 0x8 appears only in the 0x28 mask, so a new presentation reaches the error layout
        // without re-reading any LiveData.
        this.event = error;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    public void setEventDetailViewModel(EventDetailMarketsViewModel viewModel) {
        // Bit 0x10 is in every view-model mask, so a new view model re-reads its state,
        // re-registers both LiveData slots and is passed to the error layout.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        retryPopup.setLifecycleOwner(lifecycleOwner);
        includeErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIncludeScrollToTop((IncludeScrollToTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(androidx.lifecycle.LiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeScrollToTop(IncludeScrollToTopBinding IncludeScrollToTop, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorPresentation event = this.event;
        EventDetailMarketsViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingGetBoolean = false;
        boolean viewModelIsEmptyGetBoolean = false;

        // 0x33 is the union of the bits feeding either LiveData read: full refresh, view model,
        // loading and popup changes.
        if ((dirtyFlags & 0x33L) != 0) {
            RetryViewState ViewModelState = null;
            if (viewModel != null) {
                ViewModelState = viewModel.getState();
            }

            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading = null;
                if (ViewModelState != null) {
                    ViewModelIsLoading = ViewModelState.getLoadingVisible();
                }
                // Re-registering slot 0 with the current LiveData, or null, moves observation to
                // the new object and drops the old one.
                updateLiveDataRegistration(0, ViewModelIsLoading);
                // safeUnbox turns a missing view model, state or value into false, so the
                // indicator hides by default.
                viewModelIsLoadingGetBoolean = ViewDataBinding.safeUnbox(ViewModelIsLoading != null ? ViewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty = null;
                if (ViewModelState != null) {
                    ViewModelIsEmpty = ViewModelState.getPopupVisible();
                }
                updateLiveDataRegistration(1, ViewModelIsEmpty);
                viewModelIsEmptyGetBoolean = ViewDataBinding.safeUnbox(ViewModelIsEmpty != null ? ViewModelIsEmpty.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The Compose view follows the popup-visibility value, which is read under the same
            // 0x32 mask, so it is never applied stale within a pass.
            FadeAnimationsKt.setFadeVisibility(this.composeView, viewModelIsEmptyGetBoolean, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeErrorLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.includeErrorLayout.setErrorPresentation(event);
        }
        // Example: loading emits true, onChangeIsLoading sets 0x1, and the next pass matches 0x31,
        // re-reads slot 0 and fades the progress indicator in.
        if ((dirtyFlags & 0x31L) != 0) {
            FadeAnimationsKt.setFadeVisibility(this.progressIndicator, viewModelIsLoadingGetBoolean, null);
        }
        // Child passes run after this binding has handed them the view model and presentation, so
        // they render with the new values.
        ViewDataBinding.executeBindingsOn(this.retryPopup);
        ViewDataBinding.executeBindingsOn(this.includeErrorLayout);
    }
    /**
     * Starts with every bit set so the binding counts as pending before its constructor narrows
     * the flags through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
