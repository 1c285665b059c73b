/*
 * Wraps two HTTP service interfaces and a socket connector into bet operations: building and
 * refreshing bet slips, placing bets, cash-out and paged bet lists. Most single calls go through
 * invokeApiCall, which turns a 422 or 412 HttpException into an ErrorIdsException holding the
 * error ids from the body. buildJalveDor re-posts the slip on every tick of
 * intervalFlow(cacheTtl). postBuildJalveDorCached makes equal requests share one in-flight
 * Deferred, kept in a map guarded by a mutex. Each slip's outcomes then go to
 * restToWebSocketConnector, and its updates are copied back into the slip.
 */
package app.mivorio.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import cz.garrimex.sazkabet.mivorio.player.model.request.BuildJalveDorRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.CashoutRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceBetRequest
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlaceBetResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetDataResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerOutcomeDetailsResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetsResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerServiceErrorResponse
import app.settings.DispatcherSet
import app.errors.ErrorIdsException
import sportsdata.extension.unwrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.network.EventsApi
import app.response.requireBody
import retrofit2.HttpException
import retrofit2.Response
import player.PlayerDetails
import flow.intervalFlow
import mivorio.websocket.RestToWebSocketConnector
import java.math.BigDecimal
import kotlin.time.Duration.Companion.seconds

