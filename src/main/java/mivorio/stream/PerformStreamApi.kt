/*
 * Declares the Retrofit GET call for Perform stream launch data, with the key and stream id as
 * path segments and the Authorization header passed in by the caller.
 */
package mivorio.stream

import cz.garrimex.sazkabet.mivorio.stream.model.response.PerformStreamResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface PerformStreamApi {

    @GET("livestreamlaunch/{key}/{stream_uuid}?_fmt=json&_fld=sl")
    suspend fun fetchPerformStream(
        @Path("key") key: String,
        @Path("stream_uuid") streamUuid: String,
        @Header("Authorization") authorization: String,
    ): Response<PerformStreamResponse>
}
