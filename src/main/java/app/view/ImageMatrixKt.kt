package app.view

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Computes a matrix that transforms the ImageView content into a "center crop" layout.
 * The content is scaled to fill the ImageView and centered, cropping any excess.
 *
 * @param imageDrawable The drawable to size. If null, its width and height are treated as 0.
 * @param topOffset A vertical offset at the top of the view.
 * @return A [Matrix] representing the transformation.
 */
internal fun ImageView.computeCenterCropMatrix(
    imageDrawable: Drawable?,
    topOffset: Float,
): Matrix {
    val viewWidth = width.toFloat()
    // This is the height available below the offset. The offset is added back into dy.
    val viewHeight = height.toFloat() - topOffset

    // A null drawable gives zero sizes; without a positive size the identity matrix is returned.
    val imageWidth = imageDrawable?.intrinsicWidth?.toFloat() ?: 0f
    val imageHeight = imageDrawable?.intrinsicHeight?.toFloat() ?: 0f
    if (imageWidth <= 0f || imageHeight <= 0f) return Matrix()

    // We use the larger scale so that the image covers the view completely.
    val scale = maxOf(viewHeight / imageHeight, viewWidth / imageWidth)

    // Calculate translation to center the image.
    val dx = (viewWidth - imageWidth * scale) / 2f
    // For example, a 100x200 view with offset 0 and a 50x50 image gives scale 4, dx -50 and dy 0.
    val dy = (viewHeight - imageHeight * scale) / 2f + topOffset

    return Matrix().apply {
        // The view scales first and then translates, so dx and dy stay in view pixels.
        setScale(scale, scale)
        postTranslate(dx, dy)
    }
}
