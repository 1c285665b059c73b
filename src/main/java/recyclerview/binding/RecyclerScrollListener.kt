package recyclerview.binding

import androidx.recyclerview.widget.RecyclerView

/**
 * For a horizontal list nested in a vertical one: while the user drags the nested list, its
 * parents are asked not to take the gesture, so the swipe scrolls the row and not the page.
 */
class RecyclerScrollListener(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        this.recyclerView.parent?.requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING)
    }
}
