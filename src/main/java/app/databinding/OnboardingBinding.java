/*
 * Binds the onboarding screen to an OnboardingLoginViewModel. Its two buttons call back into the
 * view model, and the same view model is handed to an included loading overlay. Nothing in the
 * layout is observed, so there are only two dirty bits: bit 0 for a new view model and bit 1 for a
 * full rebind. setViewModel and invalidateAll set those bits, and executeBindings consumes them
 * and then flushes the overlay.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;

import app.user3.BR;
import app.user3.LeagueMenuIds;
import callback.ClickListener;
import common.LayoutIds;
import cz.garrimex.sazkabet.user.onboarding.OnboardingLoginViewModel;
import loading.OverlayBinding;

public class OnboardingBinding extends OnboardingBindingBase implements ClickListener.ClickHandler {
    /**
     * Seven view slots; the static block records the loading-overlay include inside slot 0, stored
     * at slot 3, and slots 4–6 come from ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout mContainer;
    private final OverlayBinding mLoadingOverlay;
    /**
     * Starts with all bits set, until the constructor's invalidateAll replaces it with bit 1
     * (value 2).
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"merge_transparent_loading_overlay"}, new int[]{3}, new int[]{LayoutIds.mergeTransparentLoadingOverlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LeagueMenuIds.onboardingImage, 4);
        sViewsWithIds.put(LeagueMenuIds.onboardingSubtitle, 5);
        sViewsWithIds.put(LeagueMenuIds.onboardingTitle, 6);
    }

    public OnboardingBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Always returns false: the binding is built with zero local fields and registers no
     * observers, so no field change can need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the overlay's observers tied to the same lifecycle owner.
        this.mLoadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((OnboardingLoginViewModel) variable);
        return true;
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int sourceId, View view) {
        // Id 1 is mCallback1, attached to mSecondaryButton, and calls onCreateActivationClicked;
        // id 2 is mCallback2 on mPrimaryButton and calls onBackClicked. Clicks are ignored while
        // no view model is set.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            OnboardingLoginViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onBackClicked();
                return;
            }
            return;
        }
        OnboardingLoginViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onCreateActivationClicked();
        }
    }

    public void setViewModel(OnboardingLoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0 makes executeBindings pass the new view model to the overlay; it does not
            // attach the listeners again.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnboardingLoginViewModel viewModel = this.mViewModel;
        // Bit 1 is set only by invalidateAll. The listeners read mViewModel when clicked, so a
        // later view model change needs no new listeners.
        if ((dirtyFlags & 2) != 0) {
            this.mPrimaryButton.setOnClickListener(this.mCallback2);
            this.mSecondaryButton.setOnClickListener(this.mCallback1);
        }
        // Mask 3 matches either bit, so both a new view model and a full rebind push the view
        // model to the overlay.
        if ((dirtyFlags & 3) != 0) {
            this.mLoadingOverlay.setViewModel(viewModel);
        }
        // Flushes the overlay's pending bindings in the same pass, after it has received the view
        // model.
        ViewDataBinding.executeBindingsOn(this.mLoadingOverlay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mLoadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed; bit 1 alone already covers the mask-3 block.
            this.mDirtyFlags = 2;
        }
        this.mLoadingOverlay.invalidateAll();
        requestRebind();
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Zero local fields, since this layout observes nothing. Slot 2 becomes the primary
        // button, slot 1 the secondary button, slot 4 the image, slot 6 the title and slot 5 the
        // subtitle.
        super(bindingComponent, view, 0, (Button) bindings[2], (Button) bindings[1], (ImageView) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5]);
        this.mPrimaryButton.setTag(null);
        this.mSecondaryButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mContainer = constraintLayout;
        constraintLayout.setTag(null);
        OverlayBinding overlayBinding = (OverlayBinding) bindings[3];
        this.mLoadingOverlay = overlayBinding;
        // Marks the overlay as contained by this binding.
        setContainedBinding(overlayBinding);
        setRootTag(view);
        // Created before invalidateAll so the first pass can attach them.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
}
