/*
 * Fetches the popup banner and returns it only if its id has not been stored as seen yet;
 * otherwise it returns null. On a first sighting it marks the id as seen, waits for Coil to finish
 * loading the image, and then waits five more seconds before returning the banner. Any exception
 * from the fetch, the store or the image load makes the result null.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner

import android.content.Context
import app.banner.seen.SeenPopupBanner
import app.banner.seen.SeenPopupBannerStore
import app.settings.DispatcherSet
import banner.BannersDataSource
import coil.Coil
import coil.request.ImageRequest
import cz.garrimex.sazkabet.banner.models.Banner
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FetchPopupBannerUseCase(
    private val bannersDataSource: BannersDataSource,
    private val seenPopupBannerDao: SeenPopupBannerStore,
    private val applicationContext: Context,
    private val dispatchersProvider: DispatcherSet
) {

    /**
     * withContext does not return until the coroutine launched inside it completes, so this
     * suspends until the image request has run on the IO dispatcher.
     */
    private suspend fun fetchBannerImage(imageUrl: String) = withContext(dispatchersProvider.ioDispatcher) {
        launch {
            val imageRequest = ImageRequest.Builder(applicationContext)
                .data(imageUrl)
                .build()

            val imageLoader = Coil.imageLoader(applicationContext)
            imageLoader.execute(imageRequest)
        }
    }

    suspend operator fun invoke(): Banner? {
        return try {
            val banner = bannersDataSource.fetchPopupBanner()
            if (seenPopupBannerDao.findSeenPopupBanner(bannerId = banner.id) == null) {
                // The id is saved before the image load and the delay, so a failure after this
                // point still leaves it marked seen, and later calls return null for it.
                seenPopupBannerDao.saveSeenPopupBanner(SeenPopupBanner(id = banner.id))
                fetchBannerImage(imageUrl = banner.imageUrl)
                delay(delayDuration)
                banner
            } else null
        } catch (e: Throwable) {
            null
        }
    }

    companion object {
        private val delayDuration = 5.seconds
    }
}
