package obvovan

import cz.garrimex.sazkabet.obvovan.model.response.AnalysisResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * languageCode is fixed in the path, so callers supply only matchIds.
 */
interface AnalysisApi {

    /**
     * Returns a list of pregenerated analysis for the match id(s).
     */
    @GET("getPregenerated?languageCode=cz")
    suspend fun fetchPregenerated(@Query("matchIds") matchId: String): List<AnalysisResponse>
}
