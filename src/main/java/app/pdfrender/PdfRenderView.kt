/*
 * A RecyclerView that stands in as the app's PDF viewer. Settings are stored first, and
 * setup(file) then builds a PdfPageAdapter around a PdfDocumentRenderer. Both are built with the
 * quality held at that moment, so setQuality must come before setup to affect rendering. The
 * scroll listener added in init reads the first visible row and passes it to whatever listener is
 * set.
 */
package app.pdfrender

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pdf.render.PdfDocumentRenderer
import app.pdfview.OnPageChangedListener
import java.io.File
import pdf.pages.PdfPageAdapter

/**
 * Shows a PDF's pages one under another, each rendered at the set quality (its width in pixels),
 * and tells the listener which page is on top after a scroll.
 */
class PdfRenderView(context: Context) : RecyclerView(context), app.pdfview.PdfViewer {

    /**
     * Only setup reads this, so changing it later leaves already loaded pages as they were. It
     * starts at 0 until setQuality is called.
     */
    private var quality = 0
    private var zoomEnabled = false
    private var maxZoom = 1f
    /**
     * While this is null, scroll reports are dropped.
     */
    private var pageChangedListener: OnPageChangedListener? = null

    init {
        layoutManager = LinearLayoutManager(context)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because init sets a LinearLayoutManager. onScrolled fires on
                // every scroll step, so the listener can get the same page number many times in a
                // row.
                val page = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // NO_POSITION (-1) comes back when no row is visible, for example before an
                // adapter is set.
                if (page != NO_POSITION) pageChangedListener?.onPageChanged(page)
            }
        })
    }

    override fun setup(file: File) {
        val pages = PdfPageAdapter(context)
        pages.loadDocument(PdfDocumentRenderer(file, quality), quality)
        // Assigning a new adapter replaces the pages of any earlier document.
        adapter = pages
    }

    override fun setZoomEnabled(isZoomEnabled: Boolean) {
        zoomEnabled = isZoomEnabled
    }

    override fun setQuality(quality: Int) {
        this.quality = quality
    }

    override fun setMaxZoom(maxZoom: Float) {
        this.maxZoom = maxZoom
    }

    override fun setOnPageChangedListener(onPageChangedListener: OnPageChangedListener?) {
        pageChangedListener = onPageChangedListener
    }
}
