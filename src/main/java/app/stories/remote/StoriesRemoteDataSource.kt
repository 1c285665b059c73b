/*
 * Calls the stories API, requires the response body and maps its slides into Story objects through
 * the injected mapper.
 */
package app.stories.remote

import app.response.requireBody
import app.stories2.StoryMapper
import story.Story

class StoriesRemoteDataSource(
    private val storiesService: StoriesApi,
    private val converter: StoryMapper,
    ) {

    suspend fun fetchStories(): List<Story> {
        val response = storiesService.fetchStories()
        val storiesResponse = response.requireBody()

        return converter.mapStories(storiesResponse.slides)
    }
}
