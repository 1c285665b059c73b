package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.league.list.SpacerItem;

/**
 * Base of the binding of a spacer row (item_league_favourites), which holds its item only.
 */
public abstract class BaseFrameBinding extends ViewDataBinding {
    @Nullable
    protected SpacerItem data;

    protected BaseFrameBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable SpacerItem data);
}