class PlayerClient(
    private val playerServices: MivoRioPlayerApi,
    private val middlewareServices: EventsApi,
    private val restToWebSocketConnector: RestToWebSocketConnector,
    private val dispatchersProvider: DispatcherSet,
    private val moshi: Moshi,
) {

    /**
     * Every read, insert and removal on pendingBuildBetSlips happens under this lock, so two
     * callers cannot both start a request for the same slip.
     */
    private val buildJalveDorMutex = Mutex()
    /**
     * Keys rely on BuildJalveDorRequest equality, so equal requests share one Deferred. An entry
     * is removed as soon as any caller awaiting it finishes.
     */
    private val pendingBuildBetSlips = mutableMapOf<BuildJalveDorRequest, Deferred<BuildJalveDorResponse>>()

    private val playerServiceErrorAdapter: JsonAdapter<PlayerServiceErrorResponse> by lazy {
        moshi.adapter(PlayerServiceErrorResponse::class.java)
    }

    private val buildJalveDorAdapter: JsonAdapter<BuildJalveDorResponse> by lazy {
        moshi.adapter(BuildJalveDorResponse::class.java)
    }

    /**
     * Only HTTP 422 and 412 are parsed. A 422 with a readable body becomes ErrorIdsException,
     * while a 500 or an unparsable body rethrows the original exception.
     */
    private fun mapException(exception: Throwable) = when (exception) {
        is HttpException -> {
            val codes = listOf(422, 412)
            if (exception.code() in codes) {
                parseErrorBody(exception) ?: exception
            } else {
                exception
            }
        }

        else -> exception
    }

    /**
     * runCatching turns any read or JSON failure into null. A missing error body also gives null,
     * and a body whose errors field is null gives an exception with an empty id list.
     */
    private fun parseErrorBody(exception: HttpException): ErrorIdsException? =
        runCatching {
            exception.response()?.errorBody()?.string()?.let {
                ErrorIdsException(playerServiceErrorAdapter.fromJson(it)?.errors?.map { error ->
                    error.id
                } ?: emptyList())
            }
        }.getOrNull()

    /**
     * Exceptions from the call itself and from requireBody both pass through mapException before
     * reaching the caller.
     */
    private suspend fun <T> invokeApiCall(call: suspend () -> Response<T>): T {
        try {
            return call().requireBody()
        } catch (e: Throwable) {
            throw mapException(e)
        }
    }

    private suspend fun postBuildJalveDorCached(
        outcomes: List<PlayerDetails>,
        betType: BetType,
        includePotentialPriceBreakdown: Boolean?
    ): BuildJalveDorResponse {
        // The betType branch decides how outcomes become the request's legs. The built request is
        // also the key for sharing in-flight calls.
        val jalveDorRequest = BuildJalveDorRequest.Builder()
            .apply {
                when (betType) {
                    BetType.AKO_OR_SINGLE -> {
                        addOutcomesAsLegs(outcomes)
                    }

                    BetType.COMBI -> {
                        groupOutcomes(outcomes)
                    }
                }
            }.build()

        // Callers asking for the same bet slip share one in-flight request
        val asyncCall =
            buildJalveDorMutex.withLock {
                // A new request runs in its own CoroutineScope on the IO dispatcher rather than in
                // the caller's scope, so cancelling one waiting caller does not cancel the call
                // the others share.
                pendingBuildBetSlips[jalveDorRequest] ?:
                CoroutineScope(dispatchersProvider.ioDispatcher).async {
                    val response = middlewareServices.buildJalveDor(
                        jalveDorRequest,
                        includePotentialPriceBreakdown
                    )
                    // A 422 response carries the bet slip in its error body
                    if (response.code() == 422) {
                        // If the 422 error body is absent or parses to null, requireBody decides
                        // the result. Errors here skip mapException because the raw Response is
                        // handled directly.
                        response.errorBody()?.string()?.let { body ->
                            buildJalveDorAdapter.fromJson(body)
                        } ?: response.requireBody()
                    } else {
                        response.requireBody()
                    }
                }.also { call ->
                    pendingBuildBetSlips[jalveDorRequest] = call
                }
            }

        try {
            return asyncCall.await()
        } finally {
            // NonCancellable lets the removal run even when the awaiting caller is cancelled.
            // Without it, a finished Deferred could stay in the map and be handed back for every
            // later equal request.
            withContext(NonCancellable) {
                buildJalveDorMutex.withLock { pendingBuildBetSlips.remove(jalveDorRequest) }
            }
        }
    }

    suspend fun retrieveJalveDor(jalveDorUrl: String): PlaceBetResponse =
        invokeApiCall { playerServices.placeBetByUrl(jalveDorUrl) }

    fun buildJalveDor(
        outcomes: List<PlayerDetails>,
        betType: BetType,
        includePotentialPriceBreakdown: Boolean?
    ): Flow<BuildJalveDorResponse> {
        // flatMapLatest drops the socket subscription for the previous slip once a newer slip
        // arrives, so updates are always applied to the latest response.
        return intervalFlow(cacheTtl)
            .map { postBuildJalveDorCached(outcomes, betType, includePotentialPriceBreakdown) }
            .flatMapLatest { jalveDorResponse ->
                restToWebSocketConnector.connectToWebSockets {
                    // Each list the connector emits replaces the slip's outcomes in a copy; the
                    // rest of the response stays as the last server build returned it.
                    flow { emit(jalveDorResponse.data.outcomes) }
                }.unwrap().map { updatedOutcomes ->
                    jalveDorResponse.copy(
                        data = jalveDorResponse.data.copy(
                            outcomes = updatedOutcomes
                        )
                    )
                }
            }
    }

    /**
     * requireBody is called directly here, so HTTP errors reach the caller without the 422/412
     * mapping the other list calls get.
     */
    suspend fun fetchCashoutBets(pageSize: Int, pageToken: String?): PlayerBetsResponse =
        playerServices.getPlayerBets(
            isSettled = false,
            cashoutAvailable = true,
            pageSize = pageSize,
            pageToken = pageToken
        ).requireBody()

    suspend fun fetchSettledBets(pageSize: Int, pageToken: String?): PlayerBetsResponse =
        invokeApiCall {
            playerServices.getPlayerBets(
                isSettled = true,
                pageSize = pageSize,
                pageToken = pageToken
            )
        }

    suspend fun fetchUnsettledBets(pageSize: Int, pageToken: String?): PlayerBetsResponse =
        invokeApiCall {
            playerServices.getPlayerBets(
                isSettled = false,
                pageSize = pageSize,
                pageToken = pageToken
            )
        }

    /**
     * Bet details are fetched once when this suspends; only the outcome details are refreshed,
     * from the socket flow, afterwards.
     */
    suspend fun getBetDetails(betId: String): Flow<PlayerBetDataResponse> {
        val betDetails = middlewareServices.getBetDetails(betId).requireBody().data

        val outcomeDetails: List<PlayerOutcomeDetailsResponse> =
            betDetails.legs.flatMap { it.outcomes }.map { it.outcomeDetails }

        return restToWebSocketConnector.connectToWebSockets {
            flow { emit(outcomeDetails) }
        }.unwrap()
            .map { details ->
                betDetails.copy(
                    legs = betDetails.legs.map { leg ->
                        leg.copy(outcomes = leg.outcomes.map { outcome ->
                            outcome.copy(
                                outcomeDetails = details.first { outcome.outcomeDetails.id == it.id }
                            )
                        })
                    })
            }
    }

    suspend fun placeBet(
        placeBetRequest: PlaceBetRequest
    ): PlaceBetResponse =
        invokeApiCall { playerServices.placeBet(placeBetRequest) }

    suspend fun requestCashout(betId: String, amount: BigDecimal): PlayerBetResponse =
        invokeApiCall { playerServices.cashoutBet(betId, CashoutRequest(amount)) }

    /**
     * Reads the bet through the middleware service rather than the player service, passing the
     * extra argument as given.
     */
    suspend fun retrieveBet(betId: String): PlayerBetResponse =
        invokeApiCall { middlewareServices.getBetDetails(betId, "cashout-bir") }

    private companion object {
        /**
         * This sets how often buildJalveDor asks the server for a fresh slip.
         */
        private val cacheTtl = 30.seconds
    }
}
