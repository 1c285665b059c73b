/*
 * Stands in for a Canvas during a draw pass and turns each draw call into an axis-aligned
 * rectangle with a colour and alpha, clipped to the current clip and appended to records. The
 * current transform is kept as a translation, a scale per axis and a mirror flag per axis, which
 * translate, scale and concat update. The clip is stored in translated coordinates and can only
 * shrink by intersection. save and every saveLayer variant push a snapshot onto saveStates, and
 * restore and restoreToCount return to a snapshot and drop it together with every snapshot above
 * it. Shapes go through addRectCommand, text goes through addTextCommand after whitespace is
 * trimmed, and bitmaps are first reduced to one colour by averageColorOf.
 */
package app.a11y.checks

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.RenderNode
import android.graphics.fonts.Font
import android.graphics.text.MeasuredText
import android.os.Build
import app.a11y.model.ViewNode.DetectedItem
import app.util.getField
import app.util.toRect
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Canvas that draws nothing and instead records the bounds and colours of what would be drawn.
 */
@Suppress("TooManyFunctions")
class RecordingCanvas : Canvas() {

    /**
     * Snapshot of the transform and clip taken by pushState. The clip is held as its own RectF
     * because the live clip is changed in place.
     */
    private class SavedState(
        val mirrorX: Boolean,
        val mirrorY: Boolean,
        val translateX: Float,
        val translateY: Float,
        val scaleX: Float,
        val scaleY: Float,
        val clip: RectF,
    )

    /**
     * Set when an odd number of negative scale factors has been applied to this axis;
     * addRectCommand then reflects x coordinates across the clip width.
     */
    private var mirrorX = false
    private var mirrorY = false
    /**
     * Translation in device units: translate and concat multiply their offsets by the scale in
     * effect at the time before adding them here.
     */
    private var translateX = 0f
    private var translateY = 0f
    /**
     * Absolute per-axis scale; the sign of a negative factor goes into the mirror flag instead.
     */
    private var scaleX = 1f
    private var scaleY = 1f
    /**
     * Clip in translated coordinates, starting unbounded; intersectClip narrows it and
     * restoreStates resets it from a snapshot.
     */
    private val clip = RectF(infiniteRect)
    /**
     * Index 0 holds the identity state, so getSaveCount starts at 1 and restoreStates refuses
     * target 0, which keeps this entry.
     */
    private val saveStates = ArrayList<SavedState>().apply { add(SavedState(false, false, 0f, 0f, 1f, 1f, infiniteRect)) }

    /**
     * Scratch buffers reused on every call so that no allocation happens per draw; a method that
     * fills scratchRect must finish with it before it calls another helper that writes it.
     */
    private val matrixValues = FloatArray(9)
    private val scratchRect = RectF()
    /**
     * Shared paint that only the drawColor variants use; each call sets its colour and mode again
     * before filling.
     */
    private val paint = Paint()

    /**
     * Output list of detected items in draw order; nothing in this class clears it.
     */
    val records = ArrayList<DetectedItem>()

    override fun concat(matrix: Matrix?) {
        if (matrix == null) return
        // Only the translation entries (2, 5) and scale entries (0, 4) are read, so rotation and
        // skew do nothing. Example: with scaleX 2, a matrix with translate 5 and scale 3 adds 10
        // to translateX and makes scaleX 6.
        matrix.getValues(matrixValues)
        translateX += scaleX * matrixValues[2]
        translateY += scaleY * matrixValues[5]
        scaleX *= matrixValues[0]
        scaleY *= matrixValues[4]
    }

