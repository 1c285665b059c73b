/*
 * Abstract base that exposes a single recycler view as a public field and holds a custom-markets
 * event item for a concrete binding to apply.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eventitems.CustomMarketsEventItem;

public abstract class RecyclerBaseBinding
        extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    protected CustomMarketsEventItem adapterState;

    /**
     * The recycler view is the one the subclass found through mapBindings.
     */
    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
