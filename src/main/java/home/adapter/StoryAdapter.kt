/*
 * Shows story previews in a list, choosing a square or rectangle layout from each item's image
 * type, and wraps every inflated binding in one shared view holder type.
 */
package home.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import cz.garrimex.sazkabet.home.HomeLayouts
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter
import story.ImageType
import story.StoryPreview

internal class StoryAdapter : ListBindingAdapter<StoryPreview>(
    layoutId = HomeLayouts.itemStorySquareLayout,
    diffCallback = StoryDiffCallback,
) {

    /**
     * The enum ordinal serves as the view type, and onCreateViewHolder maps it back to a layout.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<StoryPreview, *> {
        // Any type outside SQUARE and RECTANGLE throws an exception instead of falling back to a
        // default layout.
        val layoutId = when (viewType) {
            ImageType.SQUARE.ordinal -> HomeLayouts.itemStorySquareLayout
            ImageType.RECTANGLE.ordinal -> HomeLayouts.itemStoryRectangleLayout
            else -> error("Unsupported story type!")
        }

        return StoryViewHolder(
            binding = inflateBinding(parent, layoutId),
        )
    }

    inner class StoryViewHolder(
        binding: ViewDataBinding,
    ) : BindingViewHolder<StoryPreview, ViewDataBinding>(binding)
}
