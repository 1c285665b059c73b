/*
 * Abstract base that exposes one text view and holds the selectable market a concrete binding
 * shows in it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import eventitems.SelectableCustomMarket;

public abstract class SelectableTextBaseBinding
        extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    protected SelectableCustomMarket itemState;

    /**
     * The text view is the one the subclass found through mapBindings.
     */
    protected SelectableTextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
