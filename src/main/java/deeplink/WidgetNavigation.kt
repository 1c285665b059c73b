package deeplink

import androidx.navigation.NavController
import cz.garrimex.sazkabet.user.widget.RedirectDestinations

/**
 * Opens an account widget ("deposit", "rglimits", ...) through the widget redirection, which asks
 * for login first when needed.
 */
fun navigateTo(navController: NavController, widget: String) {
    navController.navigate(RedirectDestinations.toWidget(widget, null, null))
}
