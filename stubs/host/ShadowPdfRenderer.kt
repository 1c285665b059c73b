// Stand-in for the host's PDF renderer, android.graphics.pdf.PdfRenderer: Robolectric has no shadow
// of it, and SDK 35's renders through native pdfium, which the JVM lacks. This shadow of PdfRenderer
// and PdfRenderer.Page has only the members the app's PDF viewer (app.pdf.render) calls: it reads the
// document with Apache PDFBox, which renders each page into the viewer's bitmap. start.AppTestRunner
// adds it to every run of the app.
package stubs.host

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.FileInputStream

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var real: PdfRenderer
    private lateinit var document: PDDocument
    private lateinit var renderer: PDFRenderer

    /** As the host's, the renderer takes the file descriptor over: it reads the document and closes it. */
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        document = input.use { Loader.loadPDF(FileInputStream(it.fileDescriptor).readBytes()) }
        renderer = PDFRenderer(document)
    }

    @Implementation
    protected fun getPageCount(): Int = document.numberOfPages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
        from(PdfRenderer::class.java, real), from(Int::class.javaPrimitiveType!!, index))

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private lateinit var owner: ShadowPdfRenderer
        private var index = 0

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            owner = Shadow.extract(renderer)
            this.index = index
        }

        /** The page's size in points as it shows: its crop box, turned by its rotation. */
        private fun size() = owner.document.getPage(index).let { p ->
            if (p.rotation % 180 == 0) p.cropBox.width to p.cropBox.height else p.cropBox.height to p.cropBox.width
        }

        @Implementation
        protected fun getWidth(): Int = size().first.toInt()

        @Implementation
        protected fun getHeight(): Int = size().second.toInt()

        /**
         * The page fills the whole bitmap, as with no clip and no transform (what the viewer passes);
         * as the host's, it paints no background: what the page leaves unpainted stays clear.
         */
        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            val (w, h) = destination.width to destination.height
            val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
            val graphics = image.createGraphics().apply { background = Color(0, true) }
            owner.renderer.renderPageToGraphics(index, graphics, w / size().first, h / size().second)
            graphics.dispose()
            destination.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h)
        }

        @Implementation
        protected fun close() {
        }
    }
}
