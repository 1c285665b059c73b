/*
 * Game code built from a sport name, which becomes its value.
 */
package app.analytics

internal data class SportGameCode(val sportName: String): GameCode(sportName)
