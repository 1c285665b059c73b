/*
 * Icon button for closing that draws either a drawable resource the caller supplies or the
 * Material close icon. Its tint defaults to the ambient content color.
 */
package app.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Icon button that closes a dialog or screen; shows icon when given, else the standard close icon.
 */
@Composable
fun CloseIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    tint: Color = LocalContentColor.current,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // A null icon falls back to the vector close icon. Both branches leave contentDescription
        // null, so the icon itself carries no spoken label.
        if (icon != null) {
            Icon(painter = painterResource(id = icon), contentDescription = null, tint = tint)
        } else {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = tint)
        }
    }
}
