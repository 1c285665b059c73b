package app.pdfview

/**
 * Hears which page the PDF view shows after scrolling.
 */
fun interface OnPageChangedListener {
    fun onPageChanged(page: Int)
}
