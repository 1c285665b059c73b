package system

import android.view.View
import coil.Coil
import cz.garrimex.sazkabet.R
import eventdetail.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import sports.SportsRun
import start.AppRun
import start.AppTestRunner
import user.UserRun

/**
 * The non-combinable snackbar: a pick on one event, then two outcomes of another, which the server's
 * built slip reports as not combinable, bring it up; its action takes those two off, the first pick stays
 * and the slip can be placed.
 */
@RunWith(AppTestRunner::class)
class NonCombinableSnackbarTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun theSnackbarsActionRemovesThePicksThatCannotBeCombined() {
        val main = AppRun.main()
        val activity = main.get()
        // On their details (stubs/data): Harbour Rovers' away win (4004), then the draw and away win of 4003.
        for ((event, odds) in listOf("4004" to "4.60", "4003" to "3.25", "4003" to "2.80")) {
            AppRun.openDeepLink(main, "exampleapp://home/zapas/$event")
            assertTrue(Screen.waitFor(activity, odds))
            Screen.clickText(activity, odds)
        }
        assertTrue(UserRun.waitFor(activity, "Non combinable message"))

        AppRun.tap(activity, SportsRun.textView(activity.window.decorView, "Non combinable action")!!)
        assertTrue(AppRun.pumpUntil { UserRun.texts(activity).none { it.contains("Non combinable message") } })
        AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
        // The single on 4004 alone: the default 100 at 4.60 wins 460, and its place button is on.
        assertTrue(UserRun.waitFor(activity, "Potential win: 460"))
        AppRun.show("non-combinable", activity)
        assertTrue(UserRun.texts(activity).none { it.contains("Riverside United") })
        assertTrue(activity.findViewById<View>(R.id.bet_slip_place).isEnabled)
    }
}
