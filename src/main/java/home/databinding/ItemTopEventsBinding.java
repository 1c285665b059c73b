/*
 * Holds the top-events ViewPager2 for the item_top_events layout. The implementing subclass finds
 * that view in the inflated root and passes it to the constructor.
 */
package home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_top_events (layout/item_top_events_0): the top events pager.
 */
public abstract class ItemTopEventsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    protected ItemTopEventsBinding(Object component, View root, int localFieldCount, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(component, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
