/*
 * Wires the two buttons of the restrictions layout, whose root is a NestedScrollView, to a
 * RestrictionsViewModel; no text is bound. The parent class ExclusionOtpEvent supplies the buttons
 * and the viewModel field that setRestrictions fills. onClick sends id 1 to fireBackEvent and id 2
 * to fireLinkEvent. executeBindings attaches the id-1 listener to firstButton and the id-2
 * listener to secondButton once invalidateAll has set bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import cz.garrimex.sazkabet.user.restrictions.RestrictionsViewModel;
import app.user3.BR;
import app.user3.LeagueMenuIds;

public class RestrictionsBinding extends ExclusionOtpEvent implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Subtitle and title are found by id in slots 3 and 4; the buttons in slots 1 and 2 are
        // tagged views.
        sViewsWithIds.put(LeagueMenuIds.restrictionsSubtitle, 3);
        sViewsWithIds.put(LeagueMenuIds.restrictionsTitle, 4);
    }

    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    @NonNull
    private final NestedScrollView scrollView;
    // control flags
    private long mDirtyFlags = -1L;

    public RestrictionsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setRestrictions((RestrictionsViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Writes the parent's viewModel field and sets bit 1; listeners read that field at click time,
     * so executeBindings has nothing to redo for it.
     */
    public void setRestrictions(RestrictionsViewModel restrictions) {
        this.viewModel = restrictions;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // Clicks are ignored while viewModel is null or for ids other than 1 and 2.
        if (i != 1) {
            if (i == 2) {
                RestrictionsViewModel restrictionsViewModel = this.viewModel;
                if (restrictionsViewModel != null) {
                    restrictionsViewModel.fireLinkEvent();
                }
            }
        } else {
            RestrictionsViewModel restrictionsViewModel = this.viewModel;
            if (restrictionsViewModel != null) {
                restrictionsViewModel.fireBackEvent();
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

        // Only bit 2, set by invalidateAll, attaches the listeners.
        if ((dirtyFlags & 2L) != 0L) {
            firstButton.setOnClickListener(firstClickListener);
            secondButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (this.mDirtyFlags == 0)
                return false;

            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private RestrictionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Unlike the other button bindings here, bindings[1] is firstButton and bindings[2]
        // secondButton; title is slot 4 and subtitle slot 3.
        super(bindingComponent, view, 0, (Button) bindings[1], (Button) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.setRootTag(view);
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        // Sets bit 2 so the first executeBindings attaches both listeners.
        this.invalidateAll();
    }
}