    // Records a coloured area; transparent colours and shapes thinner than 3 units are skipped.
    private fun addRectCommand(left: Float, top: Float, right: Float, bottom: Float, paint: Int, lineWhenSmall: Boolean) {
        val alpha = Color.alpha(paint)
        // The 3-unit minimum is tested on the unscaled input size, so a 2-unit rect is dropped
        // even when scaleX is 10.
        if (alpha <= 0 || right - left < 3 || bottom - top < 3) return

        // Example: scale 2 and translate 10 map a local 0,0,5,5 to 10,10,20,20 before clipping.
        var l = left * scaleX
        var t = top * scaleY
        var r = right * scaleX
        var b = bottom * scaleY

        if (mirrorX) {
            // Reflection runs across the clip width. With width 100, l=10 and r=30 become 90 and
            // 70, and the swap restores l <= r as 70, 90.
            val w = clip.width()
            l = w - l
            r = w - r
            if (l > r) {
                val temp = l
                l = r
                r = temp
            }
        }
        if (mirrorY) {
            val h = clip.height()
            t = h - t
            b = h - b
            if (t > b) {
                val temp = t
                t = b
                b = temp
            }
        }

        scratchRect.set(l + translateX, t + translateY, r + translateX, b + translateY)

        // RectF.intersect trims scratchRect to the clip and returns false when they do not
        // overlap, so anything fully outside the clip is never recorded.
        if (!scratchRect.intersect(clip)) return

        val tagged = scratchRect.toRect()
        // True only for a fully opaque colour from rect, line or fill calls. Ovals, paths, arcs
        // and bitmaps always pass false.
        val isSim = alpha == 255 && lineWhenSmall
        // The alpha is normalised to 0..1, so 128 gives about 0.502. The third argument is null
        // here, while text records pass a size.
        records.add(DetectedItem(paint, alpha / 255f, null, tagged, isSim))
    }

    /**
     * Applies the translation only, not scale or mirroring; quickReject uses this to report true
     * when the rect lies entirely outside the clip.
     */
    private fun isOutsideClip(left: Float, top: Float, right: Float, bottom: Float): Boolean {
        scratchRect.set(left, top, right, bottom)
        scratchRect.offset(translateX, translateY)
        return !RectF.intersects(clip, scratchRect)
    }

    /**
     * Moves the local rect into clip space by translation only and narrows clip in place; when
     * there is no overlap, RectF.intersect returns false and leaves clip unchanged.
     */
    private fun intersectClip(left: Float, top: Float, right: Float, bottom: Float): Boolean = clip.intersect(
        left + translateX,
        top + translateY,
        right + translateX,
        bottom + translateY,
    )

    private fun fillClip(paint: Paint) {
        // The translation is subtracted here because addRectCommand adds it back, so an unscaled
        // fill lands exactly on the clip.
        addRectCommand(clip.left - translateX, clip.top - translateY, clip.right - translateX, clip.bottom - translateY, paint.resolveColor(), true)
    }

    private fun fillWithMode(color: Int, mode: PorterDuff.Mode) {
        // Sets the xfermode first, then the colour, then fills; the colour recorded comes from
        // resolveColor on this shared paint.
        paint.xfermode = when (mode) {
            PorterDuff.Mode.CLEAR -> PorterDuffModes.clear
            PorterDuff.Mode.SRC -> PorterDuffModes.src
            PorterDuff.Mode.DST -> PorterDuffModes.dst
            PorterDuff.Mode.SRC_OVER -> PorterDuffModes.srcOver
            PorterDuff.Mode.DST_OVER -> PorterDuffModes.dstOver
            PorterDuff.Mode.SRC_IN -> PorterDuffModes.srcIn
            PorterDuff.Mode.DST_IN -> PorterDuffModes.dstIn
            PorterDuff.Mode.SRC_OUT -> PorterDuffModes.srcOut
            PorterDuff.Mode.DST_OUT -> PorterDuffModes.dstOut
            PorterDuff.Mode.SRC_ATOP -> PorterDuffModes.srcAtop
            PorterDuff.Mode.DST_ATOP -> PorterDuffModes.dstAtop
            PorterDuff.Mode.XOR -> PorterDuffModes.xor
            PorterDuff.Mode.DARKEN -> PorterDuffModes.darken
            PorterDuff.Mode.LIGHTEN -> PorterDuffModes.lighten
            PorterDuff.Mode.MULTIPLY -> PorterDuffModes.multiply
            PorterDuff.Mode.SCREEN -> PorterDuffModes.screen
            PorterDuff.Mode.ADD -> PorterDuffModes.add
            PorterDuff.Mode.OVERLAY -> PorterDuffModes.overlay
        }
        paint.color = color
        if (Build.VERSION.SDK_INT >= 29) paint.blendMode = null
        fillClip(paint)
    }

