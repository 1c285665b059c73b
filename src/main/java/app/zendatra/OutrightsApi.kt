/*
 * Declares one Retrofit suspend endpoint that lists outright events, filtered by optional tag ids,
 * event ids and a live flag, all dropped when null.
 */
package app.zendatra

import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Response is [EventsResponse]
 * */
interface OutrightsApi {

    @GET("q/garrimex-outrights-list")
    suspend fun fetchOutrights(
        @Query("drilldownTagIds") drilldownTagIds: List<String>?,
        @Query("eventIds") eventIds: List<String>?,
        @Query("liveNow") liveNow: Boolean?,
    ): Response<EventsResponse>

}
