/*
 * Defines the fixed tones and builds the two ThemeColors schemes, light and dark, that
 * ThemeComposables.ThemeContent chooses between; the light one also serves as the default. Each
 * scheme groups its colors into sub-sets for surfaces, text, icons, borders, selection, toggles,
 * alerts, graphs and temperatures, and fills each sub-set from the shared tones. The same tone
 * often fills several roles and appears in both schemes, so editing one tone changes every place
 * that picks it. Both schemes are built once, when the object is first used, and every caller
 * shares them.
 */
package ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Centralized color palette holding the light and dark colors.
 */
object ColorPalette {

    /**
     * The schemes below read these tones while they are being built, and the object's properties
     * are initialized in declaration order. Each scheme must therefore stay below every tone it
     * uses.
     */
    private val colorTone1 = Color.Transparent
    /**
     * colorTone2, colorTone3, colorTone4, colorTone34, colorTone38, colorTone42 and colorTone43 to
     * colorTone45 are public and can be read directly outside the palette. The private tones reach
     * other code only through lightColors and darkColors.
     */
    val colorTone2 = Color.White
    val colorTone3 = Color(0xFFF7F7F7)
    val colorTone4 = Color.Black
    private val colorTone5 = Color(0xFF1B1B1B)
    private val colorTone6 = Color(0xFFF3F4F7)
    private val colorTone7 = Color(0xFFEFF1F8)
    private val colorTone8 = Color(0xFFE7E9EE)
    private val colorTone9 = Color(0xFFD7DCE8)
    private val colorTone10 = Color(0xFF969CAA)
    private val colorTone11 = Color(0xFF8B909D)
    private val colorTone12 = Color(0xFF6F7582)
    private val colorTone13 = Color(0xFF525762)
    private val colorTone14 = Color(0xFF3E4550)
    private val colorTone15 = Color(0xFFFCE428)
    private val colorTone16 = Color(0xFFE5CF24)
    private val colorTone17 = Color(0xFF8B7D16)
    private val colorTone18 = Color(0xFFEFEFF9)
    private val colorTone19 = Color(0xFFDCDCEB)
    private val colorTone20 = Color(0xFF9A99B2)
    private val colorTone21 = Color(0xFF6C6A8E)
    private val colorTone22 = Color(0xFF4F4D79)
    private val colorTone23 = Color(0xFF232157)
    private val colorTone24 = Color(0xFFF9FBFB)
    private val colorTone25 = Color(0xFFD7E2EE)
    private val colorTone26 = Color(0xFFC3CFE0)
    private val colorTone27 = Color(0xFFA9B4CE)
    private val colorTone28 = Color(0xFF556273)
    private val colorTone29 = Color(0xFF2B3B50)
    private val colorTone30 = Color(0xFF1F2B3A)
    private val colorTone31 = Color(0xFF212E3E)
    private val colorTone32 = Color(0xFF0C1C31)
    private val colorTone33 = Color(0xFF001025)
    val colorTone34 = Color(0xFFF06C16)
    private val colorTone35 = Color(0xFFFEF3F2)
    private val colorTone36 = Color(0xFFFEE4E2)
    private val colorTone37 = Color(0xFFF04438)
    val colorTone38 = Color(0xFFD92D20)
    private val colorTone39 = Color(0xFFB42318)
    private val colorTone40 = Color(0xFF912018)
    private val colorTone41 = Color(0xFF50CC22)
    val colorTone42 = Color(0xFF49BA1F)
    /**
     * colorTone43 to colorTone45 fill GraphColors in the same order in both schemes, so graph
     * colors do not change with the theme.
     */
    val colorTone43 = Color(0xFF45446B)
    val colorTone44 = Color(0xFF5E99A6)
    val colorTone45 = Color(0xFF9A619E)
    private val colorTone46 = Color(0xFF263025)
    private val colorTone47 = Color(0xFFD2D6DF)
    private val colorTone48 = Color(0xFF3C4C61)

    /**
     * Brush.verticalGradient spreads the listed colors from top to bottom, so the first color sits
     * at the top edge. The second color repeats colorTone23's value as a literal, so editing
     * colorTone23 leaves this gradient unchanged.
     */
    private val lightGradient = Brush.verticalGradient(
        listOf(Color(0xFF293089), Color(0xFF232157))
    )

