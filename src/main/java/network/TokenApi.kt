package network

import An.p_2
import retrofit2.Response
import retrofit2.http.Path

interface TokenApi {

    /**
     * Retrofit URL-encodes both path values before substituting them.
     */
    @p_2("user/{playerId}/authKeyType/sbapp/token/{token}")
    suspend fun registerToken(
        @Path("playerId") playerId: String,
        @Path("token") token: String
    ): Response<Unit>
}
