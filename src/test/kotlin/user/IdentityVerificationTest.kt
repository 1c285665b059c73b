/*
 * Runs the identity verification flows in the logged-in app, each reached by navigating straight
 * to a destination id. The identityVerificationOpenIn config value picks the branch. "webview"
 * leads to WebViewEnrollmentFragment, while "browser" starts an ACTION_VIEW intent outside the app
 * whose NeoDL is personalinfoverification. A web view package is registered before each test, and
 * the value is reset to "webview" after each.
 */
package user

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.enrollment.EnrollmentUseCase
import cz.garrimex.sazkabet.user.enrollment.WebViewEnrollmentFragment
import cz.garrimex.sazkabet.user.identityverification.IdentityVerificationRedirectionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import webview.WebViewEnrollmentArgs

/**
 * The identity verification: its sheet leads through the redirection to the in-app enrollment, or,
 * as the app config asks (browser), to the web's verification outside the app; the enrollment page
 * opens with the player's session.
 */
@RunWith(AppTestRunner::class)
class IdentityVerificationTest {

    /**
     * Re-read on every access, so it always reflects the stub's current config; cast to mutable so
     * tests can switch the redirection target.
     */
    @Suppress("UNCHECKED_CAST")
    private val appConfig get() = StubServer.state.content.appConfig as MutableMap<String, Any?>

    /**
     * Registers an empty PackageInfo as the current web view package before each test, so a lookup
     * of the installed web view finds one.
     */
    @Before
    fun deviceHasAWebView() = ShadowWebView.setCurrentWebViewPackage(PackageInfo())

    @After
    fun verificationInTheApp() {
        // Restores the in-app branch the other tests expect, even when the browser test fails.
        appConfig["identityVerificationOpenIn"] = "webview"
    }

    @Test
    fun sheetLeadsToTheEnrollment() {
        val activity = UserRun.loggedIn()
        AppRun.navigate(activity, R.id.identityVerificationBottomSheetFragment)
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.identity_verification_button)))
        UserRun.clickText(activity, activity.getString(R.string.identity_verification_button))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is WebViewEnrollmentFragment })
    }

    @Test
    fun redirectionSetToTheBrowserOpensTheWebsVerification() {
        val activity = UserRun.loggedIn()
        appConfig["identityVerificationOpenIn"] = "browser"
        AppRun.navigate(activity, R.id.identityVerificationRedirectionDestination)
        // peek leaves the intent queued, so the next line can take it and read its NeoDL.
        assertTrue(AppRun.pumpUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        assertEquals("personalinfoverification", shadowOf(activity).nextStartedActivity.data!!.getQueryParameter("NeoDL"))
        // After handing off to the browser, the redirection dialog must close.
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) !is IdentityVerificationRedirectionDialog })
    }

    @Test
    fun enrollmentPageCarriesThePlayersSession() {
        val activity = UserRun.loggedIn()
        // The enrollment destination takes its use case as arguments; this one is identity
        // verification.
        val args = WebViewEnrollmentArgs(EnrollmentUseCase.IDENTITY_VERIFICATION).toBundle()
        AppRun.navigate(activity, R.id.enrollmentDestination, args)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is WebViewEnrollmentFragment })
        val web = UserRun.webView(activity)!!
        assertTrue(AppRun.pumpUntil { shadowOf(web).lastLoadedUrl != null })
        assertEquals("personalinfoverification", Uri.parse(shadowOf(web).lastLoadedUrl).getQueryParameter("NeoDL"))
        // The session travels as a header and must equal the one the login created.
        assertEquals(UserRun.session(), shadowOf(web).lastAdditionalHttpHeaders["S-SessionToken"])
    }
}
