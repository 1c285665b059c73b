/*
 * Opens the game-limits destination after login and reads the last load from the web view's
 * shadow. The URL must carry rg-limits=true. The extra headers must carry the player id and the
 * same session token the login created.
 */
package user

import android.net.Uri
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.gamelimits.GameLimitsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner

/** Game limits: the limits' page opens with the player's session. */
@RunWith(AppTestRunner::class)
class GameLimitsTest {

    @Test
    fun limitsPageCarriesThePlayersSession() {
        val activity = UserRun.loggedIn()
        AppRun.navigate(activity, R.id.limitsDestination)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is GameLimitsFragment })
        val web = UserRun.webView(activity)!!
        assertTrue(AppRun.pumpUntil { shadowOf(web).lastLoadedUrl != null })
        assertEquals("true", Uri.parse(shadowOf(web).lastLoadedUrl).getQueryParameter("rg-limits"))
        // The session travels in the additional headers, not the URL, so both values are read from
        // there.
        val headers = shadowOf(web).lastAdditionalHttpHeaders
        assertEquals("700123", headers["S-PlayerID"])
        assertEquals(UserRun.session(), headers["S-SessionToken"])
    }
}
