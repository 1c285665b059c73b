/*
 * Shows either the progress bar or the retry button of the no-internet screen, driven by one
 * Boolean LiveData from the view model's state, and routes retry clicks to the view model. That
 * LiveData lives in local field slot 0; its changes set bit 0x1 and schedule a pass. A new view
 * model or an invalidation refreshes both the views and the listener.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.view.FadeAnimationsKt;
import cz.garrimex.sazkabet.nointernet.NoInternetViewModel;

/**
 * Binds the no-internet screen (layout fragment_no_internet): the retry button calls
 * onRetryPressed and is hidden while a check runs, when the progress shows instead. Dirty bits:
 * 0x1 the progress state, 0x2 a replaced view model, 0x4 a full invalidation.
 */
public class FragmentNoInternetBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ProgressBar progress;

    private NoInternetViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public FragmentNoInternetBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private FragmentNoInternetBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One local field slot, for the progress LiveData.
        super(component, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryButton = (Button) bindings[1];
        this.retryButton.setTag(null);
        this.progress = (ProgressBar) bindings[2];
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.BR.viewModel == variableId) {
            setViewModel((NoInternetViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(NoInternetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Only one slot exists, so any change sets 0x1 whatever the slot number.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoInternetViewModel viewModel = mViewModel;
        // Mask 0x7 covers every bit, so this block runs on each pass.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> isProgress = viewModel != null ? viewModel.getViewState().isProgress() : null;
            updateLiveDataRegistration(0, isProgress);
            // A null view model, null LiveData or null value all count as not in progress:
            // progress hidden, retry shown. A TRUE value gives the reverse.
            boolean inProgress = isProgress != null && Boolean.TRUE.equals(isProgress.getValue());
            FadeAnimationsKt.setVisibleOrGone(progress, inProgress);
            // Both views get opposite flags from the one value, so they switch together.
            FadeAnimationsKt.setVisibleOrGone(retryButton, !inProgress);
        }
        // A progress change alone (0x1) leaves the listener untouched. It is set again only for a
        // new view model or a full invalidation, and it reads mViewModel when clicked.
        if ((dirtyFlags & 0x6L) != 0) {
            retryButton.setOnClickListener(v -> {
                if (mViewModel != null) mViewModel.onRetryPressed();
            });
        }
    }
}
