/*
 * Renders one of two states: Default shows only the onboarding illustration, and Loaded shows a
 * switch for the mini ticket and a radio list of price-change behaviours. The screen keeps no
 * state of its own: each toggle or selection just calls the matching callback, and the controls
 * show the new value only once the caller passes in a new state.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.components.OnboardingIllustration
import app.jalvedor.settings.ButtonBaseCheck
import app.settings2.VisibilityScope
import cz.garrimex.sazkabet.R
import ui.theme.AppTheme
import ui.theme.Sizes

/**
 * The bet-slip settings: whether the quick bet slip shows after the first pick, and which odds
 * changes a bet accepts when it is placed.
 */
@Composable
fun BetSlipSettingsScreen(
    state: ButtonBaseCheck,
    onPriceChangeBehaviourCheckedChange: (VisibilityScope) -> Unit,
    onDisplayMiniTicketCheckedChange: (Boolean) -> Unit,
) {
    when (state) {
        ButtonBaseCheck.Default -> OnboardingIllustration()
        is ButtonBaseCheck.Loaded -> Column(modifier = Modifier.padding(Sizes.space16)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the label the row's remaining width, which pushes the switch to
                // the end of the row.
                Text(
                    text = stringResource(R.string.bet_slip_settings_mini_ticket),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.text.primary,
                )
                // The switch always shows state.showMiniTicket; flipping it passes the new value
                // up but leaves the switch unchanged until the state changes.
                Switch(checked = state.showMiniTicket, onCheckedChange = onDisplayMiniTicketCheckedChange)
            }
            Text(
                text = stringResource(R.string.bet_slip_settings_price_changes),
                modifier = Modifier.padding(top = Sizes.space16),
                color = AppTheme.colors.text.primary,
            )
            // Builds one row per item in list order; a radio shows as chosen whenever its item's
            // selected is true, so the list alone decides how many appear chosen.
            for (item in state.priceChangeBehaviours) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onPriceChangeBehaviourCheckedChange(item.behaviour) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row's clickable and the radio call the same callback with the item's
                    // behaviour, so a tap anywhere on the row selects it, and tapping the row that
                    // is already chosen calls it again.
                    RadioButton(selected = item.selected, onClick = { onPriceChangeBehaviourCheckedChange(item.behaviour) })
                    Text(
                        text = stringResource(
                            when (item.behaviour) {
                                VisibilityScope.NONE -> R.string.bet_slip_settings_accept_none
                                VisibilityScope.HIGHER -> R.string.bet_slip_settings_accept_higher
                                VisibilityScope.ALL -> R.string.bet_slip_settings_accept_all
                            },
                        ),
                        color = AppTheme.colors.text.secondary,
                    )
                }
            }
        }
    }
}
