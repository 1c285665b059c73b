package app.a11y.checks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import kotlin.math.max

/**
 * One shared 1×1 pixel and canvas are used to apply paint effects to averaged colors. Each call
 * overwrites the pixel.
 */
private val onePixelBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
private val scratchCanvas = Canvas(onePixelBitmap)

internal fun Bitmap.averageColorOf(
    left: Int, top: Int, right: Int = width, bottom: Int = height,
    sparse: Boolean = false, paint: Paint? = null
): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE) {
        // can't call bitmap.getPixels() or bitmap.getPixel() on a hardware bitmap, so read from a software copy.
        copy(Bitmap.Config.ARGB_8888, false).averageColor(left, top, right, bottom, sparse, paint)
    } else {
        averageColor(left, top, right, bottom, sparse, paint)
    }
}

internal fun Bitmap.describeBitmap() = "Bitmap(width: $width, height: $height, config: $config)"

private fun Bitmap.averageColor(
    left: Int, top: Int, right: Int, bottom: Int,
    sparse: Boolean, paint: Paint?
): Int {
    // Basic implementation of image color averaging, with exclusion of transparent pixels which should
    // not contribute to the overall color.

    val blurWidth = right - left
    val blurHeight = bottom - top
    var totalPixels = 0
    var visiblePixels = 0
    var totalA = 0
    var totalR = 0
    var totalG = 0
    var totalB = 0

    var sampleStep = 1
    var xStart = left
    var yStart = top

    if (sparse) {
        // Sparse sampling steps by the longer side divided by 7, at least 1. For a 70×35 region
        // the step is 10, xStart moves by 70/10/2 = 3 and yStart moves by 35/10/2 = 1.
        val axis = if(blurWidth > blurHeight) blurWidth else blurHeight
        val sparseness = 7
        sampleStep = max(axis / sparseness, 1)
        xStart += blurWidth / sampleStep / 2
        yStart += blurHeight / sampleStep / 2
    }
    for (x in xStart until right step sampleStep) {
        for (y in yStart until bottom step sampleStep) {

            val color = getPixel(x, y)
            val itemA =  Color.alpha(color) // from 0 to 255, accumulated into a total

            totalPixels += 1 // track total pixel count (regardless of alpha)

            // Samples with alpha below 16 still count in totalPixels but add no color.
            if (itemA >= 16) { // only accumulate color if alpha is at least 16
                totalA += itemA
                totalR += Color.red(color)
                totalG += Color.green(color)
                totalB += Color.blue(color)
                visiblePixels += 1
            }

        }
    }
    // Returns 0 when the range is empty or no sample reached alpha 16.
    if (visiblePixels > 0) {
        val avgA = totalA / visiblePixels
        // Fade the average alpha by the share of sampled pixels that were left out.
        val uncoveredRatio = 1 - visiblePixels.toFloat() / totalPixels
        var averageColor = Color.argb(
            (avgA * (1 - uncoveredRatio * uncoveredRatio)).toInt(),
            totalR / visiblePixels,
            totalG / visiblePixels,
            totalB / visiblePixels
        )
        if (paint != null && paint.hasEffects()) {
            // Let the paint render the color so its effects apply to the result.
            onePixelBitmap.setPixel(0, 0, 0)
            paint.withColor(averageColor) { scratchCanvas.drawPaint(it) }
            averageColor = onePixelBitmap.getPixel(0, 0)
        }
        return averageColor
    }
    return 0
}

/**
 * The color is restored only if block returns normally. An exception leaves tempColor set.
 */
internal fun Paint.withColor(tempColor: Int, block: (Paint) -> Unit) {
    val previousColor = color
    color = tempColor
    block(this)
    color = previousColor
}
