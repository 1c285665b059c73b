/*
 * Turns vertical ItemTouchHelper drags into moveItem calls and reports the end of each drag to a
 * DragAndDropListener. The swipe flags are zero, so swiping is off. A drop is allowed only between
 * sport items marked topped, which is checked through SportOrderAdapter.
 */
package cz.garrimex.sazkabet.velderio.zalvobex

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.belbevex.SportOrderSportItem

class SportOrderDragCallback(
  private val listener: DragAndDropListener
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

  override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
    super.onSelectedChanged(viewHolder, actionState)

    // Idle is reported when the dragged row is released. This tells the listener that a series of
    // moveItem calls is finished.
    if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) listener.onDragFinished()
  }

  /**
   * Every target that passes canDropOver is taken as a move. Returning true tells ItemTouchHelper
   * the item has moved, so the listener has to reorder the data to match.
   */
  override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) =
    viewHolder.bindingAdapterPosition.let { fromPosition ->
      target.bindingAdapterPosition.also { toPosition -> listener.moveItem(fromPosition, toPosition) }
    }.let { true }

  override fun canDropOver(
    recyclerView: RecyclerView,
    current: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    // Both rows must be topped sport items. A header, a banner or a sport row that is not topped
    // blocks the drop.
    return isSportItemDraggable(recyclerView, current) && isSportItemDraggable(recyclerView, target)
  }

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

  /**
   * Returns false when the adapter is not a SportOrderAdapter.
   */
  private fun isSportItemDraggable(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
    (recyclerView.adapter as? SportOrderAdapter)
      ?.getSportOrderItem(viewHolder.bindingAdapterPosition)
      ?.let { item ->
        when (item) {
          is SportOrderSportItem -> item.isTopped
          else -> false
        }
      } ?: false
}
