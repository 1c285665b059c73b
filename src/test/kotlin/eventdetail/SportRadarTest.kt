package eventdetail

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import coil.Coil
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner

/** A live event's match tracker widget, picked from the event detail's media controls. */
@RunWith(AppTestRunner::class)
class SportRadarTest {

    @After
    fun forgetImages() {
        Coil.reset()
    }

    @Test
    fun pickedMatchTrackerLoadsTheWidgetPageOfTheEvent() {
        val main = AppRun.main()
        // stubs/data: 4007 A. Novák – B. Svoboda is live, carries video and the tracker's id 94007.
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4007")
        val activity = main.get()
        fun control(description: String) =
            Screen.views(activity.window.decorView).firstOrNull { it.isShown && it.contentDescription?.toString() == description }
        assertTrue(AppRun.pumpUntil { control("Match tracker") != null && control("Stream") != null })

        AppRun.show("media-controls", activity)
        // A finger on the icon itself: the touch goes through the window to the control's item.
        AppRun.tap(activity, control("Match tracker")!!)
        // The widget's page for this event's id, on the host that the app's settings name (this machine), in the light theme.
        val page = "https://127.0.0.1?eventId=94007&widget=lmtPlus&mode=light"
        fun loaded() = Screen.fragments(activity).filterIsInstance<SportRadarFragment>().mapNotNull { it.view }
            .flatMap(Screen::views).filterIsInstance<WebView>().map { shadowOf(it).lastLoadedUrl }
        val shown = AppRun.pumpUntil { page in loaded() }
        assertTrue(loaded().toString(), shown)
        AppRun.show("match-tracker", activity)

        // A picture that the page asks for is missing (404), then the page finishes: the widget shows.
        val web = Screen.fragments(activity).filterIsInstance<SportRadarFragment>().single().requireView().let(Screen::views).filterIsInstance<WebView>().single()
        val picture = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://127.0.0.1/logo.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(web).webViewClient.onReceivedHttpError(web, picture, WebResourceResponse("image/png", null, 404, "Not Found", emptyMap(), null))
        shadowOf(web).webViewClient.onPageFinished(web, page)
        assertTrue(AppRun.pumpUntil { web.visibility == View.VISIBLE })
    }
}
