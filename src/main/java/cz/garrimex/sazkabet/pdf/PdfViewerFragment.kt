/*
 * Shows a PDF inside the binding's framePdf view and sends its failures back through
 * MessageViewModel. Once the view exists, a PdfViewer is built over that frame. Each message event
 * from the view model is passed to the viewer as a URL to load. Load, IO and render errors from
 * the viewer are all posted to the view model, and each error event observed from it shows a short
 * toast and pops the back stack.
 */
package cz.garrimex.sazkabet.pdf

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import ui.base2.BindingFragment
import ui.binding.BaseFrameBinding
import ui.event.observeEvent
import app.navigation3.popBackStackOrFail
import app.viewmodel.MessageViewModel
import app.viewmodel.PdfLayoutIds
import pdfmodule.PdfStrings
import app.pdfview.LoadErrorListener
import pdfviewer.PdfViewer
import java.io.IOException

class PdfViewerFragment :
    BindingFragment<BaseFrameBinding, MessageViewModel>(PdfLayoutIds.pdfViewer, MessageViewModel::class) {

    /**
     * This is assigned in onViewCreated, so it must not be read before the view has been created.
     */
    private lateinit var pdfViewerBuilder: PdfViewer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val framePdf = binding.framePdf
        pdfViewerBuilder = PdfViewer.Builder(framePdf)
            .setOnErrorListener(
                object : LoadErrorListener {
                    override fun onLoadError(e: Exception) {
                        showError(e)
                    }

                    override fun onIoError(e: IOException) {
                        showError(e)
                    }

                    override fun onRenderError(e: Exception) {
                        showError(e)
                    }
                }
            )
            .build()
        // Each message is treated as a URL string and handed to the viewer to load.
        observeEvent(viewModel.messages) {
            pdfViewerBuilder.loadUrl(it)
        }
        // The screen shows a toast and then leaves rather than retrying, and popBackStackOrFail is
        // used for the navigation.
        observeEvent(viewModel.errors) {
            Toast.makeText(requireContext(), PdfStrings.errorMessage, Toast.LENGTH_SHORT).show()
            findNavController().popBackStackOrFail()
        }
    }

    /**
     * This is the single sink for all three listener callbacks, so every viewer failure reaches
     * the same errors stream.
     */
    private fun showError(throwable: Throwable) {
        viewModel
            .postError(throwable)
    }
}
