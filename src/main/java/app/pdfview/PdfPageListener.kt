/*
 * Adds load start and finish, per-page render and page change events to bitmap callbacks.
 */
package app.pdfview

import android.graphics.Bitmap

interface PdfPageListener: PageBitmapListener {
    fun onLoadStarted()
    fun onLoadFinished()
    fun onPageRendered(bitmap: Bitmap, position: Int)
    fun onPageChanged(page: Int)
}
