/*
 * Connects the registration layout to a RegistrationViewModel and an ErrorPresentation. The
 * setters and two LiveData observers set dirty bits, and executeBindings() takes and clears those
 * bits, re-reads only the values whose masks match, and pushes them into the submit button,
 * progress indicator and included error layout. Bit 0x1 is slot 0 (map page), 0x2 is slot 1
 * (progress), 0x4 is the error presentation, 0x8 is the view model and 0x10 is a full pass. The
 * included error binding gets the same lifecycle owner, is invalidated alongside this binding and
 * runs at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import core.LayoutIds;
import commonbinding.ErrorLayoutBinding;
import cz.garrimex.sazkabet.user.registration.RegistrationViewModel;
import callback.ClickListener;
import app.user3.BR;
import user3.ViewIds;
import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.ViewStateHolder;

public class RegistrationBinding extends RegistrationBaseBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0, the root layout, contains a single include, the error layout, whose binding is
        // stored in bindings[3]. 5 is the total slot count passed to mapBindings.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(
                0,
                new String[] {"merge_error_layout"},
                new int[] {3},
                new int[] {LayoutIds.merge_error_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.progress_indicator, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private final ErrorLayoutBinding errorBinding;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll() replaces it with 0x10 before any pass
     * runs.
     */
    private long dirtyFlags = -1L;

    public RegistrationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private RegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (Button) bindings[2]
                , (WebView) bindings[4]
                );
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorBinding = (ErrorLayoutBinding) bindings[3];
        // Registering the error layout as a contained binding routes its rebind requests through
        // this binding.
        setContainedBinding(this.errorBinding);
        this.progressIndicator = (CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // mark everything dirty for the first binding pass
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is getMapPage() and slot 1 is the view state holder's isProgress(), as registered
        // in executeBindings(). A true return schedules a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeErrorFlag((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included error layout's LiveData bindings observe the same
        // lifecycle.
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both variables are accepted. Any other id returns false, so the caller knows this layout
        // does not use it.
        if (BR.errorPresentation == variableId) {
            setRegistrationData((ErrorPresentation) variable);
        }
        else if (BR.viewModel == variableId) {
            setRegistrationModel((RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only one listener exists (id 1, on the submit button), so sourceId is not checked. A null
     * model makes the click a no-op.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // registrationModel
        RegistrationViewModel registrationModel = this.registrationModel;
        // registrationModel != null
        boolean registrationModelJavaLangObjectNull = false;
        // registrationModel != null
        registrationModelJavaLangObjectNull = (registrationModel) != (null);
        if (registrationModelJavaLangObjectNull) {
            registrationModel.clearCloseEvent();
        }
    }

    @Override
    public void setRegistrationData(ErrorPresentation registrationData) {
        this.registrationData = registrationData;
        synchronized(this) {
            // 0x4 appears only in the 0x14 mask. A new error presentation therefore just re-pushes
            // the presentation into the error layout and reads no LiveData.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorPresentation);
        super.requestRebind();
    }
    public void setRegistrationModel(RegistrationViewModel registrationModel) {
        this.registrationModel = registrationModel;
        synchronized(this) {
            // 0x8 is part of every model mask (0x1b, 0x1a, 0x19, 0x18). A new model therefore
            // re-reads both LiveData values, re-registers their observers and is handed to the
            // error layout.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes that arrive mid-pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // registrationData
        ErrorPresentation registrationData = this.registrationData;
        // registrationModel
        RegistrationViewModel registrationModel = this.registrationModel;
        // Non-zero for a new error presentation or a full pass.
        long registrationDataDirty = dirtyFlags & 0x14L;
        // Starts as false because the inner 0x19 branch can be skipped while the outer 0x1b branch
        // runs. For example, a progress change alone (0x2) also fails the 0x19 check at the
        // bottom, so the submit button's visibility is left untouched.
        boolean androidDatabindingViewDataBindingSafeUnboxRegistrationModelMapPageGetValue = false;
        boolean androidDatabindingViewDataBindingSafeUnboxRegistrationModelStateMachineIsProgressGetValue;

        if ((dirtyFlags & 0x1bL) != 0L) {
            if ((dirtyFlags & 0x1aL) != 0L) {
                // registrationModel.getViewStateHolder()
                ViewStateHolder registrationModelStateMachine;
                if (registrationModel != null) {
                    registrationModelStateMachine = registrationModel.getViewStateHolder();
                } else {
                    registrationModelStateMachine = null;
                }
                androidx.lifecycle.LiveData<Boolean> registrationModelStateMachineIsProgress;
                if (registrationModelStateMachine != null) {
                    registrationModelStateMachineIsProgress = registrationModelStateMachine.isProgress();
                } else {
                    registrationModelStateMachineIsProgress = null;
                }
                updateLiveDataRegistration(1, registrationModelStateMachineIsProgress);
                // safeUnbox turns a missing holder, a missing LiveData or a null value into false,
                // which hides the progress indicator.
                androidDatabindingViewDataBindingSafeUnboxRegistrationModelStateMachineIsProgressGetValue =
                    ViewDataBinding.safeUnbox(registrationModelStateMachineIsProgress != null ? registrationModelStateMachineIsProgress.getValue() : null);
            } else {
                androidDatabindingViewDataBindingSafeUnboxRegistrationModelStateMachineIsProgressGetValue = false;
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                // registrationModel.getMapPage()
                androidx.lifecycle.LiveData<Boolean> registrationModelMapPage;
                if (registrationModel != null) {
                    registrationModelMapPage = registrationModel.getMapPage();
                } else {
                    registrationModelMapPage = null;
                }
                updateLiveDataRegistration(0, registrationModelMapPage);
                androidDatabindingViewDataBindingSafeUnboxRegistrationModelMapPageGetValue =
                    ViewDataBinding.safeUnbox(registrationModelMapPage != null ? registrationModelMapPage.getValue() : null);
            }
        } else {
            androidDatabindingViewDataBindingSafeUnboxRegistrationModelStateMachineIsProgressGetValue = false;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The submit button is shown only while the map page value is true. A null model
            // yields false and hides it.
            FadeAnimationsKt.setVisibleOrGone(this.submitButton, androidDatabindingViewDataBindingSafeUnboxRegistrationModelMapPageGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.errorBinding.setViewModel(registrationModel);
        }
        if (registrationDataDirty != 0) {
            this.errorBinding.setErrorPresentation(registrationData);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.progressIndicator, androidDatabindingViewDataBindingSafeUnboxRegistrationModelStateMachineIsProgressGetValue);
        }
        // Runs the included layout's pending bindings after its model and presentation were set
        // above, so both layouts update in the same pass.
        ViewDataBinding.executeBindingsOn(errorBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        // Invalidating the included layout as well means a full pass redraws it too, not just this
        // layout's views.
        errorBinding.invalidateAll();
        requestRebind();
    }
    private boolean onChangeLoadingFlag(androidx.lifecycle.LiveData<Boolean> LoadingFlag, int fieldId) {
        // Only whole-value changes (BR._all) mark slot 0 dirty. Other field ids return false and
        // cause no rebind.
        if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorFlag(androidx.lifecycle.LiveData<Boolean> ErrorFlag, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

}
