/*
 * Describes one rectangle by its left, top, width and height, plus an optional color string.
 */
package app.wireframe2

data class WireframeDataItem(
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float,
    val color: String?,
)
