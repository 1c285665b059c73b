/*
 * Shows a notice for a finished event: an icon beside a message that states the hours and minutes
 * of expiresIn. The message is formatted from a string resource and parsed as HTML, so markup in
 * that resource becomes text styling. The row is inset horizontally, then bordered and filled with
 * rounded corners.
 */
package market.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import event2.EventHasFinished
import events.R
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
fun EventHasFinished(
    eventHasFinished: EventHasFinished,
    modifier: Modifier = Modifier,
) {
    // toComponents splits the duration into whole hours, leftover minutes, seconds and
    // nanoseconds, and the last two are dropped. Hours are not capped at a day, so 26 h 30 min 40
    // s formats as 26 and 30.
    val expiresInString = eventHasFinished.expiresIn.toComponents { hours, minutes, _, _ ->
        stringResource(R.string.event_invalid, hours, minutes)
    }

    // The padding comes before the border, so the border and fill are inset from the row's outer
    // edges by space12.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Sizes.space12)
            .border(Sizes.space1, AppTheme.colors.border.border, RoundedCornerShape(Sizes.space8))
            .background(AppTheme.colors.surface.surface1, RoundedCornerShape(Sizes.space8)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with a null contentDescription, because the text carries the
        // meaning. Its end padding is the only gap between the icon and the text.
        Icon(
            painter = painterResource(R.drawable.ic_event_finished),
            contentDescription = null,
            tint = AppTheme.colors.icon.primary,
            modifier = Modifier.padding(
                start = Sizes.space16,
                top = Sizes.space12,
                bottom = Sizes.space12,
                end = Sizes.space12,
            ),
        )

        // fromHtml turns tags in the formatted string into styled spans. The text has no start
        // padding because the icon's end padding already separates them.
        Text(
            text = AnnotatedString.fromHtml(expiresInString),
            color = AppTheme.colors.text.bodyPrimary,
            style = AppTheme.typography.body.regularM,
            modifier = Modifier.padding(
                top = Sizes.space12,
                bottom = Sizes.space12,
                end = Sizes.space16,
            )
        )
    }
}
