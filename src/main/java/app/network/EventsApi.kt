/*
 * Declares Retrofit endpoints for event lists, event detail, slip building, bet detail, trending
 * events and search, all resolved against the Retrofit base URL. Each is a suspend function
 * returning Response, so an HTTP error status comes back as a value for the caller to check rather
 * than as an exception. Nullable @Query arguments are left out of the request when null, and List
 * arguments are sent as one repeated parameter per element.
 */
package app.network

import cz.garrimex.sazkabet.mivorio.player.model.request.BuildJalveDorRequest
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventsResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.SearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EventsApi {

    /**
     * List filters become repeated parameters, so eventIds of two IDs sends eventIds twice; every
     * argument is nullable, so a call with all nulls requests the bare path.
     */
    @GET("garrimexEventsDrilldownList")
    suspend fun getEvents(
        @Query("drilldownTagIds") drilldownTagIds: List<String>?,
        @Query("eventIds") eventIds: List<String>?,
        @Query("liveNow") liveNow: Boolean?,
        @Query("startTimeRange") startTimeRange: String?,
        @Query("mediaTypesFilter") mediaTypeFilter: List<String>?,
        @Query("marketsSortsIncluded") marketsSortsIncluded: String?,
        @Query("marketGroupTypesIncluded") marketGroupTypesIncluded: String?,
        @Query("eventSortsIncluded") eventSortsIncluded: String?,
        @Query("sazkabetTransformations") transformations: String?,
    ): Response<EventsResponse>

    /**
     * transformations is non-null here, so it is always sent, unlike in getEvents.
     */
    @GET("garrimexEventsDrilldownDetail")
    suspend fun getEventDetails(
        @Query("eventIds") eventIds: List<String>?,
        @Query("marketIds") marketIds: String?,
        @Query("sazkabetTransformations")
        transformations: String
    ): Response<EventsResponse>

    /**
     * The request object is serialized into the POST body by the converter factory on the Retrofit
     * instance; a null includePotentialPriceBreakdown omits that flag.
     */
    @POST("buildSlip")
    suspend fun buildJalveDor(
        @Body request: BuildJalveDorRequest,
        @Query("includePotentialPriceBreakdown") includePotentialPriceBreakdown: Boolean?
    ): Response<BuildJalveDorResponse>

    /**
     * The default applies only when the caller omits expand; passing null explicitly drops the
     * parameter.
     */
    @GET("bets/{betId}")
    suspend fun getBetDetails(@Path("betId") betId: String, @Query("expand") expand: String? = "cashout"): Response<PlayerBetResponse>

    /**
     * Takes no arguments: the transformation, market sorts and market group types are fixed in the
     * annotation's query string.
     */
    @GET(
        "\n            garrimexTrendingEventsOrdered?sazkabetTransformations=groupedMarkets&marketsSortsIncluded=DC,MR,HH&marketGroupTypesIncluded=CUSTOM_GROUP,DOUBLE_CHANCE\n        "
    )
    suspend fun getTrendingEvents(): Response<EventsResponse>

    @GET("garrimexDetailedSearch")
    suspend fun searchEvents(@Query("query") searchQuery: String): Response<SearchResponse>
}
