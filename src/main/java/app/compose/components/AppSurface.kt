/*
 * Wraps the Material Surface, with a rectangle shape and the theme's surface color as its
 * defaults.
 */
package app.compose.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * The background surface a screen or dialog draws its content on.
 */
@Composable
fun AppSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    content: @Composable () -> Unit,
) {
    // Every argument passes through unchanged, so a caller can override the shape or color at each
    // use.
    Surface(modifier = modifier, shape = shape, color = color, content = content)
}
