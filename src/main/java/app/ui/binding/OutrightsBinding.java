/*
 * Binds the outrights screen: a compose content area, a progress indicator, a text view, and three
 * included layouts for a retry popup, a scroll-to-top button and an error panel. The screen model
 * exposes a state holder whose loading, content and error LiveData are observed. A change in any
 * of them marks its own dirty bit and triggers a rebind. executeBindings re-reads only the values
 * behind the set bits, fades or hides the matching views, and then runs the included bindings.
 * Bits: 0x1 retry popup, 0x2 loading, 0x4 content, 0x8 scroll-to-top, 0x10 error, 0x20 item, 0x40
 * model, 0x80 full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import commonbinding.ErrorLayoutBinding;
import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import app.core.res.LayoutIds;
import app.velderio.BR;
import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.retry.RetryViewState;
import cz.garrimex.sazkabet.velderio.outrights.OutrightsViewModel;

public class OutrightsBinding extends BaseDataBinding {

    /**
     * Seven slots in the binding array; the includes below occupy slots 4 to 6 and are attached
     * under the root at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
            new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray VIEWS_WITH_IDS =
            null;
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    private final ErrorLayoutBinding errorLayout;
    // dirty flag
    private long dirtyFlags = -1L;

    static {
        // Names, slot indexes and layout ids run in parallel arrays, so their order must match:
        // retry popup goes to slot 4, scroll-to-top to 5, error layout to 6.
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[] {"layout_retry_popup", "include_scroll_to_top_button", "merge_error_layout"},
                new int[] {4, 5, 6},
                new int[] {LayoutIds.RETRY_POPUP, LayoutIds.SCROLL_TO_TOP_BUTTON, LayoutIds.ERROR_LAYOUT});
    }

    public OutrightsBinding(DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private OutrightsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Five local field slots, matching onFieldChange cases 0 to 4; the base takes the compose
        // view (slot 2), the two includes and the text view (slot 3) as contentView.
        super(bindingComponent, root, 5
            , (ComposeView) bindings[2]
            , (IncludeRetryPopupBinding) bindings[4]
            , (IncludeScrollToTopBinding) bindings[5]
            , (TextView) bindings[3]
            );
        this.composeView.setTag(null);
        // Registering the included bindings lets their changes reach this binding and lets them be
        // rebound with it.
        setContainedBinding(this.retryPopup);
        setContainedBinding(this.scrollToTopButton);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.errorLayout = (ErrorLayoutBinding) bindings[6];
        setContainedBinding(this.errorLayout);
        this.progressIndicator = (CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which every mask in executeBindings
                // includes, so the next pass recomputes every view; the included bindings are
                // invalidated too.
                dirtyFlags = 0x80L;
        }
        retryPopup.invalidateAll();
        scrollToTopButton.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, since executeBindings runs
        // them too.
        if (retryPopup.hasPendingBindings()) {
            return true;
        }
        if (scrollToTopButton.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registered by this binding and by the includes is observed only while a
        // lifecycle owner is set, so the owner is passed down to every included binding.
        super.setLifecycleOwner(lifecycleOwner);
        retryPopup.setLifecycleOwner(lifecycleOwner);
        scrollToTopButton.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ErrorPresentation) variable);
        }
        else if (BR.viewModel == variableId) {
            setOutrightModel((OutrightsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ErrorPresentation Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setOutrightModel(OutrightsViewModel OutrightModel) {
        this.viewModel = OutrightModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match those passed to updateLiveDataRegistration in
        // executeBindings: 1 loading, 2 content, 4 error; slots 0 and 3 are the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeRetryPopup((IncludeRetryPopupBinding) object, fieldId);
            case 1 :
                return onChangeStateLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeStateContent((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeScrollToTop((IncludeScrollToTopBinding) object, fieldId);
            case 4 :
                return onChangeStateError((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRetryPopup(IncludeRetryPopupBinding RetryPopup, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a change to a single property of the
        // include is reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLoading(LiveData<Boolean> StateLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateContent(LiveData<Boolean> StateContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollToTop(IncludeScrollToTopBinding ScrollToTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateError(LiveData<Boolean> StateError, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorPresentation item = this.item;
        OutrightsViewModel outrightModel = this.viewModel;
        boolean stateLoadingValue = false;
        boolean stateContentValue = false;
        boolean stateErrorValue = false;

        // 0xd6 is any of loading, content, error, model or full invalidation; a null model leaves
        // all three state values false through safeUnbox.
        if ((dirtyFlags & 0xd6L) != 0) {
            RetryViewState state = null;
            if (outrightModel != null) {
                state = outrightModel.getState();
            }
            // 0xc2 is the loading bit, the model bit or full invalidation. Example: the loading
            // LiveData emits true, so only 0x2 is set. This block and the progress indicator
            // update run, while the content and error blocks are skipped.
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> stateLoading = null;
                if (state != null) {
                    stateLoading = state.getLoading();
                }
                // Re-registering slot 1 swaps the observer onto the current LiveData, so a new
                // state holder is watched and the old one released.
                updateLiveDataRegistration(1, stateLoading);
                stateLoadingValue = ViewDataBinding.safeUnbox(stateLoading != null ? stateLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> stateContent = null;
                if (state != null) {
                    stateContent = state.getContent();
                }
                updateLiveDataRegistration(2, stateContent);
                stateContentValue = ViewDataBinding.safeUnbox(stateContent != null ? stateContent.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> stateError = null;
                if (state != null) {
                    stateError = state.isError();
                }
                updateLiveDataRegistration(4, stateError);
                stateErrorValue = ViewDataBinding.safeUnbox(stateError != null ? stateError.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                FadeAnimationsKt.setFadeVisibility(this.composeView, stateContentValue, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // Both includes share the screen model, so they are refreshed only when the model
                // changes or on full invalidation (0xc0).
                this.retryPopup.setViewModel(outrightModel);
                this.errorLayout.setViewModel(outrightModel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                this.errorLayout.setErrorPresentation(item);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                FadeAnimationsKt.setFadeVisibility(this.progressIndicator, stateLoadingValue, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // The content text view is shown or hidden by the error flag, not by the content
                // flag that drives the compose view.
                FadeAnimationsKt.setVisibleOrGone(this.contentView, stateErrorValue);
        }
        // Runs after the includes were given their new variables, so they bind with current values
        // in the same pass.
        executeBindingsOn(retryPopup);
        executeBindingsOn(scrollToTopButton);
        executeBindingsOn(errorLayout);
    }
}
