/*
 * Slides each ViewPager2 page sideways in proportion to its position so the pages beside the
 * current one show at its edges, and adds an edge correction for the first two and last two
 * adapter items.
 */
package home.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import dimens.DividerSizeRes

/**
 * ViewPager transformer used in Story; shifts the pages so that the neighbouring stories peek in.
 */
internal class PagePeekTransformer(
    context: Context,
) : ViewPager2.PageTransformer {
    private val hiddenOffset = -context.resources.getDimension(DividerSizeRes.spacingLarge) // Next/prev item
    private val pageMargin = context.resources.getDimension(DividerSizeRes.spacingSmall)

    override fun transformPage(view: View, position: Float) {
        val recyclerView = view.parent as RecyclerView
        val lastItem = recyclerView.adapter?.let { it.itemCount - 1 } ?: 0
        val index = recyclerView.getChildAdapterPosition(view)

        // The edge correction moves the first page left by pageMargin while it is current, and
        // fades out as it scrolls away; for example, with pageMargin 8, index 0 at position -0.5
        // gets -4. The last page moves right in the same way.
        val startOffset = when {
            index == 0 && position <= 0f -> -1f * (pageMargin * (1 + position))
            index == 1 && position > 0f -> -1f * (pageMargin * position)
            index == lastItem - 1 && position < 0f -> 1f * (pageMargin * -position)
            index == lastItem && position >= 0f -> 1f * (pageMargin * (1 - position))
            else -> 0f
        }

        // A page one step to the right (position 1) moves left by the full large spacing.
        view.translationX = position * hiddenOffset + startOffset
    }
}
