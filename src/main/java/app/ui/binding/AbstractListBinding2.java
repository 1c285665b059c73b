/*
 * Abstract binding for a list of sport chips. It holds a RecyclerView, a TextView named emptyText,
 * and a protected SportChipsItem that only subclasses assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import eventitems.SportChipsItem;

public abstract class AbstractListBinding2 extends ViewDataBinding {

    protected AbstractListBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RecyclerView recyclerView,
            TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    protected SportChipsItem item;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
}
