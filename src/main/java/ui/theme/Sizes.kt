/*
 * Holds fixed spacing, text-size and letter-spacing constants in dp, sp and em as one internal
 * singleton for the theme. Each value is a plain val set once when the object initialises. Several
 * names carry the same number, and the three getters at the end read other fields instead of
 * storing their own.
 */
package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

internal object Sizes {
    private val space0: Dp = 0.dp
    private val space40: Dp = 40.dp
    private val space48Wide: Dp = 48.dp
    private val space10: Dp = 10.dp
    private val space6Alt: Dp = 6.dp
    private val textSize12Alt3: TextUnit = 12.sp
    private val textSize12Alt4: TextUnit = 12.sp

    /**
     * Suffixed names hold the same number as plain ones, such as space48Alt and space48, both
     * 48.dp.
     */
    val space32: Dp = 32.dp
    val space48: Dp = 48.dp
    val space16Alt: Dp = 16.dp
    val space12Alt: Dp = 12.dp
    val space48Alt: Dp = 48.dp
    val space8Alt: Dp = 8.dp
    val space6: Dp = 6.dp
    val space2Alt: Dp = 2.dp
    val space1: Dp = 1.dp
    /**
     * Text sizes use sp, which scales with the user's font-size setting, unlike dp.
     */
    val textSize10: TextUnit = 10.sp
    val textSize17Alt: TextUnit = 17.sp
    val textSize14Alt: TextUnit = 14.sp
    val textSize12Alt: TextUnit = 12.sp
    val textSize17: TextUnit = 17.sp
    val textSize24: TextUnit = 24.sp
    val textSize28: TextUnit = 28.sp
    val textSize16: TextUnit = 16.sp
    val textSize12Wide: TextUnit = 12.sp
    val textSize14: TextUnit = 14.sp
    val textSize18: TextUnit = 18.sp
    val textSize13: TextUnit = 13.sp
    val textSize20: TextUnit = 20.sp
    val textSize12: TextUnit = 12.sp
    val space1Alt: Dp = 1.dp
    /**
     * Em spacing is relative to font size, so 0.02.em on 16.sp text gives 0.32sp.
     */
    val letterSpacingPlus2: TextUnit = 0.02.em
    /**
     * These three equal -0.01em but are separate values; editing one leaves the others unchanged.
     */
    val letterSpacingNeg1c: TextUnit = (-0.01).em
    val letterSpacingNeg1a: TextUnit = (-0.01).em
    val letterSpacingNeg1b: TextUnit = (-0.01).em
    val textSize20Alt2: TextUnit = 20.sp
    val textSize16Alt2: TextUnit = 16.sp
    val textSize16Alt3: TextUnit = 16.sp
    val textSize16Alt4: TextUnit = 16.sp
    val textSize20Alt4: TextUnit = 20.sp
    val textSize16Alt5: TextUnit = 16.sp
    val textSize12Alt2: TextUnit = 12.sp
    val textSize20Alt: TextUnit = 20.sp
    val textSize28Alt: TextUnit = 28.sp
    val textSize32: TextUnit = 32.sp
    val textSize16Alt: TextUnit = 16.sp
    val textSize20Wide: TextUnit = 20.sp
    val textSize20Alt3: TextUnit = 20.sp
    val textSize28Alt2: TextUnit = 28.sp
    val textSize24Alt: TextUnit = 24.sp
    val space8: Dp = 8.dp
    val space12: Dp = 12.dp
    val space4: Dp = 4.dp
    val space2: Dp = 2.dp
    val space16: Dp = 16.dp
    val space24: Dp = 24.dp
    /**
     * Each getter reads its source on every access: borderWidth is space1 (1.dp), contentPadding
     * space8 (8.dp), itemSpacing space4 (4.dp).
     */
    val borderWidth: Dp get() = space1
    val contentPadding: Dp get() = space8
    val itemSpacing: Dp get() = space4
}
