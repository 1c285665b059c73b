package sports

import android.app.Activity
import coil.Coil
import cz.garrimex.sazkabet.velderio.events.specialoffers.SpecialOffersFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** The price-boost sport's link opens its special offers instead of leagues. */
@RunWith(AppTestRunner::class)
class SpecialOffersTest {

    @After
    fun forgetImages() = Coil.reset()

    private fun texts(activity: Activity) = AppRun.texts(activity.window.decorView)

    @Test
    fun priceBoostSportShowsItsSpecialOffers() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/sport/104")
        // stubs/data: sport 104 is the price-boost sport, with one boosted event in its league.
        val shown = AppRun.pumpUntil {
            AppRun.shownFragment(activity) is SpecialOffersFragment && texts(activity).let { t -> t.any { "FC Přístav" in it } }
        }
        AppRun.show("special-offers", activity)
        assertTrue(shown)
    }
}
