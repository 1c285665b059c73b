/*
 * Estimates where an ImageView's drawable really appears and records it as one colored item after
 * whatever the base walker collects. A formula chosen by scale type places the drawable in the
 * padded content box. That rect is then clipped to the view's own size through the shared
 * clipRect. The drawable's dominant color is sampled, and an item is added only when that color's
 * alpha is above zero. Image views are traversed, and clickable ones get the BUTTON role.
 */
package app.a11y.checks

import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import app.a11y.model.ViewNode.DetectedItem
import app.a11y.model.ViewNode.ElementType
import app.util.toRect
import view.ViewTreeWalker
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

open class ImageViewDetector : ViewTreeWalker() {

    /**
     * Reused by every call. This class assigns only right and bottom, from the current view's
     * size, so left and top stay 0 and the clip is the view's own box in local coordinates.
     */
    val clipRect = Rect()

    final override fun classifyView(view: View): ViewTraversalMode {
        return ViewTraversalMode.TRAVERSE
    }

    /**
     * Clickability alone decides the role: clickable images are BUTTON, all others IMAGE.
     */
    override fun getSemanticsRole(view: View): ElementType? {
        return if (view.isClickable) ElementType.BUTTON else ElementType.IMAGE
    }

    override val viewClass: KClass<*>? = ImageView::class

