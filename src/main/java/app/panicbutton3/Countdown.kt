/*
 * Draws a countdown as one row of three number-and-unit pairs: days, hours and minutes. Each
 * number uses the large hero style in the primary color, and each unit label uses a smaller
 * secondary style. The caller passes in all three values already split, and nothing here derives
 * one value from another.
 */
package app.panicbutton3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import app.user3.UserPlurals
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
fun Countdown(days: Int, hours: Int, minutes: Int, modifier: Modifier = Modifier) {
    // Top alignment applies only to children without baseline alignment, and every Text below uses
    // alignByBaseline, so the large digits and small labels share one text baseline.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // The horizontal padding on each number separates it from the label before it and from its
        // own unit label; labels get no padding.
        Text(
            text = days.toString(),
            modifier = Modifier
                .padding(horizontal = Sizes.space8)
                .alignByBaseline(),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.hero.hero
        )
        // The plural form is chosen from the count by the locale's quantity rules, so days = 1 can
        // give a singular word and days = 5 a plural one.
        Text(
            text = pluralStringResource(id = UserPlurals.days, count = days),
            modifier = Modifier.alignByBaseline(),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.label.medium
        )
        Text(
            text = hours.toString(),
            modifier = Modifier
                .padding(horizontal = Sizes.space8)
                .alignByBaseline(),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.hero.hero
        )
        Text(
            text = pluralStringResource(id = UserPlurals.hours, count = hours),
            modifier = Modifier.alignByBaseline(),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.label.medium
        )
        Text(
            text = minutes.toString(),
            modifier = Modifier
                .padding(horizontal = Sizes.space8)
                .alignByBaseline(),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.hero.hero
        )
        Text(
            text = pluralStringResource(id = UserPlurals.minutes, count = minutes),
            modifier = Modifier.alignByBaseline(),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.label.medium
        )
    }
}
