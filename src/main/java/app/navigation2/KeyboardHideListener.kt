/*
 * Hides the soft keyboard on every destination change, floating windows included. It passes the
 * activity's currently focused view, which may be null.
 */
package app.navigation2

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ui.base2.hideKeyboard

class KeyboardHideListener(private val activity: Activity) : NavController.OnDestinationChangedListener {
  override fun onDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    arguments: Bundle?,
  ) {
    activity.hideKeyboard(activity.currentFocus)
  }
}
