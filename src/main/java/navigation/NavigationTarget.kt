package navigation

/**
 * Where the responsible-gaming limits open, as the app configuration says: the new web solution in
 * a web view, or the account widget.
 */
enum class NavigationTarget {
    WEB_VIEW,
    NG_WIDGET,
}
