/*
 * Callbacks that split failures into I/O, rendering and general loading errors.
 */
package app.pdfview

import java.io.IOException

interface LoadErrorListener {
    fun onIoError(e: IOException)
    fun onRenderError(e: Exception)
    fun onLoadError(e: Exception)
}
