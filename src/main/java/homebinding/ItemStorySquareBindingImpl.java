/*
 * Binds the square story tile. All its work, including taking the root as the ImageView, comes
 * from ItemStoryBinding.
 */
package homebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_story_square (layout/item_story_square_0).
 */
public class ItemStorySquareBindingImpl extends ItemStoryBinding {
    public ItemStorySquareBindingImpl(DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
