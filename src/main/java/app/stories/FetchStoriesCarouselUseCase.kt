package app.stories

import kotlinx.coroutines.flow.Flow
import sn.l_2
import sn.o_2
import store.mapToDataOrThrow
import story.Story

class FetchStoriesCarouselUseCase(
    private val store: l_2<Unit, List<Story>>,
) {

    /**
     * The default request passes false as its second argument, while prefetch uses the
     * one-argument form.
     */
    fun fetchStories(request: o_2<Unit> = o_2.a(Unit, false)): Flow<List<Story>> =
        store.a(request).mapToDataOrThrow()
}
