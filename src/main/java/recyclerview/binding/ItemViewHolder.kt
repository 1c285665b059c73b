package recyclerview.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ListBindingAdapter calls bind for each item and forwards window attach and detach to the open
 * hooks.
 */
abstract class ItemViewHolder<T>(
    val view: View
) : RecyclerView.ViewHolder(view) {
    abstract fun bind(data: T)

    /**
     * called while item is bound via [bind], after the data variable is set
     * and before pending bindings are executed
     */
    open fun onBound(data: T) {
        // STUB
    }

    /**
     * called after item is attached to window
     */
    open fun onAttached() {
        // STUB
    }

    /**
     * called after item is detached from window
     */
    open fun onDetached() {
        // STUB
    }
}
