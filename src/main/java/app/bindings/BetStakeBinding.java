/*
 * Binds a stake card, with a button, a status text and a progress indicator, to a
 * JalveDorViewModel's LiveData for enabled, loading, potential win, total stake and
 * submit-enabled. setButtonModel and the LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings reads the covered LiveData, re-registers five observation
 * slots, and updates enabled state, visibility and texts. Clicks reach _internalCallbackOnClick,
 * which clears the bet. The button is enabled only when the model is enabled and not loading, and
 * loading swaps the button and status text for the progress indicator.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.math.BigDecimal;

import app.BR;
import callback.OnClickListener;
import app.ui.bindings.BetTextBindingsKt;
import app.view.FadeAnimationsKt;
import alleto.JalveDorViewModel;

public class BetStakeBinding extends ButtonBindingBase implements OnClickListener.Listener {

    /**
     * Both are null: the layout has no includes and no views mapped by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CircularProgressIndicator mboundView1;
    @NonNull
    private final MaterialCardView mboundView2;
    /**
     * Created once in the constructor and attached to the button only on a full invalidation.
     */
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Bits: 0x1 slot 0 isEnabled, 0x2 slot 1 isLoading, 0x4 slot 2 potentialWin, 0x8 slot 3
     * totalStake, 0x10 slot 4 isSubmitEnabled, 0x20 buttonModel, 0x40 full invalidation.
     * executeBindings adds 0x80 or 0x100 to its local copy only. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    public BetStakeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views by index: 0 the root card, 1 the button, 2 the status
        // text, 3 the progress indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BetStakeBinding(DataBindingComponent bindingComponent, View root, Object[] vars) {
        // 5 is the number of LiveData slots, matching the cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (Button) vars[1]
                , (TextView) vars[2]
        );
        this.button.setTag(null);
        this.mboundView1 = (CircularProgressIndicator) vars[3];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialCardView) vars[0];
        this.mboundView2.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Handles slot 0, which executeBindings registers to isEnabled. It marks 0x1 only for a
     * whole-value change (BR._all); other field ids return false.
     */
    private boolean onChangeEnabledState(LiveData<Boolean> viewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, registered to isSubmitEnabled; marks 0x10.
     */
    private boolean onChangeLoadingState(LiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, registered to isLoading. It marks 0x2, which is in both the loading mask
     * 0x62 and the enabled mask 0x63.
     */
    private boolean onChangeSubmitState(LiveData<Boolean> viewModelIsSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, registered to totalStake; marks 0x8.
     */
    private boolean onChangeStakeState(LiveData<java.math.BigDecimal> viewModelTotalStake, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, registered to potentialWin. It marks 0x4, which rebinds both the button
     * amount and the status text.
     */
    private boolean onChangeReturnState(LiveData<java.math.BigDecimal> viewModelPotentialWin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The return value tells the framework whether to schedule a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            // LIVE DATA VARIABLES
            case 0:
                return onChangeEnabledState((LiveData<Boolean>) object, fieldId);

            // LIVE DATA VARIABLES
            case 1:
                return onChangeSubmitState((LiveData<Boolean>) object, fieldId);

            // LIVE DATA VARIABLES
            case 2:
                return onChangeReturnState((LiveData<java.math.BigDecimal>) object, fieldId);

            // LIVE DATA VARIABLES
            case 3:
                return onChangeStakeState((LiveData<java.math.BigDecimal>) object, fieldId);

            // LIVE DATA VARIABLES
            case 4:
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only buttonModel belongs to this layout; other ids return false.
        if (BR.buttonModel == variableId) {
            setButtonModel((JalveDorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setButtonModel(@Nullable JalveDorViewModel buttonModel) {
        this.buttonModel = buttonModel;
        synchronized (this) {
            // 0x20 is in every mask, so a new model makes the next pass re-read and re-register
            // all five LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.buttonModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // buttonModel != null
        boolean buttonModelJavaLangObjectNull = false;
        // buttonModel
        JalveDorViewModel buttonModel = this.buttonModel;

        // sourceId is not checked because only one callback exists; with no model the click does
        // nothing.
        buttonModelJavaLangObjectNull = (buttonModel) != (null);
        if (buttonModelJavaLangObjectNull) {
            buttonModel.clearBet();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JalveDorViewModel buttonModel = this.buttonModel;
        LiveData<Boolean> buttonModelIsLoading = null;
        boolean buttonModelIsEnabledGetValue;
        Boolean buttonModelIsLoadingValue;
        boolean buttonModelIsLoadingInverse;
        BigDecimal buttonModelPotentialWinGetValue;
        BigDecimal buttonModelTotalStakeGetValue;
        boolean buttonModelIsSubmitEnabledGetValue;
        boolean buttonModelIsLoadingInverseUnboxed;
        boolean buttonModelIsLoadingGetValue;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x63 covers isEnabled, isLoading, a model change and full invalidation, because the
            // enabled state depends on both flags.
            long dirtyFlagsIsEnabled = dirtyFlags & 0x63L;
            if (dirtyFlagsIsEnabled != 0) {
                LiveData<Boolean> buttonModelIsEnabled = null;
                if (buttonModel != null) {
                    // read buttonModel.isEnabled()
                    buttonModelIsEnabled = buttonModel.isEnabled();
                }
                updateLiveDataRegistration(0, buttonModelIsEnabled);
                buttonModelIsEnabledGetValue = safeUnbox(buttonModelIsEnabled != null ? buttonModelIsEnabled.getValue() : null);
                if (dirtyFlagsIsEnabled != 0) {
                    // Picks an extra local bit: 0x100 when enabled, 0x80 when not. Only 0x100
                    // triggers the loading read further down.
                    if (buttonModelIsEnabledGetValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                buttonModelIsEnabledGetValue = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (buttonModel != null) {
                    // read buttonModel.isLoading()
                    buttonModelIsLoading = buttonModel.isLoading();
                } else {
                    buttonModelIsLoading = null;
                }
                updateLiveDataRegistration(1, buttonModelIsLoading);
                if (buttonModelIsLoading != null) {
                    buttonModelIsLoadingValue = buttonModelIsLoading.getValue();
                } else {
                    buttonModelIsLoadingValue = null;
                }
                buttonModelIsLoadingGetValue = safeUnbox(buttonModelIsLoadingValue);
                // The inverse drives the button and status text; the plain value drives the
                // progress indicator.
                buttonModelIsLoadingInverse = !buttonModelIsLoadingGetValue;
                buttonModelIsLoadingInverseUnboxed = safeUnbox(buttonModelIsLoadingInverse);
            } else {
                buttonModelIsLoading = null;
                buttonModelIsLoadingValue = null;
                buttonModelIsLoadingGetValue = false;
                buttonModelIsLoadingInverse = false;
                buttonModelIsLoadingInverseUnboxed = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<BigDecimal> buttonModelPotentialWin = null;
                if (buttonModel != null) {
                    // read buttonModel.getPotentialWin()
                    buttonModelPotentialWin = buttonModel.getPotentialWin();
                }
                updateLiveDataRegistration(2, buttonModelPotentialWin);
                if (buttonModelPotentialWin != null) {
                    buttonModelPotentialWinGetValue = buttonModelPotentialWin.getValue();
                } else {
                    buttonModelPotentialWinGetValue = null;
                }
            } else {
                buttonModelPotentialWinGetValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<BigDecimal> buttonModelTotalStake = null;
                if (buttonModel != null) {
                    // read buttonModel.getTotalStake()
                    buttonModelTotalStake = buttonModel.getTotalStake();
                }
                updateLiveDataRegistration(3, buttonModelTotalStake);
                if (buttonModelTotalStake != null) {
                    buttonModelTotalStakeGetValue = buttonModelTotalStake.getValue();
                } else {
                    buttonModelTotalStakeGetValue = null;
                }
            } else {
                buttonModelTotalStakeGetValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> buttonModelIsSubmitEnabled = null;
                if (buttonModel != null) {
                    // read buttonModel.isSubmitEnabled()
                    buttonModelIsSubmitEnabled = buttonModel.isSubmitEnabled();
                }
                updateLiveDataRegistration(4, buttonModelIsSubmitEnabled);
                buttonModelIsSubmitEnabledGetValue = safeUnbox(buttonModelIsSubmitEnabled != null
                        ? buttonModelIsSubmitEnabled.getValue() : null);
            } else {
                buttonModelIsSubmitEnabledGetValue = false;
            }
        } else {
            buttonModelPotentialWinGetValue = null;
            buttonModelTotalStakeGetValue = null;
            buttonModelIsLoadingValue = null;
            buttonModelIsEnabledGetValue = false;
            buttonModelIsLoadingInverseUnboxed = false;
            buttonModelIsSubmitEnabledGetValue = false;
            buttonModelIsLoadingGetValue = false;
            buttonModelIsLoadingInverse = false;
        }
        // 0x100: isEnabled is true, so the loading state decides whether the button is enabled
        if ((dirtyFlags & 0x100L) != 0) {
            // Reached only when isEnabled is true. Example: only isEnabled changed (0x1), so 0x62
            // was not set and the loading values above are defaults. Here isLoading is therefore
            // read and slot 1 re-registered, so the enabled state uses the real loading value.
            LiveData<Boolean> buttonModelIsLoadingForEnabled = buttonModel != null ? buttonModel.isLoading() : buttonModelIsLoading;
            updateLiveDataRegistration(1, buttonModelIsLoadingForEnabled);
            buttonModelIsLoadingGetValue = safeUnbox(buttonModelIsLoadingForEnabled != null
                    ? buttonModelIsLoadingForEnabled.getValue() : buttonModelIsLoadingValue);
            buttonModelIsLoadingInverse = !buttonModelIsLoadingGetValue;
        }
        long dirtyFlagsButtonEnabled = dirtyFlags & 0x63L;
        // Example: isEnabled true and isLoading false give 0x100 and an inverse of true, so the
        // button is enabled. isEnabled true and isLoading true disable it. isEnabled false sets
        // 0x80 and disables it whatever the loading state.
        boolean buttonEnabled = dirtyFlagsButtonEnabled != 0
                ? (buttonModelIsEnabledGetValue ? buttonModelIsLoadingInverse : false) : false;
        if (dirtyFlagsButtonEnabled != 0) {
            this.button.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on full invalidation, which the constructor triggers, since the
            // listener object never changes.
            this.button.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The button text comes from potentialWin, the same value used for the status text
            // below; null is passed through.
            BetTextBindingsKt.setAmountText(this.button, buttonModelPotentialWinGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // When not loading, the button and status text are shown through
            // setVisibleOrInvisible. When loading, the progress indicator is shown through
            // setVisibleOrGone. All three use the same loading read, so they switch together.
            FadeAnimationsKt.setVisibleOrInvisible(this.button, buttonModelIsLoadingInverseUnboxed);
            FadeAnimationsKt.setVisibleOrGone(this.mboundView1, buttonModelIsLoadingGetValue);
            FadeAnimationsKt.setVisibleOrInvisible(this.statusView, buttonModelIsLoadingInverseUnboxed);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The whole root card follows isSubmitEnabled; a null model or null value yields
            // false.
            FadeAnimationsKt.setVisibleOrGone(this.mboundView2, buttonModelIsSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The status text comes from potentialWin, null included.
            BetTextBindingsKt.setPotentialWinText(this.statusView, buttonModelPotentialWinGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own flags count.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone suffices because every mask includes it, and it is the only bit that
            // attaches the click listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
