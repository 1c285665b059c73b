/*
 * Declares one PUT call that stores a messaging token for a player, with both values in the URL
 * path.
 */
package network

import retrofit2.http.PUT
import retrofit2.Response
import retrofit2.http.Path

interface TokenApi {

    @PUT("user/{playerId}/authKeyType/sbapp/token/{token}")
    suspend fun registerToken(
        @Path("playerId") playerId: String,
        @Path("token") token: String
    ): Response<Unit>
}
