/*
 * Shows the retry popup's root only while the bound view-state source holds a non-null error, and
 * reloads that source when the retry button is clicked. Setting the view model, or a change in its
 * observed error LiveData, sets a dirty flag and requests a rebind. executeBindings then clears
 * the flags, re-registers the error LiveData in local slot 0 and sets the root's visibility. The
 * flags are read and written only under the binding's lock.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.viewstate.ViewStateSource;
import commonbinding.IncludeRetryPopupBinding;
import velderio.BR;

/**
 * Binds layout_retry_popup: shown while the screen's state holds an error, its button reloads.
 * Slots: 0 root, 1 retry button.
 */
public class LayoutRetryPopupBindingImpl extends IncludeRetryPopupBinding {
    @NonNull
    private final View root;
    @NonNull
    private final TextView retryButton;
    /**
     * Starts at -1, with all bits set, so the first hasPendingBindings call reports work. Bit 0x1
     * marks the error LiveData, 0x2 the view model and 0x4 a full invalidate.
     */
    private long dirtyFlags = -1L;

    public LayoutRetryPopupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root and index 1 is the retry button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutRetryPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.root = (View) bindings[0];
        this.root.setTag(null);
        this.retryButton = (TextView) bindings[1];
        this.retryButton.setTag(null);
        // Reads viewModel when the click happens, so a source set later is used; with none set,
        // the click does nothing.
        this.retryButton.setOnClickListener(view -> {
            ViewStateSource source = viewModel;
            if (source != null) {
                source.reload();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ViewStateSource viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ViewStateSource) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        LiveData<Throwable> error = viewModel != null ? viewModel.getError() : null;
        // Re-registers slot 0 against the current error LiveData, so after the view model is
        // replaced, the old source's error is no longer observed.
        updateLiveDataRegistration(0, error);
        root.setVisibility(error != null && error.getValue() != null ? View.VISIBLE : View.GONE);
    }
}
