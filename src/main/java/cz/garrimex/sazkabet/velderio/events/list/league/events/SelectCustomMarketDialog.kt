/*
 * Shows a full-screen Compose list of custom markets inside a dialog and passes the chosen name
 * back to sibling fragments. The view model's state flow drives StateContainer, which shows a
 * progress illustration, an error view with retry, or the titled radio list. Tapping a row or its
 * radio button calls selectMarket. The view model's result event is observed once the view exists
 * and triggers handleMarketSelected. That method gives the market name to every
 * SelectCustomMarketCallback in the parent fragment manager and then navigates back.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.components.ErrorContent
import app.compose.components.OnboardingIllustration
import eventitems.SelectableCustomMarket
import resources.R
import ui.theme.AppTheme
import ui.theme.Sizes
import androidx.compose.material.Surface
import androidx.compose.foundation.layout.fillMaxSize
import ui.event.observeEvent
import navigation.navigateBack
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectCustomMarketDialog : SelectCustomMarketHiltDialog() {

    private val viewModel: SelectCustomMarketViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Collection follows the lifecycle, so state updates pause while the dialog is below
        // STARTED and resume with the latest value.
        val state by viewModel.state.collectAsStateWithLifecycle()

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.colors.background.primary,
        ) {
            // The handlers are method references, so the composables never hold the view model;
            // retry calls fetchCustomMarkets again.
            StateContainer(
                state = state,
                onMarketClick = viewModel::selectMarket,
                onRetry = viewModel::fetchCustomMarkets,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is handled here rather than in composition because the fragment owns the
        // fragment manager and nav controller that handleMarketSelected needs.
        observeEvent(viewModel.result, ::handleMarketSelected)
    }

    /**
     * Callbacks are looked up at call time, so only fragments currently in the parent manager hear
     * about the choice. With no matching fragment the name goes nowhere, but the dialog still
     * closes.
     */
    private fun handleMarketSelected(market: SelectableCustomMarket) {
        // Notify every callback fragment of the parent manager about the chosen market
        parentFragmentManager.fragments
            .filterIsInstance<SelectCustomMarketCallback>()
            .forEach { it.onNameChanged(market.name) }

        // This runs after the callbacks, so listeners receive the name before the dialog is
        // popped.
        findNavController().navigateBack()
    }
}

/**
 * The title stays fixed above the list, and only the LazyColumn scrolls.
 */
@Composable
private fun Content(
    markets: List<SelectableCustomMarket>,
    modifier: Modifier = Modifier,
    onMarketClick: (SelectableCustomMarket) -> Unit = {}
) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier.padding(horizontal = Sizes.space12, vertical = Sizes.space16),
            text = stringResource(id = R.string.select_custom_market_title),
            style = AppTheme.typography.title.medium,
            color = AppTheme.colors.text.primary
        )
        LazyColumn {
            populateMarketList(markets, onMarketClick)
        }
    }
}

/**
 * As an extension on the lazy scope, it emits rows lazily inside the LazyColumn.
 */
private fun LazyListScope.populateMarketList(
    list: List<SelectableCustomMarket>,
    onMarketClick: (SelectableCustomMarket) -> Unit
) {
    // Keys are market names, so names must be unique within the list, because LazyColumn throws on
    // duplicate keys.
    itemsIndexed(
        items = list,
        key = { _, item -> item.name }) { index, item ->
        MarketRadio(
            market = item,
            onMarketClick = onMarketClick
        )

        // Dividers go only between rows: for three markets, indices 0 and 1 get one, and index 2
        // (lastIndex) does not.
        if (index < list.lastIndex) {
            Divider(
                color = AppTheme.colors.border.border,
                thickness = Sizes.space1
            )
        }
    }
}

@Composable
private fun MarketRadio(
    market: SelectableCustomMarket,
    modifier: Modifier = Modifier,
    onMarketClick: (SelectableCustomMarket) -> Unit = {}
) {
    // Selected rows also switch to the action colour and a medium weight, so the choice shows in
    // the text as well as the radio dot.
    val color =
        if (market.selected) AppTheme.colors.text.action else AppTheme.colors.text.bodyPrimary
    val style =
        if (market.selected) AppTheme.typography.body.mediumM else AppTheme.typography.body.regularM
    // Both the row and its radio button call onMarketClick, so either target selects the market.
    Row(
        modifier = modifier.clickable { onMarketClick(market) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier
                .weight(1.0F)
                .padding(start = Sizes.space12),
            text = market.name,
            color = color,
            style = style
        )
        RadioButton(
            selected = market.selected,
            onClick = { onMarketClick(market) },
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.toggle.buttonActive,
                unselectedColor = AppTheme.colors.toggle.button
            )
        )
    }
}

@Composable
private fun StateContainer(
    state: ViewState,
    modifier: Modifier = Modifier,
    onMarketClick: (SelectableCustomMarket) -> Unit = {},
    onRetry: () -> Unit = {}
) {
    // The progress state reuses the onboarding illustration as its loading view.
    when (state) {
        is ViewState.Content -> Content(state.markets, modifier, onMarketClick)
        is ViewState.Error -> ErrorContent(state.throwable, modifier, onRetry = onRetry)
        is ViewState.Progress -> OnboardingIllustration(modifier)
    }
}
