/*
 * Binds a bet details screen: it shows or hides a loading indicator and an item list from two
 * LiveData flags on the details model's state holder, and passes the details model and an
 * ErrorPresentation to an included error layout. Setters and LiveData callbacks mark bits in
 * dirtyFlags and request a rebind. executeBindings then takes the bits and updates only the views
 * whose masks match. The two LiveData objects sit in observer slots 0 and 1, which onFieldChange
 * maps back to the loading and content bits.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.jalvedor.data.BindingTags;
import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.ViewStateHolder;
import resources.LayoutIds;
import commonbinding.ErrorLayoutBinding;
import cz.garrimex.sazkabet.betting.betdetails.BetDetailsViewModel;

public class BetDetailsBindingImpl extends BetDetailsBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private final ErrorLayoutBinding errorLayout;
    /**
     * Bits: 0x1 loading LiveData changed, 0x2 content LiveData changed, 0x4 new ErrorPresentation, 0x8 new
     * details, 0x10 full invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Index 0, the root, declares one include, the error layout, which is stored at index 3 of
        // the mapped views array.
        includedLayouts.setIncludes(0, new String[]{"merge_error_layout"}, new int[]{3}, new int[]{LayoutIds.merge_error_layout});
        viewsWithIds = null;
    }

    public BetDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views: the root at 0, the item list at 1, the indicator at 2 and the included
        // error binding at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    /**
     * Called for LiveData slot 1, the content flag. Any field id other than BindingTags.all is
     * ignored and reported as not handled.
     */
    private boolean onSettledChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BindingTags.all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onLoadingChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BindingTags.all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // loading and 1 for content.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LiveData) object, fieldId);
            case 1:
                return onSettledChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observers follow this
        // lifecycle.
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The errorPresentation tag feeds setViewModel, while the viewModel tag feeds setDetails
        // with a BetDetailsViewModel.
        if (BindingTags.errorPresentation == variableId) {
            setViewModel((ErrorPresentation) variable);
            return true;
        } else if (BindingTags.viewModel == variableId) {
            setDetails((BetDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ErrorPresentation viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingTags.errorPresentation);
        super.requestRebind();
    }

    public void setDetails(@Nullable BetDetailsViewModel details) {
        this.details = details;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingTags.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock. A change that arrives during this
        // pass sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ErrorPresentation viewModel = this.viewModel;
        BetDetailsViewModel details = this.details;
        // 0x14 is a new ErrorPresentation (0x4) or a full invalidation (0x10).
        long viewModelChanged = dirtyFlagsLocal & 0x14L;
        boolean loadingVisible = false;
        boolean contentVisible;
        // 0x1B covers everything that needs the state holder: either LiveData, new details, or
        // invalidation.
        if ((dirtyFlagsLocal & 0x1BL) != 0) {
            ViewStateHolder stateHolder;
            if (details != null) {
                stateHolder = details.getStateHolder();
            } else {
                stateHolder = null;
            }
            // 0x19 is a loading change (0x1), new details (0x8) or an invalidation (0x10).
            // Re-registering slot 0 here also drops the observer of a replaced state holder.
            if ((dirtyFlagsLocal & 0x19L) != 0) {
                LiveData<Boolean> loading;
                if (stateHolder != null) {
                    loading = stateHolder.isProgress();
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(0, loading);
                // A null LiveData or a null value gives false and hides the indicator.
                loadingVisible = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            } else {
                loadingVisible = false;
            }
            // 0x1A is a content change (0x2), new details or an invalidation. A content-only
            // change, flags 0x2, enters here but skips the loading branch above, so the indicator
            // keeps its state.
            if ((dirtyFlagsLocal & 0x1AL) != 0) {
                LiveData<Boolean> content;
                if (stateHolder != null) {
                    content = stateHolder.isContent();
                } else {
                    content = null;
                }
                updateLiveDataRegistration(1, content);
                contentVisible = ViewDataBinding.safeUnbox(content != null ? content.getValue() : null);
            } else {
                contentVisible = false;
            }
        } else {
            contentVisible = false;
        }
        // 0x18: the error layout gets the details model only when the details are new or
        // everything is invalidated.
        if ((dirtyFlagsLocal & 0x18L) != 0) {
            this.errorLayout.setViewModel(details);
        }
        if (viewModelChanged != 0) {
            this.errorLayout.setErrorPresentation(viewModel);
        }
        // This uses the same 0x19 mask as the read above, so the default false is never applied
        // without a freshly read value.
        if ((dirtyFlagsLocal & 0x19L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.loadingIndicator, loadingVisible);
        }
        if ((dirtyFlagsLocal & 0x1AL) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.itemList, contentVisible);
        }
        // Runs the pending bindings of the included error layout in the same pass, even when none
        // of this binding's own bits were set.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts this binding's own bits first, then the included layout's.
            if (dirtyFlags != 0) {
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
            // Assigning 0x10 replaces any other bits. Every mask in executeBindings includes 0x10,
            // so the next pass rebinds all views and both LiveData slots.
            dirtyFlags = 0x10L;
        }
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    private BetDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, one per LiveData. The casts follow the indices that mapBindings
        // produced.
        super(bindingComponent, root, 2
                , (CircularProgressIndicator) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (ErrorLayoutBinding) bindings[3];
        setContainedBinding(this.errorLayout);
        this.loadingIndicator.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with the invalidation bit and schedules the first full bind.
        invalidateAll();
    }
}
