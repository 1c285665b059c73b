/*
 * Inflates the page item layout for each RecyclerView slot, hands the holder the renderer and page
 * size that loadDocument set, and binds the holder by position.
 */
package pdf.pages

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import pdfviewer.R

class PdfPageAdapter(private val context: Context) :
    PdfPageAdapterBase<PdfPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.pdf_page_item, parent, false)
        return PdfPageViewHolder(view, mPdfRenderer, pageSize)
    }

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        holder.bindPosition(position)
    }
}