    private fun drawCharSequence(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
        // Text that is empty or all whitespace returns early and records nothing.
        val firstNonSpace = (start until end).firstOrNull { !text[it].isWhitespace() } ?: return
        // lastNonSpace is an exclusive end index, one past the last visible character, to match
        // measureText's end argument.
        val lastNonSpace = (end - 1 downTo start).firstOrNull { !text[it].isWhitespace() }?.plus(1) ?: return
        drawAlignedText(
            text = paint.measureText(text, start, end),
            lead = if (firstNonSpace == start) 0f else paint.measureText(text, start, firstNonSpace),
            trail = if (lastNonSpace == end) 0f else paint.measureText(text, lastNonSpace, end),
            x = x,
            y = y,
            paint = paint,
        )
    }

    /**
     * Same trimming as drawCharSequence, but measureText on a CharArray takes index and count, so
     * ranges are turned into lengths.
     */
    private fun drawCharArray(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) {
        val end = index + count
        val firstNonSpace = (index until end).firstOrNull { !text[it].isWhitespace() } ?: return
        val lastNonSpace = (end - 1 downTo index).firstOrNull { !text[it].isWhitespace() }?.plus(1) ?: return
        drawAlignedText(
            text = paint.measureText(text, index, count),
            lead = if (firstNonSpace == index) 0f else paint.measureText(text, index, firstNonSpace - index),
            trail = if (lastNonSpace == end) 0f else paint.measureText(text, lastNonSpace, end - lastNonSpace),
            x = x,
            y = y,
            paint = paint,
        )
    }

    // Drops leading and trailing whitespace from the measured width and shifts x to the visible glyphs.
    private fun drawAlignedText(text: Float, lead: Float, trail: Float, x: Float, y: Float, paint: Paint) {
        var text = text
        var x = x
        if (lead != 0f || trail != 0f) {
            // Example: total width 100, lead 10, trail 4 gives width 86. LEFT moves x by 10,
            // CENTER by (10-4)/2 = 3, and RIGHT moves it back by 4.
            text -= lead + trail
            when (paint.textAlign) {
                Paint.Align.LEFT, null -> x += lead
                Paint.Align.CENTER -> x += (lead - trail) / 2f
                Paint.Align.RIGHT -> x -= trail
            }
        }
        addTextCommand(text, x, y, paint)
    }

    /**
     * Text bounds use only the translation, not scale or mirroring. Vertical extent comes from the
     * paint's ascent and descent around the baseline y.
     */
    private fun addTextCommand(textWidth: Float, x: Float, y: Float, paint: Paint) {
        val color = paint.resolveColor()
        val alpha = Color.alpha(color)
        if (alpha <= 0) return

        val baseline = y + translateY
        val top = baseline + paint.ascent()
        val bottom = baseline + paint.descent()
        // Text that lies entirely above or below the clip is skipped before the horizontal
        // position is worked out.
        if (bottom < clip.top || top > clip.bottom) return

        // x is the anchor named by textAlign: the left edge for LEFT, the midpoint for CENTER and
        // the right edge for RIGHT.
        val left = when (paint.textAlign) {
            Paint.Align.LEFT, null -> x + translateX
            Paint.Align.CENTER -> x + translateX - textWidth / 2f
            Paint.Align.RIGHT -> x + translateX - textWidth
        }
        scratchRect.set(left, top, left + textWidth, bottom)

        if (!scratchRect.intersect(clip)) return

        // The third value is half the line height, truncated: ascent -20 and descent 5 give a
        // height of 25 and a value of 12. Text records pass false for the last flag.
        records.add(DetectedItem(color, alpha / 255f, ((bottom - top) / 2f).toInt(), scratchRect.toRect(), false))
    }

    /**
     * count is a number of floats, 4 per line, so offset 0 and count 8 draw two lines. The loop
     * expects count to be a multiple of 4.
     */
    private fun drawLinesArray(lines: FloatArray, offset: Int, count: Int, paint: Paint) {
        var i = offset
        while (i < offset + count) {
            drawStrokeLine(lines[i], lines[i + 1], lines[i + 2], lines[i + 3], paint)
            i += 4
        }
    }

