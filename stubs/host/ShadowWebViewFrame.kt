// Stand-in for the host's WebView frame: the host's WebView hands its frame (View.setFrame, which
// View.layout calls) to its Chromium provider, which on a device sets it through View's own; Robolectric's
// provider is an empty proxy, so every WebView keeps a 0x0 frame at (0, 0) whatever room its parent
// gives it. This shadow, Robolectric's ShadowWebView otherwise, sets the frame as View does.
// start.AppTestRunner adds it to every run of the app.
package stubs.host

import android.view.View
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

@Implements(WebView::class)
class ShadowWebViewFrame : ShadowWebView() {
    @RealObject
    private lateinit var real: WebView

    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean =
        reflector(ViewFrame::class.java, real).setFrame(left, top, right, bottom)

    @ForType(View::class)
    private interface ViewFrame {
        @Direct
        fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean
    }
}
