/*
 * Declares the Retrofit call that fetches a player's responsible-gaming limits, with the player id
 * inserted into the path.
 */
package cz.garrimex.sazkabet.user.gamelimits

import cz.garrimex.sazkabet.user.gamelimits.model.RgLimitsResponseWrapper
import retrofit2.http.GET
import retrofit2.http.Path

interface RgLimitsApiServices {

    @GET("player/{playerId}/getresponsiblegaminglimits")
    suspend fun fetchLimits(
        @Path("playerId") playerId: String
    ): RgLimitsResponseWrapper
}
