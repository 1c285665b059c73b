package widgets

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import cz.garrimex.sazkabet.user.widget.RedirectDestinations

/**
 * Opens the named account widget (deposit, registration, ...) through the widget redirection,
 * which asks for login first where the widget needs it.
 */
fun NavController.open(widget: String, navOptions: NavOptions? = null) {
    navigate(RedirectDestinations.toWidget(widget, null, null), navOptions)
}
