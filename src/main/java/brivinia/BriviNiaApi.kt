package brivinia

import cz.garrimex.sazkabet.mivorio.brivinia.model.response.BriviNiaResponse
import retrofit2.Response
import retrofit2.http.POST

interface BriviNiaApi {
    /**
     * Sends no request body; the subscription type is fixed in the path.
     */
    @POST("data-streams/subscription/CASHOUT")
    suspend fun fetchBriviNia(): Response<BriviNiaResponse>
}
