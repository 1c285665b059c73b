/*
 * Handles the system back action for the main activity in priority order. An open side drawer is
 * closed first, otherwise a quick-bet popup is hidden. Otherwise navigation steps back, and at the
 * start destination a dialog asks for confirmation before the activity finishes. The callback is
 * created enabled, so it handles every back press while registered.
 */
package app.main

import androidx.activity.OnBackPressedCallback
import app.bet3.BetMode
import app.bet3.PopupController
import app.di.StringIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cz.garrimex.sazkabet.main.MainActivity
import navigation.isOnStartDestination
import navigation.navigateBack
import sidenav.SideNavController

class MainBackPressCallback(
    private val mainActivity: MainActivity,
    private val sideNavigation: SideNavController,
    private val popupController: PopupController
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (sideNavigation.isDrawerOpen) {
            sideNavigation.closeDrawerIfOpen()
        } else {
            // Only the QUICK_BET popup mode is dismissed here; any other popup state falls through
            // to navigation.
            if (popupController.popupType.value == BetMode.QUICK_BET) {
                popupController.hidePopup()
            } else {
                if (mainActivity.navController.isOnStartDestination()) {
                    // Because the dialog is not cancelable, only a button closes it; the negative
                    // button does nothing and leaves the activity open.
                    MaterialAlertDialogBuilder(mainActivity)
                        .setTitle(StringIds.exitDialogTitle)
                        .setPositiveButton(StringIds.exitDialogConfirm) { _, _ ->
                            mainActivity.finish()
                        }
                        .setNegativeButton(StringIds.exitDialogCancel) { _, _ -> }
                        .setCancelable(false)
                        .create()
                        .show()
                } else {
                    mainActivity.navController.navigateBack()
                }
            }
        }
    }

}
