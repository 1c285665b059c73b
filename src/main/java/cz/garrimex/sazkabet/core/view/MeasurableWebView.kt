/*
 * WebView that reports its page's content height to a single listener whenever the view's size
 * changes, so a host can resize around the loaded content.
 */
package cz.garrimex.sazkabet.core.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class MeasurableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Holds at most one listener; each call to setOnSizeChangedListener replaces the previous one.
     */
    private var onSizeChangedListener: OnSizeChangedListener? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Passes the page's contentHeight, not the new view height h, so the reported value
        // reflects the loaded content.
        onSizeChangedListener?.onHeightChanged(contentHeight)
    }

    fun setOnSizeChangedListener(listener: OnSizeChangedListener) {
        onSizeChangedListener = listener
    }

    fun interface OnSizeChangedListener {
        fun onHeightChanged(height: Int)
    }
}
