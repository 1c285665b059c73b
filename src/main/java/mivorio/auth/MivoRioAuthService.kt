/*
 * Retrofit definition of the two authorization-code endpoints: a GET that returns a code and a
 * form-encoded POST that exchanges the code for tokens. Defaults fix the response type, client id,
 * scope and redirect URI, so callers supply only the session token, player id, state and code.
 */
package mivorio.auth

import cz.garrimex.sazkabet.sgd.auth.model.AuthResponse
import cz.garrimex.sazkabet.sgd.auth.model.TokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MivoRioAuthService {

    /**
     * These values travel as URL query parameters; state has no default and must be supplied by
     * the caller.
     */
    @GET("auth")
    suspend fun getAuth(
        @Query("token") sessionToken: String,
        @Query("playerID") playerId: String,
        @Query("response_type") responseType: String = "code",
        @Query("client_id") clientId: String = "mobile-client",
        @Query("state") state: String,
        @Query(value = "scope") scope: String = "oidc payment promotion common paymethods account velderio",
        @Query("redirect_uri") redirectUri: String = "sgd-native-app://native/auth-result",
    ): Response<AuthResponse>

    /**
     * The redirect_uri and client_id defaults match those of getAuth, because the code exchange
     * expects the same values as the authorization request.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun postToken(
        @Field("code") code: String,
        @Field("grant_type") grantType: String = "authorization_code",
        @Field("redirect_uri") redirectUri: String = "sgd-native-app://native/auth-result",
        @Field("client_id") clientId: String = "mobile-client",
    ): Response<TokenResponse>
}
