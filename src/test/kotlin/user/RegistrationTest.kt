package user

import android.net.Uri
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.registration.RegistrationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner

/**
 * Registration (job N12): its deep link opens the registration's web flow for this app; its
 * redirection (N13) opens the same flow in the app, as the app's settings ask (webview).
 */
@RunWith(AppTestRunner::class)
class RegistrationTest {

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
}