    // Only horizontal and vertical lines are recorded, widened by the stroke width.
    private fun drawStrokeLine(startX: Float, startY: Float, endX: Float, endY: Float, paint: Paint) {
        // Half the stroke width is added on each side across the line. Example: a vertical line at
        // x=10 from y 0 to 50 with width 4 becomes 8,0,12,50.
        val expand = paint.strokeWidth / 2f
        var left = startX
        var top = startY
        var right = endX
        var bottom = endY
        // A zero-length line also takes this branch; diagonal lines are not recorded.
        if (startX == endX) {
            left -= expand
            right += expand
        } else if (startY == endY) {
            top -= expand
            bottom += expand
        } else {
            return
        }
        addRectCommand(left, top, right, bottom, paint.resolveColor(), true)
    }

    private fun drawBitmapRegion(bitmap: Bitmap, src: Rect?, left: Float, top: Float, right: Float, bottom: Float, paint: Paint?) {
        // A null source rect means the whole bitmap; the IntArray is destructured through
        // component1 to component4.
        val (l, t, r, b) = if (src != null) {
            intArrayOf(src.left, src.top, src.right, src.bottom)
        } else {
            intArrayOf(0, 0, bitmap.width, bitmap.height)
        }
        // The whole drawn area is recorded in the single colour that averageColorOf returns for
        // the source region with the given paint.
        val resolve = bitmap.averageColorOf(l, t, r, b, true, paint)
        addRectCommand(left, top, right, bottom, resolve, false)
    }

    private fun drawPatchRegion(patch: NinePatch, left: Float, top: Float, right: Float, bottom: Float, paint: Paint?) {
        // If the patch exposes no bitmap, its mBitmap field is read by reflection; when that also
        // fails, nothing is recorded.
        val bitmap = patch.bitmap ?: runCatching {
            patch.getField("mBitmap") as Bitmap?
        }.getOrNull() ?: return
        addRectCommand(left, top, right, bottom, bitmap.averageColorOf(0, 0, sparse = true, paint = paint), false)
    }

    // Bounding box of the arc, narrowed to the quadrants the arc actually covers.
    private fun drawArcBounds(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
        // A zero sweep draws nothing. A sweep of 360 or more, or a negative one, keeps the full
        // oval bounds.
        if (sweepAngle == 0f) return
        var l = left
        var t = top
        var r = right
        var b = bottom
        if (sweepAngle < 360) {
            val xr = (right - left) / 2f
            val yr = (bottom - top) / 2f
            // start and end hold the arc in degrees in ascending order whatever the sign of the
            // sweep, and mod keeps later comparisons in 0..360 for negative angles.
            val sAngle = startAngle % 360
            val a1 = startAngle + min(sweepAngle, 360f)
            val start = min(sAngle, a1)
            val end = max(sAngle, a1)

            fun mod(a: Float, b: Float) = ((a % b) + b) % b
            // Each flag is true when the arc passes through that axis angle (0 right, 90 down, 180
            // left, 270 up), found by rotating that angle to zero and testing whether the arc
            // wraps. A true flag leaves that side of the oval's box where it is.
            val right0 = mod(start, 360f) >= mod(end, 360f)
            val right90 = mod(start - 90, 360f) >= mod(end - 90, 360f)
            val right180 = mod(start - 180, 360f) >= mod(end - 180, 360f)
            val right270 = mod(start - 270, 360f) >= mod(end - 270, 360f)

            // Endpoint offsets from the centre; angles grow clockwise because y points down.
            val e = end * Math.PI.toFloat() / 180f
            val x1 = cos(start * Math.PI.toFloat() / 180f) * xr
            val y1 = sin(start * Math.PI.toFloat() / 180f) * yr
            val x2 = cos(e) * xr
            val y2 = sin(e) * yr

            val cx = left + xr
            val cy = top + yr

            // Example: an oval 0..100 with start 0 and sweep 90 gives a box of 50,50,100,100. Only
            // right90 is true, so the bottom stays at 100, and the other sides come from the
            // endpoints (50,0) and (0,50).
            if (!right180) l = cx + min(x1, x2)
            if (!right270) t = cy + min(y1, y2)
            if (!right0) r = cx + max(x1, x2)
            if (!right90) b = cy + max(y1, y2)

            // A wedge drawn with useCenter also covers the centre, so the box is widened to
            // include cx and cy.
            if (useCenter) {
                if (cx < l) l = cx
                if (cy < t) t = cy
                if (cx > r) r = cx
                if (cy > b) b = cy
            }
        }
        addRectCommand(l, t, r, b, paint.resolveColor(), false)
    }

