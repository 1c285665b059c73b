/*
 * List adapter that shows IncreaseStakeItem rows in the given layout, diffing updates with
 * DiffCallback and wrapping each inflated binding in a plain view holder.
 */
package app.stake2

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

class IncreaseStakeAdapter(layoutId: Int) :
    ListBindingAdapter<IncreaseStakeItem>(
        layoutId,
        DiffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<IncreaseStakeItem, *> {
        val binding = inflateBinding<ViewDataBinding>(parent)
        return IncreaseStakeViewHolder(binding)
    }

    /**
     * Both checks use data-class equality, so a change to increaseBy or enabled is treated as a
     * removal plus an insertion rather than an in-place change.
     */
    internal object DiffCallback : DiffUtil.ItemCallback<IncreaseStakeItem>() {
        override fun areItemsTheSame(
            oldItem: IncreaseStakeItem, newItem: IncreaseStakeItem
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: IncreaseStakeItem, newItem: IncreaseStakeItem
        ): Boolean = oldItem == newItem
    }

    inner class IncreaseStakeViewHolder(binding: ViewDataBinding) :
        BindingViewHolder<IncreaseStakeItem, ViewDataBinding>(binding)

}
