/*
 * Renders a scrollable list of outright betting events, each shown as a clickable header row above
 * an animated body with the start date and outcome grids. OutrightsEventList owns the list scroll
 * state and shares it with the scroll-reporting and scroll-to-top effects, then draws one
 * OutrightEvent per entry in state.outrights. Expansion flags are read from each OutrightEventItem
 * and never changed here, so a header click only reports the item and the caller must update the
 * state for the body or chevron to change. Outcome and grid clicks are passed up unchanged through
 * the same chain of callbacks.
 */
package cz.garrimex.sazkabet.velderio.outrights

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import app.compose.components.AnimatedChevron
import dates.RelativeDateFormatter
import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesGrid
import app.betting.outcome2.OutcomesRow
import pelladex.outcomes
import pelladex.sampleOutcomes
import app.outright.OutrightEvent
import app.outright.OutrightEventItem
import resources.R
import app.velderio.shared.OnScrollChangedEffect
import app.velderio.shared.OnScrollToTopEffect
import app.velderio.shared.ScrollPayload
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
internal fun OutrightsEventList(
    state: OutrightsState,
    modifier: Modifier = Modifier,
    onOutcomeClick: (OutcomeSlot) -> Unit = {},
    onEventClick: (OutrightEventItem) -> Unit = {},
    onTextClick: (String) -> Unit = {},
    onScrollChanged: (ScrollPayload?) -> Unit = {},
    onScrollToTop: () -> Unit = {},
) {
    // The list state is remembered so scroll position survives recomposition, and the same
    // instance goes to both effects and the LazyColumn so they all act on one scroll position.
    val listState = rememberLazyListState()
    OnScrollChangedEffect(listState, onScrollChanged)
    // The scroll-to-top flag comes from state, so scrolling is driven by whoever sets
    // shouldScrollToTop, not by this composable.
    OnScrollToTopEffect(listState, state.shouldScrollToTop, onScrollToTop)

    LazyColumn(
        modifier = modifier.fillMaxHeight(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(Sizes.space8),
    ) {
        // Keying by the event key keeps each row's identity when the list reorders, which
        // animateItem needs to animate moves; two events with the same key make LazyColumn throw.
        items(
            items = state.outrights,
            key = { it.outrightEvent.key },
        ) {
            // animateItem is only available inside the lazy item scope, so it is built here rather
            // than passed in from the caller.
            OutrightEvent(
                item = it,
                modifier = Modifier.animateItem(),
                onHeaderClick = onEventClick,
                onTextClick = onTextClick,
                onOutcomeClick = onOutcomeClick,
            )
        }
    }
}

@Composable
private fun OutrightEvent(
    item: OutrightEventItem,
    modifier: Modifier = Modifier,
    onHeaderClick: (OutrightEventItem) -> Unit = {},
    onTextClick: (String) -> Unit = {},
    onOutcomeClick: (OutcomeSlot) -> Unit = {},
) {
    val event = item.outrightEvent
    // The body uses the primary background while the header uses the secondary one, so the two
    // parts stay visually distinct.
    Column(modifier = modifier.background(AppTheme.colors.background.primary).fillMaxWidth()) {
        OutrightHeader(item, onHeaderClick = onHeaderClick)
        // The body is shown only while eventExpanded is true, growing and shrinking vertically
        // instead of appearing at once.
        AnimatedVisibility(
            visible = item.eventExpanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            Column {
                // When startDateTime is null the date line is skipped entirely and the outcomes
                // start directly under the header.
                event.startDateTime?.let { OutrightStartDate(it) }
                // gridsExpanded is passed through so the outcomes grids show their own expanded
                // state; grid clicks arrive as a string and go out through onTextClick.
                outcomes(
                    event.outcomes,
                    item.gridsExpanded,
                    onOutcomeClicked = { onOutcomeClick(it) },
                    onGridClicked = { onTextClick(it) },
                )
            }
        }
    }
}

@Composable
private fun OutrightStartDate(
    time: ZonedDateTime,
    modifier: Modifier = Modifier,
) {
    // The formatter is rebuilt only when time changes, but the label is formatted again on each
    // recomposition with the current context.
    val formatter = remember(time) { RelativeDateFormatter(time) }
    Text(
        text = formatter.formatLabel(LocalContext.current),
        style = AppTheme.typography.body.regularM,
        modifier = modifier
            .padding(horizontal = Sizes.space16)
            .padding(top = Sizes.space8),
        color = AppTheme.colors.text.secondary,
    )
}

@Composable
private fun OutrightHeader(
    item: OutrightEventItem,
    modifier: Modifier = Modifier,
    onHeaderClick: (OutrightEventItem) -> Unit = {},
) {
    val event = item.outrightEvent
    // The whole row, including the chevron, is clickable and reports the full item rather than
    // just the event.
    Row(
        modifier = modifier
            .clickable { onHeaderClick(item) }
            .background(AppTheme.colors.background.secondary),
        horizontalArrangement = Arrangement.spacedBy(Sizes.space16),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The title fills its text from the market name and then the event name; weight(1f) takes
        // the free width so the chevron sits at the end.
        Text(
            text = stringResource(R.string.outright_header_title, event.marketName, event.eventName),
            style = AppTheme.typography.body.emphasized,
            modifier = Modifier
                .weight(1f)
                .padding(start = Sizes.space16, top = Sizes.space8, bottom = Sizes.space8),
            color = AppTheme.colors.text.primary,
        )

        // The chevron reads the same eventExpanded flag as the body, so its direction always
        // matches whether the body is shown.
        AnimatedChevron(
            expanded = item.eventExpanded,
            modifier = Modifier.padding(top = 6.dp, end = 6.dp, bottom = 6.dp),
            color = AppTheme.colors.icon.primary,
        )
    }
}

// Sample outright event built from the sample outcomes.
private val event = OutrightEvent(
    eventId = "121111",
    marketId = "11111",
    eventName = "Liga mistrů vítěz",
    marketName = "Nejlepší střelec - SKUPINA A",
    startDateTime = LocalDateTime.now().atZone(ZoneId.systemDefault()),
    outcomes = Outcomes(
        listOf(
            OutcomesGrid(
                rows = listOf(
                    OutcomesRow(outcomes = sampleOutcomes.map { OutcomeSlot.Vertical(it) }),
                    OutcomesRow(outcomes = sampleOutcomes.map { OutcomeSlot.Vertical(it) }),
                    OutcomesRow(outcomes = sampleOutcomes.map { OutcomeSlot.Vertical(it) })
                ),
                collapsible = listOf(
                    OutcomesRow(outcomes = sampleOutcomes.map { OutcomeSlot.Vertical(it) }),
                    OutcomesRow(outcomes = sampleOutcomes.map { OutcomeSlot.Vertical(it) })
                ),
                showMore = true
            )
        )
    )
)
