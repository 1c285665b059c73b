/*
 * Wires the PIN dialog's two buttons to a PinDialogViewModel; no text is bound. Two ClickListeners
 * carry ids 1 and 2, and onClick maps id 1 to postPositiveAnswer and id 2 to postNegativeAnswer.
 * executeBindings attaches the listeners once invalidateAll has set bit 2. The view model is read
 * at click time, so a new view model needs no rewiring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.google.android.material.button.MaterialButton;
import cz.garrimex.sazkabet.user.pindialog.PinDialogViewModel;
import app.user3.BR;
import app.user3.LeagueMenuIds;

public class PinDialogBinding extends AbstractPinDialogBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Subtitle and title are found by id in slots 3 and 4; slots 1 and 2 are the buttons and
        // slot 0 the root.
        sViewsWithIds.put(LeagueMenuIds.pinDialogSubtitle, 3);
        sViewsWithIds.put(LeagueMenuIds.pinDialogTitle, 4);
    }

    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    @NonNull
    private final ConstraintLayout container;
    // control flags
    private long mDirtyFlags = -1L;

    public PinDialogBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Nothing is observed, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setPinDialog((PinDialogViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1 and requests a rebind, but executeBindings acts only on bit 2, so no view changes
     * here.
     */
    public void setPinDialog(PinDialogViewModel pinDialog) {
        this.pinDialog = pinDialog;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // A click with a null view model, or with an id other than 1 or 2, does nothing.
        if (i != 1) {
            if (i == 2) {
                PinDialogViewModel viewModel = this.pinDialog;
                if (viewModel != null) {
                    viewModel.postNegativeAnswer();
                }
            }
        } else {
            PinDialogViewModel viewModel = this.pinDialog;
            if (viewModel != null) {
                viewModel.postPositiveAnswer();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The pairing is crossed: firstButton gets the id-2 listener and posts the negative
        // answer, while secondButton gets the id-1 listener and posts the positive one.
        if ((dirtyFlags & 2L) != 0L) {
            firstButton.setOnClickListener(secondClickListener);
            secondButton.setOnClickListener(firstClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private PinDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[2] becomes firstButton and bindings[1] secondButton; the 0 means no observed
        // local fields.
        super(bindingComponent, view, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        firstButton.setTag(null);
        secondButton.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        setRootTag(view);
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }
}