    /**
     * Only darkColors uses this brush. Its first color repeats colorTone15's value as a literal,
     * so editing colorTone15 does not change this gradient.
     */
    private val darkGradient = Brush.verticalGradient(
        listOf(Color(0xFFFCE428), Color(0xFFFFD600))
    )

    // Light color scheme
    val lightColors: ThemeColors = ThemeColors(
        gradients = Gradients(lightGradient),
        surface = SurfaceColors(
            colorTone6,
            colorTone2,
            colorTone8,
            colorTone2,
            colorTone7,
            colorTone23,
            colorTone22,
            colorTone12,
            colorTone11,
            colorTone14,
            colorTone15,
            colorTone9
        ),
        text = TextColors(
            colorTone3,
            colorTone23,
            colorTone5,
            colorTone13,
            colorTone10,
            colorTone23,
            colorTone22,
            colorTone23,
            colorTone22,
            colorTone2,
            colorTone13,
            colorTone12,
            colorTone10
        ),
        icon = IconColors(
            colorTone23,
            colorTone22,
            colorTone23,
            colorTone22,
            colorTone2,
            colorTone5,
            colorTone13,
            colorTone10,
            colorTone13,
            colorTone10,
            colorTone15
        ),
        border = BorderColors(
            colorTone9,
            colorTone23,
            colorTone22,
            colorTone11,
            colorTone10
        ),
        selection = SelectionColors(
            colorTone24,
            colorTone24,
            colorTone47,
            colorTone23,
            colorTone2,
            colorTone23,
            colorTone2
        ),
        toggle = ToggleColors(
            colorTone7,
            colorTone18,
            colorTone13,
            colorTone12,
            colorTone23,
            colorTone22
        ),
        alert = AlertColors(
            colorTone18,
            colorTone19,
            colorTone19,
            colorTone36,
            colorTone39,
            colorTone39
        ),
        graph = GraphColors(
            colorTone43,
            colorTone44,
            colorTone45
        ),
        temp = TempColors(
            Color(0xFFF44336),
            colorTone15,
            Color(0xFF4CAF50)
        )
    )

    /**
     * Built with the same constructors as lightColors, which take their colors by position, so
     * each argument here fills the same role as the argument in the same place above. For example,
     * the sixth surface color is colorTone23 in the light scheme and colorTone15 here. The graph
     * and temp sub-sets are identical in both schemes.
     */
    val darkColors: ThemeColors = ThemeColors(
        gradients = Gradients(darkGradient),
        surface = SurfaceColors(
            colorTone32,
            colorTone33,
            colorTone31,
            colorTone29,
            colorTone30,
            colorTone15,
            colorTone16,
            colorTone28,
            colorTone29,
            colorTone24,
            colorTone29,
            colorTone30
        ),
        text = TextColors(
            colorTone5,
            colorTone3,
            colorTone3,
            colorTone25,
            colorTone27,
            colorTone15,
            colorTone16,
            colorTone3,
            colorTone24,
            colorTone23,
            colorTone13,
            colorTone12,
            colorTone27
        ),
        icon = IconColors(
            colorTone15,
            colorTone16,
            colorTone3,
            colorTone24,
            colorTone23,
            colorTone3,
            colorTone25,
            colorTone27,
            colorTone26,
            colorTone27,
            colorTone15
        ),
        border = BorderColors(
            colorTone29,
            colorTone15,
            colorTone16,
            colorTone29,
            colorTone27
        ),
        selection = SelectionColors(
            colorTone32,
            colorTone32,
            colorTone48,
            colorTone3,
            colorTone23,
            colorTone3,
            colorTone23
        ),
        toggle = ToggleColors(
            colorTone29,
            colorTone17,
            colorTone26,
            colorTone27,
            colorTone15,
            colorTone16
        ),
        alert = AlertColors(
            colorTone29,
            colorTone28,
            colorTone28,
            colorTone40,
            colorTone3,
            colorTone3
        ),
        graph = GraphColors(
            colorTone43,
            colorTone44,
            colorTone45
        ),
        temp = TempColors(
            Color(0xFFF44336),
            colorTone15,
            Color(0xFF4CAF50)
        )
    )
}
