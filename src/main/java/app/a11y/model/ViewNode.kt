package app.a11y.model

import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface

/**
 * One captured view of the wireframe, as built by the view tree walkers.
 *
 * [bounds] are on-screen pixels; [children] are the captured child views in drawing order.
 */
data class ViewNode(
    val name: String?,
    val className: String,
    val bounds: Rect,
    val elementType: ElementType?,
    val typeName: String,
    val accessibility: AccessibilityInfo?,
    val scrollOffset: Point?,
    val opacity: Float,
    val drawItems: List<DetectedItem>?,
    val backgroundItems: List<DetectedItem>?,
    val children: List<ViewNode>?,
    val resourceName: String?,
    val isTransparent: Boolean,
) {

    /**
     * A shape found while capturing a view: a filled rect of [color] at [opacity], with corners
     * rounded by [cornerRadius] pixels when set. [bounds] is changed in place while the capture
     * scales, offsets and clips it. A text run also names its [text] and [typeface].
     */
    class DetectedItem(
        val color: Int,
        val opacity: Float?,
        val cornerRadius: Int?,
        val bounds: Rect,
        val autosized: Boolean,
        val text: String? = null,
        val typeface: Typeface? = null,
    )

    /**
     * Role of a view in the wireframe.
     */
    enum class ElementType {
        BUTTON,
        DATE_PICKER,
        IMAGE,
        MAP,
        PROGRESS,
        SPINNING_WHEEL,
        SURFACE,
        TAP_BAR,
        TEXT,
        TIME_PICKER,
        VIDEO,
        WEB_VIEW,
    }

    /**
     * Focus and semantics of a view.
     */
    class AccessibilityInfo(
        val hasFocus: Boolean,
        val semantics: Semantics?,
    ) {
        /**
         * Semantics a walker reports for a view.
         */
        class Semantics
    }
}
