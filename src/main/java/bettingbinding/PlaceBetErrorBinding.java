/*
 * Binds a layout with a root view and two buttons to a PlaceBetErrorViewModel. This class is the
 * single ClickHandler for both buttons, and the ids 1 and 2 tell them apart. onClick forwards to
 * the view model given through setVariable and does nothing while none is set. The listeners are
 * attached in executeBindings, once invalidateAll has set dirty bit 2 and requested a rebind.
 */
package bettingbinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import callback.ClickListener;
import cz.garrimex.sazkabet.betting.placebet.PlaceBetErrorViewModel;

/**
 * Binds the place-bet error screen (fragment_place_bet_error): its first button closes the screen
 * through the view model, its second goes on to the screen's destination.
 */
public class PlaceBetErrorBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button destinationButton;
    @Nullable
    private PlaceBetErrorViewModel viewModel;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener destinationClickListener;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public PlaceBetErrorBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects 3 views: the root at index 0 and the two buttons at indices 1 and
        // 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private PlaceBetErrorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The last argument, 0, means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, view, 0);
        ((View) bindings[0]).setTag(null);
        this.closeButton = (Button) bindings[1];
        this.closeButton.setTag(null);
        this.destinationButton = (Button) bindings[2];
        this.destinationButton.setTag(null);
        this.setRootTag(view);
        // These ids must match the branches in onClick.
        this.closeClickListener = new ClickListener(this, 1);
        this.destinationClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setVariable marks nothing dirty, because the listeners read the view model only at click
        // time. Any other variable id returns false.
        if (BR.viewModel == variableId) {
            this.viewModel = (PlaceBetErrorViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int clickId, View view) {
        PlaceBetErrorViewModel model = this.viewModel;
        if (model == null) return;
        if (clickId == 1) {
            model.onCloseClicked();
        } else if (clickId == 2) {
            model.onDestinationClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so an invalidateAll running at the same
        // moment is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 2. After construction the flags are 2 and the listeners are
        // attached. A later pass with 0 skips this.
        if ((dirtyFlags & 2L) != 0L) {
            closeButton.setOnClickListener(closeClickListener);
            destinationButton.setOnClickListener(destinationClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, which also clears the initial -1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
