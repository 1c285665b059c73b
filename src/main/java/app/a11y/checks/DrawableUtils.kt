package app.a11y.checks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.AnimatedStateListDrawable
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.graphics.createBitmap
import androidx.core.os.trace
import app.a11y.model.ViewNode

/**
 * Size of the bitmap used for calculating the average color.
 */
internal const val BITMAP_SIZE: Int = 6

/**
 * Size of the fallback bitmap, used when rendering at [BITMAP_SIZE] yields a transparent color.
 */
internal const val BITMAP_SIZE_FALLBACK: Int = BITMAP_SIZE + 4

/**
 * Shared scratch bitmaps are overwritten by every render, so these helpers must not run
 * concurrently.
 */
internal val generalBitmap = createBitmap(BITMAP_SIZE, BITMAP_SIZE)

private val fallbackBitmap = createBitmap(BITMAP_SIZE_FALLBACK, BITMAP_SIZE_FALLBACK)

/**
 * Pixel buffer for resolving solid colors without rendering the whole drawable.
 */
private val singlePixelBitmap = createBitmap(1, 1, Bitmap.Config.ARGB_8888)

/**
 * Scratch rect, not read anywhere.
 */
private val tempRect = Rect()

/**
 * Reusable canvas for drawing drawables into the shared bitmaps.
 */
private val scratchCanvas = Canvas()

/**
 * Canvas used to record the items drawn by a drawable.
 */
private val layerStack = RecordingCanvas()

/**
 * A ColorDrawable is sampled at one pixel; anything else is averaged from a downscaled render of
 * rect.
 */
internal fun Drawable.getDominantColor(rect: Rect): Int = trace("Drawable.getDominantColor") {
    // Try to resolve a solid color directly from a color drawable.
    if (this is ColorDrawable) {
        val bitmap = singlePixelBitmap
        bitmap.setPixel(0, 0, Color.TRANSPARENT)
        val canvas = scratchCanvas.apply { setBitmap(bitmap) }
        val bounds = bounds
        val left = bounds.left
        val top = bounds.top
        val saveCount = canvas.save()
        // Moves the drawable's top-left corner onto the single pixel, so the sample is its first
        // pixel.
        canvas.translate(-left.toFloat(), -top.toFloat())
        draw(canvas)
        canvas.restoreToCount(saveCount)
        return@trace bitmap.getPixel(0, 0)
    }

    // Unwrap drawable to get the underlying content if needed.
    var target = this
    var color: Int?
    if (SDK_INT >= Build.VERSION_CODES.M && this is DrawableWrapper) {
        // A wrapper with no inner drawable is rendered as itself.
        target = this.drawable ?: this
    }

    // Render to a small bitmap to calculate the average color.
    val sourceColor = target.renderToBitmap(rect, generalBitmap)
    // A fully transparent average is treated as no result.
    color = sourceColor.takeIf { it != Color.TRANSPARENT }

    // Render to a slightly larger fallback bitmap if the result was transparent.
    if (color == null) {
        // The fallback result is kept even when it is also transparent.
        color = target.renderToBitmap(rect, fallbackBitmap)
    }

    color
}

/**
 * Calculates the average color of the drawable.
 *
 * @param bitmap The bitmap to use for calculating the average color.
 */
private fun Drawable.renderToBitmap(rect: Rect, bitmap: Bitmap): Int {
    val size = bitmap.width.toFloat()
    val oriWidth = rect.width()
    val oriHeight = rect.height()

    // The longer side fills the bitmap and the other keeps the aspect ratio: a 200x100 rect on a
    // 6px bitmap gives 6x3.
    val width = (oriWidth * size / oriHeight).coerceIn(1f, size).toInt()
    val height = (oriHeight * size / oriWidth).coerceIn(1f, size).toInt()

    // Maps rect onto width x height pixels; 200px wide drawn as 6 gives 0.03.
    val scaleX = width / oriWidth.toFloat()
    val scaleY = height / oriHeight.toFloat()

    fun Canvas.draw() {
        setBitmap(bitmap)
        // The bitmap is reused, so it is wiped to transparent before drawing.
        drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        scale(scaleX, scaleY)
        translate(-rect.left.toFloat(), -rect.top.toFloat())
        this@renderToBitmap.draw(this)
    }

    // restoreToCount undoes the scale and translate so the next use of the shared canvas starts
    // untransformed.
    if (SDK_INT >= Build.VERSION_CODES.O) {
        val saveCount = scratchCanvas.save()
        scratchCanvas.draw()
        scratchCanvas.restoreToCount(saveCount)
    } else {
        Canvas().draw()
    }
    return bitmap.averageColorOf(0, 0, right = width, bottom = height)
}

/**
 * Computes the bounding box [Rect] of the drawable.
 */
fun Drawable.computeBounds(): Rect {
    val bounds = Rect()

    when (this) {
        is LayerDrawable -> {
            for (i in 0 until numberOfLayers) {
                // Layers tagged android.R.id.mask are left out of the union.
                if (getId(i) == android.R.id.mask) continue
                bounds.union(getDrawable(i).computeBounds())
            }
        }

        is InsetDrawable -> {
            // Below M the bounds come from recording what the drawable draws.
            if (SDK_INT < Build.VERSION_CODES.M) {
                collectDrawCommands { cmd ->
                    bounds.union(cmd.bounds)
                }
                return bounds
            }

            // With no inner drawable this falls through and returns an empty rect.
            drawable?.let {
                bounds.union(it.computeBounds())
                return bounds
            }
        }

        is StateListDrawable -> {
            // With no current state this returns an empty rect.
            this.current?.computeBounds()?.let {
                bounds.union(it)
                return bounds
            }
        }

        is GradientDrawable -> {
            // Uses the union of what is actually drawn rather than the declared bounds.
            collectDrawCommands { cmd ->
                bounds.union(cmd.bounds)
            }
            return bounds
        }

        else -> {
            // Copied into a new Rect, so callers may mutate the result without touching the
            // drawable.
            bounds.set(this.bounds)
            return bounds
        }
    }

    return bounds
}

/**
 * Captures the sequence of manual draw commands generated when drawing this object
 * into a recorder.
 *
 * @param action A callback invoked for each recorded draw command.
 */
private fun Drawable.collectDrawCommands(action: (ViewNode.DetectedItem) -> Unit) {
    val recorder = layerStack
    val saveCount = recorder.pushState()
    this.draw(recorder)
    recorder.restoreStates(saveCount)

    for (item in recorder.records) {
        action(item)
    }
    // The shared recorder is emptied, so records never carry over into the next call.
    recorder.records.clear()
}

fun Drawable.createRenderNode(): ViewNode.DetectedItem? {
    // The visual bounding box of the drawable
    val bounds = computeBounds()
    val backgroundColor = getDominantColor(bounds)

    val alpha = Color.alpha(backgroundColor)
    // A fully transparent drawable yields no node.
    if (alpha <= 0) return null

    // Only an opaque ColorDrawable is solid; an opaque gradient or image never is.
    val isSolid = this is ColorDrawable && alpha == 255
    // Alpha is also passed as a fraction: 128 becomes about 0.5.
    val item = ViewNode.DetectedItem(
        backgroundColor,
        alpha / 255f,
        null,
        bounds,
        isSolid
    )
    return item
}

/**
 * Returns true if the drawable is static (not AnimatedVectorDrawable or AnimatedStateListDrawable).
 */
fun Drawable.isStatic(): Boolean =
    this !is AnimatedVectorDrawable && this !is AnimatedStateListDrawable
