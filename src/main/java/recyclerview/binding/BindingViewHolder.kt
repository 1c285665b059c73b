package recyclerview.binding

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.BR

abstract class BindingViewHolder<T, DB : ViewDataBinding>(
    val binding: DB
) : ItemViewHolder<T>(binding.root) {
    protected val context: Context = binding.root.context

    // data binding variable id that receives the bound item
    protected open val layoutId = BR.item

    override fun bind(data: T) {
        // The order matters: the variable is set first so onBound sees it, and executePendingBindings() is called last.
        binding.setVariable(layoutId, data)
        onBound(data)
        binding.executePendingBindings()
    }

}
