package widgets

import androidx.navigation.NavController
import cz.garrimex.sazkabet.user.widget.RedirectDestinations

/**
 * Opens the named account widget (deposit, withdraw, ...) through the widget redirection, which
 * asks for login first where the widget needs it.
 */
fun NavController.open(widget: String) {
    navigate(RedirectDestinations.toWidget(widget, null, null))
}
