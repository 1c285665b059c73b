/*
 * Holds a wireframe's overall width and height together with its list of rectangle items.
 */
package app.wireframe2

data class WireframeData(
    val width: Float,
    val height: Float,
    val items: List<WireframeDataItem>,
)
