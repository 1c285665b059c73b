/*
 * Draws a vertical list of radio buttons, one per ThemeRadioItem, spaced by the divider dimension.
 * Each label comes from formatThemeTitle as a localized string resource. A tap reports that item's
 * mode through onSelect. The checked state is read only from the items, so the selection moves
 * only when the caller supplies a new list.
 */
package cz.garrimex.sazkabet.settings.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.compose.components.ThemeRadioButton
import localization.R

@Composable
fun ThemeScreen(
    themes: List<ThemeRadioItem>,
    modifier: Modifier = Modifier,
    onSelect: (ThemeMode) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = design.R.dimen.divider_size),
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        themes.forEach { theme ->

            val title = formatThemeTitle(theme.theme)

            ThemeRadioButton(
                text = stringResource(id = title),
                checked = theme.checked,
                onClick = {
                    onSelect(theme.theme)
                },
            )
        }
    }
}

@Composable
private fun formatThemeTitle(theme: ThemeMode) = when (theme) {
    ThemeMode.FOLLOW_SYSTEM -> R.string.theme_system
    ThemeMode.LIGHT -> R.string.theme_light
    ThemeMode.DARK -> R.string.theme_dark
}
