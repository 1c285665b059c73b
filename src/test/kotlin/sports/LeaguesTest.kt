package sports

import android.app.Activity
import coil.Coil
import cz.garrimex.sazkabet.velderio.leagues.list.LeaguesFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** A sport's link (F5) opens its leagues (F6). */
@RunWith(AppTestRunner::class)
class LeaguesTest {

    @After
    fun forgetImages() = Coil.reset()

    private fun texts(activity: Activity) = AppRun.texts(activity.window.decorView)

    @Test
    fun sportLinkOpensItsLeagues() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/sport/101")
        // Football has no special offers, so the redirection opens its leagues: stubs/data's Czech and English ones.
        val leagues = AppRun.pumpUntil {
            AppRun.shownFragment(activity) is LeaguesFragment && texts(activity).let { t -> t.any { "První liga" in it } && t.any { "Premier liga" in it } }
        }
        AppRun.show("sport-leagues", activity)
        assertTrue(leagues)
    }

    /** A section's header folds its leagues away and back (the leagues' list rule of collapsed headers). */
    @Test
    fun tappedSectionHeaderFoldsItsLeagues() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/sport/101")
        // stubs/data: both football leagues have a positive display order, so they stand under "other".
        AppRun.pumpUntil { texts(activity).any { "Premier liga" in it } }
        SportsRun.rowOf(activity.window.decorView, "Other header")!!.performClick()
        assertTrue(AppRun.pumpUntil { texts(activity).none { "Premier liga" in it } && "Other header" in texts(activity) })
        SportsRun.rowOf(activity.window.decorView, "Other header")!!.performClick()
        assertTrue(AppRun.pumpUntil { texts(activity).any { "Premier liga" in it } })
    }
}
