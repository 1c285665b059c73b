/*
 * Draws a full-width settings row with an optional leading icon, a label that fills the free
 * space, and a trailing arrow icon. The row is at least ThemeDimens.buttonHeight tall, and tapping
 * it runs onClick, which does nothing unless the caller supplies an action.
 */
package settings.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import ui.theme.AppTheme
import design.ColorRes
import design.DividerSizeRes
import settings.ThemeDimens

@Composable
fun SettingsButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    color: Color = AppTheme.colors.icon.primary,
    onClick: () -> Unit = ::noOp,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = dimensionResource(id = ThemeDimens.buttonHeight))
            .clickable(onClick = { onClick() })
            .background(AppTheme.colors.background.primary)
            .padding(horizontal = dimensionResource(id = DividerSizeRes.small)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = DividerSizeRes.medium)),
    ) {
        // color tints only this leading icon, and when icon is null the row begins directly with
        // the text.
        if (icon != null) Icon(painter = painterResource(id = icon), tint = color, contentDescription = null)
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.buttons.mediumM,
        )
        // The arrow always uses the theme's primary icon tint, whatever color is passed in.
        Icon(
            painter = painterResource(id = ColorRes.arrow),
            tint = AppTheme.colors.icon.primary,
            contentDescription = null,
        )
    }
}

private fun noOp() = Unit
