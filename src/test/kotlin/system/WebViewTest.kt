package system

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cz.garrimex.sazkabet.R
import coil.Coil
import cz.garrimex.sazkabet.pdf.PdfViewerFragment
import cz.garrimex.sazkabet.webresources.bottomsheet.WebViewBottomSheet
import cz.garrimex.sazkabet.webresources.webview.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * The in-app web view opened by its deep link: the page under its title; a PDF that the page
 * hands to the app opens in the PDF viewer, which shows its pages. The web sheet: its page,
 * whose link to an app screen opens that screen.
 */
@RunWith(AppTestRunner::class)
class WebViewTest {

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun aWebLinkOpensInTheAppAndItsPdfInThePdfViewer() {
        val main = AppRun.main()
        val page = StubServer.baseUrl + "cms/consents"
        AppRun.openDeepLink(main, "exampleapp://home/webview?url=${Uri.encode(page)}&title=Pravidla")
        val web = AppRun.shownFragment(main.get()) as WebViewFragment
        assertTrue("Pravidla" in AppRun.texts(web.requireView()))
        val browser = checkNotNull(webView(web.requireView()))
        assertTrue(AppRun.pumpUntil { shadowOf(browser).lastLoadedUrl?.startsWith(page) == true })
        AppRun.show("web-view", main.get())

        // The page hands a PDF to the app through the bridge it calls "Android".
        val pdf = StubServer.baseUrl + "content/rules.pdf"
        val bridge = shadowOf(browser).getJavascriptInterface("Android")
        // The viewer lays out its frame (its binding), where it shows the document it fetches.
        val viewers = mutableListOf<Fragment>()
        (main.get() as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is PdfViewerFragment) viewers += f
            }
        }, true)
        bridge.javaClass.getMethod("showPDF", String::class.java).invoke(bridge, pdf)
        assertTrue(AppRun.pumpUntil { viewers.isNotEmpty() })
        assertEquals(pdf, viewers.single().arguments?.getString("url"))
        // It shows the document's two pages (stubs/data/rules.pdf), rendered: a red bar, then a blue one.
        fun pages() = (viewers.single().view as? ViewGroup)?.getChildAt(0) as? RecyclerView
        fun pixel(page: Int) = (pages()?.findViewHolderForAdapterPosition(page)?.itemView?.findViewById<ImageView>(pdfviewer.R.id.image)
            ?.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        assertTrue(AppRun.pumpUntil { pixel(0) == Color.RED && pixel(1) == Color.BLUE })
        assertEquals(2, pages()!!.adapter!!.itemCount)
        AppRun.show("pdf-viewer", main.get())
    }

    @Test
    fun theWebSheetShowsItsPageAndOpensItsAppLinks() {
        val main = AppRun.main()
        val page = StubServer.baseUrl + "cms/consents"
        AppRun.navigate(main.get(), R.id.webViewSheetDestination, bundleOf("url" to page, "title" to "Pravidla"))
        val sheet = (main.get() as FragmentActivity).supportFragmentManager.findFragmentById(res.R.id.navHostFragmentMain)!!
            .childFragmentManager.fragments.filterIsInstance<WebViewBottomSheet>().single()
        val browser = checkNotNull(webView(sheet.requireView()))
        assertTrue(AppRun.pumpUntil { shadowOf(browser).lastLoadedUrl?.startsWith(page) == true })

        // The page's link to the app's web view, tapped.
        val link = Uri.parse("exampleapp://home/webview?url=${Uri.encode(page)}&title=Pravidla")
        val tap = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(browser).webViewClient.shouldOverrideUrlLoading(browser, tap)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main.get()) is WebViewFragment })
        assertEquals(page, AppRun.shownFragment(main.get())!!.arguments?.getString("url"))
    }
}
