/*
 * Shows MyAccountButton values in a RecyclerView. Each bound item gets a ButtonAppearance for its
 * title and icon, and a click handler that passes the button to onButtonClickListener. The
 * fragment sets that listener and submits the button list, and list diffing compares the enum
 * constants themselves.
 */
package cz.garrimex.sazkabet.user.myaccount

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.databinding.MyAccountGridButtonBinding
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter
import app.user3.LayoutRes

class MyAccountAdapter : ListBindingAdapter<MyAccountButton>(LayoutRes.item_my_account_button, ButtonDiffCallback) {

    /**
     * Read when a click happens rather than at bind time, so setting or replacing it after items
     * are bound still takes effect; while it is null, clicks are dropped.
     */
    var onButtonClickListener: ((button: MyAccountButton) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<MyAccountButton, *> {
        return ButtonViewHolder(inflateBinding(parent))
    }

    inner class ButtonViewHolder(binding: MyAccountGridButtonBinding) : BindingViewHolder<MyAccountButton, MyAccountGridButtonBinding>(binding) {
        override fun onBound(data: MyAccountButton) {
            super.onBound(data)
            // A new appearance and click listener are set on every bind because a recycled holder
            // may have shown a different button before.
            binding.appearance = ButtonAppearance(data, binding.root.context)
            binding.buttonView.setOnClickListener { view -> handleClick(data, view) }
        }

        private fun handleClick(button: MyAccountButton, view: View?) {
            onButtonClickListener?.invoke(button)
        }
    }

    private object ButtonDiffCallback : DiffUtil.ItemCallback<MyAccountButton>() {
        /**
         * Enum constants carry no state, so identity and contents both reduce to equality;
         * resubmitting the same constants in the same order yields no changes.
         */
        override fun areItemsTheSame(oldItem: MyAccountButton, newItem: MyAccountButton) = oldItem == newItem
        override fun areContentsTheSame(oldItem: MyAccountButton, newItem: MyAccountButton) = oldItem == newItem
    }
}
