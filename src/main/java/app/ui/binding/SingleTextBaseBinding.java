package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.belbevex.SportOrderToppedEmptyItem;

/**
 * Base of the sport order's row shown while no sport is topped
 * (item_edit_sport_order_topped_empty): holds its item.
 */
public abstract class SingleTextBaseBinding extends ViewDataBinding {
    @Nullable
    protected SportOrderToppedEmptyItem detail;

    protected SingleTextBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDetail(@Nullable SportOrderToppedEmptyItem detail);
}
