/*
 * Decides which view takes the bottom system-bar inset as padding. The warning view takes it when
 * the warning is on and the current destination is not a wallet screen; otherwise the bottom
 * navigation and quickJalveDor take it. Three inputs write shared state: destination changes,
 * setWarningVisible and a window-insets listener on the bottom navigation. Each input recomputes
 * all paddings through updatePaddings, so they may arrive in any order.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.user3.LeagueMenuIds
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomWarningPaddingListener(
    private val bottomWarning: View,
    private val bottomNavigation: BottomNavigationView,
    private val quickJalveDor: View,
) : NavController.OnDestinationChangedListener {

    /**
     * This stays null until the first non-floating destination. Because contains(null) is false,
     * the warning can already show before any navigation.
     */
    private var currentDestinationId: Int? = null
    private var bottomInset = 0
    private var bottomWarningEnabled = false

    private val warningDestinationIds = listOf(
        LeagueMenuIds.walletDestination,
        LeagueMenuIds.walletDepositDestination,
        LeagueMenuIds.walletWithdrawalDestination,
        LeagueMenuIds.walletHistoryDestination,
        LeagueMenuIds.walletDetailDestination
    )

    init {
        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigation, ::onInsetsApplied)
    }

    private fun onInsetsApplied(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        bottomInset = bottomInsets
        updatePaddings()
        return windowInsets
    }

    private fun updatePaddings() {
        val warningEnabled =
            !warningDestinationIds.contains(currentDestinationId) && bottomWarningEnabled
        bottomWarning.isVisible = warningEnabled
        if (warningEnabled) {
            bottomWarning.updatePadding(bottom = bottomInset)
            // Zeroing these while the warning carries the inset keeps the inset from being applied
            // twice. For example, with a 48 px inset, the warning gets 48 and both other views get
            // 0.
            bottomNavigation.updatePadding(bottom = 0)
            quickJalveDor.updatePadding(bottom = 0)
        } else {
            bottomNavigation.updatePadding(bottom = bottomInset)
            quickJalveDor.updatePadding(bottom = bottomInset)
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        if (destination is androidx.navigation.FloatingWindow) {
            return
        }
        currentDestinationId = destination.id
        updatePaddings()
    }

    fun setWarningVisible(visible: Boolean) {
        bottomWarningEnabled = visible
        updatePaddings()
    }
}
