package system

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.Navigation
import coil.Coil
import cz.garrimex.sazkabet.R
import deeplink.DeepLinks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/**
 * Where the main screen's deep-link handler (MainActivity.onNewIntent) takes each link that the app
 * builds (deeplink.DeepLinks), with the arguments the link carries; a link it doesn't know leaves
 * the screen as it is.
 */
@RunWith(AppTestRunner::class)
class DeepLinkRoutingTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun eachLinkOpensItsDestinationWithItsArgumentsAndAnUnknownOneNothing() {
        val main = AppRun.main()
        val nav = Navigation.findNavController(main.get(), res.R.id.navHostFragmentMain)
        val start = nav.currentDestination!!.id
        AppRun.openDeepLink(main, "exampleapp://home/neznamy/1")
        AppRun.openDeepLink(main, "https://example.test/zapas/4001")
        assertEquals(start, nav.currentDestination!!.id)

        // The first destination each link reaches (a screen may go on by itself), with its arguments.
        val reached = mutableListOf<Pair<Int, Bundle?>>()
        nav.addOnDestinationChangedListener { _, destination, arguments -> reached += destination.id to arguments }
        fun open(link: Uri): Pair<Int, Bundle?> {
            reached.clear()
            main.newIntent(Intent(Intent.ACTION_VIEW, link).setPackage(main.get().packageName))
            return reached.first()
        }

        val plain = mapOf(
            DeepLinks.home() to R.id.home_top_events_list,
            DeepLinks.jalvedor() to R.id.jalveDorDestination,
            DeepLinks.favourites() to R.id.favouritesContainerDestination,
            DeepLinks.registration() to R.id.REGISTRATION,
            DeepLinks.login() to R.id.loginRedirectionDestination,
        )
        plain.forEach { (link, destination) -> assertEquals(link.toString(), destination, open(link).first) }

        val (bet, betArgs) = open(DeepLinks.betDetails("O-7", fromPlaceBet = true))
        assertEquals(R.id.betDetailsContainer, bet)
        assertEquals("O-7", betArgs!!.getString("betId"))
        assertEquals(true, betArgs.getBoolean("fromPlaceBet"))

        val (event, eventArgs) = open(DeepLinks.event("4002"))
        assertEquals(R.id.eventDetailDestination to "4002", event to eventArgs!!.getString("eventId"))

        val (web, webArgs) = open(DeepLinks.webview("https://example.test/a?b=1&c=2", "Pravidla"))
        assertEquals(R.id.webViewDestination, web)
        assertEquals("https://example.test/a?b=1&c=2" to "Pravidla", webArgs!!.getString("url") to webArgs.getString("title"))

        val (sport, sportArgs) = open(DeepLinks.sport("101", "Fotbal", "live"))
        assertEquals(R.id.sportDetailRedirectionDestination, sport)
        assertEquals(listOf("101", "Fotbal", "live"), listOf("sportId", "name", "filter").map { sportArgs!!.getString(it) })
    }
}
