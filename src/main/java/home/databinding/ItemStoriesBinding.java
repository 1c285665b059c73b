/*
 * Holds the stories strip's RecyclerView for the item_stories layout. The implementing subclass
 * finds that view in the inflated root and hands it to the constructor.
 */
package home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_stories (layout/item_stories_0): the horizontal stories strip.
 */
public abstract class ItemStoriesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    protected ItemStoriesBinding(Object component, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
