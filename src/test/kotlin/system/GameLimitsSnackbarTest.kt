package system

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.main.MainActivityViewModel
import cz.garrimex.sazkabet.user.gamelimits.GameLimitsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import user.UserRun

/**
 * The game-limits snackbar (C15): after a login, a player with no game limits set is told so over
 * the main screen, and its action opens the limits page.
 */
@RunWith(AppTestRunner::class)
class GameLimitsSnackbarTest {

    @After
    fun forgetTheAppsImageLoader() = Coil.reset()

    @Test
    fun aPlayerWithoutGameLimitsIsOfferedToSetThem() {
        // A fresh server: the player has no limits yet (another test's bets would count as some).
        StubServer.shutdown()
        StubServer.start()
        val main = UserRun.loggedIn(answerNotifications = false)
        // The cookie bar, of the first start and again for the player, holds the queue: he accepts it.
        val cookies = main.findViewById<View>(res.R.id.compose_view_cookie_container)
        val snackbar = main.getString(R.string.main_game_limits_snackbar)
        assertTrue(AppRun.pumpUntil(90) {
            if (cookies.visibility == View.VISIBLE) ViewModelProvider(main as FragmentActivity)[MainActivityViewModel::class.java].acceptAll()
            UserRun.texts(main).contains(snackbar)
        })
        AppRun.show("game-limits-snackbar", main)

        UserRun.clickView(main, main.getString(R.string.main_game_limits_snackbar_action))
        // The queue's next event, the notifications onboarding, comes over the limits: "maybe later".
        UserRun.notificationsLater(main)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) is GameLimitsFragment })
    }
}
