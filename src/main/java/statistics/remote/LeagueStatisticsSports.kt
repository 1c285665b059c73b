/*
 * Sport codes for which areAvailable makes a league statistics request; any other code returns
 * false.
 */
package statistics.remote

val leagueSports: List<String> = listOf(
    "football",
    "tennis",
    "basketball",
    "ice-hockey",
    "handball",
    "volleyball",
    "floorball",
    "rugby-union",
    "rugby-league",
    "american-football",
    "aussie-rules",
    "baseball"
)
