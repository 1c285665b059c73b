/*
 * Axis-neutral hooks a row or column measuring pass relies on. Implementations report a child's
 * main axis size, build child constraints from main and cross axis bounds, fill main axis
 * positions and place children. placeHelper takes as input the mainAxisPositions array that
 * populateMainAxisPositions writes into. startIndex and endIndex pick the range of placeables to
 * place, and those entries may be null.
 */
package layout

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

internal interface RowColumnMeasurePolicy {
    fun Placeable.minMainAxisSize(): Int
    fun Placeable.maxMainAxisSize(): Int
    /**
     * Bounds are given in main and cross axis terms, and isPrioritizing is passed through to the
     * implementation. The result is returned as a raw Long.
     */
    fun childConstraints(
        mainAxisMin: Int,
        crossAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        isPrioritizing: Boolean
    ): Long

    fun placeHelper(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        beforeCrossAxisAlignmentLine: Int,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        crossAxisOffset: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureResult

    // Fills mainAxisPositions from the children's main axis sizes.
    fun populateMainAxisPositions(
        mainAxisLayoutSize: Int,
        childrenMainAxisSize: IntArray,
        mainAxisPositions: IntArray,
        measureScope: MeasureScope
    )
}
