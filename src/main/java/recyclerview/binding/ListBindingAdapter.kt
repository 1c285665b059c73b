/*
 * Base ListAdapter for data-binding holders. Subclasses inflate layouts through inflateBinding. On
 * each bind, a click listener is attached that passes the item to itemClickListener, and then the
 * holder's bind runs. Attach and detach events are forwarded to the holder's hooks.
 */
package recyclerview.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class ListBindingAdapter<T>(
    private val layoutId: Int? = null,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, ItemViewHolder<out T>>(diffCallback) {
    var itemClickListener: ((T) -> Unit)? = null

    protected fun <DB : ViewDataBinding> inflateBinding(
        parent: ViewGroup,
        @LayoutRes layoutId: Int = this.layoutId ?: error("layoutId not specified")
    ): DB {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DataBindingUtil.inflate(layoutInflater, layoutId, parent, false)
    }

    private fun dispatchClick(
        item: T,
        view: View
    ) {
        itemClickListener?.invoke(item)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder<out T>,
        position: Int
    ) {
        val item = getItem(position)
        // The listener captures this position's item, so a recycled holder gets a new listener for
        // its new item.
        holder.view.setOnClickListener { dispatchClick(item, it) }
        @Suppress("UNCHECKED_CAST")
        (holder as ItemViewHolder<T>).bind(item)
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder<out T>) {
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder<out T>) {
        holder.onDetached()
    }
}
