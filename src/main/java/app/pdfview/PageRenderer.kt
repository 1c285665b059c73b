/*
 * Page source: loadPage delivers a page bitmap through the listener, and getPageSize derives a
 * page size from a width.
 */
package app.pdfview

import android.graphics.Bitmap
import android.util.Size

interface PageRenderer {

    fun loadPage(
        pageBitmapListener: PageBitmapListener,
        pagePosition: Int
    )

    fun bindBitmap(pagePosition: Int, bitmap: Bitmap)

    fun getPageSize(pageWidth: Int): Size

    val pageCount: Int
}
