/*
 * Makes titleText visible only while the PlaceBetViewModel's isCompleted LiveData holds true.
 * setPlaceBet stores the model and requests a rebind. A change of the observed LiveData reaches
 * onFieldChange through slot 0. executeBindings takes and clears the pending bits under the lock,
 * points slot 0 at the current LiveData and applies its value to titleText's visibility.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.jalvedor.data.BindingTags;
import app.jalvedor.data.ViewIds;
import app.view.FadeAnimationsKt;
import cz.garrimex.sazkabet.betting.placebet.PlaceBetViewModel;

public class LoadingBindingImpl extends ProgressBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the observed LiveData changed, 0x2 a new placeBet and 0x4 a full invalidation.
     * Starting at -1 forces a complete first bind.
     */
    private long dirtyFlags = -1L;

    static {
        // The progress bar and the value text have no bindings and are found by id at indices 2
        // and 3.
        viewsWithIds.put(ViewIds.placeBetProgress, 2);
        viewsWithIds.put(ViewIds.placeBetValue, 3);
    }

    public LoadingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root at 0, titleText at 1, the progress bar at 2 and the value text at
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private boolean onLoadingChanged(LiveData<Boolean> liveData, int fieldId) {
        // Any field id other than BindingTags.all is reported as unhandled and leaves the flags
        // untouched.
        if (fieldId != BindingTags.all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isCompleted LiveData registered in executeBindings, and no other slot
        // exists.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingTags.viewModel == variableId) {
            setPlaceBet((PlaceBetViewModel) variable);
            return true;
        }
        return false;
    }

    public void setPlaceBet(PlaceBetViewModel placeBet) {
        this.placeBet = placeBet;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingTags.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field, so inside this method the field is addressed as
        // this.dirtyFlags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean titleVisible = false;
        PlaceBetViewModel placeBet = this.placeBet;
        // 0x7 covers all three bits, so any change re-reads the LiveData. A LiveData-only change
        // (0x1) takes the same path as a new view model.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> completed;
            if (placeBet != null) {
                completed = placeBet.isCompleted();
            } else {
                completed = null;
            }
            // Slot 0 is rebound to the current LiveData, or cleared when it is null, so changes from a
            // replaced view model stop arriving.
            updateLiveDataRegistration(0, completed);
            // A null LiveData or a null value unboxes to false, which keeps the title gone.
            titleVisible = ViewDataBinding.safeUnbox(completed != null ? completed.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.titleText, titleVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 and drops other pending bits, which has no effect on the outcome because
            // the 0x7 mask treats all bits alike.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the isCompleted LiveData. bindings[1] becomes titleText.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only titleText carries a binding tag; the other two views were found by id.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
