/*
 * Renders an event's markets screen as one vertically scrolling lazy list. The list shows, in this
 * order: an optional embedded scoreboard fragment, a market group selector, an optional
 * finished-event notice, one row per market and, when the event is live, a trailing disclaimer.
 * EventDetailMarketsContent owns the list state and the scroll effects, then hands item building
 * to populateLazyColumn. populateLazyColumn calls addScoreboard, which picks a fragment class and
 * argument bundle from the scoreboard source and wraps the fragment in PinnedComposable so it
 * survives scrolling.
 */
package cz.garrimex.sazkabet.velderio.events.detail

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.fragment.compose.AndroidFragment
import cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardFragment
import cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardFragmentArgs
import cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.NoDataScoreboardFragment
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarFragment
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarFragmentArgs
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.model.SportRadarPayload
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.model.SportRadarWidget
import event2.LiveCommentarySource
import event2.MarketGroup
import market.composables.EventHasFinished
import market.composables.LiveDisclaimer
import market.MarketGroups
import market.composables.Market
import app.betting.outcome2.OutcomeSlot
import app.velderio.shared.ScrollPayload
import app.velderio.shared.OnScrollChangedEffect
import app.velderio.shared.OnScrollToTopEffect
import ui.theme.AppTheme
import ui.theme.Sizes

/**
 * All callbacks default to no-ops, so callers wire up only the interactions they need; what the
 * list shows comes entirely from state.
 */
@Composable
internal fun EventDetailMarketsContent(
    state: EventDetailMarketsState,
    modifier: Modifier = Modifier,
    onMarketClick: (String) -> Unit = {},
    onHeaderClick: (OutcomeSlot) -> Unit = {},
    onSelect: (String) -> Unit = {},
    onToggle: (String) -> Unit = {},
    onScroll: (ScrollPayload?) -> Unit = {},
    onScrollToTop: () -> Unit = {},
    onMarketGroupClick: (MarketGroup) -> Unit = {}
) {
    // The same list state is given to both scroll effects and to the LazyColumn, so scroll reports
    // and scroll-to-top requests refer to the list actually on screen.
    val listState = rememberLazyListState()
    OnScrollChangedEffect(listState, onScroll)
    OnScrollToTopEffect(listState, state.shouldScrollToTop, onScrollToTop)
    // Applied as content padding rather than as a modifier, so the last item can scroll clear of
    // the navigation bar while the background still fills behind it.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    LazyColumn(
        modifier = modifier
            .background(AppTheme.colors.surface.surface1)
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = bottomPadding),
        verticalArrangement = Arrangement.spacedBy(Sizes.space8)
    ) {
        populateLazyColumn(
            state,
            onMarketGroupClick,
            onMarketClick,
            onHeaderClick,
            onSelect,
            onToggle
        )
    }
}

@Composable
private fun PinnedComposable(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Pins the lazy item so it stays composed while scrolled off screen
    val pinnableContainer = LocalPinnableContainer.current
    // Keyed on the container, so if it changes the old pin is released in onDispose before a new
    // one is taken; outside a lazy layout the container is null and nothing is pinned.
    DisposableEffect(pinnableContainer) {
        val pinnedHandle = pinnableContainer?.pin()
        onDispose { pinnedHandle?.release() }
    }
    Box(modifier) {
        content()
    }
}

/**
 * Maps each handled commentary source to a fragment class and its arguments: native live and
 * SportRadar pass an id in a generated args bundle, while no-commentary passes Bundle.EMPTY.
 */
private fun LazyListScope.addScoreboard(scoreboard: LiveCommentarySource) {
    val (fragmentClass, passedArguments) = when (scoreboard) {
        is LiveCommentarySource.NativeLive -> LiveScoreboardFragment::class.java to
                LiveScoreboardFragmentArgs(scoreboard.eventId).toBundle()
        is LiveCommentarySource.SportRadar -> SportRadarFragment::class.java to
                SportRadarFragmentArgs(SportRadarPayload(scoreboard.sportRadarId, SportRadarWidget.SCOREBOARD)).toBundle()
        is LiveCommentarySource.NativeNoCommentary -> NoDataScoreboardFragment::class.java to
                Bundle.EMPTY
    }

    // Keying by fragment class name keeps the same item, and its fragment, across recompositions
    // while the source type is unchanged; a switch to a different source type produces a new key
    // and a new item.
    item(key = fragmentClass.name) {
        PinnedComposable {
            AndroidFragment(
                clazz = fragmentClass,
                modifier = Modifier.fillMaxWidth(),
                arguments = passedArguments
            )
        }
    }
}

/**
 * Item keys must be unique across the whole list, so the fixed string keys here must not coincide
 * with any marketId or with the scoreboard's class-name key.
 */
private fun LazyListScope.populateLazyColumn(
    state: EventDetailMarketsState,
    onMarketGroupClick: (MarketGroup) -> Unit,
    onMarketClick: (String) -> Unit,
    onHeaderClick: (OutcomeSlot) -> Unit,
    onSelect: (String) -> Unit,
    onToggle: (String) -> Unit
) {
    state.scoreboard?.let { addScoreboard(it) }

    item(key = "MARKET_GROUPS") {
        MarketGroups(
            items = state.marketGroups,
            onItemSelected = onMarketGroupClick
        )
    }

    state.eventHasFinished?.let { eventHasFinished ->
        item(key = "EVENT_HAS_FINISHED") {
            EventHasFinished(eventHasFinished)
        }
    }

    // Keys by marketId so animateItem can animate insertions, removals and reorders. Market
    // receives onHeaderClick as onOutcomeSelect, onMarketClick as onHeaderClick and onSelect as
    // onHeaderAction.
    items(state.markets, key = { it.marketId }) { market ->
        Market(
            market,
            Modifier.animateItem(),
            onGridToggle = onToggle,
            onOutcomeSelect = onHeaderClick,
            onHeaderClick = onMarketClick,
            onHeaderAction = onSelect
        )
    }

    // The disclaimer needs at least one market; a live event with an empty market list shows none.
    if (state.markets.isNotEmpty() && state.isLiveEvent) {
        item(key = "LIVE_DISCLAIMER") {
            LiveDisclaimer()
        }
    }
}
