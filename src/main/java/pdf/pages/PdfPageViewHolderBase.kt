/*
 * Acts as a RecyclerView holder that listens to a page renderer for its page. bindPosition records
 * the page, resets the image, requests a render and sizes the view, in that order. Returned
 * bitmaps are accepted only for the page still bound to this holder.
 */
package pdf.pages

import android.app.Activity
import android.graphics.Bitmap
import android.util.Size
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.pdfview.PageRenderer
import app.pdfview.PdfPageListener

abstract class PdfPageViewHolderBase(
    view: View,
    val renderer: PageRenderer,
    val pageSize: Size?
) : RecyclerView.ViewHolder(view), PdfPageListener {
    /**
     * The view's context must be an Activity, or this cast throws ClassCastException when the
     * holder is built.
     */
    private val activity = view.context as Activity
    var boundPosition: Int = -1
        private set

    abstract override fun onPageRendered(bitmap: Bitmap, pageIndex: Int)

    abstract override fun onLoadStarted()

    abstract override fun onLoadFinished()

    abstract override fun onPageChanged(pageIndex: Int)

    override fun onBitmapReady(bitmap: Bitmap?, pageIndex: Int) {
        // Drops a null bitmap or a result for a page this holder no longer shows; for example, a
        // holder rebound from page 3 to page 7 ignores page 3's bitmap.
        if (boundPosition == pageIndex && bitmap != null) {
            renderer.bindBitmap(pageIndex, bitmap)
            // Subclasses update views in onPageRendered, so the call is posted to the UI thread.
            activity.runOnUiThread { onPageRendered(bitmap, pageIndex) }
        }
    }

    override fun isPageLoaded(pageIndex: Int): Boolean {
        return boundPosition == pageIndex
    }

    fun bindPosition(position: Int) {
        this.boundPosition = position
        onLoadFinished()
        onPageChanged(this.boundPosition)
        onLoadStarted()
    }
}
