/*
 * Declares the Retrofit POST call that requests stream access for a single event, with the event
 * id in the path.
 */
package mivorio.stream

import cz.garrimex.sazkabet.mivorio.stream.model.response.StreamAccessResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

interface StreamApi {

    @POST("streams/access/event/{eventId}")
    suspend fun fetchStreamAccess(
        @Path("eventId") eventId: String,
    ): Response<StreamAccessResponse>
}
