/*
 * Renders one PDF page on an AsyncTask background thread, and starts as soon as it is constructed.
 * It renders only when the listener's isPageLoaded returns true for the position. The result goes
 * to onBitmapReady on the main thread.
 */
package app.pdf.render

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.AsyncTask
import android.util.Size
import app.pdfview.PageBitmapListener

class PdfPageLoader(
    private val listener: PageBitmapListener,
    private val pdfRenderer: PdfRenderer,
    private val position: Int,
    private val size: Size
) : AsyncTask<Void, Void, Bitmap>() {

    init {
        // AsyncTask requires execute to run on the main thread, so this object must be built
        // there.
        execute()
    }

    private fun renderPage(pdfRenderer: PdfRenderer, position: Int): Bitmap {
        val page = pdfRenderer.openPage(position)
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        page.render(bitmap, null, null,  PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // Closing the page here lets the next openPage on the shared renderer succeed.
        page.close()
        return bitmap
    }

    override fun doInBackground(vararg params: Void?): Bitmap? {
        // Short delay to throttle page rendering
        Thread.sleep(32)
        return if(listener.isPageLoaded(position)) {
            renderPage(pdfRenderer, position)
        } else {
            // A cancelled AsyncTask calls onCancelled rather than onPostExecute, so the listener
            // gets no callback for this position.
            cancel(true)
            null
        }
    }

    override fun onPostExecute(result: Bitmap?) {
        super.onPostExecute(result)
        // Passes the bitmap along without caching it; the listener decides whether to call
        // bindBitmap.
        listener.onBitmapReady(result, position)
    }
}
