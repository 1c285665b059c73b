/*
 * Contract turning an optional throwable into an integer resource id.
 */
package app.viewstate

interface IconMapping {
    fun iconFor(throwable: Throwable?): Int
}
