package garvatix.remote

import cz.garrimex.sazkabet.garvatix.remote.response.MarketRulesResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * Retrofit interface for fetching market rules.
 */
interface MarketRulesApi {

    /**
     * Get the market rules.
     *
     * @return Response holding the market rules
     */
    @GET("appconfig/market-rules")
    suspend fun getMarketRules(): Response<MarketRulesResponse>
}
