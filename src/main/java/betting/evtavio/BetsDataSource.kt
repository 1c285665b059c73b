/*
 * Fetches pages of bets and single bets through the player client, runs each network call on the
 * IO dispatcher and turns the raw responses into domain bets with the converter. The three paged
 * methods work the same way. Each fetches a page for the given size and token and converts every
 * entry. Each then takes the next token from the response's next-page action link. Bet details
 * come back as a flow that wraps the client's flow and converts each emitted response. Cashout
 * requests and single-bet retrieval return the client's response unchanged.
 */
package betting.evtavio

import app.bet2.Bet
import app.bet2.BetSource
import app.bet2.SettledBet
import app.bet2.UnsettledBet
import app.mivorio.network.PlayerClient
import app.settings.DispatcherSet
import betting.RetrieveType
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetDataResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetsResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import paging.PagedResponse
import java.math.BigDecimal
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class BetsDataSource(
    private val playerClient: PlayerClient,
    private val playerBetsConverter: PlayerBetsConverter,
    private val dispatchersProvider: DispatcherSet,
) {
    companion object {
        /**
         * The group captures everything after "paginationToken=" up to the next "&" or the end of
         * the string. For example, "...&paginationToken=ab%2Bc&pageSize=20" captures "ab%2Bc".
         */
        private val PAGINATION_TOKEN_REGEX = Regex("paginationToken=([^&]*)")
    }

    /**
     * Returns null when actions is null, when no action has the next-page type, or when that
     * action's href lacks the token parameter; that null becomes the page's nextToken.
     */
    private fun extractNextPageToken(data: PlayerBetsResponse): String? {
        val nextPageAction = data.actions?.find { action ->
            action.actionTypeRef == RetrieveType.NEXT_PAGE
        }

        return nextPageAction?.let { action ->
            val matchResult = PAGINATION_TOKEN_REGEX.find(action.href)
            matchResult?.let {
                // The captured token is still URL-encoded inside the href, so "ab%2Bc" is decoded
                // to "ab+c" before it is returned as the next-page token.
                URLDecoder.decode(it.groupValues[1], StandardCharsets.UTF_8.name())
            }
        }
    }

    /**
     * Unlike the other methods, this one does not switch dispatchers. Conversion happens only when
     * the returned flow is collected, once for each emitted response.
     */
    suspend fun getBetDetails(betId: String): Flow<Bet> {
        return BetDetailsFlow(playerClient.getBetDetails(betId), this)
    }

    suspend fun getCashoutBets(
        pageSize: Int,
        paginationToken: String?,
    ): PagedResponse<String, UnsettledBet> {
        return withContext(dispatchersProvider.ioDispatcher) {
            val response = playerClient.fetchCashoutBets(
                pageSize = pageSize,
                pageToken = paginationToken,
            )

            // Cashout-eligible bets are tagged with the CASHOUT source, while the general
            // unsettled list uses ALL.
            val bets = response.data.map {
                playerBetsConverter.convertUnsettledBet(
                    it ,
                    BetSource.CASHOUT
                )
            }

            PagedResponse(
                data = bets,
                nextToken = extractNextPageToken(response),
            )
        }
    }

    suspend fun getSettledBets(
        pageSize: Int,
        paginationToken: String?,
    ): PagedResponse<String, SettledBet> {
        return withContext(dispatchersProvider.ioDispatcher) {
            val response = playerClient.fetchSettledBets(
                pageSize = pageSize,
                pageToken = paginationToken,
            )

            val bets = response.data.map {
                playerBetsConverter.convertSettledBet(it)
            }

            PagedResponse(
                data = bets,
                nextToken = extractNextPageToken(response),
            )
        }
    }

    suspend fun getUnsettledBets(
        pageSize: Int,
        paginationToken: String?,
    ): PagedResponse<String, UnsettledBet> {
        return withContext(dispatchersProvider.ioDispatcher) {
            val response = playerClient.fetchUnsettledBets(
                pageSize = pageSize,
                pageToken = paginationToken,
            )

            val bets = response.data.map {
                playerBetsConverter.convertUnsettledBet(
                    it,
                    BetSource.ALL
                )
            }

            PagedResponse(
                data = bets,
                nextToken = extractNextPageToken(response),
            )
        }
    }

    /**
     * Returns the client's response as is, with no conversion to a domain bet.
     */
    suspend fun requestCashout(
        betId: String,
        amount: BigDecimal,
    ): PlayerBetResponse {
        return withContext(dispatchersProvider.ioDispatcher) {
            playerClient.requestCashout(betId, amount)
        }
    }

    suspend fun retrieveBet(betId: String): PlayerBetResponse {
        return withContext(dispatchersProvider.ioDispatcher) {
            playerClient.retrieveBet(betId)
        }
    }

    /**
     * Each collect call starts a fresh collection of the wrapped client flow and passes every item
     * through its own converting collector.
     */
    private class BetDetailsFlow(
        private val betFlow: Flow<PlayerBetDataResponse>,
        private val dataSource: BetsDataSource
    ) : Flow<Bet> {

        override suspend fun collect(collector: FlowCollector<Bet>) {
            betFlow.collect(BetDetailsCollector(collector, dataSource))
        }

        private class BetDetailsCollector(
            private val betCollector: FlowCollector<Bet>,
            private val dataSource: BetsDataSource
        ) : FlowCollector<PlayerBetDataResponse> {
            override suspend fun emit(value: PlayerBetDataResponse) {
                betCollector.emit(convertToBet(value))
            }

            private suspend fun convertToBet(data: PlayerBetDataResponse): Bet {
                // The isSettled flag decides which converter method runs: unsettled data goes
                // through the BetSource.ALL path, and settled data goes through the settled
                // converter.
                return if (!data.isSettled) {
                    dataSource.playerBetsConverter.convertUnsettledBet(data, BetSource.ALL)
                } else {
                    dataSource.playerBetsConverter.convertSettledBet(data)
                }
            }
        }
    }
}
