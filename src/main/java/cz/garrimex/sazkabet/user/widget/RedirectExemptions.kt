package cz.garrimex.sazkabet.user.widget

/**
 * Widgets that are opened without player credentials.
 * If [WidgetFragmentArgs.widget] matches any of these, the anonymous user check is skipped.
 */
internal object RedirectExemptions {
    /**
     * Compared by exact, case-sensitive equality with the widget argument.
     */
    val EXEMPT_PATHS = listOf("forgotpassword", "registration")
}
