/*
 * Drives a sports list screen, with a progress indicator, a list, a compose view and three
 * included layouts, from a view model and an error presentation. setViewModel and setEvent set
 * dirty bits. executeBindings reads three LiveData flags from the view model's state and registers
 * them, so each emission sets its own bit through onFieldChange; it then fades or hides the
 * matching views. The presentation and view model are also pushed into the included bindings,
 * which run in the same pass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.sports.list.SportsViewModel;
import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.retry.RetryViewState;
import commonbinding.ErrorLayoutBinding;
import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import velderio.BR;
import velderio.R;

public class ProgressStateBinding extends EventsListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the mapBindings array size. The root (slot 0) includes the retry
        // popup, scroll-to-top and error layouts, placed at slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_retry_popup", "include_scroll_to_top_button", "merge_error_layout"},
            new int[] {4, 5, 6},
            new int[] {commonui.R.layout.layout_retry_popup, commonui.R.layout.include_scroll_to_top_button, commonui.R.layout.merge_error_layout});
        sViewsWithIds = new SparseIntArray();
        // recycler_view has no binding expression and is found by id into slot 7.
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Included binding for the error layout. It receives both setEvent's presentation and the view
     * model, and it is executed after this binding's own updates.
     */
    private final ErrorLayoutBinding errorLayoutBinding;

    // dirty flag
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): topContent
        flag 1 (0x2L): viewState.getState().getLoadingVisible()
        flag 2 (0x4L): viewState.getState().getPopupVisible()
        flag 3 (0x8L): bottomContent
        flag 4 (0x10L): viewState.getState().getContentVisible()
        flag 5 (0x20L): event
        flag 6 (0x40L): viewState
        flag 7 (0x80L): invalidate all
    flag end
    */
    public ProgressStateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProgressStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots: 0 and 3 for the two included bindings, and 1, 2 and 4 for the
        // LiveData flags registered in executeBindings.
        super(bindingComponent, root, 5
            , (ComposeView) bindings[3]
            , (IncludeRetryPopupBinding) bindings[4]
            , (IncludeScrollToTopBinding) bindings[5]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[7]
            );
        this.composeView.setTag(null);
        // Makes a rebind requested by an included binding go through this binding.
        setContainedBinding(this.eventsListTopContent);
        setContainedBinding(this.eventsListBottomContent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayoutBinding = (ErrorLayoutBinding) bindings[6];
        setContainedBinding(this.errorLayoutBinding);
        this.progressIndicator = (CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag(null);
        this.eventsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in any of the three included bindings also counts as pending here.
            if (this.eventsListTopContent.hasPendingBindings()) {
                return true;
            }
            if (this.eventsListBottomContent.hasPendingBindings()) {
                return true;
            }
            if (this.errorLayoutBinding.hasPendingBindings()) {
                return true;
            }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at -1 and is narrowed here to 0x80, which every mask in
                // executeBindings includes. The children are invalidated too, so they refill their
                // own views on the next pass.
                dirtyFlags = 0x80L;
        }
        this.eventsListTopContent.invalidateAll();
        this.eventsListBottomContent.invalidateAll();
        this.errorLayoutBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.eventsListTopContent.setLifecycleOwner(lifecycleOwner);
        this.eventsListBottomContent.setLifecycleOwner(lifecycleOwner);
        this.errorLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.event == variableId) {
            setEvent((ErrorPresentation) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((SportsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEvent(ErrorPresentation Event) {
        this.mEvent = Event;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    public void setViewModel(SportsViewModel ViewModel) {
        this.mViewState = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. An emission in slot 1 (getLoadingVisible) sets
        // 0x2, slot 2 (getPopupVisible) sets 0x4 and slot 4 (getContentVisible) sets 0x10.
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onRetryPopupChanged((IncludeRetryPopupBinding) object, fieldId);
            case 1 :
                return onRefreshingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onBottomContentChanged((IncludeScrollToTopBinding) object, fieldId);
            case 4 :
                return onEmptyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onRetryPopupChanged(IncludeRetryPopupBinding TopContent, int fieldId) {
        // Only a whole-object change (BR._all) is acted on, and LiveData changes arrive with that
        // id.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> IsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomContentChanged(IncludeScrollToTopBinding BottomContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> IsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so flags set by observers during this pass trigger
        // another rebind instead of being cleared.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorPresentation event = this.mEvent;
        java.lang.Boolean isLoadingGetValue = null;
        boolean isLoadingGetValueViewVisibleViewGone = false;
        java.lang.Boolean isRefreshingGetValue = null;
        boolean isRefreshingGetValueViewVisibleViewGone = false;
        java.lang.Boolean isEmptyGetValue = null;
        boolean isEmptyGetValueInt1ViewGone = false;
        SportsViewModel viewState = this.mViewState;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewStateGetState6 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewStateGetState7 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewStateGetState8 = null;
        RetryViewState viewStateGetState = null;

        // Mask 0xd6 is viewState (0x40), invalidate-all (0x80) or any of the three LiveData bits.
        // Only then is getState() read.
        if ((dirtyFlags & 0xd6L) != 0) {
                if (viewState != null) {
                    viewStateGetState = viewState.getState();
                }


                // For example, a loading emission alone sets 0x2. Since 0x2 & 0xc4, 0x2 & 0xd0,
                // 0x2 & 0xc0 and 0x2 & 0xa0 are all zero, only the loading LiveData is re-read and
                // only progressIndicator changes below.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewStateGetState != null) {
                            viewStateGetState6 = viewStateGetState.getLoadingVisible();
                        }
                        // Registering even a null LiveData replaces the earlier observer in slot
                        // 1, so a new view model stops updates from the old state.
                        updateLiveDataRegistration(1, viewStateGetState6);


                        if (viewStateGetState6 != null) {
                            isLoadingGetValue = viewStateGetState6.getValue();
                        }


                        // safeUnbox turns a null or unset value into false, so the view stays
                        // hidden until the LiveData holds true.
                        isLoadingGetValueViewVisibleViewGone = ViewDataBinding.safeUnbox(isLoadingGetValue);
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewStateGetState != null) {
                            viewStateGetState7 = viewStateGetState.getPopupVisible();
                        }
                        updateLiveDataRegistration(2, viewStateGetState7);


                        if (viewStateGetState7 != null) {
                            isRefreshingGetValue = viewStateGetState7.getValue();
                        }


                        isRefreshingGetValueViewVisibleViewGone = ViewDataBinding.safeUnbox(isRefreshingGetValue);
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewStateGetState != null) {
                            viewStateGetState8 = viewStateGetState.getContentVisible();
                        }
                        updateLiveDataRegistration(4, viewStateGetState8);


                        if (viewStateGetState8 != null) {
                            isEmptyGetValue = viewStateGetState8.getValue();
                        }


                        isEmptyGetValueInt1ViewGone = ViewDataBinding.safeUnbox(isEmptyGetValue);
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Mask 0xd0 is contentVisible (0x10), viewState or invalidate-all.
            FadeAnimationsKt.setVisibleOrGone(this.composeView, isEmptyGetValueInt1ViewGone);
        }
        // Mask 0xc0: a new view model is passed on to the top content and error layout bindings.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.eventsListTopContent.setViewModel(viewState);
            this.errorLayoutBinding.setViewModel(viewState);
        }
        // Mask 0xa0 is event (0x20) or invalidate-all. The presentation reaches only the error
        // layout binding.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.errorLayoutBinding.setEvent(event);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // progressIndicator fades with the loading value, and eventsList does the same below
            // with the popupVisible value.
            FadeAnimationsKt.setFadeVisibility(this.progressIndicator, isLoadingGetValueViewVisibleViewGone, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            FadeAnimationsKt.setFadeVisibility(this.eventsList, isRefreshingGetValueViewVisibleViewGone, null);
        }
        // The included bindings run after this binding has pushed its variables, so they bind with
        // the values set above in this same pass.
        executeBindingsOn(this.eventsListTopContent);
        executeBindingsOn(this.eventsListBottomContent);
        executeBindingsOn(this.errorLayoutBinding);
    }
}
