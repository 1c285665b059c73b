/*
 * Turns a scope into its query string, and both ALL and a null scope give null.
 */
package app.galnetix

fun EventScope?.toQueryValue(): String? {
    return when (this) {
        EventScope.OPEN_EVENT -> "OPEN_EVENT"
        EventScope.LIVE_EVENT -> "LIVE_EVENT"
        EventScope.ALL -> null
        null -> null
    }
}
