/*
 * Draws a full-width clickable row that centres a themed GDPR text label followed by a decorative
 * icon. The caller supplies the click action and may pass extra modifiers, which are applied
 * before the row's own sizing, background, click handling and padding.
 */
package settings.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.theme.AppTheme
import ui.theme.Sizes
import settings.ThemeIcons
import settings.ThemeStrings

@Composable
fun GdprButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Padding is added after clickable, so the padded area around the label and icon also reacts
    // to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.primary)
            .clickable(onClick = onClick)
            .padding(vertical = Sizes.space16)
            .padding(
                start = Sizes.space16,
                end = Sizes.space12
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(ThemeStrings.gdprButtonText),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.buttons.mediumM,
        )
        // An 8-unit gap separates the label from the icon.
        Spacer(modifier = Modifier.width(Sizes.space8))
        // contentDescription is null because the text already names the action, so accessibility
        // services skip the icon.
        Icon(
            painter = painterResource(id = ThemeIcons.gdprIcon),
            tint = AppTheme.colors.icon.primary,
            contentDescription = null,
        )
    }
}
