/*
 * Loads images with Coil's context-wide loader into Chip icons and ImageViews, tagging each
 * request with a memory cache key from the key provider. Both loaders are member extensions, so
 * callers need an ImageLoader in scope, as in with(loader) { view.loadImage(...) }.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Precision
import coil.target.Target
import com.google.android.material.chip.Chip

class ImageLoader(
    private val imageCacheKeyProvider: ImageCacheKeyProvider
){
    /**
     * Only onSuccess touches the chip, so start and error leave its current icon unchanged.
     */
    fun Chip.loadChipIcon(data: Any?, errorRes: Drawable?) {
        val request = ImageRequest.Builder(context)
            .data(data)
            .placeholder(errorRes)
            .allowHardware(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .precision(Precision.INEXACT)
            .memoryCacheKey(imageCacheKeyProvider.keyFor(data))
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {}
                override fun onError(error: Drawable?) {}

                override fun onSuccess(result: Drawable) {
                    chipIcon = result
                }
            })
            .build()
        context.imageLoader.enqueue(request)
    }

    fun ImageView.loadImage(data: Any?, errorResId: Drawable?, abortOnNull:Boolean,) {
        // When abortOnNull is false, null data is still enqueued and left to Coil.
        if(abortOnNull && data==null) {
            return
        }

        val loader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(data)
            .target(this)
        if(errorResId != null) {
            request.placeholder(errorResId)
            request.error(errorResId)
        }
        request.precision(Precision.INEXACT)
        request.allowHardware(true)
            .memoryCacheKey(imageCacheKeyProvider.keyFor(data))

        val fResult: ImageRequest = request.build()
        loader.enqueue(fResult)
    }
}
