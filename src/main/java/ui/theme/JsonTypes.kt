/*
 * Builds one Typography value from two helpers that differ only in font weight. Sizes run from 32
 * sp for the hero style down to 10 sp. Each style that needs a line height gets 1.5 times its font
 * size, so 16 sp gets 24 sp, 14 sp gets 21 sp and 12 sp gets 18 sp.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The app's type scale: the text styles ThemeComposables provides through AppTheme.typography.
 * Sizes go by the style names: L 16, M 14, S 12, XS 10; regular and medium weights.
 */
object JsonTypes {

    /**
     * Only size and weight are set; the font family, line height and colour stay at the TextStyle
     * defaults.
     */
    private fun regular(size: TextUnit) = TextStyle(fontSize = size, fontWeight = FontWeight.Normal)

    private fun medium(size: TextUnit) = TextStyle(fontSize = size, fontWeight = FontWeight.Medium)

    /**
     * Created once when the object initialises. Styles that need a line height copy a helper's
     * result, which keeps its size and weight.
     */
    val defaultTypography = Typography(
        hero = Hero(hero = medium(32.sp), heroS = medium(24.sp)),
        title = Title(medium = medium(20.sp)),
        headline = Headline(regular = regular(18.sp), medium = medium(18.sp)),
        menu = Menu(
            mediumL = medium(16.sp),
            regularL = regular(16.sp),
            mediumM = medium(14.sp),
            regularM = regular(14.sp),
            mediumS = medium(12.sp),
        ),
        body = Body(
            regularL = regular(16.sp),
            mediumL = medium(16.sp),
            regularM = regular(14.sp),
            mediumM = medium(14.sp),
            regularS = regular(12.sp),
            mediumS = medium(12.sp),
            regularSParagraph = regular(12.sp).copy(lineHeight = 18.sp),
            regularXS = regular(10.sp),
            mediumXS = medium(10.sp),
        ),
        paragraph = Paragraph(
            bodyLRegular = regular(16.sp).copy(lineHeight = 24.sp),
            bodyLMedium = medium(16.sp).copy(lineHeight = 24.sp),
            bodyMRegular = regular(14.sp).copy(lineHeight = 21.sp),
            bodySRegular = regular(12.sp).copy(lineHeight = 18.sp),
        ),
        buttons = Buttons(
            mediumM = medium(14.sp),
            regularM = regular(14.sp),
            mediumS = medium(12.sp),
            mediumXS = medium(10.sp),
        ),
        badge = Badge(regular = regular(10.sp), medium = medium(10.sp)),
        label = Label(medium = medium(12.sp)),
    )
}