    /**
     * target is the index of a snapshot. The state is restored from it, and it is removed along
     * with every snapshot above it, so the size becomes target. Example: after two saves the size
     * is 3, and restore() restores index 2 and leaves 2.
     */
    fun restoreStates(target: Int) {
        // Index 0 is the base state, so a restore that would reach it counts as more restores than
        // saves.
        if (target == 0) throw IllegalStateException("Underflow in restore - more restores than saves")
        // A target at or beyond the current depth is ignored and changes nothing.
        if (target >= saveStates.size) return
        val state = saveStates[target]
        mirrorX = state.mirrorX
        mirrorY = state.mirrorY
        translateX = state.translateX
        translateY = state.translateY
        scaleX = state.scaleX
        scaleY = state.scaleY
        clip.set(state.clip)
        for (i in saveStates.size - 1 downTo target) {
            saveStates.removeAt(i)
        }
    }

    /**
     * Returns the index of the new snapshot, which equals the depth before the push;
     * restoreToCount with that value returns to the state as it was before this call.
     */
    fun pushState(): Int {
        saveStates.add(SavedState(mirrorX, mirrorY, translateX, translateY, scaleX, scaleY, RectF(clip)))
        return saveStates.size - 1
    }

    override fun getSaveCount(): Int = saveStates.size
    override fun save() = pushState()
    override fun restore() = restoreStates(getSaveCount() - 1)
    override fun restoreToCount(saveCount: Int) = restoreStates(saveCount)

    override fun scale(sx: Float, sy: Float) {
        // Each negative factor flips the mirror flag, so two negative scales on one axis cancel
        // out.
        if (sx < 0) mirrorX = !mirrorX
        if (sy < 0) mirrorY = !mirrorY
        scaleX *= abs(sx)
        scaleY *= abs(sy)
    }

    override fun translate(dx: Float, dy: Float) {
        // The offset is multiplied by the current scale: with scaleX 2, translate(5, 0) adds 10.
        translateX += dx * scaleX
        translateY += dy * scaleY
    }

    override fun setBitmap(bitmap: Bitmap?) {
    }

    override fun getClipBounds(bounds: Rect): Boolean {
        // Gives the clip back in local coordinates by removing the translation and truncating to
        // Int. The result is false when the clip is empty.
        bounds?.also {
            it.set(clip.left.toInt(), clip.top.toInt(), clip.right.toInt(), clip.bottom.toInt())
            it.offset(-translateX.toInt(), -translateY.toInt())
        }
        return clip.isEmpty.not()
    }

    override fun clipRect(left: Int, top: Int, right: Int, bottom: Int) = intersectClip(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float) = intersectClip(left, top, right, bottom)

    override fun clipRect(rect: RectF) = clipRect(rect.left, rect.top, rect.right, rect.bottom)

    override fun clipRect(rect: Rect) = intersectClip(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())

    /**
     * Clip-out and non-intersect operations return true and leave clip as it is, so only
     * intersection ever narrows the recorded area.
     */
    override fun clipOutRect(rect: Rect) = true
    override fun clipOutRect(rect: RectF) = true
    override fun clipOutRect(l: Float, t: Float, r: Float, b: Float) = true
    override fun clipOutRect(l: Int, t: Int, r: Int, b: Int) = true
    override fun clipRect(l: Float, t: Float, r: Float, b: Float, op: Region.Op) = when (op) {
        Region.Op.INTERSECT -> intersectClip(l, t, r, b)
        else -> true
    }
    override fun clipRect(r: Rect, op: Region.Op) = when (op) {
        Region.Op.INTERSECT -> intersectClip(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat())
        Region.Op.DIFFERENCE -> true
        else -> true
    }
    override fun clipRect(r: RectF, op: Region.Op) = when (op) {
        Region.Op.INTERSECT -> intersectClip(r.left, r.top, r.right, r.bottom)
        Region.Op.DIFFERENCE -> true
        else -> true
    }

