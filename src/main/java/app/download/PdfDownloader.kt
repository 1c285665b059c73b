package app.download

import android.content.Context
import app.pdfview.FileLoadListener
import java.io.File
import java.net.URL

/**
 * Downloads a PDF into the app's cache on a background thread and hands the file, or the failure,
 * to the listener.
 */
object PdfDownloader {

    fun download(context: Context, listener: FileLoadListener, url: String) {
        val target = File(context.cacheDir, "document.pdf")
        Thread {
            try {
                URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                listener.onFileReady(target)
            } catch (e: Exception) {
                listener.onError(e)
            }
        }.start()
    }
}
