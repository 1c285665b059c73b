package betting.flow

/**
 * The errors the pager shows and the index of the page on screen.
 */
data class BettingErrorState(
    val errors: List<BetError>,
    val page: Int,
)
