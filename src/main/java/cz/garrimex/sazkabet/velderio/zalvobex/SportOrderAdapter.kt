/*
 * Shows the list for editing the sport order. Each item's orderType picks its row kind: 0 is a
 * sport row with a drag handle, add and remove buttons and a source label, and 1 to 3 are static
 * rows. The screen assigns the three callback properties. Sport rows call them from their touch
 * and click listeners, so while a callback is unset, its gesture does nothing. getSportOrderItem
 * lets the drag callback read items when it decides where a drop is allowed.
 */
package cz.garrimex.sazkabet.velderio.zalvobex

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.belbevex.SportOrderItem
import app.belbevex.SportOrderOtherHeaderItem
import app.belbevex.SportOrderSportItem
import app.belbevex.SportOrderToppedHeaderItem
import app.ui.binding.ItemEditSportOrderOtherHeaderBinding as ItemSportOrderBannerBinding
import app.ui.binding.ItemEditSportOrderToppedBinding as ItemSportOrderFooterBinding
import app.ui.binding.SingleTextBinding as ItemSportOrderHeaderBinding
import app.ui.binding.ItemEditSportOrderBinding as ItemSportOrderSportBinding
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter
import belbevex.OrderSource
import res.EventTypes
import res.LayoutResources

class SportOrderAdapter : ListBindingAdapter<SportOrderItem>(
  LayoutResources.itemSportOrderSport,
  SportOrderDiffCallback
) {
  var onAddToToppedClicked: ((SportOrderSportItem) -> Unit)? = null
  var onRemoveFromToppedClicked: ((SportOrderSportItem) -> Unit)? = null
  /**
   * Passes the holder so it can go straight to ItemTouchHelper.startDrag.
   */
  var onStartDrag: ((SportItemViewHolder) -> Unit)? = null

  @SuppressLint("ClickableViewAccessibility")
  inner class SportItemViewHolder(binding: ItemSportOrderSportBinding) :
    BindingViewHolder<SportOrderSportItem, ItemSportOrderSportBinding>(binding) {

    init {
      // The drag starts as soon as a finger touches the handle, with no long press. Returning true
      // consumes every touch event on the handle.
      binding.imageSportOrderDrag.setOnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_DOWN) onStartDrag?.invoke(this@SportItemViewHolder)
        true
      }
    }

    override fun onBound(data: SportOrderSportItem) {
      super.onBound(data)

      // Listeners are set again on every bind, so they capture the item shown now rather than
      // whatever the recycled holder showed before.
      binding.buttonSportOrderAdd.setOnClickListener { _ -> onAddToToppedClicked?.invoke(data) }
      binding.buttonSportOrderRemove.setOnClickListener { _ -> onRemoveFromToppedClicked?.invoke(data) }

      binding.textSportOrderAddedBy.text = when (data.addedBy) {
        OrderSource.AUTO -> context.getString(EventTypes.orderSourceAuto)
        OrderSource.MANUAL -> context.getString(EventTypes.orderSourceManual)
        // With no source, the label is cleared, which also removes text left over from a recycled
        // row.
        null -> null
      }
    }
  }

  inner class BannerViewHolder(binding: ItemSportOrderBannerBinding) :
          BindingViewHolder<SportOrderOtherHeaderItem, ItemSportOrderBannerBinding>(binding)

  inner class FooterViewHolder(binding: ItemSportOrderFooterBinding) :
          BindingViewHolder<SportOrderToppedHeaderItem, ItemSportOrderFooterBinding>(binding)

  inner class HeaderViewHolder(binding: ItemSportOrderHeaderBinding) :
          BindingViewHolder<SportOrderToppedHeaderItem, ItemSportOrderHeaderBinding>(binding)

  /**
   * orderType must be between 0 and 3, otherwise onCreateViewHolder throws.
   */
  override fun getItemViewType(position: Int): Int = getItem(position).orderType

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out SportOrderItem, out ViewDataBinding> =
    when (viewType) {
      0 -> SportItemViewHolder(inflateBinding(parent, LayoutResources.itemSportOrderSport))
      1 -> FooterViewHolder(inflateBinding(parent, LayoutResources.itemSportOrderFooter))
      2 -> HeaderViewHolder(inflateBinding(parent, LayoutResources.itemSportOrderHeader))
      3 -> BannerViewHolder(inflateBinding(parent, LayoutResources.itemSportOrderBanner))
      else -> error("Unsupported viewType: $viewType")
    }

  /**
   * Lets code outside the adapter read an item by position. SportOrderDragCallback uses it.
   */
  fun getSportOrderItem(position: Int): SportOrderItem = getItem(position)
}
