/*
 * Binds the rectangle story tile. All its work, including taking the root as the ImageView, comes
 * from ItemStoryBinding.
 */
package homebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_story_rectangle (layout/item_story_rectangle_0).
 */
public class ItemStoryRectangleBindingImpl extends ItemStoryBinding {
    public ItemStoryRectangleBindingImpl(DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
