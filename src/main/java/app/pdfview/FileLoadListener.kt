/*
 * Callback for a file load that reports either a failure or the ready file.
 */
package app.pdfview

import java.io.File

interface FileLoadListener {
    fun onError(e: java.lang.Exception)
    fun onFileReady(file: File)
}
