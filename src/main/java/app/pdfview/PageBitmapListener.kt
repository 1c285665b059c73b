/*
 * Receives a page bitmap, possibly null, by position, and reports whether an index is loaded.
 */
package app.pdfview

import android.graphics.Bitmap

interface PageBitmapListener {
    fun onBitmapReady(bitmap: Bitmap?, position: Int)
    fun isPageLoaded(index: Int): Boolean
}
