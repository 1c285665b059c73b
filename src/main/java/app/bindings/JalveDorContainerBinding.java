/*
 * Binds a stake form to a view model and an error state. Setters and LiveData callbacks OR bits
 * into dirtyFlags. executeBindings then reads only the LiveData whose bits are set, re-registers
 * each under its local field id and updates only the matching views. The view model and error
 * state are also handed to the included stake section and error layout. Their own bindings run at
 * the end of every pass and count toward hasPendingBindings and invalidateAll. The submit button's
 * listener, attached on a full rebind, forwards clicks to the view model's clear-stake call.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;

import app.jalvedor.ako.JalveDorAkoViewModel;
import app.jalvedor.data.BetDetailsContainerLayout;
import app.jalvedor.data.BettingMessages;
import app.jalvedor.data.BindingTags;
import app.jalvedor.data.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.BetTextBindingsKt;
import callback.OnClickListener;
import commonbinding.ErrorLayoutBinding;
import app.ui.resources.LayoutIds;
import app.view.FadeAnimationsKt;
import app.view.TextViewBindingsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.ViewStateHolder;
import alleto.Bet;

/**
 * Binds the bet-slip form to a JalveDorAkoViewModel and an ErrorPresentation, and forwards both to
 * the included stake section and error layout. dirtyFlags bits: 1 potential win, 2 footer, 4
 * loading, 8 bet, 16 content, 32 stake, 64 view model, 128 state, 256 full rebind.
 */
public class JalveDorContainerBinding extends BetFormBinding implements OnClickListener.Listener {

