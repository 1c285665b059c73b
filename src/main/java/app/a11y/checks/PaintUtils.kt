package app.a11y.checks

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import app.util.toHexString

/**
 * Shared by every call, so resolveColor must not run concurrently.
 */
private val pixelBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

private val pixelCanvas = Canvas(pixelBitmap)

/**
 * Resolves the color of a [Paint] by rendering it to cached 1x1 canvas.
 */
internal fun Paint.resolveColor(): Int {
    // Avoid rendering to a bitmap if no shader/filter is set.
    if (shader == null && colorFilter == null && maskFilter == null) return color

    val oldEffect = pathEffect
    val oldCap = strokeCap

    // A path effect or stroke cap could move or extend the 1x1 rect, so both are neutralised while
    // sampling.
    pathEffect = null
    strokeCap = Paint.Cap.BUTT

    // Cleared first so the previous sample does not blend into this one.
    pixelBitmap.setPixel(0, 0, 0)
    pixelCanvas.drawRect(0f, 0f, 1f, 1f, this)

    pathEffect = oldEffect
    strokeCap = oldCap
    return pixelBitmap.getPixel(0, 0)
}

/**
 * Checks if this paint has any visual effects (shaders, filters, etc).
 */
internal fun Paint.hasEffects(): Boolean {
    if (SDK_INT >= Build.VERSION_CODES.Q) {
        val blend = blendMode
        // SRC, SRC_IN, SRC_OUT and SRC_OVER count as plain drawing; any other blend mode is an
        // effect.
        if (blend != null && blend != BlendMode.SRC && blend != BlendMode.SRC_IN &&
            blend != BlendMode.SRC_OUT && blend != BlendMode.SRC_OVER) return true
    }
    return colorFilter != null || maskFilter != null || pathEffect != null || shader != null
}

internal fun Paint.describe(): String {
    // blendMode exists only from API 29 (Q).
    val blend = if (SDK_INT >= Build.VERSION_CODES.Q) blendMode else null
    val cf = colorFilter?.javaClass?.simpleName
    val mask = maskFilter?.javaClass?.simpleName
    val pe = pathEffect?.javaClass?.simpleName
    val s = shader?.javaClass?.simpleName
    return "Paint(color: ${color.toHexString()}, blendMode: $blend, colorFilter: $cf, " +
            "maskFilter: $mask, pathEffect: $pe, shader: $s, style: $style, strokeWidth: $strokeWidth)"
}
