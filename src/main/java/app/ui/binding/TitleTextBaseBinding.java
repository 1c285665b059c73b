package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.searchtitle.SearchTitleLabel;

/**
 * Base for the search results' group title row (item_search_title); TitleTextBinding binds it.
 */
public abstract class TitleTextBaseBinding extends ViewDataBinding {
    protected SearchTitleLabel titleProvider;

    protected TitleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitleProvider(@Nullable SearchTitleLabel titleProvider);
}
