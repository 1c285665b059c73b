/*
 * Binds the password reset layout to a PasswordResetViewModel in both directions. Model values
 * flow into the views during executeBindings(), and two text watchers write user edits back into
 * the model's password and confirm flows. Observable change callbacks, setViewModel() and
 * invalidateAll() only set dirty bits and request a rebind. executeBindings() then takes and
 * clears those bits and updates only the views whose masks match. Button clicks reach onClick()
 * through two ClickListener ids, and an included loading overlay binding shares the model, the
 * lifecycle owner, invalidations and each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import core.LayoutIds;
import loading.OverlayBinding;
import cz.garrimex.sazkabet.core.view.OtpEntryView;
import cz.garrimex.sazkabet.user.passreset.PasswordResetViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import callback.ClickListener;
import app.user3.BR;
import user3.Plurals;
import user3.ViewIds;
import userviews.ButtonBindings;
import app.view.FadeAnimationsKt;
import app.view.TextViewBindingsKt;

/**
 * Dirty bits 0x1 to 0x40 are local slots 0 to 6, the observables registered in executeBindings(). Bit 0x80 means
 * a new view model, and 0x100 means a full pass that also installs listeners.
 */
public class PasswordResetBinding extends PasswordResetBaseBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;
    static {
        // 17 is the number of binding slots that mapBindings fills. Slot 1, the root constraint
        // layout, contains the loading overlay include, and that include's binding is stored in
        // slot 8.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(
                1,
                new String[] {"merge_transparent_loading_overlay"},
                new int[] {8},
                new int[] {LayoutIds.merge_transparent_loading_overlay});
        // Views that have plain ids are mapped to slots 9 to 16, so mapBindings can place them in
        // the bindings array alongside the tagged views in slots 0 to 7.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.scroll_view, 9);
        viewsWithIds.put(ViewIds.title_text, 10);
        viewsWithIds.put(ViewIds.otp_view, 11);
        viewsWithIds.put(ViewIds.barrier, 12);
        viewsWithIds.put(ViewIds.message_text, 13);
        viewsWithIds.put(ViewIds.result_list, 14);
        viewsWithIds.put(ViewIds.code_layout, 15);
        viewsWithIds.put(ViewIds.warning_text, 16);
    }

    /**
     * This two-way listener is attached to codeInput in executeBindings() and copies its text into the confirm
     * flow. If the model or the flow is null, the edit is dropped without error.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the code input back into passResetModel.getConfirmFlow()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            // passResetModel
            PasswordResetViewModel passResetModel = PasswordResetBinding.this.passResetModel;
            // passResetModel.getConfirmFlow() != null
            boolean passResetModelConfirmFlowJavaLangObjectNull = false;
            // passResetModel.getConfirmFlow()
            MutableStateFlow<String> passResetModelConfirmFlow = null;
            // passResetModel != null
            boolean passResetModelJavaLangObjectNull = false;

            passResetModelJavaLangObjectNull = (passResetModel) != (null);
            if (passResetModelJavaLangObjectNull) {

                passResetModelConfirmFlow = passResetModel.getConfirmFlow();

                passResetModelConfirmFlowJavaLangObjectNull = (passResetModelConfirmFlow) != (null);
                if (passResetModelConfirmFlowJavaLangObjectNull) {

                    // Setting the flow fires slot 2's change callback, which marks 0x4. The next
                    // pass calls setText on codeInput with the same string, and
                    // TextViewBindingAdapter.setText returns early when the text is unchanged, so
                    // the cursor stays put and no update loop forms.
                    passResetModelConfirmFlow.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Installed on passwordInput only during a full pass. It mirrors the watcher above for the
     * password flow and does the same two null checks before writing.
     */
    private InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the password input back into passResetModel.getPasswordFlow()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // passResetModel
            PasswordResetViewModel passResetModel = PasswordResetBinding.this.passResetModel;
            // passResetModel.getPasswordFlow() != null
            boolean passResetModelPasswordFlowJavaLangObjectNull = false;
            // passResetModel.getPasswordFlow()
            MutableStateFlow<String> passResetModelPasswordFlow = null;
            // passResetModel != null
            boolean passResetModelJavaLangObjectNull = false;

            passResetModelJavaLangObjectNull = (passResetModel) != (null);
            if (passResetModelJavaLangObjectNull) {

                passResetModelPasswordFlow = passResetModel.getPasswordFlow();

                passResetModelPasswordFlowJavaLangObjectNull = (passResetModelPasswordFlow) != (null);
                if (passResetModelPasswordFlowJavaLangObjectNull) {

                    // This write sets bit 0x1 through onChangeEmailText. The following pass then
                    // re-sets passwordInput with identical text, which the adapter ignores.
                    passResetModelPasswordFlow.setValue(callbackArg_0);
                }
            }
        }
    };

    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Binding of the included loading overlay, taken from slot 8. It is never replaced after
     * construction.
     */
    private final OverlayBinding overlayBinding;
    @NonNull
    private final TextInputEditText passwordInput;
    /**
     * primaryClickListener (id 1) is attached to loginButton and secondaryClickListener (id 2) to
     * cancelButton. onClick() tells the two apart by that id.
     */
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll() replaces it with 0x100 before the first
     * pass. After construction, every read and write happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    public PasswordResetBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 17-element array using the include and id
        // tables above. The private constructor then casts those entries to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }
    private PasswordResetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the local observable slot count, matching slots 0 to 6 used in executeBindings().
        super(bindingComponent, root, 7
                , (Barrier) bindings[12]
                , (MaterialButton) bindings[2]
                , (Button) bindings[7]
                , (TextInputEditText) bindings[5]
                , (OtpEntryView) bindings[11]
                , (RecyclerView) bindings[14]
                , (TextView) bindings[16]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                );
        this.loginButton.setTag(null);
        this.cancelButton.setTag(null);
        this.codeInput.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.overlayBinding = (OverlayBinding) bindings[8];
        // Registering the overlay as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.overlayBinding);
        this.passwordInput = (TextInputEditText) bindings[4];
        this.passwordInput.setTag(null);
        this.hintText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // listeners
        secondaryClickListener = new ClickListener(this, 2);
        primaryClickListener = new ClickListener(this, 1);
        // mark everything dirty for the first binding pass
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in executeBindings(): 0 password flow, 1 secondsLeft, 2 confirm flow, 3
        // resendEnabled, 4 charsetValid, 5 loading, 6 matchValid. Unknown slots request no rebind.
        switch (localFieldId) {
            case 0 :
                // Each handler returns true only for BR._all, so a rebind is scheduled only after
                // a whole-value change.
                return onChangeEmailText((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onChangeCount((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeCodeText((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return onChangeEnabledFlag((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeCharsetValid((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeOverlayVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeMatchValid((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The overlay gets the same owner, so its observers start and stop with this layout's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        overlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, so the caller can tell that
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Id 1 comes from loginButton and calls resetPasswordAndLogin(). Id 2 comes from
        // cancelButton and calls retryLogin(). Both read the model at click time, so a click
        // before setViewModel() or after it is set to null does nothing.
        switch(sourceId) {
            case 1: {
                // passResetModel
                PasswordResetViewModel passResetModel = this.passResetModel;
                // passResetModel != null
                boolean passResetModelJavaLangObjectNull = false;
                // passResetModel != null
                passResetModelJavaLangObjectNull = (passResetModel) != (null);
                if (passResetModelJavaLangObjectNull) {
                    passResetModel.resetPasswordAndLogin();
                }
                break;
            }
            case 2: {
                // passResetModel
                PasswordResetViewModel passResetModel1 = this.passResetModel;
                // passResetModel != null
                boolean passResetModelJavaLangObjectNull1 = false;
                // passResetModel != null
                passResetModelJavaLangObjectNull1 = (passResetModel1) != (null);
                if (passResetModelJavaLangObjectNull1) {
                    passResetModel1.retryLogin();
                }
                break;
            }
        }
    }

    public void setViewModel(PasswordResetViewModel passResetModel) {
        this.passResetModel = passResetModel;
        synchronized(this) {
            // Every mask in executeBindings() contains 0x80, so a new model re-reads and re-registers all
            // observables.
            dirtyFlags |= 0x80L;
        }
        // Observers of this binding learn that viewModel changed, and requestRebind() then
        // schedules executeBindings() to consume the 0x80 bit.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed inside the lock. A change that lands while the views are
        // being updated therefore leaves a new bit behind and gets its own pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // passResetModel
        PasswordResetViewModel passResetModel = this.passResetModel;
        String passResetModelPasswordFlowGetValue;
        String hintTextResourcesGetQuantityStringPassResetModelSecondsLeftGetValueJavaLangObjectNullR_stringTimerFormatPa;
        String passResetModelConfirmFlowGetValue;
        boolean androidDatabindingViewDataBindingSafeUnboxPassResetModelResendEnabledGetValue;
        boolean androidDatabindingViewDataBindingSafeUnboxPassResetModelResendEnabledGetValueNot;
        boolean androidDatabindingViewDataBindingSafeUnboxPassResetModelGetCharsetValidGetValue;
        boolean androidDatabindingViewDataBindingSafeUnboxPassResetModelGetLoadingLiveDataGetValue;
        boolean androidDatabindingViewDataBindingSafeUnboxPassResetModelGetMatchValidGetValue;

        // 0x1ff covers every bit. When none is set, the else branch gives each value a default and
        // no model getter runs.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Example: typing a password sets 0x1 through slot 0. This branch then re-reads and
            // re-registers the password flow, while the other branches skip and leave their values
            // at null or false.
            if ((dirtyFlags & 0x181L) != 0L) {
                MutableStateFlow<String> passResetModelPasswordFlow;
                if (passResetModel != null) {
                    passResetModelPasswordFlow = passResetModel.getPasswordFlow();
                } else {
                    passResetModelPasswordFlow = null;
                }
                // Passing the new flow, or null, to slot 0 replaces the earlier observer. A
                // swapped model therefore stops feeding this binding from its old flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, passResetModelPasswordFlow);
                if (passResetModelPasswordFlow != null) {
                    passResetModelPasswordFlowGetValue = passResetModelPasswordFlow.getValue();
                } else {
                    passResetModelPasswordFlowGetValue = null;
                }
            } else {
                passResetModelPasswordFlowGetValue = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                androidx.lifecycle.LiveData<Integer> passResetModelSecondsLeft;
                if (passResetModel != null) {
                    passResetModelSecondsLeft = passResetModel.getSecondsLeft();
                } else {
                    passResetModelSecondsLeft = null;
                }
                updateLiveDataRegistration(1, passResetModelSecondsLeft);
                Integer passResetModelSecondsLeftGetValue;
                if (passResetModelSecondsLeft != null) {
                    passResetModelSecondsLeftGetValue = passResetModelSecondsLeft.getValue();
                } else {
                    passResetModelSecondsLeftGetValue = null;
                }
                hintText.getResources().getQuantityString(Plurals.string_timer_format,
                        ViewDataBinding.safeUnbox(passResetModelSecondsLeftGetValue), passResetModelSecondsLeftGetValue);
                // With secondsLeft at 5, this asks the plural resource for quantity 5 and passes 5
                // as the format argument. A null value gives quantity 0 through safeUnbox and a
                // null format argument.
                hintTextResourcesGetQuantityStringPassResetModelSecondsLeftGetValueJavaLangObjectNullR_stringTimerFormatPa =
                        hintText.getResources().getQuantityString(Plurals.string_timer_format,
                                ViewDataBinding.safeUnbox(passResetModelSecondsLeftGetValue), passResetModelSecondsLeftGetValue);
            } else {
                hintTextResourcesGetQuantityStringPassResetModelSecondsLeftGetValueJavaLangObjectNullR_stringTimerFormatPa =
                        null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                MutableStateFlow<String> passResetModelConfirmFlow;
                if (passResetModel != null) {
                    passResetModelConfirmFlow = passResetModel.getConfirmFlow();
                } else {
                    passResetModelConfirmFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, passResetModelConfirmFlow);
                if (passResetModelConfirmFlow != null) {
                    passResetModelConfirmFlowGetValue = passResetModelConfirmFlow.getValue();
                } else {
                    passResetModelConfirmFlowGetValue = null;
                }
            } else {
                passResetModelConfirmFlowGetValue = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> passResetModelResendEnabled;
                if (passResetModel != null) {
                    passResetModelResendEnabled = passResetModel.getResendEnabled();
                } else {
                    passResetModelResendEnabled = null;
                }
                updateLiveDataRegistration(3, passResetModelResendEnabled);
                // A null LiveData or a null value counts as false, which hides the resend button
                // and shows the hint.
                androidDatabindingViewDataBindingSafeUnboxPassResetModelResendEnabledGetValue =
                        ViewDataBinding.safeUnbox(passResetModelResendEnabled != null ? passResetModelResendEnabled.getValue() : null);
                // The negation feeds hintText's visibility, so the two views take opposite states.
                androidDatabindingViewDataBindingSafeUnboxPassResetModelResendEnabledGetValueNot =
                        ViewDataBinding.safeUnbox(!androidDatabindingViewDataBindingSafeUnboxPassResetModelResendEnabledGetValue);
            } else {
                // These defaults are not applied to any view, because the visibility updates below
                // use the same 0x188 mask and skip in this case.
                androidDatabindingViewDataBindingSafeUnboxPassResetModelResendEnabledGetValueNot = false;
                androidDatabindingViewDataBindingSafeUnboxPassResetModelResendEnabledGetValue = false;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> passResetModelGetCharsetValid;
                if (passResetModel != null) {
                    passResetModelGetCharsetValid = passResetModel.getCharsetValid();
                } else {
                    passResetModelGetCharsetValid = null;
                }
                updateLiveDataRegistration(4, passResetModelGetCharsetValid);
                androidDatabindingViewDataBindingSafeUnboxPassResetModelGetCharsetValidGetValue =
                        ViewDataBinding.safeUnbox(passResetModelGetCharsetValid != null ? passResetModelGetCharsetValid.getValue() : null);
            } else {
                androidDatabindingViewDataBindingSafeUnboxPassResetModelGetCharsetValidGetValue = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> passResetModelGetLoadingLiveData;
                if (passResetModel != null) {
                    passResetModelGetLoadingLiveData = passResetModel.getLoadingLiveDataLive();
                } else {
                    passResetModelGetLoadingLiveData = null;
                }
                updateLiveDataRegistration(5, passResetModelGetLoadingLiveData);
                androidDatabindingViewDataBindingSafeUnboxPassResetModelGetLoadingLiveDataGetValue =
                        ViewDataBinding.safeUnbox(passResetModelGetLoadingLiveData != null ? passResetModelGetLoadingLiveData.getValue() : null);
            } else {
                androidDatabindingViewDataBindingSafeUnboxPassResetModelGetLoadingLiveDataGetValue = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> passResetModelGetMatchValid;
                if (passResetModel != null) {
                    passResetModelGetMatchValid = passResetModel.getMatchValid();
                } else {
                    passResetModelGetMatchValid = null;
                }
                updateLiveDataRegistration(6, passResetModelGetMatchValid);
                androidDatabindingViewDataBindingSafeUnboxPassResetModelGetMatchValidGetValue =
                        ViewDataBinding.safeUnbox(passResetModelGetMatchValid != null ? passResetModelGetMatchValid.getValue() : null);
            } else {
                androidDatabindingViewDataBindingSafeUnboxPassResetModelGetMatchValidGetValue = false;
            }
        } else {
            passResetModelPasswordFlowGetValue = null;
            hintTextResourcesGetQuantityStringPassResetModelSecondsLeftGetValueJavaLangObjectNullR_stringTimerFormatPa = null;
            passResetModelConfirmFlowGetValue = null;
            androidDatabindingViewDataBindingSafeUnboxPassResetModelResendEnabledGetValueNot = false;
            androidDatabindingViewDataBindingSafeUnboxPassResetModelResendEnabledGetValue = false;
            androidDatabindingViewDataBindingSafeUnboxPassResetModelGetCharsetValidGetValue = false;
            androidDatabindingViewDataBindingSafeUnboxPassResetModelGetLoadingLiveDataGetValue = false;
            androidDatabindingViewDataBindingSafeUnboxPassResetModelGetMatchValidGetValue = false;
        }
        // Only a full pass installs the click listeners and text watchers, because those objects
        // are created once with this binding and never replaced.
        if ((dirtyFlags & 0x100L) != 0) {
            this.loginButton.setOnClickListener(primaryClickListener);
            this.cancelButton.setOnClickListener(secondaryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, codeWatcher);
        }
        // The resend button and hint text swap. The button shows when resend is enabled, and the
        // hint shows otherwise.
        if ((dirtyFlags & 0x188L) != 0) {
            FadeAnimationsKt.setVisibleOrInvisible(this.cancelButton, androidDatabindingViewDataBindingSafeUnboxPassResetModelResendEnabledGetValue);
            FadeAnimationsKt.setVisibleOrGone(this.hintText, androidDatabindingViewDataBindingSafeUnboxPassResetModelResendEnabledGetValueNot);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // loginButton is enabled exactly when the loading value is true. A null model or a
            // null value leaves it disabled.
            this.loginButton.setEnabled(androidDatabindingViewDataBindingSafeUnboxPassResetModelGetLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // codeInput shows the confirm flow's value. Skipping identical text keeps the confirm
            // watcher's own writes from resetting the field.
            TextViewBindingAdapter.setText(this.codeInput, passResetModelConfirmFlowGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The overlay receives the model on a new model or a full pass. Its own pass runs at
            // the end of this method.
            this.overlayBinding.setViewModel(passResetModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passResetModelPasswordFlowGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingsKt.setHtmlText(this.hintText, hintTextResourcesGetQuantityStringPassResetModelSecondsLeftGetValueJavaLangObjectNullR_stringTimerFormatPa, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // matchValid drives infoText through ButtonBindings.setValid, while charsetValid below
            // decides whether infoText is shown at all.
            ButtonBindings.setValid(this.infoText, androidDatabindingViewDataBindingSafeUnboxPassResetModelGetMatchValidGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.infoText, androidDatabindingViewDataBindingSafeUnboxPassResetModelGetCharsetValidGetValue);
        }
        // Runs the overlay's pending bindings in this same pass, after it was given the model
        // above.
        ViewDataBinding.executeBindingsOn(overlayBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while the included overlay still has dirty bits, so a caller
        // waiting for idle bindings covers both layouts.
        if (overlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // bit 0x100 is part of every mask, so all bindings run on the next pass
                dirtyFlags = 0x100L;
        }
        // The overlay is invalidated together with this binding, so a full pass rebuilds both
        // layouts.
        overlayBinding.invalidateAll();
        requestRebind();
    }
    private boolean onChangeOverlayVisible(androidx.lifecycle.LiveData<Boolean> OverlayVisible, int fieldId) {
        // Slot 5 holds the loading LiveData. Marking 0x20 re-runs the 0x1a0 branch and
        // loginButton's enabled state.
        if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 is the password flow registered in executeBindings(). Its bit 0x1 is checked by the 0x181 masks.
     */
    private boolean onChangeEmailText(MutableStateFlow<String> EmailText, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(androidx.lifecycle.LiveData<Boolean> EnabledFlag, int fieldId) {
        // Slot 3 holds resendEnabled. Marking 0x8 re-runs the 0x188 branch and the button and hint
        // visibility swap.
        if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.LiveData<Integer> Count, int fieldId) {
        // Slot 1 holds secondsLeft. Marking 0x2 rebuilds hintText's countdown text through the
        // 0x182 mask.
        if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCharsetValid(androidx.lifecycle.LiveData<Boolean> CharsetValid, int fieldId) {
        // Slot 4 holds charsetValid. Marking 0x10 updates whether infoText is shown.
        if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeText(MutableStateFlow<String> CodeText, int fieldId) {
        // Slot 2 holds the confirm flow, which codeInput's watcher also writes. Marking 0x4
        // re-sets codeInput's text through the 0x184 mask.
        if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchValid(androidx.lifecycle.LiveData<Boolean> MatchValid, int fieldId) {
        // Slot 6 holds matchValid. Marking 0x40 re-applies setValid on infoText.
        if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }

}
