package app.pdf.render

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Size
import app.pdfview.PageBitmapListener
import app.pdfview.PageRenderer
import java.io.File

/**
 * Serves PDF pages as bitmaps of one shared size. A page is returned from the cache when it is
 * there; otherwise a background loader renders it. Rendered bitmaps reach the cache only through
 * bindBitmap.
 */
class PdfDocumentRenderer(file: File, quality: Int) : PageRenderer {
    private val cache = BitmapCache()

    private var renderer: PdfRenderer? = null
    private var pageSize : Size = Size(0, 0)

    init {
        openRenderer(file)
        if(renderer != null) {
            // quality is used as the target width in pixels; the height follows from the first
            // page's aspect ratio.
            pageSize = getPageSize(quality)
        }
    }

    private fun openRenderer(file: File) {
        val fd = ParcelFileDescriptor.open(
            file, ParcelFileDescriptor.MODE_READ_ONLY)
        renderer = PdfRenderer(fd)
    }

    override fun bindBitmap(position: Int, bitmap: Bitmap) {
        cache.put(position, bitmap)
    }

    override fun loadPage(listener: PageBitmapListener, position: Int) {
        if(cache.contains(position)) {
            // A cache hit calls the listener at once, on the calling thread.
            listener.onBitmapReady(cache[position], position)
        } else if (renderer != null) {
            // Constructing the loader starts it; nothing is kept here.
            PdfPageLoader(listener, renderer!!, position, pageSize)
        }
    }

    override val pageCount: Int
        get() = renderer?.pageCount ?: 0

    override fun getPageSize(width: Int): Size {
        val page = renderer?.openPage(0)
        val height = if(page != null) {
            // Integer math, multiply first. For a 612x792 page and width 1080: 792*1080 = 855,360,
            // divided by 612 gives 1397.
            val scaledHeight = page.height * width / page.width
            // PdfRenderer allows only one open page at a time, so the page is closed before any
            // other is opened.
            page.close()
            scaledHeight
        } else {
            0
        }
        return Size(width, height)
    }
}
