/*
 * Contract turning an optional throwable into a display string.
 */
package app.viewstate

interface MessageMapping {
    fun messageFor(throwable: Throwable?): String
}
