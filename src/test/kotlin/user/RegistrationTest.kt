package user

import android.content.Intent
import android.net.Uri
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.login.LoginFragment
import cz.garrimex.sazkabet.user.registration.RegistrationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import kotlin.concurrent.thread

/**
 * Registration: its deep link opens the registration's web flow for this app; its
 * redirection opens the same flow in the app, as the app's settings ask (webview); set to
 * the browser, it hands the flow's page to the browser and stays out of the app.
 */
@RunWith(AppTestRunner::class)
class RegistrationTest {

    @Suppress("UNCHECKED_CAST")
    private val appConfig get() = StubServer.state.content.appConfig as MutableMap<String, Any?>

    @After
    fun registrationInTheApp() {
        appConfig["registrationOpenIn"] = "webview"
    }

    @Test
    fun registrationOpensItsWebFlow() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/registrace")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is RegistrationFragment })
        val web = UserRun.webView(activity)!!
        assertTrue(AppRun.pumpUntil { shadowOf(web).lastLoadedUrl != null })
        val page = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("/registrace", page.path)
        assertEquals("cz.garrimex.sazkabet", page.getQueryParameter("appid"))
        AppRun.show("registration", activity)
        // The page asks the app for the login, from the web view's own thread as a page's call comes.
        val bridge = shadowOf(web).getJavascriptInterface("zenveMex")
        thread { bridge.javaClass.getMethod("goToDeepLink", String::class.java).invoke(bridge, "exampleapp://home/login") }.join()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is LoginFragment })
    }

    @Test
    fun registrationRedirectionOpensTheWebFlowInTheApp() {
        val activity = AppRun.main().get()
        AppRun.navigate(activity, R.id.registrationDestination)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is RegistrationFragment })
        val web = UserRun.webView(activity)!!
        assertTrue(AppRun.pumpUntil { shadowOf(web).lastLoadedUrl != null })
        assertEquals("/registrace", Uri.parse(shadowOf(web).lastLoadedUrl).path)
    }

    /** The web view fills the registration's page; on the map page it stands above the close button, which says "Zavřít". */
    @Test
    fun registrationsWebViewFillsItsPageAboveItsCloseButton() {
        val activity = AppRun.main().get()
        AppRun.navigate(activity, R.id.registrationDestination)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is RegistrationFragment })
        val page = AppRun.shownFragment(activity)!!.requireView()
        val web = UserRun.webView(activity)!!
        assertTrue(AppRun.pumpUntil(5) { page.height > 0 && web.width == page.width && web.height == page.height })
        // The page goes on to the map: the close button shows under the web view, with its word.
        shadowOf(web).webViewClient.onPageStarted(web, "http://127.0.0.1:18080/registrace/mapa", null)
        val close = page.findViewById<android.widget.Button>(R.id.registrationClose)
        assertTrue(AppRun.pumpUntil { close.isShown && close.height > 0 && web.top == 0 && web.bottom == close.top })
        AppRun.show("registration-map", activity)
        assertEquals(activity.getString(R.string.registration_close), close.text.toString())
    }

    @Test
    fun registrationSetToTheBrowserLeavesTheApp() {
        val activity = AppRun.main().get()
        appConfig["registrationOpenIn"] = "browser"
        AppRun.navigate(activity, R.id.registrationDestination)
        assertTrue(AppRun.pumpUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        assertEquals("/registrace", shadowOf(activity).nextStartedActivity.data!!.path)
        assertTrue(AppRun.shownFragment(activity) !is RegistrationFragment)
    }
}
