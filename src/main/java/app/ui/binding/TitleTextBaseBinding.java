package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.searchtitle.SearchTitleLabel;

/**
 * Base of a search section's title row (item_search_title): holds the label the row shows.
 */
public abstract class TitleTextBaseBinding extends ViewDataBinding {
    @Nullable
    protected SearchTitleLabel titleProvider;

    protected TitleTextBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitleProvider(@Nullable SearchTitleLabel titleProvider);
}