    /**
     * Only the path's bounding box narrows the clip, so any shape is treated as its enclosing
     * rectangle.
     */
    override fun clipPath(path: Path): Boolean {
        path.computeBounds(scratchRect, true)
        return intersectClip(scratchRect.left, scratchRect.top, scratchRect.right, scratchRect.bottom)
    }
    override fun clipPath(path: Path, op: Region.Op) = when (op) {
        Region.Op.INTERSECT -> clipPath(path)
        else -> true
    }
    override fun clipOutPath(path: Path) = true

    override fun drawColor(color: Int) = fillWithMode(color, PorterDuff.Mode.SRC_OVER)
    override fun drawColor(color: Int, mode: PorterDuff.Mode) = fillWithMode(color, mode)

    /**
     * Unlike the PorterDuff variants, this sets the blend mode and clears the xfermode before
     * filling the clip.
     */
    override fun drawColor(color: Int, mode: BlendMode) {
        paint.blendMode = mode
        paint.xfermode = null
        paint.color = color
        fillClip(paint)
    }

    override fun drawColor(color: Long) = drawColor(Color.toArgb(color), PorterDuff.Mode.SRC_OVER)

    override fun drawColor(color: Long, mode: BlendMode) {
        val argb = Color.toArgb(color)
        paint.blendMode = mode
        paint.xfermode = null
        paint.color = argb
        fillClip(paint)
    }

    override fun drawRGB(red: Int, green: Int, blue: Int) = drawColor(Color.argb(255, red, green, blue), PorterDuff.Mode.SRC_OVER)
    override fun drawARGB(alpha: Int, red: Int, green: Int, blue: Int) = drawColor(Color.argb(alpha, red, green, blue), PorterDuff.Mode.SRC_OVER)
    /**
     * The fill covers the whole clip and is recorded with a true last flag when the paint's colour
     * is opaque.
     */
    override fun drawPaint(paint: Paint) = fillClip(paint)

    override fun drawLine(startX: Float, startY: Float, endX: Float, endY: Float, paint: Paint) = drawStrokeLine(startX, startY, endX, endY, paint)
    override fun drawLines(lines: FloatArray, offset: Int, count: Int, paint: Paint) = drawLinesArray(lines, offset, count, paint)
    override fun drawLines(lines: FloatArray, paint: Paint) = drawLinesArray(lines, 0, lines.size, paint)
    /**
     * Points are too small to pass the 3-unit minimum, so these are no-ops.
     */
    override fun drawPoint(x: Float, y: Float, paint: Paint) {}
    override fun drawPoints(points: FloatArray?, offset: Int, count: Int, paint: Paint) {}

    override fun drawPoints(points: FloatArray, paint: Paint) {}

    override fun drawPath(path: Path, paint: Paint) {
        // The path is recorded as its bounding box in the paint's colour, whether it is filled or
        // stroked.
        path.computeBounds(scratchRect, false)
        addRectCommand(scratchRect.left, scratchRect.top, scratchRect.right, scratchRect.bottom, paint.resolveColor(), false)
    }

