/*
 * Builds the image cache objects by hand: a data source feeds the key provider, which the image
 * loader takes, so create them in that order.
 */
package app.image2

import android.content.Context
import app.settings.DispatcherSet

object ImageCacheModule {

    fun createImageLoader(imageCacheKeyProvider: ImageCacheKeyProvider) = ImageLoader(
        imageCacheKeyProvider
    )

    fun createDataSource(
        context: Context,
        dispatchersProvider: DispatcherSet
    ) =
        ImageCacheDataSource(context, dispatchersProvider)

    fun createKeyProvider(
        imageCacheDataSource: ImageCacheDataSource
    ) = ImageCacheKeyProvider(imageCacheDataSource)

}
