/*
 * Drives the logged-in app through the account screens under Robolectric against the stub server.
 * The tests assert on views, started intents, web view shadows and the stub server's own state.
 * Each test starts from UserRun.loggedIn(), navigates by destination id, then polls with
 * AppRun.pumpUntil, whose true result the tests assert. Tests change two pieces of shared stub
 * state, the appConfig map and the restrictions set. The @After method puts both back so that the
 * next test starts with every optional account feature on and no restriction.
 */
package user

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.support.ContactSupportFragment
import cz.garrimex.sazkabet.user.gamelimits.GameLimitsFragment
import cz.garrimex.sazkabet.user.myaccount.MyAccountFragment
import cz.garrimex.sazkabet.user.widget.DepositRedirectionDialog
import cz.garrimex.sazkabet.user.widget.WidgetFragment
import cz.garrimex.sazkabet.user.widget.WidgetFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import kotlin.concurrent.thread

/**
 * My account: the logged-in player's name and balance, the logout that ends the
 * session; the panic button's warning bar shows while the player is logged in; the deposit:
 * the redirection offers the payment methods and the card opens the account
 * widget's host page; a restricted player's deposit opens the game limits instead. The permanent
 * exclusion, net loss and two-factor actions show only where the app's settings turn them on; with
 * the limits not on the web, the game limits open their widget. Contact support hands the
 * player id to the e-mail app.
 */
@RunWith(AppTestRunner::class)
class AccountTest {

    /**
     * Because this is a getter, every access reads the stub's current content; the map is cast to
     * mutable so tests can flip the feature flags the stub hands out.
     */
    @Suppress("UNCHECKED_CAST")
    private val appConfig get() = StubServer.state.content.appConfig as MutableMap<String, Any?>

    /**
     * Runs after every test, pass or fail: it drops any restriction a test added and sets the
     * three flags back to true, the state the other tests assume unless they switch a flag off
     * themselves.
     */
    @After
    fun clearRestrictions() {
        StubServer.state.restrictions.clear()
        listOf("rgLimitsNewSolution", "netLossDisplay", "twoFactorDisplay").forEach { appConfig[it] = true }
    }

    /**
     * The warning bar is checked before reaching the account because the login alone shows it;
     * after logout the test waits for the session and the screen to go, then for the bar to hide.
     */
    @Test
    fun accountShowsThePlayerAndLogsOut() {
        val activity = UserRun.loggedIn()
        // Captured before logout so the test can check that exactly this session was removed from
        // the stub server.
        val session = UserRun.session()
        val warning = activity.findViewById<android.view.View>(res.R.id.view_main_warning_bg)
        assertTrue(AppRun.pumpUntil { warning.visibility == android.view.View.VISIBLE })
        AppRun.navigate(activity, R.id.accountDestination)
        assertTrue(UserRun.waitFor(activity, "Jan Zkušební"))
        assertTrue(UserRun.waitFor(activity, "000,00"))
        AppRun.show("account", activity)
        activity.findViewById<android.view.View>(R.id.myAccountLogout).performClick()
        // Both conditions in one poll: the stub losing the session proves the logout reached the
        // server, and the fragment change proves the app left the account screen.
        assertTrue(AppRun.pumpUntil { session !in StubServer.state.sessions && AppRun.shownFragment(activity) !is MyAccountFragment })
        assertTrue(AppRun.pumpUntil { warning.visibility != android.view.View.VISIBLE })
    }

    /**
     * Contact support starts a chooser whose EXTRA_INTENT is the e-mail intent; clearing the queue
     * first drops activities the login may have started, so the first one seen is the chooser.
     */
    @Test
    fun contactSupportHandsThePlayerIdToTheEmailAndLeaves() {
        val activity = UserRun.loggedIn()
        shadowOf(activity).clearNextStartedActivities()
        AppRun.navigate(activity, R.id.contactSupportDestination)
        var chooser: Intent? = null
        // Assigns into the outer var inside the poll so the chooser is kept once it appears.
        assertTrue(AppRun.pumpUntil { chooser = shadowOf(activity).nextStartedActivity; chooser != null })
        val email = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // Only the start of the body is fixed, for example "Player: 700123" and a newline;
        // anything the app adds after it is not checked.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Player: 700123\n"))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) !is ContactSupportFragment })
    }

