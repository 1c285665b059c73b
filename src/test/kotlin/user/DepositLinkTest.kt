/*
 * Builds deposit links with DepositMethodLinkBuilder, wired from the app's module factories and a
 * real user database, and checks the parsed link's path and query parameters. Each widget name
 * maps to a payment id: deposit_paypal gives paypal and deposit_bank_transfer gives payu. A name
 * outside that mapping makes the build throw IllegalStateException.
 */
package user

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import app.config2.ConfigModule
import app.settings.DispatcherProvider
import cz.garrimex.sazkabet.user.widget.DepositMethodLinkBuilder
import cz.garrimex.sazkabet.user.widget.WidgetSessionPayload
import di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import android.app.Application
import org.robolectric.RobolectricTestRunner

/**
 * The deposit outside the app: the link names the payment method and carries the
 * player's session; a widget name the app doesn't know is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositLinkTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The scheme and host, tracking and dispatchers come from the same factory functions the app's
     * modules provide.
     */
    private val builder = DepositMethodLinkBuilder(
        schemeAndHostStrategy = ConfigModule.createPrimaryLabel(context),
        skipAadStrategy = ConfigModule.createDisabledToggle(),
        trackingStrategy = ConfigModule.createUserDataSource(DatabaseModule.provideUserDao(DatabaseModule.provideUserDatabase(context))),
        dispatchersProvider = DispatcherProvider.createDispatchers(),
    )

    /**
     * runBlocking because buildWidgetLink suspends; parsing the result lets parameters be compared
     * decoded.
     */
    private fun link(widget: String): Uri = Uri.parse(runBlocking { builder.buildWidgetLink(WidgetSessionPayload(widget, "700123", "session-1")) })

    @Test
    fun eachMethodGetsItsPaymentPage() {
        val paypal = link("deposit_paypal")
        assertEquals("/mobilni-aplikace/vklad", paypal.encodedPath)
        assertEquals("paypal", paypal.getQueryParameter("paymentid"))
        assertEquals("Deposit", paypal.getQueryParameter("NeoDL"))
        assertEquals("700123", paypal.getQueryParameter("PlayerId"))
        assertEquals("session-1", paypal.getQueryParameter("SessionToken"))
        assertEquals("cz.garrimex.sazkabet", paypal.getQueryParameter("appid"))
        assertEquals("payu", link("deposit_bank_transfer").getQueryParameter("paymentid"))
    }

    @Test
    fun unknownWidgetIsRefused() {
        // "Deposit" is the NeoDL value, not a widget name the builder maps, so the build throws.
        assertThrows(IllegalStateException::class.java) { link("Deposit") }
    }
}
