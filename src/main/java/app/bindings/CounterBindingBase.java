/*
 * Abstract binding for the possible-errors item: it keeps the two text views found in the layout
 * and the counter a subclass binds into them.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jalvedor.errors.NumberOfErrorsWithPossibleWin;

/**
 * Base of item_possible_errors: the number of possible errors and the potential win they leave.
 */
public abstract class CounterBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView textSummary;

    /**
     * Null until a subclass assigns it.
     */
    protected NumberOfErrorsWithPossibleWin counter;

    protected CounterBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView quantityText, TextView textSummary) {
        // localFieldCount is the number of observable slots the subclass tracks, and
        // ViewDataBinding sizes its listener array by it.
        super(bindingComponent, root, localFieldCount);
        this.quantityText = quantityText;
        this.textSummary = textSummary;
    }
}
