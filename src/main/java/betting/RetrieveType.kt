/*
 * Names retrieval modes for slips, bets or the next page, without a Moshi annotation.
 */
package betting

enum class RetrieveType {
    SLIP_RETRIEVE, BET_RETRIEVE, NEXT_PAGE, UNKNOWN
}
