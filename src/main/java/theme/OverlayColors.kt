package theme

import androidx.compose.ui.graphics.Color

/** The backdrop drawn over a playing video under its controls, and the controls' icons. */
val OverlayColor = Color.Black

val OverlayIconColor = Color.White
