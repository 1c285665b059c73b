/*
 * Sport codes accepted by isSportSupported; every entry also appears in leagueSports.
 */
package statistics.remote

val matchSports = listOf(
        "football",
        "tennis",
        "ice-hockey",
        "basketball",
        "handball",
        "rugby-union",
        "rugby-league",
        "volleyball"
)
