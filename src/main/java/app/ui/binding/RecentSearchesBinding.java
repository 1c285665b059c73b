package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the recent searches row of the search results (item_search_recent): the clear button
 * and the list of recent queries.
 */
public abstract class RecentSearchesBinding extends ViewDataBinding {
    @NonNull
    public final TextView clearAll;
    @NonNull
    public final RecyclerView recentList;

    protected RecentSearchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView clearAll, RecyclerView recentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearAll = clearAll;
        this.recentList = recentList;
    }
}
