package cz.garrimex.sazkabet.velderio.events.list.league.events

import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import eventitems.SelectableCustomMarket
import ui.event.observeEvent
import navigation.navigateBack
import ui.theme.AppTheme
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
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
        // collectAsStateWithLifecycle stops collecting while the dialog is below STARTED, so state
        // changes while it is stopped are not collected.
        val state by viewModel.state.collectAsStateWithLifecycle()

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.colors.background.primary,
        ) {
            StateContainer(
                state = state,
                onSelect = viewModel::onMarketClicked,
                onRetry = viewModel::fetchCustomMarkets,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each result emitted by the view model goes to handleMarketSelected, which passes the
        // name to the callbacks and closes the dialog.
        observeEvent(viewModel.result, ::handleMarketSelected)
    }

    private fun handleMarketSelected(market: SelectableCustomMarket) {
        // Notify every callback fragment of the parent manager about the chosen market
        parentFragmentManager.fragments
            .filterIsInstance<SelectCustomMarketCallback>()
            .forEach { it.onNameChanged(market.name) }

        // Navigate back only after every callback has received the chosen name.
        findNavController().navigateBack()
    }
}
