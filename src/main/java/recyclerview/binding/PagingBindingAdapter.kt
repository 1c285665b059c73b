/*
 * PagingDataAdapter version of the list binding base. It has the same inflation and click
 * dispatch, but layoutId is required and attach or detach events are not forwarded.
 */
package recyclerview.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.paging.PagingDataAdapter

abstract class PagingBindingAdapter<T : Any>(
    private val layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, ItemViewHolder<out T>>(diffCallback) {
    /**
     * This layoutId is required, so inflateBinding always has a default here.
     */
    var itemClickListener: ((T) -> Unit)? = null

    protected fun <DB : ViewDataBinding> inflateBinding(
        parent: ViewGroup,
        @LayoutRes layoutId: Int = this.layoutId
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
        // getItem returns null for placeholders; such positions stay unbound and keep the recycled
        // holder's old listener and data.
        val item = getItem(position) ?: return
        // Clicks are ignored while itemClickListener is null.
        holder.view.setOnClickListener { dispatchClick(item, it) }
        @Suppress("UNCHECKED_CAST")
        (holder as ItemViewHolder<T>).bind(item)
    }

}
