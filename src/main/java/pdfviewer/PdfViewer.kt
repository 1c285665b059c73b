package pdfviewer

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.download.PdfDownloader
import app.pdfrender.PdfRenderView
import app.pdfview.FileLoadListener
import app.pdfview.LoadErrorListener
import app.pdfview.PdfViewer as PdfView
import app.quality.QualityLevel
import java.io.File
import java.io.IOException

/**
 * A view component for displaying PDF files.
 * 
 * Use [Builder] to configure the viewer and [loadUrl] to load a PDF file.
 * 
 * @property rootView The view where the PDF will be displayed
 */
class PdfViewer private constructor(private val rootView: ViewGroup) : FileLoadListener {

    private var context: Context = rootView.context
    private var errorListener: LoadErrorListener? = null
    /**
     * Set only by Builder.build. Reading it on an instance made any other way throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pdfView: PdfView

    /**
     * Builder for creating and configuring a [PdfViewer] instance.
     * 
     * @param rootView The view where the PDF will be displayed
     */
    class Builder(private val rootView: View) {
        private var context: Context = rootView.context
        private var errorListener: LoadErrorListener? = null
        private var pdfView: PdfView = PdfRenderView(context)
        private var quality = QualityLevel.QUALITY_1080
        private var maxZoom = 3.0f
        private var zoomEnabled = true

        /**
         * Builds and returns the configured [PdfViewer] instance.
         * 
         * @return Configured PdfViewer instance
         */
        fun build(): PdfViewer {
            // The root must be a ViewGroup so the PDF view can be added to it later. Any other
            // View throws ClassCastException here.
            val viewer = PdfViewer(rootView as ViewGroup)

            pdfView.apply {
                setQuality(quality.value)
                setZoomEnabled(zoomEnabled)
                setMaxZoom(maxZoom)
                // Clears any page-change listener on the view.
                setOnPageChangedListener(null)
            }

            viewer.apply {
                errorListener = this@Builder.errorListener
                pdfView = this@Builder.pdfView
            }

            return viewer
        }

        /**
         * Sets a listener to handle loading errors.
         * 
         * @param onErrorListener Callback for error handling
         * @return This builder for chaining
         */
        fun setOnErrorListener(onErrorListener: LoadErrorListener): Builder {
            errorListener = onErrorListener
            return this
        }
    }

    /**
     * Loads a PDF file from the given URL.
     *
     * @param url The URL of the PDF file to load
     */
    fun loadUrl(url: String) {
        // This viewer is the listener, so the result comes back through onFileReady or onError.
        PdfDownloader.download(context, this, url)
    }

    /**
     * Adds the PDF view to the hierarchy and sets up the file.
     *
     * @param file The PDF file to display
     */
    private fun loadFile(file: File) {
        try {
            // The view is attached before setup, so it stays in the hierarchy even if setup fails.
            if ((pdfView as View).parent == null) rootView.addView(pdfView as View)
            pdfView.setup(file)
        } catch (e: IOException) {
            // IOException is caught before Exception so file errors reach onIoError rather than
            // onRenderError.
            errorListener?.onIoError(e)
        } catch (e: Exception) {
            errorListener?.onRenderError(e)
        }
    }

    /**
     * FileLoadListener implementation. Called when loading fails.
     *
     * @param e The exception that occurred during loading
     */
    override fun onError(e: Exception) {
        errorListener?.onLoadError(e)
    }

    /**
     * FileLoadListener implementation. Called when the PDF is ready;
     * displays it on the UI thread.
     *
     * @param file The PDF file to display
     */
    override fun onFileReady(file: File) {
        (context as Activity).runOnUiThread {
            // Views may only be added on the UI thread. The context must be an Activity, or the
            // cast throws.
            loadFile(file)
        }
    }
}
