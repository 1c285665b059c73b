/*
 * Lists MediaControls entries in the single item_media_controls layout, whatever viewType is
 * passed. Each holder wraps its item in a new MediaControlsPresenter on every bind and sets it as
 * the binding's icon, leaving the choice of background, label and icon to the presenter.
 */
package mediacontrols

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.IconBaseBinding
import event2.MediaControls
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter
import resources.LayoutResources

class MediaControlsAdapter : ListBindingAdapter<MediaControls>(LayoutResources.item_media_controls, MediaControlsDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<MediaControls, *> = MediaControlsViewHolder(
        inflateBinding<IconBaseBinding>(parent)
    )

    inner class MediaControlsViewHolder(binding: IconBaseBinding) :
        BindingViewHolder<MediaControls, IconBaseBinding>(binding) {

        override fun onBound(data: MediaControls) {
            super.onBound(data)
            binding.setIcon(MediaControlsPresenter(data))
        }
    }

}

/**
 * Rows keep their identity by mediaType, so a change in shape for the same media type is an
 * in-place update rather than a move.
 */
private object MediaControlsDiffCallback : DiffUtil.ItemCallback<MediaControls>() {
    override fun areContentsTheSame(oldItem: MediaControls, newItem: MediaControls): Boolean = oldItem == newItem
    override fun areItemsTheSame(oldItem: MediaControls, newItem: MediaControls): Boolean =
        oldItem.mediaType == newItem.mediaType
}
