/*
 * Connects the dialog's root and two buttons, found once by mapBindings, to a view model set
 * through setVariable. Each rebind clears the dirty flags and attaches fresh click listeners to
 * both buttons.
 */
package reviewbinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import cz.garrimex.sazkabet.review.dialog.ReviewOnboardingViewModel;

/**
 * Binds the review onboarding dialog: the complete button calls onCompleteClicked, the cancel
 * button onCancelClicked. Dirty bits: 0x1 a replaced view model, 0x2 a full invalidation.
 */
public class DialogReviewOnboardingBinding extends ReviewOnboardingBinding {

    private ReviewOnboardingViewModel mViewModel;
    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogReviewOnboardingBinding(DataBindingComponent component, @NonNull View root) {
        // mapBindings looks up 3 views: index 0 is the root, and 1 and 2 are the buttons the
        // private constructor casts.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private DialogReviewOnboardingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(component, root, 0, (Button) bindings[1], (Button) bindings[2]);
        ((View) bindings[0]).setTag(null);
        completeButton.setTag(null);
        cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only the viewModel variable is accepted; any other id returns false, telling the caller
        // it was not set.
        if (app.BR.viewModel == variableId) {
            mViewModel = (ReviewOnboardingViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(app.BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The listeners read mViewModel at click time, not at bind time, so a click before any
        // view model is set does nothing.
        completeButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onCompleteClicked();
        });
        cancelButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onCancelClicked();
        });
    }
}
