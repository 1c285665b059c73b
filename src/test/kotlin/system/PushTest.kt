/*
 * Hands RemoteMessages straight to the messaging service built by Robolectric and inspects the
 * notifications that the shadow NotificationManager holds. push() makes a message with a fixed
 * title and body plus the data pairs each test varies, mainly "attributes" and "url". A
 * notification's tap is replayed by building the activity named in its content intent with that
 * same intent, after which the shown fragment is checked. The last test logs in and checks that
 * the device's Firebase token is among those the stub server received.
 */
package system

import android.app.Application
import android.app.NotificationManager
import android.net.Uri
import androidx.core.os.bundleOf
import coil.Coil
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import cz.garrimex.sazkabet.pushes.GarrimexFcmService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import user.UserRun

/**
 * A push as Firebase hands it to the app's messaging service: its notification, whose tap
 * opens MainActivity on the push's deep link. A login registers the device's push token.
 */
@RunWith(AppTestRunner::class)
class PushTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The gcm.n.* keys are read by RemoteMessage as the notification part, giving it a title and
     * body; a bundle without them, as at the end of the second test, is a data-only message.
     */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage(
        bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Tip dne", "gcm.n.body" to "Nová nabídka na dnešní zápasy", *data),
    )

    /**
     * Lists only the notifications posted now, so a replaced notification no longer appears;
     * single() below relies on this.
     */
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun aPushShowsANotificationThatOpensItsLinkInTheApp() {
        StubServer.start()
        val service = Robolectric.buildService(GarrimexFcmService::class.java).create().get()
        val page = StubServer.baseUrl + "cms/consents"
        // An earlier push with another link, whose notification the next one replaces.
        service.onMessageReceived(push(
            "attributes" to """{"action_id":"a0","campaign_id":"c6","campaign_name":"Tipy"}""",
            "url" to "exampleapp://home/jalvedor",
        ))
        // The page URL is encoded into the deep link's url parameter so its own "/" and ":" stay
        // inside that parameter instead of splitting the outer link's query.
        service.onMessageReceived(push(
            "attributes" to """{"action_id":"a1","campaign_id":"c7","campaign_name":"Tipy"}""",
            "url" to "exampleapp://home/webview?url=${Uri.encode(page)}&title=Tipy",
        ))

        // single() throws on zero or two notifications, so this also proves the first push's
        // notification was replaced.
        val notification = notifications().single()
        assertEquals("Tip dne", shadowOf(notification).contentTitle)
        assertEquals("Nová nabídka na dnešní zápasy", shadowOf(notification).contentText)

        // A tap on the notification starts MainActivity with the push's payload.
        val intent = shadowOf(notification.contentIntent).savedIntent
        // The activity class is read from the intent's component rather than named, so the test
        // starts whatever the notification targets, with the push's extras carried by the same
        // intent.
        val main = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main.get()) is cz.garrimex.sazkabet.webresources.webview.WebViewFragment })
        // The web view receives the page URL decoded back from the link, equal to the address
        // built above.
        assertEquals(page, AppRun.shownFragment(main.get())!!.arguments?.getString("url"))
        AppRun.show("push", main.get())
    }

    @Test
    fun aPushWithoutAttributesLinkOrTextShowsNothing() {
        val service = Robolectric.buildService(GarrimexFcmService::class.java).create().get()
        val attributes = """{"action_id":"a1","campaign_id":"c7","campaign_name":"Tipy"}"""
        // Four cases that must post nothing: a link without attributes, attributes without a link,
        // the attributes given as the text "null", and a message with no notification title or
        // text.
        service.onMessageReceived(push("url" to "exampleapp://home/jalvedor"))
        service.onMessageReceived(push("attributes" to attributes))
        service.onMessageReceived(push("attributes" to "null", "url" to "exampleapp://home/jalvedor"))
        // A data message, with no notification's title and text.
        service.onMessageReceived(RemoteMessage(bundleOf("attributes" to attributes, "url" to "exampleapp://home/jalvedor")))
        assertEquals(0, notifications().size)
    }

    @Test
    fun aPushWhoseLinkTheAppDoesNotKnowOpensTheAppOnHome() {
        StubServer.start()
        val service = Robolectric.buildService(GarrimexFcmService::class.java).create().get()
        service.onMessageReceived(push(
            "attributes" to """{"action_id":"a2","campaign_id":"c8","campaign_name":"Tipy"}""",
            "url" to "exampleapp://home/neznamy",
        ))
        // An unknown link still posts a notification; only where its tap leads differs.
        val intent = shadowOf(notifications().single().contentIntent).savedIntent
        val main = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main.get()) is cz.garrimex.sazkabet.home.HomeFragment })
    }

    @Test
    fun aLoginRegistersTheDevicesPushTokenWithTheServer() {
        StubServer.start()
        UserRun.loggedIn()
        // The token is a Task, and reading result before it completes throws, so the looper is
        // pumped until it is done.
        val token = FirebaseMessaging.getInstance().token
        assertTrue(AppRun.pumpUntil { token.isComplete })
        assertTrue(token.result in StubServer.state.pushTokens)
    }
}