    override fun drawRect(rect: RectF, paint: Paint) = addRectCommand(rect.left, rect.top, rect.right, rect.bottom, paint.resolveColor(), true)
    override fun drawRect(r: Rect, paint: Paint) = addRectCommand(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat(), paint.resolveColor(), true)
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) = addRectCommand(left, top, right, bottom, paint.resolveColor(), true)

    /**
     * Ovals, circles and round rects are recorded as their bounding rectangles, with false as the
     * last flag.
     */
    override fun drawOval(oval: RectF, paint: Paint) = addRectCommand(oval.left, oval.top, oval.right, oval.bottom, paint.resolveColor(), false)
    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) = addRectCommand(left, top, right, bottom, paint.resolveColor(), false)

    override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
        // A zero or negative radius records nothing, before the box is built.
        if (radius <= 0f) return
        addRectCommand(cx - radius, cy - radius, cx + radius, cy + radius, paint.resolveColor(), false)
    }

    override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) = drawArcBounds(
        oval.left,
        oval.top,
        oval.right,
        oval.bottom,
        startAngle,
        sweepAngle,
        useCenter,
        paint,
    )

    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) = drawArcBounds(
        left,
        top,
        right,
        bottom,
        startAngle,
        sweepAngle,
        useCenter,
        paint,
    )

    override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) = addRectCommand(rect.left, rect.top, rect.right, rect.bottom, paint.resolveColor(), false)
    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: Paint) = addRectCommand(left, top, right, bottom, paint.resolveColor(), false)

    /**
     * Paths are tested by their bounding box; the edge type does not change the result.
     */
    override fun quickReject(rect: Path) = rect.computeBounds(scratchRect, true).let { isOutsideClip(scratchRect.left, scratchRect.top, scratchRect.right, scratchRect.bottom) }
    override fun quickReject(rect: Path, type: Canvas.EdgeType) = rect.computeBounds(scratchRect, true).let {
        isOutsideClip(scratchRect.left, scratchRect.top, scratchRect.right, scratchRect.bottom)
    }

    override fun quickReject(rect: RectF) = isOutsideClip(rect.left, rect.top, rect.right, rect.bottom)
    override fun quickReject(rect: RectF, type: Canvas.EdgeType) = isOutsideClip(rect.left, rect.top, rect.right, rect.bottom)
    override fun quickReject(left: Float, top: Float, right: Float, bottom: Float) = isOutsideClip(left, top, right, bottom)
    override fun quickReject(left: Float, top: Float, right: Float, bottom: Float, type: Canvas.EdgeType) = isOutsideClip(left, top, right, bottom)

    override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) = drawCharArray(text, index, count, x, y, paint)
    override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) = drawCharSequence(text, start, end, x, y, paint)
    override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) = drawCharSequence(text, start, end, x, y, paint)
    override fun drawText(text: String, x: Float, y: Float, paint: Paint) = drawCharSequence(text, 0, text.length, x, y, paint)
    /**
     * Text on a path and positioned text record nothing; only runs that start at a single x,y are
     * measured.
     */
    override fun drawTextOnPath(text: CharArray, index: Int, count: Int, path: Path, hOffset: Float, vOffset: Float, paint: Paint) {}
    override fun drawTextOnPath(text: String, path: Path, hOffset: Float, vOffset: Float, paint: Paint) {}
    override fun drawPosText(text: CharArray, index: Int, count: Int, pos: FloatArray, paint: Paint) {}
    override fun drawPosText(text: String, pos: FloatArray, paint: Paint) {}
    override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) = drawCharArray(text, index, count, x, y, paint)
    override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) =
        drawCharSequence(text, start, end, x, y, paint)
    /**
     * A MeasuredText run takes its width straight from getWidth, without whitespace trimming.
     */
    override fun drawTextRun(text: MeasuredText, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) =
        addTextCommand(text.getWidth(start, end), x, y, paint)

    /**
     * Glyph, vertex, raw colour-array bitmap, render node and double round rect draws record
     * nothing.
     */
    override fun drawGlyphs(glyphs: IntArray, glyphIndex: Int, positions: FloatArray, positionIndex: Int, glyphCount: Int, font: Font, paint: Paint) {}
    override fun drawVertices(mode: Canvas.VertexMode, vertexCount: Int, verts: FloatArray, vertOffset: Int, texs: FloatArray?, texOffset: Int, colors: IntArray?, colorOffset: Int, indices: ShortArray?, indexOffset: Int, indexCount: Int, paint: Paint) {}
    override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
        val w = bitmap.width
        val h = bitmap.height
        var l = 0f
        var t = 0f
        var r = w.toFloat()
        var b = h.toFloat()
        // A non-identity matrix maps the bitmap bounds to their axis-aligned box. This is used
        // only for this bitmap and never changes the canvas transform.
        if (!matrix.isIdentity) {
            scratchRect.set(0f, 0f, r, b)
            matrix.mapRect(scratchRect)
            l = scratchRect.left
            t = scratchRect.top
            r = scratchRect.right
            b = scratchRect.bottom
        }
        // The recorded colour is averageColorOf over the whole bitmap, whatever part the matrix
        // maps onto the screen.
        val resolve = bitmap.averageColorOf(0, 0, w, h, true, paint)
        addRectCommand(l, t, r, b, resolve, false)
    }

    override fun drawBitmap(colors: IntArray, offset: Int, stride: Int, x: Float, y: Float, width: Int, height: Int, hasAlpha: Boolean, paint: Paint?) {}
    override fun drawBitmap(colors: IntArray, offset: Int, stride: Int, x: Int, y: Int, width: Int, height: Int, hasAlpha: Boolean, paint: Paint?) {}
    override fun drawBitmap(bitmap: Bitmap, x: Float, y: Float, paint: Paint?) {
        val w = bitmap.width
        val h = bitmap.height
        val resolve = bitmap.averageColorOf(0, 0, w, h, true, paint)
        // The bitmap is placed at x,y at its pixel size and then goes through the canvas transform
        // in addRectCommand.
        addRectCommand(x, y, x + bitmap.width, y + bitmap.height, resolve, false)
    }

    override fun drawBitmap(bitmap: Bitmap, rect: Rect?, dst: Rect, paint: Paint?) = drawBitmapRegion(
        bitmap,
        rect,
        dst.left.toFloat(),
        dst.top.toFloat(),
        dst.right.toFloat(),
        dst.bottom.toFloat(),
        paint,
    )

    override fun drawBitmap(bitmap: Bitmap, rect: Rect?, dst: RectF, paint: Paint?) = drawBitmapRegion(bitmap, rect, dst.left, dst.top, dst.right, dst.bottom, paint)

    override fun drawRenderNode(renderNode: RenderNode) {}

    /**
     * Nine-patches are recorded over the whole destination in one averaged colour, whatever the
     * stretch regions are.
     */
    override fun drawPatch(patch: NinePatch, dst: Rect, paint: Paint?) = drawPatchRegion(patch, dst.left.toFloat(), dst.top.toFloat(), dst.right.toFloat(), dst.bottom.toFloat(), paint)
    override fun drawPatch(patch: NinePatch, dst: RectF, paint: Paint?) = drawPatchRegion(patch, dst.left, dst.top, dst.right, dst.bottom, paint)

    override fun drawDoubleRoundRect(outer: RectF, outerRx: Float, outerRy: Float, inner: RectF, innerRx: Float, innerRy: Float, paint: Paint) {
    }

    override fun drawDoubleRoundRect(outer: RectF, outerRadii: FloatArray, inner: RectF, innerRadii: FloatArray, paint: Paint) {
    }

    /**
     * Width and height report the current clip size, truncated, and not a bitmap size.
     */
    override fun getWidth(): Int = clip.width().toInt()
    override fun getHeight(): Int = clip.height().toInt()

    /**
     * Layers only snapshot the transform and clip; bounds, paint, alpha and flags are ignored, and
     * no separate layer exists.
     */
    override fun saveLayer(bounds: RectF?, paint: Paint?) = pushState()
    override fun saveLayer(bounds: RectF?, paint: Paint?, saveFlags: Int) = pushState()
    override fun saveLayer(left: Float, top: Float, right: Float, bottom: Float, paint: Paint?) = pushState()
    override fun saveLayer(left: Float, top: Float, right: Float, bottom: Float, paint: Paint?, saveFlags: Int) = pushState()

    override fun saveLayerAlpha(bounds: RectF?, alpha: Int) = pushState()
    override fun saveLayerAlpha(bounds: RectF?, alpha: Int, saveFlags: Int) = pushState()
    override fun saveLayerAlpha(left: Float, top: Float, right: Float, bottom: Float, alpha: Int) = pushState()
    override fun saveLayerAlpha(left: Float, top: Float, right: Float, bottom: Float, alpha: Int, saveFlags: Int) = pushState()

    companion object {
        // Largest finite rect, used as the starting clip and the base snapshot so that nothing is
        // clipped until clipRect narrows it.
        val infiniteRect = RectF(-Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE)
    }
}
