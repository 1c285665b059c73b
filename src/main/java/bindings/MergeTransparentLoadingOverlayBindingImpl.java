/*
 * Shows or hides the overlay's root to follow the bound source's loading LiveData. A single dirty
 * boolean stands in for bit flags: setting the view model, invalidating, or any change in the
 * observed LiveData marks it. executeBindings clears it, re-registers the LiveData in slot 0 and
 * applies the visibility.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.view.FadeAnimationsKt;
import app.viewstate.LoadingSource;
import loading.OverlayBinding;

/**
 * Binds merge_transparent_loading_overlay: the overlay shows while the screen's view model is
 * loading.
 */
public class MergeTransparentLoadingOverlayBindingImpl extends OverlayBinding {

    private boolean dirty = true;

    public MergeTransparentLoadingOverlayBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] root) {
        // One local field, slot 0, holds the loading LiveData.
        super(bindingComponent, root[0], 1);
        root[0].setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(LoadingSource viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so the view model can be set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        LiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
        updateLiveDataRegistration(0, loading);
        // safeUnbox turns a missing source or a null value into false, so the overlay stays hidden
        // until loading is true.
        FadeAnimationsKt.setVisibleOrGone(getRoot(), ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null));
    }
}
