/*
 * Lets a RecyclerView's sticky header receive taps: a touch-down inside the header is claimed from
 * the list and reported to the decoration as a header click.
 */
package app.ui.touch

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import preview.StickyHeaderDecoration

/**
 * Handle a header touch for [decoration].
 */
class DecorationTouchListener(
    private val decoration: StickyHeaderDecoration
) : RecyclerView.SimpleOnItemTouchListener() {

    /**
     * Only ACTION_DOWN counts, and only the y coordinate is passed to the header test.
     */
    private fun isDecorationTap(ev: MotionEvent) =
        ev.action == MotionEvent.ACTION_DOWN && decoration.isTouchInHeader(ev.y)

    /**
     * Returning true on a header touch-down claims the gesture for this listener, keeping the
     * press from the list's child views.
     */
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) = isDecorationTap(motionEvent)
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Re-checking the event keeps later events of the claimed gesture, such as move or up,
        // from firing another click.
        if (isDecorationTap(e)) decoration.notifyHeaderClicked()
    }
}
