package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the search results' "no results" row (item_search_no_results); it binds nothing.
 */
public abstract class LeagueResultBinding extends ViewDataBinding {
    protected LeagueResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