    /**
     * Slots 10 and 11 hold included layouts and slots 12 to 18 are found by view id; the remaining
     * slots are found by binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ErrorLayoutBinding errorLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CircularProgressIndicator progressIndicator;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids used with updateLiveDataRegistration in executeBindings: 0
        // potential win, 2 progress, 3 bet summary, 4 content and 5 total stake. Id 1 is the
        // footer binding. Each handler marks its bit only when fieldId is _all; otherwise it
        // returns false and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onAmountChanged(
                        (LiveData) object,
                        fieldId
                );
            case 1:
                return onFooterChanged(
                        (ButtonBindingBase) object,
                        fieldId
                );
            case 2:
                return onVisibleChanged(
                        (LiveData) object,
                        fieldId
                );
            case 3:
                return onStateChanged(
                        (LiveData) object,
                        fieldId
                );
            case 4:
                return onLoadingChanged(
                        (LiveData) object,
                        fieldId
                );
            case 5:
                return onBalanceChanged(
                        (LiveData) object,
                        fieldId
                );
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stakeSection.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        if (BindingTags.viewModel == variableId) {
            setJalveDorViewModel(
                    (JalveDorAkoViewModel) variableValue
            );
            return true;
        } else if (BindingTags.state == variableId) {
            setState(
                    (ErrorPresentation) variableValue
            );
            return true;
        }
        return false;
    }

    @Override
    public void setState(ErrorPresentation state) {
        this.state = state;
        synchronized (this) {
            // Bit 128 is read only by mask 0x180, so a new state reaches just the error layout.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(BindingTags.state);
        super.requestRebind();
    }

    /**
     * Serves local field 1. Bit 2 is in none of the masks in executeBindings, so this change leads
     * to a pass that only reruns the included bindings.
     */
    private boolean onFooterChanged(ButtonBindingBase footerBinding, int fieldId) {
        if (fieldId == BindingTags._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 3, the bet summary LiveData. Bit 8 refreshes the name, bonus and title
     * texts.
     */
    private boolean onStateChanged(LiveData<Bet> f, int fieldId) {
        if (fieldId == BindingTags._all) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 5, the total stake LiveData. Bit 32 refreshes the stake text.
     */
    private boolean onBalanceChanged(LiveData<BigDecimal> f, int fieldId) {
        if (fieldId == BindingTags._all) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 0, the potential win LiveData. Bit 1 refreshes the potential win text.
     */
    private boolean onAmountChanged(LiveData<BigDecimal> f, int fieldId) {
        if (fieldId == BindingTags._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 4, the isContent LiveData. Bit 16 updates the scroll view's visibility.
     */
    private boolean onLoadingChanged(LiveData<Boolean> f, int fieldId) {
        if (fieldId == BindingTags._all) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 2, the isProgress LiveData. Bit 4 updates the progress indicator.
     */
    private boolean onVisibleChanged(LiveData<Boolean> f, int fieldId) {
        if (fieldId == BindingTags._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        final JalveDorAkoViewModel jalveDorViewModel = this.viewModel;
        if (jalveDorViewModel != null) {
            jalveDorViewModel.triggerClearStake();
        }
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 256.
     */
    private long dirtyFlags = -1L;

    /**
     * Created once in the constructor and attached to the submit button only when bit 256 is set.
     */
    private final View.OnClickListener clickListener;

    public JalveDorContainerBinding(DataBindingComponent bindingComponent, View view) {
        // 19 slots, matching the size given to INCLUDES.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    static {
        // Both layouts are included inside the view at slot 0. Their bindings land in slots 10 and
        // 11, and the third array gives their layout ids.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(
                0,
                new String[]{
                        "layout_bet_slip_footer",
                        "merge_error_layout",
                },
                new int[]{
                        10,
                        11,
                },
                new int[]{
                        BetDetailsContainerLayout.layout_bet_slip_footer,
                        LayoutIds.merge_error_layout,
                }
        );
        // Views that carry no binding expression are found by id and placed in slots 12 to 18.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.recycler_view, 12);
        VIEWS_WITH_IDS.put(ViewIds.amount_input_layout, 13);
        VIEWS_WITH_IDS.put(ViewIds.amount_input, 14);
        VIEWS_WITH_IDS.put(ViewIds.second_recycler_view, 15);
        VIEWS_WITH_IDS.put(ViewIds.info_text, 16);
        VIEWS_WITH_IDS.put(ViewIds.label_text, 17);
        VIEWS_WITH_IDS.put(ViewIds.compose_view, 18);
    }

    private JalveDorContainerBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] rawBindings
    ) {
        // Registers 6 local fields, matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6, (Button) rawBindings[8],
                (ComposeView) rawBindings[18], (TextInputEditText) rawBindings[14], (ButtonBindingBase) rawBindings[10], (RecyclerView) rawBindings[12], (RecyclerView) rawBindings[15],
                (NestedScrollView) rawBindings[1], (TextView) rawBindings[3], (TextView) rawBindings[6], (TextView) rawBindings[5], (TextView) rawBindings[7],
                (TextView) rawBindings[17], (TextView) rawBindings[2], (TextView) rawBindings[4], (TextView) rawBindings[16],
                (TextInputLayout) rawBindings[13]);

        this.submitButton.setTag(null);
        // Makes the included binding a child of this one, so its rebinds run within this binding's
        // pass.
        this.setContainedBinding(stakeSection);
        ConstraintLayout constraintLayout = (ConstraintLayout) rawBindings[0];
        rootLayout = constraintLayout;
        this.rootLayout.setTag(null);
        errorLayout = (ErrorLayoutBinding) rawBindings[11];
        this.setContainedBinding(errorLayout);
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) rawBindings[9];
        progressIndicator = circularProgressIndicator;
        progressIndicator.setTag(null);
        this.scrollView.setTag(null);
        this.nameView.setTag(null);
        this.bonusWinView.setTag(null);
        this.extraWinView.setTag(null);
        this.stakeView.setTag(null);
        this.titleView.setTag(null);
        this.potentialWinView.setTag(null);
        this.setRootTag(root);
        // Id 1 is the sourceId that comes back in _internalCallbackOnClick.
        this.clickListener = new OnClickListener(
                this,
                1
        );
        // Sets the full-rebind bit, invalidates both children and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean isFormLoading;
        boolean isFormVisible;
        BigDecimal bonusWin;
        boolean showBonusInfo;
        BigDecimal bonusValue;
        String betId;
        String betTitle;
        String titleText;
        BigDecimal stake;
        BigDecimal potentialWin;

        // Snapshot and clear under the lock, so changes arriving mid-pass set new bits instead of
        // being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        JalveDorAkoViewModel viewModel = this.viewModel;
        ErrorPresentation error = this.state;
        potentialWin = null;
        stake = null;
        betTitle = null;
        titleText = null;
        betId = null;
        bonusValue = null;
        showBonusInfo = false;
        bonusWin = null;
        isFormVisible = false;
        isFormLoading = false;

        // 0x17d covers every bit except 2 (footer) and 128 (state), which are the bits that need a
        // LiveData read from the view model. Bits 64 and 256 sit in every data mask, so a new view
        // model or a full rebind refreshes everything.
        if ((0x17dL & flags) != 0) {
            // 0x141 is potential win (1), view model (64) and full rebind (256). For example,
            // flags 64 after setJalveDorViewModel passes this mask and every other data mask, so
            // all five LiveData are re-registered against the new model.
            if ((flags & 0x141L) != 0) {
                LiveData<BigDecimal> f2;
                if (viewModel != null) {
                    f2 = viewModel.getPotentialWin();
                } else {
                    f2 = null;
                }
                // Registering under id 0 replaces the LiveData observed before, with null when
                // there is no view model, and routes later changes to case 0 of onFieldChange.
                updateLiveDataRegistration(0, f2);
                if (f2 != null) {
                    potentialWin = f2.getValue();
                }
            }
            // 0x154 is the union of the progress mask 0x144 and the content mask 0x150, so the
            // state holder is fetched once for both.
            if ((flags & 0x154L) != 0) {
                ViewStateHolder stateHolder;

                if (viewModel != null) {
                    stateHolder = viewModel.getDetailState();
                } else {
                    stateHolder = null;
                }
                if ((flags & 0x144L) != 0) {
                    LiveData<Boolean> f_;

                    if (stateHolder != null) {
                        f_ = stateHolder.isProgress();
                    } else {
                        f_ = null;
                    }
                    updateLiveDataRegistration(2, f_);
                    Boolean b;

                    if (f_ != null) {
                        b = f_.getValue();
                    } else {
                        b = null;
                    }
                    // safeUnbox turns a null Boolean into false, so with no view model or no value
                    // yet the progress indicator is hidden.
                    isFormLoading = ViewDataBinding.safeUnbox(b);
                }
                if ((flags & 0x150L) != 0) {
                    LiveData<Boolean> f_;
                    if (stateHolder != null) {
                        f_ = stateHolder.isContent();
                    } else {
                        f_ = null;
                    }
                    updateLiveDataRegistration(4, f_);
                    Boolean b;
                    if (f_ != null) {
                        b = f_.getValue();
                    } else {
                        b = null;
                    }
                    isFormVisible = ViewDataBinding.safeUnbox(b);
                }
            }
            // 0x148 adds bit 8 from the bet summary LiveData.
            if ((flags & 0x148L) != 0) {
                LiveData<Bet> f_;

                if (viewModel != null) {
                    f_ = viewModel.getJalveDorSummary();
                } else {
                    f_ = null;
                }
                this.updateLiveDataRegistration(3, f_);

                Bet bet;
                if (f_ != null) {
                    bet = f_.getValue();
                } else {
                    bet = null;
                }

                // With no bet, the name, title and amounts are null and showBonusInfo is false, so
                // both bonus views are hidden. Both betId and betTitle come from getName.
                if (bet != null) {
                    betId = bet.getName();
                    bonusWin = bet.calculateBonusWin();
                    bonusValue = bet.getBonusPercent();
                    showBonusInfo = bet.getHasBonusOdds();
                    betTitle = bet.getName();
                } else {
                    showBonusInfo = false;
                    betId = null;
                    betTitle = null;
                    bonusValue = null;
                    bonusWin = null;
                }

                // This runs even when betTitle is null because it sits outside the bet check. The
                // one-element array serves as the format arguments.
                String[] formatArr = new String[1];
                formatArr[0] = betTitle;
                titleText = this.titleView.getResources().getString(BettingMessages.bet_title_format, formatArr);
            }
            // 0x160 adds bit 32 from the total stake LiveData.
            if ((flags & 0x160L) != 0) {
                LiveData<BigDecimal> f_;

                if (viewModel != null) {
                    f_ = viewModel.getTotalStake();
                } else {
                    f_ = null;
                }
                this.updateLiveDataRegistration(5, f_);
                if (f_ != null) {
                    stake = f_.getValue();
                }
            }
        }
        // The listener never changes after construction, so it is attached only on a full rebind.
        if ((flags & 0x100L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
        // On bit 64 or 256, the view model is passed to both included bindings; they apply it in
        // executeBindingsOn at the end.
        if ((0x140L & flags) != 0) {
            this.stakeSection.setButtonModel(viewModel);
            this.errorLayout.setViewModel(viewModel);
        }

        // On bit 128 or 256, the error state is passed to the error layout; no view of this layout
        // reads it directly.
        if ((0x180L & flags) != 0) {
            this.errorLayout.setErrorPresentation(error);
        }

        if ((flags & 0x144L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(
                    progressIndicator,
                    isFormLoading
            );
        }
        if ((flags & 0x150L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(
                    scrollView,
                    isFormVisible
            );
        }
        // The bonus win and extra win views share showBonusInfo, so they always show or hide
        // together.
        if ((flags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(
                    nameView,
                    betId
            );

            TextViewBindingsKt.setAmountInCzk(
                    bonusWinView,
                    bonusWin
            );
            FadeAnimationsKt.setVisibleOrGone(
                    bonusWinView,
                    showBonusInfo
            );
            BetTextBindingsKt.setExtraWinText(
                    extraWinView,
                    bonusValue
            );
            FadeAnimationsKt.setVisibleOrGone(
                    extraWinView,
                    showBonusInfo
            );


            TextViewBindingAdapter.setText(
                    titleView,
                    titleText
            );
        }
        if ((flags & 0x160L) != 0) {
            TextViewBindingsKt.setAmountInCzk(
                    stakeView,
                    stake
            );
        }
        if ((flags & 0x141L) != 0) {
            TextViewBindingsKt.setAmountInCzk(
                    potentialWinView,
                    potentialWin
            );
        }

        // The included bindings run last so they see the view model and state set above in the
        // same pass.
        ViewDataBinding.executeBindingsOn(stakeSection);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending while either included binding still has work.
        return this.stakeSection.hasPendingBindings() || this.errorLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is in every mask, so the next pass updates every view and re-registers every
            // LiveData.
            dirtyFlags = 256L;
        }
        // The children keep their own flags, so they are invalidated separately.
        this.stakeSection.invalidateAll();
        this.errorLayout.invalidateAll();
        this.requestRebind();
    }

    // Binding Setter
    public void setJalveDorViewModel(JalveDorAkoViewModel jalveDorAkoViewModel) {
        this.viewModel = jalveDorAkoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        this.notifyPropertyChanged(BindingTags.viewModel);
        super.requestRebind();
    }
}
