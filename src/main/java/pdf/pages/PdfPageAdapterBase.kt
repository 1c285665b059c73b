/*
 * Holds the renderer, page count and scaled page size for a RecyclerView of PDF pages; until
 * loadDocument runs, the list is empty and pageSize is null.
 */
package pdf.pages

import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import app.pdfview.PageRenderer

abstract class PdfPageAdapterBase<T: PdfPageViewHolderBase>: RecyclerView.Adapter<T>() {
    private var pageCount = 0
    var pageSize: Size? = null
        private set
    /**
     * loadDocument must set this before any holder is created, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPdfRenderer: PageRenderer

    override fun getItemCount(): Int {
        return pageCount
    }

    fun loadDocument(pdfRenderer: PageRenderer, pageWidth: Int) {
        mPdfRenderer = pdfRenderer
        pageCount = pdfRenderer.pageCount
        pageSize = pdfRenderer.getPageSize(pageWidth)
    }
}
