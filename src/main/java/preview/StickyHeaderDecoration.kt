/*
 * Draws the league header of the topmost visible row, pinned over the top of a RecyclerView. On
 * each draw pass, onDrawOver finds the header for the first child's adapter position. It binds
 * that header into one lazily inflated view, then measures and lays the view out at the first
 * child's width. It draws the view shifted by an offset, so that a following header pushes it up.
 * The stored offset and bottom let isTouchInHeader hit-test touches, and notifyHeaderClicked
 * passes the current header to the listener set through setOnStickyClickListener.
 */
package preview

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.text2.LeagueNameText
import app.ui.binding.AbstractActionBinding
import core.res.DividerSizeRes
import event.list.EventListAdapter
import eventitems.LeagueHeaderEventItem

class StickyHeaderDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private var currentHeader: LeagueHeaderEventItem? = null
    private var onStickyClick: ((LeagueHeaderEventItem) -> Unit)? = null
    private val headerView: View
        get() = binding.root

    private val binding: AbstractActionBinding by lazy {
        AbstractActionBinding.inflate(LayoutInflater.from(context))
    }
    private val headerSpacing =
        context.resources.getDimension(DividerSizeRes.dividerSize)
    private var stickyBottom = -1f
    private var stickyOffset = -1f

    /**
     * Returns a negative shift when the next visible row is a header whose top lies within the
     * pinned header's height plus spacing. For example, a height of 40, spacing of 2 and a next
     * top of 30 give -12, so the pinned header slides up. In every other case it returns 0.
     */
    private fun computeHeaderOffset(secondView: View?): Float =
        if (secondView == null) 0f
        else {
            val currentHeaderHeight = headerView.height.toFloat() + headerSpacing

            if (secondView.isHeaderView && secondView.top < currentHeaderHeight) {
                (secondView.top - currentHeaderHeight)
            } else 0f
        }

    private fun drawHeader(canvas: Canvas) {
        canvas.save()
        canvas.translate(0f, stickyOffset)
        headerView.draw(canvas)
        canvas.restore()
    }

    private fun layoutHeader(firstView: View?) {
        if (firstView != null) {
            // The height is left unspecified, so the header takes its natural measured height.
            headerView.measure(
                View.MeasureSpec.makeMeasureSpec(firstView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            headerView.layout(
                firstView.left, 0, firstView.right, headerView.measuredHeight
            )
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val firstView = parent.getChildAt(0)
        val secondView = parent.getChildAt(1)
        // Only works with an EventListAdapter; any other adapter makes this cast throw.
        val adapter = parent.adapter as EventListAdapter
        val firstPosition = parent.getChildAdapterPosition(firstView)
        if (firstPosition != RecyclerView.NO_POSITION) {
            // While the list animates, the previous header, offset and bottom are kept instead of
            // being recomputed.
            if (!parent.isAnimating) {
                currentHeader = adapter.findHeaderForPosition(firstPosition)
            }

            currentHeader?.let { header ->
                binding.setItem(header)
                binding.setStateListener(LeagueNameText(header.leagueName))
                binding.executePendingBindings()
                layoutHeader(firstView)
                if (!parent.isAnimating) {
                    stickyOffset = computeHeaderOffset(secondView)
                    stickyBottom = stickyOffset + headerView.height.toFloat()
                }
                drawHeader(canvas)
            }
        }
    }

    fun isTouchInHeader(y: Float): Boolean =
        currentHeader != null && y <= stickyBottom

    fun notifyHeaderClicked() {
        currentHeader?.let {
            onStickyClick?.invoke(it)
        }
    }

    fun setOnStickyClickListener(listener: ((LeagueHeaderEventItem) -> Unit)?) {
        onStickyClick = listener
    }
}
