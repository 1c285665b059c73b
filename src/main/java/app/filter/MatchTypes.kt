/*
 * A fixed list of both match types, with LIVE before PREMATCH.
 */
package app.filter

val matchTypes = listOf(MatchType.LIVE, MatchType.PREMATCH)