    /**
     * Base items are appended first, then at most one item for the drawable. Non-ImageView views
     * and images with no drawable get only the base items. Rects are relative to the view's
     * top-left corner.
     */
    final override fun addBackgroundSkeleton(view: View, result: MutableList<DetectedItem>) {
        super.addBackgroundSkeleton(view, result)
        if (view !is ImageView) return
        if (view.drawable != null) {
            // Each branch applies the placement rule of its scale type. A rect may overflow the
            // view and is clipped below.
            val rect = when (view.scaleType) {
                ImageView.ScaleType.MATRIX -> {
                    val mimageMatrix = view.imageMatrix
                    val drawable = view.drawable

                    // An identity matrix places the drawable at the padding origin at its
                    // intrinsic size. For example, 40x30 with 8px padding gives (8,8,48,38).
                    if (mimageMatrix.isIdentity) {
                        Rect(view.paddingLeft,
                            view.paddingTop,
                            view.paddingLeft + drawable.intrinsicWidth,
                            view.paddingTop + drawable.intrinsicHeight
                        )
                    } else {
                        // The intrinsic bounds are mapped through the image matrix, which yields
                        // the axis-aligned box of the transformed rect. The result is then shifted
                        // by the padding, since it is relative to the content box's origin.
                        val drawableRect = RectF(0f,
                            0f,
                            drawable.intrinsicWidth.toFloat(),
                            drawable.intrinsicHeight.toFloat()
                        )
                        mimageMatrix.mapRect(drawableRect)
                        val result = drawableRect.toRect()
                        result.offset(view.paddingLeft, view.paddingTop)
                        result
                    }
                }

                // FIT_ 类型
                ImageView.ScaleType.FIT_XY -> {
                    // The content box is filled whatever the drawable's size. For example, a
                    // 100x60 view with 10px padding gives (10,10,90,50).
                    val contentWidth = (view.width - view.paddingLeft - view.paddingRight)
                    val contentHeight = (view.height - view.paddingTop - view.paddingBottom)
                    Rect(
                        view.paddingLeft,
                        view.paddingTop,
                        contentWidth + view.paddingLeft,
                        contentHeight + view.paddingTop
                    )
                }

                ImageView.ScaleType.FIT_START -> {
                    val drawable = view.drawable
                    val contentWidth = (view.width - view.paddingLeft - view.paddingRight)
                    val contentHeight = (view.height - view.paddingTop - view.paddingBottom)

                    // Capping intrinsicWidth*scaleY at contentWidth equals
                    // intrinsicWidth*min(scaleX,scaleY), which keeps the aspect ratio. A 50x50
                    // drawable in a 200x100 box has scaleX=4 and scaleY=2, giving 100x100 anchored
                    // top-left.
                    val scaleX = contentWidth / drawable.intrinsicWidth.toFloat()
                    val scaleY = contentHeight / drawable.intrinsicHeight.toFloat()
                    val drawableWidth =
                        min((drawable.intrinsicWidth * scaleY).toInt(), contentWidth)
                    val drawableHeight =
                        min((drawable.intrinsicHeight * scaleX).toInt(), contentHeight)

                    Rect(view.paddingLeft,
                        view.paddingTop,
                        view.paddingLeft + drawableWidth,
                        view.paddingTop + drawableHeight
                    )
                }

                // Same fit size as FIT_START, but anchored bottom-right. In an unpadded 200x100
                // view the 100x100 fit gives (100,0,200,100).
                ImageView.ScaleType.FIT_END -> {
                    val drawable = view.drawable
                    val contentWidth = (view.width - view.paddingLeft - view.paddingRight)
                    val contentHeight = (view.height - view.paddingTop - view.paddingBottom)

                    val scaleX = contentWidth / drawable.intrinsicWidth.toFloat()
                    val scaleY = contentHeight / drawable.intrinsicHeight.toFloat()
                    val drawableWidth =
                        min((drawable.intrinsicWidth * scaleY).toInt(), contentWidth)
                    val drawableHeight =
                        min((drawable.intrinsicHeight * scaleX).toInt(), contentHeight)

                    Rect(view.paddingLeft + contentWidth - drawableWidth,
                        view.paddingTop + contentHeight - drawableHeight,
                        view.width - view.paddingRight,
                        view.height - view.paddingBottom
                    )
                }

                // Same fit, centered. A 50x50 drawable in an unpadded 200x100 view gives
                // (50,0,150,100).
                ImageView.ScaleType.FIT_CENTER -> {
                    val drawable = view.drawable
                    val contentWidth = (view.width - view.paddingLeft - view.paddingRight)
                    val contentHeight = (view.height - view.paddingTop - view.paddingBottom)

                    val scaleX = contentWidth / drawable.intrinsicWidth.toFloat()
                    val scaleY = contentHeight / drawable.intrinsicHeight.toFloat()
                    // A drawable whose intrinsic width or height is 0 or less fills the whole
                    // content box instead of using the ratios.
                    val unsized = drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0
                    val drawableWidth = if (unsized) contentWidth else
                        min((drawable.intrinsicWidth * scaleY).toInt(), contentWidth)
                    val drawableHeight = if (unsized) contentHeight else
                        min((drawable.intrinsicHeight * scaleX).toInt(), contentHeight)

                    Rect(
                        (contentWidth - drawableWidth) / 2 + view.paddingLeft,
                        (contentHeight - drawableHeight) / 2 + view.paddingTop,
                        (contentWidth + drawableWidth) / 2 + view.paddingLeft,
                        (contentHeight + drawableHeight) / 2 + view.paddingTop
                    )
                }

                // The larger scale makes the drawable cover the box and overflow on one axis. The
                // 50x50 drawable in a 200x100 view becomes 200x200 at (0,-50,200,150), which the
                // clip cuts to (0,0,200,100).
                ImageView.ScaleType.CENTER_CROP -> {
                    val drawable = view.drawable
                    val contentWidth = (view.width - view.paddingLeft - view.paddingRight)
                    val contentHeight = (view.height - view.paddingTop - view.paddingBottom)

                    val scaleX = contentWidth / drawable.intrinsicWidth.toFloat()
                    val scaleY = contentHeight / drawable.intrinsicHeight.toFloat()
                    val drawableWidth =
                        max((drawable.intrinsicWidth * scaleY).toInt(), contentWidth)
                    val drawableHeight =
                        max((drawable.intrinsicHeight * scaleX).toInt(), contentHeight)

                    Rect(
                        (contentWidth - drawableWidth) / 2 + view.paddingLeft,
                        (contentHeight - drawableHeight) / 2 + view.paddingTop,
                        (contentWidth + drawableWidth) / 2 + view.paddingLeft,
                        (contentHeight + drawableHeight) / 2 + view.paddingTop
                    )
                }

                ImageView.ScaleType.CENTER -> {
                    val drawable = view.drawable
                    val contentWidth = (view.width - view.paddingLeft - view.paddingRight)
                    val contentHeight = (view.height - view.paddingTop - view.paddingBottom)
                    // Size is capped by the content size without scaling, and the rect is centered
                    // in the padded content box.
                    val drawableWidth = min(drawable.intrinsicWidth, contentWidth)
                    val drawableHeight = min(drawable.intrinsicHeight, contentHeight)

                    // A 300x40 drawable in an unpadded 200x100 view becomes 200x40 at
                    // (0,30,200,70).
                    Rect(
                        (contentWidth - drawableWidth) / 2 + view.paddingLeft,
                        (contentHeight - drawableHeight) / 2 + view.paddingTop,
                        (contentWidth + drawableWidth) / 2 + view.paddingLeft,
                        (contentHeight + drawableHeight) / 2 + view.paddingTop
                    )
                }

                // This is the FIT_CENTER size further capped at the intrinsic size, so a drawable
                // is never enlarged. A 50x50 drawable in a 200x100 view stays 50x50 at
                // (75,25,125,75).
                ImageView.ScaleType.CENTER_INSIDE -> {
                    val drawable = view.drawable
                    val contentWidth = (view.width - view.paddingLeft - view.paddingRight)
                    val contentHeight = (view.height - view.paddingTop - view.paddingBottom)

                    val scaleX = contentWidth / drawable.intrinsicWidth.toFloat()
                    val scaleY = contentHeight / drawable.intrinsicHeight.toFloat()
                    val drawableWidth = min(
                        min((drawable.intrinsicWidth * scaleY).toInt(), contentWidth),
                        drawable.intrinsicWidth
                    )
                    val drawableHeight = min(
                        min((drawable.intrinsicHeight * scaleX).toInt(), contentHeight),
                        drawable.intrinsicHeight
                    )

                    Rect(
                        (contentWidth - drawableWidth) / 2 + view.paddingLeft,
                        (contentHeight - drawableHeight) / 2 + view.paddingTop,
                        (contentWidth + drawableWidth) / 2 + view.paddingLeft,
                        (contentHeight + drawableHeight) / 2 + view.paddingTop
                    )
                }

                // A null scale type uses the FIT_CENTER formula.
                null -> ImageView.ScaleType.FIT_CENTER.let {
                    val drawable = view.drawable
                    val contentWidth = (view.width - view.paddingLeft - view.paddingRight)
                    val contentHeight = (view.height - view.paddingTop - view.paddingBottom)

                    val scaleX = contentWidth / drawable.intrinsicWidth.toFloat()
                    val scaleY = contentHeight / drawable.intrinsicHeight.toFloat()
                    val drawableWidth =
                        min((drawable.intrinsicWidth * scaleY).toInt(), contentWidth)
                    val drawableHeight =
                        min((drawable.intrinsicHeight * scaleX).toInt(), contentHeight)

                    Rect(
                        (contentWidth - drawableWidth) / 2 + view.paddingLeft,
                        (contentHeight - drawableHeight) / 2 + view.paddingTop,
                        (contentWidth + drawableWidth) / 2 + view.paddingLeft,
                        (contentHeight + drawableHeight) / 2 + view.paddingTop
                    )
                }
            }

            // The clip covers the full view, padding included.
            clipRect.right = view.width
            clipRect.bottom = view.height
            // intersect shrinks rect in place to the overlap. It returns false when the two don't
            // overlap, for example a rect entirely outside the view, and then nothing is added.
            if (rect.intersect(clipRect)) {
                val drawable = view.drawable
                val bounds = drawable.bounds
                val bitmap = generalBitmap
                // The color comes from the drawable over its own bounds, not from the on-screen
                // rect. Only its alpha, scaled to 0..1, decides whether an item is recorded.
                val fill = drawable.getDominantColor(bounds)
                val alpha = Color.alpha(fill) / 255f

                // An alpha of 0 adds nothing. Otherwise the item keeps the clipped rect.
                if (alpha > 0) {
                    result.add(DetectedItem(fill, alpha, 0, rect, false))
                }
            }
        }
    }
}
