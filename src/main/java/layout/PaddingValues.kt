/*
 * Padding for four sides, where start and end are resolved against the layout direction but top
 * and bottom are not.
 */
package layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

interface PaddingValues {
    fun getBottom(): Dp
    fun getStart(layoutDirection: LayoutDirection): Dp
    fun getEnd(layoutDirection: LayoutDirection): Dp
    fun getTop(): Dp
}
