/*
 * Draws the down-arrow icon rotated by an animated angle, so changing expanded swings it between
 * pointing down and pointing up.
 */
package app.compose.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color

/**
 * Chevron of an expandable row: points down while collapsed and turns to point up when expanded.
 */
@Composable
fun AnimatedChevron(
    expanded: Boolean,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
) {
    // A target of 180 degrees flips the arrow. animateFloatAsState starts from the current angle,
    // so a toggle in mid-turn reverses smoothly.
    val rotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "chevron")
    // With a null content description, accessibility services skip this icon.
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = null,
        tint = color,
        modifier = modifier.rotate(rotation),
    )
}
