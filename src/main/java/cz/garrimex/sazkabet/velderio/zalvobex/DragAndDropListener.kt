/*
 * Takes the reorder moves and the end of a drag from the drag callback.
 */
package cz.garrimex.sazkabet.velderio.zalvobex

interface DragAndDropListener {
  fun moveItem(fromPosition: Int, toPosition: Int)
  fun onDragFinished()
}
