/*
 * Shows one rendered PDF page in an ImageView. On binding it shows the placeholder, asks the
 * renderer for its page, and then sizes the image to the page size, in that order. The finished
 * bitmap arrives through onPageRendered on the UI thread.
 */
package pdf.pages

import android.graphics.Bitmap
import android.util.Size
import android.view.View
import android.widget.ImageView
import app.pdfview.PageRenderer
import pdfviewer.R

class PdfPageViewHolder(
    view: View, renderer: PageRenderer, pageSize: Size?
) : PdfPageViewHolderBase(view, renderer, pageSize) {
    /**
     * The non-null assertion means the inflated layout must contain R.id.image, or construction
     * throws.
     */
    private val imageView: ImageView = itemView.findViewById<ImageView>(R.id.image)!!

    override fun onPageRendered(bitmap: Bitmap, pageIndex: Int) {
        imageView.setImageBitmap(bitmap)
    }

    override fun onLoadStarted() {
        // Apply the page size to the ImageView
        pageSize?.let { imageView.layoutParams.width = it.width }
        pageSize?.let { imageView.layoutParams.height = it.height }
    }

    override fun onLoadFinished() {
        // Replaces the previous page's bitmap, so a recycled holder does not show stale content
        // while the new page renders.
        imageView.setImageDrawable(imageView.context.getDrawable(R.drawable.placeholder))
    }

    override fun onPageChanged(pageIndex: Int) {
        renderer.loadPage(this, boundPosition)
    }
}
