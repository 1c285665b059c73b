/*
 * Image view that measures itself as a square whose side is the largest width-spec size it has
 * seen, so it grows but never shrinks.
 */
package com.dorsalin.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

internal class SquareImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    private var maxMeasuredWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Specs of 300 then 200 keep the side at 300. The height spec and the spec mode are
        // ignored.
        maxMeasuredWidth = maxOf(maxMeasuredWidth, MeasureSpec.getSize(widthMeasureSpec))

        setMeasuredDimension(maxMeasuredWidth, maxMeasuredWidth)
    }
}
