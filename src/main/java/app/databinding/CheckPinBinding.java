/*
 * Binds the PIN check layout to a CheckPinViewModel: its remaining-attempts LiveData drives the
 * subtitle, and the same view model is passed to an included loading-overlay binding. Dirty bit 1
 * marks a LiveData change, bit 2 a new view model and bit 4 invalidateAll. executeBindings takes
 * and clears these bits under the lock and updates only what the set bits need. The overlay shares
 * this binding's lifecycle owner, invalidation and pending check.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import bindings.ButtonBindings;
import common.LayoutIds;
import cz.garrimex.privevik.view.PriveVikKeyboardView;
import cz.garrimex.privevik.view.PriveVikPinView;
import cz.garrimex.sazkabet.user.checkpin.CheckPinViewModel;
import loading.OverlayBinding;
import app.user3.BR;
import app.user3.LeagueMenuIds;

public class CheckPinBinding extends AbstractCheckPinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The included layout fills slot 2 inside the root at slot 0.
        sIncludes.setIncludes(0, new String[]{"merge_transparent_loading_overlay"}, new int[]{2}, new int[]{LayoutIds.merge_transparent_loading_overlay});
        sViewsWithIds = new SparseIntArray();
        // Title, PIN view and keyboard are found by id in slots 3 to 5; slot 1, the subtitle, is a
        // tagged view.
        sViewsWithIds.put(LeagueMenuIds.checkPinTitle, 3);
        sViewsWithIds.put(LeagueMenuIds.checkPinPinView, 4);
        sViewsWithIds.put(LeagueMenuIds.checkPinKeyboard, 5);
    }

    @NonNull
    private final ConstraintLayout container;
    private final OverlayBinding includedOverlay;
    // control flags
    private long mDirtyFlags = -1L;

    public CheckPinBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Reacts only to BR._all, the id a LiveData change reports; any other id returns false and
     * leaves the flags alone.
     */
    private boolean onMessageChanged(MutableLiveData<Integer> message, int id) {
        if (id == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the one registered by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onMessageChanged((MutableLiveData<Integer>) obj, fieldId);
            default:
                return false;
        }
    }

    /**
     * The overlay gets the same owner so its LiveData observers follow this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setCheckPin((CheckPinViewModel) variable);
            return true;
        }
        return false;
    }

    public void setCheckPin(CheckPinViewModel checkPin) {
        this.checkPin = checkPin;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int i = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CheckPinViewModel viewModel = this.checkPin;

        // Mask 7 covers all three bits; registering null drops the observer left on an earlier
        // view model's LiveData.
        if ((7L & dirtyFlags) != 0L) {
            LiveData remainingAttemptsLiveData = null;
            if (viewModel != null) {
                remainingAttemptsLiveData = viewModel.getRemainingAttempts();
            }
            updateLiveDataRegistration(0, remainingAttemptsLiveData);
            if (remainingAttemptsLiveData != null) {
                // safeUnbox maps a null value to 0, so without a view model or a value the
                // subtitle gets 0.
                i = ViewDataBinding.safeUnbox((Integer) remainingAttemptsLiveData.getValue());
            }
        }

        // Mask 6 skips LiveData-only changes. For dirty value 1, 1 & 6 is 0 so the overlay keeps
        // its view model, while 1 & 7 still refreshes the subtitle.
        if ((dirtyFlags & 6L) != 0L) {
            includedOverlay.setViewModel(viewModel);
        }

        if ((dirtyFlags & 7L) != 0L) {
            ButtonBindings.setRemainingAttempts(subtitleView, i);
        }

        // Runs on every pass so the overlay's own pending changes, such as a view model just set,
        // apply in the same pass.
        ViewDataBinding.executeBindingsOn(includedOverlay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }

        return includedOverlay.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        includedOverlay.invalidateAll();
        requestRebind();
    }

    private CheckPinBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 is the local-field count for the single LiveData slot; bindings[1] is the subtitle and
        // bindings[3] the title.
        super(bindingComponent, view, 1, (PriveVikKeyboardView) bindings[5], (PriveVikPinView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        includedOverlay = (OverlayBinding) bindings[2];
        setContainedBinding(includedOverlay);
        subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
