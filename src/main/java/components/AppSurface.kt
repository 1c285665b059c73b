package components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The surface a compose screen draws on: [color] behind [content].
 */
@Composable
fun AppSurface(color: Color, content: @Composable () -> Unit) {
    Surface(color = color, content = content)
}
