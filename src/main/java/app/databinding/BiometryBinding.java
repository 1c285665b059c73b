/*
 * Binds the biometry layout to a BiometryViewModel through its two buttons only; no text or icon
 * is bound. The constructor maps six view slots and builds listeners with ids 2 and 1.
 * invalidateAll then sets bit 2, and the next executeBindings attaches the listeners to the first
 * and second button. onClick reads the current view model when a click arrives, so a new view
 * model needs no rewiring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.google.android.material.textview.MaterialTextView;
import cz.garrimex.sazkabet.user.biometry.BiometryViewModel;
import app.user3.BR;
import app.user3.LeagueMenuIds;

public class BiometryBinding extends AbstractBiometryBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Icon, title and message are found by id in slots 3 to 5; slot 0 is the root and slots 1
        // and 2 are the tagged buttons.
        sViewsWithIds.put(LeagueMenuIds.biometryIcon, 3);
        sViewsWithIds.put(LeagueMenuIds.biometryTitle, 4);
        sViewsWithIds.put(LeagueMenuIds.biometryMessage, 5);
    }

    /**
     * Carries id 2, which onClick routes to notifyContinue; attached to firstButton.
     */
    private final View.OnClickListener firstClickListener;
    /**
     * Carries id 1, routed to emitPassword; attached to secondButton.
     */
    private final View.OnClickListener secondClickListener;
    @NonNull
    private final ConstraintLayout container;
    // control flags
    private long mDirtyFlags = -1L;

    public BiometryBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setBiometry((BiometryViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1, yet executeBindings acts only on bit 2, so no view changes here; the listeners
     * read this field at click time.
     */
    public void setBiometry(BiometryViewModel biometry) {
        this.biometry = biometry;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // Any other id, or a click while the view model is null, does nothing.
        if (i != 1) {
            if (i == 2) {
                BiometryViewModel viewModel = this.biometry;
                if (viewModel != null) {
                    viewModel.notifyContinue();
                }
            }
        } else {
            BiometryViewModel viewModel = this.biometry;
            if (viewModel != null) {
                viewModel.emitPassword();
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

        // Bit 2 comes only from invalidateAll, so listeners are attached after construction or
        // after a later invalidateAll.
        if ((dirtyFlags & 2L) != 0L) {
            firstButton.setOnClickListener(firstClickListener);
            secondButton.setOnClickListener(secondClickListener);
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

    private BiometryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[2] becomes firstButton and bindings[1] secondButton; 0 means no observed local
        // fields.
        super(bindingComponent, view, 0, (Button) bindings[2], (Button) bindings[1], (ImageView) bindings[3], (MaterialTextView) bindings[5], (TextView) bindings[4]);
        firstButton.setTag(null);
        secondButton.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        setRootTag(view);
        firstClickListener = new ClickListener(this, 2);
        secondClickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
