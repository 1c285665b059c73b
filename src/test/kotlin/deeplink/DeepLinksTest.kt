/*
 * Checks the Uris that DeepLinks builds: the bet details link keeps its bet id in the path and its
 * fromPlaceBet flag as a query parameter, the sport link adds a filter parameter only when a third
 * argument is given, and the webview link keeps its target and title as parameters.
 */
package deeplink

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The links are built by plain Uri code, so the test needs no more of the app than a bare Application.
@Config(application = Application::class)
class DeepLinksTest {

    @Test
    fun betDetailsLinkCarriesTheBetAndWhereItCameFrom() {
        assertEquals(
            "exampleapp://home/tickets/details/42?fromPlaceBet=true",
            DeepLinks.betDetails("42", fromPlaceBet = true).toString(),
        )
    }

    @Test
    fun sportLinkLeavesTheFilterOutUnlessGiven() {
        val plain = DeepLinks.sport("5", "Fotbal")
        assertEquals("/sport/5", plain.path)
        assertNull(plain.getQueryParameter("filter"))
        assertEquals("live", DeepLinks.sport("5", "Fotbal", "live").getQueryParameter("filter"))
    }

    @Test
    fun webviewLinkKeepsTheTargetUrlWhole() {
        // The target's own ? and & must be encoded inside the url parameter, or reading it back
        // would stop at "b=1".
        val link = DeepLinks.webview("https://example.test/a?b=1&c=2", "Rules")
        assertEquals("https://example.test/a?b=1&c=2", link.getQueryParameter("url"))
        assertEquals("Rules", link.getQueryParameter("title"))
    }
}