    @Test
    fun depositByCardOpensTheWidget() {
        val activity = UserRun.loggedIn()
        AppRun.navigate(activity, R.id.accountDestination)
        // The result is not asserted: if the account screen never shows, the view lookup below
        // returns null and the click fails there.
        AppRun.pumpUntil { AppRun.shownFragment(activity) is MyAccountFragment }
        activity.findViewById<android.view.View>(R.id.myAccountDeposit).performClick()
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is DepositRedirectionDialog })
        // Waiting for a payment method's text proves the dialog's list is filled before the card
        // button is clicked.
        assertTrue(UserRun.waitFor(activity, "PayPal"))
        (UserRun.shown(activity) as DialogFragment).requireView().findViewById<android.view.View>(R.id.depositCardButton).performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is WidgetFragment })
        val web = UserRun.webView(activity)!!
        assertTrue(AppRun.pumpUntil { shadowOf(web).lastLoadedUrl != null })
        // Only the host is checked, and it must be the loopback address rather than a remote one.
        assertEquals("127.0.0.1", android.net.Uri.parse(shadowOf(web).lastLoadedUrl).host)
        // The page asks for the game limits (not on the web), from the web view's own thread as a page's call comes: their widget opens.
        appConfig["rgLimitsNewSolution"] = false
        // The shadow hands back the object registered under this name as a plain Any, so sendEvent
        // is reached by reflection.
        val bridge = shadowOf(web).getJavascriptInterface("NativeAppInterface")
        val event = """{"eventName":"openPage","eventData":{"key":"RGLimits"}}"""
        // join() makes the call finish before polling starts; the navigation it triggers still has
        // to be pumped on the main looper.
        thread { bridge.javaClass.getMethod("sendEvent", String::class.java).invoke(bridge, event) }.join()
        // Matches the widget argument and not just the fragment type, since a WidgetFragment is
        // already shown for the deposit.
        assertTrue(AppRun.pumpUntil {
            (AppRun.shownFragment(activity) as? WidgetFragment)?.let { WidgetFragmentArgs.fromBundle(it.requireArguments()).widget } == "rglimits"
        })
    }

    /**
     * The restriction is added after login, so it only comes into play at the deposit click: the
     * game limits must open and the redirection dialog must not.
     */
    @Test
    fun restrictedPlayersDepositOpensTheGameLimits() {
        val activity = UserRun.loggedIn()
        StubServer.state.restrictions += 129
        AppRun.navigate(activity, R.id.accountDestination)
        AppRun.pumpUntil { AppRun.shownFragment(activity) is MyAccountFragment }
        activity.findViewById<android.view.View>(R.id.myAccountDeposit).performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is GameLimitsFragment })
        assertTrue(UserRun.shown(activity) !is DepositRedirectionDialog)
    }

    /**
     * Checks the screen twice, with all three flags off and then on; between the two it goes back
     * so the next navigation builds the screen anew.
     */
    @Test
    fun accountActionsFollowTheAppsSettings() {
        val activity = UserRun.loggedIn()
        // Resolved to strings once, since the screen is checked by its visible texts.
        val optional = listOf(R.string.my_account_permanent_exclusion, R.string.my_account_net_loss, R.string.my_account_two_factor)
            .map(activity::getString)
        listOf("rgLimitsNewSolution", "netLossDisplay", "twoFactorDisplay").forEach { appConfig[it] = false }
        AppRun.navigate(activity, R.id.accountDestination)
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.my_account_game_limits)))
        // Pumps with a condition that never holds, only to let the screen settle before checking
        // that no optional item appeared; the result is ignored.
        AppRun.pumpUntil(5) { false }
        assertTrue(UserRun.texts(activity).none { it in optional })
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        listOf("rgLimitsNewSolution", "netLossDisplay", "twoFactorDisplay").forEach { appConfig[it] = true }
        AppRun.navigate(activity, R.id.accountDestination)
        // Polled because the items can appear only once the changed flags are read.
        assertTrue(AppRun.pumpUntil { UserRun.texts(activity).containsAll(optional) })
    }

    /** Game limits not on the web: the account's game limits open their widget. */
    private fun gameLimitsWidget(): Activity {
        val activity = UserRun.loggedIn()
        // Must be set before navigating, so the account screen's game limits item opens the
        // widget.
        appConfig["rgLimitsNewSolution"] = false
        AppRun.navigate(activity, R.id.accountDestination)
        val limits = activity.getString(R.string.my_account_game_limits)
        assertTrue(UserRun.waitFor(activity, limits))
        UserRun.clickText(activity, limits)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is WidgetFragment })
        return activity
    }

    /**
     * Reuses the helper's navigation and checks that the shown widget is "rglimits".
     */
    @Test
    fun gameLimitsNotOnTheWebOpenTheirWidget() {
        val activity = gameLimitsWidget()
        assertEquals("rglimits", WidgetFragmentArgs.fromBundle(AppRun.shownFragment(activity)!!.requireArguments()).widget)
    }

    /** A widget's page asks for a picture and the player picks the gallery, then a picture: the page gets that picture, its only answer. */
    @Test
    fun widgetsPictureFromTheGalleryReachesThePage() {
        val activity = gameLimitsWidget()
        val web = UserRun.webView(activity)!!
        // Holds every callback result, nulls included, so a cancelled choice would show up as its
        // own entry.
        val answers = mutableListOf<List<Uri>?>()
        // Minimal parameters for one image with no capture; createIntent supplies the GET_CONTENT
        // intent for the gallery.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // Calls the app's own WebChromeClient as the web view would; the callback stores the Uri
        // array as a list, or null.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { answers += it?.toList() }, params)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        var picker: ShadowActivity.IntentForResult? = null
        // The gallery is started for a result; the poll keeps the first one queued.
        assertTrue(AppRun.pumpUntil { picker = shadowOf(activity).nextStartedActivityForResult; picker != null })
        val picture = Uri.parse("content://media/external/images/media/7")
        // Delivers the picture as the result's data, as a gallery app would.
        shadowOf(activity).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertTrue(AppRun.pumpUntil { answers.any { it != null } })
        // Exactly one answer holding one Uri: no earlier null and no second answer.
        assertEquals(listOf(listOf(picture)), answers)
    }
}
