/*
 * Renders recent game outcomes as small coloured tiles. LastGame draws one fixed-size rounded tile
 * whose background colour, text colour and text all come from a LastGameResultFormatter built for
 * the outcome. LastGamesRow lines up one tile per outcome in a centred, evenly spaced row, and
 * SingleGameResult centres one tile across the full width.
 */
package statistics.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.stats.Cell as StatisticsCell
import app.compose.components.AutoResizeText
import app.compose.components.FontSizeRange
import display.LastGameResultFormatter
import velderio.codes.OutcomeResult
import resources.R
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
fun LastGame(
    gameResult: OutcomeResult,
    modifier: Modifier = Modifier
) {
    // Keyed on gameResult, so the formatter is built again only when a different outcome arrives
    // and is reused on other recompositions.
    val formatter = remember(gameResult) { LastGameResultFormatter(gameResult) }

    val sizes = Sizes
    // Modifier order matters: the vertical padding comes before size, so it adds space outside the
    // fixed tile. The background fills the sized area, and the last padding only insets the text
    // inside it.
    Box(
        modifier = modifier
            .padding(vertical = sizes.space4)
            .size(
                width = dimensionResource(R.dimen.last_game_width),
                height = dimensionResource(R.dimen.last_game_height)
            )
            .background(
                color = colorResource(formatter.getBackgroundColor()),
                shape = RoundedCornerShape(dimensionResource(R.dimen.last_game_corner_radius))
            )
            .padding(dimensionResource(R.dimen.last_game_padding)),
        contentAlignment = Alignment.Center
    ) {
        // The font shrinks from textSize12 down to 4.sp at the smallest, so the text fits on one
        // line inside the fixed tile.
        AutoResizeText(
            text = formatter.getText(LocalContext.current),
            fontSizeRange = FontSizeRange(
                min = 4.sp, max = sizes.textSize12
            ),
            color = colorResource(formatter.getIndicatorColor()),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = AppTheme.typography.body.regularS,
        )
    }
}

@Composable
fun LastGamesRow(
    cell: StatisticsCell.LastGamesCell,
    modifier: Modifier = Modifier
) {
    val sizes = Sizes
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = sizes.space8),
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.last_games_spacing),
            Alignment.CenterHorizontally
        )
    ) {
        // Tiles follow the list order, and an empty list leaves the row empty.
        cell.lastGames.forEach {
            LastGame(gameResult = it)
        }
    }
}

@Composable
fun SingleGameResult(gameResult: OutcomeResult, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LastGame(gameResult = gameResult)
    }
}
