/*
 * Draws one table cell as a single row: a country flag loaded asynchronously from the cell, a
 * fixed gap, then the player's name on one line. The row takes the full width and a fixed height
 * from a dimension resource. Children start at the leading edge and are vertically centred, so the
 * flag and the name line up on the same axis.
 */
package statistics.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.compose.components.FontSizeRange
import app.compose.components.AutoResizeText
import app.stats.Cell.PlayerWithCountryFlagCell
import coil.compose.AsyncImage
import statistics.R
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
fun PlayerWithCountryFlag(
    cell: PlayerWithCountryFlagCell,
    modifier: Modifier = Modifier,
    ) {
    // The caller's modifier is chained first, so any size it sets bounds the full width and fixed
    // height added here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.player_with_flag_height)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The cell itself is the image model for the country flag
        AsyncImage(
            model = cell,
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(R.dimen.country_flag_size))
        )

        // The flag has a fixed size and the spacer a fixed width, so the name gets whatever width
        // is left in the row.
        Spacer(Modifier.width(Sizes.space4))

        // The name may shrink from Sizes.textSize14 down to 8.sp to fit, and stays on one line. If
        // it still does not fit at the smallest size, Ellipsis truncates the end.
        AutoResizeText(
            text = cell.playerName,
            fontSizeRange = FontSizeRange(
                min = 8.sp,
                max = Sizes.textSize14
            ),
            color = AppTheme.colors.text.bodyPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body.mediumM
        )
    }
}
