/*
 * Declares the player endpoints as Retrofit suspend calls relative to the base URL: paging through
 * bets, placing a slip, fetching by absolute URL and cashing out a bet. Each call returns the raw
 * Response, so callers check the status and body themselves instead of getting exceptions for HTTP
 * errors.
 */
package app.mivorio.network

import cz.garrimex.sazkabet.mivorio.player.model.request.CashoutRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceBetRequest
import cz.garrimex.sazkabet.mivorio.player.model.response.PlaceBetResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MivoRioPlayerApi {

    /**
     * Retrofit omits null query values, so the defaults leave settled and cashoutAvailable off the
     * URL and send expand=cashout unless null is passed.
     */
    @GET("bets")
    suspend fun getPlayerBets(
        @Query("settled")
        isSettled: Boolean? = null,
        @Query("count")
        pageSize: Int,
        @Query("paginationToken")
        pageToken: String?,
        @Query("cashoutAvailable")
        cashoutAvailable: Boolean? = null,
        @Query("expand")
        expand: String? = "cashout",
    ): Response<PlayerBetsResponse>

    @GET
    suspend fun placeBetByUrl(
        @Url
        betUrl: String,
    ): Response<PlaceBetResponse>

    @POST("slips")
    suspend fun placeBet(@Body body: PlaceBetRequest): Response<PlaceBetResponse>

    @PATCH("bets/{betId}/cashout")
    suspend fun cashoutBet(
        @Path("betId") betId: String,
        @Body body: CashoutRequest,
    ): Response<PlayerBetResponse>
}
