/*
 * Shows SelectableCustomMarket items in a RecyclerView, using the item_event_custom_market layout
 * through SelectableTextBaseBinding. Taps on a row's text go to itemClickListener. DiffCallback
 * decides which rows are the same by name, and which need redrawing by the selected flag.
 */
package event.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.R
import app.ui.binding.SelectableTextBaseBinding
import eventitems.SelectableCustomMarket
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

class ItemAdapter : ListBindingAdapter<SelectableCustomMarket>(R.layout.item_event_custom_market, DiffCallback) {

    /**
     * Finds the item by equals in the current list and returns -1 when it is absent.
     */
    fun positionOf(item: SelectableCustomMarket): Int = currentList.indexOf(item)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(inflateBinding(parent))
    }

    inner class ItemViewHolder(binding: SelectableTextBaseBinding) :
        BindingViewHolder<SelectableCustomMarket, SelectableTextBaseBinding>(binding) {

        override fun onBound(data: SelectableCustomMarket) {
            // itemClickListener is read when the tap happens, so a listener set after binding
            // still gets the tap.
            binding.textView.setOnClickListener { itemClickListener?.invoke(data) }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<SelectableCustomMarket>() {

        override fun areItemsTheSame(oldItem: SelectableCustomMarket, newItem: SelectableCustomMarket): Boolean {
            // Items with equal names count as the same row, so names are expected to be unique.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: SelectableCustomMarket, newItem: SelectableCustomMarket): Boolean {
            // Only the selected flag is compared, so changes to other fields do not rebind the
            // row.
            return oldItem.selected == newItem.selected
        }
    }


}
