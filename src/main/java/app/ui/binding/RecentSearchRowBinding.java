package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one recent query in the recent searches row (item_search_recent_query).
 */
public abstract class RecentSearchRowBinding extends ViewDataBinding {
    protected String mQuery;

    protected RecentSearchRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setQuery(@Nullable String query);
}
