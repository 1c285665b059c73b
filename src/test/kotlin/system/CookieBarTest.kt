package system

import android.view.View
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import cz.garrimex.sazkabet.main.MainActivity
import cz.garrimex.sazkabet.main.MainActivityViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/**
 * The cookie bar (C11): a first start, with no consents given, shows it over the main screen;
 * accepting them all hides it.
 */
@RunWith(AppTestRunner::class)
class CookieBarTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun aFirstStartShowsTheCookieBarUntilTheConsentsAreAccepted() {
        val main = AppRun.main().get() as MainActivity
        val bar = main.findViewById<View>(res.R.id.compose_view_cookie_container)
        assertTrue(AppRun.pumpUntil { bar.visibility == View.VISIBLE })
        AppRun.show("cookie-bar", main)

        // What the bar's accept button does.
        ViewModelProvider(main)[MainActivityViewModel::class.java].acceptAll()
        assertTrue(AppRun.pumpUntil { bar.visibility != View.VISIBLE })
    }
}
