/*
 * Draws an icon that fills the bounds, with a circular ring over it. The ring is first drawn as a
 * full circle in one colour, then as an arc in a second colour that covers the given share of the
 * circle, starting at the top and running clockwise. Colours, icon and ring width are read from
 * resources once, at construction.
 */
package app.bet2

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.jalvedor.data.DimenRes
import app.jalvedor.data.DrawableRes
import design.DividerColorRes
import androidx.core.content.ContextCompat
import kotlin.math.min

/**
 * Draws an icon enclosed by an arc indicating cashout progress.
 */
class CashoutProgressDrawable(
    private val progress: Float,
    private val context: Context,
) : Drawable() {

    private val progressColor = ContextCompat.getColor(context, DividerColorRes.cashout_progress_ring)
    private val trackColor = ContextCompat.getColor(context, DividerColorRes.bet_won)
    private val icon = ContextCompat.getDrawable(context, DrawableRes.ic_cashout_progress)
    private val ringWidth = context.resources.getDimension(DimenRes.cashout_progress_ring_width)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun draw(canvas: Canvas) {
        // Example: bounds 48 px wide with a 4 px ring width give w = 40 and a radius of 20. The
        // stroke width is set separately, to one eighth of the bounds width.
        val w = bounds.width().toFloat() - 2 * ringWidth
        val h = bounds.height() - 2 * ringWidth
        val cx = bounds.centerX().toFloat()
        val cy = bounds.centerY().toFloat()
        val minDim = min(w, h)
        val radius = minDim / 2

        icon?.setBounds(bounds)
        icon?.draw(canvas)

        val arcBounds = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        paint.strokeWidth = bounds.width() / 8F
        paint.color = progressColor
        canvas.drawArc(arcBounds, 0F, 360F, false, paint)

        paint.color = trackColor
        // Progress is clamped, so values below 0 draw no arc and values above 1 draw a full
        // circle.
        val proportion = progress.coerceIn(0F, 1F)
        canvas.drawArc(arcBounds, 270F, 360F * proportion, false, paint)
    }

    @Deprecated("Called by superclass not by library user.")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) = paint.setAlpha(alpha)

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
