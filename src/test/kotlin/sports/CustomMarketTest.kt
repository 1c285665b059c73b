/*
 * Opens the first football league from the app's start, taps the row that names the current custom
 * market to open the picker dialog, and picks the double chance. The dialog's Compose content is
 * read from the dialog's own window, and the pick counts once that dialog is gone and the market's
 * name shows among the screen's view texts.
 */
package sports

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import coil.Coil
import cz.garrimex.sazkabet.velderio.events.list.league.events.SelectCustomMarketDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** The league events' market chip opens the sport's custom markets; the one picked is shown. */
@RunWith(AppTestRunner::class)
class CustomMarketTest {

    @After
    fun forgetImages() = Coil.reset()

    /**
     * Reads only the views' texts, not those of Compose content.
     */
    private fun texts(activity: Activity) = AppRun.texts(activity.window.decorView)

    /**
     * Null once the picker is dismissed, which the check on picked relies on.
     */
    private fun dialog(activity: Activity) = (activity as FragmentActivity).supportFragmentManager
        .findFragmentById(res.R.id.navHostFragmentMain)?.childFragmentManager?.fragments
        ?.filterIsInstance<SelectCustomMarketDialog>()?.firstOrNull() as DialogFragment?

    @Test
    fun pickedCustomMarketIsShownOnTheLeaguesEvents() {
        val main = AppRun.main()
        val activity = main.get()
        SportsRun.openLeague(activity, main, "101", "První liga")
        // The remote config's defaults give football the match result and the double chance.
        AppRun.pumpUntil { SportsRun.rowOf(activity.window.decorView, "Výsledek zápasu") != null }
        SportsRun.rowOf(activity.window.decorView, "Výsledek zápasu")!!.performClick()
        val listed = AppRun.pumpUntil {
            dialog(activity)?.dialog?.window?.decorView?.let { SportsRun.composeTexts(it).contains("Dvojitá šance") } == true
        }
        assertTrue(listed)
        SportsRun.clickComposeText(dialog(activity)!!.dialog!!.window!!.decorView, "Dvojitá šance")
        // Kept in a value, so the picture is taken before the assertion can stop the test.
        val picked = AppRun.pumpUntil { dialog(activity) == null && "Dvojitá šance" in texts(activity) }
        AppRun.show("custom-market-picked", activity)
        assertTrue(picked)
    }
}
