/*
 * Holds four padding values, rejects negative values when it is built, and maps start and end to
 * physical sides by layout direction. Equality and hashing cover all four values, so paddings with
 * equal values behave the same as map or set keys.
 */
package layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal class PaddingValuesImpl(
    private val start: Dp,
    private val top: Dp,
    private val end: Dp,
    private val bottom: Dp
) : PaddingValues {
    /**
     * Any negative side throws IllegalArgumentException, so a built instance holds only
     * non-negative values.
     */
    init {
        require(start.value >= 0) { "Padding must be non-negative" }
        require(top.value >= 0) { "Padding must be non-negative" }
        require(end.value >= 0) { "Padding must be non-negative" }
        require(bottom.value >= 0) { "Padding must be non-negative" }
    }

    override fun getBottom(): Dp = bottom

    /**
     * Under Rtl the stored end is used as the start: with start 4.dp and end 8.dp, this returns
     * 8.dp.
     */
    override fun getStart(layoutDirection: LayoutDirection): Dp {
        return if (layoutDirection == LayoutDirection.Ltr) start else end
    }

    override fun getEnd(layoutDirection: LayoutDirection): Dp {
        return if (layoutDirection == LayoutDirection.Ltr) end else start
    }

    override fun getTop(): Dp = top

    override fun equals(other: Any?): Boolean {
        // Only another PaddingValuesImpl can be equal, so other PaddingValues implementations with
        // the same values are not.
        if (other !is PaddingValuesImpl) return false
        return start == other.start &&
            top == other.top &&
            end == other.end &&
            bottom == other.bottom
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaddingValues(" +
            "start=$start, top=$top, end=$end, bottom=$bottom)"
    }
}
