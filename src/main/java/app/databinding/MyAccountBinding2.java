/*
 * Binds the my-account screen layout to a MyAccountViewModel. It pulls the user name, balance,
 * balance load state and account-termination flag from the view model's LiveData, shows or hides
 * views with fades, and sends the withdraw, deposit and logout button clicks back to the view
 * model. Every change source only sets a bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings then takes and clears those flags in one step and updates just the views
 * whose bits are set. The included deleted-account layout shares the lifecycle owner and view
 * model, and it is flushed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.user3.BR;
import app.user3.LayoutRes;
import app.user3.LeagueMenuIds;
import app.view.FadeAnimationsKt;
import app.view.TextViewBindingsKt;
import app.viewstate.ViewStateHolder;
import callback.ClickListener;
import cz.garrimex.sazkabet.user.myaccount.MyAccountViewModel;

public class MyAccountBinding2 extends MyAccountBinding implements ClickListener.ClickHandler {
    /**
     * Sized for the 17 view slots that mapBindings fills; the static block records one include
     * inside slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Maps the layout ids of views that have no binding expressions to slots 10–16, so mapBindings
     * can find them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind bit
     * 512 before any pass runs.
     */
    private long mDirtyFlags = -1;
    /**
     * ClickListener instances that call back into onClick with ids 3, 1 and 2; executeBindings
     * attaches them to the logout, withdraw and deposit buttons on a full rebind.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    @NonNull
    private final NestedScrollView mScrollView;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final CircularProgressIndicator mProgressIndicator;

    static {
        // The view at slot 1 contains the layout_deleted_account include, and that include's
        // binding is stored at slot 9.
        sIncludes.setIncludes(1, new String[]{"layout_deleted_account"}, new int[]{9}, new int[]{LayoutRes.layoutDeletedAccount});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LeagueMenuIds.dividerTop, 10);
        sViewsWithIds.put(LeagueMenuIds.accountImage, 11);
        sViewsWithIds.put(LeagueMenuIds.dividerBottom, 12);
        sViewsWithIds.put(LeagueMenuIds.accountTitle, 13);
        sViewsWithIds.put(LeagueMenuIds.barrier, 14);
        sViewsWithIds.put(LeagueMenuIds.recyclerView, 15);
        sViewsWithIds.put(LeagueMenuIds.composeView, 16);
    }

    public MyAccountBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into a 17-element array, which the private constructor
        // unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include's own LiveData observers follow the same lifecycle as
        // this binding's observers.
        this.deletedAccountLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false, which tells the
        // caller the variable was not bound here.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((MyAccountViewModel) variable);
        return true;
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int sourceId, View view) {
        // The ids match the ClickListener instances built in the constructor: 1 calls withdraw, 2
        // calls deposit and 3 calls logout. A click that comes before a view model is set, or
        // after it is set to null, does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                }
                MyAccountViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onLogoutPressed();
                    return;
                }
                return;
            }
            MyAccountViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onDepositClicked();
                return;
            }
            return;
        }
        MyAccountViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onWithdrawClicked();
        }
    }

    public void setViewModel(MyAccountViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 8 (256) is part of every mask in executeBindings except the full-rebind-only 512, so
        // a new view model re-reads all its LiveData and moves each observer to the new objects.
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.viewModel);
        // This only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    // Bits 0-7 track the observed fields, bit 8 the view model and bit 9 a full rebind.
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyAccountViewModel viewModel = this.mViewModel;
        // Each local keeps its false or null default when its mask is clear; the view-writing
        // blocks below test the same masks, so a default is never written to a view.
        boolean deletedAccountVisible;
        BigDecimal balance;
        String userName;
        boolean contentVisible;
        boolean progressVisible;
        boolean failVisible;
        // 1022 is bits 1–9, which is every bit except the include bit 0. Example: the balance
        // LiveData fires and onChangeBalance sets 4. Then 4 & 1022 passes and 4 & 772 reads the
        // balance, while 770, 784 and 1000 fail, so only setAmountInCzk runs below.
        if ((dirtyFlags & 1022) != 0) {
            if ((dirtyFlags & 770) != 0) {
                androidx.lifecycle.LiveData<Boolean> accountTerminationRequested;
                if (viewModel != null) {
                    accountTerminationRequested = viewModel.getAccountTerminationRequestedLive();
                } else {
                    accountTerminationRequested = null;
                }
                // Registering as local field 1 moves the observer from any LiveData watched before
                // to this one, or drops it when this one is null. Later changes come back through
                // onFieldChange case 1 and set bit 1.
                updateLiveDataRegistration(1, accountTerminationRequested);
                // safeUnbox turns a missing LiveData or a null value into false, so the
                // deleted-account block stays hidden until the LiveData holds true.
                deletedAccountVisible = ViewDataBinding.safeUnbox(accountTerminationRequested != null ? accountTerminationRequested.getValue() : null);
            } else {
                deletedAccountVisible = false;
            }
            if ((dirtyFlags & 772) != 0) {
                androidx.lifecycle.LiveData<BigDecimal> balanceLive;
                if (viewModel != null) {
                    balanceLive = viewModel.getBalanceLive();
                } else {
                    balanceLive = null;
                }
                // Local field 2; changes come back through onChangeBalance and set bit 2.
                updateLiveDataRegistration(2, balanceLive);
                if (balanceLive != null) {
                    balance = balanceLive.getValue();
                } else {
                    balance = null;
                }
            } else {
                balance = null;
            }
            if ((dirtyFlags & 784) != 0) {
                androidx.lifecycle.LiveData<String> userNameLive;
                if (viewModel != null) {
                    userNameLive = viewModel.getUserNameLive();
                } else {
                    userNameLive = null;
                }
                // Local field 4; changes come back through onChangeTitle and set bit 4.
                updateLiveDataRegistration(4, userNameLive);
                if (userNameLive != null) {
                    userName = userNameLive.getValue();
                } else {
                    userName = null;
                }
            } else {
                userName = null;
            }
            // 1000 covers bit 7 for the holder LiveData plus bits 3, 5 and 6 for its nested flags.
            // The nested flags can only be reached through the current holder, so the holder is
            // re-read whenever any of them is dirty.
            if ((dirtyFlags & 1000) != 0) {
                androidx.lifecycle.LiveData<ViewStateHolder> balanceResource;
                if (viewModel != null) {
                    balanceResource = viewModel.getBalanceResourceLive();
                } else {
                    balanceResource = null;
                }
                updateLiveDataRegistration(7, balanceResource);
                ViewStateHolder viewStateHolder;
                if (balanceResource != null) {
                    viewStateHolder = balanceResource.getValue();
                } else {
                    viewStateHolder = null;
                }
                // Each nested mask includes bit 7. When balanceResource emits a new holder, 904,
                // 928 and 960 all match, so isContent, isProgress and isFail are registered again
                // on the new holder and the old holder's flags stop driving the views.
                if ((dirtyFlags & 904) != 0) {
                    androidx.lifecycle.LiveData<Boolean> isContent;
                    if (viewStateHolder != null) {
                        isContent = viewStateHolder.isContent();
                    } else {
                        isContent = null;
                    }
                    updateLiveDataRegistration(3, isContent);
                    contentVisible = ViewDataBinding.safeUnbox(isContent != null ? isContent.getValue() : null);
                } else {
                    contentVisible = false;
                }
                if ((dirtyFlags & 928) != 0) {
                    androidx.lifecycle.LiveData<Boolean> isProgress;
                    if (viewStateHolder != null) {
                        isProgress = viewStateHolder.isProgress();
                    } else {
                        isProgress = null;
                    }
                    updateLiveDataRegistration(5, isProgress);
                    progressVisible = ViewDataBinding.safeUnbox(isProgress != null ? isProgress.getValue() : null);
                } else {
                    progressVisible = false;
                }
                if ((dirtyFlags & 960) != 0) {
                    androidx.lifecycle.LiveData<Boolean> isFail;
                    if (viewStateHolder != null) {
                        isFail = viewStateHolder.isFail();
                    } else {
                        isFail = null;
                    }
                    updateLiveDataRegistration(6, isFail);
                    failVisible = ViewDataBinding.safeUnbox(isFail != null ? isFail.getValue() : null);
                } else {
                    failVisible = false;
                }
            } else {
                // No holder-related bit is set; these defaults are never applied, because the
                // matching view blocks below are skipped too.
                failVisible = false;
                contentVisible = false;
                progressVisible = false;
            }
        } else {
            balance = null;
            userName = null;
            deletedAccountVisible = false;
            failVisible = false;
            contentVisible = false;
            progressVisible = false;
        }
        // Bit 9 is set only by invalidateAll, so the listeners and the FLOOR-rounding call on
        // balanceText run once per full rebind. Because 772 also contains bit 9, setAmountInCzk
        // runs later in the same pass and writes the actual balance after that call.
        if ((dirtyFlags & 512) != 0) {
            this.depositButton.setOnClickListener(this.mCallback2);
            this.logoutButton.setOnClickListener(this.mCallback3);
            this.withdrawButton.setOnClickListener(this.mCallback1);
            TextViewBindingsKt.setAmount(this.balanceText, null, RoundingMode.FLOOR);
        }
        if ((dirtyFlags & 770) != 0) {
            // Runs on any of bits 1, 8 or 9: the termination flag changed, the view model is new,
            // or this is a full rebind.
            FadeAnimationsKt.setVisibleOrGone(this.deletedAccountLayout.getRoot(), deletedAccountVisible);
        }
        if ((dirtyFlags & 768) != 0) {
            // Only a new view model or a full rebind passes it on; the include then observes the
            // view model on its own.
            this.deletedAccountLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 928) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.mProgressIndicator, progressVisible);
        }
        if ((dirtyFlags & 960) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.balanceErrorText, failVisible);
        }
        if ((dirtyFlags & 772) != 0) {
            TextViewBindingsKt.setAmountInCzk(this.balanceText, balance);
        }
        // balanceText gets its amount from the 772 block and its visibility from this 904 block,
        // so a load-state change alone does not rewrite the amount.
        if ((dirtyFlags & 904) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.balanceText, contentVisible);
        }
        if ((dirtyFlags & 784) != 0) {
            TextViewBindingAdapter.setText(this.userNameText, userName);
        }
        // Runs after the setViewModel call above, so the include's pending bindings see the new
        // view model within this same pass.
        ViewDataBinding.executeBindingsOn(this.deletedAccountLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has dirty bits or the include does, so a caller that
        // flushes pending bindings also flushes the include.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.deletedAccountLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed; bit 9 alone matches every view block, so
            // any narrower bits still pending are covered.
            this.mDirtyFlags = 512;
        }
        this.deletedAccountLayout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeIncludedDeletedAccount(LayoutDeletedAccountBinding binding, int fieldId) {
        // Bit 0 is not in any executeBindings mask; it only keeps hasPendingBindings true until
        // the next pass clears it. Like every handler here, it accepts only BR._all, the
        // whole-object change.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLimits(androidx.lifecycle.LiveData<ViewStateHolder> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 7 marks a new ViewStateHolder, which makes executeBindings re-read the holder
            // and all three of its nested flags.
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeIsEnabledPrimary(androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 3 tracks the holder's isContent LiveData, which controls balanceText visibility.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeIsHidden(androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 6 tracks the holder's isFail LiveData, which controls balanceErrorText
            // visibility.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeIsLocked(androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 5 tracks the holder's isProgress LiveData, which controls the progress
            // indicator.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeIsVerified(androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 tracks the account-termination LiveData, which controls the deleted-account
            // layout.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeBalance(androidx.lifecycle.LiveData<BigDecimal> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 tracks the balance LiveData shown in balanceText.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeTitle(androidx.lifecycle.LiveData<String> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 4 tracks the user-name LiveData shown in userNameText.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 1 termination flag, 2 balance, 3
        // isContent, 4 user name, 5 isProgress, 6 isFail, 7 balance resource; case 0 is the
        // include. A true result tells the library a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedDeletedAccount((LayoutDeletedAccountBinding) object, fieldId);
            case 1:
                return onChangeIsVerified((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeBalance((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeIsEnabledPrimary((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 5:
                return onChangeIsLocked((androidx.lifecycle.LiveData) object, fieldId);
            case 6:
                return onChangeIsHidden((androidx.lifecycle.LiveData) object, fieldId);
            case 7:
                return onChangeLimits((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private MyAccountBinding2(DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Passes 8 as the local field count, which matches ids 0–7 in onFieldChange; slot 9 is the
        // included binding and slots 10–16 are the id-only views.
        super(bindingComponent, view, 8, (Barrier) bindings[14], (Button) bindings[7], (MaterialButton) bindings[8], (Button) bindings[6], (ComposeView) bindings[16], (ImageView) bindings[11], (LayoutDeletedAccountBinding) bindings[9], (RecyclerView) bindings[15], (MaterialTextView) bindings[4], (MaterialTextView) bindings[13], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (View) bindings[12], (View) bindings[10]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.depositButton.setTag(null);
        this.logoutButton.setTag(null);
        this.withdrawButton.setTag(null);
        // Marks the deleted-account include as contained by this binding.
        setContainedBinding(this.deletedAccountLayout);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.mScrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mRoot = constraintLayout;
        constraintLayout.setTag(null);
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) bindings[5];
        this.mProgressIndicator = circularProgressIndicator;
        circularProgressIndicator.setTag(null);
        this.balanceErrorText.setTag(null);
        this.balanceText.setTag(null);
        this.userNameText.setTag(null);
        // Links this binding to the root view so it can be looked up from the view later.
        setRootTag(view);
        // The listeners are created before invalidateAll so the first full rebind has them to
        // attach.
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Replaces the starting -1 with bit 9 alone and schedules the first complete pass.
        invalidateAll();
    }
}
