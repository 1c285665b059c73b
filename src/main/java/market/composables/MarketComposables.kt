/*
 * Draws a betting market as a collapsible block. A clickable header row shows the name, a
 * favourite icon and a chevron; below it, an animated body shows the market's outcomes and, when
 * present, its betting ratios. All display state is read from the Market value and none of it is
 * changed here. Header taps, favourite taps, outcome picks and grid toggles are only reported
 * through the callbacks, so the caller must pass a new Market for anything on screen to change. A
 * separate, centred text shows the live disclaimer string.
 */
package market.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pelladex.outcomes
import app.compose.components.AnimatedChevron
import event2.Market
import app.betting.outcome2.OutcomeSlot
import resources.R
import ui.theme.AppTheme
import ui.theme.Sizes

/**
 * Fills the width and centres the text, so it reads as a full-width notice wherever it is placed.
 */
@Composable
fun LiveDisclaimer(
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(R.string.live_disclaimer),
        modifier = modifier.fillMaxWidth().padding(Sizes.space12),
        color = AppTheme.colors.text.bodySecondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body.regularM
    )
}

@Composable
fun Market(
    market: Market,
    modifier: Modifier = Modifier,
    onGridToggle: (String) -> Unit = {},
    onOutcomeSelect: (OutcomeSlot) -> Unit = {},
    onHeaderClick: (String) -> Unit = {},
    onHeaderAction: (String) -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        MarketHeader(
            market = market,
            onHeaderClick = onHeaderClick,
            onHeaderAction = onHeaderAction
        )

        // Visibility follows market.isExpanded alone, so the body slides open or shut only when
        // the caller flips that flag.
        AnimatedVisibility(
            visible = market.isExpanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Column {
                // Hands on the outcome list and the expanded-grid state as given, along with the
                // caller's outcome and grid callbacks, unchanged.
                outcomes(
                    outcomes = market.outcomes,
                    expandedGrids = market.expandedOutcomeGrids,
                    onOutcomeClicked = onOutcomeSelect,
                    onGridClicked = onGridToggle,
                )

                // Ratios are optional; when they are null, nothing is drawn below the outcomes.
                market.bettingRatios?.let { ratios ->
                    BettingRatios(
                        ratios = ratios,
                    )
                }
            }
        }
    }
}

@Composable
private fun MarketHeader(
    market: Market,
    modifier: Modifier = Modifier,
    onHeaderClick: (String) -> Unit = {},
    onHeaderAction: (String) -> Unit = {}
) {
    Row(
        modifier = modifier
            .background(AppTheme.colors.surface.surface1)
            .clickable(onClick = { onHeaderClick(market.marketId) }),
        horizontalArrangement = Arrangement.spacedBy(Sizes.space8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = market.marketName,
            modifier = Modifier
                .weight(1f)
                .padding(start = Sizes.space12, top = Sizes.space8, bottom = Sizes.space8),
            color = AppTheme.colors.text.bodyPrimary,
            style = AppTheme.typography.body.mediumM
        )

        // The icon's own clickable takes taps on it, so those go to onHeaderAction rather than
        // onHeaderClick. Color.Unspecified applies no tint, so the filled and outline drawables
        // keep their own colours.
        Icon(
            painter = painterResource(
                if (market.isFavourite) R.drawable.ic_favourite_filled else R.drawable.ic_favourite
            ),
            contentDescription = stringResource(R.string.favourite),
            modifier = Modifier.clickable(onClick = { onHeaderAction(market.marketId) }),
            tint = Color.Unspecified
        )

        // The chevron follows the same isExpanded flag as the AnimatedVisibility body, so the two
        // stay in step.
        AnimatedChevron(
            market.isExpanded,
            Modifier.padding(top = 6.dp, end = Sizes.space12, bottom = 6.dp),
            AppTheme.colors.icon.action
        )
    }
}
