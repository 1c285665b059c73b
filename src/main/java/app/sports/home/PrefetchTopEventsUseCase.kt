/*
 * Forces a network load of top events and warms Coil's image cache with one sport banner per
 * distinct sport, sized to the screen width and the home vertical padding. Store errors are
 * swallowed, and the first emission is dropped, so images are preloaded only for later results.
 * Banners load one after another.
 */
package app.sports.home

import android.content.Context
import app.image2.SportBanner
import cz.garrimex.sazkabet.home.R
import app.feed.DataWithWebSocketStatus as WithStatus
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.Store
import storage.invoke
import store.mapToDataOrThrow
import topevents.TopEventsData

class PrefetchTopEventsUseCase(
    private val store: Store<Unit, WithStatus<TopEventsData>>,
    private val applicationContext: Context,
) {

    /**
     * Both sizes are read from resources on first use and kept for the life of this instance.
     */
    private val screenWidth by lazy { applicationContext.resources.displayMetrics.widthPixels }
    private val spacing by lazy { applicationContext.resources.getDimensionPixelSize(R.dimen.home_vertical_padding) }

    /**
     * A failed store read ends the flow quietly, with no error reaching collectors, who receive
     * the same data the images were built from.
     */
    operator fun invoke(): Flow<WithStatus<TopEventsData>> {
        // fresh skips cached data and asks the store for a network fetch.
        val request = StoreReadRequest.fresh(Unit)
        return store(request)
            .mapToDataOrThrow()
            .catch {  }
            .drop(1)
            .onEach { status -> preloadImages(status.data) }
    }

    private suspend fun preloadImages(
        data: TopEventsData
    ) {
        // Banners are deduplicated by sport name, so events for football, football and tennis give
        // two requests.
        data.events
            .map { SportBanner(it.sport.name) }
            .distinctBy { it.sportName }
            .forEach { outlinedSportIcon ->
                val request = ImageRequest.Builder(applicationContext)
                    .data(outlinedSportIcon)
                    .size(screenWidth, spacing)
                    .scale(Scale.FILL)
                    .build()
                // execute suspends until the load completes, so each emission waits for all its
                // banners before reaching collectors.
                Coil.imageLoader(applicationContext).execute(request)
            }
    }
}
