/*
 * Declares one suspend Retrofit GET call returning a SelteMexResponse, whose display flag
 * SelteMexRepository stores.
 */
package app.seltemex

import cz.garrimex.sazkabet.seltemex.model.SelteMexResponse
import retrofit2.http.GET

interface SelteMexService {

    @GET("appconfig/18warning-sazkabet")
    suspend fun fetchSelteMex(): SelteMexResponse

}
