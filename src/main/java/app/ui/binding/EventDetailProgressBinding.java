/*
 * Binds a list screen to a FavouriteEventsViewModel and an ErrorPresentation. The screen has a
 * progress indicator, an empty text, a RecyclerView and three included layouts: retry popup,
 * scroll-to-top and error. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, re-reads three
 * Boolean LiveData from the view model's RetryViewState when the view model or one of them
 * changed, and updates only the views tied to set bits. All three included bindings get the same
 * invalidation, lifecycle owner and execution as this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.retry.RetryViewState;
import common.LayoutIds;
import commonbinding.ErrorLayoutBinding;
import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import events.BR;
import favourites.events2.FavouriteEventsViewModel;

public class EventDetailProgressBinding extends BaseEventDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root, 1 to 3 are the progress indicator, RecyclerView and
        // empty text, and 4 to 6 are the retry popup, scroll-to-top and error layout includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0,
            new String[] {"layout_retry_popup", "include_scroll_to_top_button", "merge_error_layout"},
            new int[] {4, 5, 6},
            new int[] {LayoutIds.layoutRetryPopup, LayoutIds.includeScrollToTopButton, LayoutIds.mergeErrorLayout}
        );
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mRoot;
    private final ErrorLayoutBinding includeErrorLayout;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    @NonNull
    private final TextView emptyText;

    public EventDetailProgressBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EventDetailProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local field slots, one per case in onFieldChange.
        super(bindingComponent, root, 5
            , (IncludeRetryPopupBinding) bindings[4]
            , (IncludeScrollToTopBinding) bindings[5]
            , (RecyclerView) bindings[2]
            );
        // Each include is registered as contained so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.layoutRetryPopup);
        setContainedBinding(this.includeScrollToTop);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.includeErrorLayout = (ErrorLayoutBinding) bindings[6];
        setContainedBinding(this.includeErrorLayout);
        this.progressIndicator = (CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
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
        if (layoutRetryPopup.hasPendingBindings()) {
            return true;
        }
        if (includeScrollToTop.hasPendingBindings()) {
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
            // 0x80 is the full-refresh bit and appears in every mask tested in executeBindings, so
            // this single value refreshes every view.
            mDirtyFlags = 0x80L;
        }
        layoutRetryPopup.invalidateAll();
        includeScrollToTop.invalidateAll();
        includeErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.event == variableId) {
            setDetail((ErrorPresentation) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((FavouriteEventsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDetail(ErrorPresentation error) {
        this.detail = error;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is in every view-model mask, so a new view model re-reads all three LiveData
     * values, re-registers their slots and is passed to the retry popup and error layout.
     */
    public void setViewModel(FavouriteEventsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutRetryPopup.setLifecycleOwner(lifecycleOwner);
        includeScrollToTop.setLifecycleOwner(lifecycleOwner);
        includeErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRetryPopup((IncludeRetryPopupBinding) object, fieldId);
            case 1 :
                return onChangeIsError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIncludeScrollToTop((IncludeScrollToTopBinding) object, fieldId);
            case 4 :
                return onChangeIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRetryPopup(IncludeRetryPopupBinding LayoutRetryPopup, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsError(androidx.lifecycle.LiveData<Boolean> ViewModelIsError, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeScrollToTop(IncludeScrollToTopBinding IncludeScrollToTop, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(androidx.lifecycle.LiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock so a change arriving mid-pass sets
        // new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorPresentation event = this.detail;
        FavouriteEventsViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingGetBoolean = false;
        boolean viewModelStateVisibilityLayoutRetryPopupGetBoolean = false;
        boolean viewModelStateVisibilityContentGetBoolean = false;

        // 0xd6 joins full refresh, view model and the three LiveData bits; only then is the state
        // fetched.
        if ((dirtyFlags & 0xd6L) != 0) {
            RetryViewState ViewModelState = null;
            if (viewModel != null) {
                ViewModelState = viewModel.getState();
            }

            // 0xc2 means full refresh, view model or a slot 1 change. Example: dirty 0x02 passes,
            // while 0x20 from setDetail alone does not.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading1 = null;
                if (ViewModelState != null) {
                    ViewModelIsLoading1 = ViewModelState.getLoadingVisible();
                }
                // Re-registering with the current LiveData, or null when there is no view model or
                // state, moves observation to it and drops the previous object.
                updateLiveDataRegistration(1, ViewModelIsLoading1);
                viewModelIsLoadingGetBoolean = ViewDataBinding.safeUnbox(ViewModelIsLoading1 != null ? ViewModelIsLoading1.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStateVisibilityLayoutRetryPopup = null;
                if (ViewModelState != null) {
                    ViewModelStateVisibilityLayoutRetryPopup = ViewModelState.getPopupVisible();
                }
                // Registered in slot 2, so its changes set 0x4 and re-enter this block through
                // 0xc4.
                updateLiveDataRegistration(2, ViewModelStateVisibilityLayoutRetryPopup);
                viewModelStateVisibilityLayoutRetryPopupGetBoolean = ViewDataBinding.safeUnbox(ViewModelStateVisibilityLayoutRetryPopup != null ? ViewModelStateVisibilityLayoutRetryPopup.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStateVisibilityContent = null;
                if (ViewModelState != null) {
                    ViewModelStateVisibilityContent = ViewModelState.getContentVisible();
                }
                // Registered in slot 4, whose changes set 0x10 and match 0xd0.
                updateLiveDataRegistration(4, ViewModelStateVisibilityContent);
                viewModelStateVisibilityContentGetBoolean = ViewDataBinding.safeUnbox(ViewModelStateVisibilityContent != null ? ViewModelStateVisibilityContent.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Both includes receive the same view model instance, and only when it or the
            // full-refresh bit changed.
            this.layoutRetryPopup.setViewModel(viewModel);
            this.includeErrorLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Only the error layout takes the presentation; the retry popup is not given it.
            this.includeErrorLayout.setErrorPresentation(event);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Example: the loading LiveData emits false, bit 0x2 is set, and this pass fades the
            // progress indicator out with the re-read value.
            FadeAnimationsKt.setFadeVisibility(this.progressIndicator, viewModelIsLoadingGetBoolean, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The empty text is set visible or gone from the content-visibility value, with no
            // fade.
            FadeAnimationsKt.setVisibleOrGone(this.emptyText, viewModelStateVisibilityContentGetBoolean);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The RecyclerView fades according to the popup-visibility value read from slot 2.
            FadeAnimationsKt.setFadeVisibility(this.recyclerView, viewModelStateVisibilityLayoutRetryPopupGetBoolean, null);
        }
        ViewDataBinding.executeBindingsOn(this.layoutRetryPopup);
        ViewDataBinding.executeBindingsOn(this.includeScrollToTop);
        ViewDataBinding.executeBindingsOn(this.includeErrorLayout);
    }
    /**
     * All bits are set initially, so the binding is pending until the constructor's invalidateAll
     * narrows them to 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
