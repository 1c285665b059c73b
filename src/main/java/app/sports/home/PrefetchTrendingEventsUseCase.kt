package app.sports.home

import android.content.Context
import app.model.event.EventPreview
import eventitems.OutlinedSportIcon
import app.feed.DataWithWebSocketStatus as WithStatus
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.Store
import storage.invoke
import store.mapToDataOrThrow

class PrefetchTrendingEventsUseCase(
    private val store: Store<Unit, WithStatus<List<EventPreview>>>,
    private val applicationContext: Context,
) {

    /**
     * Errors end the flow silently. drop(1) skips the first emission, so icons preload only for
     * later results.
     */
    operator fun invoke(): Flow<WithStatus<List<EventPreview>>> {
        val request = StoreReadRequest.fresh(Unit)
        return store(request)
            .mapToDataOrThrow()
            .catch {  }
            .drop(1)
            .onEach { status -> preloadImages(status.data) }
    }

    private suspend fun preloadImages(
        data: List<EventPreview>
    ) {
        // Sports are deduplicated by name before the icons are built, so each icon is requested
        // once per emission and bypasses the memory cache.
        data
            .map { it.sport }
            .distinctBy { it.name }
            .map { OutlinedSportIcon(it.name) }
            .forEach { outlinedSportIcon ->
                val request = ImageRequest.Builder(applicationContext)
                    .data(outlinedSportIcon)
                    .memoryCacheEnabled(false)
                    .build()
                Coil.imageLoader(applicationContext).execute(request)
            }
    }
}
