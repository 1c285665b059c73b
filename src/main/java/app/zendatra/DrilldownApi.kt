/*
 * Declares Retrofit suspend endpoints for drilldown nodes, leagues and sports, each returning the
 * raw Response of a drilldown nodes payload so callers can check status, for example with
 * requireBody.
 */
package app.zendatra

import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Endpoints for drilldown nodes, leagues and sports
 * */
interface DrilldownApi {

    @GET("q/garrimex-drilldown-nodes")
    suspend fun fetchDrilldownNodes(): Response<DrilldownNodesResponse>

    /**
     * Retrofit leaves out any null query argument and repeats drilldownNodeIds once per list
     * element, so every filter here is optional.
     */
    @GET("q/garrimex-leagues")
    suspend fun fetchLeagues(
        @Query("drilldownNodeIds") drilldownNodeIds: List<String>?,
        @Query("eventState") eventState: String?,
        @Query("startTimeFrom") startTimeFrom: String?,
        @Query("startTimeTo") startTimeTo: String?,
        @Query("startTimeRange") startTimeRange: String?,
    ): Response<DrilldownNodesResponse>

    @GET("q/garrimex-sports")
    suspend fun fetchSports(
        @Query("eventState") eventState: String?,
        @Query("startTimeFrom") startTimeFrom: String?,
        @Query("startTimeTo") startTimeTo: String?,
        @Query("startTimeRange") startTimeRange: String?,
    ): Response<DrilldownNodesResponse>

}
