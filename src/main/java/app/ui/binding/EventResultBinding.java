package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the search results' "at least three characters" row (item_search_min_3_chars); it
 * binds nothing.
 */
public abstract class EventResultBinding extends ViewDataBinding {
    protected EventResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
