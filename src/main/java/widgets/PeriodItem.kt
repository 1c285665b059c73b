/*
 * Draws one exclusion period as a clickable, rounded, bordered surface with centred text. The
 * selected flag switches both the surface colour and the text colour within the theme's selection
 * palette. A click hands the period back to onClick, so the caller keeps track of which period is
 * selected.
 */
package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.lockout.ExclusionPeriod
import ui.theme.AppTheme
import ui.theme.Sizes

/**
 * One period the player can pick for a longer exclusion; the picked one is highlighted.
 */
@Composable
fun PeriodItem(
    exclusionPeriod: ExclusionPeriod,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (ExclusionPeriod) -> Unit = {},
) {
    // Both the surface and the text take their colours from this one palette, so a change in
    // selection swaps them together.
    val colors = AppTheme.colors.selection
    // clickable is added after the caller's modifiers, and with the default onClick the item still
    // reacts to taps but does nothing.
    Surface(
        modifier = modifier.clickable { onClick(exclusionPeriod) },
        shape = RoundedCornerShape(Sizes.space8),
        color = if (selected) colors.surfaceOnAction else colors.surface,
        border = BorderStroke(Sizes.space1, colors.border),
    ) {
        Text(
            text = exclusionPeriod.text,
            modifier = Modifier.padding(Sizes.space16),
            color = if (selected) colors.textPrimaryOnActive else colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.mediumM,
        )
    }
}
