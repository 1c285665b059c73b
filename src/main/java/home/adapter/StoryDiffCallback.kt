/*
 * Keeps story tiles stable across list updates by matching them on their image URL.
 */
package home.adapter

import androidx.recyclerview.widget.DiffUtil
import story.StoryPreview

/**
 * A story tile is identified by its image.
 */
internal object StoryDiffCallback : DiffUtil.ItemCallback<StoryPreview>() {
    override fun areItemsTheSame(oldItem: StoryPreview, newItem: StoryPreview): Boolean = oldItem.imageUrl == newItem.imageUrl

    /**
     * The same URL with any changed field counts as changed content.
     */
    override fun areContentsTheSame(oldItem: StoryPreview, newItem: StoryPreview): Boolean = oldItem == newItem
}
