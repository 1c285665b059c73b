/*
 * Shows an error count as a plural string in quantityText. setVariable routes the item tag to
 * setCounter, which stores the value, sets bit 0x1 and requests a rebind. invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under the lock and, if either is set, formats the
 * count and writes it.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.jalvedor.data.BindingTags;
import app.res.PluralIds;
import app.jalvedor.data.ViewIds;
import jalvedor.errors.NumberOfErrorsWithPossibleWin;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the error-count plural text into quantityText from the NumberOfErrorsWithPossibleWin
 * passed as the item variable.
 */
public class CounterBindingImpl extends CounterBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 means a new counter and 0x2 a full invalidation. The constructor's invalidateAll
     * overwrites the initial -1.
     */
    private long dirtyFlags = -1L;

    static {
        // The label at index 2 has no bindings and is found by its id.
        viewsWithIds.put(ViewIds.counterLabel, 2);
    }

    public CounterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at 0, a bound text view at 1 and the id-only label at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingTags.item == variableId) {
            setCounter((NumberOfErrorsWithPossibleWin) variable);
            return true;
        }
        return false;
    }

    public void setCounter(NumberOfErrorsWithPossibleWin counter) {
        this.counter = counter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingTags.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        NumberOfErrorsWithPossibleWin counter = this.counter;
        // 0x3 covers both bits, so either a new counter or an invalidation reformats the text.
        long counterChanged = dirtyFlagsLocal & 0x3L;
        String quantityString;
        if (counterChanged != 0L) {
            int numberOfErrors;
            // A null counter gives a count of 0, so the plural text for 0 is shown instead of the
            // view being cleared.
            if (counter != null) {
                numberOfErrors = counter.getNumberOfErrors();
            } else {
                numberOfErrors = 0;
            }
            quantityText.getResources().getQuantityString(PluralIds.statuses_errors, numberOfErrors, Integer.valueOf(numberOfErrors));
            // getQuantityString picks the plural entry for numberOfErrors under the current
            // locale's rules and formats the same number into it. Under English rules, 1 selects
            // the "one" entry and 3 the "other" entry.
            quantityString = quantityText.getResources().getQuantityString(PluralIds.statuses_errors, numberOfErrors, Integer.valueOf(numberOfErrors));
        } else {
            quantityString = null;
        }
        if (counterChanged != 0L) {
            TextViewBindingAdapter.setText(this.quantityText, quantityString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, replacing any pending 0x1, since the 0x3 mask treats both bits alike.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, since the counter is a plain value that is not observed.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only quantityText carries a binding tag; the label was found by id.
        this.quantityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
