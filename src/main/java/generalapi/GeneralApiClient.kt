package generalapi

import cz.garrimex.sazkabet.generalapi.model.response.EventRatiosResponse
import app.response.requireBody

/**
 * Client for the general API.
 */
class GeneralApiClient internal constructor(
    private val generalApiService: GeneralApiService,
) {

    /**
     * Returns event ratios for the given [eventId].
     */
    suspend fun fetchEventRatios(eventId: String): EventRatiosResponse? =
        generalApiService.fetchEventRatios(eventId)
            .requireBody()
            .firstOrNull()
}
