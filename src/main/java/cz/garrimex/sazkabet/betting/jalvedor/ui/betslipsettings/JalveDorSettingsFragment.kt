/*
 * Shows the bet slip settings screen in Compose: state from the fragment's view model is rendered
 * by BetSlipSettingsScreen, and each checkbox change goes straight to a view model handler.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.betslipsettings

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.jalvedor.settings.JalveDorSettingsBaseFragment
import settings.BetSlipSettingsScreen
import app.jalvedor.settings.JalveDorSettingsViewModel
import ui.theme.AppTheme

class JalveDorSettingsFragment : JalveDorSettingsBaseFragment() {

    private val viewModel: JalveDorSettingsViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // The state is collected only while the lifecycle is at least STARTED, so collection
        // pauses while the fragment is in the background.
        val state by viewModel.state.collectAsStateWithLifecycle()

        Surface(
            color = AppTheme.colors.background.primary,
        ) {
            BetSlipSettingsScreen(
                state = state,
                onPriceChangeBehaviourCheckedChange = viewModel::onPriceChangeBehaviourChanged,
                onDisplayMiniTicketCheckedChange = viewModel::onDisplayMiniTicketChanged,
            )
        }
    }
}
