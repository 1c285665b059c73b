package gamingtools

import androidx.compose.runtime.Composable
import cz.garrimex.sazkabet.user.myaccount.MyAccountAction
import cz.garrimex.sazkabet.user.myaccount.MyAccountActions

/**
 * The tools as the account's action rows. The gaming overview has no screen in the app, so no row
 * leads to it.
 */
@Composable
fun GarriRioToolsScreen(
    state: List<MyAccountAction>,
    onGameLimitsClicked: () -> Unit,
    onGameOverviewClicked: () -> Unit,
    onNetLossClicked: () -> Unit,
    onPermanentExclusionClicked: () -> Unit,
) {
    MyAccountActions(list = state) { action ->
        when (action) {
            MyAccountAction.GAME_LIMITS -> onGameLimitsClicked()
            MyAccountAction.NET_LOSS -> onNetLossClicked()
            MyAccountAction.PERMANENT_EXCLUSION -> onPermanentExclusionClicked()
            else -> Unit
        }
    }
}
