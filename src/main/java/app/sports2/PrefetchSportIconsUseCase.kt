/*
 * Queues image loads for sports through Coil's shared loader so their icons are cached before they
 * are shown.
 */
package app.sports2

import android.content.Context
import app.sport.Sport
import coil.Coil
import coil.request.ImageRequest

class PrefetchSportIconsUseCase(
    private val applicationContext: Context,
) {
    suspend fun prefetchIcons(sports: List<Sport>) {
        for (sport in sports) {
            val request = ImageRequest.Builder(applicationContext)
                .data(sport)
                .build()
            // enqueue returns without waiting for the load, so the loop ends before the images
            // arrive.
            Coil.imageLoader(applicationContext).enqueue(request)
        }
    }
}
