/*
 * Retrofit contract that fetches the stories carousel with a fixed name query parameter.
 */
package app.stories.remote

import cz.garrimex.sazkabet.stories.remote.response.StoriesResponse
import retrofit2.Response
import retrofit2.http.GET

interface StoriesApi {

    @GET("stories-carousel?name=sazkabet")
    suspend fun fetchStories(): Response<StoriesResponse>
}
