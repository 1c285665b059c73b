package generalapi

import cz.garrimex.sazkabet.generalapi.model.response.EventRatiosResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit keeps the fixed r=sb and adds id after it, e.g. BETRATIO?r=sb&id=42.
 */
interface GeneralApiService {

    /**
     * Returns event ratios for the given event ID.
     */
    @GET("BETRATIO?r=sb")
    suspend fun fetchEventRatios(
        @Query("id") eventId: String,
    ): Response<List<EventRatiosResponse>>
}
