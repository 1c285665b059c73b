/*
 * Viewer contract: setup opens a file and may throw IOException, and the other setters adjust
 * zoom, quality, maximum zoom and a nullable page-change listener.
 */
package app.pdfview

import java.io.File
import java.io.IOException

interface PdfViewer {
    @Throws(IOException::class)
    fun setup(file: File)

    fun setZoomEnabled(isZoomEnabled: Boolean)

    fun setQuality(quality: Int)

    fun setMaxZoom(maxZoom: Float)

    fun setOnPageChangedListener(onPageChangedListener: OnPageChangedListener?)
}
