/*
 * Retrofit POST that subscribes to the CASHOUT data stream and returns the full Response for body
 * checks.
 */
package brivinia

import cz.garrimex.sazkabet.mivorio.brivinia.model.response.CashoutStreamResponse
import retrofit2.Response
import retrofit2.http.POST

interface CashoutStreamApi {
    @POST("data-streams/subscription/CASHOUT")
    suspend fun fetchCashoutStream(): Response<CashoutStreamResponse>
}
